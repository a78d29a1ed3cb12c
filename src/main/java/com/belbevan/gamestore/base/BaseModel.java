/*
 * Runs requests and builds the shared signed request fields. subscribe wraps the listener in a
 * ProgressObserver, applies an optional transformer, subscribes on the io scheduler and delivers
 * results on the main thread. addPublicParam fills the caller's map in place with app, device and
 * timestamp fields, URL-encodes every value, then adds a signature.
 */
package com.belbevan.gamestore.base;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.belbevan.common.config.CommonConstant;
import com.belbevan.common.util.CommonUtil;
import com.belbevan.common.util.LogUtil;
import com.belbevan.common.util.MD5;
import com.belbevan.common.util.SignUtil;
import com.belbevan.gamestore.progress.ObserverResponseListener;
import com.belbevan.gamestore.progress.ProgressObserver;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import me.jessyan.autosize.AutoSizeConfig;

/**
 * 基准数据
 */
public class BaseModel<T> {

    public void subscribe(Context context, Observable observable, ObserverResponseListener<T> listener, ObservableTransformer<T, T> transformer, boolean isShow, boolean isCancel) {
        ProgressObserver observer = new ProgressObserver(context, listener, isShow, isCancel);
        Observable observable1 = observable;
        if (transformer != null) {
            observable1 = observable1.compose(transformer);
        }
        observable1.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * This default shows the progress and lets it be cancelled, passing true for both.
     */
    public void subscribe(Context context, Observable observable, ObserverResponseListener<T> listener, ObservableTransformer<T, T> transformer) {
        subscribe(context, observable, listener, transformer, true, true);
    }


    public Map<String, String> addPublicParam(Context context, Map<String, String> map) {
        map.put("channel_token", CommonConstant.CHANNEL_TOKEN);
        map.put("version_code", CommonUtil.getVersionCode(context));
        map.put("version_name", CommonUtil.getVersionName(context));

        if (CommonConstant.IS_BOX) {
            map.put("os", "box");
        } else {
            map.put("os", "android");
        }

        // sn and device_id carry the same MD5 digest of the IMEI value.
        map.put("sn", MD5.getMD5Str(CommonUtil.getIMEI(context)));
        map.put("device_id", MD5.getMD5Str(CommonUtil.getIMEI(context)));
        LogUtil.d("device_id=" + MD5.getMD5Str(CommonUtil.getIMEI(context)));
        map.put("model", Build.MODEL);
        map.put("manufacturer", Build.MANUFACTURER);

        map.put("pixel", CommonUtil.getScreenSize(context));
        map.put("dpi", AutoSizeConfig.getInstance().getInitDensityDpi() + "");
        map.put("t", System.currentTimeMillis() + "");
        // 参数值做 URL 编码后再签名
        for (Map.Entry param : map.entrySet()) {
            // Caller-supplied values are encoded too, so the signature is computed over the
            // encoded strings.
            param.setValue(Uri.encode((String) param.getValue(), "utf-8"));
        }
        // The sign is added after encoding, so it is not encoded itself and is not part of its own
        // input.
        map.put("sign", SignUtil.sign(map));
        return map;
    }
}
