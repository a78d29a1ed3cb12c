/*
 * Callbacks to rename, delete, zoom by an integer multiple, or change the integer action code.
 */
package com.briteto.gamestore.Tools.gametool.dialog

interface KeyboardEditActionCallback {
    fun onRename(name:String)
    fun onDeleted()
    fun onZoomMultiple(multi: Int)
    fun onBtnActionChanged(action: Int)
}
