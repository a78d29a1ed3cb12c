/*
 * Maps handle button names to a keycode and a constant. Button keycodes are distinct powers of
 * two, and entries without one use -1.
 */
package com.briteto.gamestore.Tools.gametool.dialog

enum class KeyboardHandleType(val type: String, val keycode: Int,val constant: Int) {
    NONE("none", -1,0),

    BACK("back", 32,9),

    START("start", 16,8),

    LS("ls", 64,0),

    RS("rs", 128,0),

    LT("lt",1024,10),

    LB("lb", 256,12),

    RT("rt",2048,11),

    RB("rb",512,13),


    A("a", 4096,0),

    B("b", 8192,0),

    X("x", 16384,0),

    Y("y", 32768,0),



    RL("rl",-1,4),
    RR("rr",-1,5),
    DIRECTION("direction",-1,3);

    companion object{
        /**
         * Matches type exactly and case-sensitively, so unknown strings fall back to NONE.
         */
        fun fromType(type:String):KeyboardHandleType{
            return entries.firstOrNull { it.type == type } ?: NONE
        }
    }
}
