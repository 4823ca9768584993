/*
 * Offers two choices in a titled dialog, camera or gallery, and after dismissing hands the choice
 * to a method of the hosting activity. Only AuthStatusActivity and AuthenticationActivity are
 * handled; with any other host the dialog just closes. The layout used is the one named for avatar
 * setting.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.a3733.gamebox.ui.account.AuthStatusActivity;
import com.a3733.gamebox.ui.account.AuthenticationActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class UserAuthenticationDialog extends BaseDialog {
    @BindView(R.id.llCamera)
    LinearLayout llCamera;
    @BindView(R.id.llGallery)
    LinearLayout llGallery;

    public UserAuthenticationDialog(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_set_avatar;
    }

    @Override
    public String getTitle() {
        return "身份认证";
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        // Each click stream keeps only the first tap per second, so one choice cannot launch two
        // pickers.
        RxView.clicks(llCamera)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Dismissing first closes the dialog before the activity opens the camera.
                        dismiss();
                        if (activity instanceof AuthStatusActivity) {
                            ((AuthStatusActivity) activity).openCamera();
                        } else if (activity instanceof AuthenticationActivity) {
                            ((AuthenticationActivity) activity).openCamera();
                        }
                    }
                });
        RxView.clicks(llGallery)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        dismiss();
                        // The two hosts use different gallery methods: AuthStatusActivity calls
                        // openGalleryTwo, AuthenticationActivity calls openGallerySingle.
                        if (activity instanceof AuthStatusActivity) {
                            ((AuthStatusActivity) activity).openGalleryTwo();
                        } else if (activity instanceof AuthenticationActivity) {
                            ((AuthenticationActivity) activity).openGallerySingle();
                        }
                    }
                });
    }
}
