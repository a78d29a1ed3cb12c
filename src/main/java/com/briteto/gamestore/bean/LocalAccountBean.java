/*
 * Holds one account record as plain strings, with no checks on any field. It implements
 * Serializable, so an instance can go through Java serialization, for example into a Bundle or a
 * file, and every field is carried along.
 */
package com.briteto.gamestore.bean;

import java.io.Serializable;

/** a game account saved on this device */
public class LocalAccountBean implements Serializable {

    /**
     * Kept as a string; nothing here enforces that ids are unique across records.
     */
    private String id;
    private String account;
    /**
     * Stored and returned exactly as set; no encoding or masking happens in this class.
     */
    private String pwd;
    private String type;
    private String name;
    private String icon;
    /**
     * A single string that holds either kind of id; the class records nothing about which one it
     * is, so callers must tell them apart some other way.
     */
    private String platformIdOrgameId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getPlatformIdOrgameId() {
        return platformIdOrgameId;
    }

    public void setPlatformIdOrgameId(String platformIdOrgameId) {
        this.platformIdOrgameId = platformIdOrgameId;
    }
}
