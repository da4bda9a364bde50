// Stand-in for AndEngine's EngineOptions: keeps the camera and the audio options. With no
// renderer, the full screen flag, orientation and resolution policy are taken and not applied.
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.CropResolutionPolicy;

public class EngineOptions {

    private final Camera mCamera;
    private final AudioOptions mAudioOptions = new AudioOptions();

    public EngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation, final CropResolutionPolicy pResolutionPolicy,
            final Camera pCamera) {
        this.mCamera = pCamera;
    }

    public Camera getCamera() {
        return this.mCamera;
    }

    public AudioOptions getAudioOptions() {
        return this.mAudioOptions;
    }
}
