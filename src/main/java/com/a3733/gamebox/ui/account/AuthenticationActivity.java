/*
 * Collects two identity-document photos, uploads them one after the other, and shows the server's
 * verification status on screen. A tap on either photo frame records which slot is being filled in
 * photoTarget and opens a dialog. The picker callbacks in openCamera and openGallerySingle then
 * store the chosen path for that slot and show a preview. Submitting checks both paths and the
 * login state, clears uploadedUrls and starts a chain in which the face photo's successful upload
 * triggers the country photo's, so the list ends as face at index 0 and country at index 1. Every
 * onResume refetches the auth status and enables or disables the frames and the submit button to
 * match.
 */
package com.a3733.gamebox.ui.account;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.a3733.gamebox.bean.BeanUserEx;
import com.a3733.gamebox.bean.JBeanUserEx;
import com.a3733.gamebox.bean.ex.JBeanImageUpload;
import com.a3733.gamebox.magic.GalleryMagic;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.widget.RadiusTextView;
import com.a3733.gamebox.widget.dialog.UserAuthenticationDialog;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import api.ApiCallback;
import api.ApiClient;
import api.FileUploadApi;

import app.common.BitmapUtils;
import app.service.UserManager2;

import util.LoadingDialog;
import util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 身份认证页面
 * 该类负责处理用户的身份认证流程，包括上传证件照片和提交认证信息
 */
public class AuthenticationActivity extends BaseActivity {

    @BindView(R.id.ivPhotoFaceCamera)
    ImageView ivPhotoFaceCamera; // 拍照相机图标（证件照）

    @BindView(R.id.ivPhotoCountryCamera)
    ImageView ivPhotoCountryCamera; // 拍照相机图标（国徽面）

    @BindView(R.id.ivPhotoFace)
    ImageView ivPhotoFace; // 证件照显示框

    /**
     * Enabled or disabled by loadAuthStatus, which decides whether a tap here can start choosing a
     * photo.
     */
    @BindView(R.id.flPhotoFace)
    FrameLayout flPhotoFace; // 证件照框（点击区域）

    @BindView(R.id.tvPeople)
    TextView tvPeople; // 提示文字：上传证明人照片

    @BindView(R.id.ivPhotoCountry)
    ImageView ivPhotoCountry; // 国徽面照片显示框

    @BindView(R.id.flPhotoCountry)
    FrameLayout flPhotoCountry; // 国徽面框（点击区域）

    @BindView(R.id.tvCountry)
    TextView tvCountry; // 提示文字：上传国徽面照片

    /**
     * Its text and enabled state are rewritten by loadAuthStatus on every resume.
     */
    @BindView(R.id.tvCommit)
    RadiusTextView tvCommit; // 提交认证按钮

    // 上传的图片 URL 列表
    public List<String> uploadedUrls = new ArrayList<>();

    // 当前正在设置照片的目标类型，1 为证件照，2 为国徽面
    public int photoTarget;

    // 存储证件照的路径
    public String facePhotoPath;

    // 存储国徽面照的路径
    public String countryPhotoPath;

    // 标识当前是否为重新认证（True：是；False：否）
    public boolean recertifying;

    /**
     * 获取界面布局 ID
     *
     * @return 布局文件的资源 ID
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_authertication;
    }

    /**
     * Intent 处理（本页面无需处理）
     */
    @Override
    public void readIntentExtras() {
    }

    /**
     * 初始化标题栏
     *
     * @param toolbar 传入的 Toolbar
     */
    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.identity_authentication); // 设置标题栏的标题
        super.setupToolbar(toolbar);
    }

    /**
     * 设置文本框的提示样式（分别对应证件照与国徽面照片的说明文字）
     *
     * @param tvPeople  上传证件照说明的文字框
     * @param tvCountry 上传国徽面照说明的文字框
     * @param peopleHint  证件照说明文本
     * @param countryHint 国徽面照说明文本
     */
    public final void applyHintStyle(TextView tvPeople, TextView tvCountry, String peopleHint, String countryHint) {
        // One color span instance is attached to both strings, while the size and bold spans are
        // created for each string. Every span covers indices 5 to 8 exclusive, that is the sixth,
        // seventh and eighth characters. Both hints must therefore be at least 8 characters long,
        // or setSpan throws IndexOutOfBoundsException.
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#666666"));

        // 设置证件照提示文字样式：灰色，14sp，粗体
        SpannableString spannableString1 = new SpannableString(peopleHint);
        spannableString1.setSpan(colorSpan, 5, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置字体颜色
        spannableString1.setSpan(new AbsoluteSizeSpan(14, true), 5, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置字体大小
        spannableString1.setSpan(new StyleSpan(Typeface.BOLD), 5, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置字体加粗
        tvPeople.setText(spannableString1);

        // 设置国徽面照片提示文字样式：灰色，14sp，粗体
        SpannableString spannableString2 = new SpannableString(countryHint);
        spannableString2.setSpan(colorSpan, 5, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置字体颜色
        spannableString2.setSpan(new AbsoluteSizeSpan(14, true), 5, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置字体大小
        spannableString2.setSpan(new StyleSpan(Typeface.BOLD), 5, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置字体加粗
        tvCountry.setText(spannableString2);
    }

    /**
     * 初始化视图，设置说明文本和样式
     */
    public final void initView() {
        // 设置说明文字的样式
        String txtPeople = getString(R.string.upload_photos_of_identity_witnesses);
        String txtCountry = getString(R.string.upload_photos_of_id_card_and_national_emblem);
        applyHintStyle(tvPeople, tvCountry, txtPeople, txtCountry);
    }

    /**
     * 当 Activity 创建时调用
     *
     * @param savedInstanceState 保存的实例状态（用于恢复数据）
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 初始化视图和点击事件等
        initView();
        // Both calls dereference the @BindView fields, so they rely on those fields being set by
        // the time super.onCreate returns.
        initListener();
    }

    /**
     * 初始化点击事件监听器，处理证件照、国徽面照片及提交按钮的点击
     */
    public final void initListener() {
        // 点击证件照进行上传
        RxView.clicks(flPhotoFace).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // throttleFirst lets only the first tap in each 1000 ms window through, so
                        // a double tap opens one dialog. photoTarget is set before the dialog
                        // opens because the picker callbacks read it only when a result arrives.
                        photoTarget = 1;  // 设置为证件照
                        showIdentityDialog();  // 显示身份认证对话框
                    }
                });

        // 点击国徽面照片进行上传
        RxView.clicks(flPhotoCountry).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // A tap on the other frame overwrites photoTarget, so a later picker
                        // result goes to whichever frame was tapped last.
                        photoTarget = 2;  // 设置为国徽面
                        showIdentityDialog();  // 显示身份认证对话框
                    }
                });

        // 点击提交认证按钮
        RxView.clicks(tvCommit).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // submitAuthentication validates before any network work, so a tap with a
                        // missing photo only shows a toast.
                        submitAuthentication();  // 提交认证
                    }
                });
    }

    /**
     * 显示身份认证对话框
     */
    public final void showIdentityDialog() {
        // The dialog receives only the activity; photoTarget carries the choice of slot into
        // whichever picker follows.
        new UserAuthenticationDialog(activity).show();
    }

    /**
     * 打开相机进行拍照，并将结果传递给回调函数
     */
    public void openCamera() {
        // onSuccess routes the returned path by photoTarget. A value of 1 stores facePhotoPath and
        // 2 stores countryPhotoPath; any other value, such as the initial 0, drops the result.
        GalleryMagic.selectAndCropPicture(activity, new GalleryMagic.PathCallback() {
            @Override
            public void onFailure(String msg) {
                ToastUtil.show(activity, msg);  // 显示错误信息
            }

            @Override
            public void onSuccess(String content) {
                // 根据照片的目标类型设置照片路径
                if (photoTarget == 1) {
                    facePhotoPath = content;
                    // The path is stored even when decoding yields null. The preview and camera
                    // icon then stay unchanged, yet submitAuthentication still treats the slot as
                    // filled because it checks only the path.
                    Bitmap bitmap = BitmapUtils.decodeSampledBitmap(facePhotoPath, 1080);
                    if (bitmap != null) {
                        ivPhotoFace.setImageBitmap(bitmap);
                        ivPhotoFaceCamera.setVisibility(View.GONE);
                    }
                } else if (photoTarget == 2) {
                    countryPhotoPath = content;
                    Bitmap bitmap = BitmapUtils.decodeSampledBitmap(countryPhotoPath, 1080);
                    if (bitmap != null) {
                        ivPhotoCountry.setImageBitmap(bitmap);
                        ivPhotoCountryCamera.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * 打开相册选择照片，并将结果传递给回调函数
     */
    public void openGallerySingle() {
        // Uses the same routing by photoTarget as openCamera; only the picker call differs, here
        // selectCroppedPicture with the extra arguments 1, 1.
        GalleryMagic.selectCroppedPicture(activity, new GalleryMagic.PathCallback() {
            @Override
            public void onFailure(String msg) {
                ToastUtil.show(activity, msg);  // 显示错误信息
            }

            @Override
            public void onSuccess(String content) {
                // 根据照片的目标类型设置照片路径
                if (photoTarget == 1) {
                    facePhotoPath = content;
                    Bitmap bitmap = BitmapUtils.decodeSampledBitmap(facePhotoPath, 1080);
                    if (bitmap != null) {
                        ivPhotoFace.setImageBitmap(bitmap);
                        ivPhotoFaceCamera.setVisibility(View.GONE);
                    }
                } else if (photoTarget == 2) {
                    countryPhotoPath = content;
                    Bitmap bitmap = BitmapUtils.decodeSampledBitmap(countryPhotoPath, 1080);
                    if (bitmap != null) {
                        ivPhotoCountry.setImageBitmap(bitmap);
                        ivPhotoCountryCamera.setVisibility(View.GONE);
                    }
                }
            }
        }, 1, 1);
    }

    /**
     * 处理上传的图片 URL 列表
     *
     * @param urls 上传成功后的图片 URL
     */
    public final void handleUploadedImages(List<String> urls) {
        // Proceeds only with exactly two URLs. uploadImage appends the face URL before the country
        // URL, so index 0 is the face photo and index 1 the country photo.
        if (urls == null || urls.isEmpty() || urls.size() != 2) {
            return;  // 图片尚未全部上传
        }

        String mFaceUrl = urls.get(0);  // 获取证件照 URL
        String mCountryUrl = urls.get(1);  // 获取国徽面照片 URL
    }

    /**
     * 提交认证信息
     * 该方法会检查证件照和国徽面照片是否已上传，若没有则提示用户
     */
    public final void submitAuthentication() {
        // The checks run in a fixed order: face path, country path, then login. With both photos
        // missing, only the face-photo toast appears.
        if (isEmpty(facePhotoPath)) {  // 如果证件照未选择
            ToastUtil.show(activity, getString(R.string.please_upload_the_photo_of_id_witness));
            return;
        }

        if (isEmpty(countryPhotoPath)) {  // 如果国徽面照片未选择
            ToastUtil.show(activity, getString(R.string.please_upload_a_photo_of_the_national_emblem_of_your_id_card));
            return;
        }

        // 如果用户未登录，则跳转到登录页面
        if (!UserManager2.getInstance().isLoggedIn()) {
            // Returning here leaves both paths in their fields, so after logging in the user can
            // tap submit again without picking the photos again.
            LoginActivity.startForResult(activity);
            return;
        }

        // 先上传证件照，成功后再上传国徽面照片
        if (!isEmpty(facePhotoPath) && !isEmpty(countryPhotoPath)) {
            // Without this clear, URLs from an earlier attempt would break the size check. For
            // example, a failed attempt that left [faceUrl] would reach size 2 right after the new
            // face upload, and the country photo would never be sent.
            uploadedUrls.clear();  // 每次提交重新收集两张图片的 URL
            uploadImage(new File(facePhotoPath));
        }
    }


    /**
     * 上传单张图片到服务器
     *
     * @param file 要上传的图片文件
     */
    public final void uploadImage(File file) {
        // A null or missing file returns at once, with no toast and no loading dialog.
        if (file != null && file.exists()) {
            // 显示加载对话框
            LoadingDialog.showLoading(activity);

            // 执行图片上传任务
            FileUploadApi.getInstance().uploadImage("etc", file, activity, new ApiCallback<JBeanImageUpload>() {
                @Override
                public void onSuccess(JBeanImageUpload result) {
                    // Each success appends one URL. After the face upload the size is 1, so the
                    // else branch uploads the country photo; after that upload it is 2, so the
                    // chain stops and the results are handed on.
                    String url = result.getData().getObject();  // 获取返回的图片 URL
                    uploadedUrls.add(url);  // 添加到上传列表

                    // 检查是否所有图片都已上传
                    if (uploadedUrls.size() == 2) {
                        LoadingDialog.dismissProgressDialog();  // 关闭加载对话框
                        handleUploadedImages(uploadedUrls);  // 处理上传后的图片
                    } else {
                        // countryPhotoPath is read at this moment, so if the path changes between
                        // the two uploads, the newer path is the one sent.
                        uploadImage(new File(countryPhotoPath));  // 上传国徽面照片
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    // Only the dialog is closed. URLs already collected stay in uploadedUrls until
                    // the next submit clears them.
                    LoadingDialog.dismissProgressDialog();  // 关闭加载对话框
                }
            });
        }
    }

    /**
     * 当 Activity 恢复时调用
     */
    @Override
    public void onResume() {
        super.onResume();
        // Running on every resume refreshes the button and frame states, for example after
        // returning from the login screen.
        loadAuthStatus();  // 加载认证状态
    }

    /**
     * 加载用户的认证状态
     */
    public final void loadAuthStatus() {
        ApiClient.getInstance().getUserExInfoWithHint(true, activity, new ApiCallback<JBeanUserEx>() {
            @Override
            public void onSuccess(JBeanUserEx result) {
                BeanUserEx data = result.getData();
                // A response without data leaves the current button text and enabled states as
                // they are; onError does the same.
                if (data == null) {
                    return;
                }

                int authStatus = data.getAuthStatus();  // 获取认证状态
                // Java matches case labels regardless of their position, so default, though listed
                // first, handles only values other than 1, 2 and 3.
                switch (authStatus) {
                    default:  // 未认证及其他状态
                        tvCommit.setText(R.string.submit_certification);
                        tvCommit.setEnabled(true);
                        flPhotoFace.setEnabled(true);
                        flPhotoCountry.setEnabled(true);
                        break;
                    case 1:  // 审核中
                        tvCommit.setText(R.string.under_review);
                        // Disabling the frames stops them from delivering clicks, so their tap
                        // listeners cannot start choosing a photo while review is pending or done.
                        tvCommit.setEnabled(false);
                        flPhotoFace.setEnabled(false);
                        flPhotoCountry.setEnabled(false);
                        break;
                    case 2:  // 已认证
                        tvCommit.setText(R.string.certified);
                        tvCommit.setEnabled(false);
                        flPhotoFace.setEnabled(false);
                        flPhotoCountry.setEnabled(false);
                        break;
                    case 3:  // 需要重新认证
                        // recertifying is only ever set to true here and is never reset in this
                        // class. The recertification label therefore appears on the first status-3
                        // load, and later resumes with the same status show the submit label
                        // instead.
                        if (!recertifying) {
                            recertifying = true;
                            tvCommit.setText(R.string.recertification);
                        } else {
                            tvCommit.setText(R.string.submit_certification);
                        }

                        tvCommit.setEnabled(true);
                        flPhotoFace.setEnabled(true);
                        flPhotoCountry.setEnabled(true);
                        break;
                }
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }

}
