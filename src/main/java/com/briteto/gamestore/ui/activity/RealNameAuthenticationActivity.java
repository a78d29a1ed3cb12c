/*
 * Walks the user through real-name verification across four panels, ll_one to ll_four, and
 * initStep shows exactly one of them according to step. Step 1 offers ll_start, step 2 holds the
 * name and id form, step 3 follows a successful submit, and step 4 shows the name and id passed in
 * when the screen was started with isRealName true. Submitting checks the form locally, then posts
 * name and card_no through ApiService.identify on the io scheduler, with the result handled on the
 * main thread. The subscription is kept so onDestroy can cancel it.
 */
package com.briteto.gamestore.ui.activity;

import com.briteto.gamestore.api.ApiService;
import app.api.RequestParams;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import utils.ToastUtils;

import com.android.common.base.BaseActivity;
import com.android.common.base.BaseApplication;
import com.android.common.base.BaseRespose;
import com.briteto.gamestore.R;
import com.briteto.gamestore.api.ContentType;
import com.briteto.gamestore.api.RetrofitClient;
import com.briteto.gamestore.weight.LoadProgressDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import callback.ApiCallback;

import statusbar.StatusBarUtils;

public class RealNameAuthenticationActivity extends BaseActivity {


  @BindView(R.id.tv_title)
  public TextView tv_title;
  @BindView(R.id.iv_back)
  public ImageView iv_back;
  @BindView(R.id.ll_one)
  public LinearLayout ll_one;
  @BindView(R.id.edt_real_name)
  public EditText edt_real_name;
  @BindView(R.id.edt_id_card)
  public EditText edt_id_card;
  @BindView(R.id.ll_submit)
  public LinearLayout ll_submit;
  @BindView(R.id.ll_two)
  public LinearLayout ll_two;
  @BindView(R.id.ll_three)
  public LinearLayout ll_three;
  @BindView(R.id.ll_four)
  public LinearLayout ll_four;
  @BindView(R.id.view_zw)
  public View view_zw;
  @BindView(R.id.tv_name)
  public TextView tv_name;
  @BindView(R.id.tv_id_card)
  public TextView tv_id_card;
  @BindView(R.id.ll_start)
  public LinearLayout ll_start;
  @BindView(R.id.ll_success)
  public LinearLayout ll_success;
  public Unbinder unbinder;
  public LoadProgressDialog loadingDialog;
  /**
   * Always holds 1 to 4: it starts at 1, and only ll_start, a successful submit and isRealName set
   * it.
   */
  public int step = 1;
  public Boolean isRealName;
  public String realName = "";
  public String idCard = "";
  private Subscription submitSubscription;

  public static void start(Context mContext, Boolean isRealName, String name, String idcard) {
    Intent intent = new Intent(mContext, RealNameAuthenticationActivity.class);
    intent.putExtra("isRealName", isRealName);
    intent.putExtra("name", name);
    intent.putExtra("idcard", idcard);
    mContext.startActivity(intent);
  }

  /**
   * Sends the trimmed field values; status 200 moves to step 3, and any other status or failure
   * only shows a toast with the server message.
   */
  public final void submitRealName() {
    if (loadingDialog != null) {
      loadingDialog.show();
    }
    RequestParams requestParams = new RequestParams(ContentType.FORM_DATA);
    requestParams.putParam("name", edt_real_name.getText().toString().trim());
    requestParams.putParam("card_no", edt_id_card.getText().toString().trim());
    submitSubscription = RetrofitClient.INSTANCE.getRetrofit().create(ApiService.class)
        .identify(requestParams.buildBody())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ApiCallback<BaseRespose>(BaseApplication.getAppContext(), false) {

          @Override
          public void onFailure(String msg) {
            if (loadingDialog != null) {
              loadingDialog.dismiss();
            }
            ToastUtils.show(RealNameAuthenticationActivity.this, msg);
          }

          @Override
          public void onSuccess(BaseRespose baseRespose) {
            if (loadingDialog != null) {
              loadingDialog.dismiss();
            }
            if (baseRespose.status == 200) {
              step = 3;
              initStep();
            } else {
              ToastUtils.show(RealNameAuthenticationActivity.this, baseRespose.msg);
            }
          }
        });
  }

  public final void initStep() {
    // The extras are read again on every call, so when isRealName is true, every call lands on
    // step 4, whatever step was set.
    isRealName = getIntent().getBooleanExtra("isRealName", false);
    realName = getIntent().getStringExtra("name");
    idCard = getIntent().getStringExtra("idcard");
    tv_title.setText("实名认证");
    if (isRealName) {
      step = 4;
    }
    // All four panels are hidden first, so exactly one ends up visible.
    ll_one.setVisibility(View.GONE);
    ll_two.setVisibility(View.GONE);
    ll_three.setVisibility(View.GONE);
    ll_four.setVisibility(View.GONE);
    if (step == 1) {
      ll_one.setVisibility(View.VISIBLE);
    } else if (step == 2) {
      ll_two.setVisibility(View.VISIBLE);
    } else if (step == 3) {
      ll_three.setVisibility(View.VISIBLE);
    } else if (step == 4) {
      ll_four.setVisibility(View.VISIBLE);
      tv_name.setText("" + realName);
      tv_id_card.setText("" + idCard);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    unbinder = ButterKnife.bind(this);
    StatusBarUtils.setStatusBarMode(this, true);
    loadingDialog = new LoadProgressDialog(RealNameAuthenticationActivity.this, "请稍等");
    initStep();
  }

  @Override
  public void onDestroy() {
    // Unsubscribing before unbind keeps a late response from reaching the unbound views.
    if (submitSubscription != null && !submitSubscription.isUnsubscribed()) {
      submitSubscription.unsubscribe();
    }
    super.onDestroy();
    unbinder.unbind();
  }


  @Override
  public void initView() {

  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_real_name_authentication;
  }

  @OnClick({R.id.iv_back, R.id.ll_start, R.id.ll_submit, R.id.ll_success})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.ll_start: // 开始认证
        step = 2;
        initStep();
        break;
      case R.id.ll_submit: // 提交认证
        if (edt_real_name.getText().toString().equals("")) {
          ToastUtils.show(RealNameAuthenticationActivity.this, "姓名不能为空");
          return;
        }

        if (edt_id_card.getText().toString().equals("")) {
          ToastUtils.show(RealNameAuthenticationActivity.this, "身份证不能为空");
          return;
        }

        // The first form is 18 characters (6 digits, a year starting 18, 19 or 20, month, day, 3
        // digits, then a digit or X); the second is 15 digits with a two-digit year.
        Pattern p = Pattern.compile(
            "(^[1-9]\\d{5}(18|19|20)\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$)" +
                "|(^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}$)");
        // Matched against the untrimmed text, so surrounding spaces fail the format check even
        // though the request sends trimmed text.
        Matcher m = p.matcher(edt_id_card.getText().toString());
        if (!m.matches()) {
          ToastUtils.show(RealNameAuthenticationActivity.this, "身份证格式不正确");
          return;
        }

        // The 30-character limit counts the trimmed name, which is what gets sent.
        if (edt_real_name.getText().toString().trim().length() > 30) {
          ToastUtils.show(RealNameAuthenticationActivity.this, "名字不能大于30");
          return;
        }

        submitRealName();
        break;
      case R.id.ll_success:
        finish();
        break;
    }
  }

}
