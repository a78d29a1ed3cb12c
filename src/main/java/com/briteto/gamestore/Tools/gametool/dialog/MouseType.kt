/*
 * Pairs each mouse action constant with a lowercase title and an integer type code.
 */
package com.briteto.gamestore.Tools.gametool.dialog

enum class MouseType(val title : String, val type:Int ) {
    NONE("none",0),
    LEFT("left",30),
    MIDDLE("middle",32),
    RIGHT("right",31),
    UP("up",33),
    DOWN("down",35),
    RL("rl",4),
    RR("rr",5);
    companion object {
        /**
         * Returns null when no title matches exactly.
         */
        fun findByTitle(type:String):MouseType? = values().find { it.title ==type }
    }
}
