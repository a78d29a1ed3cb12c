/*
 * Three entry points fan out to pairs of no-op hooks, so an implementer overrides only the hooks
 * it needs. Overriding an entry point itself replaces its fan-out.
 */
package popup

/**
 * What a room user's action menu reports. The menu calls [onLockStatusChanged], [onAddBlackList]
 * and [onKickOut]; those hand on to the callbacks its hosts listen to, so a host overrides only the
 * ones it needs.
 */
interface PopupListener {
    /** The user's lock status after a lock or unlock: 0 none, 1 messages, 2 mic, 3 both. */
    fun onLockStatusChanged(status: Int) {
        // The same status goes to both hooks, in this order.
        onMicStatusSelected(status)
        onStatusChanged(status)
    }

    /**
     * Blacklisting calls onUserUpdated, then onPopupCancelled; a kick-out calls onUserRemoved,
     * then onPopupClosed.
     */
    fun onAddBlackList() {
        onUserUpdated()
        onPopupCancelled()
    }

    fun onKickOut() {
        onUserRemoved()
        onPopupClosed()
    }

    fun onMicStatusSelected(status: Int) {}

    fun onStatusChanged(i: Int) {}

    fun onUserUpdated() {}

    fun onUserRemoved() {}

    fun onPopupClosed() {}

    fun onPopupCancelled() {}
}
