// Stand-in for the MAME emulator's screen (com.seleuco.mame4droid.MAME4droid): no emulator here; an empty activity and
// the event keys it posts.
package com.seleuco.mame4droid;

import android.app.Activity;

public class MAME4droid extends Activity {
    public static final String SKIP_AD_PAGE = "skip_ad_page";
    public static final String START_MAME = "start_mame";
    public static final String END_MAME = "end_mame";
}
