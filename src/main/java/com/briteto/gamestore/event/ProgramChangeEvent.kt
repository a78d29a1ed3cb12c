/*
 * Carries an optional layout program; omitting the argument leaves it null.
 */
package com.briteto.gamestore.event

import com.briteto.gamestore.bean.customLayout.CustomLayoutBean

data class ProgramChangeEvent(val program: CustomLayoutBean.Program? = null)
