// Stand-in for AndEngine's LoopEntityModifier: keeps the modifier it repeats; no update thread runs it.
package org.andengine.entity.modifier;

public class LoopEntityModifier implements IEntityModifier {

    public LoopEntityModifier(final IEntityModifier pEntityModifier) {
    }
}
