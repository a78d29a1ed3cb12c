/*
 * Two callbacks: the first rendered frame, or an error code with a description that may be null.
 */
package playback

/**
 * What a live stream player (LivePlayerDelegate) reports: the first video frame, or an error.
 */
interface PlayerListener {
    fun onFirstFrame()

    fun onError(code: Int, desc: String?)
}
