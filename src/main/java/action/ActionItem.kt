/*
 * Immutable menu entry whose data defaults to null; the JVM overloads let Java callers leave data
 * out.
 */
package action

/** One entry of a room's action menu: its code ([id], also read as [type]), its label and the row it acts on. */
class ActionItem @JvmOverloads constructor(val id: Int, val title: String, val data: Any? = null) {
    val type: Int
        get() = id
}
