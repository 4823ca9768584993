/*
 * Blurs a bitmap in software. blur copies the pixels into an int array and runs three rounds of a
 * horizontal pass followed by a vertical pass. boxBlur reads one array and writes the other, so
 * each round ends with the pixels back in the first array, which then fills a new ARGB_8888
 * bitmap.
 */
package util;

import android.content.Context;
import android.graphics.Bitmap;

/** Blurs a (small) bitmap with three box-blur passes, which approximate a gaussian blur. */
public class BlurUtils {

    public static Bitmap blur(Context context, Bitmap source, float radius) {
        int w = source.getWidth();
        int h = source.getHeight();
        // Each pass gets a third of the radius, since three passes stack up to about the full
        // spread. A radius of 10 gives round(3.33) = 3, which is a 7-pixel window, and any radius
        // below 1.5 is lifted to 1.
        int r = Math.max(1, Math.round(radius / 3f));
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, tmp, w, h, r, true);
            boxBlur(tmp, pixels, w, h, r, false);
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    /** One pass along rows (horizontal) or columns, averaging each channel over 2r+1 pixels. */
    private static void boxBlur(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < len; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                // At the edges the window is clipped and n counts only the pixels inside it, so
                // with r = 1 the first pixel averages pixels 0 and 1 with n = 2.
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
                    int c = horizontal ? in[line * w + k] : in[k * w + line];
                    a += c >>> 24;
                    red += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                int v = ((a / n) << 24) | ((red / n) << 16) | ((g / n) << 8) | (b / n);
                if (horizontal) {
                    out[line * w + i] = v;
                } else {
                    out[i * w + line] = v;
                }
            }
        }
    }
}
