/*
 * Shows the signed-in user's profile (avatar, username, nickname, phone, real-name status, sex,
 * birthday and QQ number) and routes each row tap to an edit dialog, a copy action or another
 * screen. onCreate fills the rows from the cached user through bindUserInfo and wires throttled
 * click handlers. onResume, and the closing of any edit dialog, call checkLoginState, which closes
 * the screen when signed out or else refetches the user and then the extended info, rebinding rows
 * after each reply. An avatar change runs picker, then uploadAvatar, then saveAvatar, which caches
 * the returned user and rebinds; the loading dialog opened for the upload is closed by whichever
 * request answers last.
 */
package com.a3733.gamebox.ui.account;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.BeanUserEx;
import com.a3733.gamebox.bean.JBeanUser;
import com.a3733.gamebox.bean.JBeanUserEx;
import com.a3733.gamebox.bean.ex.JBeanImageUpload;
import com.a3733.gamebox.magic.GalleryMagic;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.etc.ImageViewerActivity;
import com.a3733.gamebox.widget.SettingItem;
import com.a3733.gamebox.widget.dialog.BaseDialog;
import com.a3733.gamebox.widget.dialog.BindPhoneDialog;
import com.a3733.gamebox.widget.dialog.SetAvatarDialog;
import com.a3733.gamebox.widget.dialog.SetBirthdayDialog;
import com.a3733.gamebox.widget.dialog.SetNicknameDialog;
import com.a3733.gamebox.widget.dialog.SetQQDialog;
import com.a3733.gamebox.widget.dialog.SetSexDialog;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import api.ApiCallback;
import api.ApiClient;
import api.FileUploadApi;

import service.UserManager;
import app.service.UserManager2;

import java.io.File;
import java.util.concurrent.TimeUnit;

import image.ImageLoader;

import util.ActivityNavigator;
import util.DateUtils;
import util.DialogUtils;
import util.LoadingDialog;
import util.SystemUtils;
import util.ToastUtil;

/**
 * 个人资料
 */
public class MyProfileActivity extends BaseActivity implements DialogInterface.OnDismissListener {

    @BindView(R.id.itemAvatar)
    FrameLayout itemAvatar;
    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.itemUsername)
    SettingItem itemUsername;
    @BindView(R.id.itemNickname)
    SettingItem itemNickname;
    @BindView(R.id.itemBindPhone)
    SettingItem itemBindPhone;
    @BindView(R.id.itemChangePassword)
    SettingItem itemChangePassword;
    @BindView(R.id.itemCertification)
    SettingItem itemCertification;
    @BindView(R.id.itemBirthday)
    SettingItem itemBirthday;
    @BindView(R.id.itemSex)
    SettingItem itemSex;
    @BindView(R.id.itemQQNum)
    SettingItem itemQQNum;
    @BindView(R.id.rootLayout)
    LinearLayout rootLayout;

    /**
     * Kept from setupToolbar so onCreate can recolour it for the light style after the base setup
     * has run.
     */
    private Toolbar toolbar;
    /**
     * Copy of the cached username from the last bindUserInfo, read by the username row's copy
     * handler.
     */
    private String username;
    /**
     * Avatar URL from the last bindUserInfo; the image viewer opens only when it is non-empty.
     */
    private String avatarUrl;

    /**
     * Extended profile from the last successful loadExtraInfo; it stays null until then, and
     * showEditDialog skips pre-filling dialogs while it is null.
     */
    private BeanUserEx userEx;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_my_profile;
    }

    @Override
    public void readIntentExtras() {
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.personal_data);
        this.toolbar = toolbar;

        super.setupToolbar(toolbar);
    }

    /**
     * Each result goes to GalleryMagic, which started the picture selection in openCamera and
     * openGallerySingle, before the base class handling.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        GalleryMagic.onActivityResult(activity, requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding from the cache first keeps the rows filled while the network refresh started in
        // onResume is pending; it may call finish() when no user is cached.
        bindUserInfo();
        setClickListeners();

        // 浅色风格：白色标题栏与深色文字
        if (UserManager.getInstance().isWhiteStyle()) {
            toolbar.setNavigationIcon(R.mipmap.ic_back_black_arrow);
            toolbar.setBackgroundColor(0xFFFFFFFF);
            toolbar.setTitleTextColor(0xFF000000);
            rootLayout.setBackgroundColor(0xFFFFFFFF);
            ActivityNavigator.setStatusBarLightMode(activity, true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so coming back from the password or certification
        // screens refetches and redraws the rows.
        checkLoginState();
    }

    /**
     * Each handler takes only the first tap in any 500 ms window, so a double tap cannot open two
     * dialogs or start a screen twice. Edit dialog codes used here are 0 nickname, 1 QQ, 3 avatar
     * and 4 phone; the sex and birthday rows do not open their dialogs but prompt for real-name
     * certification instead.
     */
    private void setClickListeners() {
        RxView.clicks(itemAvatar)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // An avatar still under review cannot be replaced; the user gets a toast
                        // instead of the picker dialog.
                        if (UserManager2.getInstance().getCurrentUser().getAvatarReview()) {
                            ToastUtil.show(activity, getString(R.string.avatar_review_in_progress));
                        } else {
                            showEditDialog(3);
                        }
                    }
                });
        RxView.clicks(ivAvatar)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!isEmpty(avatarUrl)) {
                            ImageViewerActivity.start(activity, ivAvatar, avatarUrl);
                        }
                    }
                });
        RxView.clicks(itemUsername)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Copies the username only once bindUserInfo has set a non-empty value.
                        if (!TextUtils.isEmpty(username)) {
                            SystemUtils.copyPlainText(activity, username);
                            ToastUtil.show(activity, getString(R.string.user_name_copied));
                        }
                    }
                });
        RxView.clicks(itemNickname)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        showEditDialog(0);
                    }
                });
        RxView.clicks(itemBindPhone)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        showEditDialog(4);
                    }
                });
        RxView.clicks(itemSex)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        showRealNameDialog();
                    }
                });
        RxView.clicks(itemBirthday)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        showRealNameDialog();
                    }
                });
        RxView.clicks(itemQQNum)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        showEditDialog(1);
                    }
                });
        RxView.clicks(itemChangePassword)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ActivityNavigator.start(activity, ResetPasswordActivity.class);
                    }
                });
        RxView.clicks(itemCertification)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ActivityNavigator.start(activity, CertificationActivity.class);
                    }
                });
    }

    /**
     * Returns quietly, with no loading dialog, for a null or missing file. On upload success the
     * value from the response's data object is passed to saveAvatar, which leaves the loading
     * dialog showing until the second request answers; on upload error the dialog is closed here.
     */
    private void uploadAvatar(File file) {
        if (file == null || !file.exists()) return;
        LoadingDialog.showLoading(activity);

        FileUploadApi.getInstance().uploadImage("avatar", file, activity, new ApiCallback<JBeanImageUpload>() {
            @Override
            public void onSuccess(JBeanImageUpload jBeanImageUpload) {
                JBeanImageUpload.DataBean data = jBeanImageUpload.getData();
                saveAvatar(data.getObject());
            }

            @Override
            public void onError(int errorCode, String msg) {
                LoadingDialog.dismissProgressDialog();
            }
        });
    }

    /**
     * Shared refresh entry for onResume and onDismiss: a signed-out user closes the screen,
     * otherwise the two-step fetch in loadUserInfo starts.
     */
    private void checkLoginState() {
        if (!UserManager2.getInstance().isLoggedIn()) {
            finish();
            return;
        }

        loadUserInfo();
    }

    /**
     * Redraws the basic rows and refreshes username and avatarUrl from the cached user, and closes
     * the screen when there is no cached user. For example, a user whose mobile is empty sees the
     * "click to bind" hint in the phone row instead of a number.
     */
    private void bindUserInfo() {
        BeanUser user = UserManager2.getInstance().getCurrentUser();
        if (user == null) {
            finish();
            return;
        }

        avatarUrl = user.getAvatar();
        ImageLoader.load(activity, user.getAvatar(), ivAvatar);
        username = user.getUsername();
        if (null != itemUsername) {
            itemUsername.setRightText(username);
        }
        if (null != itemNickname) {
            itemNickname.setRightText(user.getNickname());
        }
        if (null != itemBindPhone) {
            String mobile = user.getMobile();
            String mobileHint = isEmpty(mobile) ? getString(R.string.click_this_binding) : mobile;
            itemBindPhone.setRightText(mobileHint);
        }
    }

    /**
     * Shared by the sex and birthday rows; confirming opens CertificationActivity and cancelling
     * just closes the prompt.
     */
    private void showRealNameDialog() {
        DialogUtils.showDialog(activity, null, getString(R.string.now_go_to_real_name_authentication),
                getString(R.string.de_authentication), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityNavigator.start(activity, CertificationActivity.class);
                    }
                }, getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }, false);
    }

    /**
     * Builds the edit dialog for a type code: 0 nickname, 1 QQ, 2 birthday, 3 avatar, 4 phone, 5
     * sex. Codes 1, 2 and 5 are pre-filled from userEx when it is loaded, and any other code shows
     * nothing. Each shown dialog reports its dismissal to this activity so the profile is
     * refetched afterwards.
     */
    private void showEditDialog(int type) {
        android.app.Dialog dialog = null;
        switch (type) {
            case 0:
                dialog = new SetNicknameDialog(activity);
                break;
            case 1:
                SetQQDialog qqDialog = new SetQQDialog(activity);
                if (userEx != null) {
                    qqDialog.changeQQNum(userEx.getQq());
                }
                dialog = qqDialog;
                break;
            case 2:
                SetBirthdayDialog birthdayDialog = new SetBirthdayDialog(activity);
                if (userEx != null) {
                    birthdayDialog.setDate(userEx.getBirthday());
                }
                dialog = birthdayDialog;
                break;
            case 3:
                SetAvatarDialog avatarDialog = new SetAvatarDialog(activity);

                dialog = avatarDialog;
                break;
            case 4://手机号
                BindPhoneDialog bindPhoneDialog = new BindPhoneDialog(activity);
                dialog = bindPhoneDialog;
                break;
            case 5://性别
                SetSexDialog sexDialog = new SetSexDialog(activity);
                if (userEx != null) {
                    sexDialog.setSex(userEx.getSex());
                }
                dialog = sexDialog;
                break;
        }
        if (dialog != null) {
            dialog.setOnDismissListener(this);
            dialog.show();
        }
    }

    /**
     * Refetches after every dialog closes, whether or not the user saved anything, so rows reflect
     * the server state.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        checkLoginState();
    }

    /**
     * Lets the user pick a picture, crops it through GalleryMagic and uploads the resulting file
     * as the new avatar; a failure is shown as a toast.
     */
    public void openCamera() {
        GalleryMagic.selectAndCropPicture(activity, new GalleryMagic.PathCallback() {
            @Override
            public void onSuccess(String imagePath) {
                uploadAvatar(new File(imagePath));
            }

            @Override
            public void onFailure(String message) {
                ToastUtil.show(activity, message);
            }
        });
    }

    /**
     * Same upload path as openCamera, but through GalleryMagic's cropped-picture selection with
     * arguments 1 and 1.
     */
    public void openGallerySingle() {
        GalleryMagic.selectCroppedPicture(activity, new GalleryMagic.PathCallback() {
            @Override
            public void onSuccess(String imagePath) {
                uploadAvatar(new File(imagePath));
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.show(activity, msg);
            }
        }, 1, 1);
    }

    /**
     * Sends the uploaded image value to the server as the new avatar and closes the loading dialog
     * on either outcome. A reply without user data leaves the screen unchanged; otherwise the user
     * is cached and rebinding refreshes ivAvatar and avatarUrl.
     */
    private void saveAvatar(String url) {
        ApiClient.getInstance().changeAvatar(url, activity, new ApiCallback<JBeanUser>() {
            @Override
            public void onSuccess(JBeanUser jBeanUser) {
                LoadingDialog.dismissProgressDialog();
                BeanUser user = jBeanUser.getData();
                if (user == null) return;
                UserManager2.getInstance().saveUser(activity, user);

                bindUserInfo();
            }

            @Override
            public void onError(int errorCode, String msg) {
                LoadingDialog.dismissProgressDialog();
            }
        });
    }

    /**
     * First step of the refresh. On success the fresh user is cached and the rows are redrawn only
     * after loadExtraInfo answers; on error the rows are redrawn from the existing cache.
     */
    private void loadUserInfo() {
        ApiClient.getInstance().getUserInfo(true, activity, new ApiCallback<JBeanUser>() {
            @Override
            public void onSuccess(JBeanUser jBeanUser) {
                UserManager2.getInstance().saveUser(activity, jBeanUser.getData());

                loadExtraInfo();
            }

            @Override
            public void onError(int errorCode, String msg) {
                bindUserInfo();
            }
        });
    }

    /**
     * Second step of the refresh. bindUserInfo runs before the null check, so the basic rows
     * update even when the extended data is missing.
     */
    private void loadExtraInfo() {
        ApiClient.getInstance().getUserExInfo(activity, new ApiCallback<JBeanUserEx>() {
            @Override
            public void onSuccess(JBeanUserEx jBeanUserEx) {
                bindUserInfo();
                userEx = jBeanUserEx.getData();
                if (userEx == null) return;

                // Resets the colour on every load because status 3 turns it red; without this a
                // later status would keep the red text.
                itemCertification.getTvRight().setTextColor(getResources().getColor(R.color.gray100));
                // Status 0 or any unknown value shows the "click to authenticate" prompt.
                switch (userEx.getAuthStatus()) {
                    case 0:
                    default:
                        itemCertification.setRightText(getString(R.string.click_here_for_authentication));
                        break;
                    case 1:
                        itemCertification.setRightText(getString(R.string.under_review));
                        break;
                    case 2:
                        itemCertification.setRightText(getString(R.string.certified));
                        break;
                    case 3:
                        itemCertification.setRightText(getString(R.string.failed_to_pass_the_review));
                        itemCertification.getTvRight().setTextColor(getResources().getColor(R.color.red_normal));
                        break;
                }

                // Values other than 1, 2 and 3 leave the row's existing text unchanged.
                switch (userEx.getSex()) {
                    case 1:
                        itemSex.setRightText(getString(R.string.female));
                        break;
                    case 2:
                        itemSex.setRightText(getString(R.string.male));
                        break;
                    case 3:
                        itemSex.setRightText(getString(R.string.secrecy));
                        break;
                }

                String birth = userEx.getBirthday();
                if (birth != null) {
                    // The birthday arrives as a numeric string; "0" means unset and shows the
                    // setting hint, and any other value is formatted with DateUtils.DATE_FORMAT.
                    long bir = Long.parseLong(birth);
                    String rightBirthday = bir == 0 ? getString(R.string.click_this_setting) : DateUtils.formatTime(bir, DateUtils.DATE_FORMAT);
                    itemBirthday.setRightText(rightBirthday);
                }

                String qq = userEx.getQq();
                // An empty QQ value leaves the row's existing text in place.
                if (!isEmpty(qq)) {
                    itemQQNum.setRightText(qq);
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                bindUserInfo();
            }
        });
    }
}
