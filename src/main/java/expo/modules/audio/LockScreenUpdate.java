package expo.modules.audio;

import kotlin.Unit;

import unnamed.Invokable;
import unnamed.LockScreenTarget;

/**
 * Lock screen update run as a deferred call. playerKind picks the target: 0 casts player to
 * AudioPlayer and any other value casts it to AudioPlaylist. The player passed in must match
 * playerKind, or the cast throws ClassCastException.
 */
public final class LockScreenUpdate implements Invokable {
    public final int playerKind;
    public final BaseAudioPlayer player;
    public final Metadata metadata;
    public final boolean active;
    public final AudioLockScreenOptions options;

    public LockScreenUpdate(BaseAudioPlayer player, boolean active, Metadata metadata, AudioLockScreenOptions options, int playerKind) {
        this.playerKind = playerKind;
        this.player = player;
        this.active = active;
        this.metadata = metadata;
        this.options = options;
    }

    @Override
    public final Object invoke() {
        switch (this.playerKind) {
            case 0:
                LockScreenTarget player = (AudioPlayer) this.player;
                player.updateLockScreen(this.active, this.metadata, this.options);
                return Unit.INSTANCE;
            default:
                LockScreenTarget playlist = (AudioPlaylist) this.player;
                playlist.updateLockScreen(this.active, this.metadata, this.options);
                return Unit.INSTANCE;
        }
    }
}
