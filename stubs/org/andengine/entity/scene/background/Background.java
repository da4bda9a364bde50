// Stand-in for AndEngine's Background: keeps its colour and its modifiers; no renderer draws it
// and no update thread runs the modifiers.
package org.andengine.entity.scene.background;

import org.andengine.entity.scene.background.modifier.ColorBackgroundModifier;
import org.andengine.util.adt.color.Color;

import java.util.ArrayList;
import java.util.List;

public class Background {

    private final Color mColor;
    private final List<ColorBackgroundModifier> mBackgroundModifiers = new ArrayList<>();

    public Background(final Color pColor) {
        this.mColor = pColor;
    }

    public Color getColor() {
        return this.mColor;
    }

    public void registerBackgroundModifier(final ColorBackgroundModifier pBackgroundModifier) {
        this.mBackgroundModifiers.add(pBackgroundModifier);
    }

    public void clearBackgroundModifiers() {
        this.mBackgroundModifiers.clear();
    }

    public List<ColorBackgroundModifier> getBackgroundModifiers() {
        return this.mBackgroundModifiers;
    }
}
