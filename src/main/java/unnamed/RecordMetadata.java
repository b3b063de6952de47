package unnamed;

import java.time.Instant;

/**
 * The app's metadata of a record; the client record id may be null, and the device is null when
 * unknown.
 */
public final class RecordMetadata {
    public final int recordingMethod;
    public final String id;
    public final RecordDataOrigin dataOrigin;
    public final Instant lastModifiedTime;
    public final String clientRecordId;
    public final long clientRecordVersion;
    public final RecordDevice device;

    public RecordMetadata(int recordingMethod, String id, RecordDataOrigin dataOrigin, Instant lastModifiedTime,
            String clientRecordId, long clientRecordVersion, RecordDevice device) {
        this.recordingMethod = recordingMethod;
        this.id = id;
        this.dataOrigin = dataOrigin;
        this.lastModifiedTime = lastModifiedTime;
        this.clientRecordId = clientRecordId;
        this.clientRecordVersion = clientRecordVersion;
        this.device = device;
    }
}
