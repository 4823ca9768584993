/*
 * Receives the file Glide downloaded for the pressed item and copies it into a pictures folder,
 * either under the SD card path or under the app directory depending on useExternalDir. After a
 * successful copy it asks the media scanner to index the new file and reports the path. The path
 * goes to a toast for the SD card and to a dialog otherwise, and an IOException from the copy is
 * shown as a toast.
 */
package cn.melsavio.libraries.photoviewer;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import config.DebugConfig;



import java.io.File;
import java.io.IOException;

import util.AppCacheDir;
import util.DialogUtils;
import util.ToastUtil;

public class SaveImageTarget extends SimpleTarget<File> {

    public final SavePermissionCallback savePermissionCallback;
    public final boolean useExternalDir;

    public SaveImageTarget(
            SavePermissionCallback savePermissionCallback, boolean useExternalDir) {

        this.savePermissionCallback = savePermissionCallback;
        this.useExternalDir = useExternalDir;
    }

    @Override
    public void onResourceReady(File resource, Transition<? super File> transition) {

        String ext = AppCacheDir.getExtension(savePermissionCallback
                .longClickListener.item.getUrl());
        // The name is the current milliseconds followed directly by the extension string taken
        // from the URL, so saving the same image twice gives two files.
        String fileName = System.currentTimeMillis() + ext;

        String folder;
        // SD card case: card path, separator, Pictures, separator. The DebugConfig folder name is
        // appended after either branch.
        if (useExternalDir) {
            folder = AppCacheDir.getSdCardPath()
                    + File.separator
                    + Environment.DIRECTORY_PICTURES
                    + File.separator;
        } else {
            folder = AppCacheDir.getAppDir(PhotoViewPagerAdapter
                    .getActivity(savePermissionCallback
                            .longClickListener.adapter), 
                    Environment.DIRECTORY_PICTURES);
        }

        folder += DebugConfig.getFolderName();
        File target = AppCacheDir.createFile(folder, fileName);
        try {
            AppCacheDir.copyFile(resource, target);
            // 通知图库更新
            Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.parse("file://" + target.getAbsolutePath()));
            PhotoViewPagerAdapter.getActivity(savePermissionCallback
                    .longClickListener.adapter).sendBroadcast(scanIntent);
            if (useExternalDir) {
                ToastUtil.show(PhotoViewPagerAdapter.getActivity(savePermissionCallback
                                .longClickListener.adapter),
                        "图片已保存 -> " + target.getAbsolutePath());
            } else {
                DialogUtils.showMessage(
                    PhotoViewPagerAdapter.getActivity(savePermissionCallback
                            .longClickListener.adapter),
                    "图片已保存", target.getAbsolutePath());
            }
        } catch (IOException e) {
            // The failure message is shown as a toast whichever folder was chosen.
            e.printStackTrace();
            ToastUtil.show(PhotoViewPagerAdapter.getActivity(savePermissionCallback
                            .longClickListener.adapter),
                    e.getMessage());
        }
    }
}
