/*
 * Profile screen showing login state, avatar, membership expiry and user key from
 * ApplicationUtil's stored user info, with tiles to log in or out and to open the collection list.
 * refreshUserInfo redraws the header and runs on onResume and on every UserInfoRefreshEvent from
 * EventBus. Logging out goes through a confirm dialog, then the presenter, then loginOutResult.
 * That method clears the stored session and posts the event, and this fragment receives the event
 * too. init registers with EventBus and installs a focus listener that animates the three tiles;
 * onDestroy unregisters.
 */
package com.belbevan.gamestore.fragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.belbevan.common.eventbus.UserInfoRefreshEvent;
import com.belbevan.common.glide.GlideUtil;
import com.belbevan.common.util.SharePreUtil;
import com.belbevan.gamestore.R;
import com.belbevan.gamestore.activity.LoginActivity;
import com.belbevan.gamestore.activity.MineCollectActivity;
import com.belbevan.gamestore.base.BaseFragment;
import com.belbevan.gamestore.contract.MineContract;
import com.belbevan.gamestore.entity.BaseResponse;
import com.belbevan.gamestore.entity.UserInfoEntity;
import com.belbevan.gamestore.presenter.MinePresenter;
import com.belbevan.gamestore.utils.AnimatorUtil;
import com.belbevan.gamestore.utils.ApplicationUtil;
import com.belbevan.gamestore.utils.ExceptionHandle;
import com.belbevan.gamestore.widget.ConfirmDialog;
import com.belbevan.gamestore.widget.RadiusImageView;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment<MineContract.View, MineContract.Presenter> implements MineContract.View {
    @BindView(R.id.user_key)
    TextView userKey;

    @BindView(R.id.vip_layout)
    LinearLayout vipLay;

    @BindView(R.id.vip_tv)
    TextView vipTv;

    @BindView(R.id.user_avatar)
    RadiusImageView userAvatar;
    @BindView(R.id.user_name)
    TextView userName;

    @BindView(R.id.main_lay)
    RelativeLayout mainLay;
    @BindView(R.id.mine_user)
    RelativeLayout mineUser;

    @BindView(R.id.mine_collect)
    RelativeLayout mineCollect;
    @BindView(R.id.mine_shop)
    RelativeLayout mineShop;

    @BindView(R.id.user_focus_view)
    View userFocus;
    @BindView(R.id.collect_focus_view)
    View collectFocus;
    @BindView(R.id.shop_focus_view)
    View shopFocus;

    /**
     * Read from the "tag" argument in init, so the fragment must be created with arguments or init
     * fails.
     */
    private String tag;

    private IWXAPI api;

    @Override
    public MineContract.Presenter createPresenter() {
        return new MinePresenter(getActivity());
    }

    @Override
    public void init() {
        // Paired with unregister in onDestroy; between the two, any posted UserInfoRefreshEvent
        // redraws this screen.
        EventBus.getDefault().register(this);
        tag = getArguments().getString("tag");
        // The listener sees every focus move in the window; a move from mine_user to mine_collect
        // runs both switches, showing collectFocus and hiding userFocus with the matching
        // animations. Views with other ids are ignored.
        mainLay.getViewTreeObserver().addOnGlobalFocusChangeListener(new ViewTreeObserver.OnGlobalFocusChangeListener() {
            @Override
            public void onGlobalFocusChanged(View oldFocus, View newFocus) {
                if (newFocus != null) {
                    switch (newFocus.getId()) {
                        case R.id.mine_user:
                            userFocus.setVisibility(View.VISIBLE);
                            AnimatorUtil.hasFocus(mineUser);
                            break;
                        case R.id.mine_collect:
                            collectFocus.setVisibility(View.VISIBLE);
                            AnimatorUtil.hasFocus(mineCollect);
                            break;
                        case R.id.mine_shop:
                            shopFocus.setVisibility(View.VISIBLE);
                            AnimatorUtil.hasFocus(mineShop);
                            break;
                        default:
                            break;
                    }
                }
                if (oldFocus != null) {
                    switch (oldFocus.getId()) {
                        case R.id.mine_user:
                            userFocus.setVisibility(View.GONE);
                            AnimatorUtil.lostFocus(mineUser);
                            break;
                        case R.id.mine_collect:
                            collectFocus.setVisibility(View.GONE);
                            AnimatorUtil.lostFocus(mineCollect);
                            break;
                        case R.id.mine_shop:
                            shopFocus.setVisibility(View.GONE);
                            AnimatorUtil.lostFocus(mineShop);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    /**
     * A user counts as logged out when there is no user info, no user id, or the id is "0"; then a
     * placeholder name, the default avatar and empty VIP and key texts are shown. Otherwise each
     * field is updated only when its value is non-null, so a null nickname leaves the previous
     * text.
     */
    private void refreshUserInfo() {
        if (ApplicationUtil.getUserInfo() == null || ApplicationUtil.getUserInfo().getSn_user_id() == null || ApplicationUtil.getUserInfo().getSn_user_id().equals("0")) {
            userName.setText("未登录");
            userAvatar.setImageResource(R.drawable.avator_big);
            vipLay.setVisibility(View.GONE);
            vipTv.setText("");
            userKey.setText("");
        } else {
            if (ApplicationUtil.getUserInfo().getNickname() != null) {
                userName.setText(ApplicationUtil.getUserInfo().getNickname().trim());
            }
            if (ApplicationUtil.getUserInfo().getHeadimgurl() != null) {
                GlideUtil.getInstance().loadAvatar(getActivity(), ApplicationUtil.getUserInfo().getHeadimgurl(), userAvatar);
            }
            // Only is_member == 1 shows the row with the expiry date; any other value hides it.
            if (ApplicationUtil.getUserInfo().getIs_member() == 1) {
                vipLay.setVisibility(View.VISIBLE);
                vipTv.setText("会员到期日:" + ApplicationUtil.getUserInfo().getMember_date());
            } else {
                vipLay.setVisibility(View.GONE);
                vipTv.setText("");
            }
            if (ApplicationUtil.getUserInfo().getUser_key() != null) {
                userKey.setText("ID:" + ApplicationUtil.getUserInfo().getUser_key().trim());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshUserInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * Only mine_user and mine_collect are bound to clicks here. The user tile offers logout when
     * logged in and opens LoginActivity otherwise.
     */
    @OnClick({R.id.mine_user, R.id.mine_collect})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mine_user:
                if (ApplicationUtil.isLogin()) {
                    showLoginOutDialog();
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.mine_collect:
                startActivity(new Intent(getActivity(), MineCollectActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Cancel leaves everything unchanged; only confirm sends the logout request.
     */
    private void showLoginOutDialog() {
        new ConfirmDialog(getActivity(), "是否退出登录？", new ConfirmDialog.onConfirmClickListenr() {
            @Override
            public void onConfirm() {
                loginOut();
            }

            @Override
            public void onCancel() {

            }
        }).show();
    }

    private void loginOut() {
        HashMap<String, String> params = new HashMap<>();
        getPresenter().loginOut(params, true, false);
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    @Override
    public void loginOutResult(BaseResponse<UserInfoEntity> data) {
        ApplicationUtil.setUserInfo(null);
        SharePreUtil.getInstance(getActivity()).setCookies(null);
        ApplicationUtil.setUserInfo(null);
        sendRefreshEvent();
    }

    @Override
    public void loginOutError(ExceptionHandle.ResponeThrowable e) {

    }

    /**
     * MAIN thread mode puts the view updates on the UI thread whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoRefresh(UserInfoRefreshEvent event) {
        refreshUserInfo();
    }

    private void sendRefreshEvent() {
        UserInfoRefreshEvent event = new UserInfoRefreshEvent();
        EventBus.getDefault().post(event);
    }

    @Override
    public MineContract.View createView() {
        return this;
    }
}
