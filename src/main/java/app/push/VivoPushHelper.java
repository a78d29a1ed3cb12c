/*
 * Initializes the Vivo PushClient, turns push on and reports the outcome codes to the caller's
 * ResultCallback.
 */
package app.push;

import android.app.Application;
import android.content.Context;

import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.vivo.push.util.VivoPushException;

public class VivoPushHelper {

    public interface ResultCallback {
        void onResult(int i);
    }

    public static void initPush(Application application, ResultCallback callback) {
        // Unsupported devices return here without invoking the callback.
        if (!PushClient.getInstance(application).isSupport()) {
            return;
        }
        try {
            PushClient.getInstance(application).initialize();
        } catch (VivoPushException e) {
            e.printStackTrace();
            // After an initialization failure the callback receives -1, and execution still
            // continues to turnOnPush. The callback can therefore fire twice, first with -1 and
            // then with the state code.
            callback.onResult(-1);
        }
        PushClient.getInstance(application).turnOnPush(new IPushActionListener() {
            @Override
            public void onStateChanged(int i) {
                // The state code from the SDK is passed through unchanged.
                callback.onResult(i);
            }
        });
    }


    public static String getRegId(Context context) {
        String regId = PushClient.getInstance(context).getRegId();

        return regId;
    }
}
