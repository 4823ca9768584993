/*
 * Continues the long-press save once the permission request answers. Either outcome shows a
 * one-entry save dialog: granted targets the SD card pictures folder and denied the app directory.
 * Choosing the entry downloads the item's URL through ImageLoader into a SaveImageTarget.
 */
package cn.melsavio.libraries.photoviewer;

import image.ImageLoader;

import util.DialogUtils;
import util.PermissionCallback;

public class SavePermissionCallback implements PermissionCallback {

    public final LongClickSaveListener longClickListener;

    public SavePermissionCallback(LongClickSaveListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public static void startSave(SavePermissionCallback callback, boolean useExternalDir) {
        callback.saveImage(useExternalDir);
    }

    @Override
    public void onResult(boolean granted) {
        // The granted flag is not read; this path always uses the SD card folder.
        requestSavePermission(true);
    }

    public final void requestSavePermission(final boolean useExternalDir) {
        DialogUtils.showListDialog(
                PhotoViewPagerAdapter.getActivity(longClickListener.adapter),
                new String[]{"保存图片"},
                new SaveConfirmClickListener(SavePermissionCallback.this, useExternalDir));
    }

    @Override
    public void onDenied() {
        requestSavePermission(false);
    }

    public final void saveImage(final boolean useExternalDir) {

        // Downloads the item's full URL, not the thumbnail, whichever one the page displayed.
        ImageLoader.downloadFile(
                PhotoViewPagerAdapter.getActivity(longClickListener.adapter),
                longClickListener.item.getUrl(),
                new SaveImageTarget(SavePermissionCallback.this, useExternalDir));
    }
}
