package app.program

import com.briteto.gamestore.module.cloud.setting.GameFullScreenSetting
import app.gamesetting.GameSettings
import util.ScreenUtil

/**
 * 屏幕缩放配置单例。
 *
 * 封装了游戏画面缩放所需的参数与状态：
 * - 屏幕最小/最大边 ([minSize]/[maxSize])
 * - 底部偏移量 ([fullScreenOffset])
 * - 当前缩放模式 ([scaleMode])
 * - 可用尺寸计算 ([availableSpace])
 */
object ScreenScaleConfig {

    /** 屏幕最大边，默认为设备最大边 */
    var maxSize: Int = ScreenUtil.getMaxSize()

    /** 屏幕最小边，默认为设备最小边 */
    var minSize: Int = ScreenUtil.getMinSize()

    /** 底部偏移量（导航栏高度） */
    val fullScreenOffset: Int = ScreenUtil.getNavigationBarHeight()

    /** 当前游戏画面缩放模式，从游戏设置中读取 */
    var scaleMode: GameFullScreenSetting =
        GameFullScreenSetting.fromCode(GameSettings.fullScreen)

    /**
     * 下界：取 [minSize] 与 [maxSize] 中的较小值。
     */
    val lowerBound: Int
        get() = minSize.coerceAtMost(maxSize)

    /**
     * 上界：取 [maxSize] 与 [minSize] 中的较大值。
     */
    val upperBound: Int
        get() = maxSize.coerceAtLeast(minSize)

    /**
     * 对 [minSize] 应用上界限制，得到钳位后的最小可用值。
     */
    val clampedMin: Int
        get() = minSize.coerceAtMost(maxSize)

    /**
     * 获取可用空间（最大边，按缩放模式扣除底部偏移量）。
     *
     * 若 [maxSize] 小于 [minSize]，先交换二者。
     * 根据当前缩放模式判断是否需要扣除底部偏移量：
     * - [GameFullScreenSetting.ORIGINAL_SCALE]（原尺寸）：需要扣除底部偏移
     * - [GameFullScreenSetting.CENTER_TILED]（居中平铺）：需要扣除底部偏移
     * - 其他模式：不扣除偏移
     */
    val availableSpace: Int
        get() {
            // Reading this getter swaps the stored values if needed, so afterwards maxSize is the
            // larger side. For example, maxSize 1080 and minSize 2340 become 2340 and 1080.
            if (maxSize < minSize) {
                val temp = maxSize
                maxSize = minSize
                minSize = temp
            }
            // ORIGINAL_SCALE and CENTER_TILED subtract the navigation bar height from the long
            // side, for example 2340 - 126 = 2214. Other modes keep the full side.
            return when (scaleMode) {
                GameFullScreenSetting.ORIGINAL_SCALE -> maxSize - fullScreenOffset
                GameFullScreenSetting.CENTER_TILED -> maxSize - fullScreenOffset
                else -> maxSize
            }
        }
}
