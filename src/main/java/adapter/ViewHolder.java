/*
 * Keeps one view in a final field, set once when the holder is made.
 */
package adapter;

import android.view.View;

/**
 * Holds a view for the one that owns it.
 */
public class ViewHolder {
    public final View itemView;

    public ViewHolder(View itemView) {
        this.itemView = itemView;
    }
}
