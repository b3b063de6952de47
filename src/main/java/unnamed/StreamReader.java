package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class StreamReader {
    private StreamReader() {
    }

    /** Reads up to length bytes into buffer, stopping early only at the stream's end; returns the count. */
    public static int readHeader(InputStream stream, byte[] buffer, int length) throws IOException {
        int total = 0;
        while (total < length) {
            int n = stream.read(buffer, total, length - total);
            if (n == -1) {
                break;
            }
            total += n;
        }
        return total;
    }
}
