// Stand-in for AndEngine's MoveYModifier: a move along y that an entity keeps, with its target;
// no update thread runs it.
package org.andengine.entity.modifier;

import org.andengine.util.modifier.ease.EaseBackInOut;

public class MoveYModifier implements IEntityModifier {

    private final float mToY;

    public MoveYModifier(final float pDuration, final float pFromY, final float pToY, final EaseBackInOut pEaseFunction) {
        this.mToY = pToY;
    }

    public float getToY() {
        return this.mToY;
    }
}
