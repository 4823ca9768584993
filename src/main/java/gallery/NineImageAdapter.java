package gallery;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;

import cn.melsavio.libraries.photoviewer.PhotoViewerActivity;
import viewer.ImageViewerItem;

/** The images of a nine-grid (NineView): their thumbnails, and a tap opens them in the photo viewer. */
public class NineImageAdapter {

    private final Activity mActivity;
    private final ArrayList<ImageViewerItem> mImages;

    public NineImageAdapter(Activity activity, ArrayList<ImageViewerItem> images) {
        mActivity = activity;
        // A null list becomes an empty one, so getCount is 0. A given list is kept as is, so later
        // changes to it show in the grid.
        mImages = images == null ? new ArrayList<>() : images;
    }

    public Activity getActivity() {
        return mActivity;
    }

    public int getCount() {
        return mImages.size();
    }

    public ImageViewerItem getItem(int position) {
        // position must be from 0 to getCount() - 1, or get throws.
        return mImages.get(position);
    }

    /** What the grid cell shows: the thumbnail, or the image itself when it has none. */
    public String getThumbUrl(int position) {
        ImageViewerItem item = mImages.get(position);
        return TextUtils.isEmpty(item.getThumbnailUrl()) ? item.getUrl() : item.getThumbnailUrl();
    }

    /** Opens all images in the viewer at the tapped one; the cell view is where it zooms from. */
    public void onItemClick(View cell, int position) {
        // The viewer gets its own copy of the list, not the adapter's.
        PhotoViewerActivity.start(mActivity, cell, new ArrayList<>(mImages), position);
    }
}
