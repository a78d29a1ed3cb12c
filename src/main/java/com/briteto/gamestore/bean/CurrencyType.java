/*
 * Declares two constants, CNC and USD, whose ordinals are 0 and 1.
 */
package com.briteto.gamestore.bean;

public enum CurrencyType {
    //币种枚举
    CNC, USD
}
