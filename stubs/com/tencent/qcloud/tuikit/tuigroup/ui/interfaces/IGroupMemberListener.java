// Stand-in for Tencent TUIKit (TUIGroup): the listener of a group's member list.
package com.tencent.qcloud.tuikit.tuigroup.ui.interfaces;

public interface IGroupMemberListener {
}
