/*
 * Serves the chat SDK's image requests through Glide, either blocking or with a listener, and
 * always loads with the application context, so no load depends on an activity's lifecycle.
 */
package app.common;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UnicornImageLoader;

/**
 * Image loader of the customer-service chat, through Glide.
 */
public class UnicornInitCallback implements UnicornImageLoader {

    private final Application mApp;

    public UnicornInitCallback(Application app) {
        mApp = app;
    }

    @Nullable
    @Override
    public Bitmap loadImageSync(String uri, int width, int height) {
        try {
            // get() blocks the calling thread until Glide has decoded the bitmap; any failure,
            // such as a bad uri or an interruption, is returned as null.
            return Glide.with(mApp).asBitmap().load(uri).submit(size(width), size(height)).get();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void loadImage(String uri, int width, int height, final ImageLoaderListener listener) {
        // The target is sized by size(), so a request for 0 x 0 loads the image at its original
        // size.
        Glide.with(mApp).asBitmap().load(uri).into(new CustomTarget<Bitmap>(size(width), size(height)) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (listener != null) {
                    listener.onLoadComplete(resource);
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (listener != null) {
                    // The listener receives null here, not the error drawable.
                    listener.onLoadFailed(null);
                }
            }

            // Left empty: the bitmap has already been handed to the listener, and this target
            // keeps no reference to it.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /** The SDK passes 0 or less for "original size". */
    private static int size(int value) {
        // For example size(0) and size(-1) both give SIZE_ORIGINAL, while size(200) stays 200.
        return value > 0 ? value : com.bumptech.glide.request.target.Target.SIZE_ORIGINAL;
    }
}
