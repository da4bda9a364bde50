// Stand-in for AndEngine's SimpleLayoutGameActivity: makes the engine, sets the layout, hands the
// surface view's touches to the engine, then builds the resources and the scene at once (there is
// no GL surface to wait for). The update thread is the calling thread.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class SimpleLayoutGameActivity extends Activity {

    protected Engine mEngine;

    public abstract EngineOptions onCreateEngineOptions();

    protected abstract void onCreateResources();

    protected abstract Scene onCreateScene();

    protected abstract int getLayoutID();

    protected abstract int getRenderSurfaceViewID();

    @Override
    protected void onCreate(final Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        this.mEngine = new Engine(this.onCreateEngineOptions());
        this.setContentView(this.getLayoutID());
        this.findViewById(this.getRenderSurfaceViewID()).setOnTouchListener(this.mEngine);
        this.onCreateResources();
        this.mEngine.setScene(this.onCreateScene());
    }

    public Engine getEngine() {
        return this.mEngine;
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return this.mEngine.getVertexBufferObjectManager();
    }

    public TextureManager getTextureManager() {
        return this.mEngine.getTextureManager();
    }

    public void runOnUpdateThread(final Runnable pRunnable) {
        pRunnable.run();
    }
}
