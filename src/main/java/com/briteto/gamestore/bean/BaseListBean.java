/*
 * Pairs a name with a selection flag; setSel unboxes its Boolean argument, so passing null throws
 * NullPointerException.
 */
package com.briteto.gamestore.bean;

public class BaseListBean {
    private String name;
    private boolean sel;

    public String getName() {
        return name;
    }

    public boolean getSel() {
        return sel;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSel(Boolean sel) {
        this.sel = sel;
    }
}
