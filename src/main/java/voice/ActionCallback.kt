/*
 * Reports how entering a voice room ended: success, or an SDK error code and text.
 */
package voice

/**
 * The result of a voice-room action (entering a room): success, or the SDK's error code and text.
 */
interface ActionCallback {
    fun onSuccess()

    fun onError(code: Int, desc: String?)
}
