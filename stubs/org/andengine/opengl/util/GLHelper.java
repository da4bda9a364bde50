// Stand-in for AndEngine's GLHelper: turns pixels read from GL (bytes R, G, B, A in memory, read
// as ints in the platform's byte order) into the ARGB ints that Bitmap takes, in place.
package org.andengine.opengl.util;

import java.nio.ByteOrder;

public class GLHelper {

    public static int[] convertRGBA_8888toARGB_8888(final int[] pPixelsRGBA_8888) {
        final boolean littleEndian = ByteOrder.nativeOrder() == ByteOrder.LITTLE_ENDIAN;
        for (int i = 0; i < pPixelsRGBA_8888.length; i++) {
            final int pixel = pPixelsRGBA_8888[i];
            if (littleEndian) {
                // 0xAABBGGRR: swap red and blue.
                pPixelsRGBA_8888[i] = (pixel & 0xFF00FF00) | ((pixel & 0xFF) << 16) | ((pixel >>> 16) & 0xFF);
            } else {
                // 0xRRGGBBAA: move alpha to the top.
                pPixelsRGBA_8888[i] = (pixel >>> 8) | (pixel << 24);
            }
        }
        return pPixelsRGBA_8888;
    }
}
