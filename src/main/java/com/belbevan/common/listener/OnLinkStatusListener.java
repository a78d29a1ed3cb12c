/*
 * Two outcomes: an enough flag, or an error code and message.
 */
package com.belbevan.common.listener;

/**
 * Answer of WhaleCloud.isLinkEnough: whether the group has free stream nodes.
 */
public interface OnLinkStatusListener {
    void onEnough(boolean isEnough);

    void onFail(int errCode, String errMsg);
}
