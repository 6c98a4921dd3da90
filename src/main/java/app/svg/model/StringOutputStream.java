/*
 * Collects every byte written into a StringBuffer, which toString returns as text. Close is a
 * no-op, so the text stays readable afterwards.
 */
package app.svg.model;

import java.io.IOException;
import java.io.OutputStream;

final class StringOutputStream extends OutputStream {
    private final StringBuffer buf;

    public StringOutputStream() {
        buf = new StringBuffer(8192);
    }

    @Override
    public void write(int b) throws IOException {
        // Each byte becomes the char with the same unsigned value 0 to 255, so bytes map one to
        // one onto chars.
        buf.append((char) ((byte) b & 0xFF));
    }

    @Override
    public void close() throws IOException {
    }

    @Override
    public String toString() {
        return buf.toString();
    }
}
