/*
 * A single method that takes the activity carrying the link and returns whether it handled the
 * link.
 */
package app.router

import android.app.Activity

/**
 * Set on [Router.listener] to take a link before its handler; true means it was handled.
 */
interface SchemeInterceptor {
    fun intercept(activity: Activity): Boolean
}
