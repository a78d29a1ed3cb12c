/*
 * Holds a title, a description and a list of CashPrizeAward entries. The setters store the
 * caller's objects as given, with no copy, so a list passed to setList is the same list that
 * getList later returns.
 */
package com.briteto.gamestore.bean;

import java.util.List;

/** prizes won: title, description and the awards */
public class CashPrizeEntity {

    private String title;
    private String desc;
    /**
     * Stays null until setList is called, so callers must check it before iterating.
     */
    private List<CashPrizeAward> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<CashPrizeAward> getList() {
        return list;
    }

    public void setList(List<CashPrizeAward> list) {
        this.list = list;
    }
}
