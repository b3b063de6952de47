package unnamed;

import java.time.Instant;

/**
 * The app's metadata of a record: a recording method, b id, c data origin, d last modified time,
 * e client record id (may be null), f client record version, g device (null when unknown).
 */
public final class un4 {
    public final int a;
    public final String b;
    public final c91 c;
    public final Instant d;
    public final String e;
    public final long f;
    public final tn1 g;

    public un4(int recordingMethod, String id, c91 dataOrigin, Instant lastModifiedTime,
            String clientRecordId, long clientRecordVersion, tn1 device) {
        this.a = recordingMethod;
        this.b = id;
        this.c = dataOrigin;
        this.d = lastModifiedTime;
        this.e = clientRecordId;
        this.f = clientRecordVersion;
        this.g = device;
    }
}
