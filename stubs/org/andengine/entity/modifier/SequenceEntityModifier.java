// Stand-in for AndEngine's SequenceEntityModifier: modifiers one after another; no update thread runs it.
package org.andengine.entity.modifier;

public class SequenceEntityModifier implements IEntityModifier {

    public SequenceEntityModifier(final IEntityModifier... pEntityModifiers) {
    }
}
