package com.android.common.base;

/**
 * Marks the model side of an MVP contract; BaseActivity and BaseFragment create it from their
 * second type argument.
 */
public interface BaseModel {
}
