/*
 * Second step of selling a game sub-account: the seller enters a title, description and password,
 * picks screenshots and one video, and submits a trade. start packs id, area, role, price and
 * platform into the Intent, and readIntentExtras copies them into fields that submitTrade later
 * sends. Tapping sale runs showSellerNotice, which validates and then opens the notice dialog. On
 * agreement it shows a loading dialog and drives uploadImages, which walks the images list one at
 * a time through the shared currentIndex, reusing URLs cached in imageUrlMap, and ends in
 * submitTrade. On success dismissTradeDialogs finishes the sale screens through their static
 * instance fields. The images and videos lists are shared with their adapters, and each change is
 * followed by notifyDataSetChanged.
 */
package com.a3733.gamebox.ui.xiaohao;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.a3733.gamebox.adapter.PhotoAdapter;
import com.a3733.gamebox.adapter.VideoAdapter;
import com.a3733.gamebox.bean.BeanXiaoHaoVideo;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.ex.JBeanImageUpload;
import com.a3733.gamebox.bean.rxbus.RxBusBaseMessage;
import com.a3733.gamebox.magic.GalleryMagic;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.account.BindPhoneActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.etc.ImageViewerActivity;
import com.a3733.gamebox.widget.dialog.CommonDialog;
import com.a3733.gamebox.widget.dialog.TradeSellToKnowDialog;
import com.a3733.gamebox.widget.dialog.TradeVideoDialog;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;
import api.FileUploadApi;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.common.ActionDispatcher;

import viewer.ImageViewerItem;

import util.ActivityNavigator;
import util.ClickUtils;
import util.DensityUtils;
import util.DialogUtils;
import util.LoadingDialog;
import util.ToastUtil;

import app.service.AnalyticsManager;
import app.service.UserManager2;

import bus.RxBus;

public class AccountSaleSecActivity extends BaseActivity {
    /**
     * Set in onCreate and read by dismissTradeDialogs to finish this screen from the submit
     * callback.
     */
    public static AccountSaleSecActivity instance;

    @BindView(R.id.viewStatusBar)
    View viewStatusBar;
    @BindView(R.id.etGameTitle)
    EditText etGameTitle;
    @BindView(R.id.etGameDetail)
    EditText etGameDetail;
    @BindView(R.id.rvImages)
    RecyclerView rvImages;
    @BindView(R.id.rvVideo)
    RecyclerView rvVideo;
    @BindView(R.id.etGamePassWord)
    EditText etGamePassWord;
    /**
     * Kept as a field because showImageViewerAt asks it for each thumbnail's view to measure its
     * screen rect.
     */
    public GridLayoutManager gridLayoutManager;

    public static final String XIAOHAO_ID = "xiaohao_id";
    public String xiaohaoId;

    public static final String GAME_AREA = "game_area";
    public String gameArea;

    public static final String ROLE_NAME = "role_name";
    public String roleName;

    public static final String PRICE = "price";
    public String price;
    /**
     * Text returned by the seller-notice dialog on agreement; it is sent with the trade in
     * submitTrade.
     */
    public String sellerNotice;

    public static final String PLATFORM = "platform";
    public String platform;

    public PhotoAdapter photoAdapter;
    public VideoAdapter videoAdapter;
    /**
     * The first tap on the add-picture cell shows a reminder dialog; later taps on the same screen
     * instance go straight to the gallery.
     */
    public boolean hasShownNotice;
    public int currentIndex = 0; // 当前上传到第几张图片的索引
    /**
     * Every change to this list is followed by notifyDataSetChanged on photoAdapter, which was
     * built with this list.
     */
    public ArrayList<GalleryMagic.BeanImage> images = new ArrayList<>();
    /**
     * Holds at most one URL, because onVideoSelected clears it before adding.
     */
    public ArrayList<String> videos = new ArrayList<>();
    /**
     * Cleared at the start of each upload run, so it lists one URL per screenshot, in images
     * order.
     */
    public ArrayList<String> uploadedImageUrls = new ArrayList<>(); // 存储已上传图片的URL
    /**
     * Never cleared in this class, so after a failed run a retry reuses every URL already uploaded
     * for the same local path.
     */
    public Map<String, String> imageUrlMap = new HashMap<>(); // 图片URL映射表 <本地路径, 网络URL>

    /**
     * Dismissed in both submitTrade callbacks.
     */
    public TradeSellToKnowDialog sellDialog;

    /**
     * All five values travel as string extras; platform is sent again as a separate argument to
     * submitTrade.
     */
    public static void start(Activity activity, String id,
                             String gameArea,
                             String roleName,
                             String price,
                             String platform) {
        Intent intent = new Intent(activity, AccountSaleSecActivity.class);
        intent.putExtra(XIAOHAO_ID, id);
        intent.putExtra(GAME_AREA, gameArea);
        intent.putExtra(ROLE_NAME, roleName);
        intent.putExtra(PRICE, price);
        intent.putExtra(PLATFORM, platform);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_sale_sec;
    }

    @Override
    public void readIntentExtras() {
        // A missing extra reads as null, and that null is passed on to createTradeWithPlayFrom.
        xiaohaoId = getIntent().getStringExtra(XIAOHAO_ID);
        gameArea = getIntent().getStringExtra(GAME_AREA);
        roleName = getIntent().getStringExtra(ROLE_NAME);
        price = getIntent().getStringExtra(PRICE);
        platform = getIntent().getStringExtra(PLATFORM);
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("");
        ((TextView) toolbar.findViewById(R.id.tvTitle)).setText(getString(R.string.account_transaction));
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the status bar is translucent, the spacer view is sized to the status bar height so
        // the content starts below it.
        ActivityNavigator.setStatusBarLightMode(activity, true);
        instance = this;
        if (translucentStatusBar) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewStatusBar.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height = DensityUtils.getStatusBarHeight(getResources());
            }
            viewStatusBar.setLayoutParams(layoutParams);
        }
        // Adapters must exist before their listeners are attached; swapping these two calls would
        // dereference null adapters.
        initAdapters();
        initAdapterListeners();
    }


    @OnClick({R.id.llVipTip, R.id.btnSale, R.id.btnSaleAppointed})
    public void onClick(View view) {
        // A global guard against fast clicks covers all three buttons.
        if (ClickUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.btnSale:
                // A second, class-level 500 ms guard applies only to the sale button.
                if (isFastClick()) return;
                showSellerNotice(this, "");
                break;
            case R.id.btnSaleAppointed:
                // The designated-user path only validates here; it does not show the notice dialog
                // or upload anything.
                if (validateInput(this)) {
                    ActivityNavigator.start(this, AccountSaleDesignatedUserActivity.class);
                }
                break;
            case R.id.llVipTip:
                // The SVIP tip sends logged-out users to login and stops there; the analytics
                // event fires only when SVIP is opened.
                if (!UserManager2.getInstance().isLoggedIn()) {
                    LoginActivity.start(activity);
                    return;
                }
                ActionDispatcher.openSvip(activity);
                AnalyticsManager.getInstance().onEvent(activity, "Bottom_sales_page_SVIP");
                break;
        }
    }

    /**
     * Compares with the static lastClickTime, which every call overwrites. With taps at 0, 400 and
     * 800 ms, the second and third both count as fast, because each is under 500 ms from the one
     * before, so steady quick tapping keeps being rejected.
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        boolean fast = time - lastClickTime < 500L;
        lastClickTime = time;
        return fast;
    }

    public static long lastClickTime;


    public final void initAdapters() {
        photoAdapter = new PhotoAdapter(activity, images);
        gridLayoutManager = new GridLayoutManager(activity, 3); // 3列
        rvImages.setLayoutManager(gridLayoutManager);
        rvImages.setAdapter(photoAdapter);

        videoAdapter = new VideoAdapter(activity, videos);
        rvVideo.setLayoutManager(new GridLayoutManager(activity, 3)); // 3列
        rvVideo.setAdapter(videoAdapter);
    }

    public final void initAdapterListeners() {
        photoAdapter.setIsUserChooseToDeleteImage(new PhotoAdapter.OnUserChooseListener() {
            @Override
            public boolean onChoose(View v, int position, boolean isLongClick) {
                // position is captured by the delete callback below, so the item removed is
                // whatever sits at that index when the user confirms.
                if (photoAdapter.getItemViewType(position) == 1) {// 如果点击类型是“添加”
                    if (hasShownNotice) {
                        openGallery();
                    } else {
                        hasShownNotice = true;
                        CommonDialog commonDialog = new CommonDialog(activity);
                        commonDialog.setMsg(getString(R.string.please_upload_pictures_containing_game_content_truthfully));
                        commonDialog.setPositiveBtn(getString(R.string.confirm), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openGallery();
                            }
                        });
                        commonDialog.show();
                    }

                } else if (photoAdapter.getItemViewType(position) == 2) { // 如果点击类型是“图片”
                    if (isLongClick) { // 如果是长按就删除
                        DialogUtils.showConfirm(activity, getString(R.string.delete_picture),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Deletion changes only the local list; an uploaded URL
                                        // cached for that path stays in imageUrlMap.
                                        images.remove(position);
                                        photoAdapter.notifyDataSetChanged();
                                    }
                                });
                    } else { // 如果是点击，就预览大图
                        showImageViewerAt(images, position);
                    }
                }
                return false;
            }
        });

        videoAdapter.setIsUserChooseToDeleteImage(new VideoAdapter.VideoDeleteListener() {
            @Override
            public boolean onChoose(View v, int position, boolean isLongClick) {

                if (videoAdapter.getItemViewType(position) == 1) {// 如果点击类型是“添加”
                    // Both the add cell and a plain tap on an existing video open the same dialog,
                    // so a tap replaces the video instead of previewing it.
                    showTradeVideoDialog();

                } else if (videoAdapter.getItemViewType(position) == 2) { // 如果点击类型是“视频”
                    if (isLongClick) { // 如果是长按就删除
                        DialogUtils.showConfirm(activity, getString(R.string.delete_small_video),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Removing the only video leaves the list empty, so
                                        // submitTrade sends null for the video.
                                        videos.remove(position);
                                        videoAdapter.notifyDataSetChanged();
                                    }
                                });
                    } else { // 如果是点击，就重新选择视频
                        showTradeVideoDialog();
                    }
                }
                return false;
            }
        });
    }

    /**
     * 校验输入框是否为空，以及截图是否符合要求
     *
     * @param activity 用于提示的界面
     * @return true 验证通过，false 验证失败
     */
    public final boolean validateInput(Activity activity) {
        // Checks run in this order and stop at the first failure: title present, at least 5
        // characters, user logged in, mobile bound, at least 3 screenshots. For example, the title
        // "abcd" has length 4 and fails the second check. Failures show a toast or a dialog, and
        // they never throw.
        String title = getInputText(etGameTitle);
        if (TextUtils.isEmpty(title)) {
            ToastUtil.show(activity, getString(R.string.please_enter_a_title));
            return false;
        }
        if (title.length() < 5) {
            ToastUtil.show(activity, getString(R.string.the_title_cannot_be_less_than_5_words));
            return false;
        }

        // 判断当前账号是否已登录
        if (!UserManager2.getInstance().isLoggedIn()) {
            // The dialog's button opens login on the activity passed in, not necessarily this one.
            DialogUtils.showMessage(activity, null, getString(R.string.current_account_is_not_logged_in), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    LoginActivity.start(activity);
                }
            });
            return false;
        }

        // 判断当前账号是否绑定了手机
        if (TextUtils.isEmpty(UserManager2.getInstance().getMobile2())) {
            DialogUtils.showMessage(activity, null, getString(R.string.the_current_account_is_not_bound_with_a_mobile_number), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ActivityNavigator.start(activity, BindPhoneActivity.class);
                }
            });
            return false;
        }

        if (images.size() < 3) {
            ToastUtil.show(activity, getString(R.string.game_screenshots_cannot_be_less_than_3));
            return false;
        }
        return true;
    }

    /**
     * 调用图片选择器
     */
    public final void openGallery() {
        // The callback replaces the whole list rather than appending to it; a null result empties
        // it, and a failure changes nothing.
        GalleryMagic.selectPictures(activity, new GalleryMagic.ImageCallback() {
            @Override
            public void onSuccess(List<GalleryMagic.BeanImage> beanImages) {
                images.clear();
                if (beanImages != null) {
                    images.addAll(beanImages);
                }
                photoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String error) {

            }
        }, 9, images);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result is what delivers the gallery selection to the callback registered
        // in openGallery.
        GalleryMagic.onActivityResult(activity, requestCode, resultCode, data); // the pictures openGallery asked for
    }

    public final void showTradeVideoDialog() {
        // selName is the current video URL, or null when none is chosen; it is handed to the
        // dialog together with the sub-account id.
        String selName = null;
        if (videos.size() > 0) {
            selName = videos.get(0);
        }
        TradeVideoDialog dialog = new TradeVideoDialog(activity, xiaohaoId, selName);
        dialog.setOnTradeVideoListener(new TradeVideoDialog.TradeVideoListener() {
            @Override
            public void onVideoSelected(BeanXiaoHaoVideo beanXiaoHaoVideo) {
                // A null selection leaves videos unchanged, though the adapter is still refreshed.
                if (beanXiaoHaoVideo != null) {
                    String video = beanXiaoHaoVideo.getVideoUrl();
                    videos.clear();
                    videos.add(video);
                }
                videoAdapter.notifyDataSetChanged();
            }
        });
        dialog.show();
    }


    public void showSellerNotice(final Activity activity, final String playFrom) {
        // Validation runs before the dialog, and the three texts are read now, so edits made while
        // the dialog is open are not submitted.
        if (!validateInput(activity)) return;
        final String title = getInputText(etGameTitle);
        final String detail = getInputText(etGameDetail);
        final String password = getInputText(etGamePassWord);
        sellDialog = new TradeSellToKnowDialog(activity);
        sellDialog.setUserCellToKnow(new TradeSellToKnowDialog.SellToKnowListener() {
            @Override
            public void onConfirm(boolean if2Agree, String notice) {
                // Declining does nothing here, so no loading dialog is shown and nothing is
                // uploaded.
                if (if2Agree) {
                    sellerNotice = notice;
                    // The loading dialog stays up until submitTrade answers or an image upload
                    // fails.
                    LoadingDialog.showLoading(activity);
                    if (images.size() == 0) { // 如果没有截图
                        submitTrade(activity, title, detail, password, null, playFrom, platform);
                    } else {
                        uploadedImageUrls.clear(); // 清空之前上传的URL
                        currentIndex = 0; // 重置索引
                        uploadImages(activity, title, detail, password, playFrom); // 开始上传
                    }
                }
            }
        });
        sellDialog.show();
    }


    // 递归上传图片
    public final void uploadImages(final Activity activity, final String title, final String detail, final String password, final String playFrom) {
        // Each call handles images[currentIndex]: it reuses a cached URL or uploads the file,
        // appends the URL, then either advances and recurses or submits after the last index. With
        // 3 images where only the second is cached, image 0 is uploaded, image 1 is reused, image
        // 2 is uploaded, and submitTrade receives 3 URLs in order. The caller must reset
        // currentIndex and uploadedImageUrls first and have a non-empty images list.
        final String path = images.get(currentIndex).getPath();
        final String url = imageUrlMap.get(path);
        if (!isEmpty(url)) { // 如果图片已上传过
            uploadedImageUrls.add(url); // 添加到总列表
            // size minus one is the last valid index, so reaching it means every image has a URL.
            if (currentIndex >= images.size() - 1) { // 所有图片都已上传完毕
                // 调用submitTrade提交数据
                submitTrade(activity, title, detail, password, uploadedImageUrls, playFrom, platform);
            } else {
                currentIndex++;
                uploadImages(activity, title, detail, password, playFrom);
            }
        } else { // 开始上传
            // Uploads are chained through this callback, so at most one is in flight at a time.
            FileUploadApi.getInstance().uploadImage("trade", new File(path), activity, new ApiCallback<JBeanImageUpload>() {
                @Override
                public void onSuccess(JBeanImageUpload bean) {
                    // The server's URL is cached by local path, so a later run can skip
                    // re-uploading this file.
                    String newUrl = bean.getData().getObject();
                    imageUrlMap.put(path, newUrl); // 将新URL存入映射表
                    uploadedImageUrls.add(newUrl); // 添加到总列表
                    if (currentIndex >= images.size() - 1) { // 所有图片都已上传完毕
                        // 调用submitTrade提交数据
                        submitTrade(activity, title, detail, password, uploadedImageUrls, playFrom, platform);
                    } else {
                        currentIndex++;
                        uploadImages(activity, title, detail, password, playFrom); // 递归调用，上传下一张图片
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    // A failed upload only hides the loading dialog; URLs uploaded before it
                    // remain in imageUrlMap for the next attempt.
                    LoadingDialog.dismissProgressDialog();
                }
            });
        }
    }

    // 提交交易信息
    public final void submitTrade(final Activity activity, String title, String detail, String password,
                             ArrayList<String> uploadedImageUrls, final String playFrom, String platform) {
        // Only the first video is sent, which matches the single-entry list.
        String video = null;
        if (videos != null && !videos.isEmpty()) video = videos.get(0);
        // xiaohaoId, price, gameArea and roleName come from the start Intent, and sellerNotice
        // comes from the notice dialog.
        ApiClient.getInstance().createTradeWithPlayFrom(activity, xiaohaoId, price, title, gameArea, detail, password,
                uploadedImageUrls, sellerNotice, video, playFrom, roleName, platform, new ApiCallback<JBeanBase>() {
                    @Override
                    public void onSuccess(JBeanBase bean) {
                        LoadingDialog.dismissProgressDialog();
                        sellDialog.dismiss();
                        String msg = bean.getMsg();
                        // Falls back to a local success string when the server message is empty.
                        ToastUtil.show(activity, TextUtils.isEmpty(msg) ? getString(R.string.upload_data_succeeded) : msg);
                        // Finishes the sale screens first, then opens the trade list on page 1 and
                        // posts an RxBus message.
                        dismissTradeDialogs();
                        MyTradeActivity.startViewPager(activity, 1);
                        RxBus.getDefault().post(new RxBusBaseMessage(10001, ""));
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LoadingDialog.dismissProgressDialog();
                        sellDialog.dismiss();
                        // Every error except code -30 is shown as a toast.
                        if (code != -30) {
                            ToastUtil.show(activity, msg);
                        }

                    }
                });
    }

    /**
     * Finishes up to three activities through their static instance fields, skipping any that are
     * null or already finishing; despite the name, no dialog is touched.
     */
    public final void dismissTradeDialogs() {
        // 关闭 A
        if (AccountSaleIndexActivity.instance != null) {
            if (!AccountSaleIndexActivity.instance.isFinishing()) {
                AccountSaleIndexActivity.instance.finish();
            }
        }

        // 关闭 B
        if (AccountSaleSecActivity.instance != null) {
            if (!AccountSaleSecActivity.instance.isFinishing()) {
                AccountSaleSecActivity.instance.finish();
            }
        }

        // 关闭 C
        if (AccountSaleDesignatedUserActivity.instance != null) {
            if (!AccountSaleDesignatedUserActivity.instance.isFinishing()) {
                AccountSaleDesignatedUserActivity.instance.finish();
            }
        }
    }

    /**
     * Builds one viewer item per non-null image, holding its path, thumbnail and the on-screen
     * rect of the grid cell at the same index. It then opens the viewer at sel.
     */
    public final void showImageViewerAt(ArrayList<GalleryMagic.BeanImage> imagesList, int sel) {
        ArrayList<ImageViewerItem> items = new ArrayList<>();
        int size = imagesList.size();
        for (int i = 0; i < size; i++) {
            GalleryMagic.BeanImage beanImage = imagesList.get(i);
            if (beanImage == null) continue;
            String path = beanImage.getPath();
            String thumb = beanImage.getThumb();
            ImageViewerItem item = new ImageViewerItem();
            item.setPath(path);
            item.setThumb(thumb);
            Rect r = new Rect();
            View view = gridLayoutManager.findViewByPosition(i);
            view.getGlobalVisibleRect(r);
            item.setRect(r);
            items.add(item);
        }
        ImageViewerActivity.start(activity, items, sel);
    }

}
