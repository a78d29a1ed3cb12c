package com.android.common.base;

import mvp.ModelAware;

/**
 * The view side of an MVP contract. A screen that implements it gets its presenter wired to itself
 * and to its model.
 */
public interface BaseView extends ModelAware {
}
