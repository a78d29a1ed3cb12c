/*
 * Draws four grey boxes in a row above a number-only EditText limited to four characters, and
 * copies the field's text into the boxes after every change. The field holds the real input; each
 * box only shows one of its characters. editText, boxes and listener are public fields that
 * callers can reach directly. clear() mutes the listener while it empties the field.
 */
package com.briteto.gamestore.weight.VerifyCodeView;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Entry of a four-digit code (SMS codes, teen-mode passwords): one box per digit, typed into one
 * field. The listener hears each change and, once all four digits are in, the whole code.
 */
public class VerifyCodeView extends LinearLayout {
    public static final int LENGTH = 4;

    public EditText editText;
    public TextView[] boxes = new TextView[LENGTH];
    public VerifyCodeListener listener;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        // 48 dp per box is converted to pixels. At density 2 that is 96 px, with margins of size /
        // 8, 12 px, on the left and right.
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(Color.BLACK);
            box.setBackgroundColor(Color.LTGRAY);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 8, 0, size / 8, 0);
            row.addView(box, params);
            boxes[i] = box;
        }
        addView(row);
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter also cuts pasted text, so the text never has more characters than
        // there are boxes.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String code = s.toString();
                for (int i = 0; i < LENGTH; i++) {
                    // Boxes past the end of the text are emptied, which also blanks them when a
                    // digit is deleted: "12" after "123" leaves the third box blank.
                    boxes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
                }
                // The boxes are updated even with no listener; only the callbacks are skipped.
                if (listener == null) {
                    return;
                }
                boolean complete = code.length() == LENGTH;
                // Each change calls onChange, then onCodeChanged, then onComplete only when the
                // length is 4. Typing the fourth digit of "1234" fires all three with "1234";
                // deleting one digit then fires the first two with "123" and false.
                listener.onChange(code);
                listener.onCodeChanged(code, complete);
                if (complete) {
                    listener.onComplete(code);
                }
            }
        });
    }

    public void setVerifyCodeListener(VerifyCodeListener listener) {
        this.listener = listener;
    }

    /** Empties the boxes for a new entry. */
    public void clear() {
        // The listener is detached while the field is emptied, so it hears no change with an empty
        // code. The watcher still blanks the boxes, and onReset is the only call the listener
        // gets.
        VerifyCodeListener current = listener;
        listener = null;
        editText.setText("");
        listener = current;
        if (listener != null) {
            listener.onReset();
        }
    }

    public interface VerifyCodeListener {
        void onChange(String code);

        void onCodeChanged(String code, boolean isComplete);

        void onComplete(String code);

        void onReset();
    }
}
