package app.common;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Digest helper of GameBoxHelper's signature checks. */
public class ClickUtil {

    /** The digest of data by the named algorithm ("MD5", "SHA1", ...); empty for an unknown one. */
    public static byte[] hash(byte[] data, String algorithm) {
        try {
            return MessageDigest.getInstance(algorithm).digest(data);
        } catch (NoSuchAlgorithmException e) {
            // An unknown name gives an empty array, whose hex text is the empty string.
            return new byte[0];
        }
    }
}
