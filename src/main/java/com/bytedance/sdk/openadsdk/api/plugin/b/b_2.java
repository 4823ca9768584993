/*
 * Encrypts a JSON payload for sending. Each call makes a fresh random 32-character key and
 * 16-character IV. The key's halves are swapped before the key, IV and message go to a_2.a. The
 * result is the tag "3", then the key as generated, then the IV, then the ciphertext. The
 * JSONObject wrapper reports cypher 3 when encrypted text came back, and otherwise cypher 0 with
 * the plain JSON.
 */
package com.bytedance.sdk.openadsdk.api.plugin.b;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.bytedance.JProtect;

import java.security.SecureRandom;

import org.json.JSONObject;

/**
 * 消息加密核心类
 */
public class b_2 {
    public static String a() {
        // Draws 16 random bytes and accepts the encoded form only if it is exactly 32 characters;
        // anything else gives null.
        String token = a(16);
        return (token == null || token.length() != 32) ? null : token;
    }

    public static String b() {
        String token = a(8);
        return (token == null || token.length() != 16) ? null : token;
    }

    /**
     * On API 26 and up it tries the strong instance first and falls back to the default generator
     * if that throws; older versions use the default directly.
     */
    private static SecureRandom c() {
        SecureRandom secureRandom;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                secureRandom = SecureRandom.getInstanceStrong();
            } catch (Throwable e) {
                secureRandom = new SecureRandom();
            }
        } else {
            secureRandom = new SecureRandom();
        }
        return secureRandom;
    }

    /**
     * Makes a new generator on each call; any exception while filling or encoding gives null
     * instead of propagating.
     */
    public static String a(int length) {
        SecureRandom secureRandom = c();
        try {
            byte[] bytes = new byte[length];
            secureRandom.nextBytes(bytes);
            return c_2.a(bytes);
        } catch (Exception e) {
            return null;
        }
    }

    @JProtect
    @Keep
    public static String a(String msg) {
        // Null or empty input is returned unchanged, with no key or IV made.
        if (TextUtils.isEmpty(msg)) {
            return msg;
        }
        String key32 = a();
        // a_2.a receives the half-swapped key, while the output header carries key32 in its
        // generated order.
        String realKey = a(key32, 32);
        String iv16 = b();
        String ciphertext = null;
        if (!(realKey == null || iv16 == null)) {
            ciphertext = a_2.a(msg, iv16, realKey);
        }
        // 格式：版本号 "3" + 密钥 + IV + 密文
        return "3" + key32 + iv16 + ciphertext;
    }

    // 交换字符串前后两半，长度不符时返回 null
    public static String a(String src, int keyLen) {
        if (src == null || src.length() != keyLen) {
            return null;
        }
        // For example, with keyLen 4 and "abcd", mid is 2, so the result is "cd" + "ab" = "cdab".
        int mid = keyLen / 2;
        return src.substring(mid, keyLen) + src.substring(0, mid);
    }

    /**
     * 入口：加密完整消息，失败时返回明文
     */
    @JProtect
    @Keep
    public static JSONObject a(JSONObject plainJson) {
        JSONObject out = new JSONObject();
        if (plainJson == null) {
            return out;
        }
        try {
            String msg = a(plainJson.toString());
            if (!TextUtils.isEmpty(msg)) {
                out.put("message", msg);
                out.put("cypher", 3);
            } else {
                out.put("message", plainJson.toString());
                out.put("cypher", 0);
            }
        } catch (Throwable e) {
            try {
                out.put("message", plainJson.toString());
                out.put("cypher", 0);
            } catch (Throwable ignore) {
            }
        }
        return out;
    }
}
