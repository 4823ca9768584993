/*
 * Decodes an image file at a reduced sample size and can write the result out as a JPEG at quality
 * 80. saveCompressedJpeg relies on decodeSampledBitmap, which reads the image bounds first, picks
 * a sample factor from the shorter side, and then decodes the pixels.
 */
package app.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;

public class BitmapUtils {
    /**
     * compress to save images
     */
    public static boolean saveCompressedJpeg(String srcPath, int reqWidth, String saveFile) {
            // A missing or undecodable file gives null, so the method returns false without
            // creating the output file.
            Bitmap bitmap = decodeSampledBitmap(srcPath, reqWidth);
            if (bitmap != null) {
                try (FileOutputStream out = new FileOutputStream(saveFile)) {
                    // The result of compress is returned as is, and try-with-resources closes the
                    // stream before the return completes.
                    boolean isCompress = bitmap.compress(Bitmap.CompressFormat.JPEG, 80,
                            out);
                    return isCompress;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        return false;
    }

    /**
     * image compression ratio
     *
     * @param path
     * @param size compression value based on the shorter side
     * @return
     */
    public static Bitmap decodeSampledBitmap(String path, int size) {
        File file = new File(path);
        if (!file.exists()) {
            return null;
        }
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixel memory
        // is allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        final int width = options.outWidth;
        final int height = options.outHeight;
        // For example, a 1080x1920 portrait image with size 480 gives 1080 / 480 = 2 by integer
        // division, and a shorter side at or below size keeps 1. BitmapFactory rounds inSampleSize
        // down to a power of two.
        int scale = 1;
        if (width < height) { // Portrait: scale by the width
            if (width > size) {
                scale = width / size;
            }
        } else { // Landscape: scale by the height
            if (height > size) {
                scale = height / size;
            }
        }
        options.inSampleSize = scale;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
