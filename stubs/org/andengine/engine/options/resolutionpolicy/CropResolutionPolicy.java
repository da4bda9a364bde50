// Stand-in for AndEngine's CropResolutionPolicy: with no renderer there is no surface to size.
package org.andengine.engine.options.resolutionpolicy;

public class CropResolutionPolicy {

    public CropResolutionPolicy(final float pCameraWidth, final float pCameraHeight) {
    }
}
