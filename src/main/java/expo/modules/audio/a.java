package expo.modules.audio;

import kotlin.Unit;

import unnamed.Invokable;
import unnamed.LockScreenTarget;

/**
 * Lock screen update run as a deferred call. x picks the target: 0 casts Z to AudioPlayer and any
 * other value casts it to AudioPlaylist. The player passed in must match x, or the cast throws
 * ClassCastException.
 */
public final class a implements Invokable {
    public final int x;
    public final BaseAudioPlayer Z;
    public final Metadata X;
    public final boolean y;
    public final AudioLockScreenOptions Y;

    public a(BaseAudioPlayer baseAudioPlayer, boolean z, Metadata metadata, AudioLockScreenOptions audioLockScreenOptions, int i) {
        this.x = i;
        this.Z = baseAudioPlayer;
        this.y = z;
        this.X = metadata;
        this.Y = audioLockScreenOptions;
    }

    @Override
    public final Object invoke() {
        switch (this.x) {
            case 0:
                LockScreenTarget player = (AudioPlayer) this.Z;
                Metadata metadata = this.X;
                AudioLockScreenOptions options = this.Y;
                player.updateLockScreen(this.y, metadata, options);
                return Unit.INSTANCE;
            default:
                LockScreenTarget playlist = (AudioPlaylist) this.Z;
                Metadata playlistMetadata = this.X;
                AudioLockScreenOptions playlistOptions = this.Y;
                playlist.updateLockScreen(this.y, playlistMetadata, playlistOptions);
                return Unit.INSTANCE;
        }
    }
}
