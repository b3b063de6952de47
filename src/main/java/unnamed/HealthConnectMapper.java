/*
 * Translates record metadata between local RecordMetadata, RecordDevice and RecordDataOrigin
 * objects and Android Health Connect Metadata, Device and DataOrigin. toMetadata copies fields
 * onto platform builders, using toDataOrigin for the origin, and fromMetadata reads them back.
 * Recording methods and device types pass through HealthConnectMappings tables in each direction,
 * with 0 for codes not in a table.
 */
package unnamed;

import android.health.connect.datatypes.DataOrigin;
import android.health.connect.datatypes.Device;
import android.health.connect.datatypes.Metadata;

import java.time.Instant;
import java.util.Objects;

public abstract class HealthConnectMapper {

	public static final DataOrigin toDataOrigin(RecordDataOrigin dataOrigin) {
		// A null origin fails here with NullPointerException before any builder work.
		dataOrigin.getClass();
		DataOrigin.Builder builder = new DataOrigin.Builder();
		builder.setPackageName(dataOrigin.packageName);
		DataOrigin origin = builder.build();
		origin.getClass();
		return origin;
	}

	public static final Metadata toMetadata(RecordMetadata rawData) {
		rawData.getClass();
		Metadata.Builder builder = new Metadata.Builder();
		RecordDevice rawDevice = rawData.device;
		// With no local device the platform builder keeps its default device.
		if (rawDevice != null) {
			Device.Builder deviceBuilder = new Device.Builder();
			deviceBuilder.setType(rawDevice.type);
			String value = rawDevice.manufacturer;
			// A null manufacturer or model is skipped, leaving that builder field at its default.
			if (value != null) {
				deviceBuilder.setManufacturer(value);
			}

			value = rawDevice.model;
			if (value != null) {
				deviceBuilder.setModel(value);
			}

			Device device = deviceBuilder.build();
			device.getClass();
			builder.setDevice(device);
		}
		builder.setLastModifiedTime(rawData.lastModifiedTime);
		builder.setId(rawData.id);
		builder.setDataOrigin(toDataOrigin(rawData.dataOrigin));
		builder.setClientRecordId(rawData.clientRecordId);
		builder.setClientRecordVersion(rawData.clientRecordVersion);
		// A recording method missing from RECORDING_METHOD_TO_PLATFORM maps to 0.
		Integer recordingMethod = HealthConnectMappings.RECORDING_METHOD_TO_PLATFORM.get(rawData.recordingMethod);
		builder.setRecordingMethod(recordingMethod != null ? recordingMethod.intValue() : 0);
		
		Metadata metadata = builder.build();
		metadata.getClass();
		return metadata;
	}

	public static final RecordMetadata fromMetadata(Metadata metadata) {
		RecordDevice device;
		String id = metadata.getId();
		id.getClass();
		DataOrigin origin = metadata.getDataOrigin();
		origin.getClass();
		// A null package name throws NullPointerException rather than producing a RecordDataOrigin
		// without one.
		String packageName = Objects.requireNonNull(origin.getPackageName());
		RecordDataOrigin dataOrigin = new RecordDataOrigin(packageName);
		Instant lastModifiedTime = metadata.getLastModifiedTime();
		lastModifiedTime.getClass();
		// Not null-checked, so a missing client record id passes through.
		String clientRecordId = metadata.getClientRecordId();

		long clientRecordVersion = metadata.getClientRecordVersion();
		Integer mappedMethod = HealthConnectMappings.RECORDING_METHOD_FROM_PLATFORM.get(metadata.getRecordingMethod());
		int recordingMethod = mappedMethod != null ? mappedMethod.intValue() : 0;

		Device sourceDevice = metadata.getDevice();
		sourceDevice.getClass();
		// A device equal to a freshly built default Device counts as absent and becomes null. This
		// matches toMetadata, which leaves the device unset when there is none.
		if (sourceDevice.equals(new Device.Builder().build())) {
			device = null;
		} else {
			String manufacturer = sourceDevice.getManufacturer();
			String model = sourceDevice.getModel();
			int unmappedDeviceType = sourceDevice.getType();
			Integer mappedType = HealthConnectMappings.DEVICE_TYPE_FROM_PLATFORM.get(unmappedDeviceType);
			// Platform device types missing from DEVICE_TYPE_FROM_PLATFORM become 0.
			int type = mappedType != null ? mappedType.intValue() : 0;
			RecordDevice mappedDevice = new RecordDevice(manufacturer, type, model);
			device = mappedDevice;
		}
		return new RecordMetadata(recordingMethod, id, dataOrigin, lastModifiedTime, clientRecordId, clientRecordVersion, device);
	}

}
