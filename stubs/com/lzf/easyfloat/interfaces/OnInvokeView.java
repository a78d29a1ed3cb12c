package com.lzf.easyfloat.interfaces;

import android.view.View;

/**
 * Stand-in for EasyFloat's OnInvokeView (not served by the registry): fills in a float's inflated view.
 */
public interface OnInvokeView {
    void invoke(View view);
}
