package com.renreren.utils;

import java.security.MessageDigest;

/**
 * MD5 加密
 */
public class MD5Util {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    /**
     * MD5 of text encoded with charsetname, as 32 lower-case hex digits. For example "123456" gives
     * e10adc3949ba59abbe56e057f20f883e. An empty charsetname uses the platform default.
     */
    public static String MD5Encode(String text, String charsetname) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] bytes = StringUtil.isEmpty(charsetname) ? text.getBytes() : text.getBytes(charsetname);
            byte[] digest = md.digest(bytes);
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                sb.append(HEX[(b >> 4) & 0x0f]).append(HEX[b & 0x0f]);
            }
            return sb.toString();
        } catch (Exception e) {
            // Only an unknown charset name gets here, since every platform has MD5.
            throw new IllegalArgumentException(e);
        }
    }
}
