// Stand-in for AndEngine's Sound (AndEngine is served by no registry here): plays one loaded sound
// through the sound manager's SoundPool, and logs it (a device would be heard).
package org.andengine.audio.sound;

import android.util.Log;

public class Sound {

    private final SoundManager mSoundManager;
    private final int mSoundID;

    Sound(final SoundManager pSoundManager, final int pSoundID) {
        this.mSoundManager = pSoundManager;
        this.mSoundID = pSoundID;
    }

    public void play() {
        this.mSoundManager.getSoundPool().play(this.mSoundID, 1f, 1f, 1, 0, 1f);
        Log.d("Sound", "played sound " + this.mSoundID);
    }
}
