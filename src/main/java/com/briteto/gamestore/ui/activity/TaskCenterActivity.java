/*
 * Runs the task center screen: a weekly sign-in strip, a horizontal row of ad-backed treasure
 * chest tasks and a vertical list of other tasks, all fed by presenter requests whose results come
 * back through the TaskCenterContract.View callbacks. setupViews starts the task list, sign week
 * and share key requests, and onCreate also loads the reward video and the ad status. Sign-in and
 * chest clicks go through isAdAllowed: either a reward video plays and videoRewardVerify sends the
 * request, or the request is sent at once. A chest completion stores a deadline under
 * task_complete_time in SpUtils, which the one-second countdownTimer reads to refresh chest
 * labels. The award, share and sign callbacks reset listMode to "1" and reload the sign week and
 * task list.
 */
package com.briteto.gamestore.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import utils.SpUtils;
import utils.ToastUtils;

import com.android.common.base.BaseActivity;
import com.bravonor.adsdk.Interface.RewardVideoADListener;
import com.bravonor.adsdk.Tools.KjRewardVideoAD;
import com.bravonor.adsdk.bean.DrawSlot;
import com.briteto.gamestore.R;
import com.briteto.gamestore.adapter.TaskCenterListAdapter;
import com.briteto.gamestore.adapter.TaskCenterTreasureChestAdapter;
import com.briteto.gamestore.api.ContentType;
import com.briteto.gamestore.bean.AdStatusRep;
import com.briteto.gamestore.bean.ShareKeyResponse;
import com.briteto.gamestore.bean.TaskAwardSucResponse;
import com.briteto.gamestore.bean.TaskCenterListResponse;
import com.briteto.gamestore.bean.TaskCenterSignResposne;
import com.briteto.gamestore.bean.TaskCenterSignWeekResponse;
import com.briteto.gamestore.bean.UserAccountResponse;
import com.briteto.gamestore.ui.activity.together.CreateRoomActivity;
import com.briteto.gamestore.ui.contract.TaskCenterContract;
import com.briteto.gamestore.ui.model.TaskCenterModel;
import com.briteto.gamestore.ui.presenter.TaskCenterPresenter;
import com.briteto.gamestore.weight.LoadProgressDialog;
import com.briteto.gamestore.wxapi.WxApiManager;

import app.common.AppHelper;
import app.common.ImageLoadUtils;
import app.common.QqShareHelper;
import app.common.TrackingHelper;

import theme.ThemeColors;

import app.dialog.ActionSheetDialog;
import app.dialog.SignWeekDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.api.RequestParams;

import app.cloud.setting.TipDialog;

import statusbar.StatusBarUtils;

/**
 * Views are bound with ButterKnife in onCreate, and every network call goes through mPresenter,
 * which this class uses but does not declare, so it comes from BaseActivity.
 */
public class TaskCenterActivity extends BaseActivity<TaskCenterPresenter, TaskCenterModel> implements TaskCenterContract.View {

    //签到表
    @BindView(R.id.ll_login_lp)
    public LinearLayout ll_login_lp;
    @BindView(R.id.tv_sign)
    public TextView tv_sign;
    @BindView(R.id.tv_continuity_day)
    public TextView tv_continuity_day;
    @BindView(R.id.tv_total_gold_num)
    public TextView tv_total_gold_num;
    @BindView(R.id.iv_sign_one)
    public ImageView iv_sign_one;
    @BindView(R.id.iv_sign_two)
    public ImageView iv_sign_two;
    @BindView(R.id.iv_sign_three)
    public ImageView iv_sign_three;
    @BindView(R.id.iv_sign_four)
    public ImageView iv_sign_four;
    @BindView(R.id.iv_sign_five)
    public ImageView iv_sign_five;
    @BindView(R.id.iv_sign_six)
    public ImageView iv_sign_six;
    @BindView(R.id.iv_sign_seven)
    public ImageView iv_sign_seven;
    @BindView(R.id.tv_top_tip)
    public TextView tv_top_tip;

    //宝箱广告
    @BindView(R.id.ry_treasure_chest)
    public RecyclerView ry_treasure_chest;
    // 其他任务
    @BindView(R.id.mRy)
    public RecyclerView mRy;

    @BindView(R.id.view_zw)
    public View view_zw;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.llyt_top)
    public LinearLayout llyt_top;
    @BindView(R.id.iv_head)
    public ImageView iv_head;

    /**
     * Shown by loadSignWeek and dismissed only in onAdStatusLoaded and onFailure, not when the
     * sign week itself arrives.
     */
    public LoadProgressDialog loadingDialog;

    public static String adZoneId = "YOUR_AD_ZONE_ID";
    /**
     * Stays null until the first onSignWeekLoaded; the click and reward handlers return early
     * while it is null, so no sign-in request goes out before the week data is known.
     */
    public TaskCenterSignWeekResponse signWeek = null;
    /**
     * Set by onSignSuccess so that the next onSignWeekLoaded shows SignWeekDialog once and then
     * clears it.
     */
    public Boolean signPending = false; // 签到是否待处理
    public Unbinder unbinder;
    /**
     * Created and loaded in loadRewardVideo and loaded again after each chest reward, so the next
     * chest click has a video ready.
     */
    public KjRewardVideoAD rewardVideoAd = null; // 广告对象
    public TaskCenterTreasureChestAdapter treasureChestAdapter;
    public TaskCenterListAdapter taskListAdapter;
    /**
     * Empty until onShareKeyLoaded fills it; showShareDialog does nothing while it is empty.
     */
    public String shareKey = ""; // 分享密钥
    /**
     * Recomputed in onSignWeekLoaded as the highest day number that counts as signed.
     */
    public int continuousDays = 0;//累计签到天数
    public String logoUrl = "https://img.example/uploads/icons/logo.png";
    /**
     * Also sent as the "type" request parameter; "1" restarts the two-step list load described in
     * onTaskListLoaded.
     */
    public String listMode = "1"; // 列表请求类型，默认1，首次加载后为2
    /**
     * Set by a chest click or a list action and read later by videoRewardVerify, so the task key
     * survives while the video plays.
     */
    public TaskCenterListResponse.DataDTO currentTask; // 当前基础信息
    /**
     * adTasks feed the chest row and otherTasks the vertical list; both are filled by splitTasks
     * from allTasks.
     */
    public List<TaskCenterListResponse.DataDTO> adTasks = new ArrayList<>(); // 广告任务
    public List<TaskCenterListResponse.DataDTO> otherTasks = new ArrayList<>(); // 其他任务
    public List<TaskCenterListResponse.DataDTO> allTasks = new ArrayList<>();// 所有任务
    /**
     * Set when a share is started. onResume sees it on return, fetches a new share key, reports
     * the share and clears it.
     */
    public Boolean sharing = false; // 是否已发起分享
    /**
     * Set in onCreate; onStop reports the time elapsed since then as the page duration.
     */
    public long startTime = 0; // 上报开始时间
    /**
     * "1" marks a sign-in and "2" a chest; videoRewardVerify and videoAdFailed use it to pick what
     * request the video result leads to.
     */
    public String adType = ""; // 广告类型
    /**
     * Null until onAdStatusLoaded; while it is null isAdAllowed returns true, so videos play by
     * default.
     */
    public AdStatusRep adStatus = null; // 广告状态

    /***
     * 启动
     *
     * @param context
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, TaskCenterActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_center;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before setupViews, which reads the bound views.
        unbinder = ButterKnife.bind(this);
        StatusBarUtils.setStatusBarMode(this, true);
        // finish() only asks the system to close the screen, so the setup calls below still run
        // for a user who is not logged in.
        if (!AppHelper.checkLogin(this, true)) {
            finish();
        }
        setupViews();
        // 加载激励视频
        loadRewardVideo();
        loadAdStatus();
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the timer keeps its onFinish from restarting itself after the screen is gone.
        unbinder.unbind();
        if (countdownTimer != null) {
            countdownTimer.cancel(); // 停止计时器
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A share started in showShareDialog sets sharing; coming back here fetches a fresh share
        // key, reports the share and clears the flag so it is reported once.
        if (sharing) {
            loadShareKey();
            mPresenter.reportShare(new RequestParams(ContentType.FORM_DATA).buildBody());
            sharing = false;
        }
        // Starts the one-second loop; it only keeps going when onFinish finds a pending chest
        // deadline.
        countdownTimer.start(); // 开始计时
    }

    @Override
    public void onStop() {
        super.onStop();
        // Because startTime is set only in onCreate, each stop reports the full time since
        // creation, not since the last resume.
        if (startTime != 0) {
            long stayTime = System.currentTimeMillis() - startTime;
            String tag = this.getLocalClassName();
            TrackingHelper.setPageDuration(tag, stayTime);
        }
    }


    @OnClick({R.id.ll_login_lp, R.id.iv_back})
    public void onViewClicked(View v) {
        int id = v.getId();
        if (id == R.id.ll_login_lp) {
            // 立即签到点击
            if (rewardVideoAd == null) {
                return;
            }

            // 设置当前动作名称用于广告成功后判断
            adType = "1";

            // 判断广告状态
            if (isAdAllowed("week_sign")) {
                // 播放广告
                rewardVideoAd.show();
            } else {
                // 不播放广告
                // 根据当前签到状态请求签到
                if (signWeek == null) {
                    return;
                }
                RequestParams params = new RequestParams(ContentType.FORM_DATA);
                mPresenter.signIn(params.buildBody());
            }
        } else if (id == R.id.iv_back) {
            finish();
        }
    }


    // 设置界面
    public final void setupViews() {
        // Builds the dialog first because loadSignWeek, called at the end of this method, shows
        // it.
        loadingDialog = new LoadProgressDialog(this, "请稍等");
        tv_title.setText(getString(R.string.txt_task_center));
        tv_title.setTextColor(this.getResources().getColor(R.color.white));
        llyt_top.setBackgroundColor(this.getResources().getColor(R.color.color_E35451));
        iv_back.setImageResource(R.mipmap.back_all);
        ImageLoadUtils.loadImage(this, iv_head, SpUtils.getString("headimgurl", ""));
        //宝箱广告
        ry_treasure_chest.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // A chest click records adType "2" and the item, then either plays a video or completes
        // the task right away.
        treasureChestAdapter = new TaskCenterTreasureChestAdapter(R.layout.item_task_center_treasure_chest, new ArrayList<>(), new TaskCenterTreasureChestAdapter.ChestClickListener() {
            @Override
            public void onChestClick(TaskCenterListResponse.DataDTO item) {
                // 设置当前动作名称用于广告成功后判断
                adType = "2";

                // 设置当前点击任务基础信息
                currentTask = item;

                // 设置点击任务
                if (isAdAllowed("day_ads")) {
                    // 播放广告
                    rewardVideoAd.show();
                } else {
                    // 不播放广告
                    SpUtils.putString("task_complete_time", "" + (System.currentTimeMillis() + 2 * 60 * 1000));
                    // 完成任务
                    completeTask(currentTask.getTaskKey());
                    countdownTimer.start();
                }
            }
        });
        ry_treasure_chest.setAdapter(treasureChestAdapter);
        // 其他
        mRy.setLayoutManager(new LinearLayoutManager(this));
        // For every list action, hasDone status 1 means the task is finished and only the reward
        // is claimed; any other state starts the action itself.
        taskListAdapter = new TaskCenterListAdapter(R.layout.item_task_center, new ArrayList<>(), new TaskCenterListAdapter.OnTaskActionListener() {
            @Override
            public void onClaim(TaskCenterListResponse.DataDTO item) {
                currentTask = item;
                if (item.getHasDone() != null && item.getHasDone().getStatus() == 1) {
                    // 领取奖励
                    receiveTaskAward(item.getTaskKey());
                } else {
                    // 分享
                    showShareDialog();
                }
            }

            @Override
            public void onJoinRoom(TaskCenterListResponse.DataDTO item) {
                // 加入房间
                if (item.getHasDone() != null && item.getHasDone().getStatus() == 1) {
                    // 领取奖励
                    receiveTaskAward(item.getTaskKey());
                } else {
                    // Closes this screen and opens room creation with "add" and an empty value.
                    finish();
                    CreateRoomActivity.launch(TaskCenterActivity.this,"add","");
                }
            }

            @Override
            public void onEditHeadimg(TaskCenterListResponse.DataDTO item) {
                // 修改头像
                if (item.getHasDone() != null && item.getHasDone().getStatus() == 1) {
                    // 领取奖励
                    receiveTaskAward(item.getTaskKey());
                } else {
                    // Both the avatar and the nickname tasks open the same profile edit screen.
                    finish();
                    PersonalMsgEditActivity.start(TaskCenterActivity.this);
                }

            }

            @Override
            public void onEditNickname(TaskCenterListResponse.DataDTO item) {
                // 修改昵称
                if (item.getHasDone() != null && item.getHasDone().getStatus() == 1) {
                    // 领取奖励
                    receiveTaskAward(item.getTaskKey());
                } else {
                    finish();
                    PersonalMsgEditActivity.start(TaskCenterActivity.this);
                }
            }
        });
        mRy.setAdapter(taskListAdapter);
        // Three requests run in parallel; their results arrive in onTaskListLoaded,
        // onSignWeekLoaded and onShareKeyLoaded.
        loadTaskList();
        loadSignWeek();
        loadShareKey();
    }

    // 判断广告是否允许播放
    public final Boolean isAdAllowed(String taskKey) {
        // 检查数据是否正确
        if (adStatus == null || adStatus.getData() == null || adStatus.getData().getAdsense() == null || adStatus.getData().getAdsense().size() < 1) {
            return true; // 有错误默认播放
        }

        // 检查是否全允许
        if (adStatus.getData().getAdsense().get(0).equals("all_adsense")) {
            return true;
        }

        // 查看key是否在列表中
        Boolean isAllowed = false;
        for (String key : adStatus.getData().getAdsense()) {
            if (TextUtils.equals(key, taskKey)) {
                isAllowed = true;
                break;
            }
        }
        return isAllowed;
    }

    // 加载激励视频
    public final void loadRewardVideo() {
        DrawSlot slot = new DrawSlot.Builder().setAdZoneId(adZoneId).build();
        // rewardListener is passed in here, so all video results arrive in that listener.
        rewardVideoAd = new KjRewardVideoAD(this, slot, rewardListener, true);
        rewardVideoAd.load();
    }

    // 激励视频回调
    public RewardVideoADListener rewardListener = new RewardVideoADListener() {
        @Override
        public void videoCached() {
            // 视频缓存完成
        }

        @Override
        public void videoADShow() {
            // 视频开始显示
        }

        @Override
        public void videoLoadSuccess() {
        }

        // Runs when the video reward is confirmed; adType decides whether a sign-in or a chest
        // completion follows.
        @Override
        public void videoRewardVerify() {
            // 激励视频播放结束，验证有效性
            if (adType.equals("1")) {
                // 根据当前签到状态请求签到
                if (signWeek == null) {
                    return;
                }
                RequestParams params = new RequestParams(ContentType.FORM_DATA);
                mPresenter.signIn(params.buildBody());
            } else if (adType.equals("2")) {
                // 完成任务
                Long completeTime = System.currentTimeMillis() + 2 * 60 * 1000;
                new StringBuilder().append("广告观看完成领取=" + currentTask.getTaskKey() + "---" + completeTime);
                SpUtils.putString("task_complete_time", "" + completeTime);
                // 完成任务
                completeTask(currentTask.getTaskKey());
                // 如果 rewardVideoAd 不为空，则加载广告
                if (rewardVideoAd != null) {
                    rewardVideoAd.load();
                }
                countdownTimer.start(); // 开始倒计时
            }
        }

        @Override
        public void videoAdClose() {
            // 播放关闭

        }

        @Override
        public void videoADClick() {
            // 广告被点击

        }

        @Override
        public void videoPlayComplete() {
            // 视频播放完成
        }

        // A failed video still lets a sign-in go through directly; a failed chest video sends no
        // request.
        @Override
        public void videoAdFailed(String message) {
            // 广告错误返回
            new StringBuilder().append("激励视频错误：" + message);
            if (adType.equals("1")) {
                if (signWeek == null) {
                    return;
                }
                RequestParams params = new RequestParams(ContentType.FORM_DATA);
                mPresenter.signIn(params.buildBody());
            }
        }
    };

    // 加载签到周信息
    public final void loadSignWeek() {
        loadingDialog.show();
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        mPresenter.getSignWeek(params.buildBody());
    }

    // 签到成功
    @Override
    public void onSignSuccess(TaskCenterSignResposne resposne) {
        signPending = true;
        loadSignWeek();
    }

    // 判断当天签到状态
    public final Boolean isDayUnsigned(int day) {
        if (signWeek == null) return false;
        Boolean isSigned = false;
        switch (day) {
            case 1:
                isSigned = signWeek.getData().getList().get$1().get(0).getHasDone() != null;
                break;
            case 2:
                isSigned = signWeek.getData().getList().get$2().get(0).getHasDone() != null;
                break;
            case 3:
                isSigned = signWeek.getData().getList().get$3().get(0).getHasDone() != null;
                break;
            case 4:
                isSigned = signWeek.getData().getList().get$4().get(0).getHasDone() != null;
                break;
            case 5:
                isSigned = signWeek.getData().getList().get$5().get(0).getHasDone() != null;
                break;
            case 6:
                isSigned = signWeek.getData().getList().get$6().get(0).getHasDone() != null;
                break;
            case 7:
                isSigned = signWeek.getData().getList().get$7().get(0).getHasDone() != null;
                break;
            default:
                return false;
        }
        return !isSigned;
    }

    @Override
    public void onSignWeekLoaded(TaskCenterSignWeekResponse signWeekResponse) {
        signWeek = signWeekResponse;
        tv_total_gold_num.setText("" + signWeek.getData().getGold());
        if (signWeek.getData().getIs_done()) {
            ll_login_lp.setEnabled(false);
            ll_login_lp.setBackground(getResources().getDrawable(R.drawable.sign_gray_shape));
            tv_sign.setText(getString(R.string.txt_signed));
            tv_sign.setTextColor((this.getResources().getColor(R.color.black)));

        } else {
            ll_login_lp.setEnabled(true);
            ll_login_lp.setBackground(getResources().getDrawable(R.drawable.sign_shape));
            tv_sign.setText("立即签到 ");
            tv_sign.setTextColor(getResources().getColor(R.color.white));
        }

        //判断当前是否签到
        if (!isDayUnsigned(1)) {
            // 日签到1
            iv_sign_one.setImageDrawable(getResources().getDrawable(R.mipmap.top_sign1_on));
            continuousDays = 1;
        } else {
            iv_sign_one.setImageDrawable(getResources().getDrawable(R.mipmap.top_sign1_off));
        }
        if (!isDayUnsigned(2)) {
            // 日签到2
            iv_sign_two.setImageDrawable(getResources().getDrawable(R.mipmap.top_sign2_on));
            continuousDays = 2;
        } else {
            iv_sign_two.setImageDrawable(getResources().getDrawable(R.mipmap.top_sign2_off));
        }
        if (!isDayUnsigned(3)) {
            // 日签到3
            iv_sign_three.setImageDrawable(getResources().getDrawable(R.mipmap.top_sign3_on));
            continuousDays = 3;
        } else {
            iv_sign_three.setImageDrawable(getResources().getDrawable(R.mipmap.top_sign3_off));
        }
        if (!isDayUnsigned(4)) {
            // 日签到4
            iv_sign_four.setImageDrawable(getResources().getDrawable(R.mipmap.top_sign4_on));
            continuousDays = 4;
        } else {
            iv_sign_four.setImageDrawable(getResources().getDrawable(R.mipmap.top_sign4_off));
        }
        if (!isDayUnsigned(5)) {
            // 日签到5
            iv_sign_five.setImageDrawable(getResources().getDrawable(R.mipmap.top_sign5_on));
            continuousDays = 5;
        } else {
            iv_sign_five.setImageDrawable(getResources().getDrawable(R.mipmap.top_sign5_off));
        }
        if (!isDayUnsigned(6)) {
            // 日签到6
            iv_sign_six.setImageDrawable(getResources().getDrawable(R.mipmap.top_sign6_on));
            continuousDays = 6;
            // The tip text only changes when day six counts as signed.
            tv_top_tip.setText(getString(R.string.txt_sign_have_a_try));
        } else {
            iv_sign_six.setImageDrawable(getResources().getDrawable(R.mipmap.top_sign6_off));
        }
        if (!isDayUnsigned(7)) {
            //日签到7
            iv_sign_seven.setImageDrawable(getResources().getDrawable(R.mipmap.top_sign7_on));
            continuousDays = 7;
        } else {
            iv_sign_seven.setImageDrawable(getResources().getDrawable(R.mipmap.top_sign7_off));
        }
        tv_continuity_day.setText("" + continuousDays);
        // Only a sign-in that just succeeded shows the dialog; a plain reload of the week does
        // not.
        if (signPending) {
            signPending = false;
            new SignWeekDialog(this, new SignWeekDialog.SignWeekListener() {
            }, signWeek.getData());
        }

        // Runs after every week load, so each award, share or sign success also rechecks tasks and
        // refreshes the stored account values.
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        mPresenter.checkTasks(params.buildBody());
        // 加载用户账户信息
        loadUserAccount();
    }

    @Override
    public void onTaskListLoaded(TaskCenterListResponse list) {
        // 展示数据
        if (listMode.equals("1")) {
            // 清空已有数据
            if (allTasks != null || allTasks.size() > 0) {
                allTasks.clear();
            }
            if (otherTasks != null || otherTasks.size() > 0) {
                otherTasks.clear();
            }
            if (adTasks != null || adTasks.size() > 0) {
                adTasks.clear();
            }
            allTasks = list.getData();
            listMode = "2";
            loadTaskList();
        } else {
            allTasks.addAll(list.getData());
            // 把数据拆分至两个array
            splitTasks(allTasks);
        }
    }

    @Override
    public void onAwardReceived(TaskAwardSucResponse payload) {
        if (payload.getData() != null && payload.getData().size() > 0 && payload.getData().get(0) != null && payload.getData().get(0).getGoods() != null) {
            showTipDialog(payload.getData().get(0).getGoods() + "");
        } else {
            showTipDialog("");
        }
        listMode = "1";
        loadSignWeek(); // 重新加载签到周
        loadTaskList();
    }

    @Override
    public void onAdAwardReceived(TaskAwardSucResponse payload) {
        // 广告任务成功领取
        ToastUtils.show(this, "广告奖励领取成功");
        listMode = "1";
        if (payload.getData() != null && payload.getData().size() > 0 && payload.getData().get(0) != null && payload.getData().get(0).getGoods() != null) {
            showTipDialog(payload.getData().get(0).getGoods() + "");
        } else {
            showTipDialog("");
        }
        loadSignWeek(); // 重新加载签到周
        loadTaskList();
    }

    @Override
    public void onShareKeyLoaded(ShareKeyResponse payload) {
        shareKey = payload.getData();
    }

    @Override
    public void onAdStatusLoaded(AdStatusRep payload) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        adStatus = payload;
    }

    @Override
    public void onUserAccountLoaded(UserAccountResponse payload) {
        if (payload.getData().getIsExpire() == 0) {
            SpUtils.putString("is_open", "0");
        } else {
            SpUtils.putString("is_open", "1");
        }
        SpUtils.putString("account_coin", "" + payload.getData().getGold());
        SpUtils.putString("account_diamond", "" + payload.getData().getCoins());

        SpUtils.putString("account_free_time", "" + payload.getData().getFreeTimes());
        SpUtils.putString("account_hang_up_time", String.valueOf(payload.getData().getHandle_time()));
    }

    @Override
    public void onShareSuccess() {
        // 分享回调
        ToastUtils.show(this, "分享成功");
        listMode = "1";
        loadSignWeek(); // 重新加载签到周
        loadTaskList();
    }

    @Override
    public void onFailure(String errorMsg) {
        // 关闭所有弹窗
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        ToastUtils.show(this, errorMsg);
    }

    @Override
    public void initView() {

    }

    // 加载用户账户
    public final void loadUserAccount() {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        mPresenter.getUserAccount(params.buildBody());
    }

    // 领取任务奖励
    public final void receiveTaskAward(String taskKey) {
        // Sends the task key as task_key; the result comes back through the presenter.
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("task_key", taskKey);
        mPresenter.receiveTaskAward(params.buildBody());
    }

    // 完成任务
    public final void completeTask(String taskKey) {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        // Same task_key body as receiveTaskAward but sent to the completion request.
        params.putParam("task_key", taskKey);
        mPresenter.completeTask(params.buildBody());
    }

    // 加载任务列表
    public final void loadTaskList() {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        // listMode picks which step of the two-step load this request is.
        params.putParam("type", listMode);
        mPresenter.getTaskList(params.buildBody());
    }

    // 加载分享密钥
    public final void loadShareKey() {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        mPresenter.getShareKey(params.buildBody());
    }

    // 加载广告状态
    public final void loadAdStatus() {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        // The ad status is always requested with type "1".
        params.putParam("type", "1");
        mPresenter.getAdStatus(params.buildBody());
    }

    /**
     * Total time and interval are both 1000 ms, so onFinish fires about once a second and restarts
     * the timer, making a loop that stops once the stored deadline has passed.
     */
    public CountDownTimer countdownTimer = new CountDownTimer(1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // While a deadline is pending every chest gets the same countdown text and the row is
            // redrawn.
            if (isTimerOpen()) {
                // 更新计时器
                if (adTasks != null && adTasks.size() > 0) {
                    String text = getCountdownText();
                    for (int i = 0; i < adTasks.size(); i++) {
                        adTasks.get(i).setDaojishiTime(text);
                    }
                }
                treasureChestAdapter.notifyDataSetChanged();
                countdownTimer.start(); // 重新开始计时
            }
        }
    };

    /**
     * True only while the stored deadline is at or after the current time; an empty or "0" value
     * means no countdown.
     */
    public final Boolean isTimerOpen() {
        String time = SpUtils.getString("task_complete_time", "");
        if (time == null || time.equals("") || time.equals("0")) {
            return false;
        } else {
            new StringBuilder().append("isOpenTimer=" + time + "----" + System.currentTimeMillis());
            if (Long.valueOf(time) >= System.currentTimeMillis()) {
                return true;
            }
            return false;
        }
    }

    /**
     * Returns the seconds left before the stored deadline; e.g. 45 s left gives "45", 90 s gives
     * "1:30"; an empty or passed deadline is reset to "0" and returns "0".
     */
    public String getCountdownText() {
        String time = SpUtils.getString("task_complete_time", "");
        if (time == null || time.equals("") || time.equals("0")) {
            SpUtils.putString("task_complete_time", "0");
            return "0";
        } else {
            if (System.currentTimeMillis() >= Long.valueOf(time)) {
                // 时间清空
                SpUtils.putString("task_complete_time", "0");
                return "0";
            } else {
                // 获取剩余秒数
                long ss = (Long.valueOf(time) - System.currentTimeMillis()) / 1000;
                if (ss < 60) {
                    return ss + "";
                } else {
                    return "1:" + (ss - 60);
                }
            }
        }
    }

    // 显示分享弹出框
    public final void showShareDialog() {
        // No share key means no share link can be built, so the dialog is not shown.
        if (shareKey.equals("")) {
            return;
        }
        String title = "";
        String body = "";
        // The title puts the stored nickname in brackets before the share text.
        String nickName = SpUtils.getString("nick_name", "");
        if (nickName != null) {
            title = "【" + nickName + "】" + getString(R.string.txt_share_key_time);
        } else {
            title = "【" + nickName + "】" + getString(R.string.txt_share_key_time);
        }
        body = "【示例乐园】" + getString(R.string.txt_share_welcome);
        new ActionSheetDialog(TaskCenterActivity.this, new ActionSheetDialog.ActionSheetListener() {
            @Override
            public void onPrimary(String title, String body) {
                //分享给qq好友
                if (!QqShareHelper.isQqInstalled(TaskCenterActivity.this)) {
                    ToastUtils.show(TaskCenterActivity.this, "您还未安装QQ");
                    return;
                }
                // The flag is set before sharing so that onResume on return fetches a new key and
                // reports the share.
                sharing = true;
                // 执行分享
                QqShareHelper.initTencent(TaskCenterActivity.this);
                QqShareHelper.shareWebPage(ThemeColors.shareBaseUrl + "?share_key=" + shareKey, title, body, logoUrl, true);
                new StringBuilder().append("分享URL=" + ThemeColors.shareBaseUrl + "?share_key=" + shareKey);
            }

            @Override
            public void onTertiary(String title, String body) {
                // 分享好友
                if (!WxApiManager.isWxAvailable()) {
                    ToastUtils.show(TaskCenterActivity.this, "您还未安装微信");
                    return;
                }

                // WeChat sharing runs on a new thread; the helper methods below set sharing and
                // print any IOException.
                new Thread(() -> {
                    shareTimeline(title, body);
                }).start();

            }

            @Override
            public void onSecondary(String title, String body) {
                //分享给qq空间
                if (!QqShareHelper.isQqInstalled(TaskCenterActivity.this)) {
                    ToastUtils.show(TaskCenterActivity.this, "您还未安装QQ");
                    return;
                }
                sharing = true;
                // The QQ zone share passes false as the last argument, where the QQ friend share
                // passes true.
                QqShareHelper.shareWebPage(ThemeColors.shareBaseUrl + "?share_key=" + shareKey, title, body, logoUrl, false);
                QqShareHelper.initTencent(TaskCenterActivity.this);
                QqShareHelper.shareWebPage(ThemeColors.shareBaseUrl + "?share_key=" + shareKey, title, body, logoUrl, false);
            }

            @Override
            public void onQuaternary(String title, String body) {
                // 朋友圈
                if (!WxApiManager.isWxAvailable()) {
                    ToastUtils.show(TaskCenterActivity.this, "您还未安装微信");
                    return;
                }
                new Thread(() -> {
                    shareSession(title, body);
                }).start();
            }

            @Override
            public void onReset() {
                // Copying the link also counts as a share, so the next onResume reports it.
                sharing = true;
                AppHelper.copyToClipboard(ThemeColors.shareBaseUrl + "?share_key=" + shareKey, TaskCenterActivity.this);
                ToastUtils.show(TaskCenterActivity.this, "复制成功");
            }

            private void shareSession(String title, String body) {
                try {
                    sharing = true;
                    //分享朋友圈
                    WxApiManager.shareWebpage(ThemeColors.shareBaseUrl + "?share_key=" + shareKey, title, body, logoUrl, true);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            private void shareTimeline(String title, String body) {
                try {
                    sharing = true;
                    //分享朋友
                    WxApiManager.shareWebpage(ThemeColors.shareBaseUrl + "?share_key=" + shareKey, title, body, logoUrl, false);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }, title, body);
    }

    // 显示弹框
    public final void showTipDialog(String content) {
        new TipDialog(this, content);
    }

    // 拆分数据
    public final void splitTasks(List<TaskCenterListResponse.DataDTO> listData) {
        new StringBuilder().append("总数据几条" + listData.size());
        for (int i = 0; i < listData.size(); i++) {
            if (listData.get(i).getTaskKey().contains("ads")) {
                adTasks.add(listData.get(i));
            } else {
                otherTasks.add(listData.get(i));
            }
        }
        // Only the second-step call sets the countdown text and hands both lists to the adapters.
        if (listMode.equals("2")) {
            if (adTasks != null && adTasks.size() > 0) {
                String text = getCountdownText();
                for (int i = 0; i < adTasks.size(); i++) {
                    adTasks.get(i).setDaojishiTime(text);
                }
            }
            treasureChestAdapter.setNewData(adTasks);
            taskListAdapter.setNewData(otherTasks);
        }
    }
}
