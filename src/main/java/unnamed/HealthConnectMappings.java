package unnamed;

import android.health.connect.datatypes.Device;
import android.health.connect.datatypes.Metadata;

import java.util.Map;

/**
 * Health Connect number mappings. The app numbers recording methods 0 unknown, 1 actively
 * recorded, 2 automatically recorded, 3 manual entry, and device types 0 unknown, 1 watch,
 * 2 phone, 3 scale, 4 ring, 5 head mounted, 6 fitness band, 7 chest strap, 8 smart display.
 * Unknown has no entry: a missing key maps to 0.
 */
public final class HealthConnectMappings {
    /** The app's recording methods to the platform's. */
    public static final Map<Integer, Integer> RECORDING_METHOD_TO_PLATFORM = Map.of(
            1, Metadata.RECORDING_METHOD_ACTIVELY_RECORDED,
            2, Metadata.RECORDING_METHOD_AUTOMATICALLY_RECORDED,
            3, Metadata.RECORDING_METHOD_MANUAL_ENTRY);

    /** The platform's recording methods to the app's. */
    public static final Map<Integer, Integer> RECORDING_METHOD_FROM_PLATFORM = Map.of(
            Metadata.RECORDING_METHOD_ACTIVELY_RECORDED, 1,
            Metadata.RECORDING_METHOD_AUTOMATICALLY_RECORDED, 2,
            Metadata.RECORDING_METHOD_MANUAL_ENTRY, 3);

    /** The platform's device types to the app's. */
    public static final Map<Integer, Integer> DEVICE_TYPE_FROM_PLATFORM = Map.of(
            Device.DEVICE_TYPE_WATCH, 1,
            Device.DEVICE_TYPE_PHONE, 2,
            Device.DEVICE_TYPE_SCALE, 3,
            Device.DEVICE_TYPE_RING, 4,
            Device.DEVICE_TYPE_HEAD_MOUNTED, 5,
            Device.DEVICE_TYPE_FITNESS_BAND, 6,
            Device.DEVICE_TYPE_CHEST_STRAP, 7,
            Device.DEVICE_TYPE_SMART_DISPLAY, 8);
}
