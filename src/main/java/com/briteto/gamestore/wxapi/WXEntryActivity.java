/*
 * Receives callbacks from the WeChat SDK for this app. onCreate passes the launching intent to the
 * shared WxApiManager.api, which then calls onReq or onResp. A successful login authorization
 * hands its code to WxApiManager.notifyAuthCode, while share results only show a toast.
 * WxApiManager.init must have run first so that the shared api exists.
 */
package com.briteto.gamestore.wxapi;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.log.LogUtil2;
import utils.ToastUtils;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the static api created in WxApiManager.registerWxApp. There is no onNewIntent
        // override, so only the launching intent is handled.
        WxApiManager.api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        LogUtil2.log("onReq:" + baseReq);
    }

    @Override
    public void onResp(BaseResp resp) {

        switch (resp.getType()) {
            case ConstantsAPI.COMMAND_SENDAUTH:
                // A failed or cancelled authorization reports nothing to the listener.
                boolean isSucceed = resp.errCode == BaseResp.ErrCode.ERR_OK;
                if (isSucceed) {
                    String code = ((SendAuth.Resp) resp).code;
                    WxApiManager.notifyAuthCode(code);
                }
                break;
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                // Error codes other than the three below show no toast.
                switch (resp.errCode) {
                    case BaseResp.ErrCode.ERR_OK:
                        ToastUtils.show(this, "分享成功");
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        ToastUtils.show(this, "分享取消");
                        break;
                    case BaseResp.ErrCode.ERR_AUTH_DENIED:
                        ToastUtils.show(this, "分享拒绝");
                        break;
                }
                break;
        }
        // The activity finishes on every response, including types not matched above, so it never
        // stays on screen.
        finish();
    }
}
