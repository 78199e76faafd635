/*
 * Writes bytes into a fixed-size heap ByteBuffer that is reused across prepare calls; writing past
 * capacity throws BufferOverflowException instead of growing the buffer.
 */
package stream;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ByteBufferWriter implements DataSink {

    public ByteBuffer buffer;

    public ByteBufferWriter() {
        prepare(10240);
    }

    public int position() {
        return buffer.position();
    }

    @Override
    public void flush() {

    }

    public void writeByte(byte value) {
        buffer.put(value);
    }

    public void writeBytes(byte[] values) {
        buffer.put(values);
    }

    public byte[] toArray() {
        // Returns the whole backing array, including bytes past the position; position() gives the
        // written length.
        return buffer.array();
    }

    public void prepare(int length) {
        // A buffer that is large enough keeps whatever byte order it already has; only a newly
        // allocated one is set to little-endian. clear then puts the position back to 0.
        if (buffer == null || length > buffer.capacity()) {
            buffer = ByteBuffer.allocate(length);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
        }
        ((Buffer) buffer).clear();
    }

    public void advance(int length) {
        ((Buffer) buffer).position(length + position());
    }
}
