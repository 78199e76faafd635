/*
 * Static string helpers cover SHA-1 hex digests, null-tolerant checks and defaults, stack-trace
 * text, reflective reads of Android system properties, and two gzip-then-Base64 encoders. isBlank
 * is the shared test that sha1Hex and gzipToBase64 use to reject blank input early. The digest,
 * property and compression helpers catch their own exceptions and return null, an empty string or
 * the supplied default instead.
 */
package app.util;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

/**
 * 字符串工具类
 */
public final class StringUtils {
    /**
     * 根据字符串根据SHA-1算法生成字符串
     *
     * @param text 需要生成摘要的字符串
     * @return 摘要
     */
    public static String sha1Hex(String text) {
        try {
            // Blank input (null, empty or whitespace only) yields null rather than a digest of the
            // text.
            if (isBlank(text)) {
                return null;
            }

            MessageDigest md = MessageDigest.getInstance("SHA-1");
            md.update(text.getBytes("UTF-8"));
            byte[] digest = md.digest();
            StringBuilder hexString = new StringBuilder();
            for (int i = 0; i < digest.length; i++) {
                // Each signed byte is formatted as two lowercase hex digits, so the 20-byte digest
                // gives a 40-character string; byte -1 becomes "ff".
                String hex = String.format("%02x", digest[i]);
                hexString.append(hex);
            }

            return hexString.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 将堆栈信息转换为字符串
     */
    public static String stackTraceToString(Throwable e) {
        StringWriter errors = new StringWriter();
        e.printStackTrace(new PrintWriter(errors));
        return errors.toString();
    }

    /**
     * 获取属性值
     */
    public static String getOrDefault(Map<String, String> src, String key, String defaultValue) {
        if (src == null) {
            return defaultValue;
        }
        // A key mapped to null is treated like a missing key and also yields the default.
        String temp = src.get(key);
        if (temp == null) {
            return defaultValue;
        }
        return temp;
    }

    /**
     * 判断字符串为空，为NULL返回true
     */
    public static boolean isBlank(String val) {
        if (val == null) {
            return true;
        }
        final int length = val.length();

        if (length == 0) {
            return true;
        }
        for (int i = 0; i < length; i++) {
            // Whitespace is judged by Character.isWhitespace, so " \t" counts as blank while "a "
            // does not.
            if (!Character.isWhitespace(val.charAt(i))) {
                return false;
            }
        }

        return true;
    }

    /**
     * 空安全的相等比较
     */
    public static boolean equalsNullSafe(String val1, String val2) {
        if (val1 == null) {
            return (val2 == null);
        } else {
            return val1.equals(val2);
        }
    }

    public static boolean isNotBlank(String val) {
        return !isBlank(val);
    }

    /**
     * 获取系统属性
     *
     * @param key          属性
     * @param defaultValue 默认值
     */
    public static String getSystemProperty(String key, String defaultValue) {
        try {
            // The class and its get method are reached by reflection; any failure is swallowed and
            // the default is returned.
            Class<?> spClz = Class.forName("android.os.SystemProperties");
            Method method = spClz.getMethod("get", new Class[]{String.class, String.class});
            String value = (String) method.invoke(null, key, defaultValue);
            return value;
        } catch (Exception e) {
        }
        return defaultValue;
    }

    /**
     * 判断字符是否全为可打印的ASCII字符
     */
    public static boolean isPrintableAscii(String str) {
        // getBytes uses the platform default charset, and a string passes only if every byte is in
        // 32..126, so "a\tb" fails on the tab.
        byte[] bytes = str.getBytes();
        for (byte c : bytes) {
            // bytes are signed: those of non-ASCII characters are negative
            if (c <= 31 || c >= 0x7F) {
                return false;
            }
        }

        return true;
    }

    /**
     * 将空字符串转为""
     *
     * @param str 源字符串
     */
    public static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }

    /**
     * 压缩并添加4个字节长度信息当做是GZIP压缩内容的开始，并转为Base64字符串
     */
    public static String compressWithLengthToBase64(String src) {
        try {
            // The 4-byte prefix holds src.length(), the UTF-16 char count, in little-endian order,
            // so a 5-char string gives the bytes 05 00 00 00.
            final ByteBuffer buffer = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN);
            final byte[] lengthBytes = buffer.putInt(src.length()).array();
            final ByteArrayOutputStream byteOutputStream = new ByteArrayOutputStream(src.length());
            OutputStream gzipOutputStream = new GZIPOutputStream(byteOutputStream);
            gzipOutputStream.write(src.getBytes("UTF-8"));
            // The gzip stream must be closed before the buffer is read, because closing writes the
            // trailer that completes the compressed data.
            gzipOutputStream.close();
            byteOutputStream.close();

            byte[] gzipWithLength = new byte[4 + byteOutputStream.toByteArray().length];
            System.arraycopy(lengthBytes, 0, gzipWithLength, 0, 4);
            System.arraycopy(byteOutputStream.toByteArray(), 0, gzipWithLength, 4, byteOutputStream.toByteArray().length);
            // The URL-safe alphabet puts '-' and '_' in place of '+' and '/'; any exception yields
            // an empty string.
            return Base64.encodeToString(gzipWithLength, android.util.Base64.URL_SAFE);
        } catch (Exception e) {
            return "";
        }

    }


    public static String gzipToBase64(final String src) {
        // Blank input returns an empty string, as does any failure below.
        if (isBlank(src)) {
            return "";
        }
        try {
            final InputStream inputStream = new ByteArrayInputStream(src.getBytes("utf-8"));
            final ByteArrayOutputStream byteOutputStream = new ByteArrayOutputStream();
            final GZIPOutputStream gzipOutputStream = new GZIPOutputStream(byteOutputStream);
            byte[] buf = new byte[1024];
            int bytesRead;
            while ((bytesRead = inputStream.read(buf, 0, buf.length)) != -1) {
                gzipOutputStream.write(buf, 0, bytesRead);
            }
            gzipOutputStream.flush();
            gzipOutputStream.close();
            byte[] result = byteOutputStream.toByteArray();
            byteOutputStream.flush();
            byteOutputStream.close();
            inputStream.close();
            // NO_WRAP keeps the output on one line; unlike the method above, no length prefix is
            // added and the standard alphabet is used.
            return new String(Base64.encode(result, Base64.NO_WRAP));
        } catch (Exception e) {
        }
        return "";
    }

}
