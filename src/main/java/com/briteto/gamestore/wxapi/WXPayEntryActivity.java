/*
 * Shows the pay_result layout while it receives WeChat SDK responses through its own IWXAPI
 * instance. On a response it closes and publishes the error code on the default EventBus as a
 * ValueHolder string. It handles both the launching intent and any later intent delivered to the
 * running activity.
 */
package com.briteto.gamestore.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.briteto.gamestore.R;

import org.greenrobot.eventbus.EventBus;

import app.model.ValueHolder;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
	/**
	 * Created for each activity instance in onCreate, separate from WxApiManager.api.
	 */
	public IWXAPI wxApi;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_result);
		// 通过WXAPIFactory工厂，获取IWXAPI的实例
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
		wxApi.registerApp("YOUR_WECHAT_APP_ID");
		// 将接收到的intent传递给handleIntent，参数为IWXAPIEventHandler对象
		wxApi.handleIntent(getIntent(), this);
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent keeps getIntent() in step with the intent just handled.
		setIntent(intent);
		wxApi.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {

	}

	@Override
	public void onResp(BaseResp resp) {
		int err = resp.errCode;

		//发送通知回调
		finish();
        // Subscribers receive the code as decimal text, so an errCode of -2 arrives as "-2".
        // finish() only schedules the close, so this post still runs.
        EventBus.getDefault().post(new ValueHolder(String.valueOf(err)));
	}
}
