/*
 * Lets the user enter an account and password for a chosen game and stores them through
 * AccountStore, either as a new record or as edits to an existing LocalAccountBean. start() passes
 * the mode under "type" and the bean under "dataBean". onCreate reads both, sets the title and, in
 * update mode, pre-fills the inputs. Choosing a game opens
 * AccountAssistantStreamGameChooseActivity with request code 100, and onActivityResult copies the
 * returned type, name, key, icon and id into the game fields. The tv_submit branch checks the
 * inputs, then calls saveNewAccount or updateAccount by mode and closes the screen.
 */
package com.briteto.gamestore.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import utils.ToastUtils;

import com.android.common.base.BaseActivity;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.LocalAccountBean;

import app.common.AccountStore;

import statusbar.StatusBarUtils;

import java.util.UUID;

/**
 * 账号添加
 */
public class AccountAssistantAddActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_game_name)
    public TextView tv_game_name;
    @BindView(R.id.edt_account)
    public EditText edt_account;
    @BindView(R.id.edt_pwd)
    public EditText edt_pwd;
    @BindView(R.id.ll_choose_game)
    public LinearLayout ll_choose_game;

    public Unbinder unbinder;
    /**
     * The game fields start as empty strings and are filled from the chooser's result extras;
     * gameName is also seeded from the bean in update mode.
     */
    public String gameType = "";
    public String gameName = "";
    public String gameKey = "";
    public String gameIcon = "";
    public String gameId = "";
    /**
     * 模式  update  add
     */
    public String mode = "add";
    /**
     * Set only in update mode, from the "dataBean" extra; it stays null in add mode.
     */
    public LocalAccountBean accountBean = null;

    /**
     * mode is expected to be "add" or "update", the two values onCreate and the submit switch
     * react to.
     */
    public static void start(Context context, String mode, LocalAccountBean accountBean) {
        Intent intent = new Intent(context, AccountAssistantAddActivity.class);
        intent.putExtra("type", mode);
        intent.putExtra("dataBean", accountBean);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_account_assistant_add;
    }

    @Override
    public void initView() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100, the one used by the ll_choose_game click, is handled; a cancelled
        // chooser leaves the current selection unchanged.
        if (requestCode == 100 && resultCode == RESULT_OK) {
                gameType = data.getExtras().getString("type");
                gameName = data.getExtras().getString("name");
                gameKey = data.getExtras().getString("game_key");
                gameIcon = data.getExtras().getString("icon");
                gameId = data.getExtras().getString("id");

                // An empty returned name keeps the label that is already shown.
                if (!TextUtils.isEmpty(gameName)) {
                    tv_game_name.setText(gameName);
                }

                // In update mode the new game is written straight into the bean, so updateAccount
                // saves it; gameKey is not copied to the bean.
                if (mode.equals("update")) {
                    accountBean.setType(gameType);
                    accountBean.setPlatformIdOrgameId(gameId);
                    accountBean.setIcon(gameIcon);
                    accountBean.setName(gameName);
                }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before any view field is used below; the Unbinder is kept so
        // onDestroy can release the views.
        unbinder = ButterKnife.bind(this);
        StatusBarUtils.setStatusBarMode(this,true);

        // mode comes only from the "type" extra, so this screen depends on being opened through
        // start() or an equivalent intent.
        mode = getIntent().getStringExtra("type");

        if (mode.equals("add")) {
            tv_title.setText("添加账号");
        } else if (mode.equals("update")) {
            tv_title.setText("修改账号");
            accountBean = (LocalAccountBean) getIntent().getSerializableExtra("dataBean");
            if (accountBean != null) {
                tv_game_name.setText(accountBean.getName());
                edt_pwd.setText(accountBean.getPwd());
                edt_account.setText(accountBean.getAccount());
                // Seeding gameName from the bean lets the "game chosen" check on submit pass
                // without picking the game again.
                gameName=accountBean.getName();
            }
        }


        registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // The callback requires the result intent to carry a data URI; otherwise
                        // it shows a toast and keeps the current selection.
                        if (result.getData().getData() == null) {
                            ToastUtils.showToast(AccountAssistantAddActivity.this, "数据为空");
                            return;
                        }
                        int resultCode = result.getResultCode();
                        // These are the same extras onActivityResult reads, except "id", so gameId
                        // is not changed on this path.
                        gameType = result.getData().getStringExtra("type");
                        gameName = result.getData().getStringExtra("name");
                        gameKey = result.getData().getStringExtra("game_key");
                        gameIcon = result.getData().getStringExtra("icon");
                        if (!TextUtils.isEmpty(gameName)) {
                            tv_game_name.setText(gameName);
                        }
                        new StringBuilder().append("收到数据=").append(gameType).append(",").append(gameName).append(",").append(gameKey).append(",").append(gameIcon);
                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the views bound in onCreate.
        unbinder.unbind();
    }

    @OnClick({R.id.iv_back, R.id.tv_sure, R.id.ll_choose_game})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_choose_game://选择游戏
                // Request code 100 must match the check in onActivityResult.
                Intent intent = new Intent(this, AccountAssistantStreamGameChooseActivity.class);
                startActivityForResult(intent, 100);
                break;
            case R.id.tv_submit:
                // Values are trimmed first, so input made only of spaces counts as empty.
                if (TextUtils.equals(edt_account.getText().toString().trim(), "") || TextUtils.equals(edt_pwd.getText().toString().trim(), "")) {
                    ToastUtils.showToast(AccountAssistantAddActivity.this, "账号或密码不能为空");
                    return;
                }
                // A game must have a name, either from the chooser or from the bean in update
                // mode.
                if (TextUtils.isEmpty(gameName) && TextUtils.equals(gameName,"")) {
                    ToastUtils.showToast(AccountAssistantAddActivity.this, "请选择游戏");
                    return;
                }
                // A mode other than "add" or "update" saves nothing, but the screen still
                // finishes.
                switch (mode) {
                    case "add":
                        saveNewAccount();
                        break;
                    case "update":
                        updateAccount();
                        break;
                }
                finish();
                break;

        }
    }

    public final void saveNewAccount() {
        LocalAccountBean saveData = new LocalAccountBean();
        // A random UUID gives each new record its own id.
        saveData.setId(UUID.randomUUID().toString());
        saveData.setAccount(edt_account.getText().toString().trim());
        saveData.setPwd(edt_pwd.getText().toString().trim());
        saveData.setType(gameType);
        saveData.setName(gameName);
        saveData.setIcon(gameIcon);
        saveData.setPlatformIdOrgameId(gameId);
        AccountStore.addAccount(saveData);
    }

    /**
     * Requires accountBean to be non-null; game details were already applied in onActivityResult,
     * so only the account and password are set here.
     */
    public final void updateAccount() {
        accountBean.setAccount(edt_account.getText().toString().trim());

        accountBean.setPwd(edt_pwd.getText().toString().trim());
        AccountStore.updateAccount(accountBean);
    }
}
