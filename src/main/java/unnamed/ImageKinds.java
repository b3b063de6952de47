/*
 * Shared ImageKind constants, one per recognised format; the private constructor keeps the class
 * from being instantiated.
 */
package unnamed;

/** The image formats ImageTypeDetector recognises. */
public final class ImageKinds {
    /**
     * ImageKind does not override equals, so a kind matches only these same instances; a new
     * ImageKind("PNG") is not equal to PNG.
     */
    public static final ImageKind JPEG = new ImageKind("JPEG");
    public static final ImageKind PNG = new ImageKind("PNG");
    public static final ImageKind GIF = new ImageKind("GIF");
    public static final ImageKind BMP = new ImageKind("BMP");
    public static final ImageKind ICO = new ImageKind("ICO");
    /**
     * The WebP variants are five separate constants, so code checking for any WebP must test each.
     */
    public static final ImageKind WEBP_SIMPLE = new ImageKind("WEBP_SIMPLE");
    public static final ImageKind WEBP_LOSSLESS = new ImageKind("WEBP_LOSSLESS");
    public static final ImageKind WEBP_EXTENDED = new ImageKind("WEBP_EXTENDED");
    public static final ImageKind WEBP_EXTENDED_WITH_ALPHA = new ImageKind("WEBP_EXTENDED_WITH_ALPHA");
    public static final ImageKind WEBP_ANIMATED = new ImageKind("WEBP_ANIMATED");
    public static final ImageKind HEIF = new ImageKind("HEIF");
    public static final ImageKind AVIF = new ImageKind("AVIF");
    public static final ImageKind BINARY_XML = new ImageKind("BINARY_XML");
    public static final ImageKind DNG = new ImageKind("DNG");

    private ImageKinds() {
    }
}
