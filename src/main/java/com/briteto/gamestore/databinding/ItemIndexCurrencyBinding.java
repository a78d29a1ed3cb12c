/*
 * View binding whose root is the LinearLayout in the public rootLayout field, which must be
 * assigned before getRoot is called.
 */
package com.briteto.gamestore.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemIndexCurrencyBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootLayout;
    
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootLayout;
    }
}
