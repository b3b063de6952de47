/*
 * Robolectric test that AudioRouteMonitor's capabilities follow output devices as they are added
 * and removed, with AudioDeviceListener passing the AudioManager's callbacks to it. device builds
 * an output device with one profile at 48 kHz, and check idles the main looper before reading the
 * encodings and channel counts.
 */
package unnamed;

import static android.media.AudioFormat.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.*;
import android.os.Looper;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AudioRouteTest {
    static AudioDeviceInfo device(int type, int encoding, int mask) {
        AudioProfile profile = AudioProfileBuilder.newBuilder().setFormat(encoding)
                .setSamplingRates(new int[] {48000}).setChannelMasks(new int[] {mask})
                .setChannelIndexMasks(new int[0]).build();
        return AudioDeviceInfoBuilder.newBuilder().setType(type).setProfiles(List.of(profile)).build();
    }

    static void check(AudioRouteMonitor monitor, int encoding, int channels) {
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Set.of(encoding), monitor.capabilities.encodings);
        assertEquals(Set.of(channels), monitor.capabilities.channelCounts);
    }

    @Test
    public void capabilitiesFollowAddedAndRemovedDevices() {
        Context context = RuntimeEnvironment.getApplication();
        AudioManager manager = context.getSystemService(AudioManager.class);
        ShadowAudioManager shadow = shadowOf(manager);
        AudioRouteMonitor monitor = new AudioRouteMonitor(context, null, null);
        manager.registerAudioDeviceCallback(new AudioDeviceListener(monitor), null);

        shadow.addOutputDevice(device(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER, ENCODING_PCM_16BIT, CHANNEL_OUT_STEREO), true);
        // The stereo mask gives 2 channels.
        check(monitor, ENCODING_PCM_16BIT, 2);
        AudioDeviceInfo hdmi = device(AudioDeviceInfo.TYPE_HDMI, ENCODING_AC3, CHANNEL_OUT_5POINT1);
        // Marking the HDMI device as routed makes its AC-3 5.1 profile the capability, six
        // channels, even though the speaker is still connected.
        monitor.routedDevice = hdmi;
        shadow.addOutputDevice(hdmi, true);
        check(monitor, ENCODING_AC3, 6);
        shadow.removeOutputDevice(hdmi, true);
        // Removing the routed device clears routedDevice, and the capabilities fall back to the
        // speaker's 16-bit PCM stereo.
        assertNull(monitor.routedDevice);
        check(monitor, ENCODING_PCM_16BIT, 2);
    }
}
