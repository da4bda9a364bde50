// Stand-in for AndEngine's TextureOptions: with no GPU, the options are only named.
package org.andengine.opengl.texture;

public class TextureOptions {

    public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();
}
