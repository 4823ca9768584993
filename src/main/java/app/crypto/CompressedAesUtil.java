/*
 * Chains the other helpers. encryptCompressed turns text into UTF-8, raw-deflates it, AES-encrypts
 * it and Base64-encodes it; decryptCompressed undoes those steps in reverse order with the same
 * key and IV.
 */
package app.crypto;

/**
 * AES工具类，使用CBC模式 + PKCS5Padding + Deflate算法
 */
public class CompressedAesUtil {
    // 先压缩后加密
    public static String encryptCompressed(String args, byte[] key, byte[] iv) throws Exception {
        byte[] dataDeflate = DeflateUtil.deflate(args);
        return AesUtil.encrypt(dataDeflate, key, iv);
    }

    // 先解密后解压
    public static String decryptCompressed(String args, byte[] key, byte[] iv) throws Exception {
        byte[] decrypted = AesUtil.decrypt(args, key, iv);
        return DeflateUtil.inflate(decrypted);
    }

}
