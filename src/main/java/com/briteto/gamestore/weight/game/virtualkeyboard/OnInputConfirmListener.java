/*
 * Receives a confirmed key combination as typed text plus a comma-separated lowercase form.
 */
package com.briteto.gamestore.weight.game.virtualkeyboard;

public interface OnInputConfirmListener {
    void onInput(String input, String combination);
}
