/*
 * Wraps a request for the presenters. onSubscribe opens the optional dialog, onNext screens
 * BaseResponse answers by status, and onError maps the failure through ExceptionHandle. Every
 * ending path closes the dialog. Refusals and failures both go through fail, which toasts the
 * message before calling the listener's onError.
 */
package com.belbevan.gamestore.progress;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.belbevan.common.widget.LoadingDialog;
import com.belbevan.gamestore.entity.BaseResponse;
import com.belbevan.gamestore.utils.ExceptionHandle;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Runs a request for a screen: shows the loading dialog while it runs (when isShow; cancelling
 * the dialog drops the request when isCancel), hands an answer with status 200 to the listener,
 * and shows the message of a refused or failed request before handing its error on.
 */
public class ProgressObserver<T> implements Observer<T> {
    private final Context mContext;
    private final ObserverResponseListener<T> mListener;
    private final boolean mShow;
    private final boolean mCancel;
    private LoadingDialog mDialog;
    private Disposable mDisposable;

    public ProgressObserver(Context context, ObserverResponseListener<T> listener, boolean isShow, boolean isCancel) {
        mContext = context;
        mListener = listener;
        mShow = isShow;
        mCancel = isCancel;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Stored before the dialog appears, so a cancel can dispose the subscription.
        mDisposable = d;
        if (mShow) {
            mDialog = new LoadingDialog(mContext);
            // With isCancel false, the back key cannot close the dialog, so the request runs until
            // it ends.
            mDialog.setCancelable(mCancel);
            mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    mDisposable.dispose();
                }
            });
            mDialog.show();
        }
    }

    @Override
    public void onNext(T t) {
        dismiss();
        // Only BaseResponse answers are checked; other types go straight to the listener. Example:
        // status 201 with msg "x" becomes an error with code 201, toasts "x" and never reaches
        // onNext.
        if (t instanceof BaseResponse && ((BaseResponse) t).getStatus() != 200) {
            BaseResponse response = (BaseResponse) t;
            fail(new ExceptionHandle.ResponeThrowable(null, response.getStatus(), response.getMsg()));
            return;
        }
        mListener.onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        dismiss();
        fail(ExceptionHandle.handleException(e));
    }

    @Override
    public void onComplete() {
        dismiss();
    }

    private void fail(ExceptionHandle.ResponeThrowable e) {
        // The message can be null, for example when a refusal has no msg; then no toast appears,
        // but the error is still handed on.
        if (e.message != null) {
            Toast.makeText(mContext, e.message, Toast.LENGTH_SHORT).show();
        }
        mListener.onError(e);
    }

    private void dismiss() {
        // mDialog stays null when isShow was false, and a cancel may already have closed it.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
