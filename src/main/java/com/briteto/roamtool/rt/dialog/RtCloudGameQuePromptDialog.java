/*
 * Builds a queue prompt from a JSON description: a title, an optional image card and a list of
 * tappable entries, each carrying a URL. build inflates the layout, and the private constructor
 * fills it through initUI and then sets the dim amount and blocks cancelling by back press.
 * Tapping the card or an entry passes a non-empty URL to the listener's onJump and then cancels
 * the dialog. The cancel button calls onCancel before cancelling, and continue only cancels.
 * setQuePos can later rewrite the title with the current queue position.
 */
package com.briteto.roamtool.rt.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.briteto.gamestore.weight.game.gamedialog.ViewDialog;
import com.miretix.util.BaseUtil;
import com.briteto.common.util.LogUtil;
import util.ScreenUtil;
import com.android.common.widget.radius.RadiusImageView;
import com.briteto.roamtool.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class RtCloudGameQuePromptDialog extends ViewDialog implements View.OnClickListener {

    /**
     * Kept as a field so that setQuePos can replace the title after construction.
     */
    private AppCompatTextView acTvTitle;

    private RtCloudGameQuePromptDialog(Activity activity, View rootView, JSONObject jsonObject, JumpWebListener listener) {
        super(activity, rootView);
        initUI(activity, rootView, jsonObject, listener);
        setFit(ScreenUtil.dip2px(activity, 80));
        window.setDimAmount(0.5f);
        setCancelable(false);
    }

    /**
     * 初始化UI
     */
    private void initUI(Activity activity, View rootView, JSONObject jsonObject, JumpWebListener listener) {
        acTvTitle = rootView.findViewById(R.id.acTvTitle);
        RadiusImageView acIvUseAccelerateCard = rootView.findViewById(R.id.acIvUseAccelerateCard);
        LinearLayoutCompat llFreeGameList = rootView.findViewById(R.id.llFreeGameList);
        AppCompatTextView acTvContinue = rootView.findViewById(R.id.acTvContinue);
        AppCompatTextView acTvCancel = rootView.findViewById(R.id.acTvCancel);

        // Any exception while reading the JSON or building the views, including one from a null
        // jsonObject, is logged and swallowed. The continue and cancel buttons are wired after the
        // catch, so they still work when the content fails part way.
        try {
            acTvTitle.setText(jsonObject.optString("title"));

            // The image card is set up only when a "middle" object is present; otherwise it keeps
            // the layout's defaults and has no click handler.
            JSONObject middle = jsonObject.optJSONObject("middle");
            if (middle != null) {
                Glide.with(activity.getApplicationContext()).load(middle.optString("img_url_new"))
                        .apply(new RequestOptions().centerCrop()).into(acIvUseAccelerateCard);
                // The URL is stored as the view's tag and read back in the click handler. A
                // missing key yields an empty URL, so tapping the card then only cancels the
                // dialog.
                acIvUseAccelerateCard.setTag(middle.optString("jump_url_new"));
                acIvUseAccelerateCard.setOnClickListener(view -> {
                    //链接  获取加速卡
                    String jumpUrl = (String) view.getTag();
                    if (!BaseUtil.isEmptyStr(jumpUrl) && listener != null) {
                        listener.onJump(jumpUrl);
                    }
                    // Runs whether or not the listener was called, so every tap on the card closes
                    // the dialog.
                    cancel();
                });
            }

            // Each element of "bottom" becomes one text button appended to llFreeGameList, in
            // array order.
            JSONArray freeGameList = jsonObject.optJSONArray("bottom");
            if (freeGameList != null) {
                int length = freeGameList.length();
                if (length > 0) {
                    int dp11 = dip2px(activity, 11f);
                    int dp10 = dip2px(activity, 10f);
                    for (int i = 0; i < length; i++) {
                        // An element that is not an object gives null here. The exception that
                        // follows ends the loop in the catch, and the items added before it stay
                        // in place.
                        JSONObject gameItem = freeGameList.optJSONObject(i);
                        AppCompatTextView itemTextView = new AppCompatTextView(activity);
                        itemTextView.setPadding(dp11, dp11, dp11, dp11);
                        itemTextView.setTextSize(14);
                        itemTextView.setText(gameItem.optString("title"));
                        itemTextView.setTextColor(Color.WHITE);
                        itemTextView.setGravity(Gravity.CENTER);
                        itemTextView.setTag(gameItem.optString("jump_url_new"));
                        itemTextView.setBackgroundResource(R.drawable.bg_sky_blue_r5);
                        itemTextView.setOnClickListener(view -> {
                            //链接
                            String jumpUrl = (String) view.getTag();
                            if (!BaseUtil.isEmptyStr(jumpUrl) && listener != null) {
                                listener.onJump(jumpUrl);
                            }
                            cancel();
                        });
                        // Full-width rows separated by a dp10 top margin; for example, three
                        // elements produce three stacked rows, each one dp10 below the one before.
                        LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                                LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
                        layoutParams.gravity = Gravity.CENTER;
                        layoutParams.topMargin = dp10;
                        llFreeGameList.addView(itemTextView, layoutParams);
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.e("initUI ~");
            e.printStackTrace();
        }
        // Continue goes through onClick, which cancels for this id without calling the listener.
        acTvContinue.setOnClickListener(this::onClick);
        // Notifies the listener first, then closes the dialog, in the same order as the quit
        // control of the newer dialog.
        acTvCancel.setOnClickListener(view -> {
            if (listener != null) {
                listener.onCancel();
            }
            cancel();
        });
    }

    /**
     * Does nothing if the title view was not found. pos is inserted as given between the fixed
     * prefix and suffix, so the caller controls how the number is formatted.
     */
    public void setQuePos(String pos) {
        if (acTvTitle != null) {
            acTvTitle.setText("排队中...当前第 " + pos + " 位");
        }
    }

    /**
     * @param activity 打开页面
     * @param listener 点击回调
     * @return Dialog
     */
    public static RtCloudGameQuePromptDialog build(Activity activity, JSONObject jsonObject, JumpWebListener listener) {
        View rootView = View.inflate(activity, R.layout.dialog_rt_cloud_game_que_prompt, null);
        return new RtCloudGameQuePromptDialog(activity, rootView, jsonObject, listener);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.acTvContinue) {
            cancel();
        }
    }

    /**
     * Callbacks for links and cancellation. Every use checks for null, so build accepts a null
     * listener.
     */
    public interface JumpWebListener {

        void onJump(String url);

        void onCancel();
    }
}
