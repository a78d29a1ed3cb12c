/*
 * Reports the outcome of sending an IM message: either the sent message, or an error code with its
 * text.
 */
package app.im;

import com.tencent.imsdk.v2.V2TIMMessage;

public interface MessageSendCallback {

    void onSuccess(V2TIMMessage message);

    void onError(int code, String message);
}
