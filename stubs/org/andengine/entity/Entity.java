// Stand-in for AndEngine's Entity: keeps its position (the centre, y up), visibility, scale,
// children and modifiers. No renderer draws it and no update thread runs its modifiers.
package org.andengine.entity;

import org.andengine.entity.modifier.IEntityModifier;

import java.util.ArrayList;
import java.util.List;

public class Entity {

    private final float mX, mY;
    private boolean mVisible = true;
    /**
     * Fixed at 1 in this stub, so getScaleX always gives 1, while AndEngine's Entity reports its
     * current scale.
     */
    private final float mScaleX = 1.0f;
    private final List<Entity> mChildren = new ArrayList<>();
    private final List<IEntityModifier> mEntityModifiers = new ArrayList<>();

    public Entity() {
        this(0, 0);
    }

    public Entity(final float pX, final float pY) {
        this.mX = pX;
        this.mY = pY;
    }

    public float getX() {
        return this.mX;
    }

    public float getY() {
        return this.mY;
    }

    public boolean isVisible() {
        return this.mVisible;
    }

    public void setVisible(final boolean pVisible) {
        this.mVisible = pVisible;
    }

    public float getScaleX() {
        return this.mScaleX;
    }

    public void attachChild(final Entity pEntity) {
        this.mChildren.add(pEntity);
    }

    public int getChildCount() {
        return this.mChildren.size();
    }

    public Entity getChildByIndex(final int pIndex) {
        return this.mChildren.get(pIndex);
    }

    public void registerEntityModifier(final IEntityModifier pEntityModifier) {
        this.mEntityModifiers.add(pEntityModifier);
    }

    public void clearEntityModifiers() {
        this.mEntityModifiers.clear();
    }

    public List<IEntityModifier> getEntityModifiers() {
        return this.mEntityModifiers;
    }
}
