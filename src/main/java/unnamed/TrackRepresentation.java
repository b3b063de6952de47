package unnamed;

/** A DASH Representation: the segment URLs are built from its format's id and bitrate. */
public class TrackRepresentation {
    public final Format format;

    public TrackRepresentation(Format format) {
        this.format = format;
    }

    public static final class Format {
        public final String id;
        public final int bitrate;

        public Format(String id, int bitrate) {
            this.id = id;
            this.bitrate = bitrate;
        }
    }
}
