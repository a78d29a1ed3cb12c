package app.common

/** This many seconds as hours and minutes (see [AppHelper.formatDuration]). */
fun Int.formatDuration(): String = AppHelper.formatDuration(toLong())
