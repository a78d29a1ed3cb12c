/*
 * Routes a JumpPageBean to a destination. jump_type chooses between opening an in-app page named
 * by jump_page, opening a URL in the web view, or claiming a coupon through the API; unknown types
 * and page names do nothing. Most pages are started directly, while member_game and rank are
 * reached by posting a TabEvent to whichever screen listens for it.
 */
package app.common;

import android.app.Activity;

import com.android.common.base.BaseApplication;
import com.android.common.uikit.MenberWelfareFragmentHolderActivity;
import com.briteto.gamestore.api.ContentType;
import com.briteto.gamestore.api.RetrofitClient;
import com.briteto.gamestore.bean.GetCouponRep;
import com.briteto.gamestore.bean.JumpPageBean;
import com.briteto.gamestore.ui.activity.GameDetailActivity;
import com.briteto.gamestore.ui.activity.IndexGameMoreDetailListActivity;
import com.briteto.gamestore.ui.activity.MainActivity;
import com.briteto.gamestore.ui.activity.MenberOpenActivity;
import com.briteto.gamestore.ui.activity.MsgCenterActivity;
import com.briteto.gamestore.ui.activity.PropMallActivity;
import com.briteto.gamestore.ui.activity.RechargeCenterActivity;
import com.briteto.gamestore.ui.activity.WebviewBaseActivity;
import com.briteto.gamestore.ui.fragment.member.MemberWelfareMainFragment;

import com.briteto.gamestore.api.ApiService;
import app.api.RequestParams;
import app.model.TabEvent;
import callback.ApiCallback;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import stack.ActivityStack;
import utils.ToastUtils;

public class JumpPageHelper {
    /**
     * Empty marker type that callers pass in; jumpTo never calls it.
     */
    public interface JumpCallback {


    }

    public static void jumpTo(Activity activity, JumpPageBean bean, JumpCallback callback) {
        if (bean.getJump_type().equals("jump_page")) {

            switch (bean.getJump_page()) {
                case "index":
                    // Finishing every activity before launching MainActivity leaves the home
                    // screen alone on the stack.
                    ActivityStack.getInstance().finishAllActivity();
                    MainActivity.launch(activity);
                    break;
                case "member_game":
                    // Tabs 1 and 2 are selected by posting a TabEvent; no activity is started
                    // here.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new TabEvent(1));
                    break;
                case "rank":
                    org.greenrobot.eventbus.EventBus.getDefault().post(new TabEvent(2));
                    break;
                case "benefits":
                    MenberWelfareFragmentHolderActivity.Companion.start(activity, MemberWelfareMainFragment.class);
                    break;
                case "props_mall":
                    PropMallActivity.start(activity);
                    break;
                case "recharge_center":
                    RechargeCenterActivity.startActivity(activity);
                    break;
                case "member_center":
                    // A logged-out user is sent to login and the jump stops.
                    if(!AppHelper.checkLogin(activity, true))return;
                    MenberOpenActivity.start(activity);
                    break;
                case "game_theme":
                    // jump_id carries the theme or game id for these two pages.
                    IndexGameMoreDetailListActivity.start(activity, bean.getJump_id());
                    break;
                case "game_detail":
                    GameDetailActivity.launchGameDetail(activity, bean.getJump_id());
                    break;
                case "notice":
                    MsgCenterActivity.launch(activity);
                    break;
            }
        } else if (bean.getJump_type().equals("jump_url")) {
            // When the top activity's class name contains WebviewBaseActivity, the passed activity
            // is finished before the new web page opens, so web pages do not pile up.
            if(ActivityStack.getInstance().currentActivity().getLocalClassName().contains("WebviewBaseActivity")){
                activity.finish();
            }
            WebviewBaseActivity.startWithTitle(activity, "load_url", bean.getUrl(), bean.getTitle());
        }else if (bean.getJump_type().equals("get_coupon")) {
            // For coupons, jump_id is the coupon id.
            getCoupon(bean.getJump_id());
        }
    }
    /**
     * Claims a coupon by id and reports the result in a toast: status 200 shows the success text,
     * and other statuses and errors show the message received.
     */
    public static void getCoupon(String id) {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("coupon_id", id);
        RetrofitClient.INSTANCE.getRetrofit()
                .create(ApiService.class)
                .getCoupon(params.buildBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<GetCouponRep>(com.blankj.utilcode.util.Utils.getApp(), false) {
                    @Override
                    public void onError(String msg) {
                        ToastUtils.show(BaseApplication.getAppContext(), msg);
                    }
                    @Override
                    public void onSuccess(GetCouponRep rep) {
                        if (rep.getStatus() == 200) {
                            ToastUtils.show(com.blankj.utilcode.util.Utils.getApp(), "领取成功");
                        } else {
                            ToastUtils.show(com.blankj.utilcode.util.Utils.getApp(), rep.getMsg());
                        }
                    }
                });

    }
}
