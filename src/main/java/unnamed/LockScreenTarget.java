package unnamed;

import expo.modules.audio.AudioLockScreenOptions;
import expo.modules.audio.Metadata;

/** A player that can show itself on the lock screen. */
public interface LockScreenTarget {
    /** Shows the player on the lock screen with metadata and options, or stops showing it. */
    void updateLockScreen(boolean active, Metadata metadata, AudioLockScreenOptions options);
}
