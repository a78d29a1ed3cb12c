/*
 * Sends a fire-and-forget request that marks one notification read. It builds a form body from the
 * type, id and source, and sends it through the shared Retrofit service on an IO thread.
 */
package app.notify;

import android.app.Activity;

import com.briteto.gamestore.api.ApiService;
import com.briteto.gamestore.api.ContentType;
import com.briteto.gamestore.api.RetrofitClient;
import com.briteto.gamestore.bean.MsgCenterReadResponse;

import app.api.RequestParams;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Tells the server that the user has seen a notification (message/read, as the message screens
 * do), so that it is not counted as unread again. Nothing is shown either way.
 */
public final class NotifyHelper {

    private NotifyHelper() {
    }

    public static void markNotificationRead(Activity activity, String notifyId, String type, String source) {
        // The three values go in as form fields named type, notify_id and source.
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("type", type);
        params.putParam("notify_id", notifyId);
        params.putParam("source", source);
        // Subscribing starts the request. The empty callbacks drop both the answer and any
        // failure, so the caller is never told whether the mark succeeded.
        RetrofitClient.INSTANCE.getRetrofit().create(ApiService.class).readMessage(params.buildBody())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<MsgCenterReadResponse>() {
                    @Override
                    public void onNext(MsgCenterReadResponse response) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }
}
