package app.program

import app.gamesetting.GameProgramSettingEntity
import com.briteto.gamestore.module.cloud.CloudGameLiveParams

/**
 * 云游戏设置参数。
 *
 * @property gameKey 游戏 key
 * @property liveParams 直播参数
 * @property existWalkThrough 是否存在攻略（walkthrough）
 * @property freeTime 免费时长
 * @property diamond 钻石
 * @property coin 金币
 * @property programSetting 当前游戏的程序设置
 */
data class CloudGameSettingParams(
    val gameKey: String? = null,
    var liveParams: CloudGameLiveParams? = null,
    val existWalkThrough: Boolean = false,
    val freeTime: String? = null,
    val diamond: String? = null,
    val coin: String? = null,
    val programSetting: GameProgramSettingEntity? = null,
)
