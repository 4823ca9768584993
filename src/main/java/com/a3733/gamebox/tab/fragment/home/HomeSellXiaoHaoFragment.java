/*
 * Runs a form for putting a selected in-game account up for sale. The chooser opened from the
 * account row returns the account, game name, pay sum and fee settings through onActivityResult,
 * and those fee settings drive the live net-price tip shown while a price is typed. Screenshots
 * come from the gallery picker, and at most one video comes from TradeVideoDialog. Publishing
 * checks the fields, takes a code from the sell notice dialog, uploads the images one by one
 * through the shared imageIndex, uploadedUrls and urlMap, then calls createTrade with knowCode and
 * selectedVideoUrl and clears the form on success.
 */
package com.a3733.gamebox.tab.fragment.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.a3733.gamebox.tab.activity.TransactionXiaoHaoChooseActivity;
import com.a3733.gamebox.ui.account.BindPhoneActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.etc.ImageViewerActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.xiaohao.MyTradeActivity;
import com.a3733.gamebox.widget.dialog.TradeSellToKnowDialog;
import com.a3733.gamebox.widget.dialog.TradeVideoDialog;
import com.xyzx.zxsq.R;

import api.ApiClient;
import api.ApiCallback;
import api.FileUploadApi;
import api.H5Urls;

import app.service.UserManager2;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import viewer.ImageViewerItem;

import util.ActivityNavigator;
import util.ClickUtils;
import util.DensityUtils;
import util.DialogUtils;
import util.LoadingDialog;
import util.ToastUtil;

/**
 * Registered as the TextWatcher of etPrice, so each edit of the price reaches onTextChanged.
 */
public class HomeSellXiaoHaoFragment extends HMBaseFragment implements TextWatcher {

    @BindView(R.id.rootLayout)
    LinearLayout rootLayout;
    @BindView(R.id.tvChooseGame)
    TextView tvChooseGame;
    @BindView(R.id.tvChooseXiaoHao)
    TextView tvChooseXiaoHao;
    @BindView(R.id.etChooseGameArea)
    EditText etChooseGameArea;
    @BindView(R.id.etPrice)
    EditText etPrice;
    @BindView(R.id.etGameTitle)
    EditText etGameTitle;
    @BindView(R.id.etGameDetail)
    EditText etGameDetail;
    @BindView(R.id.etGamePassWord)
    EditText etGamePassWord;
    @BindView(R.id.rlChooseGame)
    View rlChooseGame;
    @BindView(R.id.tvPaySum)
    TextView tvPaySum;
    @BindView(R.id.tvPriceTips)
    TextView tvPriceTips;

    @BindView(R.id.rvImages)
    RecyclerView rvImages;
    public PhotoAdapter photoAdapter;
    public GridLayoutManager gridManager;
    @BindView(R.id.rvVideo)
    RecyclerView rvVideo;
    public VideoAdapter videoAdapter;

    public String gameId;
    public String accountId;
    /**
     * Zero until the chooser result with request code 3 supplies it; while it is zero or less,
     * price editing and video choice are refused.
     */
    public float paySum;
    public double feeRate; // 手续费率
    public int minFeePtb;  // 最低手续费，平台币
    /**
     * Last price that parsed from etPrice; it keeps its old value when the new text fails to
     * parse.
     */
    public double parsedPrice;
    public TradeSellToKnowDialog knowDialog;
    /**
     * Code returned by the sell notice dialog on confirm and sent with createTrade.
     */
    public String knowCode;

    public String selectedVideoUrl; // 只能选择一个小视频

    public int imageIndex = 0; // 当前处理的图片索引
    public ArrayList<GalleryMagic.BeanImage> imageList = new ArrayList<>();
    public ArrayList<String> videoList = new ArrayList<>(); // 小视频列表，最多一个视频
    public ArrayList<String> uploadedUrls = new ArrayList<>(); // 已上传的URL列表
    /**
     * Keyed by local image path, so a path uploaded in an earlier publish attempt is sent again by
     * its URL and not uploaded again; resetForm empties it.
     */
    public Map<String, String> urlMap = new HashMap<>(); // 用于存储图片路径与 URL 的映射
    public String feeText;
    /**
     * Read from the fragment arguments in initData; when true, initView pads the root layout by
     * the status bar height.
     */
    public boolean transStatusBar;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_xiao_hao_sell;
    }

    @Override
    public void initData() {
        // Needs arguments to be set, as newInstance does; a missing flag defaults to true.
        transStatusBar = getArguments().getBoolean("trans_status_bar", true);
    }

    /**
     * Use this factory so initData finds the trans_status_bar argument.
     */
    public static HomeSellXiaoHaoFragment newInstance(boolean transStatusBar) {
        HomeSellXiaoHaoFragment fragment = new HomeSellXiaoHaoFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("trans_status_bar", transStatusBar);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View rootView, ViewGroup contentView, Bundle savedInstanceState) {
        setupPriceListener();
        initRecyclerViews();
        setupImageListeners();

        // Top padding keeps content below the status bar when the bar is drawn over the layout.
        if (transStatusBar) {
            rootLayout.setPadding(0, DensityUtils.getStatusBarHeight(getResources()), 0, 0);
        }
    }

    public final void setupPriceListener() {
        // Returning true consumes the touch so the field cannot be focused or edited until an
        // account with a positive pay sum is chosen; returning false lets the touch through.
        etPrice.setOnTouchListener((v, event) -> {
            if (paySum <= 0) {
                ToastUtil.show(activity, getString(R.string.please_select_a_small_size_first));
                return true;
            }
            return false;
        });
        etPrice.addTextChangedListener(this);
    }

    public final void initRecyclerViews() {
        photoAdapter = new PhotoAdapter(activity, imageList);
        // Three columns; previewImages reads each cell's view through this same manager, so list
        // index and adapter position must stay aligned.
        gridManager = new GridLayoutManager(activity, 3);
        rvImages.setLayoutManager(gridManager);
        rvImages.setAdapter(photoAdapter);

        videoAdapter = new VideoAdapter(activity, videoList);
        rvVideo.setLayoutManager(new GridLayoutManager(activity, 3));
        rvVideo.setAdapter(videoAdapter);
    }

    public final void setupImageListeners() {
        photoAdapter.setIsUserChooseToDeleteImage(new PhotoAdapter.OnUserChooseListener() {
            @Override
            public boolean onChoose(View v, int position, boolean dele) {
                // A view type of 1 opens the gallery; type 2 either deletes after confirmation or
                // previews, depending on the dele flag from the adapter.
                if (photoAdapter.getItemViewType(position) == 1) {
                    openGallery();
                } else if (photoAdapter.getItemViewType(position) == 2) {
                    if (dele) {
                        DialogUtils.showConfirm(activity, getString(R.string.delete_picture),
                                (dialog, which) -> {
                                    // Removes by the position captured when the dialog opened,
                                    // then redraws the whole grid.
                                    imageList.remove(position);
                                    photoAdapter.notifyDataSetChanged();
                                });
                    } else {
                        previewImages(imageList, position);
                    }
                }
                return false;
            }
        });

        videoAdapter.setIsUserChooseToDeleteImage(new VideoAdapter.VideoDeleteListener() {
            @Override
            public boolean onChoose(View v, int position, boolean dele) {
                // Type 1 and a non-delete tap on type 2 both open the video dialog; a confirmed
                // delete also clears selectedVideoUrl so the next submit sends no video.
                if (videoAdapter.getItemViewType(position) == 1) {
                    chooseVideo();
                } else if (videoAdapter.getItemViewType(position) == 2) {
                    if (dele) {
                        DialogUtils.showConfirm(activity, getString(R.string.delete_small_video),
                                (dialog, which) -> {
                                    videoList.remove(position);
                                    selectedVideoUrl = null;
                                    videoAdapter.notifyDataSetChanged();
                                });
                    } else {
                        chooseVideo();
                    }
                }
                return false;
            }
        });
    }

    public final void openGallery() {
        // 调用图片选择器
        GalleryMagic.selectPictures((AppCompatActivity) activity, new GalleryMagic.ImageCallback() {
            @Override
            public void onSuccess(List<GalleryMagic.BeanImage> imageList) {
                // The result replaces the whole selection instead of being appended to it, and a
                // null result leaves the list empty.
                HomeSellXiaoHaoFragment.this.imageList.clear();
                if (imageList != null) {
                    HomeSellXiaoHaoFragment.this.imageList.addAll(imageList);
                }
                photoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String errorMessage) {
            }
        }, 9, imageList);
    }

    public final void chooseVideo() {
        String chooseX = getTextTrimmed(tvChooseXiaoHao);
        // Needs both a real account label, meaning not empty and not the placeholder prompt, and a
        // positive pay sum from the chooser result.
        if (TextUtils.isEmpty(chooseX) || chooseX.equals(getString(R.string.select_the_trumpet_in_the_game)) || paySum <= 0) {
            ToastUtil.show(activity, getString(R.string.please_select_the_trumpet_in_the_game));
            return;
        }

        if (videoList.isEmpty()) {
            selectedVideoUrl = null; // 清空当前选择的视频链接
        }

        // The dialog receives the chosen account and the current selection, which is null when the
        // list is empty.
        TradeVideoDialog dialog = new TradeVideoDialog(activity, accountId, selectedVideoUrl);
        dialog.setOnTradeVideoListener(new TradeVideoDialog.TradeVideoListener() {
            @Override
            public void onVideoSelected(BeanXiaoHaoVideo video) {
                if (video != null) {
                    selectedVideoUrl = video.getVideoUrl(); // 保存选中的视频URL
                    // Clearing first keeps the list at one video at most; a null pick leaves the
                    // list unchanged but still redraws.
                    videoList.clear();
                    videoList.add(selectedVideoUrl);
                }
                videoAdapter.notifyDataSetChanged();
            }
        });
        dialog.show();
    }

    /**
     * Builds viewer items for every non-null image and opens the viewer at startPosition; each
     * item records the on-screen rectangle of its grid cell.
     */
    public final void previewImages(ArrayList<GalleryMagic.BeanImage> imageList, int startPosition) {
        ArrayList<ImageViewerItem> viewerItemList = new ArrayList<>();
        int size = imageList.size();
        for (int i = 0; i < size; i++) {
            GalleryMagic.BeanImage beanImage = imageList.get(i);

            if (beanImage != null) {
                String path = beanImage.getPath();
                String thumb = beanImage.getThumb();

                ImageViewerItem item = new ImageViewerItem();
                item.setPath(path);
                item.setThumb(thumb);

                // 获取该位置图片视图在屏幕上的可见矩形
                Rect pop = new Rect();
                // The index i is used as the adapter position, so it relies on the image list and
                // the grid having the same order.
                View popView = gridManager.findViewByPosition(i);
                popView.getGlobalVisibleRect(pop);
                item.setRect(pop);

                // 将 ViewerItem 添加到列表
                viewerItemList.add(item);
            }
        }
        ImageViewerActivity.start(activity, viewerItemList, startPosition);
    }

    @OnClick({2131232286, 2131232289, 2131230910, 2131231651})
    public void onClick(View v) {
        // Shared click throttle applied to every id before the switch.
        if (ClickUtils.isFastClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.rlChooseXiaoHao:
                if (!UserManager2.getInstance().isLoggedIn()) {
                    LoginActivity.start(activity);
                    return;
                }
                // Request code 3 is the one that onActivityResult reads for account, game and fee
                // data.
                ActivityNavigator.startForResult(this, TransactionXiaoHaoChooseActivity.class, 3);
                break;

            case R.id.ivTradeToKnow:
                WebViewActivity.start(activity, H5Urls.tradeExplainUrl());
                break;

            case R.id.btnBuy:
                // Second throttle for publishing, using this class's static 500 ms window, applied
                // on top of the ClickUtils check.
                if (isFastClick()) {
                    return;
                }
                validateAndPublish();
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure: game, account, area, price, title
     * of at least 5 characters, login, bound mobile, then at least 3 screenshots. Only then is the
     * notice dialog shown.
     */
    public final void validateAndPublish() {
        // 获取输入框的文本
        String game = getTextTrimmed(tvChooseGame);
        String account = getTextTrimmed(tvChooseXiaoHao);
        String area = getTextTrimmed(etChooseGameArea);
        String price = getTextTrimmed(etPrice);
        String title = getTextTrimmed(etGameTitle);
        String detail = getTextTrimmed(etGameDetail);
        String passWord = getTextTrimmed(etGamePassWord);

        // 校验输入
        if (game.equals(getString(R.string.please_select_a_game))) {
            ToastUtil.show(activity, getString(R.string.please_add_a_game));
            return;
        }
        if (TextUtils.isEmpty(account) || account.equals(getString(R.string.select_the_trumpet_in_the_game))) {
            ToastUtil.show(activity, getString(R.string.please_select_the_trumpet_in_the_game));
            return;
        }
        if (TextUtils.isEmpty(area)) {
            ToastUtil.show(activity, getString(R.string.please_enter_regional_service));
            return;
        }
        if (TextUtils.isEmpty(price)) {
            ToastUtil.show(activity, getString(R.string.please_enter_the_selling_price));
            return;
        }
        if (TextUtils.isEmpty(title)) {
            ToastUtil.show(activity, getString(R.string.please_enter_a_title));
            return;
        }
        // Counts characters of the trimmed title, so "abcd" fails and "abcde" passes.
        if (title.length() < 5) {
            ToastUtil.show(activity, getString(R.string.the_title_cannot_be_less_than_5_words));
            return;
        }
        if (!UserManager2.getInstance().isLoggedIn()) {
            DialogUtils.showMessage(activity, null,
                    getString(R.string.current_account_is_not_logged_in),
                    (dialog, which) -> LoginActivity.start(activity));
            return;
        }
        if (TextUtils.isEmpty(UserManager2.getInstance().getMobile2())) {
            DialogUtils.showMessage(activity, null, getString(R.string.the_current_account_is_not_bound_with_a_mobile_number),
                    (dialog, which) -> ActivityNavigator.start(activity, BindPhoneActivity.class));
            return;
        }
        if (imageList.size() < 3) {
            ToastUtil.show(activity, getString(R.string.game_screenshots_cannot_be_less_than_3));
            return;
        }
        // A fresh dialog is made on each attempt; submitSale later dismisses whichever instance
        // this field holds.
        knowDialog = new TradeSellToKnowDialog(activity);
        knowDialog.setUserCellToKnow(new TradeSellToKnowDialog.SellToKnowListener() {
            @Override
            public void onConfirm(boolean result, String code) {
                // The form strings captured earlier are used, but accountId is read when confirm
                // fires.
                if (result) {
                    knowCode = code;
                    LoadingDialog.showLoading(activity);
                    // 处理图片上传
                    if (imageList.size() == 0) { // 如果没有图片
                        submitSale(accountId, price, title, area, detail, passWord, null); // 直接调用提交销售方法，传入null
                    } else {
                        // Resetting the list and the index before each attempt means a failed
                        // earlier upload chain does not leave extra URLs or a stale start
                        // position.
                        uploadedUrls.clear(); // 清空已上传的URL列表
                        imageIndex = 0; // 重置索引
                        uploadImages(accountId, price, title, area, detail, passWord); // 开始上传图片
                    }
                }
            }
        });
        knowDialog.show();
    }

    /**
     * Handles imageList[imageIndex] and then calls itself for the next index, so uploads run one
     * after another and URLs keep the screenshot order. After the last index, submitSale receives
     * the collected list.
     */
    public final void uploadImages(String account, String price, String title, String area, String detail, String passWord) {
        String url;
        GalleryMagic.BeanImage beanImage = imageList.get(imageIndex);
        String path = beanImage.getPath(); // 获取图片路径
        url = urlMap.get(path); // 使用路径作为唯一标识符

        // A path already in urlMap is not uploaded again; its URL is added and the chain moves on
        // at once.
        if (!isEmpty(url)) {
            // 如果图片已上传，直接将 URL 添加到 uploadedUrls
            uploadedUrls.add(url);
            // With 3 images, indexes 0 and 1 advance, and index 2 meets size minus 1 and submits.
            if (imageIndex >= imageList.size() - 1) {
                submitSale(account, price, title, area, detail, passWord, uploadedUrls); // 提交数据
            } else {
                imageIndex++; // 更新索引
                uploadImages(account, price, title, area, detail, passWord);
            }
            return;
        }

        FileUploadApi.getInstance().uploadImage("trade", new File(path), activity, new ApiCallback<JBeanImageUpload>() {
            @Override
            public void onError(int code, String msg) {
                // On upload failure the chain stops with imageIndex where it failed; a new confirm
                // restarts from index 0 and reuses the cached URLs.
                LoadingDialog.dismissProgressDialog();
            }

            @Override
            public void onSuccess(JBeanImageUpload bean) {
                String url = bean.getData().getObject(); // 获取实际上传的 URL
                // Cache before advancing so a later retry skips this file.
                urlMap.put(path, url); // 将路径和上传后的 URL 插入到 map 中
                uploadedUrls.add(url); // 将 URL 添加到已上传列表

                if (imageIndex >= imageList.size() - 1) {
                    submitSale(account, price, title, area, detail, passWord, uploadedUrls); // 提交数据
                } else {
                    imageIndex++; // 更新索引
                    uploadImages(account, price, title, area, detail, passWord);
                }
            }
        });
    }

    public final void submitSale(String account, String price, String title, String area, String detail, String passWord, ArrayList<String> imgList) {
        // selectedVideoUrl is sent as it is. It is reset to null when the video is deleted or the
        // form is reset.
        ApiClient.getInstance().createTrade(activity, account, price, title, area, detail, passWord, imgList, knowCode, selectedVideoUrl, "", "", new ApiCallback<JBeanBase>() {
            @Override
            public void onError(int code, String msg) {
                LoadingDialog.dismissProgressDialog();
                knowDialog.dismiss();
            }

            @Override
            public void onSuccess(JBeanBase bean) {
                LoadingDialog.dismissProgressDialog();
                knowDialog.dismiss();
                String message = bean.getMsg();
                // An empty server message is replaced by the local success text.
                if (message.equals("")) {
                    message = getString(R.string.upload_data_succeeded);
                }
                ToastUtil.show(activity, message);
                // The form is cleared before the trade list opens.
                resetForm(); // 清空表单
                // 启动 MyTradeActivity 打开第二页
                MyTradeActivity.startViewPager(activity, 1);
            }
        });
    }

    /**
     * Clears game, text fields, pictures, video and both URL stores, so a following listing
     * uploads its files fresh. It hides the game row until another account is chosen.
     */
    public final void resetForm() {
        rlChooseGame.setVisibility(View.GONE);
        tvChooseGame.setText("");
        etChooseGameArea.setText("");
        etPrice.setText("");
        etGameTitle.setText("");
        etGameDetail.setText("");
        etGamePassWord.setText("");
        imageList.clear(); // 清空图片列表
        videoList.clear(); // 清空视频列表
        selectedVideoUrl = null;
        uploadedUrls.clear(); // 清空已上传的 URL 列表
        photoAdapter.notifyDataSetChanged(); // 更新适配器
        videoAdapter.notifyDataSetChanged(); // 更新视频适配器
        urlMap.clear();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes 1 and 2 need a matching result code; they fill the game id and title, or
        // the account id and nickname, from the returned beans.
        if (requestCode == 1 && resultCode == 1) {
            if (data != null) {
                BeanGame gameBean = (BeanGame) data.getSerializableExtra("game_bean");
                if (gameBean != null) {
                    String id = gameBean.getId();
                    if (id != null) {
                        gameId = id;
                    }
                    String title = gameBean.getTitle();
                    tvChooseGame.setText(title);
                }
            }
        }

        if (requestCode == 2 && resultCode == 2) {
            if (data != null) {
                JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean bean = (JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean) data.getSerializableExtra("account_bean");
                if (bean != null) {
                    String accountTitle = bean.getNickname();
                    accountId = String.valueOf(bean.getId());
                    tvChooseXiaoHao.setText(accountTitle);
                }
            }
        }

        // This branch sets everything the rest of the form depends on: accountId for submitSale
        // and the video dialog, and the fee rate, minimum fee and pay sum used by formatPrice and
        // the input guards.
        if (requestCode == 3 && resultCode == 3) {
            if (data != null) {
                JBeanXiaoHaoAllPlayer.DataBean.XiaoHaoAllPlayerList bean = (JBeanXiaoHaoAllPlayer.DataBean.XiaoHaoAllPlayerList) data.getSerializableExtra("all_player_account_bean");
                if (bean != null) {
                    String accountTitle = bean.getNickname();
                    String game = bean.getGameName();
                    accountId = String.valueOf(bean.getId());
                    rlChooseGame.setVisibility(View.VISIBLE);
                    tvChooseXiaoHao.setText(accountTitle);
                    tvChooseXiaoHao.setTextColor(getResources().getColor(R.color.gray50));
                    tvChooseGame.setText(game);
                }

                JBeanXiaoHaoPaySum.PaySumBean paySumBean = (JBeanXiaoHaoPaySum.PaySumBean) data.getSerializableExtra("all_player_account_pay_sum");
                if (paySumBean != null) {
                    feeRate = paySumBean.getFeeRate();
                    minFeePtb = paySumBean.getMinFeePtb();
                    paySum = paySumBean.getPaySum();
                    feeText = paySumBean.getText1();
                    // Formats the float pay sum with %s, so 12.5 shows as "12.5" followed by the
                    // currency string.
                    tvPaySum.setText(String.format("%s%s", paySum, getString(R.string.yuan)));
                }
            }
        }
    }

    /**
     * Only onTextChanged does any work for this watcher; the two other callbacks are left empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    // 当价格文本发生变化时更新可售价格提示
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty text hides the tip. Otherwise the text is parsed, formatPrice gives the net amount
        // in tenths, and the tip shows that amount divided by 10 with integer truncation next to
        // the tenths string. For a feeRate of 0.05 and a minimum of 5, "12.34" gives "118", so the
        // tip shows 11 and 118.
        String priceText = s.toString().trim();
        if (!isEmpty(priceText)) { // 输入的价格不为空时
            // Non-numeric input such as a lone "." hides the tip. Input is kept
            // meaningful only after an account is chosen, because the touch listener blocks
            // editing while paySum <= 0.
            try {
                parsedPrice = Double.parseDouble(priceText); // 记录转换后的数字
            } catch (NumberFormatException e) {
                tvPriceTips.setVisibility(View.GONE);
                return;
            }
            String priceAfterFee = formatPrice(parsedPrice); // 计算扣除手续费后的价格
            // formatPrice turns off grouping, which keeps a large result such as 12000 free of
            // separators so that parseInt can read it.
            int downloadPrice = Integer.parseInt(priceAfterFee);
            int downloadPrice2 = downloadPrice / 10;
            tvPriceTips.setVisibility(View.VISIBLE); // 显示价格提示
            if (isEmpty(feeText)) {
                // Two formats are used: one without fee text and one with it first, depending on
                // whether the chooser supplied text1.
                tvPriceTips.setText(String.format(getString(R.string.available_for_sale1), downloadPrice2, priceAfterFee));
            } else {
                tvPriceTips.setText(String.format(getString(R.string.available_for_sale2), feeText, downloadPrice2, priceAfterFee));
            }
        } else {
            tvPriceTips.setVisibility(View.GONE); // 隐藏价格提示
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Scales the price by 10 and rounds up, takes floor(feeRate times that) as the fee but never
     * less than minFeePtb, subtracts it and clamps at 0. With rate 0.05 and minimum 5: 3 gives 30,
     * fee floor(1.5)=1 raised to 5, result 25; 0.2 gives 2 minus 5, clamped to 0.
     */
    public final String formatPrice(double price) {
        double formattedPrice = Math.ceil(price * 10); // 价格乘以 10 后向上取整
        double fee = Math.floor(this.feeRate * formattedPrice);

        fee = Math.max(fee, minFeePtb);

        // 扣除手续费
        formattedPrice -= fee;

        if (formattedPrice < 0) {
            formattedPrice = 0;
        }

        // Both operands are whole numbers by this point, so the formatted result has no fraction
        // part.
        NumberFormat numberFormat = NumberFormat.getInstance();
        numberFormat.setGroupingUsed(false);
        return numberFormat.format(formattedPrice);
    }

    // 防止短时间内重复点击：距上次点击不足 500ms 返回 true，否则返回 false；每次调用都会更新 lastClickTime
    public static long lastClickTime;

    /**
     * The field is static, so the 500 ms window is shared by every instance of this fragment. Even
     * a rejected click moves the window forward.
     */
    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        boolean isFastClick = (currentTime - lastClickTime) < 500;
        lastClickTime = currentTime;
        return isFastClick;
    }
}
