// Stand-in for AndEngine's ColorModifier: a colour fade an entity keeps; no update thread runs it.
package org.andengine.entity.modifier;

import org.andengine.util.adt.color.Color;

public class ColorModifier implements IEntityModifier {

    public ColorModifier(final float pDuration, final Color pFromColor, final Color pToColor) {
    }
}
