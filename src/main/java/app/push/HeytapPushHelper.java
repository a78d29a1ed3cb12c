/*
 * Starts the Heytap push SDK for the application, but only on devices that report push support. It
 * also defines a callback object in a static block. Each handler of that callback builds a status
 * string from its response codes, with a success text and a failure text.
 */
package app.push;

import android.app.Application;
import android.content.Context;

import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;

public class HeytapPushHelper {

    public static void initPush(Application application) {
        // Unsupported devices return here, so HeytapPushManager.init is not called for them.
        if (!isPushSupported(application)) {
            return;
        }
        HeytapPushManager.init(application, false);
    }

    static {
        // Callback created when the class loads; it is not registered anywhere.
        new ICallBackResultService() {
            @Override
            public void onRegister(int responseCode, String registerID) {
                // A responseCode of 0 takes the success branch. Any other code takes the failure
                // branch, which puts both the code and the registerID argument into the text.
                if (responseCode == 0) {
                    //成功
                    String message = "注册成功-registerId:" + registerID;
                } else {
                    //失败
                    String message = "注册失败-registerId:code=" + responseCode + ",msg=" + registerID;
                }
            }

            @Override
            public void onUnRegister(int responseCode) {
                // As in onRegister, only code 0 counts as success.
                if (responseCode == 0) {
                    //成功
                    String message = "注销成功:code=" + responseCode;
                } else {
                    //失败
                    String message = "注销失败:code=" + responseCode;
                }
            }

            @Override
            public void onSetPushTime(int responseCode, String pushTime) {
                // There is no success or failure split here; the code and the push time are
                // formatted together.
                String message = "SetPushTime:code=" + responseCode + ",result:" + pushTime;
            }

            @Override
            public void onGetPushStatus(final int code, int status) {
                // Both values must be 0 for the normal branch. For example, code 0 with status 1
                // takes the error branch.
                if (code == 0 && status == 0) {
                    //成功
                    String message = "Push状态正常:code=" + code + ",status=" + status;
                } else {
                    //失败
                    String message = "Push状态错误:code=" + code + ",status=" + status;
                }
            }

            @Override
            public void onGetNotificationStatus(final int code, final int status) {
                // This uses the same rule as onGetPushStatus: code and status must both be 0.
                if (code == 0 && status == 0) {
                    //成功
                    String message = "通知状态正常:code=" + code + ",status=" + status;
                } else {
                    //失败
                    String message = "通知状态错误:code=" + code + ",status=" + status;
                }
            }

            @Override
            public void onError(int responseCode, String message) {
                //失败
                String text = "onError:onError code : " + responseCode + "   message : " + message;
            }
        };
    }

    public static Boolean isPushSupported(Context v) {
        return HeytapPushManager.isSupportPush(v);
    }
}
