/*
 * Byte writer whose prepare switches the buffer to big-endian; its two int writers place each byte
 * explicitly, whatever order the buffer has.
 */
package stream;

import java.nio.ByteOrder;

public class BigEndianWriter extends ByteBufferWriter {

    @Override
    public void prepare(int length) {
        super.prepare(length);
        buffer.order(ByteOrder.BIG_ENDIAN);
    }

    /**
     * 0x11223344 is written as 44 33 22 11.
     */
    public void writeIntLittleEndian(int value) {
        writeByte((byte) (value & 255));
        writeByte((byte) (value >> 8 & 255));
        writeByte((byte) (value >> 16 & 255));
        writeByte((byte) (value >> 24 & 255));

    }

    public void writeIntBigEndian(int value) {
        writeByte((byte) (value >> 24 & 255));
        writeByte((byte) (value >> 16 & 255));
        writeByte((byte) (value >> 8 & 255));
        writeByte((byte) (value & 255));
    }
}
