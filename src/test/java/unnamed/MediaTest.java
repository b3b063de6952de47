package unnamed;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static org.junit.Assert.*;

import expo.modules.audio.*;
import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.*;
import kotlin.Unit;
import org.junit.Test;

public class MediaTest {
    static InputStream in(String bytes) {
        return new ByteArrayInputStream(bytes.getBytes(ISO_8859_1));
    }

    static ImageKind detect(String bytes) {
        return ImageTypeDetector.detect(in(bytes));
    }

    @Test
    public void detectsEachFamilyAndUnknown() {
        String webp = "RIFF\0\0\0\0WEBP";
        Object[][] cases = {
            {"\u00ff\u00d8\u00ff\u00e0", ImageKinds.JPEG}, {"\u0089PNG\r\n\u001a\n", ImageKinds.PNG},
            {"GIF87a", ImageKinds.GIF}, {"BM\0\0", ImageKinds.BMP}, {"\0\0\1\0", ImageKinds.ICO},
            {webp + "VP8 \0\0\0\0", ImageKinds.WEBP_SIMPLE}, {webp + "VP8L\0\0\0\0", ImageKinds.WEBP_LOSSLESS},
            {webp + "VP8X\0\0\0\0\0", ImageKinds.WEBP_EXTENDED},
            {webp + "VP8X\0\0\0\0\u0010", ImageKinds.WEBP_EXTENDED_WITH_ALPHA},
            {webp + "VP8X\0\0\0\0\u0012", ImageKinds.WEBP_ANIMATED},
            {"\0\0\0\u0018ftypmif1", ImageKinds.HEIF}, {"\0\0\0\u001cftypavif", ImageKinds.AVIF},
            {"\u0003\0\u0008\0", ImageKinds.BINARY_XML}, {"II*\0", ImageKinds.DNG}, {"MM\0*", ImageKinds.DNG},
            // short, foreign, an unknown WebP chunk, VP8X without its flags byte, a too small box
            {"", ImageKind.UNKNOWN}, {"\u00ff\u00d8", ImageKind.UNKNOWN}, {"hello world!", ImageKind.UNKNOWN},
            {webp + "ALPH\0\0\0\0", ImageKind.UNKNOWN}, {webp + "VP8X\0\0\0\0", ImageKind.UNKNOWN},
            {"\0\0\0\u0004ftypavif", ImageKind.UNKNOWN}, {"\0\0\0\u0018ftypmp42", ImageKind.UNKNOWN},
        };
        for (Object[] c : cases) {
            assertSame((String) c[0], c[1], detect((String) c[0]));
        }
    }

    @Test
    public void detectRewindsAMarkableStream() throws Exception {
        InputStream stream = new BufferedInputStream(in("\u0089PNG\r\n\u001a\n"));
        assertSame(ImageKinds.PNG, ImageTypeDetector.detect(stream));
        assertEquals(0x89, stream.read());
        assertThrows(NullPointerException.class, () -> ImageTypeDetector.detect(null));
    }

    static final TrackRepresentation REP = new TrackRepresentation(new TrackRepresentation.Format("v1", 500000));

    static SegmentTemplateIndex template(long endNumber, List<TimelineSegment> timeline, SegmentUrlPattern init) {
        return new SegmentTemplateIndex(new SegmentUri(0, "init.mp4", 100), 1000, 0, 1, endNumber, 4000,
                timeline, 0, init, new SegmentUrlPattern("$RepresentationID$/$Number%05d$-$Time$$$.m4s"), 0, 0);
    }

    @Test
    public void segmentTemplateCountsAndUrls() {
        SegmentTemplateIndex plain = template(-1, null, new SegmentUrlPattern("$RepresentationID$/i$Bandwidth$.mp4"));
        assertEquals(3, plain.getSegmentCount(10_000_000L));
        assertEquals(-1, plain.getSegmentCount(-9223372036854775807L));
        assertEquals("v1/i500000.mp4", plain.getInitSegment(REP).url);
        assertEquals("v1/00005-16000$.m4s", plain.buildSegment(REP, 5).url);
        assertEquals(10, template(10, null, null).getSegmentCount(10_000_000L));
        SegmentTemplateIndex timed = template(10, Arrays.asList(new TimelineSegment(0, 4000),
                new TimelineSegment(4000, 2000)), null);
        assertEquals(2, timed.getSegmentCount(10_000_000L));
        assertEquals("v1/00002-4000$.m4s", timed.buildSegment(REP, 2).url);
        assertEquals("init.mp4", timed.getInitSegment(REP).url);
        assertThrows(IllegalArgumentException.class, () -> new SegmentUrlPattern("$Foo$"));
    }

    @Test
    public void playersTakeDeferredLockScreenUpdates() {
        AudioPlayer player = new AudioPlayer();
        AudioPlaylist playlist = new AudioPlaylist();
        Metadata m = new Metadata();
        Metadata m2 = new Metadata();
        AudioLockScreenOptions o = new AudioLockScreenOptions();
        assertSame(Unit.INSTANCE, new LockScreenUpdate(player, true, m, o, 0).invoke());
        new LockScreenUpdate(playlist, true, m, o, 1).invoke();
        for (BaseAudioPlayer p : new BaseAudioPlayer[] {player, playlist}) {
            assertTrue(p.lockScreenActive);
            assertSame(m, p.metadata);
            assertSame(o, p.lockScreenOptions);
        }
        new LockScreenMetadataUpdate(player, m2, 0).invoke();
        new LockScreenMetadataUpdate(playlist, m2, 1).invoke();
        assertSame(m2, player.metadata);
        assertSame(m2, playlist.metadata);
        assertThrows(ClassCastException.class, () -> new LockScreenMetadataUpdate(player, m, 1).invoke());
        assertThrows(ClassCastException.class, () -> new LockScreenUpdate(playlist, false, m, o, 0).invoke());
    }

    @Test
    public void resultSentDirectlyAndWhenAStartedRequestEnds() throws Exception {
        List<List<Object>> sent = new ArrayList<>();
        ControllerInfo controller = new ControllerInfo(3,
                (seq, payload, exclusive, durable, count) -> sent.add(Arrays.asList(seq, payload, exclusive, durable, count)));
        ResultPayload payload = new ResultPayload();
        new RemoteResultSender(payload, true, false, controller).sendResult(controller.callback, 7);
        assertEquals(Arrays.asList(7, payload, true, false, 3), sent.get(0));

        PendingResult<ResultPayload> task = new PendingResult<>();
        List<Object> asked = new ArrayList<>();
        RequestSession session = new RequestSession((c, items, index, position) -> {
            asked.addAll(Arrays.asList(c, items, index, position));
            return task;
        });
        RequestItem item = new RequestItem();
        RemoteResultSender starter = new RemoteResultSender(session, item, false, true);
        starter.startRequest(controller);
        assertEquals(Arrays.asList(controller, Collections.singletonList(item), -1, -9223372036854775807L), asked);
        assertEquals(1, sent.size());
        task.set(payload);
        assertEquals(Arrays.asList(0, payload, false, true, 3), sent.get(1));
        assertThrows(ClassCastException.class, () -> starter.sendResult(controller.callback, 1));
    }
}
