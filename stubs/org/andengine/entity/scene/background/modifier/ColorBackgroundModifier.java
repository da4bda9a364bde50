// Stand-in for AndEngine's ColorBackgroundModifier: a background fade with its target colour; no
// update thread runs it.
package org.andengine.entity.scene.background.modifier;

import org.andengine.util.adt.color.Color;

public class ColorBackgroundModifier {

    private final Color mToColor;

    public ColorBackgroundModifier(final float pDuration, final Color pFromColor, final Color pToColor) {
        this.mToColor = pToColor;
    }

    public Color getToColor() {
        return this.mToColor;
    }
}
