/*
 * Holds one danmu message's text and sender id; both are optional.
 */
package app.danmu

data class DanmuEntity(val content: String? = null, val userId: String? = null)
