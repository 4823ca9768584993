package image;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import cn.melsavio.libraries.BaseApplication;
import config.DebugConfig;

/**
 * Pictures of views, saved to the phone's picture folder (and shown in the gallery).
 */
public class ImageUtils {

    /** What the view shows now, at its size. */
    public static Bitmap getViewBitmap(View view) {
        // createBitmap throws for a zero width or height, so a view not yet laid out gives a 1x1
        // blank bitmap instead.
        int width = Math.max(1, view.getWidth());
        int height = Math.max(1, view.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Writes the bitmap to Pictures/<app folder>/ and has the gallery scan it; null on failure. */
    public static File saveImage(Bitmap bitmap, Bitmap.CompressFormat format) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                DebugConfig.getFolderName());
        // An existing folder is used as is; only a folder that can't be created ends the save with
        // null.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        String suffix = format == Bitmap.CompressFormat.PNG ? ".png"
                : format == Bitmap.CompressFormat.JPEG ? ".jpg" : ".webp";
        // Named by the millisecond clock; any format other than PNG and JPEG gets the .webp
        // suffix.
        File file = new File(dir, System.currentTimeMillis() + suffix);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 100, out);
        } catch (IOException e) {
            return null;
        }
        // Without this broadcast the gallery would not list the new file until something else
        // scans it.
        Intent scan = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
        BaseApplication.getInstance().sendBroadcast(scan);
        return file;
    }
}
