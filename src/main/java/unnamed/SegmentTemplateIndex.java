/*
 * Maps segment numbers to URIs and times from a segment template, using either an explicit
 * timeline or a fixed segment duration. URLs are built from the URL patterns with the
 * representation's format id and bitrate, the segment number and the segment start time in
 * timescale units.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.List;

public final class SegmentTemplateIndex extends MultiSegmentIndex {
    public final SegmentUrlPattern initResolver;
    public final SegmentUrlPattern itemResolver;
    public final long fixedCount;

    public SegmentTemplateIndex(SegmentUri initialization, long timescale, long presentationTimeOffset, long startNumber, long endNumber, long segmentDuration, List segmentTimeline, long availabilityTimeOffsetUs, SegmentUrlPattern initResolver, SegmentUrlPattern itemResolver, long timeShiftBufferDepthUs, long periodStartUnixTimeUs) {
        super(initialization, timescale, presentationTimeOffset, startNumber, segmentDuration, segmentTimeline, availabilityTimeOffsetUs, timeShiftBufferDepthUs, periodStartUnixTimeUs);
        this.initResolver = initResolver;
        this.itemResolver = itemResolver;
        // The endNumber argument is stored as the last segment number, and -1 means none. For
        // example, startNumber 1 and fixedCount 10 give 10 segments.
        this.fixedCount = endNumber;
    }

    @Override
    public final SegmentUri getInitSegment(TrackRepresentation supports) {
        // With an init pattern, the URI is built with segment number 0 and time 0; without one,
        // the fixed initialization URI from the superclass is returned.
        if (initResolver != null) {
            String inputPath = supports.format.id;
            int intervalInSeconds = supports.format.bitrate;
            return new SegmentUri(0L, initResolver.build(inputPath, 0L, intervalInSeconds, 0L), -1L);
        }
        return initialization;
    }

    @Override
    public final long getSegmentCount(long snapTime) {

        // A timeline takes priority over an end number, and an end number over a computed count.
        if (segmentTimeline != null) {
            return segmentTimeline.size();
        }

        if (fixedCount != -1) {
            return fixedCount - startNumber + 1;
        }

        // Ismeretlen hossznál (-9223372036854775807) nem számolható a darabszám.
        if (snapTime != -9223372036854775807L) {
            BigInteger first = BigInteger.valueOf(snapTime).multiply(BigInteger.valueOf(timescale));
            BigInteger second = BigInteger.valueOf(segmentDuration).multiply(BigInteger.valueOf(1000000L));
            // The count is rounded up: for a snapTime of 10,000,000 µs, timescale 1000 and
            // duration 4000, it is 10,000,000,000 / 4,000,000,000 = 2.5, giving 3. BigInteger
            // keeps the products from overflowing long.
            return new BigDecimal(first).divide(new BigDecimal(second), RoundingMode.CEILING).toBigIntegerExact()
                    .longValue();
        }
        // -1 means the count cannot be known.
        return -1;
    }

    @Override
    public final SegmentUri buildSegment(TrackRepresentation chunk, long marker) {
        long intervalInSeconds;
        if (segmentTimeline != null) {
            // Timeline entries are indexed from startNumber, so marker must lie between
            // startNumber and startNumber plus the timeline size minus 1.
            intervalInSeconds = ((TimelineSegment) segmentTimeline.get((int) (marker - startNumber))).startTime;
        } else {
            // For example marker 5, startNumber 1 and duration 4000 give a start time of 16000
            // timescale units.
            intervalInSeconds = (marker - startNumber) * segmentDuration;
        }
        String inputPath = chunk.format.id;
        int intervalInSeconds2 = chunk.format.bitrate;
        // Segment URIs start at 0 with length -1, so each one covers the whole resource.
        return new SegmentUri(0L, itemResolver.build(inputPath, marker, intervalInSeconds2, intervalInSeconds), -1L);
    }
}
