package danmu

/**
 * 弹幕的显示参数: 滚动速度倍数, 文字缩放, 内边距与字号 (px)
 */
class DanmuConfig(
    var scrollSpeed: Float = 1.2f,
    var textScale: Float = 1.0f,
    var padding: Int = 5,
    var textSize: Float = 36f
)
