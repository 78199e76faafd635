/*
 * Drives dj through a fixed sequence of calls on a temporary file and compares the bytes left on
 * disk. A directory given as the target must fail with BaseException code 1039, caused by an
 * IOException.
 */
package com.ss.android.socialbase.downloader.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ss.android.socialbase.downloader.exception.BaseException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class djTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void writesAtTheSeekedOffsets() throws Exception {
        File file = folder.newFile("part.bin");
        dj writer = new dj(file, 100);
        writer.c(6);
        writer.b(new byte[]{1, 2, 3}, 0, 3);
        writer.c();
        writer.b(4);
        // Offset 1 and length 2 take 8 and 7 from the array; the expected file has them at indexes
        // 4 and 5, with index 3 left as 0.
        writer.b(new byte[]{9, 8, 7}, 1, 2);
        writer.b();
        writer.g();
        writer.close();
        assertArrayEquals(new byte[]{1, 2, 3, 0, 8, 7}, Files.readAllBytes(file.toPath()));

        // closing writes what is still buffered
        File tail = folder.newFile("tail.bin");
        dj unflushed = new dj(tail, 0);
        unflushed.b(new byte[22], 0, 22);
        unflushed.close();
        assertEquals(22, tail.length());
    }

    @Test
    public void unopenableFileIsError1039() throws IOException {
        try {
            new dj(folder.newFolder("dir"), 0);
            // Reached only if the constructor did not throw, so a silent success fails the test.
            throw new AssertionError("expected BaseException");
        } catch (BaseException e) {
            assertEquals(1039, e.getErrorCode());
            assertTrue(e.getCause() instanceof IOException);
        }
    }
}
