package com.dev.ashoshi.bmi4all;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Hashtable;

/**
 * Makes each asset font once and hands the same Typeface to every later call.
 */
public class FontCache {

    private static final Hashtable<String, Typeface> fontCache = new Hashtable<>();

    public Typeface get(String assetPath, Context context) {
        Typeface typeface = fontCache.get(assetPath);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
            fontCache.put(assetPath, typeface);
        }
        return typeface;
    }
}
