package com.lzf.easyfloat.enums;

/**
 * Stand-in for EasyFloat's SidePattern (not served by the registry): where a float may stay after a
 * drag. The RESULT_ values let it go anywhere while dragged and move it to that side on release; the
 * others hold it to that side while dragged.
 */
public enum SidePattern {
    DEFAULT, LEFT, RIGHT, TOP, BOTTOM, AUTO_HORIZONTAL, AUTO_VERTICAL, AUTO_SIDE,
    RESULT_LEFT, RESULT_RIGHT, RESULT_TOP, RESULT_BOTTOM, RESULT_HORIZONTAL, RESULT_VERTICAL, RESULT_SIDE
}
