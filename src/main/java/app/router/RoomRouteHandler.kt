/*
 * Serves links registered under the "room" key: "room_detail" opens login when no user token is
 * stored, otherwise checks the room given by room_id.
 */
package app.router

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import app.common.AppHelper
import com.briteto.gamestore.module.live.CheckJoinOrCreateRoomHelper
import com.briteto.gamestore.ui.activity.LoginActivity

/**
 * 房间相关跳转示例
 */
@Route("room")
class RoomRouteHandler : RouteHandler {
    override fun handle(
        context: Context,
        path: String?,
        uri: Uri
    ) {
        when(path) {
            "room_detail" -> {
                // A null or empty token opens login and returns, so room_id is not read.
                if (TextUtils.isEmpty(AppHelper.getUserToken())){
                    LoginActivity.launch(context, true)
                    return
                }
                val roomId = uri.getQueryParameter("room_id")
                // toIntOrNull also rejects numbers beyond the Int range, such as "3000000000", so
                // those skip the room check too.
                roomId?.takeIf {
                    it.isNotEmpty()
                }?.toIntOrNull()?.let {
                    // A room_id that is not a number is ignored.
                    CheckJoinOrCreateRoomHelper.checkRoomStatus(context, it, 1);
                }
            }
        }
    }
}
