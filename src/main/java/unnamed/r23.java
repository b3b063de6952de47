package unnamed;

import android.health.connect.datatypes.DataOrigin;
import android.health.connect.datatypes.Device;
import android.health.connect.datatypes.Metadata;

/** The Health Connect builders (API 34) and the origin and device setters, kept in one place. */
public final class r23 {
    public static DataOrigin.Builder g() {
        return new DataOrigin.Builder();
    }

    public static DataOrigin.Builder u(DataOrigin.Builder builder, String packageName) {
        return builder.setPackageName(packageName);
    }

    public static Metadata.Builder m() {
        return new Metadata.Builder();
    }

    public static Device.Builder j() {
        return new Device.Builder();
    }

    public static Device.Builder v(Device.Builder builder, int type) {
        return builder.setType(type);
    }

    public static Device.Builder w(Device.Builder builder, String manufacturer) {
        return builder.setManufacturer(manufacturer);
    }

    public static Device.Builder C(Device.Builder builder, String model) {
        return builder.setModel(model);
    }

    public static Metadata.Builder x(Metadata.Builder builder, Device device) {
        return builder.setDevice(device);
    }
}
