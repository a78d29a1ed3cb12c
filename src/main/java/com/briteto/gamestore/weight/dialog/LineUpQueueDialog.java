/*
 * Shows a bottom dialog that a user cannot cancel while they wait in a queue. It has a VIP layout
 * and a non-VIP layout, chosen from AppHelper.isVip() when the dialog is built. It shows the
 * account balances read from stored preferences, a game image, spinning images and queue
 * positions, and each button forwards to the Call callback. After construction, the caller keeps
 * it current through updateDiamondOrCoin and updateLineUpNum, and controls visibility through
 * show, dismiss and isShow. Position texts follow one rule: the value "1" shows the no-queue text,
 * and any other value is shown as a styled ordinal.
 */
package com.briteto.gamestore.weight.dialog;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.common.widget.CustomDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.briteto.gamestore.R;
import app.common.AppHelper;

/**
 * Queue-waiting dialog. Whether the VIP or the non-VIP layout is shown is decided from
 * AppHelper.isVip() when the dialog is built.
 */
public class LineUpQueueDialog {

    private CustomDialog dialog;

    private  Context context;

    /**
     * Position strings from the caller; the value "1" means no waiting and is shown as the
     * no-queue text.
     */
    private  String novip_menber;//会员卡排队
    private  String novip_second;//秒排卡排队

    private String vip_second;//会员秒排卡排队

    private TextView tv_title;
    private RelativeLayout rl_novip;
    private RelativeLayout rl_vip;
    private ImageView iv_novip_two;
    private ImageView iv_novip_one;
    private ImageView iv_novip_game_img;
    private ImageView iv_vip_game_img;
    private TextView tv_sign_out_queue;
    private TextView tv_free_time;
    private TextView tv_diamond_num;
    private TextView tv_coin_num;
    private ImageView iv_bottom_one;
    private ImageView iv_bottom_two;
    private ImageView iv_bottom_three;
    private TextView tv_queue;
    private TextView tv_wei;


    private TextView tv_novip_menber_num;
    private TextView tv_novip_second_num;
    private TextView tv_vip_second_num;


    /**
     * Rotating images for the VIP layout and the button that raises the question-float callback.
     */
    private ImageView iv_vip_one,iv_vip_three,iv_open_float;


    /**
     * Builds every view and shows the dialog at once; the mode-specific setup runs only after all
     * views have been looked up, because it touches them.
     */
    public LineUpQueueDialog(Context context, Call call, String novip_menber, String novip_second) {
        dialog = new CustomDialog(context, R.style.MyDialog, R.layout.pop_lineup_queue, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);

        this.context = context;
        this.novip_menber = novip_menber;
        this.novip_second = novip_second;
        this.vip_second = vip_second;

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

        // A free time that is not stored or not a long counts as 0.
        tv_free_time.setText(AppHelper.formatDuration(AppHelper.getPrefOrNull("account_free_time")));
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

        // Only visible in non-VIP mode; asks the caller to buy a member card.
        iv_bottom_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                call.buy_menber_card();
            }
        });

        // The bottom-two and bottom-three buttons fire the same callback; two is shown only in
        // non-VIP mode and three only in VIP mode.
        iv_bottom_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                call.buy_or_use_second_card();
            }
        });
        iv_bottom_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                call.buy_or_use_second_card();
            }
        });
        // Calls out() only; this listener does not close the dialog, so the caller must call
        // dismiss() when it needs the dialog gone.
        tv_sign_out_queue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                call.out();
            }
        });

        iv_vip_one = dialog.findViewById(R.id.iv_vip_one);
        iv_vip_three = dialog.findViewById(R.id.iv_vip_three);


        iv_open_float = dialog.findViewById(R.id.iv_open_float);
        iv_open_float.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                call.question_float();

            }
        });

        // The mode is fixed here; if VIP status changes later, these layouts stay as they are,
        // while updateLineUpNum checks isVip() again on each call.
        if (AppHelper.isVip()){
            setVIP_mode();
        }else {
            setNOVIP_mode();
        }

        // With both turned off, back presses and outside touches do not close it; only dismiss()
        // or the caller's handling of out() can.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        if(!dialog.isShowing()){
            dialog.show();
        }
    }

    /**
     * 会员模式
     */
    public void setVIP_mode(){
        // Shows the VIP panel and hides the non-VIP one; the two methods set opposite visibilities
        // so only one panel is ever visible.
        tv_title.setText("会员通道");
        rl_vip.setVisibility(View.VISIBLE);
        rl_novip.setVisibility(View.GONE);

        // The two images spin in opposite directions.
        setanim(iv_vip_one,true);
        setanim(iv_vip_three,false);

        iv_bottom_one.setVisibility(View.GONE);
        iv_bottom_two.setVisibility(View.GONE);
        iv_bottom_three.setVisibility(View.VISIBLE);
        RequestOptions mRequestOptions = RequestOptions.circleCropTransform();
        Glide.with(context)
                .load(""+ AppHelper.getPrefOrNull("game_float_img"))
                .apply(mRequestOptions)
                .diskCacheStrategy(DiskCacheStrategy.ALL) //图片缓存
                .placeholder(R.mipmap.ic_real_name_auth_head)
                .error(R.mipmap.ic_real_name_auth_head)
                .into(iv_vip_game_img);

        // The VIP panel shows the second-card position too. For "12", the text is "第12位" (length
        // 4): char 0 gets the small style, chars 1 to 3 the big style, and char 3 to 4 the small
        // style again, so only the number is enlarged.
        if (novip_second.equals("1")){
            tv_vip_second_num.setText("无需排队");
        }else {
            String textTitle = "第" + novip_second + "位";
            SpannableString spannableStringTile = new SpannableString(textTitle);
            spannableStringTile.setSpan(new TextAppearanceSpan(context,R.style.styletextsmall),0,1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringTile.setSpan(new TextAppearanceSpan(context,R.style.styletextbig),1,spannableStringTile.length()-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringTile.setSpan(new TextAppearanceSpan(context,R.style.styletextsmall),spannableStringTile.length()-1,spannableStringTile.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_vip_second_num.setText(spannableStringTile);
        }
    }


    /**
     * 非会员模式
     */
    public void setNOVIP_mode(){
        tv_title.setText("排队中");
        rl_vip.setVisibility(View.GONE);
        rl_novip.setVisibility(View.VISIBLE);

        setanim(iv_novip_two,true);
        setanim(iv_novip_one,false);

        // Both purchase buttons are shown here and the VIP-only button three is hidden, the
        // reverse of setVIP_mode.
        iv_bottom_one.setVisibility(View.VISIBLE);
        iv_bottom_two.setVisibility(View.VISIBLE);
        iv_bottom_three.setVisibility(View.GONE);

        RequestOptions mRequestOptions = RequestOptions.circleCropTransform();
        Glide.with(context)
                .load(""+ AppHelper.getPrefOrNull("game_float_img"))
                .apply(mRequestOptions)
                .diskCacheStrategy(DiskCacheStrategy.ALL) //图片缓存
                .placeholder(R.mipmap.ic_real_name_auth_head)
                .error(R.mipmap.ic_real_name_auth_head)
                .into(iv_novip_game_img);

        // 会员排队位置
        if(novip_menber.equals("1")){
            // "1" means the user is first, so the no-queue text replaces an ordinal.
            tv_novip_menber_num.setText("无需排队");
        }else {
            String textTitle = "第" + novip_menber + "位";
            SpannableString spannableStringTile = new SpannableString(textTitle);
            spannableStringTile.setSpan(new TextAppearanceSpan(context,R.style.styletextsmall),0,1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringTile.setSpan(new TextAppearanceSpan(context,R.style.styletextbig),1,spannableStringTile.length()-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringTile.setSpan(new TextAppearanceSpan(context,R.style.styletextsmall),spannableStringTile.length()-1,spannableStringTile.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_novip_menber_num.setText(spannableStringTile);
        }

        // 秒排卡排队位置
        if(novip_second.equals("1")){
            tv_novip_second_num.setText("无需排队");
        }else {
            String textTitle = "第" + novip_second + "位";
            SpannableString spannableStringTile = new SpannableString(textTitle);
            spannableStringTile.setSpan(new TextAppearanceSpan(context,R.style.styletextsmall),0,1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // textTitle and the spannable have the same length, so this range equals the one built
            // in the member branch above.
            spannableStringTile.setSpan(new TextAppearanceSpan(context,R.style.styletextbig),1,textTitle.length()-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringTile.setSpan(new TextAppearanceSpan(context,R.style.styletextsmall),spannableStringTile.length()-1,spannableStringTile.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_novip_second_num.setText(spannableStringTile);
        }

    }

    /**
     * 更新我的金币&钻石
     */
    public void updateDiamondOrCoin(){
        // Reads the stored balances again; call after a purchase so the shown coins and diamonds
        // match the stored values.
        tv_coin_num.setText(AppHelper.getPrefOrNull("account_coin"));
        tv_diamond_num.setText(AppHelper.getPrefOrNull("account_diamond"));
    }

    /**
     * 更新排队位置数量
     * @param position
     */
    public void updateLineUpNum(String position,String menberPosition,String secondPosition){
        if ( AppHelper.isVip()){
            tv_queue.setText("第" + (Integer.valueOf(position) + 1) + "位");
        }else {
            tv_wei.setText("" + (Integer.valueOf(position) + 1));
        }

        // Same ordinal styling as in setNOVIP_mode, applied to the new member-card position.
        if(menberPosition.equals("1")){
            tv_novip_menber_num.setText("无需排队");
        }else {
            String textTitle = "第" + menberPosition + "位";
            SpannableString spannableStringTile = new SpannableString(textTitle);
            spannableStringTile.setSpan(new TextAppearanceSpan(context,R.style.styletextsmall),0,1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringTile.setSpan(new TextAppearanceSpan(context,R.style.styletextbig),1,spannableStringTile.length()-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringTile.setSpan(new TextAppearanceSpan(context,R.style.styletextsmall),spannableStringTile.length()-1,spannableStringTile.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_novip_menber_num.setText(spannableStringTile);
        }

        if(secondPosition.equals("1")){
            tv_novip_second_num.setText("无需排队");
        }else {
            String textTitle = "第" + secondPosition + "位";
            SpannableString spannableStringTile = new SpannableString(textTitle);
            spannableStringTile.setSpan(new TextAppearanceSpan(context,R.style.styletextsmall),0,1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringTile.setSpan(new TextAppearanceSpan(context,R.style.styletextbig),1,textTitle.length()-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringTile.setSpan(new TextAppearanceSpan(context,R.style.styletextsmall),spannableStringTile.length()-1,spannableStringTile.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_novip_second_num.setText(spannableStringTile);
        }
    }

    /**
     * Returns a boxed Boolean taken from the dialog's current state.
     */
    public Boolean isShow(){
        return dialog.isShowing();
    }

    public void show(){
        // Guarded so calling show twice does not show the dialog a second time.
        if(!dialog.isShowing()){
            dialog.show();
        }
    }

    public void dismiss(){
        // Guarded so dismissing an already hidden dialog is a no-op.
        if(dialog.isShowing()){
            dialog.dismiss();
        }
    }

    /**
     * Spins the image about its centre, one full turn every 800 ms at constant speed with infinite
     * repeats; clockwise false runs 360 to 0 degrees, so it turns the other way.
     */
    private void setanim(ImageView imageView,Boolean clockwise){
        RotateAnimation rotateAnim;
        if (clockwise){
            rotateAnim = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        }else {
            rotateAnim = new RotateAnimation(360f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        }
        rotateAnim.setDuration(800);
        rotateAnim.setFillAfter(true);//View动画执行结束后保留执行后的状态
        rotateAnim.setRepeatMode(Animation.RESTART);  //设置动画重复模式为重新开始
        rotateAnim.setInterpolator(new LinearInterpolator());  //设置动画变化速率
        rotateAnim.setRepeatCount(Animation.INFINITE);     //设置动画重复次数为无限循环
        imageView.setAnimation(rotateAnim);
    }

    public interface Call {
        void sure(String roomId, String pwd);

        void out();

        void buy_menber_card();

        void buy_or_use_second_card();

        void open_overall_float();

        void question_float();
    }
}
