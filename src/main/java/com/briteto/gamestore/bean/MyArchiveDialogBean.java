/*
 * Plain mutable holder for one chooser row: an image reference, a name, a type string and a
 * selection flag, with no parsing or logic of its own.
 */
package com.briteto.gamestore.bean;

/** a row of the cloud archive chooser */
public class MyArchiveDialogBean {

    private String img;
    private String name;
    /**
     * False on construction until setSel is called.
     */
    private boolean sel;
    private String type;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getSel() {
        return sel;
    }

    public void setSel(boolean sel) {
        this.sel = sel;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
