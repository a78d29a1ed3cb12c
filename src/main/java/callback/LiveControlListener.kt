/*
 * Callbacks from the room overlay to its screen. onBackGame carries the room data and a game key
 * that may be null, and onPlayOrLineupClick carries the status before the click.
 */
package callback

import com.briteto.gamestore.bean.together.RoomInfoPollingResponse

/**
 * What the room's video overlay (LiveVideoControlLayout) hands to its screen: back to the game,
 * play or join the queue (with the user's status before the click), the danmu switch, a game
 * switch and leaving the room.
 */
interface LiveControlListener {
    fun onBackGame(room: RoomInfoPollingResponse.DataBean, gameKey: String?)

    fun onPlayOrLineupClick(status: Int)

    fun onDanmuSwitch(open: Boolean)

    fun onSwitchGame()

    fun onExit()
}
