/*
 * Reads from a ByteBuffer through the DataStream contract, using the buffer's own position as the
 * read cursor.
 */
package stream;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteBufferReader implements DataStream {

    public final ByteBuffer buffer;

    /**
     * Resets the position to 0, so reading starts at the buffer's beginning wherever the caller
     * left it.
     */
    public ByteBufferReader(ByteBuffer byteBuffer) {
        buffer = byteBuffer;
        ((Buffer) byteBuffer).position(0);
    }

    @Override
    public void rewind() throws IOException {
        ((Buffer) buffer).position(0);
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        // Always reports len; if fewer bytes remain, ByteBuffer.get throws
        // BufferUnderflowException instead of reading part of them.
        buffer.get(b, off, len);
        return len;
    }

    @Override
    public long skip(long byteOffset) throws IOException {
        ((Buffer) buffer).position((int) (buffer.position() + byteOffset));
        return byteOffset;
    }

    @Override
    public InputStream asInputStream() throws IOException {
        // Wraps the whole backing array from index 0, ignoring the current position and limit.
        return new ByteArrayInputStream(buffer.array());
    }

    @Override
    public byte readByte() throws IOException {
        return buffer.get();
    }

    @Override
    public int position() {
        return buffer.position();
    }

    @Override
    public int remaining() throws IOException {
        return buffer.limit() - buffer.position();
    }

    @Override
    public void close() throws IOException {

    }
}
