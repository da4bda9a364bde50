// Stand-in for Google Mobile Ads' AdView (an ad service): a banner place that logs each request
// and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {

    public AdView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(final AdRequest adRequest) {
        Log.i("Ads", "banner ad requested");
    }
}
