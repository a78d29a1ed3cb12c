// Stand-in for vivo push (com.vivo.push.PushClient): vivo's push service is not on this device, so push is unsupported
// and there is no registration id.
package com.vivo.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.vivo.push.util.VivoPushException;

public class PushClient {
    /** The state code of a push switch that could not be made. */
    public static final int STATE_UNSUPPORTED = 101;
    private static final PushClient INSTANCE = new PushClient();

    public static PushClient getInstance(Context context) {
        return INSTANCE;
    }

    public boolean isSupport() {
        // Always false here; vivo's client returns true on devices that have its push service.
        return false;
    }

    public void initialize() throws VivoPushException {
        throw new VivoPushException("vivo push is not supported on this device");
    }

    public void turnOnPush(IPushActionListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onStateChanged(STATE_UNSUPPORTED));
    }

    public String getRegId() {
        return null;
    }
}
