/*
 * Converts between UTF-8 text and raw deflate data with no zlib header or checksum. Each method
 * feeds the whole input at once, drains the output through a 1024-byte buffer into a growing byte
 * stream, then frees the native codec with end().
 */
package app.crypto;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * Deflate（无 zlib 头）压缩和解压
 */
public class DeflateUtil {
    public static String inflate(byte[] content) {
        // Passing true expects headerless data, which matches the nowrap Deflater built in
        // deflate.
        Inflater decompressor = new Inflater(true);
        decompressor.reset();
        // 设置当前解压缩器的输入数据源
        decompressor.setInput(content);
        ByteArrayOutputStream bos = new ByteArrayOutputStream(content.length);
        byte[] decompressBytes = null;
        try {
            byte[] buf = new byte[1024];
            while (!decompressor.finished()) { // 解压缩完成返回true
                // 解压缩content到buffer，返回解压缩后的字节数
                int count = decompressor.inflate(buf);
                // Zero output while the inflater still wants input means the data ended before the
                // final deflate block, so the loop stops with what was decoded so far instead of
                // spinning forever.
                if (count == 0 && decompressor.needsInput()) {
                    break;
                }
                bos.write(buf, 0, count);
            }
            // 解压缩结果
            decompressBytes = bos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        decompressor.end();
        return new String(decompressBytes, Charset.forName("UTF-8"));
    }

    public static byte[] deflate(String content) {
        byte[] bytes = content.getBytes(Charset.forName("UTF-8"));
        // Level 8 is just below maximum compression; true leaves out the zlib wrapper so that
        // inflate can read the output.
        Deflater compressor = new Deflater(8, true);
        compressor.reset();
        // 设置当前压缩器的输入数据
        compressor.setInput(bytes);
        // 当被调用时，表明压缩包应以当前内容结尾
        compressor.finish();

        ByteArrayOutputStream bos = new ByteArrayOutputStream(bytes.length);
        byte[] deflateBytes = null;
        try {
            byte[] buf = new byte[1024];
            // finished() turns true only after finish() was called and all buffered output was
            // drained, which is why finish() comes before this loop.
            while (!compressor.finished()) { // 如果压缩完成，返回true
                // 压缩bytes到buffer，返回压缩后字节数
                int count = compressor.deflate(buf);
                bos.write(buf, 0, count);
            }
            // 压缩结果
            deflateBytes = bos.toByteArray();
        } finally {
            try {
                bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        compressor.end();

        return deflateBytes;
    }
}
