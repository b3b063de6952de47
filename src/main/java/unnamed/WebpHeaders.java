/*
 * Holds the four-byte ASCII tags of the RIFF/WebP container and checks whether one occurs at a
 * given offset in a byte array, passing the comparison to HeaderMatcher.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

/** The RIFF/WebP container tags. */
public final class WebpHeaders {
    public static final byte[] RIFF = ascii("RIFF");
    public static final byte[] WEBP = ascii("WEBP");
    /**
     * The trailing space keeps this tag four bytes long, like the other tags.
     */
    public static final byte[] VP8 = ascii("VP8 ");
    public static final byte[] VP8L = ascii("VP8L");
    public static final byte[] VP8X = ascii("VP8X");

    private WebpHeaders() {
    }

    public static boolean matches(int offset, byte[] bytes, byte[] tag) {
        return HeaderMatcher.matchesAt(offset, bytes, tag);
    }

    static byte[] ascii(String text) {
        return text.getBytes(StandardCharsets.US_ASCII);
    }
}
