/*
 * A callback contract for loading driven by visibility: the first-visible call gets the saved
 * state, and the others only report visibility changes.
 */
package lazyload

import android.os.Bundle

/**
 * A fragment told when it becomes visible to the user and when it stops being visible
 * (LazyLoadDelegate decides), so it can load its data only once it is seen.
 */
interface LazyLoadFragment {
    fun dispatchUserVisibleHint(isVisibleToUserNow: Boolean)

    fun onUserVisible()

    fun onFirstUserVisible(savedInstanceState: Bundle?)

    fun onUserInvisible()
}
