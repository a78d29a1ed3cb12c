/*
 * Shows a bottom-sheet queue screen that fills itself from stored preferences and switches between
 * a member layout and a regular layout. The constructor looks up every view, fills the account
 * values, wires each tap to the Call callbacks, picks a mode and shows the dialog, so all view
 * fields are set before any public method runs. setVIP_mode and setNOVIP_mode each hide one panel,
 * start the line-up animations, load the stored game image and write queue positions read from
 * RoomSPTool. updateLineUpNum later overwrites those positions with live values. show, dismiss and
 * isShow all act on the one CustomDialog held for the instance's lifetime.
 */
package com.briteto.gamestore.weight.dialog.together;

import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.common.widget.CustomDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.briteto.gamestore.R;
import app.common.AppHelper;
import com.briteto.gamestore.Tools.together.RoomAnimTool;
import com.briteto.gamestore.Tools.together.RoomSPTool;

/**
 * Bottom sheet that shows the queue position while waiting for a room. The constructor builds,
 * fills and shows it at once, so creating an instance is enough to display it. AppHelper.isVip()
 * picks the layout at construction; setVIP_mode or setNOVIP_mode can switch it later.
 */
public class LineUpQueueRoomDialog {
    private TextView tv_title;
    private RelativeLayout rl_novip, rl_vip;
    private ImageView iv_novip_two,
            iv_novip_one,
            iv_novip_game_img,
            iv_vip_game_img;

    private TextView tv_sign_out_queue,
            tv_free_time,
            tv_diamond_num,
            tv_coin_num;
    /**
     * Created once in the constructor and never replaced, so show, dismiss and isShow always act
     * on the same window.
     */
    private CustomDialog dialog;

    private ImageView iv_bottom_one, iv_bottom_two, iv_bottom_three;
    private TextView tv_queue,
            tv_wei,
            tv_novip_menber_num,
            tv_novip_second_num,
            tv_vip_second_num;
    private ImageView iv_vip_one, iv_vip_three;
    private ImageView iv_open_float;
    /**
     * Kept for Glide loads and for building the TextAppearanceSpan styles in the mode and update
     * methods.
     */
    private Context context;
    private Call call;

    /**
     * Receives every user action; the dialog itself only forwards taps and dismissal and keeps no
     * queue state of its own.
     */
    public interface Call {
        void diamissonclick();

        void buy_menber_card();

        void buy_or_use_second_card();

        void out();

        void question_float();
    }

    /**
     * call must be non-null, because each listener below calls it without checking.
     */
    public LineUpQueueRoomDialog(Context context, Call call) {
        // Full width, content height, pinned to the bottom of the screen.
        dialog = new CustomDialog(context, R.style.MyDialog,
                R.layout.pop_lineup_queue,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        this.context = context;
        this.call = call;

        tv_title = dialog.findViewById(R.id.tv_title);
        rl_novip = dialog.findViewById(R.id.rl_novip);
        rl_vip = dialog.findViewById(R.id.rl_vip);
        iv_novip_two = dialog.findViewById(R.id.iv_novip_two);
        iv_novip_one = dialog.findViewById(R.id.iv_novip_one);
        iv_novip_game_img = dialog.findViewById(R.id.iv_novip_game_img);
        iv_vip_game_img = dialog.findViewById(R.id.iv_vip_game_img);


        tv_sign_out_queue = dialog.findViewById(R.id.tv_sign_out_queue);
        tv_free_time = dialog.findViewById(R.id.tv_free_time);
        tv_diamond_num = dialog.findViewById(R.id.tv_diamond_num);
        tv_coin_num = dialog.findViewById(R.id.tv_coin_num);
        // A free time that is not stored or not a long (empty or non-numeric text) counts as 0.
        tv_free_time.setText(AppHelper.formatDuration(AppHelper.getPrefOrNull("account_free_time")));
        // Coin and diamond counts are written exactly as stored, with no number formatting.
        tv_coin_num.setText(AppHelper.getPrefOrNull("account_coin"));
        tv_diamond_num.setText(AppHelper.getPrefOrNull("account_diamond"));

        iv_bottom_one = dialog.findViewById(R.id.iv_bottom_one);
        iv_bottom_two = dialog.findViewById(R.id.iv_bottom_two);
        iv_bottom_three = dialog.findViewById(R.id.iv_bottom_three);
        tv_queue = dialog.findViewById(R.id.tv_queue);
        tv_wei = dialog.findViewById(R.id.tv_wei);

        tv_novip_menber_num = dialog.findViewById(R.id.tv_novip_menber_num);
        tv_novip_second_num = dialog.findViewById(R.id.tv_novip_second_num);
        tv_vip_second_num = dialog.findViewById(R.id.tv_vip_second_num);

        // setVIP_mode shows only the third bottom image and setNOVIP_mode only the first two, so
        // the second and third, which both call buy_or_use_second_card, are never visible
        // together.
        iv_bottom_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                call.buy_menber_card();
            }
        });
        iv_bottom_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                call.buy_or_use_second_card();
            }
        });
        iv_bottom_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                call.buy_or_use_second_card();
            }
        });
        tv_sign_out_queue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                call.out();
            }
        });
        // Runs on every close, including one made through dismiss() below, so the caller hears of
        // each close through diamissonclick.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                call.diamissonclick();
            }
        });

        iv_vip_one = dialog.findViewById(R.id.iv_vip_one);
        iv_vip_three = dialog.findViewById(R.id.iv_vip_three);

        iv_open_float = dialog.findViewById(R.id.iv_open_float);
        iv_open_float.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                call.question_float();
            }
        });

        // The mode is applied only after all the findViewById calls above, since both mode methods
        // write to these fields.
        if (AppHelper.isVip()) {
            setVIP_mode();
        } else {
            setNOVIP_mode();
        }
        // With both cancel paths turned off, back presses and outside taps do not close the sheet.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Switches to the member panel. A position of "1" shows a fixed text in place of a number; any
     * other value is wrapped as "第" + pos + "位".
     */
    public void setVIP_mode() {
        tv_title.setText("会员通道");
        rl_vip.setVisibility(View.VISIBLE);
        rl_novip.setVisibility(View.GONE);
        RoomAnimTool.showLineUpAnim(iv_vip_one, true);
        RoomAnimTool.showLineUpAnim(iv_vip_three, false);

        iv_bottom_one.setVisibility(View.GONE);
        iv_bottom_two.setVisibility(View.GONE);
        iv_bottom_three.setVisibility(View.VISIBLE);

        RequestOptions options = RequestOptions.circleCropTransform();
        // The image URL comes from the stored preference; the same placeholder shows while loading
        // and on failure, and Glide caches the result on disk.
        Glide.with(context).load(AppHelper.getPrefOrNull("game_float_img") + "").apply(options).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.ic_real_name_auth_head).error(R.mipmap.ic_real_name_auth_head).into(iv_vip_game_img);

        // The position is compared as text, so only exactly "1" takes the fixed-text branch; "01"
        // would be wrapped as a position.
        if (RoomSPTool.getRoomGameCardPos().equals("1")) {
            tv_vip_second_num.setText("无需排队");
        } else {
            String con = "第" + RoomSPTool.getRoomGameCardPos() + "位";
            SpannableString spannableString = new SpannableString(con);
            // The three spans split the text into first character, middle digits and last
            // character; for pos "12", con has length 4 and the ranges are 0-1, 1-3 and 3-4.
            spannableString.setSpan(new TextAppearanceSpan(context, R.style.styletextsmall), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(context, R.style.styletextbig), 1, spannableString.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(context, R.style.styletextsmall), spannableString.length() - 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_vip_second_num.setText(spannableString + "");
        }
    }

    /**
     * Switches to the regular panel, which shows two positions, one from getRoomGameMenberPos and
     * one from getRoomGameCardPos, each formatted the same way as in setVIP_mode.
     */
    public void setNOVIP_mode() {
        tv_title.setText("排队中");
        rl_vip.setVisibility(View.GONE);
        rl_novip.setVisibility(View.VISIBLE);
        RoomAnimTool.showLineUpAnim(iv_novip_two, true);
        RoomAnimTool.showLineUpAnim(iv_novip_one, false);

        iv_bottom_one.setVisibility(View.VISIBLE);
        iv_bottom_two.setVisibility(View.VISIBLE);
        iv_bottom_three.setVisibility(View.GONE);

        RequestOptions options = RequestOptions.circleCropTransform();
        Glide.with(context).load(AppHelper.getPrefOrNull("game_float_img") + "").apply(options).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.ic_real_name_auth_head).error(R.mipmap.ic_real_name_auth_head).into(iv_novip_game_img);

        if (RoomSPTool.getRoomGameMenberPos().equals("1")) {
            tv_novip_menber_num.setText("无需排队");
        } else {
            String con = "第" + RoomSPTool.getRoomGameMenberPos() + "位";

            SpannableString spannableString = new SpannableString(con);
            spannableString.setSpan(new TextAppearanceSpan(context, R.style.styletextsmall), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(context, R.style.styletextbig), 1, spannableString.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(context, R.style.styletextsmall), spannableString.length() - 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_novip_menber_num.setText(spannableString + "");
        }

        if (RoomSPTool.getRoomGameCardPos().equals("1")) {
            tv_novip_second_num.setText("无需排队");
        } else {

            String con = "第" + RoomSPTool.getRoomGameCardPos() + "位";
            SpannableString spannableString = new SpannableString(con);
            spannableString.setSpan(new TextAppearanceSpan(context, R.style.styletextsmall), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // con.length() equals spannableString.length() here, since the spannable is built from
            // con unchanged.
            spannableString.setSpan(new TextAppearanceSpan(context, R.style.styletextbig), 1, con.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(context, R.style.styletextsmall), spannableString.length() - 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_novip_second_num.setText(spannableString + "");
        }
    }

    /**
     * Each argument must be non-null. An empty string leaves its view unchanged, so a caller can
     * update one count without touching the others.
     */
    public void updateLineUpNum(String normalLineUpNum,
                                String memberNum,
                                String normalNum)
    {
        if (!normalLineUpNum.equals("")) {
            // normalLineUpNum must parse as an int, or Integer.valueOf throws
            // NumberFormatException; parsing drops leading zeros, so "05" shows as 5. Members get
            // the wrapped text in tv_queue; others get only the bare number in tv_wei.
            if (AppHelper.isVip()) {
                tv_queue.setText("第" + Integer.valueOf(normalLineUpNum) + "位");
            } else {
                tv_wei.setText(Integer.valueOf(normalLineUpNum) + "");
            }
        }
        // memberNum and normalNum are not parsed and always go to the regular panel's views,
        // whatever the current mode.
        if (!memberNum.equals("")) {
            if (memberNum.equals("1")) {
                tv_novip_menber_num.setText("无需排队");
            } else {
                String con = "第" + memberNum + "位";
                SpannableString spannableString = new SpannableString(con);
                spannableString.setSpan(new TextAppearanceSpan(context, R.style.styletextsmall), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new TextAppearanceSpan(context, R.style.styletextbig), 1, spannableString.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new TextAppearanceSpan(context, R.style.styletextsmall), spannableString.length() - 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_novip_menber_num.setText(spannableString + "");
            }

        }
        if (!normalNum.equals("")) {
            if (normalNum.equals("1")) {
                tv_novip_second_num.setText("无需排队");
            } else {
                String con = "第" + normalNum + "位";
                SpannableString spannableString = new SpannableString(con);
                spannableString.setSpan(new TextAppearanceSpan(context, R.style.styletextsmall), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new TextAppearanceSpan(context, R.style.styletextbig), 1, con.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new TextAppearanceSpan(context, R.style.styletextsmall), spannableString.length() - 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_novip_second_num.setText(spannableString + "");
            }

        }

    }

    public Boolean isShow() {
        return dialog.isShowing();
    }

    public void show() {
        if (!dialog.isShowing())
            dialog.show();
    }

    /**
     * Guarded so a second call does nothing; diamissonclick still fires once for each actual
     * close.
     */
    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }

    }
}
