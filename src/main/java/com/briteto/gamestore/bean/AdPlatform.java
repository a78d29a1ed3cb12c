package com.briteto.gamestore.bean;

/**
 * The constant names are used as they stand. name() and valueOf() depend on this exact spelling,
 * so renaming one changes any value stored or compared by name.
 */
public enum AdPlatform {
    csj,
    ylh,
    bqt,
    ks,
    sigmob,
    mintegral,
    oneway,
    vungle,
    facebook,
    admob,
    unity,
    is,
    adtiming,
    klein
}
