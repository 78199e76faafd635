package com.huawei.hms.mlsdk.si.o;

/**
 * 字符串实用程序类
 *
 */
public class a {
    /**
     * 拼接方法
     *
     * @param first
     * @param second
     * @return
     */
    public static String a(String first, String second) {
        // A null argument becomes the text "null", so a(null, "x") returns "nullx".
        return first + second;
    }

    public static StringBuilder a(String str) {
        return new StringBuilder().append(str);
    }
}
