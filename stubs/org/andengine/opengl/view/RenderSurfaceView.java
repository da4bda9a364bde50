// Stand-in for AndEngine's RenderSurfaceView: a plain view where the GL surface would be (there
// is no renderer). Its touches go to the engine, which its activity sets as its touch listener.
package org.andengine.opengl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RenderSurfaceView extends View {

    public RenderSurfaceView(final Context pContext, final AttributeSet pAttrs) {
        super(pContext, pAttrs);
    }
}
