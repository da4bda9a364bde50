// Stand-in for AndEngine's ITextureRegion: the size a sprite takes from its texture.
package org.andengine.opengl.texture.region;

public interface ITextureRegion {
    float getWidth();

    float getHeight();
}
