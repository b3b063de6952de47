package unnamed;

import android.health.connect.datatypes.DataOrigin;
import android.health.connect.datatypes.Device;
import android.health.connect.datatypes.Metadata;

import java.time.Instant;
import java.util.Objects;

public abstract class HealthConnectMapper {

	public static final DataOrigin toDataOrigin(c91 dataOrigin) {
		// Throws NullPointerException on null input.
		dataOrigin.getClass();
		DataOrigin.Builder builder = r23.g();
        r23.u(builder, dataOrigin.a);
		DataOrigin origin = builder.build();
		origin.getClass();
		return origin;
	}

	public static final Metadata toMetadata(un4 rawData) {
		rawData.getClass();
		Metadata.Builder builder = r23.m();
		tn1 rawDevice = rawData.g;
		// A device is set only when present. A null manufacturer or model is skipped rather than
		// set.
		if (rawDevice != null) {
			tn1 dev = rawDevice;
			Device.Builder deviceBuilder = r23.j();
			r23.v(deviceBuilder, dev.a);
			String value = dev.b;
			if (value != null) {
				r23.w(deviceBuilder, value);
			}

			value = dev.c;
			if (value != null) {
				r23.C(deviceBuilder, value);
			}

			Device device = deviceBuilder.build();
			device.getClass();
			r23.x(builder, device);
		}
		zn4.q(builder, rawData.d);
		zn4.p(builder, rawData.b);
		zn4.o(builder, toDataOrigin(rawData.c));
		zn4.u(builder, rawData.e);
		zn4.n(builder, rawData.f);
		// A recording method missing from oi3.J maps to 0.
		Integer recordingMethod = (Integer) oi3.J.get(rawData.a);
		zn4.m(builder, recordingMethod != null ? recordingMethod.intValue() : 0);
		
		Metadata metadata = builder.build();
		metadata.getClass();
		return metadata;
	}

	public static final un4 fromMetadata(Metadata metadata) {
		tn1 device;
		String id = metadata.getId();
		id.getClass();
		DataOrigin origin = metadata.getDataOrigin();
		origin.getClass();
		// Throws if the origin has no package name.
		String packageName = Objects.requireNonNull(origin.getPackageName());
		c91 dataOrigin = new c91(packageName);
		Instant lastModifiedTime = metadata.getLastModifiedTime();
		lastModifiedTime.getClass();
		// May be null and is passed on as is.
		String clientRecordId = metadata.getClientRecordId();

		long clientRecordVersion = metadata.getClientRecordVersion();
		Integer mappedMethod = (Integer) oi3.L.get(metadata.getRecordingMethod());
		int recordingMethod = mappedMethod != null ? mappedMethod.intValue() : 0;

		Device sourceDevice = metadata.getDevice();
		sourceDevice.getClass();
		// A device equal to a freshly built empty Device counts as absent. This keeps a null
		// device null across a round trip.
		if (sourceDevice.equals(r23.j().build())) {
			device = null;
		} else {
			String manufacturer = sourceDevice.getManufacturer();
			String model = sourceDevice.getModel();
			int unmappedDeviceType = sourceDevice.getType();
			// An unmapped device type becomes 0.
			Integer mappedType = (Integer) oi3.K.get(unmappedDeviceType);
			int type = mappedType != null ? mappedType.intValue() : 0;
			tn1 mappedDevice = new tn1(manufacturer, type, model);
			device = mappedDevice;
		}
		return new un4(recordingMethod, id, dataOrigin, lastModifiedTime, clientRecordId, clientRecordVersion, device);
	}

}
