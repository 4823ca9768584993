// Stand-in for the app's own HTTP server (which can't be had): the request envelope.
// The client sends code=112&data=...&key=...&iv=...: data is the JSON of the request fields,
// raw-Deflated, AES-256-CBC encrypted and MIME Base64 encoded; key and iv are the AES key and IV,
// each RSA-encrypted (PKCS#1) with this server's public key. This server makes its own 1024-bit
// test key pair; the client is handed the public half through its setting (api.AppEnvironment).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.Inflater;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Envelope {

    private final KeyPair mKeyPair;

    public Envelope() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            mKeyPair = generator.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Base64 of the X.509 public key, the form the client's RsaUtil loads. */
    public String getPublicKey() {
        return Base64.getEncoder().encodeToString(mKeyPair.getPublic().getEncoded());
    }

    public boolean isEnvelope(Map<String, String> fields) {
        return "112".equals(fields.get("code")) && fields.containsKey("data")
                && fields.containsKey("key") && fields.containsKey("iv");
    }

    /** The request fields inside an envelope. */
    public Map<String, String> open(Map<String, String> fields) throws Exception {
        byte[] key = rsaDecrypt(fields.get("key"));
        byte[] iv = rsaDecrypt(fields.get("iv"));
        Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        byte[] deflated = aes.doFinal(Base64.getMimeDecoder().decode(fields.get("data")));
        String json = inflate(deflated);
        Map<String, String> inner = new Gson().fromJson(json, new TypeToken<LinkedHashMap<String, String>>() {
        }.getType());
        return inner == null ? new LinkedHashMap<String, String>() : inner;
    }

    private byte[] rsaDecrypt(String base64) throws Exception {
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, mKeyPair.getPrivate());
        return rsa.doFinal(Base64.getMimeDecoder().decode(base64));
    }

    /** Encrypts with the private key: what the client reads back with its public key (code 2). */
    public String privateEncrypt(String text) throws Exception {
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.ENCRYPT_MODE, mKeyPair.getPrivate());
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset < data.length; offset += 117) {
            out.write(rsa.doFinal(data, offset, Math.min(117, data.length - offset)));
        }
        return Base64.getMimeEncoder().encodeToString(out.toByteArray());
    }

    private static String inflate(byte[] data) throws Exception {
        Inflater inflater = new Inflater(true);
        inflater.setInput(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        while (!inflater.finished()) {
            int count = inflater.inflate(buf);
            if (count == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                break;
            }
            out.write(buf, 0, count);
        }
        inflater.end();
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
