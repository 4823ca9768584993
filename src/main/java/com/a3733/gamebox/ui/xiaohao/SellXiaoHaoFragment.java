/*
 * Collects a listing for selling a game account and submits it as a trade. The user first picks an
 * account through a picker started from onClick. Its result in onActivityResult sets accountId,
 * the game title and the fee values (feeRate, minFee, paySum, feeText), which the price tip and
 * the gates on price entry and video picking depend on. validateAndSubmit checks the form and
 * shows the sell-notice dialog; on confirm, uploadImage uploads the screenshots one at a time and
 * then submitOrder sends everything through ApiClient.createTrade. On success resetForm clears the
 * inputs and lists, and the user is taken to the trade list.
 */
package com.a3733.gamebox.ui.xiaohao;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melsavio.libraries.base.HMBaseFragment;

import com.a3733.gamebox.adapter.PhotoAdapter;
import com.a3733.gamebox.adapter.VideoAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanXiaoHaoVideo;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanXiaoHaoAllPlayer;
import com.a3733.gamebox.bean.JBeanXiaoHaoChooseAccount;
import com.a3733.gamebox.bean.JBeanXiaoHaoPaySum;
import com.a3733.gamebox.bean.ex.JBeanImageUpload;
import com.a3733.gamebox.magic.GalleryMagic;
import com.a3733.gamebox.ui.account.BindPhoneActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.etc.ImageViewerActivity;
import com.a3733.gamebox.widget.dialog.TradeSellToKnowDialog;
import com.a3733.gamebox.widget.dialog.TradeVideoDialog;
import com.xyzx.zxsq.R;

import api.ApiClient;
import api.ApiCallback;
import api.FileUploadApi;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.common.ActionDispatcher;

import viewer.ImageViewerItem;

import util.ActivityNavigator;
import util.ClickUtils;
import util.DialogUtils;
import util.LoadingDialog;
import util.ToastUtil;

import app.service.AnalyticsManager;
import app.service.UserManager2;

/**
 * 小号交易 卖
 */
public class SellXiaoHaoFragment extends HMBaseFragment implements TextWatcher {

    /**
     * Static, so one timestamp is shared by every instance of this fragment; each isFastClick call
     * updates it.
     */
    public static long lastClickTime;

    // 500毫秒内的重复点击视为快速点击
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        // The timestamp is stored even when the click counts as fast. Tapping steadily every 300
        // ms therefore keeps returning true until a gap of 500 ms occurs.
        boolean isFast = time - lastClickTime < 500L;
        lastClickTime = time;
        return isFast;
    }

    @BindView(R.id.rvImages)
    RecyclerView rvImages;
    @BindView(R.id.rvVideo)
    RecyclerView rvVideo;
    @BindView(R.id.etChooseGameArea)
    EditText etChooseGameArea;
    @BindView(R.id.etPrice)
    EditText etPrice;
    @BindView(R.id.etGameTitle)
    EditText etGameTitle;
    @BindView(R.id.etGameDetail)
    EditText etGameDetail;
    @BindView(R.id.etRoleName)
    EditText etRoleName;
    @BindView(R.id.etGamePassWord)
    EditText etGamePassWord;
    @BindView(R.id.tvChooseGame)
    TextView tvChooseGame;
    @BindView(R.id.tvChooseXiaoHao)
    TextView tvChooseXiaoHao;
    @BindView(R.id.tvPaySum)
    TextView tvPaySum;
    @BindView(R.id.tvPriceTips)
    TextView tvPriceTips;   // 价格提示

    @BindView(R.id.rlChooseGame)
    View rlChooseGame;
    @BindView(R.id.llVipTip)
    LinearLayout llSvipTip;   // svip横幅
    @BindView(R.id.etDesignatedUser)
    EditText etDesignatedUser;   // 指定交易用户

    /**
     * Index into images of the screenshot being uploaded; uploadImage reads and advances it, and
     * validateAndSubmit resets it to 0 before each run.
     */
    public int uploadIndex = 0;
    /**
     * Kept as a field so showImagePreview can find each screenshot cell on screen.
     */
    public GridLayoutManager gridLayoutManager;

    /**
     * feeRate, feeText, minFee and paySum are filled only from the pay sum bean in the request
     * code 3 result. Until then paySum is 0, so the price field and the video picker refuse input.
     */
    public double feeRate;
    public String feeText; // 费用返回文本
    public int minFee;
    public float paySum;
    /**
     * Text returned by the sell-notice dialog on confirm; submitOrder sends it with the trade.
     */
    public String knowledgeText;

    public String accountId; // 选中小号的id
    public double parsedPrice; // 输入框实际价格

    /**
     * Screenshots picked from the gallery. PhotoAdapter renders this same list, so every change
     * needs notifyDataSetChanged on photoAdapter.
     */
    public ArrayList<GalleryMagic.BeanImage> images = new ArrayList<>();
    /**
     * Holds at most one video URL, and its first entry is the one submitted; VideoAdapter renders
     * this list.
     */
    public ArrayList<String> videoUrls = new ArrayList<>();
    public PhotoAdapter photoAdapter;
    public VideoAdapter videoAdapter;
    /**
     * URLs for the current submit run, appended in the same order as images.
     */
    public ArrayList<String> uploadedUrls = new ArrayList<>();
    public String gameId;
    /**
     * Cache from screenshot path to uploaded URL. It outlives a failed run, so a retry uploads
     * only paths not yet in it; resetForm empties it.
     */
    public Map<String, String> uploadedUrlMap = new HashMap<>();
    /**
     * Kept as a field so the callbacks in submitOrder can dismiss it once the request ends.
     */
    public TradeSellToKnowDialog sellToKnowDialog;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_xiao_hao_sell;
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        // The order matters: bindAdapterListeners uses the adapters that initRecyclerViews
        // creates.
        initPriceInput();
        initRecyclerViews();
        bindAdapterListeners();
    }

    public final void initPriceInput() {
        etPrice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // paySum stays 0 until an account with its pay sum has been chosen. Returning true
                // consumes the touch, so the field cannot take focus and only a toast is shown.
                if (paySum <= 0.0F) {
                    ToastUtil.show(activity, getString(R.string.please_select_a_small_size_first));
                    return true;
                }
                return false;
            }
        });
        // The fragment itself is the watcher; onTextChanged refreshes the price tip on every edit.
        etPrice.addTextChangedListener(this);
    }

    public final void initRecyclerViews() {
        photoAdapter = new PhotoAdapter(activity, images);
        // Three columns for screenshots; the video grid uses its own three-column manager.
        gridLayoutManager = new GridLayoutManager(activity, 3);
        rvImages.setLayoutManager(gridLayoutManager);
        rvImages.setAdapter(photoAdapter);

        videoAdapter = new VideoAdapter(activity, videoUrls);
        GridLayoutManager videoGridLayoutManager = new GridLayoutManager(activity, 3);
        rvVideo.setLayoutManager(videoGridLayoutManager);
        rvVideo.setAdapter(videoAdapter);
    }

    public final void bindAdapterListeners() {
        // Item taps arrive here with the adapter's delete-mode flag. The add item opens the
        // gallery; an image item either asks to be deleted or opens the preview.
        photoAdapter.setIsUserChooseToDeleteImage(new PhotoAdapter.OnUserChooseListener() {
            @Override
            public boolean onChoose(View v, int position, boolean isDelMode) {
                // 1: 添加项  2: 图片项
                int viewType = photoAdapter.getItemViewType(position);
                if (viewType == 1) {
                    openGallery();
                } else if (viewType == 2) {
                    if (isDelMode) {
                        DialogUtils.showConfirm(activity, getString(R.string.delete_picture),
                                (dialog, which) -> {
                                    // position was captured when the item was tapped. The whole
                                    // list is redrawn after the removal because
                                    // notifyDataSetChanged is used rather than a per-item notice.
                                    images.remove(position);
                                    photoAdapter.notifyDataSetChanged();
                                });
                    } else {
                        showImagePreview(images, position);
                    }
                }
                return false;
            }
        });

        videoAdapter.setIsUserChooseToDeleteImage(new VideoAdapter.VideoDeleteListener() {
            @Override
            public boolean onChoose(View v, int position, boolean isDelMode) {
                // 1: 添加项  2: 视频项
                int viewType = videoAdapter.getItemViewType(position);
                if (viewType == 1) {
                    pickVideo();
                } else if (viewType == 2) {
                    if (isDelMode) {
                        DialogUtils.showConfirm(activity, getString(R.string.delete_small_video),
                                (dialog, which) -> {
                                    videoUrls.remove(position);
                                    videoAdapter.notifyDataSetChanged();
                                });
                    } else {
                        // Tapping an existing video outside delete mode reopens the picker instead
                        // of showing a preview.
                        pickVideo();
                    }
                }
                return false;
            }
        });
    }

    public final void openGallery() {
        // Allows up to 9 pictures and hands in the current list. The callback replaces images with
        // the returned list, and a null list leaves it empty. Failures are ignored.
        GalleryMagic.selectPictures(((AppCompatActivity) activity), new GalleryMagic.ImageCallback() {
            @Override
            public void onSuccess(List<GalleryMagic.BeanImage> list) {
                images.clear();
                if (list != null) {
                    images.addAll(list);
                }
                photoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String e) {
            }
        }, 9, images);
    }

    public final void pickVideo() {
        // Videos are offered per account, so an account must be chosen and its pay sum loaded
        // first. Both empty text and the placeholder text count as no choice.
        String tvChooseXiaoHaoStr = getTextTrimmed(tvChooseXiaoHao);
        if (TextUtils.isEmpty(tvChooseXiaoHaoStr)
                || tvChooseXiaoHaoStr.equals(getString(R.string.select_the_trumpet_in_the_game))
                || paySum <= 0) {
            ToastUtil.show(activity, getString(R.string.please_select_the_trumpet_in_the_game));
            return;
        }

        // 选择视频，单选
        String selectedVideo = null;   // 用户选中的视频
        // The current video, if there is one, is passed so the dialog can show it as the existing
        // choice.
        if (!videoUrls.isEmpty()) {
            selectedVideo = videoUrls.get(0);
        }
        // The dialog is built with accountId, so the videos it offers follow the chosen account.
        new TradeVideoDialog(activity, accountId, selectedVideo)
                .setOnTradeVideoListener(new TradeVideoDialog.TradeVideoListener() {
                    @Override
                    public void onVideoSelected(BeanXiaoHaoVideo video) {
                        // A null selection keeps the old video. Otherwise the list is cleared
                        // first so it holds only the new URL; the adapter is refreshed in both
                        // cases.
                        if (video != null) {
                            String url = video.getVideoUrl();
                            videoUrls.clear();
                            videoUrls.add(url);
                        }
                        videoAdapter.notifyDataSetChanged();
                    }
                })
                .show();
    }

    /**
     * 开启图片预览
     */
    public final void showImagePreview(ArrayList<GalleryMagic.BeanImage> images, int position) {
        // Each viewer item gets the image path, its thumbnail and the on-screen rectangle of grid
        // cell i. The viewer then opens at the tapped position.
        ArrayList<ImageViewerItem> list = new ArrayList<>();
        for (int i = 0, n = images.size(); i < n; i++) {
            GalleryMagic.BeanImage image = images.get(i);
            if (image != null) {
                String source = image.getPath();
                String thumb = image.getThumb();
                ImageViewerItem item = new ImageViewerItem();
                item.setPath(source);
                item.setThumb(thumb);
                Rect bounds = new Rect();
                View v = gridLayoutManager.findViewByPosition(i);
                v.getGlobalVisibleRect(bounds);
                item.setRect(bounds);
                list.add(item);
            }
        }
        ImageViewerActivity.start(activity, list, position);
    }

    public final String calculateDisplayPrice(double price) {
        // The price is scaled by 10 and rounded up. The fee is feeRate of that scaled value
        // rounded down, but never below minFee, and the result is floored at 0. Example with
        // feeRate 0.05 and minFee 5: price 12.34 gives ceil(123.4)=124 and fee floor(6.2)=6, so
        // 118. Price 1 gives 10 with fee floor(0.5)=0, raised to 5, so 5. Price 0.3 gives 3-5,
        // clamped to 0.
        double outPrice = Math.ceil(price * 10);
        double feePtb = Math.floor(feeRate * outPrice);
        if (feePtb < minFee) {
            feePtb = minFee;
        }
        double showPrice = outPrice - feePtb;
        if (showPrice < 0) {
            showPrice = 0;
        }

        NumberFormat instance = NumberFormat.getInstance();
        // All three terms are whole numbers, so the text has no fraction. Turning grouping off
        // keeps values such as 12000 free of separators, so onTextChanged can pass the text to
        // Integer.parseInt.
        instance.setGroupingUsed(false);
        return instance.format(showPrice);
    }

    /**
     * Binds one handler to several views by raw id; the switch below acts on three of them.
     */
    @OnClick({2131232286, 2131232289, 2131230910, 2131231958})
    public void onClick(View v) {
        // Two throttles guard the submit button: the shared ClickUtils check runs for every click
        // here, and this class's own 500 ms check runs for the submit button.
        if (ClickUtils.isFastClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.btnBuy:
                if (isFastClick()) {
                    return;
                }

                validateAndSubmit();
                break;
            case R.id.rlChooseXiaoHao:
                if (!UserManager2.getInstance().isLoggedIn()) {
                    LoginActivity.start(activity);
                    return;
                }

                // Request code 3 matches the branch in onActivityResult that reads the account and
                // its pay sum. Login is checked first; when the user is logged out, the login
                // screen opens instead.
                ActivityNavigator.startForResult(this, XiaoHaoAllPayerChooseAccountActivity.class, 3);
                break;
            case R.id.llVipTip:
                if (!UserManager2.getInstance().isLoggedIn()) {
                    LoginActivity.start(activity);
                    return;
                }

                ActionDispatcher.openSvip(activity);
                // The SVIP banner tap also logs an analytics event after opening the SVIP page.
                AnalyticsManager.getInstance().onEvent(activity, "Bottom_sales_page_SVIP");
                break;
        }

    }

    public final void validateAndSubmit() {
        // Values are read and trimmed once here, then captured as finals for the dialog callback,
        // so edits made while the dialog is open are not sent.
        String tvChooseGameStr = getTextTrimmed(tvChooseGame);
        String tvChooseXiaoHaoStr = getTextTrimmed(tvChooseXiaoHao);
        String etChooseGameAreaStr = getTextTrimmed(etChooseGameArea);
        String etPriceStr = getTextTrimmed(etPrice);
        String etGameTitleStr = getTextTrimmed(etGameTitle);
        String etGameDetailStr = getTextTrimmed(etGameDetail);
        String etGamePassWordStr = getTextTrimmed(etGamePassWord);
        String etDesignatedUserStr = getTextTrimmed(etDesignatedUser);

        // Checks run in a fixed order and stop at the first failure: game chosen, account chosen,
        // area, price, a title of at least 5 characters, login, bound phone, then at least 3
        // screenshots.
        if (tvChooseGameStr.equals(getString(R.string.please_select_a_game))) {
            ToastUtil.show(activity, getString(R.string.please_add_a_game));
            return;
        }

        if (TextUtils.isEmpty(tvChooseXiaoHaoStr)
                || tvChooseXiaoHaoStr.equals(getString(R.string.select_the_trumpet_in_the_game))) {
            ToastUtil.show(activity, getString(R.string.please_select_the_trumpet_in_the_game));
            return;
        }

        if (TextUtils.isEmpty(etChooseGameAreaStr)) {
            ToastUtil.show(activity, getString(R.string.please_enter_regional_service));
            return;
        }

        if (TextUtils.isEmpty(etPriceStr)) {
            ToastUtil.show(activity, getString(R.string.please_enter_the_selling_price));
            return;
        }

        if (TextUtils.isEmpty(etGameTitleStr)) {
            ToastUtil.show(activity, getString(R.string.please_enter_a_title));
            return;
        }

        if (etGameTitleStr.length() < 5) {
            ToastUtil.show(activity, getString(R.string.the_title_cannot_be_less_than_5_words));
            return;
        }

        // 判断用户是否登录
        if (!UserManager2.getInstance().isLoggedIn()) {
            // The dialog's button opens the login screen; the submit stops here either way.
            DialogUtils.showMessage(activity, null,
                    getString(R.string.current_account_is_not_logged_in), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            LoginActivity.start(activity);
                        }
                    });
            return;
        }

        // 判断用户是否绑定手机号
        if (TextUtils.isEmpty(UserManager2.getInstance().getMobile2())) {
            DialogUtils.showMessage(activity, null,
                    getString(R.string.the_current_account_is_not_bound_with_a_mobile_number), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityNavigator.start(activity, BindPhoneActivity.class);
                        }
                    });
            return;
        }

        if (images.size() < 3) {
            ToastUtil.show(activity, getString(R.string.game_screenshots_cannot_be_less_than_3));
            return;
        }

        final String finalGameTitle = etGameTitleStr;
        final String finalGameDetail = etGameDetailStr;
        final String finalGameArea = etChooseGameAreaStr;
        final String finalPriceStr = etPriceStr;
        final String finalGamePassWord = etGamePassWordStr;
        final String finalDesignatedUser = etDesignatedUserStr;
        // A new dialog is built for each submit and kept in sellToKnowDialog. Nothing is sent
        // unless onConfirm reports isCanSell as true.
        sellToKnowDialog = new TradeSellToKnowDialog(activity);
        sellToKnowDialog.setUserCellToKnow(new TradeSellToKnowDialog.SellToKnowListener() {
            @Override
            public void onConfirm(boolean isCanSell, String collectKnowText) {
                if (isCanSell) {
                    knowledgeText = collectKnowText;
                    LoadingDialog.showLoading(activity);
                    if (images.size() == 0) {
                        submitOrder(accountId, finalPriceStr, finalGameTitle, finalGameArea,
                                finalGameDetail, finalGamePassWord, null, finalDesignatedUser);
                        return;
                    }

                    // 上传图片
                    uploadedUrls.clear();
                    // uploadImage appends to uploadedUrls and reads uploadIndex, so both are reset
                    // before each run. The loading dialog shown above is closed either by the
                    // upload error path or by the callbacks in submitOrder.
                    uploadIndex = 0;
                    uploadImage(accountId, finalPriceStr, finalGameTitle, finalGameArea,
                            finalGameDetail, finalGamePassWord, finalDesignatedUser);
                }
            }
        });
        sellToKnowDialog.show();

    }

    /**
     * 上传截图（需要先清空uploadedUrls）
     */
    public final void uploadImage(final String accountId, String priceStr, String title, String area,
                             String detail, String gamePassWord, String finalDesignatedUser) {
        // 检查是否已上传
        String path = images.get(uploadIndex).getPath();
        // Precondition: images is non-empty and uploadIndex is within it. A path already in
        // uploadedUrlMap reuses its URL without a network call.
        String url = uploadedUrlMap.get(path);
        if (!isEmptyText(url)) {
            uploadedUrls.add(url);
            // The chain moves one image at a time, and the next call starts only after the current
            // URL has been added, so uploadedUrls keeps the order of images. Example: with 4
            // images and the first two cached, indexes 0 and 1 come from the map, 2 is uploaded,
            // then 3 in its onSuccess, and submitOrder gets 4 URLs.
            if (uploadIndex < images.size() - 1) {
                uploadIndex++;
                uploadImage(accountId, priceStr, title, area, detail, gamePassWord, finalDesignatedUser);
            } else {   // 已是最后一张了，直接提交
                submitOrder(accountId, priceStr, title, area, detail, gamePassWord, uploadedUrls, finalDesignatedUser);
            }
            return;
        }

        FileUploadApi.getInstance().uploadImage("trade", new File(path), activity, new ApiCallback<JBeanImageUpload>() {
            @Override
            public void onError(int code, String msg) {
                // A failed upload ends the run here, closing only the loading dialog. URLs already
                // cached in uploadedUrlMap are reused on the next submit.
                LoadingDialog.dismissProgressDialog();
            }

            @Override
            public void onSuccess(JBeanImageUpload bean) {
                String url = bean.getData().getObject();
                // Caching by path before advancing is what lets a later run skip this file.
                uploadedUrlMap.put(path, url);
                uploadedUrls.add(url);
                if (uploadIndex < images.size() - 1) {
                    uploadIndex++;
                    uploadImage(accountId, priceStr, title, area, detail, gamePassWord, finalDesignatedUser);
                } else {
                    submitOrder(accountId, priceStr, title, area, detail, gamePassWord, uploadedUrls, finalDesignatedUser);
                }
            }
        });
    }

    /**
     * 提交订单
     */
    public final void submitOrder(String accountId, String priceStr, String title, String area, String detail, String gamePassWord,
                             ArrayList<String> uploadedUrls, String buyerName) {
        // 选中的视频
        String video = null;
        // Only the first video URL is sent, or null when none is chosen.
        if (videoUrls != null && !videoUrls.isEmpty()) {
            video = videoUrls.get(0);
        }
        // The role name is read when the request is sent, not captured with the other fields in
        // validateAndSubmit.
        String gameUserID = getTextTrimmed(etRoleName);
        ApiClient.getInstance().createTrade(activity, accountId, priceStr, title, area, detail, gamePassWord,
                uploadedUrls, knowledgeText, video, buyerName, gameUserID, new ApiCallback<JBeanBase>() {
                    @Override
                    public void onError(int code, String msg) {
                        LoadingDialog.dismissProgressDialog();
                        sellToKnowDialog.dismiss();
                        // Error code -30 closes the dialogs without a toast; every other code
                        // shows the server message.
                        if (code != -30) {
                            ToastUtil.show(activity, msg);
                        }
                    }

                    @Override
                    public void onSuccess(JBeanBase bean) {
                        LoadingDialog.dismissProgressDialog();
                        sellToKnowDialog.dismiss();
                        String message = bean.getMsg();
                        // An empty server message is replaced by the default success text.
                        if (message.equals("")) {
                            message = getString(R.string.upload_data_succeeded);
                        }
                        ToastUtil.show(activity, message);
                        // The form is cleared before MyTradeActivity opens on page index 1.
                        resetForm();

                        // 跳转到我的交易
                        MyTradeActivity.startViewPager(activity, 1);
                    }
                });
    }

    public final void resetForm() {
        // Hides the game row, empties the text inputs listed here and the media lists, and clears
        // the upload cache so the next listing starts fresh.
        rlChooseGame.setVisibility(View.GONE);
        tvChooseGame.setText("");
        etChooseGameArea.setText("");
        etPrice.setText("");
        etGameTitle.setText("");
        etGameDetail.setText("");
        etGamePassWord.setText("");
        images.clear();
        videoUrls.clear();
        uploadedUrls.clear();
        photoAdapter.notifyDataSetChanged();
        videoAdapter.notifyDataSetChanged();
        uploadedUrlMap.clear();
    }

    @Override
    public void initData() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 选择游戏界面返回结果
        if (requestCode == 1 && resultCode == 1) {
            // Request code 1 fills gameId and the game title from the returned game bean; a null
            // id keeps the previous gameId.
            if (data != null) {
                BeanGame beanGame = (BeanGame) data.getSerializableExtra("game_bean");
                if (beanGame != null) {
                    String beanGameId = beanGame.getId();
                    if (beanGameId != null) {
                        gameId = beanGameId;
                    }
                    String gameTitle = beanGame.getTitle();
                    tvChooseGame.setText(gameTitle);
                }
            }
        }

        // 选择小号界面返回结果
        if (requestCode == 2 && resultCode == 2) {
            if (data != null) {
                JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean xiaoHaoAccount =
                        (JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean)
                                data.getSerializableExtra("account_bean");
                if (xiaoHaoAccount != null) {
                    String xiaoHaoNickname = xiaoHaoAccount.getNickname();
                    // The id is stored as text because createTrade and TradeVideoDialog both take
                    // it as a String.
                    accountId = String.valueOf(xiaoHaoAccount.getId());
                    tvChooseXiaoHao.setText(xiaoHaoNickname);
                }
            }
        }

        // 选择全区全服小号界面返回结果
        if (requestCode == 3 && resultCode == 3) {
            if (data != null) {
                JBeanXiaoHaoAllPlayer.DataBean.XiaoHaoAllPlayerList allPlayerAccount =
                        (JBeanXiaoHaoAllPlayer.DataBean.XiaoHaoAllPlayerList)
                                data.getSerializableExtra("all_player_account_bean");
                if (allPlayerAccount != null) {
                    String allPlayerChooseXiaoHaoNickname = allPlayerAccount.getNickname();
                    String findGameName = allPlayerAccount.getGameName();
                    String newAccountId = String.valueOf(allPlayerAccount.getId());
                    // A different account invalidates the chosen video, since videos are picked
                    // per account, so the list is cleared. Choosing the same account again keeps
                    // the video.
                    if (!newAccountId.equals(accountId)) {
                        videoUrls.clear();
                        videoAdapter.notifyDataSetChanged();
                    }
                    accountId = newAccountId;
                    // The game row becomes visible, and the game title comes from the chosen
                    // account rather than from a separate game picker.
                    rlChooseGame.setVisibility(View.VISIBLE);
                    tvChooseXiaoHao.setText(allPlayerChooseXiaoHaoNickname);
                    tvChooseXiaoHao.setTextColor(getResources().getColor(R.color.gray50));
                    tvChooseGame.setText(findGameName);
                }
                JBeanXiaoHaoPaySum.PaySumBean paySumBean = (JBeanXiaoHaoPaySum.PaySumBean)
                        data.getSerializableExtra("all_player_account_pay_sum");
                if (paySumBean != null) {
                    // These values drive calculateDisplayPrice. Once paySum is above 0, they also
                    // unlock the price field and the video picker.
                    feeRate = paySumBean.getFeeRate();
                    minFee = paySumBean.getMinFeePtb();
                    paySum = paySumBean.getPaySum();
                    feeText = paySumBean.getText1();
                    // paySum is a float, so %s prints it in Java's float form, for example 30.0
                    // followed by the currency string.
                    tvPaySum.setText(String.format("%s%s", paySum, getString(R.string.yuan)));
                }
            }
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // parsedPrice is written only here and keeps the last value that parsed.
        String priceStr = s.toString().trim();
        if (!isEmptyText(priceStr)) {
            // The text is parsed as typed. A partial entry such as "." cannot be parsed, so the
            // tip is hidden until the entry is a number.
            try {
                parsedPrice = Double.parseDouble(priceStr);
            } catch (NumberFormatException e) {
                tvPriceTips.setVisibility(View.GONE);
                return;
            }
            String calculatePrice = calculateDisplayPrice(parsedPrice);
            // Integer division drops the remainder: a display price of 118 gives 11.
            int priceCoin = Integer.parseInt(calculatePrice) / 10;   // 价格的十分之一

            tvPriceTips.setVisibility(View.VISIBLE);
            // When the pay sum result supplied a fee text, the format that includes it is used;
            // otherwise the shorter format shows just the two numbers.
            if (isEmptyText(feeText)) {
                tvPriceTips.setText(
                        String.format(getString(R.string.available_for_sale1), priceCoin, calculatePrice));
            } else {
                tvPriceTips.setText(
                        String.format(getString(R.string.available_for_sale2), feeText, priceCoin, calculatePrice));
            }
        } else {
            // An empty field hides the tip.
            tvPriceTips.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
