package expo.modules.audio;

import kotlin.Unit;

import unnamed.Invokable;

public final class LockScreenMetadataUpdate implements Invokable {
    public final int playerKind;
    public final BaseAudioPlayer player;
    public final Metadata metadata;

    public LockScreenMetadataUpdate(BaseAudioPlayer player, Metadata metadata, int playerKind) {
        this.playerKind = playerKind;
        this.player = player;
        this.metadata = metadata;
    }

    @Override
    public final Object invoke() {
        // 0 calls updateLockScreenMetadata on player as an AudioPlayer and any other value as an
        // AudioPlaylist. A player of the other type throws ClassCastException.
        switch (this.playerKind) {
            case 0:
                ((AudioPlayer) this.player).updateLockScreenMetadata(this.metadata);
                return Unit.INSTANCE;
            default:
                ((AudioPlaylist) this.player).updateLockScreenMetadata(this.metadata);
                return Unit.INSTANCE;
        }
    }
}
