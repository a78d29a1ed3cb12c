/*
 * Holds the code in a volatile field so other threads read the latest value set. A code of 0, or
 * any code outside 1 to 3, makes all three checks false.
 */
package com.android.common.sdkinit

/**
 * The state of an SDK's start: 0 not started, 1 initializing, 2 initialized, 3 failed.
 */
class SdkInitState {
    @Volatile
    private var state = 0

    fun setState(state: Int) {
        this.state = state
    }

    fun isInitializing(): Boolean = state == 1

    fun isInitialized(): Boolean = state == 2

    fun isInitFailed(): Boolean = state == 3
}
