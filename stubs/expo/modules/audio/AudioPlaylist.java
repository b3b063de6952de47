// Stand-in for expo-audio's playlist player; the state is kept by BaseAudioPlayer.
package expo.modules.audio;

public final class AudioPlaylist extends BaseAudioPlayer {
}
