/*
 * Reads text lines from an InputStream through one reusable byte buffer, dropping the "\n" ending
 * and a "\r" just before it. readLine returns a line straight from the buffer when its newline is
 * already loaded, and otherwise gathers bytes across refills. Only UTF-8 is accepted, and readLine
 * and close lock on the stream so they never run at the same time.
 */
package app.io;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

class LineReader implements Closeable {
    private final InputStream stream;
    private final Charset charset;
    private byte[] buffer;

    /**
     * Unread bytes are buffer[pos, end); pos == end means the buffer must be refilled before
     * scanning.
     */
    private int pos;
    private int end;
    public LineReader(InputStream stream, Charset charset) {
        this(stream, 8192, charset);
    }
    /**
     * On end of stream this throws without touching pos or end, so the caller's values stay as
     * they were.
     */
    private void fillBuffer() throws IOException {
        int read = stream.read(buffer, 0, buffer.length);
        if (read != -1) {
            this.pos = 0;
            this.end = read;
        } else {
            throw new EOFException();
        }
    }
    /**
     * This is true only once readLine's multi-refill loop has reached end of stream, since that is
     * the only place end is set to -1.
     */
    public boolean isEof(){
        return end==-1;
    }
    /**
     * Nulling the buffer makes a second close a no-op, and any later readLine fails with "closed".
     */
    @Override public void close() throws IOException {
        synchronized (this.stream) {
            if (this.buffer != null) {
                this.buffer = null;
                this.stream.close();
            }
        }
    }
    public String readLine() throws IOException {
        synchronized (this.stream) {
            byte[] buffer;
            if ((buffer = this.buffer) == null) {
                throw new IOException("LineReader is closed");
            }
            if (this.pos >= end) {
                fillBuffer();
            }
            for (int i = pos; i != end; ++i) {
                if (buffer[i] == '\n') {
                    int limit = pos;
                    // The check i != limit keeps the code from reading a byte before pos. For
                    // example, with "ab\r\ncd" at pos 0 the newline is at 3, byte 2 is '\r', and
                    // the result is "ab" with pos moving to 4.
                    int crLen = (i != limit) && (buffer[i - 1] == '\r') ? i - 1 : i;
                    int lineLength = crLen - limit;
                    String res = new String(buffer, limit, lineLength, charset.name());
                    pos = i + 1;
                    return res;
                }
            }
            // Sized for the rest of the buffer plus some room. toString strips a trailing '\r',
            // which handles a CR that ends one fill and an LF that starts the next: "ab\r" then
            // "\n" yields "ab".
            ByteArrayOutputStream out = new ByteArrayOutputStream(end - this.pos + 80) {
                @Override public String toString() {
                    int length = (this.count > 0 && this.buf[this.count - 1] == '\r') ? this.count - 1 : this.count;
                    try {
                        return new String(this.buf, 0, length, charset.name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e); // Since we control the charset this will never happen.
                    }
                }
            };
            while (true) {
                out.write(buffer, pos, end - pos);
                // end is set to -1 before refilling, so if the stream ends here, end stays -1 and
                // isEof reports it.
                end = -1;
                fillBuffer();
                for (int i = pos; i != end; ++i) {
                    if (buffer[i] == '\n') {
                        // A newline at the very start of the new fill adds nothing, since the
                        // earlier bytes are already in out.
                        if (i != pos) {
                            out.write(buffer, pos, i - pos);
                        }
                        pos = i + 1;
                        return out.toString();
                    }
                }
            }
        }
    }
    public LineReader(InputStream stream, int capacity, Charset charset) {
        if (stream == null || charset == null) {
            throw null;
        } else if (capacity < 0) {
            throw new IllegalArgumentException("capacity <= 0");
        } else if (!(charset.equals(StandardCharsets.UTF_8))) {
            throw new IllegalArgumentException("Unsupported encoding");
        }
        this.stream = stream;
        this.charset = charset;
        this.buffer = new byte[capacity];
    }
}
