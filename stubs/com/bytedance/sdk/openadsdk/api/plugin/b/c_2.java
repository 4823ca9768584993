// Stand-in for a helper of the Pangle ads SDK's message encryption (not served): bytes to lower-case hex.
package com.bytedance.sdk.openadsdk.api.plugin.b;

public class c_2 {
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    public static String a(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            out[i * 2] = HEX[(bytes[i] >> 4) & 0x0f];
            out[i * 2 + 1] = HEX[bytes[i] & 0x0f];
        }
        return new String(out);
    }
}
