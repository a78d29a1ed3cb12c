/*
 * Value type pairing a key string, keycode string and drawable icon; each property is nullable and
 * defaults to null.
 */
package com.briteto.gamestore.Tools.gametool.dialog

import android.graphics.drawable.Drawable

data class MouseKeyboard(val key:String?=null,val keycode:String?=null,val icon: Drawable?=null)
