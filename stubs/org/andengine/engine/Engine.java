// Stand-in for AndEngine's Engine: no renderer or update thread runs. It keeps the scene and the
// managers, and turns the surface view's touches into camera coordinates (y up) for the scene.
package org.andengine.engine;

import android.view.MotionEvent;
import android.view.View;

import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine implements View.OnTouchListener {

    private final Camera mCamera;
    private final SoundManager mSoundManager;
    private final TextureManager mTextureManager = new TextureManager();
    private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
    private Scene mScene;

    public Engine(final EngineOptions pEngineOptions) {
        this.mCamera = pEngineOptions.getCamera();
        // Without sound in the options, getSoundManager returns null in this stub, whereas
        // AndEngine's Engine throws IllegalStateException.
        this.mSoundManager = pEngineOptions.getAudioOptions().needsSound() ? new SoundManager() : null;
    }

    public SoundManager getSoundManager() {
        return this.mSoundManager;
    }

    public TextureManager getTextureManager() {
        return this.mTextureManager;
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return this.mVertexBufferObjectManager;
    }

    public Scene getScene() {
        return this.mScene;
    }

    public void setScene(final Scene pScene) {
        this.mScene = pScene;
    }

    @Override
    public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
        if (this.mScene == null || pView.getWidth() == 0 || pView.getHeight() == 0) {
            return false;
        }
        final float sceneX = this.mCamera.getXMin() + pMotionEvent.getX() * this.mCamera.getWidth() / pView.getWidth();
        final float sceneY = this.mCamera.getYMin() + this.mCamera.getHeight() * (1 - pMotionEvent.getY() / pView.getHeight());
        return this.mScene.onSceneTouchEvent(new TouchEvent(pMotionEvent.getActionMasked(), sceneX, sceneY));
    }
}
