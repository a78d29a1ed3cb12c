/*
 * Reads the logged-in user from the "USER_INFO" extra and checks the phone field, then asks the
 * presenter for either an SMS code or the bind itself. The presenter answers through the View
 * callbacks. A successful bind stores the returned user with ApplicationUtil, hands it back to the
 * caller and finishes. Errors from either request change nothing on screen.
 */
package com.belbevan.gamestore.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.belbevan.common.util.CommonUtil;
import com.belbevan.gamestore.R;
import com.belbevan.gamestore.base.BaseActivity;
import com.belbevan.gamestore.contract.BindPhoneContract;
import com.belbevan.gamestore.entity.BaseResponse;
import com.belbevan.gamestore.entity.UserInfoEntity;
import com.belbevan.gamestore.presenter.BindPhonePresenter;
import com.belbevan.gamestore.utils.ApplicationUtil;
import com.belbevan.gamestore.utils.ExceptionHandle;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

/**
 * Binds a phone number to the account of a WeChat (TYPE 2) or QQ (TYPE 1) login that has none:
 * phone and SMS code. The bound user goes back under "USER_INFO" with RESULT_OK.
 */
public class BindPhoneActivity extends BaseActivity<BindPhoneContract.View, BindPhoneContract.Presenter> implements BindPhoneContract.View {
    private EditText phoneEd;
    private EditText verEd;
    private Button getCodeBtn;
    /**
     * May be null when the extra is absent; bind then sends an empty user_key.
     */
    private UserInfoEntity userInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public BindPhoneContract.Presenter createPresenter() {
        return new BindPhonePresenter(this);
    }

    @Override
    public BindPhoneContract.View createView() {
        return this;
    }

    @Override
    public void init() {
        userInfo = (UserInfoEntity) getIntent().getSerializableExtra("USER_INFO");
        phoneEd = findViewById(R.id.phone_ed);
        verEd = findViewById(R.id.verification_ed);
        getCodeBtn = findViewById(R.id.get_code);
        getCodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code request sends only the phone, with type "bind"; nothing is sent while
                // the number fails CommonUtil.isPhoneNum.
                if (checkPhone()) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("phone", phone());
                    map.put("type", "bind");
                    getPresenter().sendSms(map, true, true);
                }
            }
        });
        findViewById(R.id.bind).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bind();
            }
        });
    }

    /**
     * Trimmed, so a number typed with spaces around it still passes the check.
     */
    private String phone() {
        return phoneEd.getText().toString().trim();
    }

    /**
     * Shows a toast and returns false on a bad number, so both buttons stop at the same check.
     */
    private boolean checkPhone() {
        if (!CommonUtil.isPhoneNum(phone())) {
            showToast("请输入正确的手机号");
            return false;
        }
        return true;
    }

    private void bind() {
        if (!checkPhone()) {
            return;
        }
        // Only an empty code is refused here; its length and digits are left to the backend.
        if (verEd.getText().toString().trim().equals("")) {
            showToast("验证码不能为空");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone());
        map.put("code", verEd.getText().toString().trim());
        map.put("user_key", userInfo == null || userInfo.getUser_key() == null ? "" : userInfo.getUser_key());
        // TYPE 1 goes to the QQ bind; any other value, or a missing extra (default 2), goes to
        // WeChat.
        if (getIntent().getIntExtra("TYPE", 2) == 1) {
            getPresenter().qqBindPhone(map, true, false);
        } else {
            getPresenter().wechatBindPhone(map, true, false);
        }
    }

    @Override
    public void sendSmsResult(BaseResponse result) {
        showToast("验证码已发送");
    }

    /**
     * Nothing is done on failure, and the button stays usable, so the user can ask for a code
     * again.
     */
    @Override
    public void sendSmsError(ExceptionHandle.ResponeThrowable e) {
    }

    @Override
    public void bindResult(BaseResponse<UserInfoEntity> result) {
        // The returned user is saved app-wide before the result is set, so it is kept even if the
        // caller ignores the result.
        ApplicationUtil.setUserInfo(result.getData());
        Intent intent = new Intent();
        intent.putExtra("USER_INFO", result.getData());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void bindError(ExceptionHandle.ResponeThrowable e) {
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }
}
