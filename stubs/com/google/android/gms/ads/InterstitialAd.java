// Stand-in for Google Mobile Ads' InterstitialAd (an ad service): logs each request; show puts up
// a placeholder dialog once an ad is loaded, and closing it tells the listener.
package com.google.android.gms.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

public class InterstitialAd {

    private final Context context;
    private String adUnitId;
    private AdListener adListener = new AdListener() {
    };
    private boolean loaded;

    public InterstitialAd(final Context context) {
        this.context = context;
    }

    public void setAdUnitId(final String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(final AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(final AdRequest adRequest) {
        Log.i("Ads", "interstitial ad requested for " + adUnitId);
        loaded = true;
    }

    public void show() {
        if (!loaded) {
            Log.w("Ads", "interstitial not loaded");
            return;
        }
        loaded = false;
        Log.i("Ads", "interstitial ad shown");
        new AlertDialog.Builder(context).setMessage("Interstitial ad").setPositiveButton("Close", null)
                .setOnDismissListener(dialog -> adListener.onAdClosed()).show();
    }
}
