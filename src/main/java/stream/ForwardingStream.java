/*
 * Passes each DataStream call to a wrapped delegate, so subclasses such as DataReader can add
 * decoding without handling the storage.
 */
package stream;

import java.io.IOException;
import java.io.InputStream;

public class ForwardingStream implements DataStream {

    /**
     * Set in the constructor; any DataStream works here, including another ForwardingStream.
     */
    public DataStream delegate;

    public ForwardingStream(DataStream delegate) {
        this.delegate = delegate;
    }

    @Override
    public void rewind() throws IOException {
        delegate.rewind();
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        return delegate.read(b, off, len);
    }

    @Override
    public long skip(long byteOffset) throws IOException {
        return delegate.skip(byteOffset);
    }

    @Override
    public InputStream asInputStream() throws IOException {
        // Rewinds through this object before delegating, so the returned stream starts from the
        // beginning.
        rewind();
        return delegate.asInputStream();
    }

    @Override
    public byte readByte() throws IOException {
        return delegate.readByte();
    }

    @Override
    public void close() throws IOException {
        delegate.close();
    }

    @Override
    public int position() {
        return delegate.position();
    }

    @Override
    public int remaining() throws IOException {
        return delegate.remaining();
    }
}
