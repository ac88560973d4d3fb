package com.renreren.utils;

/**
 * 字符串工具类
 */
public class StringUtil {

    /**
     * True for null and for "". Whitespace counts as content, so " " is not empty.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
