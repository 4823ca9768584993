/*
 * Checks the app's encryption helpers against the standard JCA classes in the server's role. Each
 * test makes its own 1024-bit RSA pair, so nothing depends on a built-in key. Both halves of the
 * envelope are covered: the request (key and IV wrapped with the public key) and the reply (key
 * wrapped with the private key). A further test bounds inflate on truncated input by time, and the
 * last feeds ApiClient a body that is not JSON.
 */
package app.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Arrays;

import javax.crypto.Cipher;

import api.ApiClient;
import api.ErrorHandler;

import com.a3733.gamebox.bean.JBeanBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The request envelope as BaseApiClient builds it (raw Deflate, AES-256-CBC, RSA-wrapped key and IV,
 * Base64), opened again as the server would, and the reply direction as ErrorHandler opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class EnvelopeRoundTripTest {

    private static KeyPair testKeyPair() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        return generator.generateKeyPair();
    }

    @Test
    public void requestEnvelopeOpensWithThePrivateKey() throws Exception {
        KeyPair pair = testKeyPair();
        String publicKey = Base64.encodeToString(pair.getPublic().getEncoded(), Base64.DEFAULT);
        String json = "{\"phone\":\"13800000000\",\"name\":\"玩家\",\"from\":\"6\"}";

        // 32 random bytes make an AES-256 key and 16 bytes make a CBC IV.
        byte[] aesKey = UserAgents.randomBytes(32);
        byte[] aesIv = UserAgents.randomBytes(16);
        String data = CompressedAesUtil.encryptCompressed(json, aesKey, aesIv);
        String key = RsaUtil.encryptBytes(aesKey, publicKey);
        String iv = RsaUtil.encryptBytes(aesIv, publicKey);

        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, pair.getPrivate());
        // One cipher instance decrypts both wrapped values; doFinal resets it, so the second call
        // starts fresh.
        byte[] openedKey = rsa.doFinal(Base64.decode(key, Base64.DEFAULT));
        byte[] openedIv = rsa.doFinal(Base64.decode(iv, Base64.DEFAULT));
        assertArrayEquals(aesKey, openedKey);
        assertArrayEquals(aesIv, openedIv);
        assertEquals(json, CompressedAesUtil.decryptCompressed(data, openedKey, openedIv));
        // raw Deflate: no zlib header (0x78) in front
        assertNotEquals(0x78, DeflateUtil.deflate(json)[0] & 0xff);
    }

    @Test
    public void replyKeyWrappedWithThePrivateKeyOpensWithThePublicKey() throws Exception {
        KeyPair pair = testKeyPair();
        String publicKey = Base64.encodeToString(pair.getPublic().getEncoded(), Base64.DEFAULT);
        byte[] aesKey = UserAgents.randomBytes(32);

        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        // Wrapping with the private key means publicDecryptBytes must recover the key with only
        // the public half.
        rsa.init(Cipher.ENCRYPT_MODE, pair.getPrivate());
        String wrapped = Base64.encodeToString(rsa.doFinal(aesKey), Base64.DEFAULT);

        assertArrayEquals(aesKey, RsaUtil.publicDecryptBytes(wrapped, publicKey));
    }

    @Test
    public void cutOffReplyInflatesToWhatArrived() throws Exception {
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i < 300; i++) {
            json.append("{\"id\":").append(i).append(",\"title\":\"游戏").append(i * 7919).append("\"},");
        }
        json.append("{}]");
        byte[] deflated = DeflateUtil.deflate(json.toString());
        byte[] cut = Arrays.copyOf(deflated, deflated.length / 2);

        String[] text = new String[1];
        // Inflate runs on a daemon thread, so a stuck loop on the cut input fails after the
        // 10-second join instead of hanging the run. The one-element array carries the result out
        // of the lambda.
        Thread inflating = new Thread(() -> text[0] = DeflateUtil.inflate(cut));
        inflating.setDaemon(true);
        inflating.start();
        inflating.join(10000);
        assertFalse("inflate still running", inflating.isAlive());
        // Only a prefix is required, since the missing half of the stream cannot be restored.
        assertTrue(json.toString().startsWith(text[0]));
    }

    @Test
    public void unreadableReplyWithoutActivityIsAParseError() {
        // A null activity leaves no screen to report on; -10003 is the code the test expects for a
        // body that does not parse.
        ErrorHandler.ApiResult<JBeanBase> result = ApiClient.getInstance()
                .parseResponse(null, "<html>502 Bad Gateway</html>", JBeanBase.class);
        assertEquals(-10003, result.getCode());
    }
}
