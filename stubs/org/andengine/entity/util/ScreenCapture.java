// Stand-in for AndEngine's ScreenCapture: with no renderer to read, it writes a blank PNG of the
// asked size to the given path and calls the callback.
package org.andengine.entity.util;

import android.graphics.Bitmap;

import org.andengine.entity.Entity;

import java.io.FileOutputStream;
import java.io.IOException;

public class ScreenCapture extends Entity {

    public interface IScreenCaptureCallback {
        void onScreenCaptured(String pFilePath);

        void onScreenCaptureFailed(String pFilePath, Exception pException);
    }

    public void capture(final int pCaptureWidth, final int pCaptureHeight, final String pFilePath, final IScreenCaptureCallback pCallback) {
        final Bitmap bitmap = Bitmap.createBitmap(pCaptureWidth, pCaptureHeight, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(pFilePath)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (final IOException e) {
            pCallback.onScreenCaptureFailed(pFilePath, e);
            return;
        }
        pCallback.onScreenCaptured(pFilePath);
    }
}
