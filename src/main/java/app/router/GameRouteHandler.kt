/*
 * Serves links registered under the "game" key: the "detail" path opens the game detail screen,
 * but only when game_id is present and not empty.
 */
package app.router

import android.content.Context
import android.net.Uri
import com.briteto.gamestore.ui.activity.GameDetailActivity

/**
 * 游戏相关跳转示例
 */
@Route("game")
class GameRouteHandler : RouteHandler {
    override fun handle(
        context: Context,
        path: String?,
        uri: Uri
    ) {
        // Any other path, including null, does nothing.
        when(path) {
            "detail" -> {
                val gameId = uri.getQueryParameter("game_id")
                gameId?.takeIf {
                    it.isNotEmpty()
                }?.let {
                    GameDetailActivity.launchGameDetail(context, it)
                }
            }
        }
    }
}
