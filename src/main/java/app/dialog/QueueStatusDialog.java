/*
 * Shows a full-screen, bottom-gravity dialog describing the user's place in one of several queue
 * channels, with spinning ring animations, the game image, account balances and buttons that
 * report to a QueueStatusListener. An int queue code picks the channel: the constructor and
 * updateRank switch on the same five codes and call one of four show methods, each of which hides
 * the other layouts, sets the title, restarts its two spinners and loads the game image.
 * firstPosition, secondPosition, extraInfo and highlight are fields that the show methods read, so
 * updateRank writes them before calling one. A code outside the five leaves every layout at its
 * inflated visibility. Balances come from stored prefs through AppHelper and are reread only by
 * refreshBalance.
 */
package app.dialog;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.AppHelper;
import com.android.common.widget.CustomDialog;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.briteto.gamestore.R;

public class QueueStatusDialog {

    public CustomDialog dialog;

    public Context context;

    /**
     * Position drawn into firstQueueText by showNormalQueue; updateRank overwrites it with its
     * info argument.
     */
    public String firstPosition;

    /**
     * Position drawn into secondQueueText and vipQueueText; updateRank sets it to its status
     * argument, the same value it gives extraInfo.
     */
    public String secondPosition;

    public String extraInfo;
    /**
     * Chooses between the two state-image drawables in showNormalQueue and showVipQueue; only the
     * constructor assigns it.
     */
    public Boolean highlight = false;

    public LinearLayout statusBar;
    public FrameLayout vipFrame;
    public FrameLayout normalFrameA;
    public FrameLayout normalFrameB;
    public TextView titleText;
    public RelativeLayout vipLayout;
    public RelativeLayout normalLayout;
    public RelativeLayout fastLayout;
    public RelativeLayout premiumLayout;
    public LinearLayout dismissLayout;

    public ImageView vipSpinA;
    public ImageView vipSpinB;
    public ImageView normalSpinA;
    public ImageView normalSpinB;

    public ImageView cancelIcon;
    public TextView changeButton;
    public TextView freeTimeText;
    public TextView diamondText;
    public TextView coinText;

    public ImageView vipIcon;
    public ImageView normalIcon;

    public ImageView normalStateImage;
    public ImageView vipStateImage;
    public ImageView closeButton;
    public TextView normalRankText;
    public TextView vipRankText;
    public TextView firstQueueText;

    public TextView secondQueueText;
    public TextView vipQueueText;

    public ImageView fastSpinA;
    public ImageView fastSpinB;
    public ImageView fastIcon;
    public TextView fastRankText;

    public ImageView premiumSpinA;
    public ImageView premiumSpinB;
    public ImageView premiumIcon;
    public TextView regularRankText;
    public TextView regularNoteText;

    /**
     * Inflates and shows the dialog in one go. The views the chosen show method touches must be
     * looked up before the switch, since each show method writes to them directly.
     */
    public QueueStatusDialog(Context context, QueueStatusListener listener, String firstPosition, String secondPosition, int queue, Boolean highlight) {
        dialog = new CustomDialog(context, R.style.CustomDialog, R.layout.dialog_queue_status, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, Gravity.BOTTOM);
        this.context = context;
        this.firstPosition = firstPosition;
        this.secondPosition = secondPosition;
        this.highlight = highlight;
        titleText = dialog.findViewById(R.id.tv_title);

        normalLayout = dialog.findViewById(R.id.normal_layout);
        vipLayout = dialog.findViewById(R.id.vip_layout);
        normalSpinA = dialog.findViewById(R.id.normal_spin_a);
        normalSpinB = dialog.findViewById(R.id.normal_spin_b);
        normalIcon = dialog.findViewById(R.id.normal_icon);

        vipIcon = dialog.findViewById(R.id.vip_icon);

        changeButton = dialog.findViewById(R.id.change_button);
        freeTimeText = dialog.findViewById(R.id.free_time_text);
        diamondText = dialog.findViewById(R.id.diamond_text);
        coinText = dialog.findViewById(R.id.coin_text);

        // An account_free_time that is not stored or not a decimal long counts as 0. The
        // balance values are read once here; refreshBalance rereads them.
        freeTimeText.setText(AppHelper.formatDuration(AppHelper.getPrefOrNull("account_free_time")));
        coinText.setText(AppHelper.getPrefOrNull("account_coin"));
        diamondText.setText(AppHelper.getPrefOrNull("account_diamond"));

        closeButton = dialog.findViewById(R.id.close_button);
        normalStateImage = dialog.findViewById(R.id.normal_state_image);
        vipStateImage = dialog.findViewById(R.id.vip_state_image);
        vipRankText = dialog.findViewById(R.id.vip_rank_text);
        normalRankText = dialog.findViewById(R.id.tv_wei);
        firstQueueText = dialog.findViewById(R.id.first_queue_text);
        secondQueueText = dialog.findViewById(R.id.second_queue_text);
        vipQueueText = dialog.findViewById(R.id.tv_vip_second_num);

        fastLayout = dialog.findViewById(R.id.fast_layout);
        fastSpinA = dialog.findViewById(R.id.fast_spin_a);
        fastIcon = dialog.findViewById(R.id.fast_icon);
        fastSpinB = dialog.findViewById(R.id.fast_spin_b);
        fastRankText = dialog.findViewById(R.id.fast_rank_text);

        premiumLayout = dialog.findViewById(R.id.premium_layout);
        premiumSpinA = dialog.findViewById(R.id.premium_spin_a);
        premiumIcon = dialog.findViewById(R.id.premium_icon);
        premiumSpinB = dialog.findViewById(R.id.premium_spin_b);
        regularRankText = dialog.findViewById(R.id.regular_rank_text);
        regularNoteText = dialog.findViewById(R.id.regular_note_text);

        statusBar = dialog.findViewById(R.id.status_bar);

        premiumIcon = dialog.findViewById(R.id.premium_icon);

        dismissLayout = dialog.findViewById(R.id.dismiss_layout);
        vipFrame = dialog.findViewById(R.id.vip_frame);

        normalFrameB = dialog.findViewById(R.id.normal_frame_b);
        normalFrameA = dialog.findViewById(R.id.normal_frame_a);


        // Codes 19 and 20 both lead to showPremiumQueue; no rank label is drawn here, only
        // updateRank writes one.
        switch (queue) {
            case 21:
                showNormalQueue();
                break;
            case 19:
                showPremiumQueue();
                break;
            case 30:
                showFastQueue();
                break;
            case 29:
                showVipQueue();
                break;
            case 20:
                showPremiumQueue();
                break;
        }

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClose();
            }
        });

        normalStateImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSwitch();
            }
        });

        vipStateImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSwitch();
            }
        });

        changeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onChange();
            }
        });

        dismissLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onExitQueue();
            }
        });

        // Looked up after the switch, so show methods called later, for example from updateRank,
        // find these spinners set.
        vipSpinA = dialog.findViewById(R.id.vip_spin_a);
        vipSpinB = dialog.findViewById(R.id.vip_spin_b);

        cancelIcon = dialog.findViewById(R.id.cancel_icon);
        cancelIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onExitQueue();
            }
        });

        // Runs after the switch and picks which of the two state images to update from
        // AppHelper.isFloatOpen(), using the same highlight value the show methods used.
        updateStateImage(this.highlight);

        if (!dialog.isShowing()) {
            // 显示弹窗
            dialog.show();
        }
    }

    /**
     * Dismisses only when showing, so calling it on a hidden dialog does nothing.
     */
    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public Boolean isShowing() {
        return dialog.isShowing();
    }

    /**
     * Renders pos as "第<pos>位" with the first and last characters in the small style and
     * everything between in the big style, e.g. pos "3" gives "第3位" with "3" enlarged; pos "0"
     * shows "无需排队" instead. Both name branches give the same text and spans.
     */
    public final void setRankText(String name, TextView text, String pos, String extraInfo) {
        if (name.equals("VIP")) {
            if (pos.equals("0")) {
                text.setText("无需排队");
            } else {
                String str = "第" + pos + "位";
                SpannableString spannableString = new SpannableString(str);
                spannableString.setSpan(new TextAppearanceSpan(context, R.style.styletextsmall), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new TextAppearanceSpan(context, R.style.styletextbig), 1, spannableString.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new TextAppearanceSpan(context, R.style.styletextsmall), spannableString.length() - 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                text.setText(spannableString, TextView.BufferType.SPANNABLE);
            }
        } else {
            if (!pos.equals("0")) {
                String str = "第" + pos + "位";
                SpannableString spannableString = new SpannableString(str);
                spannableString.setSpan(new TextAppearanceSpan(context, R.style.styletextsmall), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new TextAppearanceSpan(context, R.style.styletextbig), 1, spannableString.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new TextAppearanceSpan(context, R.style.styletextsmall), spannableString.length() - 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                text.setText(spannableString, TextView.BufferType.SPANNABLE);
            } else {
                text.setText("无需排队");
            }
        }


    }


    /**
     * Loads the URL stored under game_float_img with centre-crop and full disk caching; the "" +
     * prefix turns a null pref into the string "null". The same drawable is shown while loading
     * and on error.
     */
    public final void loadGameImage(ImageView icon) {
        RequestOptions options = RequestOptions.centerCropTransform();
        Glide.with(context)
                .load("" + AppHelper.getPrefOrNull("game_float_img"))
                .apply(options)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.ic_real_name_auth_head)
                .error(R.mipmap.ic_real_name_auth_head)
                .into(icon);
    }

    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Rereads the two balance prefs the constructor set; the free-time text is not refreshed here.
     */
    public void refreshBalance() {
        coinText.setText(AppHelper.getPrefOrNull("account_coin"));
        diamondText.setText(AppHelper.getPrefOrNull("account_diamond"));
    }

    /**
     * Stores the new positions first, then renders the rank label for the chosen channel as
     * "排<title>位" (title "12" gives "排12位" with "12" in the big style) and calls the matching show
     * method, which reads firstPosition and secondPosition. For codes 19 and 20 the host note is
     * applied after showPremiumQueue; a null or empty note hides regularNoteText.
     */
    public void updateRank(String title, String info, String status, int queue, String hostNote) {
        this.firstPosition = info;
        this.secondPosition = status;
        this.extraInfo = status;
        switch (queue) {
            case 21:
                setStyledText(normalRankText, "排" + title + "位", R.style.styletextsmall_normal, R.style.styletextbig_normal);
                showNormalQueue();
                break;
            case 19:
                setStyledText(regularRankText, "排" + title + "位", R.style.styletextsmall_regular, R.style.styletextbig_regular);
                showPremiumQueue();
                if (hostNote == null || hostNote.equals("")) {
                    regularNoteText.setVisibility(View.GONE);
                } else {
                    regularNoteText.setVisibility(View.VISIBLE);
                    regularNoteText.setText(hostNote);
                }
                break;
            case 30:
                setStyledText(fastRankText, "排" + title + "位", R.style.styletextsmall_fast, R.style.styletextbig_fast);
                showFastQueue();
                break;
            case 29:
                setStyledText(vipRankText, "排" + title + "位", R.style.styletextsmall_vip, R.style.styletextbig_vip);
                showVipQueue();
                break;
            case 20:
                setStyledText(regularRankText, "排" + title + "位", R.style.styletextsmall_regular, R.style.styletextbig_regular);
                showPremiumQueue();
                if (hostNote == null || hostNote.equals("")) {
                    regularNoteText.setVisibility(View.GONE);
                } else {
                    regularNoteText.setVisibility(View.VISIBLE);
                    regularNoteText.setText(hostNote);
                }
                break;
        }

    }

    /**
     * Shows the normal channel: both normal frames and the status bar become visible, the state
     * image follows highlight, and both position texts are redrawn from firstPosition and
     * secondPosition.
     */
    public void showNormalQueue() {
        normalLayout.setVisibility(View.VISIBLE);
        vipLayout.setVisibility(View.GONE);
        fastLayout.setVisibility(View.GONE);
        premiumLayout.setVisibility(View.GONE);
        regularNoteText.setVisibility(View.GONE);

        statusBar.setVisibility(View.VISIBLE);

        titleText.setText("排队中");

        rotateIcon(normalSpinA, true);
        rotateIcon(normalSpinB, false);

        normalFrameA.setVisibility(View.VISIBLE);
        normalFrameB.setVisibility(View.VISIBLE);
        vipFrame.setVisibility(View.GONE);


        if (highlight) {
            normalStateImage.setImageResource(R.mipmap.ic_queue_novip_second_card_channel);
        } else {
            normalStateImage.setImageResource(R.mipmap.ic_queue_novip_second_card_channel_to_buy);
        }

        loadGameImage(normalIcon);

        setRankText("NOVIP", firstQueueText, firstPosition, extraInfo);
        setRankText("NOVIP", secondQueueText, secondPosition, extraInfo);
    }

    /**
     * Leaves regularNoteText alone, so the visibility updateRank set for the host note survives.
     */
    public void showPremiumQueue() {
        titleText.setText("高配通道");

        vipLayout.setVisibility(View.GONE);
        normalLayout.setVisibility(View.GONE);
        fastLayout.setVisibility(View.GONE);
        premiumLayout.setVisibility(View.VISIBLE);

        // The premium and fast views hide the status bar and all three frames and draw no position
        // texts; their only rank text is the label updateRank writes.
        statusBar.setVisibility(View.GONE);

        rotateIcon(premiumSpinA, true);
        rotateIcon(premiumSpinB, false);

        normalFrameA.setVisibility(View.GONE);
        normalFrameB.setVisibility(View.GONE);
        vipFrame.setVisibility(View.GONE);

        normalLayout.setVisibility(View.GONE);
        vipLayout.setVisibility(View.GONE);
        fastLayout.setVisibility(View.GONE);
        premiumLayout.setVisibility(View.VISIBLE);

        loadGameImage(premiumIcon);
    }

    /**
     * Shows the fast channel and hides the host note, since only the premium view keeps it.
     */
    public void showFastQueue() {
        normalLayout.setVisibility(View.GONE);
        vipLayout.setVisibility(View.GONE);
        fastLayout.setVisibility(View.VISIBLE);
        premiumLayout.setVisibility(View.GONE);
        regularNoteText.setVisibility(View.GONE);
        statusBar.setVisibility(View.GONE);
        titleText.setText("秒进通道");

        vipLayout.setVisibility(View.GONE);
        normalLayout.setVisibility(View.GONE);
        fastLayout.setVisibility(View.VISIBLE);
        premiumLayout.setVisibility(View.GONE);

        rotateIcon(fastSpinA, true);
        rotateIcon(fastSpinB, false);

        normalFrameA.setVisibility(View.GONE);
        normalFrameB.setVisibility(View.GONE);
        vipFrame.setVisibility(View.GONE);

        loadGameImage(fastIcon);
    }


    /**
     * Shows the VIP channel with vipFrame and the status bar visible; only secondPosition is
     * drawn, into vipQueueText, and the state image follows highlight.
     */
    public void showVipQueue() {
        normalLayout.setVisibility(View.GONE);
        vipLayout.setVisibility(View.VISIBLE);
        fastLayout.setVisibility(View.GONE);
        premiumLayout.setVisibility(View.GONE);
        regularNoteText.setVisibility(View.GONE);

        statusBar.setVisibility(View.VISIBLE);
        titleText.setText("会员通道");

        rotateIcon(vipSpinA, true);
        rotateIcon(vipSpinB, false);

        normalFrameA.setVisibility(View.GONE);
        normalFrameB.setVisibility(View.GONE);
        vipFrame.setVisibility(View.VISIBLE);

        if (highlight) {
            vipStateImage.setImageResource(R.mipmap.ic_queue_vip_second_card_channel);
        } else {
            vipStateImage.setImageResource(R.mipmap.ic_queue_vip_second_card_channel_to_buy);
        }
        loadGameImage(vipIcon);

        setRankText("VIP", vipQueueText, secondPosition, extraInfo);
    }


    /**
     * Spins the view once every 1500 ms around its centre, forever and at constant speed: isLeft
     * true turns 0 to 360 degrees and false turns 360 to 0, so each pair of spinners turns in
     * opposite directions. setAnimation replaces any earlier animation on the view, so repeated
     * show calls do not stack. The null check covers views not yet looked up, such as vipSpinA and
     * vipSpinB during the constructor's switch.
     */
    public final void rotateIcon(ImageView imageView, Boolean isLeft) {
        if (imageView == null) {
            return;
        }
        RotateAnimation rotateAnimation;
        if (isLeft) {
            rotateAnimation = new RotateAnimation(0, 360,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        } else {
            rotateAnimation = new RotateAnimation(360, 0,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        }
        rotateAnimation.setDuration(1500);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setRepeatMode(Animation.RESTART);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        imageView.setAnimation(rotateAnimation);

    }

    /**
     * Same span layout as setRankText but with caller-chosen styles: styleStart on the first and
     * last characters, styleEnd on all between; for "排7位" (length 3) that is ranges 0-1, 1-2 and
     * 2-3.
     */
    public final void setStyledText(TextView textView, String str, int styleStart, int styleEnd) {
        SpannableString spannableString = new SpannableString(str);

        spannableString.setSpan(new TextAppearanceSpan(context, styleStart), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new TextAppearanceSpan(context, styleEnd), 1, spannableString.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new TextAppearanceSpan(context, styleStart), spannableString.length() - 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString, TextView.BufferType.SPANNABLE);
    }


    /**
     * Updates the VIP state image when AppHelper.isFloatOpen() is true and the normal one
     * otherwise; highlight true picks the channel drawable and false the to_buy drawable. A null
     * target view makes it return without change.
     */
    public void updateStateImage(Boolean highlight) {
        if (AppHelper.isFloatOpen()) {
            if (vipStateImage == null) {
                return;
            }
            if (highlight) {
                vipStateImage.setImageResource(R.mipmap.ic_queue_vip_second_card_channel);
            } else {
                vipStateImage.setImageResource(R.mipmap.ic_queue_vip_second_card_channel_to_buy);
            }

        } else {
            if (normalStateImage == null) {
                return;
            }
            if (highlight) {
                normalStateImage.setImageResource(R.mipmap.ic_queue_novip_second_card_channel);
            } else {
                normalStateImage.setImageResource(R.mipmap.ic_queue_novip_second_card_channel_to_buy);
            }
        }

    }

    /**
     * onSwitch comes from both state images, and onExitQueue from both dismissLayout and cancelIcon.
     */
    public interface QueueStatusListener {
        void onExitQueue();

        /**
         * Sent by closeButton.
         */
        void onClose();

        /**
         * Sent by changeButton.
         */
        void onChange();

        void onSwitch();

    }

}
