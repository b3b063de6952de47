/*
 * Byte-signature matching for header buffers.
 */
package unnamed;

public final class HeaderMatcher {
    private HeaderMatcher() {
    }

    /** Whether bytes holds signature at offset. */
    public static boolean matchesAt(int offset, byte[] bytes, byte[] signature) {
        // A signature running past the buffer's end is a mismatch, not an error; offset 8 with a
        // 4-byte signature needs at least 12 bytes.
        if (offset + signature.length > bytes.length) {
            return false;
        }
        for (int i = 0; i < signature.length; i++) {
            if (bytes[offset + i] != signature[i]) {
                return false;
            }
        }
        return true;
    }

    public static boolean startsWith(byte[] bytes, byte[] signature) {
        return matchesAt(0, bytes, signature);
    }
}
