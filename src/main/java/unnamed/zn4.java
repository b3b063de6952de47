package unnamed;

import android.health.connect.datatypes.DataOrigin;
import android.health.connect.datatypes.Metadata;

import java.time.Instant;

/** The Health Connect Metadata.Builder setters (API 34). */
public final class zn4 {
    public static Metadata.Builder q(Metadata.Builder builder, Instant lastModifiedTime) {
        return builder.setLastModifiedTime(lastModifiedTime);
    }

    public static Metadata.Builder p(Metadata.Builder builder, String id) {
        return builder.setId(id);
    }

    public static Metadata.Builder o(Metadata.Builder builder, DataOrigin dataOrigin) {
        return builder.setDataOrigin(dataOrigin);
    }

    public static Metadata.Builder u(Metadata.Builder builder, String clientRecordId) {
        return builder.setClientRecordId(clientRecordId);
    }

    public static Metadata.Builder n(Metadata.Builder builder, long clientRecordVersion) {
        return builder.setClientRecordVersion(clientRecordVersion);
    }

    public static Metadata.Builder m(Metadata.Builder builder, int recordingMethod) {
        return builder.setRecordingMethod(recordingMethod);
    }
}
