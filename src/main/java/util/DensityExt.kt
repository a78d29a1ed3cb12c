package util

/** This many dp in pixels (see [DensityUtil.dpToPx]). */
fun Float.dpToPx(): Int = DensityUtil.dpToPx(this)
