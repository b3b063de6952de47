// Stand-in for expo-audio's lock-screen metadata record (title, artist and so on); nothing here
// reads its fields.
package expo.modules.audio;

public final class Metadata {
}
