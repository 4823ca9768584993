/*
 * Runs the screen where a user picks an installed app, writes a description, picks up to five
 * screenshots, chooses categories and a tag, and submits them as an upload post. Picking an app
 * through UpChooseAppActivity starts the icon and APK uploads right away in uploadIconAndApk, and
 * these fill iconUrl and apkUrl. Submitting first passes checkSubmitInput, then
 * submitOrUploadImages. If apkUrl is not back yet, it sets waitingForUpload so the APK success
 * callback can resume the chain. Otherwise it uploads the screenshots one by one in uploadImages
 * and ends in submit, which sends every collected value to submitUpGame.
 */
package com.a3733.gamebox.ui.up;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.a3733.gamebox.adapter.PhotoAdapter;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanBaseString;
import com.a3733.gamebox.bean.JBeanUpCate;
import com.a3733.gamebox.bean.ex.JBeanImageUpload;
import com.a3733.gamebox.magic.GalleryMagic;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.etc.ImageViewerActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.up.dialog.UpChooseCateDialog;
import com.a3733.gamebox.util.URLSpanUtil;
import com.a3733.gamebox.widget.dialog.CommonDialog;
import com.bumptech.glide.Glide;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;
import api.AppEnvironment;
import api.FileUploadApi;
import api.H5Urls;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import viewer.ImageViewerItem;

import util.ActivityNavigator;
import util.ClickUtils;
import util.DialogUtils;
import util.LoadingDialog;
import util.ToastUtil;

import app.service.UserManager2;

/**
 * 上传发布
 */
public class GoToUpActivity extends BaseActivity {

    /**
     * Assigned in onCreate, so it points to the most recently created instance of this screen.
     */
    public static GoToUpActivity instance;

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvMyResource)
    TextView tvMyResource;

    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.tvTextLength)
    TextView tvTextLength;
    @BindView(R.id.rvImages)
    RecyclerView rvImages;

    @BindView(R.id.rlUpload)
    RelativeLayout rlUpload;
    @BindView(R.id.rlUploading)
    RelativeLayout rlUploading;
    @BindView(R.id.tvGameName)
    TextView tvGameName;
    @BindView(R.id.ivGameIcon)
    ImageView ivGameIcon;
    @BindView(R.id.tvRule)
    TextView tvRule;
    @BindView(R.id.tvCate)
    TextView tvCate;
    @BindView(R.id.etTag)
    EditText etTag;


    private GridLayoutManager layoutManager;
    private PhotoAdapter photoAdapter;
    private String apkPath;
    private String gameName;
    private String iconPath;
    private String apkId;
    private String content;
    private String tag;

    // 选择APP上传
    private final int requestCodeChooseApp = 9001;
    /**
     * Cap shared by the photo adapter and the gallery picker, so neither grid nor picker goes past
     * five images.
     */
    private int maxImages = 5;

    /**
     * Position in selectedImages of the image being uploaded; only uploadImages moves it forward.
     */
    private int uploadIndex = 0;
    private ArrayList<GalleryMagic.BeanImage> selectedImages = new ArrayList<>();
    /**
     * Holds the URLs returned by image uploads, in upload order, and is sent as the image list in
     * submit.
     */
    private ArrayList<String> uploadedIds = new ArrayList<>();
    /**
     * Maps a local image path to its uploaded URL, so a path that was already uploaded reuses its
     * URL instead of being sent again.
     */
    private Map<String, String> uploadedUrls = new HashMap<>();

    /**
     * Stays empty until the icon upload succeeds; submit sends whatever value it holds at that
     * moment.
     */
    private String iconUrl = "";

    /**
     * Set when the user submits before the APK URL has arrived; the APK success callback checks it
     * to continue the submit.
     */
    private boolean waitingForUpload;

    /**
     * Replaced as a whole each time the category dialog reports a selection; read by
     * checkSubmitInput and submit.
     */
    private List<JBeanUpCate.BeanUpCateItem> selectedCates = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_go_to_up;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == requestCodeChooseApp && resultCode == RESULT_OK) {
            apkPath = data.getStringExtra("selected_app_path");
            gameName = data.getStringExtra("selected_app_name");
            iconPath = data.getStringExtra("selected_app_icon_path");
            // Uploads start as soon as an app is picked, before the user submits, so the APK
            // transfer overlaps with form entry.
            uploadIconAndApk();
        }
    }

    @OnClick({R.id.btnSubmitBack, R.id.ivBack, R.id.rlUpload, R.id.btnSubmit, R.id.tvMyResource, R.id.tvCate})
    public void onClick(View view) {
        // Drops taps that come too close together, on top of the debouncing listeners installed by
        // the binding class.
        if (ClickUtils.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvMyResource:
                MyResActivity.start(activity, false);
                break;
            // Shows a notice first; both buttons start the upload chain and close this screen, and
            // only the positive one also opens MyResActivity with true.
            case R.id.btnSubmit: {
                if (!checkSubmitInput(activity)) {
                    return;
                }

                CommonDialog btnSubmit = new CommonDialog(activity, true);
                btnSubmit.setMsg("资源扫描排队上传中\n上传完毕后您将收到站内信提示消息");
                btnSubmit.setTitle(getString(R.string.tips));
                btnSubmit.setPositiveBtn("切至后台上传",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                submitOrUploadImages();
                                MyResActivity.start(activity, true);
                                finish();
                            }
                        });
                btnSubmit.setCancelBtn("我知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submitOrUploadImages();
                        finish();
                    }
                });
                btnSubmit.show();
                break;
            }
            // Same path as the dialog's positive button, without the dialog.
            case R.id.btnSubmitBack:
                if (!checkSubmitInput(activity)) {
                    return;
                }
                submitOrUploadImages();
                MyResActivity.start(activity, true);
                finish();
                break;
            case R.id.rlUpload:
                UpChooseAppActivity.startForResult(GoToUpActivity.this, requestCodeChooseApp);
                break;
            case R.id.tvCate:
            {
                // The dialog is built once and reused, so its listener keeps writing into the same
                // selectedCates list.
                if (cateDialog == null) {
                    cateDialog = new UpChooseCateDialog(activity, new UpChooseCateDialog.CateSelectListener() {
                        @Override
                        public void onCateSelected(List<JBeanUpCate.BeanUpCateItem> cates) {
                            // A null result leaves the previous selection and label unchanged.
                            if (cates == null) {
                                return;
                            }

                            selectedCates.clear();
                            selectedCates.addAll(cates);
                            if (selectedCates != null && !selectedCates.isEmpty()) {
                                StringBuilder sb = new StringBuilder();
                                for (JBeanUpCate.BeanUpCateItem cate : selectedCates) {
                                    sb.append(cate.getTitle()).append(",");
                                }
                                String title = sb.toString();
                                // Removes the trailing comma left by the loop, e.g. "A,B," becomes
                                // "A,B".
                                title = title.substring(0, title.length()-1);
                                tvCate.setText(title);
                                tvCate.setTextColor(Color.parseColor("#333333"));
                            } else {
                                // An empty selection puts back the grey placeholder text.
                                tvCate.setText("最多可选择2种分类");
                                tvCate.setTextColor(Color.parseColor("#C1C1C1"));
                            }
                        }
                    });
                }
                // Passes the current selection so the dialog can show what is already chosen.
                cateDialog.show(selectedCates);
                break;
            }
        }
    }

    private UpChooseCateDialog cateDialog;

    /**
     * Images upload one at a time, in order: each upload moves uploadIndex forward and recurses,
     * and the last one calls submit. For 3 images the indexes go 0, 1, 2, then submit. The caller
     * must make sure selectedImages is not empty.
     */
    private void uploadImages() {
        // Cache check: a path found in uploadedUrls is added to uploadedIds without another
        // network call.
        String path = selectedImages.get(uploadIndex).getPath();
        String url = uploadedUrls.get(path);
        if (!isEmpty(url)) {
            uploadedIds.add(url);

            if (uploadIndex >= selectedImages.size() - 1) {
                submit();
            } else {
                uploadIndex++;
                uploadImages();
            }
            return;
        }

        // New upload for this path; both callbacks continue the same chain, so one failure does
        // not stop the submit.
        File file = new File(path);
        FileUploadApi.getInstance().uploadImageInternal("etc", file, activity, new ApiCallback<JBeanImageUpload>() {
            @Override
            public void onError(int errorCode, String message) {
                // The failed image is skipped: nothing is added to uploadedIds and the chain moves
                // on, so submit may get fewer URLs than images picked.
                LoadingDialog.dismissProgressDialog();
                if (uploadIndex >= selectedImages.size() - 1) {
                    submit();
                } else {
                    uploadIndex++;
                    uploadImages();
                }
            }

            @Override
            public void onSuccess(JBeanImageUpload obj) {
                JBeanImageUpload.DataBean dataBean = obj.getData();
                String url = dataBean.getObject();
                // Caching by path is what lets the check above skip this image on a later pass.
                uploadedUrls.put(path, url);
                uploadedIds.add(url);

                if (uploadIndex >= selectedImages.size() - 1) {
                    submit();
                } else {
                    uploadIndex++;
                    uploadImages();
                }
            }
        }, false);
    }

    private void initPhotoListener() {
        // Handles taps on grid cells; the return value is always false.
        photoAdapter.setIsUserChooseToDeleteImage(
                new PhotoAdapter.OnUserChooseListener() {
                    @Override
                    public boolean onChoose(View v, final int position, boolean longChoose) {
                        // view type 1 is the add button, 2 is a selected photo
                        if (photoAdapter.getItemViewType(position) == 1) {
                            openGallery();
                        } else if (photoAdapter.getItemViewType(position) == 2) {
                            // A long press asks for confirmation, then removes the photo at that
                            // adapter position from the shared list and refreshes the grid.
                            if (longChoose) {
                                DialogUtils.showConfirm(activity,
                                        getString(R.string.delete_picture), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                selectedImages.remove(position);
                                                photoAdapter.notifyDataSetChanged();
                                            }
                                        });
                            } else {
                                // A short tap opens the full-screen viewer starting at the tapped
                                // photo.
                                showImageViewer(selectedImages, position);
                            }
                        }
                        return false;
                    }
                });
    }

    private void initImageList() {
        // Three columns per row, so five photos plus the add cell fill two rows.
        layoutManager = new GridLayoutManager(activity, 3);
        rvImages.setLayoutManager(layoutManager);

        // The adapter gets the same selectedImages list, so changes made here only need
        // notifyDataSetChanged to show up.
        photoAdapter = new PhotoAdapter(activity, selectedImages);
        photoAdapter.setMaxSize(maxImages);
        rvImages.setAdapter(photoAdapter);
    }

    /**
     * Runs the checks in order and stops at the first failure with a message: login, picked APK,
     * description length, category, tag. As a side effect it stores the trimmed-in-place
     * description and tag in content and tag, which submit later reads.
     */
    private boolean checkSubmitInput(Activity activity) {
        if (!UserManager2.getInstance().isLoggedIn()) {
            DialogUtils.showDialog(activity, null, getString(R.string.current_account_is_not_logged_in),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Not logged in: confirming the dialog opens the login screen, and the
                            // submit is dropped.
                            LoginActivity.start(activity);
                        }
                    });
            return false;
        }

        if (TextUtils.isEmpty(apkPath)) {
            ToastUtil.show(activity, "请先选择所要上传的资源");
            return false;
        }

        content = getInputText(etContent);
        // Passes only when the length is from 5 to 1000 inclusive; for example 4 characters fail
        // and 5 pass.
        if (!TextUtils.isEmpty(content) && content.length() >= 5 && content.length() <= 1000) {
        } else {
            ToastUtil.show(activity, "请输入“up主说”内容,字数在5-1000之间");
            return false;
        }

        if (selectedCates == null || selectedCates.isEmpty()) {
            ToastUtil.show(activity, "请选择分类");
            return false;
        }

        tag = getInputText(etTag);
        if (TextUtils.isEmpty(tag)) {
            ToastUtil.show(activity, "请输入标签");
            return false;
        }
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //沉浸头部状态栏
        ActivityNavigator.setStatusBarLightMode(activity, true);
        // initImageList must run before initPhotoListener, because the listener is set on the
        // photoAdapter it creates.
        instance = this;
        initImageList();
        initPhotoListener();
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against the 1000 limit, e.g. "12/1000字" after twelve
                // characters.
                tvTextLength.setText(getInputText(etContent).length() + "/1000字");
            }
        });

        // The %s is replaced by the agreement URL, and Html.fromHtml turns the anchor into a link
        // span.
        String str = "查看<a href=%s>《UP资源功能使用协议》</a>";
        String upAgreementUrl = H5Urls.upAgreementUrl();
        str = String.format(str, upAgreementUrl);
        tvRule.setText(Html.fromHtml(str));
        // Recolours the link and sends taps to an in-app WebViewActivity with the link's URL.
        URLSpanUtil.process(tvRule, 0xFF5678FF, false, new URLSpanUtil.LinkClickListener() {
            @Override
            public void onLinkClick(String url) {
                WebViewActivity.start(GoToUpActivity.this.activity, url);
            }
        });
    }

    private void openGallery() {
        GalleryMagic.selectPictures(activity, new GalleryMagic.ImageCallback() {
            @Override
            public void onSuccess(List<GalleryMagic.BeanImage> beanImageList) {
                // The picker's result replaces the whole selection; a null list leaves it empty.
                // The current selection is passed in so the picker can start from it.
                selectedImages.clear();
                if (beanImageList != null) {
                    selectedImages.addAll(beanImageList);
                }
                photoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String msg) {

            }
        }, maxImages, selectedImages);
    }

    /**
     * For each photo it builds a viewer item with its path, its thumbnail and the on-screen bounds
     * of its grid cell, which it gets from the layout manager by the same index. Null entries are
     * skipped.
     */
    private void showImageViewer(ArrayList<GalleryMagic.BeanImage> selectedImages, int position) {
        ArrayList<ImageViewerItem> viewerItems = new ArrayList<>();
        int size = selectedImages.size();
        for (int i = 0; i < size; i++) {
            GalleryMagic.BeanImage beanImage = selectedImages.get(i);
            if (beanImage != null) {
                String url = beanImage.getPath();
                String thumb = beanImage.getThumb();
                ImageViewerItem imageViewerItem = new ImageViewerItem();
                imageViewerItem.setPath(url);
                imageViewerItem.setThumb(thumb);

                Rect bounds = new Rect();
                View itemView = layoutManager.findViewByPosition(i);
                itemView.getGlobalVisibleRect(bounds);

                imageViewerItem.setRect(bounds);
                viewerItems.add(imageViewerItem);
            }
        }
        ImageViewerActivity.start(activity, viewerItems, position);
    }

    /**
     * Runs only after apkUrl is filled in: with photos it starts the sequential upload, and with
     * none it submits at once. Without the URL it just marks the submit as waiting.
     */
    private void submitOrUploadImages() {
        if (!TextUtils.isEmpty(apkUrl)) {
            waitingForUpload = false;
            if (selectedImages.size() > 0) {
                uploadImages();
            } else {
                submit();
            }
        } else {
            waitingForUpload = true;
        }
    }

    private void uploadIconAndApk() {
        // The displayed name is changed only when the picked app reports a non-empty name.
        if (!TextUtils.isEmpty(gameName)) {
            tvGameName.setText(gameName);
        }

        if (!TextUtils.isEmpty(iconPath) && new File(iconPath).exists()) {
            // Cleared before the new upload, so a previous app's icon URL is not sent with this
            // one.
            iconUrl = "";
            Glide.with(this).load(new File(iconPath)).into(ivGameIcon);

            FileUploadApi.getInstance().uploadImageInternal("icon",
                    new File(iconPath), activity, new ApiCallback<JBeanImageUpload>() {
                        @Override
                        public boolean shouldShowLoading() {
                            return false;
                        }

                        @Override
                        public void onError(int errorCode, String message) {
                        }

                        @Override
                        public void onSuccess(JBeanImageUpload obj) {
                            JBeanImageUpload.DataBean dataBean = obj.getData();
                            iconUrl = dataBean.getObject();
                        }
                    }, false);
        }

        if (!TextUtils.isEmpty(apkPath)) {
            // Cleared so a submit made during this upload waits for the new APK URL instead of
            // using the old one.
            apkUrl = "";
            // Swaps the upload tile for the in-progress view.
            rlUploading.setVisibility(View.VISIBLE);
            rlUpload.setVisibility(View.GONE);
            // Reset so an earlier pending submit does not fire for this new APK.
            waitingForUpload = false;

            FileUploadApi.getInstance().uploadFile(new File(apkPath),
                    AppEnvironment.getInstance().getBaseUrl() + "h5/apk/upAPk",
                    activity, new ApiCallback<JBeanBaseString>() {

                        @Override
                        public boolean shouldShowLoading() {
                            return false;
                        }

                        // On failure the pending submit is dropped and the server message is
                        // shown.
                        @Override
                        public void onError(int errorCode, String message) {
                            waitingForUpload = false;
                            ToastUtil.show(activity, message);
                        }

                        @Override
                        public void onSuccess(JBeanBaseString obj) {
                            // The waiting submit resumes only on success. On an error,
                            // waitingForUpload is cleared, nothing is sent and the user is told.
                            apkUrl = obj.getData();
                            if (waitingForUpload) {
                                submitOrUploadImages();
                            }
                        }
                    });
        }
    }

    private String apkUrl;

    /**
     * Joins the selected category ids with commas, e.g. ids 3 and 7 give "3,7", and sends them
     * with the stored APK URL, name, description, icon URL, image URLs and tag. Both callbacks
     * close the progress dialog.
     */
    private void submit() {
        String cateIds = "";
        if (selectedCates != null && !selectedCates.isEmpty()) {
            for (JBeanUpCate.BeanUpCateItem cate : selectedCates) {
                cateIds += cate.getId() + ",";
            }
            // Cuts the trailing comma; this only runs when at least one category is selected, so
            // the string is never empty here.
            cateIds = cateIds.substring(0, cateIds.length()-1);
        }

        ApiClient.getInstance().submitUpGame(activity, apkUrl, gameName, content,
                iconUrl, uploadedIds, cateIds, tag,
                new ApiCallback<JBeanBase>() {
                    @Override
                    public void onError(int errorCode, String message) {
                        LoadingDialog.dismissProgressDialog();

                    }

                    @Override
                    public void onSuccess(JBeanBase obj) {
                        LoadingDialog.dismissProgressDialog();

                        obj.getMsg();
                    }
                });
    }

}
