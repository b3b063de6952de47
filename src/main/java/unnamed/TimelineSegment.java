package unnamed;

/** One entry of a SegmentTimeline, in timescale units. */
public final class TimelineSegment {
    public final long startTime;
    public final long duration;

    public TimelineSegment(long startTime, long duration) {
        this.startTime = startTime;
        this.duration = duration;
    }
}
