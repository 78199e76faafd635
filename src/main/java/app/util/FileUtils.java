/*
 * Reads a whole text file as UTF-8 and deletes files by path, both as static helpers that report
 * outcomes through return values rather than exceptions.
 */
package app.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 文件操作类
 */
public final class FileUtils {
    /**
     * 读取文件内容
     */
    public static String readFileLines(String dir, String name) {
        BufferedReader reader = null;
        StringBuilder sb = new StringBuilder();
        try {
            File file = new File(dir, name);
            // Returns null only when the file is absent; a read error after opening falls through
            // and returns whatever was read before it.
            if (!file.exists()) {
                return null;
            }
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                // Line breaks are dropped, so a file with lines "a" and "b" comes back as "ab".
                sb.append(line);
            }
        } catch (IOException e) {
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Throwable e) {
                }
            }
        }

        return sb.toString();
    }

    /**
     * 删除文件，不存在时什么也不做
     */
    public static boolean deleteFile(String path) {
        File file = new File(path);
        return file.exists() && file.delete();
    }
}
