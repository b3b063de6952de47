// Stand-in for expo-audio's lock-screen options record; nothing here reads its fields.
package expo.modules.audio;

public final class AudioLockScreenOptions {
}
