package com.briteto.gamestore.weight.game.virtualkeyboard

/**
 * Holds each lowercase letter once, with the middle row running right to left.
 */
private const val KEYBOARD_LETTER = "qwertyuioplkjhgfdsazxcvbnm"
