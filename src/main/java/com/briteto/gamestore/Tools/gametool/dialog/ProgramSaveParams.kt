/*
 * Bundles a title, a length limit, an optional hint and optional text as immutable values with
 * defaults.
 */
package com.briteto.gamestore.Tools.gametool.dialog

/**
 * As a data class, it compares by value, and copy() changes single fields.
 */
data class ProgramSaveParams(
        val title: String = "",
        val maxLength: Int = 0,
        val hintText: String? = null,
        val text: String? = null
) {
}
