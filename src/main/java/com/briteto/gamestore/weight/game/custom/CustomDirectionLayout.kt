/*
 * Attaches a touch listener to a child view chosen by id, returning a nullable View.
 */
package com.briteto.gamestore.weight.game.custom

import android.view.View

interface CustomDirectionLayout {
    fun setOnTouch(viewId: Int, listener: View.OnTouchListener?): View?
}
