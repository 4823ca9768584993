/*
 * Runs RSA with PKCS#1 v1.5 padding on Base64-encoded keys. rsaCrypt splits data into blocks and
 * joins the results of each block, while rsaCryptWithKey does a single pass and only with a public
 * key. The string helpers Base64-decode or encode around these calls; publicDecrypt and
 * publicEncrypt swallow failures and return an empty string, while the byte variants let
 * exceptions propagate.
 */
package app.crypto;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.Key;
import java.security.KeyFactory;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import util.Logger;

public class RsaUtil {

    // 动态计算被加密、解密的分组
    public static byte[] rsaCrypt(byte[] data, String key, boolean private_key, boolean encrypt) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            Key cipherKey;
            if (private_key) {
                // 私钥加载的办法
                cipherKey = loadPrivateKey(key);
            } else {
                // 公钥加载的办法
                cipherKey = loadPublicKey(key);
            }

            // 117 and 128 fit a 1024-bit key: each 128-byte RSA block holds 117 bytes of plaintext
            // once the 11 padding bytes are taken, so a key of another size would need other
            // values.
            int blockSize;
            if (encrypt) {
                blockSize = 117;
                cipher.init(Cipher.ENCRYPT_MODE, cipherKey);
            } else {
                blockSize = 128;
                cipher.init(Cipher.DECRYPT_MODE, cipherKey);
            }

            // Example: 300 bytes to encrypt give ceil(300 / 117) = 3 blocks of 117, 117 and 66
            // bytes, each becoming 128 bytes, so 384 bytes come out; decrypting those takes 384 /
            // 128 = 3 blocks. Empty input gives 0 blocks and an empty array.
            double d = data.length * 1.0 / blockSize;
            int blockNum = (int) Math.ceil(d);

            ByteArrayOutputStream out = new ByteArrayOutputStream(data.length);
            for (int i = 0; i < blockNum; i++) {
                int offset = i * blockSize;
                int length;
                if (data.length - offset > blockSize) {
                    length = blockSize;
                } else {
                    length = data.length - offset;
                }
                // Each block gets its own doFinal, so every block carries its own padding and is
                // decrypted on its own, in the same order.
                byte[] block = cipher.doFinal(data, offset, length);
                out.write(block);
            }

            out.flush();
            return out.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception was caught, so callers must check for null.
        return null;
    }

    public static byte[] rsaCryptWithKey(byte[] data, String key, int type) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        byte[] buffer = Base64.decode(key, Base64.DEFAULT);
        // Always uses a public key and a single doFinal, so the data must fit in one RSA block.
        cipher.init(type, keyFactory.generatePublic(new X509EncodedKeySpec(buffer)));
        return cipher.doFinal(data);
    }

    /**
     * Expects the Base64 of a PKCS#8 DER key; bad Base64 or a non-RSA key makes this throw.
     */
    public static RSAPrivateKey loadPrivateKey(String privateKey) throws Exception {
        byte[] buffer = Base64.decode(privateKey, Base64.DEFAULT);
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(buffer);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return (RSAPrivateKey) keyFactory.generatePrivate(keySpec);
    }

    /**
     * Expects the Base64 of an X.509 SubjectPublicKeyInfo DER key.
     */
    public static RSAPublicKey loadPublicKey(String publicKey) throws Exception {
        byte[] buffer = Base64.decode(publicKey, Base64.DEFAULT);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(buffer);
        return (RSAPublicKey) keyFactory.generatePublic(keySpec);
    }


    public static String publicDecrypt(String args, String pubKey) {
        byte[] dataPub = Base64.decode(args, Base64.DEFAULT);
        byte[] decryptPub = rsaCrypt(dataPub, pubKey, false, false);
        String ret = "";
        if (decryptPub != null) {
            // Decodes with the platform default charset, the counterpart of getBytes in
            // publicEncrypt.
            ret = new String(decryptPub);
        }
        Logger.verbose("RSA", "publicDecrypt:\nencrypted = " + args);
        return ret;
    }

    public static byte[] publicDecryptBytes(String args, String pubKey) throws Exception {
        byte[] dataPub = Base64.decode(args, Base64.DEFAULT);
        return rsaCryptWithKey(dataPub, pubKey, Cipher.DECRYPT_MODE);
    }


    public static String publicEncrypt(String args, String pubKey) {
        byte[] dataPub = args.getBytes();
        byte[] encryptPub = rsaCrypt(dataPub, pubKey, false, true);
        String ret = "";
        if (encryptPub != null) {
            ret = Base64.encodeToString(encryptPub, Base64.DEFAULT);
        }
        Logger.verbose("RSA", "publicEncrypt:\nstr = " + ret);
        return ret;
    }

    public static String encryptBytes(byte[] args, String pubKey) throws Exception {
        return Base64.encodeToString(rsaCryptWithKey(args, pubKey, Cipher.ENCRYPT_MODE), Base64.DEFAULT);
    }
}
