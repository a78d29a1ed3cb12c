/*
 * Shows the membership purchase page: the user's avatar and nickname, a three-column grid of
 * membership cards, and each card's privileges laid out two per row. Loading is chained: onCreate
 * requests the card list, onCardListLoaded requests pay types, onPayTypesLoaded requests the user
 * account, and onUserAccountLoaded hides the progress dialog. The buy button only opens
 * MemberCardPayDialog once that account has arrived and the identity, minor-spending and
 * existing-membership checks pass. The chosen pay type routes to one of four presenter calls, and
 * results return through the contract callbacks, the payHandler, or the ValueHolder events
 * received over EventBus.
 */
package com.briteto.gamestore.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import utils.SpUtils;
import utils.ToastUtils;

import com.alipay.sdk.app.PayTask;
import com.android.common.base.BaseActivity;
import com.android.common.uikit.MenberWelfareFragmentHolderActivity;
import com.briteto.gamestore.R;
import com.briteto.gamestore.adapter.MenberCardListAdapter;
import com.briteto.gamestore.adapter.MenberPrivilege12DoubleAdapter;
import com.briteto.gamestore.api.ContentType;
import com.briteto.gamestore.bean.CouponListRep;
import com.briteto.gamestore.bean.MenberCardByXianJinAliPayResponse;
import com.briteto.gamestore.bean.MenberCardByXianJinResponse;
import com.briteto.gamestore.bean.MenberCardListDoubleBean;
import com.briteto.gamestore.bean.MenberCardListResponse;
import com.briteto.gamestore.bean.PayTypeV3InnerBean;
import com.briteto.gamestore.bean.PayTypeV3Rep;
import com.briteto.gamestore.bean.UserAccountResponse;
import com.briteto.gamestore.ui.contract.MenberOpenContract;
import com.briteto.gamestore.ui.fragment.member.MemberWelfareMainFragment;
import com.briteto.gamestore.ui.model.MenberOpenModel;
import com.briteto.gamestore.ui.presenter.MenberOpenPresenter;
import com.briteto.gamestore.weight.LoadProgressDialog;
import com.briteto.gamestore.wxapi.WxApiManager;

import app.api.RequestParams;
import app.common.AppHelper;
import app.common.ImageLoadUtils;
import app.common.PaymentHelper;
import app.common.TrackingHelper;
import app.dialog.CouponChooseDialog;
import app.dialog.MemberCardPayDialog;
import app.dialog.TwoButtonDialog2;
import event.EventMessage;
import app.model.ValueHolder;
import statusbar.StatusBarUtils;

import pay.AuthResult;
import pay.PayResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MenberOpenActivity extends BaseActivity<MenberOpenPresenter, MenberOpenModel> implements MenberOpenContract.View {

    /**
     * Values for Message.what, so payHandler can tell a payment result from an auth result.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.view_zw)
    public View view_zw;
    @BindView(R.id.mRy)
    public RecyclerView mRy;
    @BindView(R.id.tv_ljtk)
    public TextView tv_ljtk;
    @BindView(R.id.llyt_top)
    public LinearLayout llyt_top;
    @BindView(R.id.tv_title)
    public TextView tv_title;


    @BindView(R.id.iv_head)
    public ImageView iv_head;
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.nestedScrollView)
    public NestedScrollView nestedScrollView;
    @BindView(R.id.ry_menber_card_list)
    public RecyclerView ry_menber_card_list;

    @BindView(R.id.ll_state)
    public LinearLayout ll_state;
    @BindView(R.id.tv_state)
    public TextView tv_state;
    @BindView(R.id.tv_menber_agreement)
    public TextView tv_menber_agreement;
    @BindView(R.id.ll_ljtk)
    public LinearLayout ll_ljtk;

    /**
     * Both adapters are created in initPrivilegeList and initCardList during onCreate, before any
     * server response can reach the code that fills them.
     */
    public MenberPrivilege12DoubleAdapter privilegeAdapter;
    public MenberCardListAdapter cardListAdapter;

    /**
     * Latest card list response; onCardClick reads it to clear selection flags and to pick the
     * privilege list to show.
     */
    public MenberCardListResponse cardListResponse;

    /**
     * Stays null until onUserAccountLoaded runs; while it is null the buy button does nothing and
     * the identity and minor checks pass.
     */
    public UserAccountResponse userAccount = null;
    public LoadProgressDialog progressDialog;

    /**
     * Pay options from onPayTypesLoaded, passed to the payment dialog; their selection flags are
     * cleared on load and again when the dialog is dismissed.
     */
    public List<PayTypeV3InnerBean> payTypes = null;

    /**
     * Set at the end of onCreate; onStop reports nothing while it is still 0.
     */
    public long startTime = 0;
    /**
     * The card the next purchase uses: the first card after each list load, then whichever card
     * the user taps.
     */
    public MenberCardListResponse.DataBean.CardListBean selectedCard;

    public MemberCardPayDialog paymentDialog = null;
    public PopupWindow popupWindow;
    public Unbinder unbinder;


    @Override
    public void initView() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_menber_open;
    }

    /**
     * Convenience launcher; it adds no extras, since the page loads everything it needs from the
     * presenter.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MenberOpenActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Views must be bound before initUserInfo, initPrivilegeList and initCardList run, because
        // those methods configure the bound views.
        unbinder = ButterKnife.bind(this);
        StatusBarUtils.setStatusBarMode(this, true);
        // Registered so onEvent receives ValueHolder payment results; onDestroy unregisters to
        // match.
        EventBus.getDefault().register(this);

        // initUserInfo creates progressDialog, so it has to run before the show() call below or
        // that call would hit a null field.
        initUserInfo();
        initPrivilegeList(); //加载会员特权
        initCardList();
        progressDialog.show();
        // Starts the request chain; the progress dialog shown just above stays up until
        // onUserAccountLoaded or showError cancels it.
        requestCardList();

        // The status label comes from AppHelper's local flag, not from the server response.
        if (AppHelper.isFloatOpen())
            tv_state.setText("已开通");
        else
            tv_state.setText("未开通");

        // Runs after initUserInfo, so it overrides the black title color set there.
        llyt_top.setBackgroundColor(getResources().getColor(R.color.black));
        tv_title.setTextColor(getResources().getColor(R.color.white));

        startTime = System.currentTimeMillis();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the ButterKnife bindings and the EventBus registration made in onCreate.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so it can show toasts and finish the activity directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ValueHolder valueHolder) {
        // Only the string codes "0", "-1" and "-2" get a response; any other value is ignored.
        if (valueHolder.getValue().equals("0")) {
            ToastUtils.show(this, "购买成功");
            // Posts an EventMessage(true) before closing, so subscribers elsewhere can react to
            // the completed purchase.
            EventBus.getDefault().post(new EventMessage(true));
            finish();
        }else if(valueHolder.getValue().equals("-1")){
            ToastUtils.show(this, "购买失败");

        } else if (valueHolder.getValue().equals("-2")) {
            ToastUtils.show(this, "支付取消");
        }

    }

    @Override
    public void onStop() {
        super.onStop();

        // startTime is never reset, so each stop reports the whole time since onCreate, not the
        // time since the last resume.
        if (startTime != 0) {
            final long time = System.currentTimeMillis() - startTime;
            TrackingHelper.setPageDuration(getLocalClassName(), time);
        }
    }

    @OnClick({R.id.ll_ljtk, R.id.iv_back, R.id.ll_state, R.id.tv_menber_agreement})
    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.iv_back:
                finish();
                break;

            // The checks run in a fixed order and the first one that fails stops the purchase:
            // identity verification, the minor spending limit, an already active membership, then
            // a missing account response.
            case R.id.ll_ljtk:
                if (checkIdentify()) {
                    return;
                }
                if (checkMinorLimit()) {
                    return;
                }
                if (AppHelper.isFloatOpen()) {
                    ToastUtils.show(this, "您已经是会员了，无需再次开通");
                    return;
                }
                // Checked after the other guards because checkIdentify and checkMinorLimit both
                // return false when the account is still null; this return is what actually blocks
                // the purchase then.
                if (userAccount == null) {
                    return;
                }

                // The dialog gets the pay types, the selected card, the account's coins and the
                // card's own coupon list, so those values are read at the moment of the click.
                paymentDialog = new MemberCardPayDialog(
                        this,
                        new MemberCardPayDialog.PayListener() {
                            @Override
                            public void onCouponChange(List<CouponListRep> couponList, PayTypeV3InnerBean data) {
                                showCouponDialog(couponList, String.valueOf(data.getPay_type()));
                            }

                            @Override
                            public void onPay(PayTypeV3InnerBean item, String couponid) {
                                new StringBuilder().append("当前选择优惠券ID=").append(couponid);

                                // Pay type 5 goes to submitMemberOpen with only card, count,
                                // coupon and pay_key, and no pay_type or method fields.
                                if (item.getPay_type() == 5) {
                                    RequestParams params = new RequestParams(ContentType.FORM_DATA);
                                    params.putParam("card_id", "" + selectedCard.getId());
                                    params.putParam("num", "1");
                                    params.putParam("coupon_id", couponid);
                                    params.putParam("pay_key", item.getPay_key());
                                    presenter.submitMemberOpen(params.buildBody());

                                } else {
                                    RequestParams params = new RequestParams(ContentType.FORM_DATA);
                                    params.putParam("card_id", "" + selectedCard.getId());
                                    params.putParam("num", "1");
                                    params.putParam("pay_type", "" + item.getPay_type());
                                    params.putParam("method", "app");
                                    params.putParam("coupon_id", couponid);
                                    params.putParam("pay_key", item.getPay_key());
                                    // Other pay types share one parameter set and are told apart
                                    // only by number: 1 calls loadCashCardStatus, 2 calls
                                    // createAliPayMemberCard, and 4 calls createCashMemberCard
                                    // with the progress dialog shown; any other number sends
                                    // nothing.
                                    if (item.getPay_type() == 1) {
                                        presenter.loadCashCardStatus(params.buildBody());
                                    }
                                    else if (item.getPay_type() == 2) {
                                        presenter.createAliPayMemberCard(params.buildBody());
                                    }
                                    else if (item.getPay_type() == 4) {
                                        if (progressDialog != null) {
                                            progressDialog.show();
                                        }
                                        presenter.createCashMemberCard(params.buildBody());
                                    }
                                }
                            }



                            @Override
                            public void onDismiss() {
                                // Clears the pay option selection and reloads the card list, which
                                // triggers the whole load chain again: cards, then pay types, then
                                // account.
                                if (payTypes != null && payTypes.size() > 0) {
                                    for (PayTypeV3InnerBean item : payTypes) {
                                        item.setSel(false);
                                    }
                                }
                                requestCardList();
                            }

                            @Override
                            public void onCancel() {
                                // Builds a PaymentHelper with an empty callback and asks it for
                                // its goods list; nothing on this page uses what it returns.
                                PaymentHelper paymentHelper = new PaymentHelper(MenberOpenActivity.this, new PaymentHelper.PaymentCallback() {
                                });
                                paymentHelper.requestGoodsList();
                            }
                        },
                        payTypes,
                        selectedCard,
                        userAccount.getData().getCoins(),
                        selectedCard.getCoupon_list()

                );
                break;

            case R.id.ll_state:
                MenberWelfareFragmentHolderActivity.Companion.start(this, MemberWelfareMainFragment.class);
                break;

            case R.id.tv_menber_agreement:
                WebviewBaseActivity.startWithType(this, "5");
                break;
        }
    }



    /**
     * Assumes at least one card, because the first card is read before any size check; that card
     * becomes the selection and its price sets the button text.
     */
    @Override
    public void onCardListLoaded(MenberCardListResponse response) {
        this.cardListResponse = response;
        //设置默认选中第一项
        selectedCard = response.getData().getCard_list().get(0);
        // Prices are divided by 10 for display, so a price of 300 gives formatFloat(30.0) between
        // the unit and the unit text.
        tv_ljtk.setText("立即以" + selectedCard.getUnit() +
                AppHelper.formatFloat(selectedCard.getPrice().floatValue() / 10.0f) + selectedCard.getUnit_text() + "开通");
        // Marks only index 0 as selected so the grid's highlight matches selectedCard.
        for (int i = 0; i < response.getData().getCard_list().size(); i++) {
            if (i == 0) {
               response.getData().getCard_list().get(i).setSel(true);
            }else {
                response.getData().getCard_list().get(i).setSel(false);
            }
        }
        // The adapter receives the same list instance, so later setSel calls in onCardClick change
        // what it draws after notifyDataSetChanged.
        cardListAdapter.setNewData(cardListResponse.getData().getCard_list());

        //初始化特权列表
        if (cardListResponse.getData().getCard_list().size() > 0) {
            privilegeAdapter.onPositionChanged(
                    buildPrivilegeGroups(cardListResponse.getData().getCard_list().get(0).getAuth_list()).size());
            privilegeAdapter.setNewData(buildPrivilegeGroups(cardListResponse.getData().getCard_list().get(0).getAuth_list()));
        }

        // Next step in the load chain; pay types are requested only after the card list arrives.
        requestPayTypes();
    }

    public final void requestCardList() {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        presenter.loadMemberCardList(params.buildBody());
    }

    public final void requestPayTypes() {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        presenter.loadPayTypes(params.buildBody());

    }

    public final void initPrivilegeList() {
        mRy.setLayoutManager(new LinearLayoutManager(activity));
        // Clicking a privilege first scrolls the NestedScrollView to the bottom and then shows the
        // popup bubble.
        privilegeAdapter = new MenberPrivilege12DoubleAdapter(R.layout.item_menber_privilege_double,
                new ArrayList<>(), new MenberPrivilege12DoubleAdapter.OnDoublePrivilegeClickListener() {
            @Override
            public void onDoublePrivilegeClick(MenberCardListResponse.DataBean.CardListBean.AuthListBean item, View targetView, Boolean sel, Boolean isCenter) {
                // Posted to the message queue so the scroll happens after the current layout pass.
                nestedScrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        nestedScrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
                    }
                });
                //点击显示气泡
                showPrivilegePopup(item, targetView, sel, isCenter);
            }
        }, 0);
        mRy.setAdapter(privilegeAdapter);
    }

    public final void initUserInfo() {
        // The progress dialog is created here, so any code that shows or cancels it depends on
        // this method having run first.
        progressDialog = new LoadProgressDialog(this, "请稍等");
        tv_title.setText(getString(R.string.Member));
        tv_title.setTextColor(getResources().getColor(R.color.black));


        // Values come from SharedPreferences through SpUtils with an empty-string default.
        String headImg = SpUtils.getString("headimgurl", "");
        if (headImg != null) {
            ImageLoadUtils.loadImage(this, iv_head, headImg);
        }
        String nickName = SpUtils.getString("nick_name", "");
        if (nickName != null) {
            tv_name.setText(nickName + "");
        }
    }

    /**
     * Returns true, and shows the verification dialog, only when the account says verification is
     * required (need_identify == 1) and the user has not yet been verified.
     */
    public final Boolean checkIdentify() {
        //未实名认证
        if (userAccount != null) {
            if (userAccount.getData().getNeed_identify() == 1) {
                if (!userAccount.getData().getIdentify()) {
                    showRealNameDialog();
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }

    }

    //检测未成年 购买限额
    public final Boolean checkMinorLimit() {
        // A real_age of 0 counts as not a minor. A minor is blocked when the price divided by 10
        // is over 50: price 600 gives 60 and is refused, while price 500 gives 50 and is allowed.
        if (userAccount != null) {
            if (userAccount.getData().getReal_age() < 18 &&
                    userAccount.getData().getReal_age() != 0) {
                if (selectedCard != null && selectedCard.getPrice() / 10.0f > 50) {
                    ToastUtils.show(this, "您是未成年，单笔支付金额不能超过50元哦~");
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }

    }

    /**
     * Packs privileges two per row by moving i forward inside the inner loop. For [a, b, c]: first
     * a is added and i becomes 1, then b; the outer i++ makes i 2, c is added, i becomes 3 and the
     * inner loop stops, giving [[a, b], [c]]. An empty list gives no rows.
     */
    public final List<MenberCardListDoubleBean> buildPrivilegeGroups(List<MenberCardListResponse.DataBean.CardListBean.AuthListBean> auth_list) {
        List<MenberCardListDoubleBean> items = new ArrayList<>();
        for (int i = 0; i < auth_list.size(); i++) {
            List<MenberCardListResponse.DataBean.CardListBean.AuthListBean> list = new ArrayList<>();
            for (int j = 0; j < 2; j++) {
                list.add(auth_list.get(i));
                if (j == 0) {
                    i++;
                    if (i >= auth_list.size()) {
                        break;
                    }
                }
            }
            MenberCardListDoubleBean.DataDTO model = new MenberCardListDoubleBean.DataDTO();
            model.setAuth_list(list);

            MenberCardListDoubleBean modelitem = new MenberCardListDoubleBean();
            modelitem.setData(model);
            items.add(modelitem);
        }
        return items;
    }


    /**
     * Cancels the progress dialog, so a failure at any step of the load chain leaves the page
     * usable; userAccount then stays null and the buy button does nothing.
     */
    @Override
    public void showError(String errorMsg) {
        ToastUtils.show(this, errorMsg);
        if (progressDialog != null) {
            progressDialog.cancel();
        }
    }

    /**
     * Last step of the load chain; storing the account here is what lets the buy button open the
     * payment dialog.
     */
    @Override
    public void onUserAccountLoaded(UserAccountResponse data) {
        if (progressDialog != null) {
            progressDialog.cancel();
        }
        userAccount = data;
    }

    public final void initCardList() {
        // A three-column grid of cards; tapping one replaces the selection, the privilege rows and
        // the button text.
        ry_menber_card_list.setLayoutManager(new GridLayoutManager(activity, 3));
        cardListAdapter = new MenberCardListAdapter(R.layout.item_menber_card_list, new ArrayList<>(), new MenberCardListAdapter.OnCardClickListener() {
            @Override
            public void onCardClick(MenberCardListResponse.DataBean.CardListBean item) {
                selectedCard = item;

                // Clears every card's flag before setting the tapped one, so only one card is
                // highlighted.
                for (int i = 0; i < cardListResponse.getData().getCard_list().size(); i++) {
                    cardListResponse.getData().getCard_list().get(i).setSel(false);
                }
                item.setSel(true);
                cardListAdapter.notifyDataSetChanged();


                // The privilege list is picked by the card's name, not taken from the tapped card:
                // names with 月卡, 季卡 or 年卡 show the auth list at index 0, 1 or 2, each guarded by a
                // size check. A name matching none of them leaves the previous rows in place.
                if (item.getName().contains("月卡")) {
                    if (cardListResponse.getData().getCard_list().size() > 0) {
                        privilegeAdapter.onPositionChanged(
                                buildPrivilegeGroups(cardListResponse.getData().getCard_list().get(0).getAuth_list()).size());
                        privilegeAdapter.setNewData(buildPrivilegeGroups(cardListResponse.getData().getCard_list().get(0).getAuth_list()));
                    }
                } else if (item.getName().contains("季卡")) {
                    if (cardListResponse.getData().getCard_list().size() > 1) {
                        privilegeAdapter.onPositionChanged(
                                buildPrivilegeGroups(cardListResponse.getData().getCard_list().get(0).getAuth_list()).size());
                        privilegeAdapter.setNewData(buildPrivilegeGroups(cardListResponse.getData().getCard_list().get(1).getAuth_list()));
                    }
                } else if (item.getName().contains("年卡")) {
                    if (cardListResponse.getData().getCard_list().size() > 2) {
                        privilegeAdapter.onPositionChanged(
                                buildPrivilegeGroups(cardListResponse.getData().getCard_list().get(0).getAuth_list()).size());
                        privilegeAdapter.setNewData(buildPrivilegeGroups(cardListResponse.getData().getCard_list().get(2).getAuth_list()));
                    }
                }

                // Same divide-by-10 display as onCardListLoaded, so a price of 1200 shows 120
                // between unit and unit text.
                tv_ljtk.setText("立即以" + item.getUnit() +
                        AppHelper.formatFloat(item.getPrice().floatValue() / 10) + item.getUnit_text() + "开通");

            }
        });
        ry_menber_card_list.setAdapter(cardListAdapter);

    }

    @Override
    public void onPayTypesLoaded(PayTypeV3Rep rep) {
        // Keeps the member_card_list from the response and clears every selection flag, so the
        // dialog opens with no pay method chosen.
        payTypes = rep.getData().getMember_card_list();
        for (int i = 0; i < payTypes.size(); i++) {
            payTypes.get(i).setSel(false);
        }
        // Requests the account only after pay types arrive, which keeps the load chain in order.
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        presenter.loadUserAccountForMember(params.buildBody());
    }


    /**
     * Creates a new PopupWindow on each click. The background image is chosen by sel, and margins
     * in pixels by isCenter, which adds space at the bottom in center mode and at the top
     * otherwise.
     */
    public final void showPrivilegePopup(MenberCardListResponse.DataBean.CardListBean.AuthListBean item, View targetView, Boolean sel, Boolean isCenter) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_menber_privilege, null);
        LinearLayout lls = contentView.findViewById(R.id.llsdetail);
        popupWindow = new PopupWindow(contentView);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        //设置layout在PopupWindow中显示的位置
        if (isCenter) {
            lp.setMargins(15, 5, 15, 25);
            lls.setLayoutParams(lp);
            if (sel) {
                contentView.findViewById(R.id.llsdetail).setBackground(activity.getResources().getDrawable(R.mipmap.pop_bg_menber_card_left_down));
            } else {
                contentView.findViewById(R.id.llsdetail).setBackground(activity.getResources().getDrawable(R.mipmap.pop_bg_menber_card_right_down));
            }
        } else {
            lp.setMargins(15, 25, 15, 15);
            lls.setLayoutParams(lp);
            if (sel) {
                contentView.findViewById(R.id.llsdetail).setBackground(activity.getResources().getDrawable(R.mipmap.pop_bg_menber_card_left));
            } else {
                contentView.findViewById(R.id.llsdetail).setBackground(activity.getResources().getDrawable(R.mipmap.pop_bg_menber_card_right));
            }
        }

        TextView tv_popup_title = contentView.findViewById(R.id.tv_popup_title);
        TextView tv_popup_content0 = contentView.findViewById(R.id.tv_popup_content0);

        tv_popup_title.setText(item.getTitle());
        tv_popup_content0.setText(item.getContent());

        // 设置PopupWindow的宽度和高度
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置PopupWindow可以获取焦点和点击事件
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        // 显示PopupWindow
        if (isCenter) {
            // The content view is measured with UNSPECIFIED specs so its natural size is known
            // before it is shown. The popup is then centered on the target and placed directly
            // above it: a target at x=100 with width 200 and a popup width of 300 gives x = 100 +
            // 100 - 150 = 50, and y is the target's top minus the popup height.
            View view = popupWindow.getContentView();
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int popupWidth = view.getMeasuredWidth();
            int popupHeight = view.getMeasuredHeight();

            int[] location = new int[2];
            targetView.getLocationOnScreen(location);
            int x = location[0] + targetView.getWidth() / 2 - popupWidth / 2;
            int y = location[1] - popupHeight;

            popupWindow.showAtLocation(targetView, Gravity.NO_GRAVITY, x, y);
        } else {
            // Anything other than center mode is anchored just below the target view.
            popupWindow.showAsDropDown(targetView);
        }

    }

    /**
     * The pay type arrives as a string built from the selected pay option's number.
     */
    public final void showCouponDialog(List<CouponListRep> couponList, String pay_type) {
        CouponChooseDialog dialog = new CouponChooseDialog(
                this,
                couponList,
                new CouponChooseDialog.CouponSelectListener() {
                    @Override
                    public void onSelected(List<CouponListRep> selectedList) {
                        // Coupons chosen in the picker are pushed back only if the payment dialog
                        // still exists and is showing; otherwise the selection is dropped.
                        if (paymentDialog != null && paymentDialog.isDialogShowing()) {
                            paymentDialog.refreshCoupons(selectedList);
                        }
                    }
                },
                pay_type,
                true
        );
    }

    /**
     * Confirming opens the real-name verification screen; cancelling does nothing, and the
     * purchase stays blocked until verification succeeds.
     */
    public final void showRealNameDialog() {
        TwoButtonDialog2 dialog = new TwoButtonDialog2(
                this,
                new TwoButtonDialog2.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // 处理实名认证逻辑
                        RealNameAuthenticationActivity.start(MenberOpenActivity.this, false, "", "");
                    }

                    @Override
                    public void onCancel() {
                    }
                }
        );
    }

    /**
     * Runs on the worker thread started by onAliPayOrder, because PayTask.payV2 blocks until the
     * Alipay flow ends. The result map is handed to payHandler so the toast is shown on the main
     * thread.
     */
    private void runAliPay(MenberCardByXianJinAliPayResponse aliPayOrder) {
        // 构造PayTask 对象
        PayTask alipay = new PayTask(this);
        // 调用支付接口，获取支付结果
        Map<String, String> result = alipay.payV2(aliPayOrder.getData(), true);
        result.toString();
        Message msg = new Message();
        msg.what = SDK_PAY_FLAG;
        msg.obj = result;
        payHandler.sendMessage(msg);
    }

    /**
     * Created with the no-argument Handler constructor while the activity is being constructed, so
     * it is bound to the main thread's looper and its messages run there.
     */
    @SuppressLint("HandlerLeak")
    public Handler payHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked") PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    new StringBuilder().append("支付宝回调=").append(resultStatus);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.show(MenberOpenActivity.this, "支付宝支付成功");
                    } else {
                        ToastUtils.show(MenberOpenActivity.this, "支付宝支付失败");
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    String resultInfo = authResult.getResultCode();
                    // The auth branch needs both values to match, a status of "9000" and a result
                    // code of "200", before it reports success.
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(resultInfo, "200")) {
                        ToastUtils.show(MenberOpenActivity.this, "支付宝支付成功auth");
                    } else {
                        ToastUtils.show(MenberOpenActivity.this, "支付宝支付失败auth");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Starts a plain new thread for each order, so the blocking payV2 call never runs on the UI
     * thread.
     */
    @Override
    public void onAliPayOrder(MenberCardByXianJinAliPayResponse aliPayOrder) {
        Runnable payRunnable = () -> runAliPay(aliPayOrder);

        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    /**
     * Cancels the progress dialog shown for pay type 4, then opens the response's code_url in the
     * in-app web view.
     */
    @Override
    public void showPaypalUrl(MenberCardByXianJinResponse response) {

        if (progressDialog != null) {
            progressDialog.cancel();
        }
        new StringBuilder().append("拿到paypal=").append(response.getData().getCode_url());
        WebviewBaseActivity.startWithUrl(this, "paypal", response.getData().getCode_url());
    }

    @Override
    public void onWechatPayOrder(MenberCardByXianJinResponse response) {
        // Passes the order fields from the response straight to WxApiManager.pay. The outcome is
        // reported later through the ValueHolder event handled in onEvent, not through this
        // callback.
        WxApiManager.pay(
                this,
                response.getData().getAppid(),
                response.getData().getPartnerid(),
                response.getData().getPrepayid(),
                response.getData().getPackageX(),
                response.getData().getNoncestr(),
                response.getData().getTimestamp(),
                response.getData().getSign()
        );
    }

    /**
     * Used for the purchase path that completes without an external payment app; unlike onEvent,
     * it posts no EventMessage before closing.
     */
    @Override
    public void onBuySuccess() {
        ToastUtils.show(MenberOpenActivity.this, "购买成功");
        finish();
    }


}
