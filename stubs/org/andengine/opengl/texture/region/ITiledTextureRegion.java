// Stand-in for AndEngine's ITiledTextureRegion: a region split into equal tiles, sized as one tile.
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {
}
