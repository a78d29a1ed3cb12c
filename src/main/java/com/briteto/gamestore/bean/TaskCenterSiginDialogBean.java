/*
 * Pairs a day label with a sign flag. The flag is a Boolean wrapper, so it is null until set, and
 * unboxing it while null throws.
 */
package com.briteto.gamestore.bean;

/** a day of the sign-in week */
public class TaskCenterSiginDialogBean {

    private String day;
    private Boolean sign;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public Boolean getSign() {
        return sign;
    }

    public void setSign(Boolean sign) {
        this.sign = sign;
    }
}
