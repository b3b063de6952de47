// Stand-in for expo-audio's player base (its Android side needs ExoPlayer and Expo's runtime,
// which can't be built here): it only keeps the lock-screen state it is given.
package expo.modules.audio;

import unnamed.LockScreenTarget;

public abstract class BaseAudioPlayer implements LockScreenTarget {
    public boolean lockScreenActive;
    public Metadata metadata;
    public AudioLockScreenOptions lockScreenOptions;

    @Override
    public void updateLockScreen(boolean active, Metadata metadata, AudioLockScreenOptions options) {
        this.lockScreenActive = active;
        this.metadata = metadata;
        this.lockScreenOptions = options;
    }

    /** Updates the metadata shown on the lock screen. */
    public void updateLockScreenMetadata(Metadata metadata) {
        this.metadata = metadata;
    }
}
