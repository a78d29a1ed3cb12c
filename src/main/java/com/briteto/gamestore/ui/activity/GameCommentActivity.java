/*
 * Lets the player write a rated comment on a game and send it to the server. launch puts the game
 * name, id, image URL and play time into Intent extras. onCreate binds the views, then
 * loadIntentData reads those extras, fills the header and attaches textWatcher to the comment box.
 * textWatcher trims any input whose weighted length, from countWeightedLength, goes past
 * maxLength, and it updates the counter. A submit click with non-blank text reaches submitComment,
 * which posts the id, the doubled rating and the text, reports the server status, and closes the
 * screen on success.
 */
package com.briteto.gamestore.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import utils.ToastUtils;

import com.android.common.base.BaseActivity;
import com.android.common.base.BaseRespose;
import com.briteto.gamestore.R;
import com.briteto.gamestore.api.ContentType;
import com.briteto.gamestore.api.RetrofitClient;

import app.common.AppHelper;
import app.common.ImageLoadUtils;

import com.briteto.gamestore.api.ApiService;
import app.api.RequestParams;

import org.greenrobot.eventbus.EventBus;

import app.model.TypeInfo;

import callback.ApiCallback;

import statusbar.StatusBarUtils;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class GameCommentActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.edt_comment)
    public EditText edt_comment;
    @BindView(R.id.tv_num)
    public TextView tv_num;
    @BindView(R.id.tv_game_name)
    public TextView tv_game_name;
    @BindView(R.id.ratingbar)
    public RatingBar ratingbar;
    @BindView(R.id.view_zw)
    public View view_zw;
    @BindView(R.id.iv)
    public ImageView iv;
    @BindView(R.id.tv_game_time)
    public TextView tv_game_time;

    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy.
     */
    public Unbinder unbinder;
    /**
     * The limit is in weighted units from countWeightedLength, so it allows 400 ASCII characters
     * or 200 other characters. As a check, 401 ASCII characters weigh 200.5, which rounds to 201
     * and is trimmed.
     */
    public int maxLength = 200;
    public String gameId, gameName = "", imgUrl = "", gameTime = "";

    /**
     * Removes itself while it edits, because deleting from s and calling setText both fire the
     * text watchers again and would recurse into this method.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        public int editStart;
        public int editEnd;
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) { }
        @Override
        public void afterTextChanged(Editable s) {
            // The cursor is read before trimming. The loop then deletes the character just before
            // the cursor, one per pass, so text pasted in the middle is cut where it went in
            // rather than at the end. The toast fires once for each removed character.
            editStart = edt_comment.getSelectionStart();
            editEnd = edt_comment.getSelectionEnd();
            // 先去掉监听器，否则会出现栈溢出
            edt_comment.removeTextChangedListener(textWatcher);
            // 注意这里只能每次都对整个EditText的内容求长度，不能对删除的单个字符求长度
            // 因为是中英混合，单个字符而言，countWeightedLength函数都会返回1
            while (countWeightedLength(s.toString()) > maxLength) {
                // 当输入字符个数超过限制的大小时，进行截断操作
                s.delete(editStart - 1, editEnd);
                editStart--;
                editEnd--;
                ToastUtils.show(GameCommentActivity.this, "最多输入" + maxLength + "字");
            }
            // Writing s back and then calling setSelection puts the cursor at its position after
            // the deletions.
            edt_comment.setText(s);
            edt_comment.setSelection(editStart);
            // 恢复监听器
            edt_comment.addTextChangedListener(textWatcher);

            // The counter shows s.length(), the plain char count, against a fixed 200, not the
            // weighted length.
            tv_num.setText(s.toString().length() + "/200");
        }
    };

    /**
     * Counts each char from 1 to 126 as half a unit and every other char, including 0 and 127, as
     * one, then rounds half up. For example, "ab中" gives 0.5+0.5+1 = 2, and "a" alone gives 0.5,
     * which Math.round makes 1.
     */
    public final long countWeightedLength(CharSequence s) {
        double len = 0d;
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) > 0 && s.charAt(i) < 127) {
                len += 0.5;
            } else {
                len++;
            }
        }
        return Math.round(len);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_comment;
    }

    /**
     * These extra keys must match the ones loadIntentData reads. time is expected to be an integer
     * string, null, or the text "null".
     */
    public static void launch(Context context, String gamename, String gameId, String img, String time) {
        Intent intent = new Intent(context, GameCommentActivity.class);
        intent.putExtra("gamename", gamename);
        intent.putExtra("gameid", gameId);
        intent.putExtra("img", img);
        intent.putExtra("time", time);

        context.startActivity(intent);
    }

    @Override
    public void initView() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before loadIntentData, which writes to the bound views.
        unbinder = ButterKnife.bind(this);
        StatusBarUtils.setStatusBarMode(this,true);

        loadIntentData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the bindings made in onCreate. A second unbind on the same Unbinder throws.
        unbinder.unbind();
    }

    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Blank or whitespace-only text is rejected before any request is made.
            case R.id.tv_submit:
                new StringBuilder().append("--").append(ratingbar.getRating());
                if (edt_comment.getText().toString().trim().length() < 1) {
                    ToastUtils.show(this, getString(R.string.Comments_cannot_be_empty));
                    return;
                }
                submitComment();
                break;
        }
    }

    public final void submitComment() {
        new StringBuilder().append("gameid=").append(gameId);
        // The star rating is doubled and truncated to an int, so 3.5 stars sends 7 and 4.25 stars
        // would send 8.
        int score = (int) (ratingbar.getRating() * 2);
        RequestParams mparams = new RequestParams(ContentType.FORM_DATA);
        mparams.putParam("game_id", "" + gameId);
        mparams.putParam("game_score", "" + score);
        mparams.putParam("game_content", "" + edt_comment.getText().toString());

        // The request runs on the io scheduler and its result arrives on the main thread, so the
        // callbacks can show toasts and call finish.
        RetrofitClient.INSTANCE.getRetrofit().create(ApiService.class).addGameComment(mparams.buildBody()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseRespose>(this, false) {
                    @Override
                    public void onSuccess(BaseRespose baseRespose) {
                        // Status 200 posts a TypeInfo("99") event for EventBus subscribers and
                        // closes the screen. Status 50001 shows a fixed message that play time is
                        // under 30 minutes. Any other status shows the server's msg. On every
                        // status but 200 the screen stays open so the user can retry.
                        if (baseRespose.status == 200) {
                            ToastUtils.show(GameCommentActivity.this, "发表评论成功");
                            EventBus.getDefault().post(new TypeInfo("99"));

                            finish();
                        } else if (baseRespose.status == 50001) {
                            ToastUtils.show(GameCommentActivity.this, "游戏时长不足30分钟");
                        } else {
                            ToastUtils.show(GameCommentActivity.this, baseRespose.msg);
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        ToastUtils.showMessage(error);
                        new StringBuilder().append("error--").append(error);
                    }
                });
    }

    public final void loadIntentData() {
        gameName = getIntent().getStringExtra("gamename");
        gameId = getIntent().getStringExtra("gameid");
        imgUrl = getIntent().getStringExtra("img");
        gameTime = getIntent().getStringExtra("time");

        // The image loads only for a URL that is neither null nor empty.
        if (imgUrl != null && !imgUrl.equals("")) {
            ImageLoadUtils.loadImage(this, iv, imgUrl);
        }
        tv_title.setText(getString(R.string.Comment));
        tv_title.setTextColor(getResources().getColor(R.color.black));
        edt_comment.addTextChangedListener(textWatcher);
        
        tv_game_name.setText("" + gameName);
        // Both null and the literal string "null" count as no play time. Any other value must
        // parse as an int, which formatDuration turns into the shown duration.
        if (gameTime != null && !gameTime.equals("null")) {
            tv_game_time.setText("游戏时长:" + AppHelper.formatDuration(Integer.valueOf(gameTime)));
        } else {
            tv_game_time.setText("游戏时长:0小时");
        }
    }
}
