package unnamed;

/** A segment's URL and its byte range (start, length; length -1 means to the end). */
public final class SegmentUri {
    public final long start;
    public final String url;
    public final long length;

    public SegmentUri(long start, String url, long length) {
        this.start = start;
        this.url = url;
        this.length = length;
    }
}
