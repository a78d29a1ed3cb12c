/*
 * Callback for a finished ViewData change and for deleting a view.
 */
package com.briteto.gamestore.bean.customLayout;

import android.view.View;

public interface OnDispatchTouchListener {
    void changeFinish(ViewData viewData );

    void delete(View view);
}
