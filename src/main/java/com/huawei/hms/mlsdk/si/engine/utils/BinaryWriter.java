/*
 * Builds a byte array by appending big-endian ints, big-endian longs and raw bytes to a growing
 * buffer, with position marking the end of the written data. Each write calls ensureCapacity
 * before storing, and toByteArray copies out only the written prefix.
 */
package com.huawei.hms.mlsdk.si.engine.utils;

public class BinaryWriter {
    private byte[] buffer = new byte[64];

    private int position = 0;

    private void ensureCapacity(int minCapacity) {
        if (minCapacity > this.buffer.length) {
            // Growth doubles the buffer, or jumps straight to the needed size when doubling falls
            // short: at 64 bytes, writing 100 bytes at position 10 needs 110 and grows to 128,
            // while 200 bytes need 210 and grow to exactly 210.
            int newLength = this.buffer.length << 1;
            if (newLength < minCapacity) {
                newLength = minCapacity;
            }
            byte[] newBuf = new byte[newLength];
            System.arraycopy(this.buffer, 0, newBuf, 0, this.buffer.length);
            this.buffer = newBuf;
        }
    }

    // Big-endian
    public void writeInt(int value) {
        ensureCapacity(this.position + 4);
        byte[] bArr = this.buffer;
        // The byte cast keeps only the low 8 bits, so >> and >>> yield the same byte here.
        bArr[this.position] = (byte) (value >>> 24);
        bArr[this.position + 1] = (byte) (value >> 16);
        bArr[this.position + 2] = (byte) (value >> 8);
        bArr[this.position + 3] = (byte) value;
        this.position += 4;
    }

    // Big-endian
    public void writeLong(long value) {
        ensureCapacity(this.position + 8);
        byte[] bArr = this.buffer;
        int i = this.position;
        bArr[i] = (byte) (int) (value >>> 56);
        bArr[i + 1] = (byte) (int) (value >> 48);
        bArr[i + 2] = (byte) (int) (value >> 40);
        bArr[i + 3] = (byte) (int) (value >> 32);
        bArr[i + 4] = (byte) (int) (value >> 24);
        bArr[i + 5] = (byte) (int) (value >> 16);
        bArr[i + 6] = (byte) (int) (value >> 8);
        bArr[i + 7] = (byte) (int) value;
        this.position += 8;
    }

    public void writeBytes(byte[] data) {
        // Null or empty input does nothing and leaves position unchanged.
        if (data == null || data.length == 0) {
            return;
        }
        ensureCapacity(this.position + data.length);
        System.arraycopy(data, 0, this.buffer, this.position, data.length);
        this.position += data.length;
    }

    public byte[] toByteArray() {
        // The writer stays usable after this call; later writes append after the copied bytes and
        // leave the returned array unchanged.
        byte[] dst = new byte[this.position];
        System.arraycopy(this.buffer, 0, dst, 0, this.position);
        return dst;
    }
}
