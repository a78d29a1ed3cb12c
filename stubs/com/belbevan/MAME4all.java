// Stand-in for the TV store's MAME emulator screen (com.belbevan.MAME4all): no emulator runs here; like the main
// program's MAME4droid stand-in, an empty activity that the launch extras reach.
package com.belbevan;

import com.seleuco.mame4droid.MAME4droid;

public class MAME4all extends MAME4droid {
}
