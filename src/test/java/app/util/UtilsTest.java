/*
 * Checks StringUtils and FileUtils: blank and null-safe string tests, map defaults,
 * printable-ASCII checks and SHA-1 hex. It also covers gzip output in two Base64 forms, and
 * reading and deleting files in a JUnit temporary folder.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.zip.GZIPInputStream;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Unpacks independently of StringUtils, so the tests check real gzip output rather than a
     * round trip through one class.
     */
    private static String gunzip(byte[] data) throws Exception {
        return new String(new GZIPInputStream(new ByteArrayInputStream(data)).readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    public void stringHelpers() throws Exception {
        // The SHA-1 of abc in lowercase hex. Input of only whitespace gives null instead of a
        // digest.
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", StringUtils.sha1Hex("abc"));
        assertNull(StringUtils.sha1Hex(" \t"));
        assertTrue(StringUtils.isBlank(" \n"));
        assertTrue(StringUtils.isNotBlank(" x "));
        assertTrue(StringUtils.equalsNullSafe(null, null));
        assertFalse(StringUtils.equalsNullSafe(null, "a"));
        // The default replaces only a null value; an empty string is returned as is.
        assertEquals("d", StringUtils.getOrDefault(Collections.singletonMap("k", null), "k", "d"));
        assertEquals("", StringUtils.getOrDefault(Collections.singletonMap("k", ""), "k", "d"));
        // A tab is a control character, and é and 世 lie outside ASCII, so all three fail, while
        // space and tilde pass.
        assertFalse(StringUtils.isPrintableAscii("tab\there"));
        assertTrue(StringUtils.isPrintableAscii("plain ~ text"));
        assertFalse(StringUtils.isPrintableAscii("café"));
        assertFalse(StringUtils.isPrintableAscii("世"));
        assertTrue(StringUtils.stackTraceToString(new IllegalStateException("boom")).contains("boom"));
    }

    @Test
    public void compressionRoundTrips() throws Exception {
        String text = "翻译 text ".repeat(40);
        assertEquals(text, gunzip(Base64.decode(StringUtils.gzipToBase64(text), Base64.NO_WRAP)));
        // Blank input gives an empty string rather than a compressed blank.
        assertEquals("", StringUtils.gzipToBase64("  "));

        byte[] withLength = Base64.decode(StringUtils.compressWithLengthToBase64(text), Base64.URL_SAFE);
        // The prefix counts chars, not bytes: each repeat is 8 chars but 12 UTF-8 bytes, so it
        // reads 320, not 480.
        assertEquals(text.length(), ByteBuffer.wrap(withLength, 0, 4).order(ByteOrder.LITTLE_ENDIAN).getInt());
        assertEquals(text, gunzip(Arrays.copyOfRange(withLength, 4, withLength.length)));
        assertEquals("", StringUtils.compressWithLengthToBase64(null));
    }

    @Test
    public void fileReadAndDelete() throws Exception {
        File dir = folder.getRoot();
        Files.write(new File(dir, "a.txt").toPath(), "第一行\nsecond\n".getBytes(StandardCharsets.UTF_8));
        // Lines are joined with no separator, and a missing file gives null.
        assertEquals("第一行second", FileUtils.readFileLines(dir.getPath(), "a.txt"));
        assertNull(FileUtils.readFileLines(dir.getPath(), "missing.txt"));

        assertTrue(FileUtils.deleteFile(new File(dir, "a.txt").getPath()));
        assertFalse(new File(dir, "a.txt").exists());
        // A second delete of the same path reports false.
        assertFalse(FileUtils.deleteFile(new File(dir, "a.txt").getPath()));
    }
}
