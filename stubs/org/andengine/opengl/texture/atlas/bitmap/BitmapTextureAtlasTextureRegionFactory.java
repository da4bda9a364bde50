// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: reads the size of an asset
// image under the base path and makes a region of that size (or of its tiles) on the atlas. A
// missing asset, or an image that does not fit the atlas, fails.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

import java.io.IOException;
import java.io.InputStream;

public class BitmapTextureAtlasTextureRegionFactory {

    private static String sAssetBasePath = "";

    public static void setAssetBasePath(final String pAssetBasePath) {
        sAssetBasePath = pAssetBasePath;
    }

    public static TextureRegion createFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext, final String pAssetPath,
            final int pTextureX, final int pTextureY) {
        return createTiledFromAsset(pBitmapTextureAtlas, pContext, pAssetPath, pTextureX, pTextureY, 1, 1);
    }

    public static TiledTextureRegion createTiledFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext, final String pAssetPath,
            final int pTextureX, final int pTextureY, final int pTileColumns, final int pTileRows) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = pContext.getAssets().open(sAssetBasePath + pAssetPath)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (final IOException e) {
            throw new IllegalArgumentException("Failed loading asset " + sAssetBasePath + pAssetPath, e);
        }
        if (options.outWidth <= 0 || pTextureX + options.outWidth > pBitmapTextureAtlas.getWidth()
                || pTextureY + options.outHeight > pBitmapTextureAtlas.getHeight()) {
            throw new IllegalArgumentException(sAssetBasePath + pAssetPath + " does not fit its texture");
        }
        return new TiledTextureRegion(options.outWidth / pTileColumns, options.outHeight / pTileRows);
    }
}
