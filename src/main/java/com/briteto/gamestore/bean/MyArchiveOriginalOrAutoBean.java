/*
 * Holds four strings (filemtime, isSelling, name and version) with plain getters and setters. Even
 * isSelling is text, so any check on it must compare strings. The class does not implement
 * Serializable.
 */
package com.briteto.gamestore.bean;

public class MyArchiveOriginalOrAutoBean  {
    private String filemtime;
    private String  isSelling;
    private String name;
    private String version;

    public String getFilemtime() {
        return filemtime;
    }

    public String getIsSelling() {
        return isSelling;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public void setFilemtime(String filemtime) {
        this.filemtime = filemtime;
    }

    public void setIsSelling(String isSelling) {
        this.isSelling = isSelling;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
