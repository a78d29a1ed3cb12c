/*
 * Shows a top-anchored, undimmed panel that edits a target view given through show or setView.
 * Plus and minus buttons grow or shrink the target by stepLength pixels, a seek bar sets its
 * transparency, and a text field reports a new button label. Each change is applied to the target
 * where the code does so and is also passed to the OnZoomCallback given to show. stepNum counts
 * the net zoom steps and is displayed in tvZoomNum. setStepNum and setAlpha let a caller restore
 * earlier state once a target is set.
 */
package com.briteto.gamestore.weight.game.gamedialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.briteto.common.util.LogUtil;
import com.briteto.gamestore.R;
import view.util.ViewUtils;

public class SetViewZoomDialog extends ViewDialog implements View.OnClickListener {
    private final TextView tvZoomNum;
    private final DisplayMetrics dm;
    private final SeekBar sbViewAlpha;
    private final TextView tvBtnText;
    private final EditText editBtnText;
    /**
     * The view being edited, not this dialog's own content. It stays null until setView or show,
     * and the zoom clicks, the seek bar and setAlpha all dereference it.
     */
    private View view;
    /**
     * Pixels added to or removed from both width and height on each zoom click.
     */
    private int stepLength = 5;
    private int stepNum = 0;

    private SetViewZoomDialog(Context ctx, View view) {
        super(ctx, view);
        tvZoomNum = view.findViewById(R.id.tv_zoom_num);
        sbViewAlpha = view.findViewById(R.id.sb_view_alpha);
        view.findViewById(R.id.tv_zoom_out).setOnClickListener(this);
        view.findViewById(R.id.tv_zoom_in).setOnClickListener(this);
        dm = ctx.getResources().getDisplayMetrics();
        setGravity(Gravity.TOP);
        window.setDimAmount(0f);
        // On every content layout, the window takes the content's height and five twelfths of the
        // screen width. Integer division runs first, so a 1080-pixel-wide screen gives 1080/12 =
        // 90, then 90*5 = 450.
        view.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            layoutParams.height = v.getHeight();
            layoutParams.width = dm.widthPixels / 12 * 5;
            window.setAttributes(layoutParams);
        });
        sbViewAlpha.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress maps inversely to alpha. Progress 0 is fully opaque, and progress 30
                // gives 1 - 0.3 = 0.7.
                float alpha = 1f - (progress * 1f / 100);
                // Qualified with the outer instance because the constructor parameter named view
                // would otherwise shadow the target field. fromUser is not checked, so calls from
                // setAlpha also end up here and in onAlpha.
                SetViewZoomDialog.this.view.setAlpha(alpha);
                if (onZoomCallback != null) {
                    onZoomCallback.onAlpha(alpha);
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        tvBtnText = view.findViewById(R.id.tv_btntext);
        editBtnText = view.findViewById(R.id.edit_btntext);

        editBtnText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                LogUtil.d("beforeTextChanged:"+ s);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtil.d("onTextChanged:"+ s);
            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtil.d("afterTextChanged:"+ s.toString());
                // Fires after every edit, so the callback receives the full current text on each
                // keystroke.
                if(onZoomCallback != null){
                    onZoomCallback.onBtnName(s.toString());
                }
            }
        });
    }

    public static SetViewZoomDialog build(Context ctx) {
        View view = View.inflate(ctx, R.layout.dialog_set_view_zoom, null);
        return new SetViewZoomDialog(ctx, view);
    }

    public void setView(View view) {
        this.view = view;
    }

    private OnZoomCallback onZoomCallback;

    /**
     * Each call replaces both the target and the callback used by later events.
     */
    public void show(View view, OnZoomCallback onZoomCallback) {
        super.show();
        this.onZoomCallback = onZoomCallback;
        this.view = view;
    }

    public void setStepNum(int stepNum) {
        this.stepNum = stepNum;
        tvZoomNum.setText(String.valueOf(stepNum));
    }

    public void setAlpha(float alpha) {
        this.view.setAlpha(alpha);
        // Inverse of the seek-bar mapping: alpha 0.75 gives progress 25. Setting the progress runs
        // onProgressChanged, which reapplies the alpha and calls onAlpha.
        sbViewAlpha.setProgress((int) ((1f - alpha) * 100));
    }


    @Override
    public void onClick(View v) {
        int nextWidth, nextHeight;
        int id = v.getId();
        if (id == R.id.tv_zoom_in) {
            nextWidth = this.view.getWidth() + stepLength;
            nextHeight = this.view.getHeight() + stepLength;
            // Growth is refused once either dimension would exceed the screen size, and stepNum is
            // left unchanged.
            if (nextWidth <= dm.widthPixels && nextHeight <= dm.heightPixels) {
                ViewUtils.resizeView(this.view, nextWidth, nextHeight);
                stepNum++;
            }
        } else if (id == R.id.tv_zoom_out) {
            nextWidth = this.view.getWidth() - stepLength;
            nextHeight = this.view.getHeight() - stepLength;
            // Shrinking stops at 30 pixels per side. For example, a 32x100 view would become
            // 27x95, so that click is refused.
            if (nextWidth >= 30 && nextHeight >= 30) {
                ViewUtils.resizeView(this.view, nextWidth, nextHeight);
                stepNum--;
            }
        }
        // Runs even when a resize was refused, so the callback can receive an unchanged count.
        tvZoomNum.setText(String.valueOf(stepNum));
        if (onZoomCallback != null) {
            onZoomCallback.onZoomMultiple(stepNum);
        }
    }



    public interface OnZoomCallback {
        void onZoomMultiple(int stepNum);

        void onAlpha(float alpha);

        void onBtnName(String btnName);
    }

    public void enableBtnText(String defaltKey) {
        tvBtnText.setVisibility(View.VISIBLE);
        editBtnText.setVisibility(View.VISIBLE);
        // Runs later on the view's message queue and reads the label at that moment. Each call
        // therefore puts defaltKey in front of whatever text is already there, including an
        // earlier prefix.
        tvBtnText.post(new Runnable() {
            @Override
            public void run() {
                tvBtnText.setText(defaltKey + tvBtnText.getText());
            }
        });
    }
}
