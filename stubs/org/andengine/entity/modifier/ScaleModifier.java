// Stand-in for AndEngine's ScaleModifier: a scale change an entity keeps; no update thread runs it.
package org.andengine.entity.modifier;

public class ScaleModifier implements IEntityModifier {

    public ScaleModifier(final float pDuration, final float pFromScale, final float pToScale) {
    }
}
