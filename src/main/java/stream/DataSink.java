/*
 * Output contract whose only operation is a flush that may fail with IOException.
 */
package stream;

import java.io.IOException;

public interface DataSink {

    void flush() throws IOException;
}
