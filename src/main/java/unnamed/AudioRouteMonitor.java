package unnamed;

import android.content.Context;
import android.media.AudioDeviceInfo;

/**
 * Follows the audio output's capabilities; AudioDeviceListener, registered with AudioManager,
 * reports each change of the devices here.
 */
public class AudioRouteMonitor {
    public final Context context;
    public final PlaybackAttributes attributes;
    /** The device playback is routed to, or null for the system's choice. */
    public AudioDeviceInfo routedDevice;
    public AudioOutputCapabilities capabilities;

    public AudioRouteMonitor(Context context, PlaybackAttributes attributes, AudioDeviceInfo routedDevice) {
        this.context = context;
        this.attributes = attributes;
        this.routedDevice = routedDevice;
    }

    public void onCapabilitiesChanged(AudioOutputCapabilities capabilities) {
        this.capabilities = capabilities;
    }
}
