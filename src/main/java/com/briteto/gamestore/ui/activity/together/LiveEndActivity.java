/*
 * Shows a summary after a live room ends. The avatar and nickname come from values stored in
 * SpUtils, and the statistics are requested from the presenter for the room id passed in the
 * intent. showLiveEndInfo fills in duration, join count, mic count and new fans, and onError shows
 * its message as a toast. Both buttons close the screen, and one of them also opens room creation.
 */
package com.briteto.gamestore.ui.activity.together;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import utils.SpUtils;
import utils.ToastUtils;

import com.android.common.base.BaseActivity;
import com.briteto.gamestore.R;
import com.briteto.gamestore.api.ContentType;
import com.briteto.gamestore.bean.together.RoomLiveEndReponse;
import com.briteto.gamestore.ui.contract.LiveEndContract;
import com.briteto.gamestore.ui.model.LiveEndModel;
import com.briteto.gamestore.ui.presenter.LiveEndPresenter;

import app.api.RequestParams;
import app.common.ImageLoadUtils;

import statusbar.StatusBarUtils;

public class LiveEndActivity extends BaseActivity<LiveEndPresenter, LiveEndModel> implements LiveEndContract.View{

    @BindView(R.id.tv_time)
    public TextView tv_time;
    @BindView(R.id.tv_look_num)
    public TextView tv_look_num;
    @BindView(R.id.tv_up_mic_num)
    public TextView tv_up_mic_num;
    @BindView(R.id.tv_new_fans_num)
    public TextView tv_new_fans_num;
    @BindView(R.id.iv_head)
    public ImageView iv_head;
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.tv_live_end)
    public TextView tv_live_end;
    public Unbinder unbinder;
    public String  roomId = "";

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_end;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarMode(this, true);
        unbinder = ButterKnife.bind(this);

        ImageLoadUtils.loadImage(this, iv_head, SpUtils.getString("headimgurl", ""));
        tv_name.setText(""+SpUtils.getString("nick_name", ""));

        // The extra key must match the "roomid" key that startActivity writes.
        roomId = getIntent().getStringExtra("roomid");

        RequestParams param = new RequestParams(ContentType.FORM_DATA);
        param.putParam("room_id", roomId);
        presenter.loadLiveEnd(param.buildBody());


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    /**
     * Both buttons finish this screen first. tv_again then starts CreateRoomActivity, so the
     * finished screen does not come back on Back.
     */
    @OnClick({R.id.tv_again, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_again:
                finish();
                CreateRoomActivity.launch(this,"add", "");
                break;
            case R.id.tv_confirm:
                finish();
                break;
        }
    }

    /**
     * Other screens should open this one through here, so the room id always travels under the key
     * that onCreate reads.
     */
    public static void startActivity(Context context, String roomId) {
        Intent intent = new Intent(context, LiveEndActivity.class);
        intent.putExtra("roomid",roomId);
        context.startActivity(intent);
    }

    @Override
    public void showLiveEndInfo(RoomLiveEndReponse response) {
        // Each value is turned into text by string concatenation, so numbers appear as they are
        // and a null reference appears as the word null.
        tv_time.setText("接力时长："+response.getData().getTotal_time());
        tv_look_num.setText(""+response.getData().getJoin_user_num());
        tv_up_mic_num.setText(""+response.getData().getMike_num());
        tv_new_fans_num.setText(""+response.getData().getFans());
    }

    @Override
    public void onError(String message) {
        ToastUtils.show(this,message);
    }
}
