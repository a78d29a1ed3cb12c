/*
 * Holds a set of on-screen control layouts and turns them into JSON through JsonUtils. The outer
 * bean keeps a list of Program entries, and each Program keeps its own list of ViewData controls
 * plus per-layout settings. All classes are plain mutable beans: lists start empty, and setters
 * store the caller's list reference as is, so the getters hand out the live lists. ViewData
 * records a control's pixel rectangle next to fractional position and size values, which
 * setLayoutData derives from ScreenScaleConfig.INSTANCE at the moment of the call. The
 * single-field setters such as setWidth or setLeft change one field only and leave the matching
 * fraction as it was.
 */
package com.briteto.gamestore.bean.customLayout;

import app.common.JsonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.program.ScreenScaleConfig;

public class CustomLayoutBean implements Serializable {
    /**
     * Starts as an empty ArrayList, so getProgramList returns null only after setProgramList has
     * been given null.
     */
    private List<Program> programList = new ArrayList<>();

    public List<Program> getProgramList() {
        return programList;
    }

    /**
     * Stores the given list reference, so later changes the caller makes to that list show through
     * this bean and through toJson.
     */
    public void setProgramList(List<Program> programList) {
        this.programList = programList;
    }

    /**
     * Serialises the whole bean, every program included, through JsonUtils.toJson.
     */
    public String toJson() {
        return JsonUtils.toJson(this);
    }

    /**
     * One layout and its controls in viewDataList; programName starts null, while the other fields
     * get the defaults below.
     */
    public static class Program implements Serializable {
        private int customId;
        private int id;
        private boolean isSwitch;
        private boolean isSystem;
        private String programName;
        private List<ViewData> viewDataList = new ArrayList<>();
        /**
         * Starts true, so a Program built without calling setGamePad counts as gamepad.
         */
        private boolean isGamePad = true;

        /**
         * Defaults to 100 when never set; the setter accepts any int without range checks.
         */
        private int mouseDelicacy = 100;
        private String gameName = "";

        public int getCustomId() {
            return customId;
        }

        public String getGameName() {
            return gameName;
        }

        public int getId() {
            return id;
        }

        public int getMouseDelicacy() {
            return this.mouseDelicacy;
        }

        public String getProgramName() {
            return programName;
        }

        public List<ViewData> getViewDataList() {
            return viewDataList;
        }

        public boolean isGamePad() {
            return isGamePad;
        }

        public boolean isSwitch() {
            return isSwitch;
        }

        public boolean isSystem() {
            return isSystem;
        }

        /**
         * Reads the same field as isSystem, so either accessor name returns the same value.
         */
        public boolean getSystem() {
            return isSystem;
        }

        public void setCustomId(int customId) {
            this.customId = customId;
        }

        public void setGameName(String gameName) {
            this.gameName = gameName;
        }

        public void setGamePad(boolean isGamePad) {
            this.isGamePad = isGamePad;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsSystem(boolean isSystem) {
            this.isSystem = isSystem;
        }

        public void setMouseDelicacy(int mouseDelicacy) {
            this.mouseDelicacy = mouseDelicacy;
        }

        public void setProgramName(String programName) {
            this.programName = programName;
        }

        public void setSwitch(boolean isSwitch) {
            this.isSwitch = isSwitch;
        }

        /**
         * Writes the same field as setIsSystem, so whichever of the two is called last wins.
         */
        public void setSystem(boolean isSystem) {
            this.isSystem = isSystem;
        }

        public void setViewDataList(List<ViewData> viewDataList) {
            this.viewDataList = viewDataList;
        }

        /**
         * Uses JsonUtils.toJsonWithSpecialFloats, unlike the outer bean and ViewData, which use
         * toJson.
         */
        public String toJson() {
            return JsonUtils.toJsonWithSpecialFloats(this);
        }
    }

    /**
     * A single control inside a Program, with pixel edges and size kept beside fractional values.
     * Many fields are public, so callers can change them without going through the setters.
     */
    public static class ViewData implements Serializable {
        public int bottom;
        private int btnAction;
        public String btnName;
        private String btnText;
        private String combineKeys;
        public int height;
        public float heightPercent;
        public int left;
        public float leftPercent;
        public int right;
        private int subType;
        public float textSizePercent;
        public int top;
        public float topPercent;
        private int type;
        public int width;
        public float widthPercent;
        /**
         * keyboardName starts empty and keyboardCode at 0; the 7-argument setLayoutData overwrites
         * them with null and -1. zoomMultiple starts at 0 and alpha starts fully opaque at 1.0f.
         */
        public String keyboardName = "";
        public int keyboardCode = 0;
        public float zoomMultiple = 0;
        public float alpha = 1.0f;

        public float getAlpha() {
            return alpha;
        }

        public int getBottom() {
            return bottom;
        }

        public int getBtnAction() {
            return btnAction;
        }

        public String getBtnName() {
            return btnName;
        }

        public String getBtnText() {
            return btnText;
        }

        public String getCombineKeys() {
            return combineKeys;
        }

        public int getHeight() {
            return height;
        }

        public float getHeightPercent() {
            return heightPercent;
        }

        public int getKeyboardCode() {
            return keyboardCode;
        }

        public String getKeyboardName() {
            return keyboardName;
        }

        public int getLeft() {
            return left;
        }

        public float getLeftPercent() {
            return leftPercent;
        }

        public int getRight() {
            return right;
        }

        public int getSubType() {
            return subType;
        }

        public float getTextSizePercent() {
            return textSizePercent;
        }

        public int getTop() {
            return top;
        }

        public float getTopPercent() {
            return topPercent;
        }

        public int getType() {
            return type;
        }

        public int getWidth() {
            return width;
        }

        public float getWidthPercent() {
            return widthPercent;
        }

        public float getZoomMultiple() {
            return zoomMultiple;
        }

        public void setAlpha(float alpha) {
            this.alpha = alpha;
        }

        public void setBottom(int bottom) {
            this.bottom = bottom;
        }

        public void setBtnAction(int btnAction) {
            this.btnAction = btnAction;
        }

        public void setBtnName(String btnName) {
            this.btnName = btnName;
        }

        public void setBtnText(String btnText) {
            this.btnText = btnText;
        }

        public void setCombineKeys(String combineKeys) {
            this.combineKeys = combineKeys;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setHeightPercent(float heightPercent) {
            this.heightPercent = heightPercent;
        }

        public void setKeyboardCode(int keyboardCode) {
            this.keyboardCode = keyboardCode;
        }

        public void setKeyboardName(String keyboardName) {
            this.keyboardName = keyboardName;
        }

        /**
         * Shorthand for the nine-argument form, passing keyboardName null and keyboardCode -1. It
         * replaces the field defaults of "" and 0 rather than keeping them.
         */
        public void setLayoutData(String btnName, int width, int height, int left, int top, int right, int bottom) {
            setLayoutData(btnName, width, height, left, top, right, bottom, null, -1);
        }

        public void setLeft(int left) {
            this.left = left;
        }

        public void setLeftPercent(float leftPercent) {
            this.leftPercent = leftPercent;
        }

        /**
         * Stores the four fractions as given, with no range check; textSizePercent is left
         * untouched.
         */
        public void setPercent(float widthPercent, float heightPercent, float leftPercent, float topPercent) {
            this.widthPercent = widthPercent;
            this.heightPercent = heightPercent;
            this.leftPercent = leftPercent;
            this.topPercent = topPercent;
        }

        public void setRight(int right) {
            this.right = right;
        }

        public void setSubType(int subType) {
            this.subType = subType;
        }

        public void setTextSizePercent(float textSizePercent) {
            this.textSizePercent = textSizePercent;
        }

        public void setTop(int top) {
            this.top = top;
        }

        public void setTopPercent(float topPercent) {
            this.topPercent = topPercent;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setWidthPercent(float widthPercent) {
            this.widthPercent = widthPercent;
        }

        public void setZoomMultiple(float zoomMultiple) {
            this.zoomMultiple = zoomMultiple;
        }

        /**
         * Serialises only this control, not the Program that holds it.
         */
        public String toJson() {
            return JsonUtils.toJson(this);
        }

        /**
         * Stores the pixel geometry and key binding, then derives the fractions: horizontal values
         * are divided by getAvailableSpace and vertical ones by getClampedMin. For example, width
         * 300 and left 150 with an available space of 1500 give widthPercent 0.2 and leftPercent
         * 0.1. Height 120 and top 60 with a clamped min of 600 give heightPercent 0.2 and
         * topPercent 0.1. right and bottom are stored but enter no fraction.
         */
        public void setLayoutData(String btnName, int width, int height, int left, int top, int right, int bottom, String keyboardName, int keyboardCode) {
            this.btnName = btnName;
            this.width = width;
            this.height = height;
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
            this.keyboardName = keyboardName;
            this.keyboardCode = keyboardCode;
            // The config is read at call time, so the fractions reflect the screen values current
            // now and are not recomputed if those values change later.
            ScreenScaleConfig screenScaleConfig = ScreenScaleConfig.INSTANCE;
            float availableSpace = screenScaleConfig.getAvailableSpace();
            float clampedMin = screenScaleConfig.getClampedMin();
            // Each int is divided by a float, so the division is floating point and keeps the
            // fraction. With a divisor of 0, Java yields Infinity, or NaN for 0 / 0, instead of
            // throwing.
            setPercent(width / availableSpace, height / clampedMin, left / availableSpace, top / clampedMin);
        }
    }
}
