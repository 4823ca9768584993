/*
 * Runs one picture pick at a time, with its state held in static fields. A select method stores
 * the callback and its options, then opens the chooser. The calling screen forwards the result,
 * and the request code sends it to either the single-path branch or the list branch. Each branch
 * clears the stored callback before calling it, and a new pick overwrites whatever the previous
 * one left. Each picked URI is written under the cache's gallery folder by copyToCache, which
 * calls crop only when both aspect values are positive.
 */
package com.a3733.gamebox.magic;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks pictures through the system picker (ACTION_GET_CONTENT). A picked picture is copied to the
 * app's cache so callers get a plain file path; the cropping forms cut the picture to the asked
 * aspect ratio around its centre. The result comes back through {@link #onActivityResult}, which
 * the calling screen forwards.
 */
public class GalleryMagic {

    /**
     * Distinct request codes used both to launch the chooser and to tell its results apart;
     * onActivityResult ignores any other code.
     */
    public static final int REQUEST_PICK_ONE = 0x6A01;
    public static final int REQUEST_PICK_MANY = 0x6A02;

    /** Longest side of a cropped picture. */
    private static final int CROP_MAX_SIDE = 1080;

    /**
     * Gets the absolute path of one picture copied into the cache, or a message when the pick is
     * cancelled, the chooser cannot be opened, or the picture cannot be read.
     */
    public interface PathCallback {
        void onSuccess(String path);

        void onFailure(String msg);
    }

    /**
     * Gets the earlier selected pictures followed by the newly copied ones, capped at the max
     * given to selectPictures.
     */
    public interface ImageCallback {
        void onSuccess(List<BeanImage> imageList);

        void onFailure(String msg);
    }

    /** A picked picture: the file and its thumbnail (the same file for local pictures). */
    public static class BeanImage implements Serializable {
        private String path;
        private String thumb;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }
    }

    // the one pick in progress
    private static PathCallback sPathCallback;
    /**
     * After any start, at most one of the two callbacks is non-null, because each start method
     * clears the other one.
     */
    private static ImageCallback sImageCallback;
    /**
     * A copy of the caller's list, so adding new pictures leaves the list that was passed in as it
     * was; it is handed over as the result and then released.
     */
    private static List<BeanImage> sSelected;
    /**
     * The total cap, which includes the pictures already selected.
     */
    private static int sMax;
    /**
     * Aspect ratio for a single pick; 0:0 means the picture is copied without cropping.
     */
    private static int sAspectX;
    private static int sAspectY;

    public static void selectPicture(Activity activity, PathCallback callback) {
        startPickOne(activity, callback, 0, 0);
    }

    /** Picks one picture and crops it square. */
    public static void selectAndCropPicture(Activity activity, PathCallback callback) {
        startPickOne(activity, callback, 1, 1);
    }

    /** Picks one picture and crops it to aspectX:aspectY. */
    public static void selectCroppedPicture(Activity activity, PathCallback callback, int aspectX, int aspectY) {
        startPickOne(activity, callback, aspectX, aspectY);
    }

    /**
     * Picks up to max pictures in all; the ones already selected come first in the result, the
     * newly picked ones follow.
     */
    public static void selectPictures(Activity activity, ImageCallback callback, int max, List<BeanImage> selected) {
        // Free slots, for example max 9 with 3 already selected gives 6; at zero or below the
        // callback fails at once and no chooser opens.
        int left = max - (selected == null ? 0 : selected.size());
        if (left <= 0) {
            callback.onFailure("最多只能选择" + max + "张图片");
            return;
        }
        sPathCallback = null;
        sImageCallback = callback;
        sSelected = selected == null ? new ArrayList<BeanImage>() : new ArrayList<>(selected);
        sMax = max;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Multiple selection is asked for only when more than one slot is free; the cap in
        // onActivityResult trims any extra pictures the picker returns.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, left > 1);
        start(activity, Intent.createChooser(intent, null), REQUEST_PICK_MANY);
    }

    private static void startPickOne(Activity activity, PathCallback callback, int aspectX, int aspectY) {
        // Clearing the list callback keeps fail and onActivityResult from reaching a list pick
        // that is still waiting.
        sImageCallback = null;
        sPathCallback = callback;
        sAspectX = aspectX;
        sAspectY = aspectY;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        start(activity, Intent.createChooser(intent, null), REQUEST_PICK_ONE);
    }

    /**
     * If the chooser cannot be launched, fail reports to the callback that was just stored and
     * clears the pick.
     */
    private static void start(Activity activity, Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            fail("无法打开相册");
        }
    }

    /** Hands a result on to the waiting callback; results of other requests are ignored. */
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PICK_ONE && requestCode != REQUEST_PICK_MANY) {
            return;
        }
        // A cancelled or empty result ends either kind of pick through fail.
        if (resultCode != Activity.RESULT_OK || data == null) {
            fail("已取消选择");
            return;
        }
        if (requestCode == REQUEST_PICK_ONE) {
            // The callback is taken and cleared before copying, so it runs at most once; a result
            // without a URI ends with no call.
            PathCallback callback = sPathCallback;
            sPathCallback = null;
            if (callback == null || data.getData() == null) {
                return;
            }
            String path = copyToCache(activity, data.getData(), sAspectX, sAspectY);
            if (path == null) {
                callback.onFailure("图片读取失败");
            } else {
                callback.onSuccess(path);
            }
            return;
        }

        ImageCallback callback = sImageCallback;
        sImageCallback = null;
        if (callback == null) {
            return;
        }
        List<Uri> uris = new ArrayList<>();
        // Several pictures arrive as ClipData items; a single one may come only through getData,
        // so both are read.
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        List<BeanImage> result = sSelected == null ? new ArrayList<BeanImage>() : sSelected;
        sSelected = null;
        for (Uri uri : uris) {
            // Earlier pictures count toward the cap: with max 9, 3 selected and 8 URIs returned,
            // at most 6 new copies are added. Copies that fail are skipped and take no slot.
            if (result.size() >= sMax) {
                break;
            }
            String path = copyToCache(activity, uri, 0, 0);
            if (path != null) {
                BeanImage image = new BeanImage();
                image.setPath(path);
                image.setThumb(path);
                result.add(image);
            }
        }
        // Called even when no new picture could be read, so the caller still gets its earlier
        // selection back.
        callback.onSuccess(result);
    }

    /**
     * Clears all pick state first, then reports to whichever callback was waiting; if none is
     * waiting, the message is dropped.
     */
    private static void fail(String msg) {
        PathCallback pathCallback = sPathCallback;
        ImageCallback imageCallback = sImageCallback;
        sPathCallback = null;
        sImageCallback = null;
        sSelected = null;
        if (pathCallback != null) {
            pathCallback.onFailure(msg);
        }
        if (imageCallback != null) {
            imageCallback.onFailure(msg);
        }
    }

    /** Copies (and with an aspect ratio, crops) the picture into the cache; null if unreadable. */
    private static String copyToCache(Activity activity, Uri uri, int aspectX, int aspectY) {
        File dir = new File(activity.getCacheDir(), "gallery");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        // The current time and the URI's hash together give each copy its own file name.
        File out = new File(dir, "img_" + System.currentTimeMillis() + "_" + Math.abs(uri.hashCode()) + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            // A null stream is treated like an unreadable picture.
            if (in == null) {
                return null;
            }
            // Cropping decodes the whole picture and re-encodes it as JPEG at quality 90; without
            // a ratio the source bytes are copied unchanged.
            if (aspectX > 0 && aspectY > 0) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap == null) {
                    return null;
                }
                Bitmap cropped = crop(bitmap, aspectX, aspectY);
                try (OutputStream os = new FileOutputStream(out)) {
                    cropped.compress(Bitmap.CompressFormat.JPEG, 90, os);
                }
            } else {
                try (OutputStream os = new FileOutputStream(out)) {
                    byte[] buf = new byte[8192];
                    int n;
                    // read returns -1 at the end of the stream; the loop also stops on a
                    // zero-length read.
                    while ((n = in.read(buf)) > 0) {
                        os.write(buf, 0, n);
                    }
                }
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Starts from the full width and the height the ratio needs, and falls back to the full height
     * with a narrower width if that height is too tall. For example, 4000x3000 at 1:1 gives ch
     * 4000 > 3000, so the cut is 3000x3000 at x 500. The longest side, 3000, is over 1080, so it
     * is scaled by 0.36 to 1080x1080. The long casts keep w*aspectY from overflowing int.
     */
    private static Bitmap crop(Bitmap src, int aspectX, int aspectY) {
        int w = src.getWidth();
        int h = src.getHeight();
        int cw = w;
        int ch = (int) ((long) w * aspectY / aspectX);
        if (ch > h) {
            ch = h;
            cw = (int) ((long) h * aspectX / aspectY);
        }
        // The offsets centre the cut; Math.max(1, ...) keeps both sides at least one pixel when a
        // ratio rounds a side down to 0.
        Bitmap cut = Bitmap.createBitmap(src, (w - cw) / 2, (h - ch) / 2, Math.max(1, cw), Math.max(1, ch));
        int longest = Math.max(cut.getWidth(), cut.getHeight());
        if (longest > CROP_MAX_SIDE) {
            float scale = CROP_MAX_SIDE / (float) longest;
            cut = Bitmap.createScaledBitmap(cut, Math.max(1, Math.round(cut.getWidth() * scale)),
                    Math.max(1, Math.round(cut.getHeight() * scale)), true);
        }
        return cut;
    }
}
