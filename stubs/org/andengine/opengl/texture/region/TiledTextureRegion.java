// Stand-in for AndEngine's TiledTextureRegion: a region split into equal tiles, sized as one tile.
package org.andengine.opengl.texture.region;

public class TiledTextureRegion extends TextureRegion implements ITiledTextureRegion {

    public TiledTextureRegion(final float pTileWidth, final float pTileHeight) {
        super(pTileWidth, pTileHeight);
    }
}
