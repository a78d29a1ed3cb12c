/*
 * Shows a StartApp interstitial from onCreate and finishes at once with RESULT_OK. The caller's
 * result therefore arrives right away, not when the ad is dismissed.
 */
package com.briteto.roamtool.ui;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.startapp.sdk.adsbase.StartAppAd;

/**
 * The full-screen ad shown before a game: it shows the ad, then reports it closed (RESULT_OK) to
 * the game screen that opened it.
 */
public class FullAdActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StartAppAd.showAd(this);
        setResult(Activity.RESULT_OK);
        finish();
    }
}
