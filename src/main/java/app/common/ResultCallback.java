package app.common;

/** Hex text of GameBoxHelper's signature digests. */
public class ResultCallback {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    /** Upper-case hex, two digits per byte (as the signature check compares). */
    public static String bytesToHex(byte[] bytes) {
        // null gives the empty string, the same as an empty array.
        if (bytes == null) {
            return "";
        }
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // The & 0x0F after the shift drops the sign bits of negative bytes, e.g. (byte) 0xAB
            // gives "A" then "B".
            out[i * 2] = HEX[(bytes[i] >> 4) & 0x0F];
            out[i * 2 + 1] = HEX[bytes[i] & 0x0F];
        }
        return new String(out);
    }
}
