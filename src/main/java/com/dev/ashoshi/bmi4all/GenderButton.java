/*
 * A tiled sprite acting as a one-way selection button. While unselected, a press shrinks it and
 * the release marks it selected, shows the second tile and grows it back to full size. While
 * selected, touches are returned unhandled; only setSelect can clear the flag.
 */
package com.dev.ashoshi.bmi4all;

import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class GenderButton extends TiledSprite {


    private boolean select=false;

    public GenderButton(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);

    }

    public void setSelect(boolean in){
        select=in;
    }

    public boolean getSelect(){return select;}

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {


        if (!select){
            if (pSceneTouchEvent.isActionDown()){
                // Shrinks from full size to 80% over 0.2 seconds as press feedback.
                registerEntityModifier(new ScaleModifier(0.2f, 1.0f, 0.8f));
                return true;
            }
            else if (pSceneTouchEvent.isActionUp()){

                select=true;
                setCurrentTileIndex(1);
                // Drops the running shrink so it cannot fight the grow, which starts from the
                // current scale, e.g. 0.9 if released mid-shrink.
                clearEntityModifiers();
                registerEntityModifier(new ScaleModifier(0.2f, getScaleX(), 1.0f));
                return true;
            }
        }

        return false;
    }
}
