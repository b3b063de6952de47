package unnamed;

import java.util.List;

/** The base of a DASH segment index over numbered segments. */
public abstract class MultiSegmentIndex {
    public final SegmentUri initialization;
    public final long timescale;
    public final long startNumber;
    /** A segment's duration in timescale units. */
    public final long segmentDuration;
    /** The SegmentTimeline's entries, or null when segments all last segmentDuration. */
    public final List<TimelineSegment> segmentTimeline;

    // The presentation time offset and the three availability times are taken but not kept: no
    // caller reads them.
    protected MultiSegmentIndex(SegmentUri initialization, long timescale, long presentationTimeOffset,
            long startNumber, long segmentDuration, List<TimelineSegment> segmentTimeline,
            long availabilityTimeOffsetUs, long timeShiftBufferDepthUs, long periodStartUnixTimeUs) {
        this.initialization = initialization;
        this.timescale = timescale;
        this.startNumber = startNumber;
        this.segmentDuration = segmentDuration;
        this.segmentTimeline = segmentTimeline;
    }

    public SegmentUri getInitSegment(TrackRepresentation representation) {
        return initialization;
    }

    /** The number of segments in a period of the given duration (µs), or -1 if unknown. */
    public abstract long getSegmentCount(long periodDurationUs);

    public abstract SegmentUri buildSegment(TrackRepresentation representation, long number);
}
