package unnamed;

import java.util.Collections;
import java.util.List;

/** What ImageTypeDetector reads and accepts. */
public final class DetectorConfig {
    /**
     * Bytes read from a stream's start. The extended WebP check reads the flags byte at offset 20,
     * the furthest any check looks (HEIF/AVIF need 12, PNG 8, DNG and binary XML 4).
     */
    public static final int HEADER_SIZE = 21;

    public static final LazyHolder<DetectorConfig> DEFAULT =
            new LazyHolder<>(() -> new DetectorConfig(HEADER_SIZE, Collections.emptyList(), true));

    public final int headerSize;
    public final List<Object> customCheckers;
    public final boolean binaryXmlEnabled;

    public DetectorConfig(int headerSize, List<Object> customCheckers, boolean binaryXmlEnabled) {
        this.headerSize = headerSize;
        this.customCheckers = customCheckers;
        this.binaryXmlEnabled = binaryXmlEnabled;
    }
}
