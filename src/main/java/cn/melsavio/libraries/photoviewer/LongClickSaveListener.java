/*
 * Handles a long press on a photo page. Local images are ignored, and a missing SD card shows a
 * message. Otherwise write-storage permission is requested with a rationale, and a
 * SavePermissionCallback holding this adapter and item carries the save flow on.
 */
package cn.melsavio.libraries.photoviewer;

import android.Manifest;
import android.view.View;

import viewer.ImageViewerItem;

import util.AppCacheDir;
import util.DialogUtils;
import util.PermissionUtils;

public class LongClickSaveListener implements View.OnLongClickListener {

    public final PhotoViewPagerAdapter adapter;
    public final ImageViewerItem item;

    public LongClickSaveListener(PhotoViewPagerAdapter adapter, ImageViewerItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public boolean onLongClick(View v) {
        // Local images get no save option; returning true consumes the press, so nothing else
        // reacts to it.
        if (PhotoViewPagerAdapter.isLocalImage(adapter)) {
            return true;
        }

        if (!AppCacheDir.isSdCardAvailable()) {
            DialogUtils.showMessage(PhotoViewPagerAdapter.getActivity(adapter),
                    "未检测到SD卡，无法保存图片");
            return false;
        }

        String[] TO_REQUEST_PERMISSION = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        PermissionUtils.requestPermissionsWithRationale(
                PhotoViewPagerAdapter.getActivity(adapter), TO_REQUEST_PERMISSION,
                "保存照片到SD卡需要存储权限哦~",
                new SavePermissionCallback(LongClickSaveListener.this));
        // Returning false leaves the press unconsumed; the save goes on asynchronously through the
        // permission callback.
        return false;
    }
}
