/*
 * Serves the chars of a string as an in-memory byte stream that supports mark and reset. Only
 * read, skip and reset move the read position. Every method except close and markSupported is
 * synchronized.
 */
package app.svg.model;

import java.io.IOException;
import java.io.InputStream;

final class CharArrayInputStream extends InputStream {
    private final char[] data;
    private int position;
    private int markedPosition;
    private int limit;

    CharArrayInputStream(String text) {
        this.data = text.toCharArray();
        this.position = 0;
        this.markedPosition = 0;
        this.limit = data.length;
    }

    @Override
    public synchronized int read() throws IOException {
        if (position < limit) {
            // Only the low eight bits of each char are returned, so a value is always 0 to 255 and
            // -1 stays free to mean end of data.
            return data[position++] & 0xFF;
        } else {
            return -1;
        }
    }

    @Override
    public synchronized int available() {
        return limit - position;
    }

    @Override
    public synchronized long skip(long n) {
        // Clamps n to what remains, so with limit 10 and position 8 a request for 5 becomes 2. A
        // negative n returns 0 and leaves the position unchanged.
        if (position + n > limit) {
            n = limit - position;
        }
        if (n < 0) {
            return 0;
        } else {
            position += n;
            return n;
        }
    }

    @Override
    public void close() throws IOException {
    }

    @Override
    public boolean markSupported() {
        return true;
    }

    @Override
    public synchronized void mark(int readAheadLimit) {
        markedPosition = position;
    }

    @Override
    public synchronized void reset() throws IOException {
        position = markedPosition;
    }

}
