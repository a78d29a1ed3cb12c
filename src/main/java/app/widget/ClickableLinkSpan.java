/*
 * A text span that runs a given action when tapped and paints itself in one fixed colour.
 */
package app.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

/** A link in a text: drawn in the given colour without underline, running the action when tapped. */
public class ClickableLinkSpan extends ClickableSpan {

    private final int color;
    private final Runnable action;

    public ClickableLinkSpan(int color, Runnable action) {
        this.color = color;
        this.action = action;
    }

    @Override
    public void onClick(@NonNull View widget) {
        action.run();
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // The base link style is not applied here, so the fixed colour replaces the theme's link
        // colour and the underline is cleared.
        ds.setColor(color);
        ds.setUnderlineText(false);
    }
}
