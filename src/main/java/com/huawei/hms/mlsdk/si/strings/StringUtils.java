package com.huawei.hms.mlsdk.si.strings;

/**
 * 字符串实用程序类
 *
 */
public class StringUtils {
    /**
     * 拼接方法
     *
     * @param first
     * @param second
     * @return
     */
    public static String concat(String first, String second) {
        // A null argument becomes the text "null", so concat(null, "x") returns "nullx".
        return first + second;
    }

    public static StringBuilder startBuilder(String str) {
        return new StringBuilder().append(str);
    }
}
