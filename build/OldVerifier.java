import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step: copies the classes of a jar into a folder, marking as class version 50 those that say 51 (Java 7)
 * but carry no stack map frames. The JVM refuses such a class (VerifyError "Expected stackmap frame"); at version
 * 50 it checks it with the older verifier, which needs no frames. Usage: java OldVerifier.java JAR OUTDIR
 */
public class OldVerifier {
    public static void main(String[] args) throws Exception {
        File out = new File(args[1]);
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(new File(args[0]).toPath()))) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                if (!entry.getName().endsWith(".class")) {
                    continue;
                }
                byte[] b = readAll(zip);
                // Byte 7 is the low byte of the major version (4 bytes magic, 2 minor, then 2
                // major). ISO-8859-1 maps each byte to one char. The attribute name sits in the
                // constant pool whenever any method carries frames.
                if (b[7] == 51 && !new String(b, StandardCharsets.ISO_8859_1).contains("StackMapTable")) {
                    b[7] = 50;
                }
                File file = new File(out, entry.getName());
                // Entry names are paths inside the jar, so their folders are made first.
                file.getParentFile().mkdirs();
                Files.write(file.toPath(), b);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        in.transferTo(bytes);
        return bytes.toByteArray();
    }
}
