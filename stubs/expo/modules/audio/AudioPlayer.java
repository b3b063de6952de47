// Stand-in for expo-audio's single-source player; the state is kept by BaseAudioPlayer.
package expo.modules.audio;

public final class AudioPlayer extends BaseAudioPlayer {
}
