/*
 * Wraps AES in CBC mode with PKCS5 padding. crypt runs one whole cipher pass, decrypt
 * Base64-decodes text before that pass, and encrypt Base64-encodes the ciphertext after it, so
 * with the same key and IV the two undo each other.
 */
package app.crypto;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesUtil {

    public static byte[] decrypt(String args, byte[] key, byte[] iv) throws Exception {
        byte[] data = Base64.decode(args, Base64.DEFAULT);
        return crypt(data, Cipher.DECRYPT_MODE, key, iv);
    }

    public static byte[] crypt(byte[] data, int mode, byte[] key, byte[] iv) throws Exception {
        // The key must be 16, 24 or 32 bytes and the IV 16 bytes, or init throws.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
        IvParameterSpec ivSpec = new IvParameterSpec(iv);
        cipher.init(mode, keySpec, ivSpec);
        return cipher.doFinal(data);
    }

    public static String encrypt(byte[] data, byte[] key, byte[] iv) throws Exception {
        byte[] encryptData = crypt(data, Cipher.ENCRYPT_MODE, key, iv);
        return Base64.encodeToString(encryptData, Base64.DEFAULT);
    }

}
