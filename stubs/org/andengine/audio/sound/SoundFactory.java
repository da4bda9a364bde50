// Stand-in for AndEngine's SoundFactory: loads an asset sound into the sound manager's SoundPool.
package org.andengine.audio.sound;

import android.content.Context;
import android.content.res.AssetFileDescriptor;

import java.io.IOException;

public class SoundFactory {

    public static Sound createSoundFromAsset(final SoundManager pSoundManager, final Context pContext, final String pAssetPath) throws IOException {
        try (AssetFileDescriptor assetFileDescriptor = pContext.getAssets().openFd(pAssetPath)) {
            return new Sound(pSoundManager, pSoundManager.getSoundPool().load(assetFileDescriptor, 1));
        }
    }
}
