/*
 * Implementations get the whole Uri as well, so query parameters stay readable beside the path.
 */
package app.router

import android.content.Context
import android.net.Uri

/**
 * Handles the links of one scheme host; [path] is the scene (the link's path without its slash).
 */
interface RouteHandler {
    fun handle(context: Context, path: String?, uri: Uri)
}
