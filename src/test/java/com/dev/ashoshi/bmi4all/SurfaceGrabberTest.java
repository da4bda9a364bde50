/*
 * Checks SurfaceGrabber.grab against a fake GPU. The GLES20 shadow fills the pixel buffer with
 * known RGBA bytes, and the test expects an upright ARGB bitmap of the requested region.
 */
package com.dev.ashoshi.bmi4all;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.opengl.GLES20;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SurfaceGrabberTest.ShadowGpu.class)
public class SurfaceGrabberTest {

    /** Stands in for the GPU: writes the bytes R, G, B, A of each pixel, rows from the bottom. */
    @Implements(GLES20.class)
    public static class ShadowGpu {
        @Implementation
        protected static void glReadPixels(int x, int y, int width, int height, int format, int type, Buffer pixels) {
            // In native order, asIntBuffer reads each pixel's R, G, B, A bytes as one int. This
            // matches what glReadPixels writes into an IntBuffer.
            ByteBuffer bytes = ByteBuffer.allocate(width * height * 4).order(ByteOrder.nativeOrder());
            for (int row = 0; row < height; row++) {
                for (int column = 0; column < width; column++) {
                    bytes.put((byte) red(y + row, x + column)).put((byte) 100).put((byte) 200).put((byte) 0x80);
                }
            }
            bytes.flip();
            IntBuffer ints = bytes.asIntBuffer();
            while (ints.hasRemaining()) {
                ((IntBuffer) pixels).put(ints.get());
            }
        }
    }

    static int red(int glRow, int column) {
        // Gives each pixel its own red value from its GL row and column, so a flip or shift shows
        // up.
        return 40 * glRow + column;
    }

    @Test
    public void grabReturnsTheRegionUprightInArgb() {
        Bitmap bitmap = new SurfaceGrabber().grab(1, 2, 2, 3);
        assertEquals(2, bitmap.getWidth());
        assertEquals(3, bitmap.getHeight());
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 2; column++) {
                // GL rows count from the bottom. Bitmap row 2 - row holds GL row 2 + row, so pixel
                // (0, 2) is red(2, 1) = 81.
                assertEquals(Color.argb(0x80, red(2 + row, 1 + column), 100, 200), bitmap.getPixel(column, 2 - row));
            }
        }
    }
}
