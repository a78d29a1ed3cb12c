/*
 * Carries one control's geometry and display settings across Android Parcel boundaries.
 * writeToParcel and the Parcel constructor, which CREATOR calls, move the same fifteen values in
 * the same order: id, the six geometry ints, zoomMultiple, alpha, btnText, btnAction, type,
 * subType, combineKeys and keyboardName. readFromParcel refills an existing instance in that same
 * order. Parcel values carry no names, so adding, removing or reordering one means changing all
 * three places together. Unlike the Serializable ViewData nested in CustomLayoutBean, this class
 * has an id field and no fractional layout fields.
 */
package com.briteto.gamestore.bean.customLayout;

import android.os.Parcel;
import android.os.Parcelable;

public class ViewData implements Parcelable {
    /**
     * Constants named for btnAction values. Nothing in this class checks btnAction against them,
     * so setBtnAction and the parcel read accept any int.
     */
    public static final int BTN_ACTION_DEFAULT = 0;
    public static final int BTN_ACTION_LOCK = 1;
    public static final int BTN_ACTION_PRESSED_MOVE = 2;
    /**
     * Android's required factory: createFromParcel delegates to the Parcel constructor, and
     * newArray returns an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<ViewData> CREATOR = new Parcelable.Creator<ViewData>() {
        @Override
        public ViewData createFromParcel(Parcel parcel) {
            return new ViewData(parcel);
        }

        @Override
        public ViewData[] newArray(int size) {
            return new ViewData[size];
        }
    };
    /**
     * Starts fully opaque. A parcel read replaces keyboardName with null whenever null was
     * written, despite its empty-string default.
     */
    public float alpha = 1.0f;
    public int bottom;
    private int btnAction;
    public String btnText;
    private String combineKeys;
    public int height;
    /**
     * Still written and read as the first parcel value, so removing it would shift every later
     * value and break reading.
     */
    @Deprecated
    public int id;
    public String keyboardName = "";
    private int keyboardCode;
    public int left;
    public int right;
    public int subType;
    public int top;
    public int type;
    public int width;
    public float zoomMultiple = 0;

    public ViewData() {
    }

    public float getAlpha() {
        return this.alpha;
    }

    public int getBottom() {
        return this.bottom;
    }

    public int getBtnAction() {
        return btnAction;
    }

    public String getBtnText() {
        return this.btnText;
    }

    public String getCombineKeys() {
        return combineKeys;
    }

    public int getHeight() {
        return this.height;
    }

    public int getId() {
        return this.id;
    }

    public int getKeyboardCode() {
        return keyboardCode;
    }

    public String getKeyboardName() {
        return keyboardName;
    }

    public int getLeft() {
        return this.left;
    }

    public int getRight() {
        return this.right;
    }

    public int getSubType() {
        return this.subType;
    }

    public int getTop() {
        return this.top;
    }

    public int getType() {
        return this.type;
    }

    public int getWidth() {
        return this.width;
    }

    public float getZoomMultiple() {
        return this.zoomMultiple;
    }

    /**
     * Overwrites this instance's fields in write order. The parcel's read position must sit at the
     * start of a ViewData record, or every field receives the wrong value.
     */
    public void readFromParcel(Parcel parcel) {
        this.id = parcel.readInt();
        this.width = parcel.readInt();
        this.height = parcel.readInt();
        this.left = parcel.readInt();
        this.top = parcel.readInt();
        this.right = parcel.readInt();
        this.bottom = parcel.readInt();
        this.zoomMultiple = parcel.readFloat();
        this.alpha = parcel.readFloat();
        this.btnText = parcel.readString();
        this.btnAction = parcel.readInt();
        this.type = parcel.readInt();
        this.subType = parcel.readInt();
        this.combineKeys = parcel.readString();
        this.keyboardName = parcel.readString();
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

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public void setCombineKeys(String combineKeys) {
        this.combineKeys = combineKeys;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setKeyboardCode(int keyboardCode) {
        this.keyboardCode = keyboardCode;
    }

    public void setKeyboardName(String keyboardName) {
        this.keyboardName = keyboardName;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public void setRight(int right) {
        this.right = right;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Sets only the four edges; width and height are not recalculated from them.
     */
    public void setViewData(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setZoomMultiple(float zoomMultiple) {
        this.zoomMultiple = zoomMultiple;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.id);
        parcel.writeInt(this.width);
        parcel.writeInt(this.height);
        parcel.writeInt(this.left);
        parcel.writeInt(this.top);
        parcel.writeInt(this.right);
        parcel.writeInt(this.bottom);
        parcel.writeFloat(this.zoomMultiple);
        parcel.writeFloat(this.alpha);
        parcel.writeString(this.btnText);
        parcel.writeInt(this.btnAction);
        parcel.writeInt(this.type);
        parcel.writeInt(this.subType);
        parcel.writeString(this.combineKeys);
        parcel.writeString(this.keyboardName);
    }

    /**
     * Builds a control without parcel data. btnText and combineKeys stay null, btnAction and
     * subType stay 0, and keyboardName stays empty.
     */
    public ViewData(int id, int width, int height, int left, int top, int right, int bottom, int zoomMultiple, float alpha, int type) {
        this.id = id;
        this.width = width;
        this.height = height;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.zoomMultiple = zoomMultiple;
        this.alpha = alpha;
        this.type = type;
    }

    /**
     * Reads in exactly the order writeToParcel writes; any mismatch would assign values to the
     * wrong fields without raising an error.
     */
    public ViewData(Parcel parcel) {
        this.id = parcel.readInt();
        this.width = parcel.readInt();
        this.height = parcel.readInt();
        this.left = parcel.readInt();
        this.top = parcel.readInt();
        this.right = parcel.readInt();
        this.bottom = parcel.readInt();
        this.zoomMultiple = parcel.readFloat();
        this.alpha = parcel.readFloat();
        this.btnText = parcel.readString();
        this.btnAction = parcel.readInt();
        this.type = parcel.readInt();
        this.subType = parcel.readInt();
        this.combineKeys = parcel.readString();
        this.keyboardName = parcel.readString();
    }

    /**
     * Returning 0 declares that the parcel holds no special objects, such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
