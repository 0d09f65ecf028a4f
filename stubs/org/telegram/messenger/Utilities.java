/*
 * Stand-in for the host app's Utilities: a random source and MD5.
 */
package org.telegram.messenger;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;

public class Utilities {

    public static SecureRandom random = new SecureRandom();

    /**
     * Lower-case hex MD5 of the UTF-8 bytes; null for null.
     */
    public static String MD5(String md5) {
        if (md5 == null) {
            return null;
        }
        try {
            byte[] array = MessageDigest.getInstance("MD5").digest(md5.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : array) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            FileLog.e(e);
        }
        return null;
    }
}
