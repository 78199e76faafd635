/*
 * Checks that values written by BigEndianWriter read back through a DataReader over a
 * ByteBufferReader in the byte order they were written. The tests also pin down how readTag
 * consumes input, that asInputStream rewinds the shared ByteBuffer, and that reading past the end
 * throws BufferUnderflowException.
 */
package stream;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StreamTest {

    @Test
    public void writtenValuesReadBackInTheirByteOrder() throws Exception {
        BigEndianWriter writer = new BigEndianWriter();
        writer.writeBytes(new byte[]{0x12, 0x34});
        writer.writeIntBigEndian(0x01020304);
        writer.writeIntLittleEndian(0x01020304);
        writer.writeBytes("RIFF".getBytes("US-ASCII"));
        writer.advance(2);
        writer.writeByte((byte) 7);
        // 2 raw bytes, two 4-byte ints, a 4-byte tag, 2 bytes skipped by advance and 1 last byte
        // make 17.
        assertEquals(17, writer.position());

        // Only the first position() bytes are kept, so the reader sees exactly the 17 written.
        byte[] written = Arrays.copyOf(writer.toArray(), writer.position());
        DataReader reader = new DataReader(new ByteBufferReader(ByteBuffer.wrap(written)));
        assertEquals((short) 0x1234, reader.readShort());
        assertEquals(0x01020304, reader.readIntBigEndian());
        assertEquals(0x01020304, reader.readIntLittleEndian());
        assertTrue(reader.readTag("RIFF"));
        // By here 14 of the 17 bytes are consumed, which leaves the 2 advanced-over bytes and the
        // 7.
        assertEquals(3, reader.remaining());
        assertEquals(2, reader.skip(2));
        assertEquals(7, reader.readByte());
        assertEquals(0, reader.remaining());
    }

    @Test
    public void tagMismatchAndBadTagsConsumeAsTheyShould() throws Exception {
        DataReader reader = new DataReader(new ByteBufferReader(ByteBuffer.wrap("WAVEfmt ".getBytes("US-ASCII"))));
        assertFalse(reader.readTag("WAV"));
        assertFalse(reader.readTag(null));
        // A tag of the wrong length and a null tag both fail without consuming anything, so the
        // position stays 0.
        assertEquals(0, reader.position());
        assertFalse(reader.readTag("EVAW"));
        // A tag of the right length that does not match still consumes its 4 bytes.
        assertEquals(4, reader.position());
        assertTrue(reader.readTag("fmt "));
    }

    @Test
    public void asInputStreamRewindsAndShortReadsFail() throws Exception {
        ByteBuffer buffer = ByteBuffer.wrap(new byte[]{1, 2, 3});
        DataReader reader = new DataReader(new ByteBufferReader(buffer));
        reader.readByte();
        InputStream in = reader.asInputStream();
        // The stream starts from the buffer's beginning, even though one byte was already read.
        assertEquals(0, buffer.position());
        byte[] all = new byte[3];
        assertEquals(3, in.read(all));
        assertArrayEquals(new byte[]{1, 2, 3}, all);

        reader.skip(2);
        try {
            // This short read must throw BufferUnderflowException, and reaching the next line
            // fails the test.
            reader.readShort();
            throw new AssertionError("expected an underflow");
        } catch (BufferUnderflowException expected) {
        }
    }
}
