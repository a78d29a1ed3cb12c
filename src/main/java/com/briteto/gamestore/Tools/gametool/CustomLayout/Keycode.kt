/*
 * Builds a map from key code to name, once and on first use. It reads every R.integer field whose
 * name starts with key_, resolves that field's resource value, and keeps the name without the
 * prefix. getKeyText looks codes up in that map and falls back to the number as text.
 */
package com.briteto.gamestore.Tools.gametool.CustomLayout

import com.blankj.utilcode.util.Utils
import com.briteto.gamestore.R

/**
 * The names of the keyboard's key codes, from the key_<name> integers that the keys are bound by.
 */
object Keycode {
    private val names: Map<Int, String> by lazy {
        // When two fields resolve to the same value, associate keeps the later one.
        R.integer::class.java.fields.filter { it.name.startsWith("key_") }
            .associate { Utils.getApp().resources.getInteger(it.getInt(null)) to it.name.removePrefix("key_") }
    }

    /** The key's name in capitals (A, F1, SPACE), or the code itself when no key has it. */
    fun getKeyText(code: Int): String = names[code]?.uppercase() ?: code.toString()
}
