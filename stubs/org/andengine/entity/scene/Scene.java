// Stand-in for AndEngine's Scene: keeps its background and touch areas and hands each touch to
// the topmost registered area under it, in area-local coordinates. With binding on, the area that
// took a touch's down (or move) gets the rest of that touch, even outside its bounds.
package org.andengine.entity.scene;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

import java.util.ArrayList;
import java.util.List;

public class Scene extends Entity {

    private Background mBackground;
    private final List<Sprite> mTouchAreas = new ArrayList<>();
    private boolean mTouchAreaBindingOnActionDownEnabled, mTouchAreaBindingOnActionMoveEnabled;
    private Sprite mBoundTouchArea;

    public Background getBackground() {
        return this.mBackground;
    }

    public void setBackground(final Background pBackground) {
        this.mBackground = pBackground;
    }

    public void setTouchAreaBindingOnActionDownEnabled(final boolean pEnabled) {
        this.mTouchAreaBindingOnActionDownEnabled = pEnabled;
    }

    public void setTouchAreaBindingOnActionMoveEnabled(final boolean pEnabled) {
        this.mTouchAreaBindingOnActionMoveEnabled = pEnabled;
    }

    public void registerTouchArea(final Sprite pTouchArea) {
        this.mTouchAreas.add(pTouchArea);
    }

    public void unregisterTouchArea(final Sprite pTouchArea) {
        this.mTouchAreas.remove(pTouchArea);
    }

    public List<Sprite> getTouchAreas() {
        return this.mTouchAreas;
    }

    public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
        final Sprite bound = this.mBoundTouchArea;
        if (pSceneTouchEvent.isActionDown() || pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionCancel()) {
            this.mBoundTouchArea = null;
        }
        if (bound != null && !pSceneTouchEvent.isActionDown()) {
            return this.touch(bound, pSceneTouchEvent);
        }
        final List<Sprite> areas = new ArrayList<>(this.mTouchAreas);
        for (int i = areas.size() - 1; i >= 0; i--) {
            final Sprite area = areas.get(i);
            if (area.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY()) && this.touch(area, pSceneTouchEvent)) {
                if ((pSceneTouchEvent.isActionDown() && this.mTouchAreaBindingOnActionDownEnabled)
                        || (pSceneTouchEvent.isActionMove() && this.mTouchAreaBindingOnActionMoveEnabled)) {
                    this.mBoundTouchArea = area;
                }
                return true;
            }
        }
        return false;
    }

    private boolean touch(final Sprite pArea, final TouchEvent pSceneTouchEvent) {
        // Local coordinates here are the touch minus the sprite's lower-left corner, which ignores
        // rotation and scale; AndEngine converts them through the area's full transformation.
        return pArea.onAreaTouched(pSceneTouchEvent, pSceneTouchEvent.getX() - pArea.getLeft(), pSceneTouchEvent.getY() - pArea.getBottom());
    }
}
