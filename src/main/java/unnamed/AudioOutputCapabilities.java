/*
 * Collects into two sorted sets the audio encodings and channel counts that one or more output
 * devices report, reading AudioProfile data on API 31 and later and the older per-device arrays
 * before that. query is the only way to build one, and each call returns a fresh instance whose
 * sets merge every device it read.
 */
package unnamed;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioProfile;
import android.os.Build;

import java.util.Set;
import java.util.TreeSet;

/** The encodings (AudioFormat.ENCODING_*) and channel counts an audio output supports. */
public final class AudioOutputCapabilities {
    /**
     * TreeSet keeps the values in ascending order and merges duplicates, so devices that report
     * the same encoding add it once.
     */
    public final Set<Integer> encodings = new TreeSet<>();
    public final Set<Integer> channelCounts = new TreeSet<>();

    private AudioOutputCapabilities() {
    }

    /**
     * What the routed device reports, or with no routed device what all current outputs report
     * together. The attributes don't narrow the devices.
     */
    public static AudioOutputCapabilities query(
            Context context, PlaybackAttributes attributes, AudioDeviceInfo routedDevice) {
        // With no output devices the loop does not run, and both sets come back empty.
        AudioDeviceInfo[] devices = routedDevice != null
                ? new AudioDeviceInfo[] {routedDevice}
                : ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE))
                        .getDevices(AudioManager.GET_DEVICES_OUTPUTS);
        AudioOutputCapabilities capabilities = new AudioOutputCapabilities();
        for (AudioDeviceInfo device : devices) {
            if (Build.VERSION.SDK_INT >= 31) {
                for (AudioProfile profile : device.getAudioProfiles()) {
                    capabilities.encodings.add(profile.getFormat());
                    // A positional channel mask has one bit per channel, so its bit count is the
                    // channel count; a mask of 0xC has two bits set and adds 2.
                    for (int mask : profile.getChannelMasks()) {
                        capabilities.channelCounts.add(Integer.bitCount(mask));
                    }
                    for (int mask : profile.getChannelIndexMasks()) {
                        capabilities.channelCounts.add(Integer.bitCount(mask));
                    }
                }
            } else {
                // Before API 31 the device reports encodings and channel counts directly, so no
                // mask counting is needed.
                for (int encoding : device.getEncodings()) {
                    capabilities.encodings.add(encoding);
                }
                for (int count : device.getChannelCounts()) {
                    capabilities.channelCounts.add(count);
                }
            }
        }
        return capabilities;
    }
}
