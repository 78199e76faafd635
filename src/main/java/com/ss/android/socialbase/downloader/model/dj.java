/*
 * Writes a download target file through a buffered stream that shares the file descriptor of a
 * RandomAccessFile opened read-write. Bytes go in through b(byte[],int,int); c() pushes buffered
 * bytes to the descriptor, g() syncs the descriptor, and b() does both in that order. Seeking and
 * setLength act on the RandomAccessFile directly, so they see only bytes already flushed out of
 * the buffer.
 */
package com.ss.android.socialbase.downloader.model;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.rl.bi;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public class dj implements Closeable {

    private FileDescriptor c;
    private RandomAccessFile g;
    private BufferedOutputStream b;

    /**
     * A positive bufferSize is clamped into 8192..131072 bytes, so 4096 becomes 8192 and 200000
     * becomes 131072; zero or negative uses BufferedOutputStream's default size. Any IOException
     * while opening is rethrown as BaseException with code 1039.
     */
    public dj(File downloadFile, int bufferSize) throws BaseException {
        try {
            this.g = new RandomAccessFile(downloadFile, "rw");
            this.c = this.g.getFD();
            if(bufferSize>0) {
                if(bufferSize < 8192) {
                    bufferSize = 8192;
                } else if(bufferSize > 131072) {
                    bufferSize = 131072;
                }

                this.b = new BufferedOutputStream(new FileOutputStream(g.getFD()), bufferSize);

            } else {

                this.b = new BufferedOutputStream(new FileOutputStream(g.getFD()));

            }
        } catch (IOException e) {
            throw new BaseException(1039, e);
        }
    }

    /**
     * 将缓冲区中的内容写到文件中
     */
    public void b(byte[] data, int offset, int len) throws IOException {
        b.write(data, offset, len);
    }

    /**
     * 刷新写缓冲
     */
    public void c() throws IOException {
        if (b != null)
            b.flush();
    }

    public void close() throws IOException {
        // the buffer first, so its bytes are written before the file closes
        bi.b(new Closeable[]{b, g});
    }

    /**
     * 将文件内容同步到磁盘
     */
    public void g() throws IOException {
        if (this.c != null) {
            this.c.sync();
        }
    }

    /**
     * 刷新写缓冲并同步到磁盘
     */
    public void b() throws IOException {
        if (b != null)
            b.flush();
        if (this.c != null) {
            this.c.sync();
        }
    }

    /**
     * 将目标文件的长度设置为length
     */
    public void c(long length) throws IOException {
        g.setLength(length);
    }

    /**
     * 移动RandomAccessFile的游标到offset
     */
    public void b(long offset) throws IOException {
        // The buffered stream writes at the shared descriptor's position, so flush with c() or b()
        // before seeking, or pending bytes land at the new offset.
        g.seek(offset);
    }
}
