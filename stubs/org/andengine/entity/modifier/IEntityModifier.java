// Stand-in for AndEngine's IEntityModifier: a change an entity keeps; no update thread runs it.
package org.andengine.entity.modifier;

public interface IEntityModifier {
}
