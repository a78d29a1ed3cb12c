/*
 * Offers a static member-list notification hook whose body ignores both its arguments.
 */
package app.group;

import com.tencent.qcloud.tuikit.tuigroup.ui.interfaces.IGroupMemberListener;

import java.util.ArrayList;

public final class GroupMemberHelper {

    public static void notifyMemberListChanged(final IGroupMemberListener listener, final ArrayList group) {
        // Does nothing.
    }
}
