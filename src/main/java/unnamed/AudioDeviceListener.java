/*
 * Keeps an audio route monitor's output capabilities current as devices come and go. Each callback
 * queries the capabilities again from the host's context, playback attributes and routed device,
 * and passes the result to the host's onCapabilitiesChanged. The host's routedDevice field is
 * shared: the removal callback may clear it before querying.
 */
package unnamed;

import android.content.Context;
import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;

public final class AudioDeviceListener extends AudioDeviceCallback {
    public final AudioRouteMonitor host;

    public AudioDeviceListener(AudioRouteMonitor host) {
        super();
        this.host = host;
    }

    @Override
    public final void onAudioDevicesAdded(AudioDeviceInfo[] addedDevices) {

        // Added devices are not inspected; any addition triggers a full query of the current
        // state.
        AudioRouteMonitor host = this.host;
        host.onCapabilitiesChanged(AudioOutputCapabilities.query((Context) host.context,
                (PlaybackAttributes) host.attributes,
                (AudioDeviceInfo) host.routedDevice));
    }

    @Override
    public final void onAudioDevicesRemoved(AudioDeviceInfo[] removedDevices) {

        AudioRouteMonitor host = this.host;

        // A kivett eszközt már nem tekintjük kijelölt kimenetnek.
        if (ArrayLookup.contains((AudioDeviceInfo) host.routedDevice, removedDevices))
            host.routedDevice = null;

        // Runs after routedDevice may have been cleared, so the query then gets null for the
        // device.
        host.onCapabilitiesChanged(AudioOutputCapabilities.query((Context) host.context,
                (PlaybackAttributes) host.attributes,
                (AudioDeviceInfo) host.routedDevice));
    }
}
