/*
 * Offers a camera or gallery choice for a new avatar, in a layout and title given to BaseDialog
 * through the two overrides. Each tap closes the dialog and hands the work to the host activity.
 * That activity is cast to MyProfileActivity, so this dialog must be opened from that screen or a
 * tap throws ClassCastException.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.a3733.gamebox.ui.account.MyProfileActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class SetAvatarDialog extends BaseDialog {

    @BindView(R.id.llCamera)
    LinearLayout llCamera;
    @BindView(R.id.llGallery)
    LinearLayout llGallery;

    public SetAvatarDialog(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_set_avatar;
    }

    @Override
    public String getTitle() {
        return activity.getString(R.string.avatar_settings);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        // throttleFirst passes only the first click in each 1000 ms window, so a quick double tap
        // opens the camera once.
        RxView.clicks(llCamera).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                dismiss();
                ((MyProfileActivity) activity).openCamera();
            }
        });
        // The gallery path works like the camera one but calls openGallerySingle.
        RxView.clicks(llGallery).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                dismiss();
                ((MyProfileActivity) activity).openGallerySingle();
            }
        });
    }

    public static final int REQUEST_CODE_CAMERA = 0xabcd; // 打开相机

}
