/*
 * Works out an image format from the first bytes of a stream. It reads a header whose size comes
 * from the detector configuration, resetting the stream afterwards when mark is supported, then
 * checks the bytes against format signatures in a fixed order and returns the first match. Binary
 * XML is only reported when the configuration enables it, and anything unmatched or too short is
 * UNKNOWN.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public abstract class ImageTypeDetector {
    /**
     * Public entry point that uses the shared default configuration and rethrows any IOException
     * unchecked, so callers need no throws clause.
     */
    public static ImageKind detect(InputStream stream) {
        try {
            stream.getClass();
            return detectWith(stream, (DetectorConfig) DetectorConfig.DEFAULT.getValue());
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    private static ImageKind detectWith(
            InputStream stream, DetectorConfig detectors) throws IOException {
        detectors.getClass();
        int headerSize = detectors.headerSize;
        // The buffer is sized to the configured header length, and read may come back smaller for
        // short streams, so every check below tests read first.
        byte[] byteArray = new byte[headerSize];
        int read;
        // A fejléc beolvasása után a stream visszaáll az elejére, ha lehet.
        if (stream.markSupported()) {
            try {
                // Marking with the header size lets reset return to the start, so the caller can
                // still decode the image from the same stream.
                stream.mark(headerSize);
                read = StreamReader.readHeader(stream, byteArray, headerSize);
            } finally {
                stream.reset();
            }
        } else {
            // Without mark support the header bytes are consumed and the caller's stream is left
            // past them.
            read = StreamReader.readHeader(stream, byteArray, headerSize);
        }
        detectors.customCheckers.getClass();

        ImageKind kind;
        block0: {
            // RIFF/WEBP konténer: a 12. bájttól álló blokk dönti el a változatot.
            if (read >= 20
                    && WebpHeaders.matches(0, byteArray, WebpHeaders.RIFF)
                    && WebpHeaders.matches(8, byteArray, WebpHeaders.WEBP)) {
                if (!(read >= 20
                        && WebpHeaders.matches(0, byteArray, WebpHeaders.RIFF)
                        && WebpHeaders.matches(8, byteArray, WebpHeaders.WEBP))) {
                    Failures.fail("Check failed.");
                    kind = null;
                    break block0;
                }
                // The chunk tag at offset 12 picks the variant: VP8 is simple, VP8L lossless, VP8X
                // extended.
                if (WebpHeaders.matches(12, byteArray, WebpHeaders.VP8)) {
                    kind = ImageKinds.WEBP_SIMPLE;
                    break block0;
                }
                if (WebpHeaders.matches(12, byteArray, WebpHeaders.VP8L)) {
                    kind = ImageKinds.WEBP_LOSSLESS;
                    break block0;
                }
                // VP8X also needs byte 20, the flags byte, so at least 21 bytes must have been
                // read.
                if (read >= 21 && WebpHeaders.matches(12, byteArray, WebpHeaders.VP8X)) {
                    // Bit 0x02 is tested before bit 0x10, so a file with both flags set is
                    // reported as animated, not as extended with alpha.
                    if (WebpHeaders.matches(12, byteArray, WebpHeaders.VP8X) && (byteArray[20] & 2) == 2) {
                        kind = ImageKinds.WEBP_ANIMATED;
                        break block0;
                    }
                    if (WebpHeaders.matches(12, byteArray, WebpHeaders.VP8X) && (byteArray[20] & 16) == 16) {
                        kind = ImageKinds.WEBP_EXTENDED_WITH_ALPHA;
                        break block0;
                    }
                    kind = ImageKinds.WEBP_EXTENDED;
                    break block0;
                }
                // A RIFF/WEBP container with an unknown chunk tag is UNKNOWN and is not tried
                // against the other formats.
                kind = ImageKind.UNKNOWN;
                break block0;
            }

            // Formats are tried in order, JPEG, PNG, GIF, BMP, ICO, AVIF, HEIF, binary XML, DNG,
            // and the first match wins.
            if (read >= 3 && HeaderMatcher.matchesAt(0, byteArray, FormatHeaders.JPEG)) {
                kind = ImageKinds.JPEG;
            } else if (read >= 8 && HeaderMatcher.matchesAt(0, byteArray, FormatHeaders.PNG)) {
                kind = ImageKinds.PNG;
            } else if (read >= 6 && (HeaderMatcher.startsWith(byteArray, FormatHeaders.GIF87A)
                    || HeaderMatcher.startsWith(byteArray, FormatHeaders.GIF89A))) {
                kind = ImageKinds.GIF;
            } else if (read >= FormatHeaders.BMP.length && HeaderMatcher.matchesAt(0, byteArray, FormatHeaders.BMP)) {
                kind = ImageKinds.BMP;
            } else if (read >= FormatHeaders.ICO.length && HeaderMatcher.matchesAt(0, byteArray, FormatHeaders.ICO)) {
                kind = ImageKinds.ICO;
            } else {
                boolean avif;
                if (read >= 12) {
                    // Az első négy bájt a doboz mérete (big-endian).
                    int boxSize;
                    if (byteArray.length < 4) {
                        boxSize = -1;
                    } else {
                        // For example, bytes 00 00 00 20 give a box size of 32, which passes the
                        // at-least-8 check.
                        boxSize = (byteArray[0] & 0xff) << 24 | (byteArray[1] & 0xff) << 16
                                | (byteArray[2] & 0xff) << 8 | byteArray[3] & 0xff;
                    }
                    if (boxSize >= 8 && HeaderMatcher.matchesAt(4, byteArray, FormatHeaders.AVIF_FTYP)) {
                        avif = HeaderMatcher.matchesAt(8, byteArray, FormatHeaders.AVIF_BRAND);
                    } else {
                        avif = false;
                    }
                } else {
                    avif = false;
                }
                if (avif) {
                    kind = ImageKinds.AVIF;
                } else {
                    // byteArray[3] is the low byte of the same box size; it must be at least 8 and
                    // the HEIF ftyp tag must follow, then any listed brand at offset 8 counts.
                    if (read >= 12 && byteArray[3] >= 8 && HeaderMatcher.matchesAt(4, byteArray, FormatHeaders.HEIF_FTYP)) {
                        for (byte[] brand : FormatHeaders.HEIF_BRANDS) {
                            if (HeaderMatcher.matchesAt(8, byteArray, brand)) {
                                kind = ImageKinds.HEIF;
                                break block0;
                            }
                        }
                    }
                    if (read >= 4 && HeaderMatcher.startsWith(byteArray, FormatHeaders.BINARY_XML)) {
                        kind = ImageKinds.BINARY_XML;
                    } else if (read >= FormatHeaders.DNG_HEADER_LENGTH
                            && (HeaderMatcher.startsWith(byteArray, FormatHeaders.DNG_LITTLE_ENDIAN)
                                    || HeaderMatcher.startsWith(byteArray, FormatHeaders.DNG_BIG_ENDIAN))) {
                        kind = ImageKinds.DNG;
                    } else {
                        kind = ImageKind.UNKNOWN;
                    }
                }
            }
        }

        // A bináris XML csak akkor számít képnek, ha a beállítás engedi.
        if (NullSafe.areEqual(kind, ImageKinds.BINARY_XML) && !detectors.binaryXmlEnabled) {
            kind = ImageKind.UNKNOWN;
        }
        // Both branches return the same value: the detected kind, or UNKNOWN.
        ImageKind unknown = ImageKind.UNKNOWN;
        if (kind != unknown) {
            return kind;
        }
        return unknown;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
