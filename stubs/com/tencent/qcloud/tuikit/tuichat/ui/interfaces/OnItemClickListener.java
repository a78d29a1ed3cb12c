// Stand-in for Tencent TUIKit (TUIChat): the click listener of the message list.
package com.tencent.qcloud.tuikit.tuichat.ui.interfaces;

public interface OnItemClickListener {
}
