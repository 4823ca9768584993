/*
 * Drives an ID-card image verification screen: it loads the user's verification state from the
 * server and either shows the submitted card images read-only or lets the user pick up to two
 * images, enter a real name and ID number, and submit. Picked images are kept as local paths in
 * frontImagePath and backImagePath, filled front first, and shown through
 * refreshImagePreviewPaths. Submitting checks login and inputs, then sets pendingUploadCount to
 * the number of images. It uploads them one after another and collects the returned URLs in
 * uploadedImageUrls. When the count reaches zero, it sends the URL list as JSON with the name and
 * ID number, then reloads the status.
 */
package com.a3733.gamebox.ui.account;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.a3733.gamebox.bean.BeanUserEx;
import com.a3733.gamebox.bean.JBeanUserCertification;
import com.a3733.gamebox.bean.JBeanUserEx;
import com.a3733.gamebox.bean.ex.JBeanImageUpload;
import com.a3733.gamebox.magic.GalleryMagic;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.widget.RadiusFrameLayout;
import com.a3733.gamebox.widget.RadiusTextView;
import com.a3733.gamebox.widget.dialog.CertificationCommitDialog;
import com.a3733.gamebox.widget.dialog.UserAuthenticationDialog;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import api.ApiCallback;
import api.ApiClient;
import api.FileUploadApi;

import app.common.BitmapUtils;
import app.service.UserManager2;

import util.ActivityNavigator;
import util.GsonHelper;
import util.LoadingDialog;
import util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import image.ImageLoader;

import bus.RxBus;

public class AuthStatusActivity extends BaseActivity {
    @BindView(R.id.tvAuthTips)
    TextView tvAuthTips;

    @BindView(R.id.ivFrontImage)
    ImageView ivFrontImage;
    @BindView(R.id.ivFrontDelete)
    ImageView ivFrontDelete;
    @BindView(R.id.flFrontLayout)
    RadiusFrameLayout flFrontLayout;

    @BindView(R.id.ivBackImage)
    ImageView ivBackImage;
    @BindView(R.id.ivBackDelete)
    ImageView ivBackDelete;
    @BindView(R.id.flBackLayout)
    RadiusFrameLayout flBackLayout;

    @BindView(R.id.llCameraLayout)
    LinearLayout llCameraLayout;

    @BindView(R.id.etRealName)
    EditText etRealName;
    @BindView(R.id.etIdCard)
    EditText etIdCard;
    @BindView(R.id.tvCommit)
    RadiusTextView tvCommit;

    // 图片路径
    public String frontImagePath, backImagePath;

    /**
     * Passed to GalleryMagic.selectPictures as the current selection; the onSuccess parameter of
     * the same name shadows this field, so the callback reads the picker's list, not this one.
     */
    public List<GalleryMagic.BeanImage> selectedImages = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activty_auth_status;
    }

    @Override
    public void initData() {

    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        // The toolbar's own title is blanked and the text goes on the tvTitle view inside it,
        // before the base setup runs.
        toolbar.setTitle("");
        ((TextView) toolbar.findViewById(R.id.tvTitle)).setText("图片认证");
        super.setupToolbar(toolbar);
    }

    public final void initListener() {
        // Every click stream keeps only the first click in each second, so a double tap cannot
        // open two dialogs or start two submissions.
        RxView.clicks(llCameraLayout).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        UserAuthenticationDialog dialog = new UserAuthenticationDialog(activity);
                        dialog.show();
                    }
                });

        RxView.clicks(ivFrontDelete).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Only the path and its container are cleared; the old bitmap stays in
                        // ivFrontImage until a new preview replaces it.
                        frontImagePath = null;
                        flFrontLayout.setVisibility(View.GONE);
                        // The picker row is shown while either slot is empty, so after a delete it
                        // always reappears.
                        llCameraLayout.setVisibility((isEmpty(frontImagePath) || isEmpty(backImagePath)) ? View.VISIBLE : View.GONE);
                    }
                });

        RxView.clicks(ivBackDelete).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        backImagePath = null;
                        flBackLayout.setVisibility(View.GONE);
                        llCameraLayout.setVisibility((isEmpty(frontImagePath) || isEmpty(backImagePath)) ? View.VISIBLE : View.GONE);
                    }
                });

        RxView.clicks(tvCommit).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        submitForm();
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status request is asynchronous, so its response arrives after the listeners are
        // attached and then sets the form state.
        ActivityNavigator.setStatusBarLightMode(activity, true);
        loadCertificationStatus();
        initListener();
    }

    public void openCamera() {
        // Fills the first empty slot with the cropped picture, front before back; if both are
        // already set the new path is dropped, yet the preview is still refreshed.
        GalleryMagic.selectAndCropPicture(activity, new GalleryMagic.PathCallback() {
            @Override
            public void onSuccess(String path) {
                if (path != null) {
                    // 简单逻辑：先存正面，再存反面
                    if (isEmpty(frontImagePath)) {
                        frontImagePath = path;
                    } else if (isEmpty(backImagePath)){
                        backImagePath = path;
                    }
                }
                refreshImagePreviewPaths(frontImagePath, backImagePath);
            }
            @Override
            public void onFailure(String msg) {
                ToastUtil.show(activity, msg);
            }

        });
    }

    public void openGalleryTwo() {
        // Allows at most 2 images. One image fills the first empty slot, e.g. front set and back
        // empty puts it in back; two images overwrite front and back in order, and a null path
        // keeps the old value.
        GalleryMagic.selectPictures(activity, new GalleryMagic.ImageCallback() {

            @Override
            public void onSuccess(List<GalleryMagic.BeanImage> selectedImages) {
                if (selectedImages != null && !selectedImages.isEmpty()) {
                    final int size = selectedImages.size();
                    if (size == 1) {
                        GalleryMagic.BeanImage image = selectedImages.get(0);
                        if (image != null) {
                            String path = image.getPath();
                            if (path != null) {
                                if (isEmpty(frontImagePath)) {
                                    frontImagePath = path;
                                } else if (isEmpty(backImagePath)) {
                                    backImagePath = path;
                                }
                            }
                        }
                    } else if (size == 2) {
                        GalleryMagic.BeanImage frontImage = selectedImages.get(0);
                        GalleryMagic.BeanImage backImage = selectedImages.get(1);
                        if (frontImage != null) {
                            String path = frontImage.getPath();
                            if (path != null) {
                                frontImagePath = path;
                            }
                        }
                        if (backImage != null) {
                            String path = backImage.getPath();
                            if (path != null) {
                                backImagePath = path;
                            }
                        }
                    }
                    // Runs for any non-empty result, including counts other than 1 or 2 that
                    // changed no path.
                    refreshImagePreviewPaths(frontImagePath, backImagePath);
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.show(activity, msg);
            }
        }, 2, selectedImages);
    }

    // --- 核心提交逻辑 ---
    public int pendingUploadCount = 0;
    /**
     * Server URLs from each successful upload, in upload order (front first when both exist).
     * Together with pendingUploadCount above, this is reset at the start of every submission.
     */
    public List<String> uploadedImageUrls = new ArrayList<>();

    public final void submitForm() {
        // Resetting first stops URLs or counts from an earlier attempt leaking into this one.
        pendingUploadCount = 0;
        uploadedImageUrls.clear();

        // Without a login the login screen opens and nothing else happens.
        if (!UserManager2.getInstance().isLoggedIn()){
            LoginActivity.startForResult(activity);
            return;
        }

        // Only both paths being empty blocks submission; a single image of either side is enough.
        if (isEmpty(frontImagePath) && isEmpty(backImagePath)) {
            ToastUtil.show(activity, getString(R.string.click_upload_id_card));
            return;
        }

        String realName = getInputText(etRealName);
        if (isEmpty(realName)) {
            ToastUtil.show(activity, getString(R.string.please_enter_your_real_name));
            return;
        }

        String idCard = getInputText(etIdCard);
        if (isEmpty(idCard)){
            ToastUtil.show(activity, getString(R.string.please_enter_the_id_number));
            return;
        }

        // The count is fixed before any upload starts, so each success callback can tell whether
        // it was the last. Example: both paths set gives 2; front uploads, count drops to 1 and
        // back uploads, count drops to 0 and the commit runs.
        if (!isEmpty(frontImagePath)) {
            pendingUploadCount++;
        }
        if (!isEmpty(backImagePath)) {
            pendingUploadCount++;
        }

        // 开始上传
        if (!isEmpty(frontImagePath)) {
            uploadImage(new File(frontImagePath));
        } else if (!isEmpty(backImagePath)) {
            uploadImage(new File(backImagePath));
        }
    }

    /**
     * A null or missing file uploads nothing and shows no loading dialog.
     */
    public final void uploadImage(File imageToUpload) {
        if (imageToUpload != null && imageToUpload.exists()) {
            // The dialog stays up across the chained uploads and is dismissed on an upload error
            // or when the commit returns.
            LoadingDialog.showLoading(activity);
            FileUploadApi.getInstance()
                    .uploadImage("etc", imageToUpload, activity, new ApiCallback<JBeanImageUpload>() {
                        @Override
                        public void onError(int code, String msg) {
                            LoadingDialog.dismissProgressDialog();
                        }

                        @Override
                        public void onSuccess(JBeanImageUpload result) {
                            String imageUrl = result.getData().getObject();
                            uploadedImageUrls.add(imageUrl);

                            pendingUploadCount--;
                            // Reaching zero means every counted image has a URL.
                            if (pendingUploadCount == 0) {
                                commitCertification();
                            } else {
                                // Only reached after the front upload when both paths were set,
                                // since the count exceeds 1 only in that case.
                                if (!isEmpty(backImagePath)) { // 还有背面要传
                                    uploadImage(new File(backImagePath));
                                }
                            }
                        }
                    });
        }
    }

    public final void commitCertification() {
        // A failed upload does not call this method, so this guard only fires if it is reached
        // with no URLs collected.
        if (uploadedImageUrls == null || uploadedImageUrls.isEmpty()) {
            ToastUtil.show(activity, getString(R.string.the_image_address_returned_by_the_server_is_empty));
            return;
        }

        // The list becomes a JSON array string, e.g. two URLs give ["url1","url2"].
        String finalJsonString = GsonHelper.getGson().toJson(uploadedImageUrls);

        // Name and ID are read again from the fields at commit time, not taken from the values
        // checked in submitForm.
        String realName = getInputText(etRealName);
        String idCard = getInputText(etIdCard);

        ApiClient.getInstance().submitImageCertification(activity, finalJsonString, realName, idCard, new ApiCallback<JBeanUserCertification>() {
            @Override
            public void onError(int code, String msg) {
                LoadingDialog.dismissProgressDialog();
            }

            @Override
            public void onSuccess(JBeanUserCertification result) {
                LoadingDialog.dismissProgressDialog();
                ToastUtil.show(activity, result.getMsg());

                // Reloading lets the form take on whatever state the server now reports.
                loadCertificationStatus();

                //上传成功
                CertificationCommitDialog dialog = new CertificationCommitDialog(activity, result);
                dialog.setOnCertificationCommit(new CertificationCommitDialog.OnCertificationCommitListener() {
                            @Override
                            public void onCommit(boolean success) {
                                // Only a positive result from the dialog posts the event and
                                // closes the screen.
                                if (success) {
                                    // Broadcast on RxBus for any subscriber listening for this
                                    // string.
                                    RxBus.getInstance().post("float_image_certification_show");
                                    finish();
                                }
                            }
                        }).show();
            }
        });
    }

    /**
     * The status code decides the form: 1 and 2 show the submitted images and lock every input,
     * differing only in button text; 3 shows the server's message and resets to an empty editable
     * form; any other value resets it without a message.
     */
    public final void loadCertificationStatus() {
        ApiClient.getInstance().getUserExInfoWithHint(true, activity, new ApiCallback<JBeanUserEx>() {
            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onSuccess(JBeanUserEx result) {
                BeanUserEx user = result.getData();
                // With no user data the current views are left unchanged.
                if (user == null) return;

                String authMsg = user.getAuthMsg();
                String realName = user.getRealName();
                String idCard = user.getIdCard();
                List<String> cardImgList = user.getCardImgList();
                
                switch (user.getAuthStatus()){
                    case 1: // 待审核
                        tvAuthTips.setVisibility(View.GONE);
                        showCertifiedImages(cardImgList);
                        // 若图片路径不为空时，则只加载图片，不走拍照UI
                        if (cardImgList == null || cardImgList.isEmpty()) {
                            llCameraLayout.setVisibility(View.VISIBLE);
                            // With no stored images the picker row is shown but not clickable,
                            // keeping the locked state consistent.
                            llCameraLayout.setEnabled(false);
                        }else {
                            llCameraLayout.setVisibility(View.GONE);
                        }
                        etRealName.setText(realName);
                        etIdCard.setText(idCard);
                        tvCommit.setText(R.string.under_review);
                        tvCommit.setEnabled(false);
                        etRealName.setEnabled(false);
                        etIdCard.setEnabled(false);
                        break;
                    case 2: // 已认证
                        tvAuthTips.setVisibility(View.GONE);
                        showCertifiedImages(cardImgList);
                        if (cardImgList == null || cardImgList.isEmpty()) {
                            llCameraLayout.setVisibility(View.VISIBLE);
                            llCameraLayout.setEnabled(false);
                        }else {
                            llCameraLayout.setVisibility(View.GONE);
                        }
                        etRealName.setText(realName);
                        etIdCard.setText(idCard);
                        tvCommit.setText(R.string.certified);
                        tvCommit.setEnabled(false);
                        etRealName.setEnabled(false);
                        etIdCard.setEnabled(false);
                        break;
                    case 3:
                        tvAuthTips.setVisibility(View.VISIBLE);
                        tvAuthTips.setText(authMsg);

                        flFrontLayout.setVisibility(View.GONE);
                        flBackLayout.setVisibility(View.GONE);
                        llCameraLayout.setVisibility(View.VISIBLE);
                        llCameraLayout.setEnabled(true);

                        etRealName.setText("");
                        etIdCard.setText("");
                        tvCommit.setText(R.string.submit_certification);
                        tvCommit.setEnabled(true);
                        etRealName.setEnabled(true);
                        etIdCard.setEnabled(true);
                        break;
                    default:
                        tvAuthTips.setVisibility(View.GONE);
                        flFrontLayout.setVisibility(View.GONE);
                        flBackLayout.setVisibility(View.GONE);
                        llCameraLayout.setVisibility(View.VISIBLE);
                        llCameraLayout.setEnabled(true);

                        etRealName.setText("");
                        etIdCard.setText("");
                        tvCommit.setText(R.string.submit_certification);
                        tvCommit.setEnabled(true);
                        etRealName.setEnabled(true);
                        etIdCard.setEnabled(true);
                        break;
                }
            }

            // A list of any size other than 1 is treated as front plus back: the first two URLs
            // fill both previews and further URLs are ignored. Delete buttons are hidden so images
            // that came from the server cannot be removed here.
            public final void showCertifiedImages(List<String> cardImgList){
                // 获取到2张图片，一张是正面、一张是背面
                if (cardImgList != null && !cardImgList.isEmpty()) {
                    if (cardImgList.size() != 1) {
                        flFrontLayout.setVisibility(View.VISIBLE);
                        ivFrontDelete.setVisibility(View.GONE);
                        flBackLayout.setVisibility(View.VISIBLE);
                        ivBackDelete.setVisibility(View.GONE);
                        // 获取图片地址
                        String frontImageUrl = cardImgList.get(0);
                        String backImageUrl = cardImgList.get(1);
                        // 加载到前面2个图片控件
                        ImageLoader.load(activity, frontImageUrl, ivFrontImage);
                        ImageLoader.load(activity, backImageUrl, ivBackImage);
                    }else { //只有一张
                        flFrontLayout.setVisibility(View.VISIBLE);
                        ivFrontDelete.setVisibility(View.GONE);
                        flBackLayout.setVisibility(View.GONE);
                        String frontImageUrl = cardImgList.get(0);
                        // 加载到正面图片控件
                        ImageLoader.load(activity, frontImageUrl, ivFrontImage);
                    }
                }
            }
        });
    }

    /**
     * The parameters shadow the fields of the same name; callers pass the fields themselves.
     */
    public final void refreshImagePreviewPaths(String frontImagePath, String backImagePath) {
        if (!isEmpty(frontImagePath)) {
            // BitmapUtils returns a downsampled bitmap or null; a slot is made visible only when
            // decoding succeeds, so an unreadable file leaves the slot as it was.
            Bitmap bitmap = BitmapUtils.decodeSampledBitmap(frontImagePath, 1080);
            if (bitmap != null) {
                flFrontLayout.setVisibility(View.VISIBLE);
                ivFrontImage.setImageBitmap(bitmap);
            }
        }

        if (!isEmpty(backImagePath)) {
            Bitmap bitmap = BitmapUtils.decodeSampledBitmap(backImagePath, 1080);
            if (bitmap != null) {
                flBackLayout.setVisibility(View.VISIBLE);
                ivBackImage.setImageBitmap(bitmap);
            }
        }

        // Checks the fields, not the parameters. This method only hides the picker, once both
        // slots are filled; showing it again is left to the delete handlers.
        if (!isEmpty(this.frontImagePath) && !isEmpty(this.backImagePath)) {
            llCameraLayout.setVisibility(View.GONE);
        }
    }

}
