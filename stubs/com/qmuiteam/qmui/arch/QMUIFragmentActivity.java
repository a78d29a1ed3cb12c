package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for QMUI arch's QMUIFragmentActivity (the arch module is not served by the registry): the
 * activity type that hosts QMUIFragments.
 */
public abstract class QMUIFragmentActivity extends AppCompatActivity {
}
