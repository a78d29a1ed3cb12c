package com.lzf.easyfloat.enums;

/**
 * Stand-in for EasyFloat's ShowPattern (not served by the registry): when a float shows.
 */
public enum ShowPattern {
    CURRENT_ACTIVITY, FOREGROUND, BACKGROUND, ALL_TIME
}
