/*
 * Abstracts a rewindable byte source with a read position, so readers can consume, skip and return
 * to the start, and can hand the data to InputStream-based code.
 */
package stream;

import java.io.IOException;
import java.io.InputStream;

public interface DataStream {

    void rewind() throws IOException;

    int read(byte[] temp, int offset, int length) throws IOException;

    long skip(long byteOffset) throws IOException;

    InputStream asInputStream() throws IOException;

    byte readByte() throws IOException;

    void close() throws IOException;

    int position();

    int remaining() throws IOException;
}
