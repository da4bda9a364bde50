/*
 * Copies a rectangle of the current GL framebuffer into an Android Bitmap, so it needs a GL
 * context current on the calling thread. Pixels are read as RGBA bytes, converted to ARGB ints,
 * then reordered top-down for the Bitmap.
 */
package com.dev.ashoshi.bmi4all;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import java.nio.IntBuffer;

import org.andengine.entity.Entity;
import org.andengine.opengl.util.GLHelper;

public class SurfaceGrabber extends Entity{

    public SurfaceGrabber(){
        super();
    }

    public Bitmap grab(final int pGrabX, final int pGrabY, final int pGrabWidth, final int pGrabHeight){

        // One int per pixel, since each RGBA pixel is four unsigned bytes.
        final int[] pixelsRGBA_8888 = new int[pGrabWidth * pGrabHeight];

                final IntBuffer pixelsRGBA_8888_Buffer = IntBuffer.wrap(pixelsRGBA_8888);

                GLES20.glReadPixels(pGrabX, pGrabY, pGrabWidth, pGrabHeight, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixelsRGBA_8888_Buffer);
                final int[] pixelsARGB_8888 = GLHelper.convertRGBA_8888toARGB_8888(pixelsRGBA_8888);

                final int[] pixels=new int[pGrabWidth * pGrabHeight];

                // GL rows start at the bottom, so flip vertically
                for (int y=0;y<pGrabHeight;y++) {
                    for (int x=0;x<pGrabWidth;x++){
                        // With a height of 4, source row 0 (bottom) lands in destination row 3.
                        pixels[(pGrabHeight-y-1)*pGrabWidth+x]= pixelsARGB_8888[y*pGrabWidth+x];
                    }
                }

                return Bitmap.createBitmap(pixels, pGrabWidth, pGrabHeight, Bitmap.Config.ARGB_8888);
    }
}
