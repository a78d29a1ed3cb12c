/*
 * Shows one prop-mall item by card id and buys a chosen quantity with a chosen payment method.
 * onCreate reads the card id and asks the presenter for the item detail and the payment methods,
 * plus the account when a user token exists. The presenter answers through the View callbacks
 * below, which fill the screen, preselect the first method and keep the account for the real-name
 * check. The sure button checks identification and quantity, then sends one of four purchase
 * requests, picked by payType. Success reaches the same dialog from the Alipay handler,
 * onPurchaseComplete or a ValueHolder event.
 */
package com.briteto.gamestore.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.common.ImageLoadUtils;
import utils.ToastUtils;

import com.alipay.sdk.app.PayTask;
import com.android.common.base.BaseActivity;
import com.briteto.gamestore.R;
import com.briteto.gamestore.adapter.PayTypeV3Adapter;
import com.briteto.gamestore.api.ContentType;
import com.briteto.gamestore.bean.PayTypeV3InnerBean;
import com.briteto.gamestore.bean.PayTypeV3Rep;
import com.briteto.gamestore.bean.PropBuyAliPayResponse;
import com.briteto.gamestore.bean.PropBuyPayPalResponse;
import com.briteto.gamestore.bean.PropBuyWxPayResponse;
import com.briteto.gamestore.bean.PropMallGoodDetailResponse;
import com.briteto.gamestore.bean.UserAccountResponse;
import com.briteto.gamestore.ui.contract.PropMallDetailContract;
import com.briteto.gamestore.ui.model.PropMallDetailModel;
import com.briteto.gamestore.ui.presenter.PropMallDetailPresenter;
import com.briteto.gamestore.weight.LoadProgressDialog;
import com.briteto.gamestore.wxapi.WxApiManager;

import app.common.AppHelper;

import pay.AuthResult;
import pay.PayResult;

import app.dialog.ConfirmDialog;
import app.dialog.TwoButtonDialog2;

import app.api.RequestParams;

import app.model.ValueHolder;

import statusbar.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PropMallDetailActivity extends BaseActivity< PropMallDetailPresenter, PropMallDetailModel> implements PropMallDetailContract.View {

  @BindView(R.id.tv_title)
  public TextView tv_title;
  @BindView(R.id.iv_back)
  public ImageView iv_back;
  @BindView(R.id.iv)
  public ImageView iv;
  @BindView(R.id.tv_name)
  public TextView tv_name;
  @BindView(R.id.tv_price)
  public TextView tv_price;
  @BindView(R.id.ll_reduc)
  public LinearLayout ll_reduc;
  @BindView(R.id.ll_plus)
  public LinearLayout ll_plus;
  @BindView(R.id.edt_num)
  public EditText edt_num;
  @BindView(R.id.tv_desc)
  public TextView tv_desc;
  @BindView(R.id.mRy_pay)
  public RecyclerView mRy_pay;
  @BindView(R.id.ll_sure)
  public LinearLayout ll_sure;
  @BindView(R.id.view_zw)
  public View view_zw;
  /**
   * One progress dialog shared by every request here: the sure click and fetchUserAccount show it,
   * and the response callbacks close it.
   */
  public LoadProgressDialog loadingDialog;
  public Unbinder unbinder;
  /**
   * Filled from the "cardid" extra in initTitleAndInput and sent as card_id in the detail and
   * purchase requests.
   */
  public String cardId = "";
  public List<PayTypeV3InnerBean> payTypes;
  /**
   * String form of the selected method's pay_type, compared with "1", "2", "4" and "5" in
   * onViewClicked.
   */
  public String payType = ""; // 支付方式
  /**
   * Supplies pay_key to purchase requests; while it is null, the sure click re-fetches the pay
   * types instead of buying.
   */
  public PayTypeV3InnerBean selectedPayType = null;
  /**
   * Stays null without a user token or before the account response arrives; needsIdentify then
   * lets the purchase go ahead.
   */
  public UserAccountResponse userAccount;
  public PayTypeV3Adapter payTypeAdapter;

  /**
   * Carries Alipay results from the payWithAlipay worker thread back to the main thread, where
   * dialogs and toasts can run; msg.what picks the result type.
   */
  @SuppressLint("HandlerLeak")
  public Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case 1:
          @SuppressWarnings("unchecked")
          PayResult payResult = new PayResult((Map<String, String>) msg.obj);
          payResult.parseResult();

          String resultStatus = payResult.getResultStatus();
          // Only status "9000" opens the success dialog; any other status, null included, shows
          // only the failure toast.
          if (TextUtils.equals(resultStatus, "9000")) {
            showPaySuccessDialog();
            ToastUtils.show(PropMallDetailActivity.this, "支付宝支付成功");
          } else {
            ToastUtils.show(PropMallDetailActivity.this, "支付宝支付失败");
          }
          break;
        case 2:
          @SuppressWarnings("unchecked")
          AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
          String resultStatuss = authResult.getResultStatus();

          // The success toast needs both status "9000" and result code "200"; this branch opens no
          // dialog.
          if (TextUtils.equals(resultStatuss, "9000") && TextUtils.equals(authResult.getResultCode(),
              "200")) {

            ToastUtils.show(PropMallDetailActivity.this, "支付宝支付成功auth");
          } else {

            ToastUtils.show(PropMallDetailActivity.this, "支付宝支付失败auth");
          }
          break;
      }
    }
  };

  /**
   * The "cardid" key must match the one initTitleAndInput reads.
   */
  public static void start(Context mContext, String cardid) {
    Intent intent = new Intent(mContext, PropMallDetailActivity.class);
    intent.putExtra("cardid", cardid);
    mContext.startActivity(intent);
  }

  @Override
  public void onPurchaseComplete() {
    if (loadingDialog != null) {
      loadingDialog.cancel();
    }
    ToastUtils.show(this, getString(R.string.Purchase_success));
    showPaySuccessDialog();
  }

  @Override
  public void showError(String message) {
    if (loadingDialog != null) {
      loadingDialog.cancel();
    }
    ToastUtils.show(this, message);
  }

  @Override
  public void onUserAccountLoaded(UserAccountResponse response) {
    if (loadingDialog != null) {
      loadingDialog.dismiss();
    }
    this.userAccount = response;
  }

  @Override
  public void onPayTypesLoaded(PayTypeV3Rep payTypeRep) {
    // The first pay type is preselected, so a purchase can go ahead without tapping the list. On
    // an empty list, selectedPayType keeps its old value, and stays null on first load.
    // While the account is still loading, its dialog stays up until onUserAccountLoaded.
    if (loadingDialog != null && (userAccount != null || AppHelper.getUserToken() == null)) {
      loadingDialog.dismiss();
    }
    // Each non-empty load replaces the list and reselects its first entry, so a selection tapped
    // earlier is lost.
    payTypes = payTypeRep.getData().getCard_goods_list();
    for (int i = 0; i < payTypes.size(); i++) {
      if (i == 0) {
        payTypes.get(i).setSel(true);
        payType = String.valueOf(payTypes.get(i).getPay_type());
        selectedPayType = payTypes.get(i);
      } else {
        payTypes.get(i).setSel(false);
      }
    }
    payTypeAdapter.setNewData(payTypes);
  }

  @Override
  public void showGoodDetail(PropMallGoodDetailResponse response) {
    if (response.getData() != null) {
      ImageLoadUtils.load(iv, response.getData().getImgUrl());
      tv_name.setText("" + response.getData().getName());
      // The price is followed by the R.string.masonry suffix.
      tv_price.setText(
          response.getData().getPrice() + getString(R.string.masonry));
      tv_desc.setText("" + response.getData().getDesc());
    }
  }

  @Override
  public void onAlipayOrder(PropBuyAliPayResponse aliPayBean) {
    if (loadingDialog != null) {
      loadingDialog.cancel();
    }
    // payV2 blocks until the payment ends, so it runs on a new thread rather than the main thread.
    new Thread(
        () -> payWithAlipay(aliPayBean)).start();
  }

  private void payWithAlipay(PropBuyAliPayResponse aliPayBean) {
    PayTask alipay = new PayTask(PropMallDetailActivity.this);
    Map<String, String> result = alipay.payV2(aliPayBean.getData(), true);
    result.toString();
    Message msg = new Message();
    msg.what = 1;
    // what = 1 routes the map to the handler's first case, which casts msg.obj back to Map<String,
    // String>.
    msg.obj = result;
    handler.sendMessage(msg);

  }


  @Override
  public void onWxPayOrder(PropBuyWxPayResponse wxResponse) {
    if (loadingDialog != null) {
      loadingDialog.cancel();
    }
    WxApiManager.pay(PropMallDetailActivity.this, wxResponse.getData().getAppid(),
        wxResponse.getData().getPartnerid(), wxResponse.getData().getPrepayid(),
        wxResponse.getData().getPackageX(), wxResponse.getData().getNoncestr(),
        wxResponse.getData().getTimestamp(), wxResponse.getData().getSign());
  }

  @Override
  public void onPayPalOrder(PropBuyPayPalResponse payPalResponse) {
    if (loadingDialog != null) {
      loadingDialog.cancel();
    }
    WebviewBaseActivity.startWithUrl(this, "paypal",
        payPalResponse.getData().getCode_url());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binding comes first because every later step here touches the bound views.
    unbinder = ButterKnife.bind(this);
    StatusBarUtils.setStatusBarMode(this, true);
    EventBus.getDefault().register(this);
    loadingDialog = new LoadProgressDialog(PropMallDetailActivity.this, "请稍等");
    // Must run before the detail request below, because it is what fills cardId from the intent.
    initTitleAndInput();
    RequestParams requestParams = new RequestParams(ContentType.FORM_DATA);
    requestParams.putParam("card_id", cardId);
    presenter.getPropMallGoodDetail(requestParams.buildBody());
    fetchPayTypes();
    // Creates payTypeAdapter, which onPayTypesLoaded fills with the loaded list.
    initPayTypeList();
    fetchUserAccount();
  }

  @Override
  public void initView() {

  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_prop_mall_detail;
  }

  @OnClick({R.id.iv_back, R.id.ll_reduc, R.id.ll_plus, R.id.ll_sure})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.ll_reduc:
        // Stops at "0", so this button never makes the count negative; from the starting "1", one
        // tap gives "0", which the sure button rejects.
        if (edt_num.getText().toString().trim().equals("0")) {
          return;
        }
        edt_num.setText("" + (
            Integer.valueOf(edt_num.getText().toString().trim()) - 1));
        break;
      case R.id.ll_plus:
        // No bound here; the text watcher sets any value above 99 back to "99".
        edt_num.setText("" + (
            Integer.valueOf(edt_num.getText().toString().trim()) + 1));
        break;
      case R.id.ll_sure:
        // When the account needs identification, the real-name dialog opens and nothing is bought.
        if (needsIdentify()) {
          return;
        }
        if (edt_num.getText().toString().trim().equals("0")) {
          ToastUtils.show(PropMallDetailActivity.this, "购买数量至少为1");
          break;
        }
        // 开始请求网络
        loadingDialog.show();

        // 初始化支付方式
        if (selectedPayType == null) {
          // 重新请求支付类型
          fetchPayTypes();
          // With no method selected, the click only re-requests the list; onPayTypesLoaded then
          // preselects the first entry and the user must tap again.
          break;
        }

        // "5" goes to buyCoinCard with card_id, num and pay_key only, without the pay_type and
        // method fields the other requests carry.
        if (payType.equals("5")) {
          RequestParams requestParams = new RequestParams(ContentType.FORM_DATA);
          requestParams.putParam("card_id", cardId);
          requestParams.putParam("num", edt_num.getText().toString().trim());
          requestParams.putParam("pay_key", selectedPayType.getPay_key());
          presenter.buyCoinCard(requestParams.buildBody());
          break;
        }

        RequestParams requestParams = new RequestParams(ContentType.FORM_DATA);
        requestParams.putParam("card_id", cardId);
        requestParams.putParam("pay_type", payType);
        requestParams.putParam("method", "app");
        requestParams.putParam("num", "" + edt_num.getText().toString().trim());
        requestParams.putParam("pay_key", selectedPayType.getPay_key());

        // "1" goes to buyWxPay, "2" to buyAliPay and "4" to buyPayPal.
        if (payType.equals("1")) {
          presenter.buyWxPay(requestParams.buildBody());
        } else if (payType.equals("2")) {
          presenter.buyAliPay(requestParams.buildBody());
        } else if (payType.equals("4")) {
          presenter.buyPayPal(requestParams.buildBody());
        }
        break;
    }
  }

  public final void fetchUserAccount() {
    if (AppHelper.getUserToken() == null) {
      return;
    }
    if (loadingDialog != null) {
      loadingDialog.show();
    }
    RequestParams params = new RequestParams(ContentType.FORM_DATA);
    presenter.getUserAccount(params.buildBody());
  }

  public final void fetchPayTypes() {
    RequestParams requestParams = new RequestParams(ContentType.FORM_DATA);

    presenter.getPayTypeV3(requestParams.buildBody());
  }

  public final void initTitleAndInput() {
    tv_title.setText(getString(R.string.Product_details));
    tv_title.setText(getString(R.string.propDetails));
    tv_title.setTextColor(getResources().getColor(R.color.black));
    cardId =
        getIntent().getStringExtra("cardid");
    edt_num.setText("1");
    // TYPE_NULL gives the field no soft-keyboard input; the reduce and plus handlers set its text
    // directly.
    edt_num.setInputType(InputType.TYPE_NULL);
    edt_num.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Setting "99" fires this watcher again with 99, which stops there; for example, plus at
        // 99 writes "100", and the watcher rewrites it to "99" and shows a toast.
        if (Integer.valueOf(s.toString()) > 99) {
          ToastUtils.show(PropMallDetailActivity.this, "最大购买个数不能超过99");
          edt_num.setText("99");
          return;
        }
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
  }

  /**
   * True only when the account is loaded, need_identify is 1 and getIdentify is false, and then
   * the real-name dialog also opens; a missing account gives false.
   */
  public final Boolean needsIdentify() {
    if (userAccount != null) {
      if (userAccount.getData().getNeed_identify() == 1
          && !userAccount.getData().getIdentify()) {
        showRealNameDialog();
        return true;
      }
    } else {
      return false;
    }
    return false;
  }

  public final void initPayTypeList() {
    mRy_pay.setLayoutManager(
        new GridLayoutManager(activity, 1, GridLayoutManager.VERTICAL, false));
    payTypeAdapter = new PayTypeV3Adapter(R.layout.item_pay_type, new ArrayList<>(),
        new PayTypeV3Adapter.PayTypeV3Listener() {
          @Override
          public void onItemClick(PayTypeV3InnerBean payTypeV3InnerBean) {
            // Clears every flag first so only the tapped item stays selected, then points payType
            // and selectedPayType at it.
            for (int i = 0; i < payTypes.size(); i++) {
              payTypes.get(i).setSel(false);
            }
            payTypeV3InnerBean.setSel(true);
            payType = String.valueOf(payTypeV3InnerBean.getPay_type());
            selectedPayType = payTypeV3InnerBean;
            payTypeAdapter.notifyDataSetChanged();
          }

          @Override
          public void onRechargeClick(PayTypeV3InnerBean payTypeV3InnerBean) {
          }
        }, true);

    mRy_pay.setAdapter(payTypeAdapter);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    unbinder.unbind();
    // Matches the register in onCreate, so the bus stops delivering events to this destroyed
    // activity.
    EventBus.getDefault().unregister(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(ValueHolder messageEvent) {
    // "0" opens the success dialog, "-1" and "-2" only show a toast, and any other value is
    // ignored.
    if (messageEvent.getValue().equals("0")) {
      ToastUtils.show(PropMallDetailActivity.this, "购买成功");
      showPaySuccessDialog();
    } else if (messageEvent.getValue().equals("-1")) {
      ToastUtils.show(PropMallDetailActivity.this, "购买失败");
    } else if (messageEvent.getValue().equals("-2")) {
      ToastUtils.show(PropMallDetailActivity.this, "支付取消");
    }
  }

  /**
   * Both buttons finish this screen; confirm also opens MyCardBagNewActivity.
   */
  public final void showPaySuccessDialog() {
    new ConfirmDialog(this, new ConfirmDialog.DualCallback() {

      @Override
      public void onCancel() {
        finish();
      }

      @Override
      public void onConfirm() {
        finish();
        MyCardBagNewActivity.start(PropMallDetailActivity.this);
      }
    });
  }

  public final void showRealNameDialog() {
    new TwoButtonDialog2(this, new TwoButtonDialog2.ConfirmListener() {
      @Override
      public void onConfirm() {
        // With isRealName false and an empty name and id, the verification screen starts at step
        // 1.
        RealNameAuthenticationActivity.start(PropMallDetailActivity.this, false, "", "");
      }

      @Override
      public void onCancel() {

      }
    });
  }

}
