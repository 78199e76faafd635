/*
 * Decodes shorts, ints and four-character tags from a wrapped DataStream, staging each read in a
 * per-thread four-byte scratch array.
 */
package stream;

import android.text.TextUtils;

import java.io.IOException;

public class DataReader extends ForwardingStream {

    /**
     * Each thread reuses one array across calls, so its contents hold only until that thread's
     * next read.
     */
    public static ThreadLocal<byte[]> scratch = new ThreadLocal<>();

    public static byte[] getScratch() {
        byte[] res = scratch.get();

        if (res == null) {
            res = new byte[4];
            scratch.set(res);
        }

        return res;
    }

    public DataReader(DataStream delegate) {
        super(delegate);
    }


    /**
     * Big-endian: bytes 01 02 give 0x0102, which is 258.
     */
    public short readShort() throws IOException {
        byte[] temp = getScratch();
        read(temp, 0, 2);
        int high = temp[0] & 0xff;
        int low = temp[1] & 0xff;
        return (short) (high << 8 | low);
    }

    // Compares the next four bytes, read in little-endian order, with the tag's characters
    public boolean readTag(String tag) throws IOException {
        // A null, empty or wrong-length tag returns false without reading; otherwise four bytes
        // are consumed even when the match fails.
        if (TextUtils.isEmpty(tag) || tag.length() != 4) {
            return false;
        }
        int toInt = readIntLittleEndian();
        for (int i = 0; i < 4; i++) {
            int actual = toInt >> i * 8 & 0xff;
            char expected = tag.charAt(i);
            if (actual != expected) {
                return false;
            }
        }
        return true;
    }

    /**
     * The first byte is most significant: bytes 00 00 01 00 give 256 here, but 65536 from
     * readIntLittleEndian.
     */
    public int readIntBigEndian() throws IOException {
        byte[] temp = getScratch();
        read(temp, 0, 4);
        int w = 0;
        w = w | (temp[3] & 0xff);
        w = w | (temp[2] & 0xff) << 8;
        w = w | (temp[1] & 0xff) << 16;
        w = w | (temp[0] & 0xff) << 24;
        return w;
    }

    public int readIntLittleEndian() throws IOException {
        byte[] temp = getScratch();
        read(temp, 0, 4);
        int w = 0;
        w = w | (temp[0] & 0xff);
        w = w | (temp[1] & 0xff) << 8;
        w = w | (temp[2] & 0xff) << 16;
        w = w | (temp[3] & 0xff) << 24;
        return w;
    }
}
