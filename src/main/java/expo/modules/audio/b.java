package expo.modules.audio;

import kotlin.Unit;

import unnamed.Invokable;

public final class b implements Invokable {
    public final int x;
    public final BaseAudioPlayer X;
    public final Metadata y;

    public b(BaseAudioPlayer baseAudioPlayer, Metadata metadata, int i) {
        this.x = i;
        this.X = baseAudioPlayer;
        this.y = metadata;
    }

    @Override
    public final Object invoke() {
        // 0 calls j on X as an AudioPlayer and any other value as an AudioPlaylist. A player of
        // the other type throws ClassCastException.
        switch (this.x) {
            case 0:
                ((AudioPlayer) this.X).j(this.y);
                return Unit.INSTANCE;
            default:
                ((AudioPlaylist) this.X).j(this.y);
                return Unit.INSTANCE;
        }
    }
}
