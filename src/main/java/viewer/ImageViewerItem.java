package viewer;

import android.graphics.Rect;

import java.io.Serializable;

/**
 * One picture for the photo viewer: the full image, its thumbnail and where the thumbnail sits on
 * screen (the viewer zooms from there). Sent to the viewer as an Intent extra.
 */
public class ImageViewerItem implements Serializable {

    private String url;
    private String thumbnailUrl;
    // Rect is not Serializable, so its edges are kept
    private int left;
    private int top;
    private int right;
    private int bottom;
    /**
     * This flag separates "no rect" from a real rect at 0,0,0,0, since the edges alone can't show
     * the difference.
     */
    private boolean hasRect;

    public ImageViewerItem() {
    }

    public ImageViewerItem(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Sets the same field that getUrl reads.
     */
    public void setPath(String url) {
        this.url = url;
    }

    /** The thumbnail, or the full image when there is none. */
    public String getThumbnailUrl() {
        // An empty thumbnail counts as none.
        return thumbnailUrl == null || thumbnailUrl.isEmpty() ? url : thumbnailUrl;
    }

    public void setThumb(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public Rect getThumbRect() {
        // A new Rect is made on each call, so changing it does not change the item.
        return hasRect ? new Rect(left, top, right, bottom) : null;
    }

    public void setRect(Rect rect) {
        // Passing null clears the rect, but the old edges stay and are ignored.
        hasRect = rect != null;
        if (rect != null) {
            left = rect.left;
            top = rect.top;
            right = rect.right;
            bottom = rect.bottom;
        }
    }
}
