/*
 * Bottom sheet that shows the current game queue status, the account balances and the accelerate
 * entry, forwarding each tap to a QueueDialogListener. The constructor binds all views and fills
 * free time, coin and diamond from stored preferences. It then wires the click and dismiss
 * handlers and reads the queue data saved in RoomGameStorage to pick one of three layouts and the
 * accelerate icon before showing itself. Each state method switches the visible sections and title
 * and reloads the float image. updateRank and refresh let the caller redraw after stored data
 * changes.
 */
package app.queue;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.PlayGameQueueResponse;

import app.common.AppHelper;
import app.room.game.RotateAnimationHelper;
import app.room.game.RoomGameStorage;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.Glide;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class QueueDialog {
    public TextView vipQueueText;
    public TextView queueNumberText;
    public TextView queueRankFirst;
    public TextView queueRankSecond;
    public TextView vipRankText;
    public ImageView vipCheckOn;
    public ImageView vipCheckOff;
    public TextView speedupRankText;
    public TextView actionText;
    public ImageView queueFloatImage;
    public ImageView vipFloatImage;
    public TextView freeTimeText;
    public TextView coinText;
    public TextView diamondText;
    public RelativeLayout queueLayout;
    public TextView titleText;
    /**
     * Used by the TextAppearanceSpans in the rank texts and by Glide in loadFloatImage.
     */
    public Context context;
    public ImageView accelerateIcon;
    public RelativeLayout vipLayout;
    public CustomDialog dialog;
    public ImageView closeIcon;
    public ImageView queueCheckOn;
    public LinearLayout dismissLayout;
    public ImageView queueCheckOff;
    public ImageView closeButton;
    public RelativeLayout tipLayout;
    public RelativeLayout fastLayout;
    public FrameLayout queueFrameLeft;
    public FrameLayout queueFrameRight;
    public FrameLayout vipFrame;
    public TextView tipText;
    public ImageView accelerateIconLegacy;
    public ImageView speedupIcon;
    public ImageView speedupImage;
    public ImageView speedupIconOff;
    /**
     * Snapshot of the stored queue data taken when the dialog is built; updateRank and the
     * accelerate setup read storage again instead of this field.
     */
    public PlayGameQueueResponse queueResponse = null;

    public QueueDialog(
            Context context,
            QueueDialogListener listener

    ) {
        dialog = new CustomDialog(
                context,
                R.style.CustomDialog,
                R.layout.dialog_queue_status,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM
        );
        this.context = context;
        titleText = dialog.findViewById(R.id.tv_title);
        queueLayout = dialog.findViewById(R.id.queue_layout);
        vipLayout = dialog.findViewById(R.id.vip_layout);
        queueCheckOn = dialog.findViewById(R.id.queue_checkon);
        queueCheckOff = dialog.findViewById(R.id.queue_checkoff);
        queueFloatImage = dialog.findViewById(R.id.queue_float_image);
        vipFloatImage = dialog.findViewById(R.id.vip_float_image);
        actionText = dialog.findViewById(R.id.tv_action);
        freeTimeText = dialog.findViewById(R.id.tv_free_time);
        diamondText = dialog.findViewById(R.id.diamond_text);
        coinText = dialog.findViewById(R.id.coin_text);
        // A free time that is not stored or not a decimal long counts as 0.
        freeTimeText.setText(AppHelper.formatDuration(AppHelper.getPrefOrNull("account_free_time")));
        coinText.setText(AppHelper.getPrefOrNull("account_coin"));
        diamondText.setText(AppHelper.getPrefOrNull("account_diamond"));
        closeIcon = dialog.findViewById(R.id.iv_close);
        accelerateIconLegacy = dialog.findViewById(R.id.iv_accelerate_legacy);
        accelerateIcon = dialog.findViewById(R.id.iv_accelerate);
        vipQueueText = dialog.findViewById(R.id.vip_queue_text);
        queueNumberText = dialog.findViewById(R.id.queue_number_text);
        queueRankFirst = dialog.findViewById(R.id.queue_rank_one);
        queueRankSecond = dialog.findViewById(R.id.queue_rank_two);
        vipRankText = dialog.findViewById(R.id.vip_rank_text);
        dismissLayout = dialog.findViewById(R.id.dismiss_layout);
        fastLayout = dialog.findViewById(R.id.fast_layout);
        tipLayout = dialog.findViewById(R.id.tip_layout);
        tipText = dialog.findViewById(R.id.tv_tip);
        vipFrame = dialog.findViewById(R.id.vip_frame);
        queueFrameRight = dialog.findViewById(R.id.queue_frame_right);
        queueFrameLeft = dialog.findViewById(R.id.queue_frame_left);
        speedupIcon = dialog.findViewById(R.id.iv_speedup);
        speedupImage = dialog.findViewById(R.id.iv_speedup_img);
        speedupIconOff = dialog.findViewById(R.id.iv_speedup_off);
        speedupRankText = dialog.findViewById(R.id.speedup_rank_text);

        closeIcon.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onCloseIconClick();
                    }
                }
        );

        // Both accelerate icons report onAccelerateClick; updateAccelerateIcon decides which one
        // gets the current image.
        accelerateIconLegacy.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onAccelerateClick();
                    }
                }
        );

        accelerateIcon.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onAccelerateClick();
                    }
                }
        );

        actionText.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onActionClick();
                    }
                }
        );

        // The dismiss area and closeButton both report onCloseClick, while closeIcon has its own
        // onCloseIconClick.
        dismissLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onCloseClick();
                    }
                }
        );

        // Runs whenever the dialog is dismissed, including through dismiss() in this class.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                listener.onDismiss();
            }
        });
        vipCheckOn = dialog.findViewById(R.id.vip_checkon);
        vipCheckOff = dialog.findViewById(R.id.vip_checkoff);
        closeButton = dialog.findViewById(R.id.bt_close);
        closeButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onCloseClick();
                    }
                }
        );
        // No stored data, or a queue_type other than the three handled values, leaves the sections
        // as the layout inflated them.
        queueResponse = RoomGameStorage.getPlayQueueData();
        if (queueResponse != null) {
            // 21 排队中，29 会员通道，30 秒进通道
            switch (queueResponse.getData().getQueue_type()) {
                case 21:
                    showQueueState();
                    break;
                case 29:
                    showVipState();
                    break;
                case 30:
                    showSpeedupState();
                    break;
            }
        }
        PlayGameQueueResponse response = RoomGameStorage.getPlayQueueData();
        if (response != null && response.getData() != null) {
            // The stored accelerate code becomes a flag (only 2 is on), which picks the accelerate
            // icon image.
            updateAccelerateIcon(parseAccelerate(response.getData().getAccelerate()));
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Only code 2 maps to true. 0 and any other code, for example 1 or -1, map to false, so the
     * initial true is always overwritten.
     */
    public final Boolean parseAccelerate(int accelerateCode) {
        boolean enabled = true;
        if (accelerateCode == 2) {
            //开启加速
            enabled = true;
        } else if (accelerateCode == 0) {
            //关闭加速
            enabled = false;

        }else {
            enabled = false;

        }
        return enabled;
    }

    /**
     * With type "VIP" the rank comes from queueTotal, otherwise from queueCurrent; a chosen value
     * of "0" shows 无需排队 instead of a rank. Any other value becomes 第n位 in three spans: small first
     * and last character, big characters between. Example: "12" gives "第12位", length 4, with spans
     * 0–1 small, 1–3 big and 3–4 small. Values are compared as strings, so "00" is not treated as
     * zero.
     */
    public final void setRankText(String type, TextView rankText, String queueCurrent, String queueTotal) {
        if (type.equals("VIP")) {
            if (queueTotal.equals("0")) {
                rankText.setText("无需排队");
                return;
            }
            String text = "第" + queueTotal + "位";
            SpannableString style = new SpannableString(text);
            style.setSpan(new TextAppearanceSpan(context, R.style.styletextsmall), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(new TextAppearanceSpan(context, R.style.styletextbig), 1, style.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(new TextAppearanceSpan(context, R.style.styletextsmall), style.length() - 1, style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            rankText.setText(style, TextView.BufferType.SPANNABLE);
        } else {
            if (!queueCurrent.equals("0")) {
                String text = "第" + queueCurrent + "位";
                SpannableString style = new SpannableString(text);
                style.setSpan(new TextAppearanceSpan(context, R.style.styletextsmall), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                style.setSpan(new TextAppearanceSpan(context, R.style.styletextbig), 1, style.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                style.setSpan(new TextAppearanceSpan(context, R.style.styletextsmall), style.length() - 1, style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                rankText.setText(style, TextView.BufferType.SPANNABLE);
            } else {
                rankText.setText("无需排队");
            }
        }
    }

    public final void loadFloatImage(ImageView imageView) {
        // Loads the URL stored under "game_float_img" with a circular crop; DiskCacheStrategy.ALL
        // keeps both the source and the cropped result. The + "" turns a missing preference into
        // the text "null". On any load failure the head image set as error is shown.
        RequestOptions options = RequestOptions.circleCropTransform();
        Glide.with(context)
                .load(AppHelper.getPrefOrNull("game_float_img") + "")
                .apply(options).diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.ic_real_name_auth_head).error(R.mipmap.ic_real_name_auth_head)
                .into(imageView);
    }

    /**
     * Dismisses only a showing dialog, so a second call does nothing.
     */
    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public Boolean isShowing() {
        return dialog.isShowing();
    }

    /** Shows the account balances again after a purchase changed them. */
    public void refresh() {
        coinText.setText(AppHelper.getPrefOrNull("account_coin"));
        diamondText.setText(AppHelper.getPrefOrNull("account_diamond"));
    }

    /**
     * VIP layout hides the queue, speed-up and tip sections and both queue frames and shows
     * vipFrame. Its rank comes from getCardPos, because setRankText in "VIP" mode reads its last
     * argument.
     */
    public void showVipState() {
        queueLayout.setVisibility(View.GONE);
        vipLayout.setVisibility(View.VISIBLE);
        fastLayout.setVisibility(View.GONE);
        tipLayout.setVisibility(View.GONE);
        tipText.setVisibility(View.GONE);
        titleText.setText("会员通道");
        vipLayout.setVisibility(View.VISIBLE);
        queueLayout.setVisibility(View.GONE);
        // The on view is rotated with true and the off view with false; the other two states use
        // the same pattern for their own pair.
        RotateAnimationHelper.rotateView(vipCheckOn, true);
        RotateAnimationHelper.rotateView(vipCheckOff, false);
        queueFrameLeft.setVisibility(View.GONE);
        queueFrameRight.setVisibility(View.GONE);
        vipFrame.setVisibility(View.VISIBLE);
        loadFloatImage(vipFloatImage);
        setRankText("VIP", vipRankText, RoomGameStorage.getMemberPos(), RoomGameStorage.getCardPos());
    }

    /**
     * Re-reads the stored queue data and, by its queue_type, writes 第{type}位 into that state's
     * rank view with the state's own pair of styles. It then re-runs the state method, so
     * sections, image and setRankText texts refresh too. The number shown comes from the type
     * argument: "3" gives "第3位". Nothing happens without stored data or for an unhandled
     * queue_type.
     */
    public void updateRank(String type, String rankVipTotal, String rankVipCurrent) {
        PlayGameQueueResponse response = RoomGameStorage.getPlayQueueData();
        if (response != null && response.getData() != null) {
            switch (response.getData().getQueue_type()) {
                case 21:
                    setSpanText(queueNumberText, "第" + type + "位", R.style.styletextsmall_normal, R.style.styletextbig_normal);
                    showQueueState();
                    break;
                case 29:
                    setSpanText(vipQueueText, "第" + type + "位", R.style.styletextsmall_vip, R.style.styletextbig_vip);
                    showVipState();
                    break;
                case 30:
                    setSpanText(speedupRankText, "第" + type + "位", R.style.styletextsmall_fast, R.style.styletextbig_fast);
                    showSpeedupState();
                    break;
            }
        }

    }


    /**
     * Styles rankPos as label, number, label: the first and last characters get rankLabelSize and
     * everything between gets rankSize. It therefore expects a one-character prefix and suffix
     * around the number, like the 第…位 texts the callers build. Both ints are style resource ids
     * handed to TextAppearanceSpan.
     */
    public final void setSpanText(TextView rankText, String rankPos, int rankLabelSize, int rankSize) {
        String text = rankPos;
        SpannableString style = new SpannableString(text);
        style.setSpan(new TextAppearanceSpan(context, rankLabelSize), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new TextAppearanceSpan(context, rankSize), 1, style.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new TextAppearanceSpan(context, rankLabelSize), style.length() - 1, style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        rankText.setText(style, TextView.BufferType.SPANNABLE);
    }

    /**
     * Speed-up layout shows only fastLayout and hides all three frames. Unlike the other states it
     * sets no rank text; speedupRankText is written only by updateRank.
     */
    public void showSpeedupState() {
        queueLayout.setVisibility(View.GONE);
        vipLayout.setVisibility(View.GONE);
        fastLayout.setVisibility(View.VISIBLE);
        tipLayout.setVisibility(View.GONE);
        tipText.setVisibility(View.GONE);
        titleText.setText("秒进通道");
        vipLayout.setVisibility(View.GONE);
        queueLayout.setVisibility(View.GONE);
        fastLayout.setVisibility(View.VISIBLE);
        tipLayout.setVisibility(View.GONE);
        RotateAnimationHelper.rotateView(speedupIcon, true);
        RotateAnimationHelper.rotateView(speedupIconOff, false);
        queueFrameLeft.setVisibility(View.GONE);
        queueFrameRight.setVisibility(View.GONE);
        vipFrame.setVisibility(View.GONE);
        loadFloatImage(speedupImage);
    }

    /**
     * Queue layout shows queueLayout and both queue frames and hides vipFrame. The first rank text
     * is built from getMemberPos and the second from getCardPos, both in non-VIP mode, so each
     * shows 无需排队 when its position is "0".
     */
    public void showQueueState() {
        queueLayout.setVisibility(View.VISIBLE);
        vipLayout.setVisibility(View.GONE);
        fastLayout.setVisibility(View.GONE);
        tipLayout.setVisibility(View.GONE);
        tipText.setVisibility(View.GONE);
        titleText.setText("排队中");
        vipLayout.setVisibility(View.GONE);
        queueLayout.setVisibility(View.VISIBLE);
        RotateAnimationHelper.rotateView(queueCheckOn, true);
        RotateAnimationHelper.rotateView(queueCheckOff, false);
        queueFrameLeft.setVisibility(View.VISIBLE);
        queueFrameRight.setVisibility(View.VISIBLE);
        vipFrame.setVisibility(View.GONE);
        loadFloatImage(queueFloatImage);
        setRankText("NOVIP", queueRankFirst, RoomGameStorage.getMemberPos(), RoomGameStorage.getCardPos());
        setRankText("NOVIP", queueRankSecond, RoomGameStorage.getCardPos(), RoomGameStorage.getCardPos());
    }

    /**
     * AppHelper.isFloatOpen() chooses which of the two accelerate icons is updated. isOpen chooses
     * between that icon's channel image and its to-buy image. A null view is skipped.
     */
    public void updateAccelerateIcon(Boolean isOpen) {
        if (AppHelper.isFloatOpen()) {
            if (accelerateIcon == null) return;
            if (isOpen) {
                accelerateIcon.setImageResource(R.mipmap.ic_queue_vip_second_card_channel);
            } else {
                accelerateIcon.setImageResource(R.mipmap.ic_queue_vip_second_card_channel_to_buy);
            }
        } else {
            if (accelerateIconLegacy == null) return;
            if (isOpen) {
                accelerateIconLegacy.setImageResource(R.mipmap.ic_queue_novip_second_card_channel);
            } else {
                accelerateIconLegacy.setImageResource(R.mipmap.ic_queue_novip_second_card_channel_to_buy);
            }
        }
    }
    /**
     * Callbacks for the dialog's taps and dismissal; onCloseClick is shared by two views.
     */
    public interface QueueDialogListener {
        void onActionClick();

        void onCloseClick();
        void onCloseIconClick();
        void onAccelerateClick();
        void onDismiss();
    }
}
