package unnamed;

import static unnamed.WebpHeaders.ascii;

/** The published file signatures ImageTypeDetector compares against. */
public final class FormatHeaders {
    public static final byte[] JPEG = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF};
    public static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G', 0x0D, 0x0A, 0x1A, 0x0A};
    public static final byte[] GIF87A = ascii("GIF87a");
    public static final byte[] GIF89A = ascii("GIF89a");
    public static final byte[] BMP = ascii("BM");
    public static final byte[] ICO = {0, 0, 1, 0};
    /** ISO base media file type box, followed at offset 8 by the major brand. */
    public static final byte[] AVIF_FTYP = ascii("ftyp");
    public static final byte[] AVIF_BRAND = ascii("avif");
    public static final byte[] HEIF_FTYP = ascii("ftyp");
    public static final byte[][] HEIF_BRANDS = {
        ascii("heic"), ascii("heix"), ascii("hevc"), ascii("hevx"), ascii("mif1"), ascii("msf1")
    };
    /** Android's compiled XML: chunk type RES_XML_TYPE (0x0003), header size 8, little-endian. */
    public static final byte[] BINARY_XML = {0x03, 0x00, 0x08, 0x00};
    /** DNG is TIFF-based: byte order mark and the number 42 in that order. */
    public static final byte[] DNG_LITTLE_ENDIAN = {'I', 'I', 0x2A, 0x00};
    public static final byte[] DNG_BIG_ENDIAN = {'M', 'M', 0x00, 0x2A};
    public static final int DNG_HEADER_LENGTH = DNG_LITTLE_ENDIAN.length;

    private FormatHeaders() {
    }
}
