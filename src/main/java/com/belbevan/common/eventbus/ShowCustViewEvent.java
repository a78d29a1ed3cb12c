package com.belbevan.common.eventbus;

import android.view.View;

/** Shows or hides a custom view over the game; intercept says whether it takes touches. */
public class ShowCustViewEvent {

    private View custView;

    private boolean show;

    private boolean intercept;

    private int id;

    public View getCustView() {
        return custView;
    }

    public void setCustView(View custView) {
        this.custView = custView;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public boolean isIntercept() {
        return intercept;
    }

    public void setIntercept(boolean intercept) {
        this.intercept = intercept;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
