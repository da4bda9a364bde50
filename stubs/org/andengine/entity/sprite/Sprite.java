// Stand-in for AndEngine's Sprite: an entity the size of its texture region, centred on its
// position, that a scene can hand touches to. No renderer draws it.
package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends Entity {

    private final float mWidth, mHeight;

    public Sprite(final float pX, final float pY, final ITextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY);
        this.mWidth = pTextureRegion.getWidth();
        this.mHeight = pTextureRegion.getHeight();
    }

    public float getWidth() {
        return this.mWidth;
    }

    public float getHeight() {
        return this.mHeight;
    }

    public float getLeft() {
        return this.getX() - this.mWidth / 2;
    }

    public float getBottom() {
        return this.getY() - this.mHeight / 2;
    }

    public boolean contains(final float pX, final float pY) {
        return pX >= this.getLeft() && pX <= this.getLeft() + this.mWidth && pY >= this.getBottom() && pY <= this.getBottom() + this.mHeight;
    }

    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        return false;
    }
}
