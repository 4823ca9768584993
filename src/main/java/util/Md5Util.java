/*
 * Computes MD5 digests and turns them into 32 lower-case hex characters through toHex. An
 * unreadable file or a missing MD5 algorithm gives an empty string instead of an exception.
 */
package util;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** MD5 as lower-case hex. */
public class Md5Util {

    public static String md5(String text) {
        // A null text is hashed as empty input, giving the digest of zero bytes rather than an
        // error.
        return toMd5Hex(text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8));
    }

    /** MD5 of a file's bytes, "" when it can't be read. */
    public static String fileMd5(String path) {
        try (InputStream in = new FileInputStream(path)) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                md.update(buf, 0, n);
            }
            return toHex(md.digest());
        } catch (IOException | NoSuchAlgorithmException e) {
            return "";
        }
    }

    public static String toMd5Hex(byte[] data) {
        try {
            return toHex(MessageDigest.getInstance("MD5").digest(data));
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }

    private static String toHex(byte[] digest) {
        StringBuilder sb = new StringBuilder(digest.length * 2);
        for (byte b : digest) {
            // Masking with 0xff stops a negative byte from widening to a negative int, and %02x
            // keeps the leading zero, so 0x0a becomes "0a".
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
