package unnamed;

/** An image format as ImageTypeDetector names it; the known ones are in ImageKinds. */
public final class ImageKind {
    public static final ImageKind UNKNOWN = new ImageKind("UNKNOWN");

    public final String name;

    public ImageKind(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
