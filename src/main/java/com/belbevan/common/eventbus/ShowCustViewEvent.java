/*
 * Event carrying a view, show and intercept flags and an id, each filled through its setter. Unset
 * values stay null, false or 0.
 */
package com.belbevan.common.eventbus;

import android.view.View;

public class ShowCustViewEvent {
    private View custView;
    private boolean show;
    private boolean intercept;
    private int id;

    public void setCustView(View custView) {
        this.custView = custView;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public void setIntercept(boolean intercept) {
        this.intercept = intercept;
    }

    public void setId(int id) {
        this.id = id;
    }
}
