// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk): WeChat is an app that is not here. sendReq fails unless the package com.tencent.mm is installed
// (a test can install it); then it answers as WeChat would, by starting the app's wxapi.WXEntryActivity (or
// WXPayEntryActivity for pay) with the answer, which handleIntent hands to the handler. The answer is "cancelled"
// unless a test sets it with setNextResp (a code for a login, 0 for a paid order).
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

public class WXAPIFactory {
    private static final String TYPE = "wx_standin_type";
    private static final String ERR = "wx_standin_err";
    private static final String TRANSACTION = "wx_standin_transaction";
    private static final String CODE = "wx_standin_code";
    private static final String STATE = "wx_standin_state";
    private static BaseResp nextResp;
    private static BaseReq lastReq;

    public static IWXAPI createWXAPI(Context context, String appId) {
        // appId is ignored here, unlike the real SDK, which binds the handle to that app id.
        return new Api(context.getApplicationContext());
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return createWXAPI(context, appId);
    }

    /** For tests: WeChat's answer to the next request (null: the user cancels). */
    public static void setNextResp(BaseResp resp) {
        nextResp = resp;
    }

    /** For tests: the last request WeChat got. */
    public static BaseReq getLastReq() {
        return lastReq;
    }

    private static final class Api implements IWXAPI {
        private final Context context;

        Api(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            // Here this only checks that com.tencent.mm is installed, unlike the real SDK, which
            // registers the app id with WeChat.
            return isWXAppInstalled();
        }

        @Override
        public boolean isWXAppInstalled() {
            try {
                context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (!isWXAppInstalled()) return false;
            lastReq = req;
            BaseResp resp = nextResp;
            nextResp = null;
            if (resp == null) {
                resp = req.getType() == ConstantsAPI.COMMAND_SENDAUTH ? new SendAuth.Resp() : new BaseResp(req.getType());
                resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
            }
            String entry = req.getType() == ConstantsAPI.COMMAND_PAY_BY_WX ? ".wxapi.WXPayEntryActivity" : ".wxapi.WXEntryActivity";
            Intent intent = new Intent().setClassName(context, context.getPackageName() + entry)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(TYPE, resp.getType()).putExtra(ERR, resp.errCode)
                    .putExtra(TRANSACTION, req.transaction);
            if (resp instanceof SendAuth.Resp) {
                intent.putExtra(CODE, ((SendAuth.Resp) resp).code).putExtra(STATE, ((SendAuth.Resp) resp).state);
            }
            context.startActivity(intent);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            // Only answers are handled here: handler.onReq is never called, while the real SDK
            // also passes on requests that WeChat starts.
            if (intent == null || !intent.hasExtra(TYPE)) return false;
            int type = intent.getIntExtra(TYPE, 0);
            BaseResp resp;
            if (type == ConstantsAPI.COMMAND_SENDAUTH) {
                SendAuth.Resp auth = new SendAuth.Resp();
                auth.code = intent.getStringExtra(CODE);
                auth.state = intent.getStringExtra(STATE);
                resp = auth;
            } else {
                resp = new BaseResp(type);
            }
            resp.errCode = intent.getIntExtra(ERR, BaseResp.ErrCode.ERR_USER_CANCEL);
            resp.transaction = intent.getStringExtra(TRANSACTION);
            handler.onResp(resp);
            return true;
        }
    }
}
