/*
 * Lets a layout program drive any control through one contract: it sets the control's data,
 * toggles editing and places it. Each call walks down a chain of default methods to the last name
 * in that chain, setTouchEnabled or applyZoomLayout, and both of those do nothing unless a control
 * overrides them. A control that overrides a name partway down cuts the chain at that point, so
 * names further down are no longer reached from the names above it.
 */
package app.layout;

import com.briteto.gamestore.bean.customLayout.CustomLayoutBean;
import com.briteto.gamestore.bean.customLayout.ViewData;

/**
 * An on-screen control that a layout program places (the concept of weight.game.custom.GameCustomLayout, which
 * only the unused old layout engine names): its layout data, drag-to-edit and its place given in fractions of the
 * screen. The controls came with three names for each of the last two; each control overrides its own, and the
 * names before it in each chain lead to it.
 */
public interface CustomLayoutView {

    ViewData getViewData();

    void setCustomViewData(CustomLayoutBean.ViewData viewData);

    /** Drag-to-edit on (editing a program) or off (playing). */
    default void setEditMode(boolean edit) {
        setDragEnabled(edit);
    }

    default void setDragEnabled(boolean enable) {
        setDraggable(enable);
    }

    default void setDraggable(boolean draggable) {
        setTouchEnabled(draggable);
    }

    /**
     * Empty, so a control that overrides nothing in this chain ignores edit mode.
     */
    default void setTouchEnabled(boolean enabled) {
    }

    /** Size and place from the program's fractions of the screen. */
    default void applyLayoutPercent(float widthPercent, float heightPercent, float leftPercent, float topPercent,
                                    boolean editable) {
        applyLayout(widthPercent, heightPercent, leftPercent, topPercent, editable);
    }

    default void applyLayout(float widthPercent, float heightPercent, float leftPercent, float topPercent,
                             boolean editable) {
        applyDelegateBounds(widthPercent, heightPercent, leftPercent, topPercent, editable);
    }

    default void applyDelegateBounds(float widthPercent, float heightPercent, float leftPercent, float topPercent,
                                     boolean editable) {
        applyZoomLayout(widthPercent, heightPercent, leftPercent, topPercent, editable);
    }

    /**
     * Empty end of the placement chain; without an override, the fractions given are dropped.
     */
    default void applyZoomLayout(float widthPercent, float heightPercent, float leftPercent, float topPercent,
                                 boolean editable) {
    }

    /* The names the old layout engine (SwitchCustomLayoutUtil) calls: */
    default void enableRemovable(boolean enable) {
        // Joins the edit chain at its top, so it ends wherever setEditMode ends for that control.
        setEditMode(enable);
    }

    /** Deleting is offered by the edit dialog that a tap opens while the control is editable. */
    default void setEnableDelete(boolean enable) {
    }

    default void setLayoutParams(float widthPercent, float heightPercent, float leftPercent, float topPercent) {
        // The old four-argument call always places the control with editable set to false.
        applyLayoutPercent(widthPercent, heightPercent, leftPercent, topPercent, false);
    }
}
