/*
 * Screen built on the activity_create_room layout. Its fields are filled, and its click handler is
 * wired, by ButterKnife.bind in onCreate through CreateRoomActivity_ViewBinding. Clicks on three
 * views go to one handler, which either closes the screen or opens a PopChoosePublicOrNot popup.
 * The status bar mode is set after binding.
 */
package com.briteto.gamestore.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.common.base.BaseActivity;
import com.briteto.gamestore.R;
import com.briteto.gamestore.ui.contract.CreateRoomContract;
import com.briteto.gamestore.ui.model.CreateRoomModel;
import com.briteto.gamestore.ui.presenter.CreateRoomPresenter;
import com.briteto.gamestore.weight.dialog.PopChoosePublicOrNot;
import statusbar.StatusBarUtils;

public class CreateRoomActivity extends BaseActivity<CreateRoomPresenter, CreateRoomModel> implements CreateRoomContract.View {


    /**
     * Fields are package-private rather than private because CreateRoomActivity_ViewBinding
     * assigns them directly.
     */
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.ll_choose_game)
    LinearLayout ll_choose_game;
    @BindView(R.id.tv_game_name)
    TextView tv_game_name;
    @BindView(R.id.edt_room_name)
    EditText edt_room_name;
    @BindView(R.id.edt_welcome_speech)
    EditText edt_welcome_speech;
    @BindView(R.id.edt_pwd)
    EditText edt_pwd;
    @BindView(R.id.ll_public_or_not)
    LinearLayout ll_public_or_not;
    @BindView(R.id.tv_public_or_not)
    TextView tv_public_or_not;
    @BindView(R.id.ry_admin)
    RecyclerView ry_admin;
    @BindView(R.id.ll_create)
    LinearLayout ll_create;
    /**
     * Handle returned by ButterKnife.bind; calling its unbind clears the bound fields and click
     * listeners.
     */
    private Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_room;
    }

    @Override
    protected void initView() {
    }

    public static void launch(Context context) {
        // Starts this screen with an explicit intent that carries no extras.
        context.startActivity(new Intent(context, CreateRoomActivity.class));
    }
    /**
     * One handler serves three views. The binding class forwards each click here through a
     * debouncing listener, and the switch picks the action by view ID.
     */
    @OnClick({R.id.iv_back, R.id.ll_public_or_not, R.id.ll_choose_game})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_choose_game:

                break;
            case R.id.ll_public_or_not:
                // Opens the choice popup, passing this activity as context and a callback that
                // receives the choice as a String.
                new PopChoosePublicOrNot(this, new PopChoosePublicOrNot.Call(){
                    @Override
                    public void onclick(String pubilc_or_not) {

                    }
                });
                break;
        }
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding searches the window's decor view, so the layout must already be in place
        // when this runs, or a required-view lookup throws.
        unbinder = ButterKnife.bind(this);
        //状态栏透明和间距处理
        StatusBarUtils.setStatusBarMode(this, true);
    }
}
