/*
 * Reacts to the one-entry save dialog: picking the entry starts the save and passes on whether the
 * SD card pictures folder or the app directory is used.
 */
package cn.melsavio.libraries.photoviewer;

import android.content.DialogInterface;

public class SaveConfirmClickListener implements DialogInterface.OnClickListener {

    public final SavePermissionCallback savePermissionCallback;
    public final boolean useExternalDir;

    public SaveConfirmClickListener(
            SavePermissionCallback savePermissionCallback, boolean useExternalDir) {

        this.savePermissionCallback = savePermissionCallback;
        this.useExternalDir = useExternalDir;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Index 0 is the dialog's only entry, the save item.
        if (which == 0) {
            // 保存图片
            SavePermissionCallback.startSave(savePermissionCallback, useExternalDir);
        }
    }
}
