/*
 * Edits an existing sale listing. It fills the form from the BeanXiaoHaoTrade passed in the
 * intent, shows a live estimate of what the seller keeps after the fee, and resubmits the edited
 * listing. onCreate first sets up the listeners and both adapters, then fills the fields, then
 * asks the server for the fee settings and a price hint. Publishing runs the field checks, then a
 * confirmation dialog, then uploads the images one at a time, reusing images that are already
 * remote, and then sends the edit request. On success it returns result code 5 and closes.
 */
package com.a3733.gamebox.ui.xiaohao;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melsavio.libraries.base.HMBaseActivity;

import com.a3733.gamebox.adapter.PhotoAdapter;
import com.a3733.gamebox.adapter.VideoAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanXiaoHaoTrade;
import com.a3733.gamebox.bean.BeanXiaoHaoVideo;
import com.a3733.gamebox.bean.JBeanAccountSaleChooseGameList;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanXiaoHaoPaySum;
import com.a3733.gamebox.bean.JBeanXiaoHaoTradeIndex;
import com.a3733.gamebox.bean.ex.JBeanImageUpload;
import com.a3733.gamebox.magic.GalleryMagic;
import com.a3733.gamebox.ui.account.BindPhoneActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.etc.ImageViewerActivity;
import com.a3733.gamebox.widget.dialog.TradeSellToKnowDialog;
import com.a3733.gamebox.widget.dialog.TradeVideoDialog;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import api.ApiCallback;
import api.ApiClient;
import api.FileUploadApi;

import app.common.PageNavigator;
import app.service.UserManager2;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import util.ActivityNavigator;
import util.ClickUtils;
import util.DialogUtils;
import util.LoadingDialog;
import util.ToastUtil;

import viewer.ImageViewerItem;

public class XiaoHaoEditTradeActivity extends HMBaseActivity implements TextWatcher {

    /**
     * Opens the editor for a listing. A null trade only shows a toast and nothing is started, so
     * the activity never opens from here without a trade.
     */
    public static void start(Context context, BeanXiaoHaoTrade beanTrade) {
        if (beanTrade == null) {
            ToastUtil.show(context, context.getString(R.string.missing_parameter));
            return;
        }

        Intent i = new Intent(context, XiaoHaoEditTradeActivity.class);
        i.putExtra("trade_bean", beanTrade);
        ActivityNavigator.start(context, i);
    }

    /**
     * Same as start, but launches through the fragment's startActivityForResult, so the result
     * code 5 set after a successful edit goes back to that fragment under the given request code.
     */
    public static void startByTradeAdapter(Fragment fragment, BeanXiaoHaoTrade beanTrade, int requestCode) {
        if (beanTrade == null) {
            ToastUtil.show(fragment.getContext(), fragment.getString(R.string.missing_parameter));
            return;
        }

        Intent i = new Intent(fragment.getContext(), XiaoHaoEditTradeActivity.class);
        i.putExtra("trade_bean", beanTrade);
        fragment.startActivityForResult(i, requestCode);
    }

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
    @BindView(R.id.etDesignatedUser)
    EditText etDesignatedUser;
    @BindView(R.id.tvGameScreenTips)
    TextView tvGameScreenTips;
    @BindView(R.id.rvImages)
    RecyclerView rvImages;
    @BindView(R.id.rvVideo)
    RecyclerView rvVideo;
    @BindView(R.id.rlGameTitle)
    View rlGameTitle;
    @BindView(R.id.tvChooseGame)
    TextView tvChooseGame;
    @BindView(R.id.rlChooseGame)
    View rlChooseGame;
    @BindView(R.id.tvChooseXiaoHao)
    TextView tvChooseXiaoHao;
    @BindView(R.id.rlChooseXiaoHao)
    View rlChooseXiaoHao;
    @BindView(R.id.rlChooseGameArea)
    View rlChooseGameArea;
    @BindView(R.id.rlPrice)
    View rlPrice;
    @BindView(R.id.llGameDetail)
    View llGameDetail;
    @BindView(R.id.llGamePassWord)
    View llGamePassWord;
    @BindView(R.id.rlChooseRolePlatform)
    RelativeLayout rlChooseRolePlatform;
    @BindView(R.id.tvChooseRolePlatform)
    TextView tvChooseRolePlatform;

    @BindView(R.id.etRoleName)
    EditText etRoleName;

    @BindView(R.id.btnBuy)
    Button btnBuy;
    @BindView(R.id.tvGameScreen)
    TextView tvGameScreen;
    @BindView(R.id.tvPaySum)
    TextView tvPaySum;
    @BindView(R.id.tvPriceTips)
    TextView tvPriceTips;

    private PhotoAdapter photoAdapter;
    private VideoAdapter videoAdapter;
    /**
     * Holds the images shown in the grid. PhotoAdapter gets this same list instance, so every
     * change here must be followed by notifyDataSetChanged to redraw the grid.
     */
    private ArrayList<GalleryMagic.BeanImage> selectList = new ArrayList<>();

    private BeanXiaoHaoTrade trade; // 传过来的出售商品
    /**
     * Shared with VideoAdapter in the same way. Each path in this class clears the list before
     * adding, so it holds at most one URL.
     */
    private ArrayList<String> videoList = new ArrayList<>(); // 开始时存放传过来的视频

    private String tradeId;
    private String sellToKnowText;
    private String videoUrl; // 现在选择的要发布的视频
    /**
     * Set in loadFeeInfo and passed to TradeVideoDialog, so the video chooser depends on
     * loadFeeInfo having run with a non-null trade.
     */
    private String xiaoHaoId; // 获取费率和选择视频需要

    /**
     * Non-null only for H5 trades or after a platform is picked. validateAndSubmit sends its id,
     * or an empty string when it is null.
     */
    private JBeanAccountSaleChooseGameList.PlayFrom selectedPlayFrom;

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_xiao_hao_edit_trade;
    }

    /**
     * The trade can be null if the activity is started without the extra. initView and loadFeeInfo
     * then do nothing, and the form stays empty.
     */
    @Override
    public void readIntentExtras() {
        trade = (BeanXiaoHaoTrade) getIntent().getSerializableExtra("trade_bean");
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("");
        TextView tvTitle = toolbar.findViewById(R.id.tvTitle);
        tvTitle.setText(R.string.transaction_editing);
        super.setupToolbar(toolbar);
    }

    /**
     * The watcher, adapters and adapter listeners must exist before initView runs, because
     * initView calls notifyDataSetChanged on both adapters and sets the price text.
     */
    private void initListener() {
        // throttleFirst keeps only the first tap in any 500 ms window, so a double tap opens the
        // platform picker once. The picker gets the current selection.
        RxView.clicks(rlChooseRolePlatform)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        PageNavigator.openRolePlatform(activity, selectedPlayFrom);
                    }
                });
        addPriceWatcher();
        setupRecyclerViews();
        setupAdapterListeners();
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        // tradeId is captured here and later passed to editTrade, so the edit always targets the
        // listing the form was built from.
        if (trade != null) {
            tradeId = String.valueOf(trade.getId());

            String nickName = trade.getNickname();
            String tradeAmount = trade.getPaySum();
            String area = trade.getGameArea();
            float price = trade.getPrice();
            String title = trade.getTitle();
            String content = trade.getDesc();
            String account = trade.getSecret();
            String designatedUser = trade.getSpecifyUsername();
            String roleName = trade.getRoleName();
            List<String> images = trade.getImages();
            String video = trade.getVideoUrl();

            // Only H5 trades get a preselected platform and a visible platform row.
            // validateAndSubmit then requires a platform whenever that row is visible.
            if (trade.isH5()) {
                selectedPlayFrom = new JBeanAccountSaleChooseGameList.PlayFrom();
                selectedPlayFrom.setName(trade.getPlayFromName());
                selectedPlayFrom.setId(trade.getPlayFrom());
                tvChooseRolePlatform.setText(trade.getPlayFromName());
                rlChooseRolePlatform.setVisibility(View.VISIBLE);
            }

            BeanGame game = trade.getGame();
            if (game != null) {
                String gameTitle = game.getTitle();
                tvChooseGame.setText(gameTitle);
            }

            tvChooseXiaoHao.setText(nickName);
            rlChooseGame.setVisibility(View.VISIBLE);

            tvPaySum.setText(String.format("%s%s", tradeAmount, getString(R.string.yuan)));
            etChooseGameArea.setText(area);
            // The price watcher is already attached at this point, so this setText runs
            // onTextChanged before any fee data has arrived. With feeRate and minFeePtb still 0, a
            // price of 12.5 shows 125 as the kept amount until loadFeeInfo replaces the tip.
            etPrice.setText(String.valueOf(price));
            etGameTitle.setText(title);
            etGameDetail.setText(content);
            etGamePassWord.setText(account);
            etDesignatedUser.setText(designatedUser);
            if (!TextUtils.isEmpty(roleName)) {
                etRoleName.setText(roleName);
            }
            // Each non-null image URL becomes an entry whose path and thumb are both that URL.
            // uploadImages resends entries whose path starts with http instead of uploading them
            // again.
            if (images != null) {
                selectList.clear();
                for (String image : images) {
                    if (image != null) {
                        GalleryMagic.BeanImage bi = new GalleryMagic.BeanImage();
                        bi.setPath(image);
                        bi.setThumb(image);
                        selectList.add(bi);
                    }
                }
                photoAdapter.notifyDataSetChanged();
            }

            // Seeds videoUrl and the one-entry videoList, so an unchanged video is sent again with
            // the edit.
            if (!isEmpty(video)) {
                videoUrl = video;
                videoList.clear();
                videoList.add(video);
                videoAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The fee settings stay at 0 or null until loadFeeInfo gets a reply. Until then formatFeeText
     * deducts nothing.
     */
    private String feeText;
    private double feeRate;
    private int minFeePtb;

    /**
     * Fetches this account's fee rate, minimum fee and fee text, then redraws the tip for the
     * trade's stored price. It does not touch the tip's visibility.
     */
    private void loadFeeInfo() {
        if (trade == null) return;

        xiaoHaoId = String.valueOf(trade.getXhId());
        if (!isEmpty(xiaoHaoId)) {
            LoadingDialog.showLoading(activity);

            ApiClient.getInstance().getXiaohaoPaySum(activity, xiaoHaoId, String.valueOf(1),
                    new ApiCallback<JBeanXiaoHaoPaySum>() {
                        @Override
                        public void onError(int errorCode, String error) {
                            LoadingDialog.dismissProgressDialog();
                            // If the request fails, the tip is still computed, using a 5% rate, a
                            // minimum of 50 and no fee text.
                            feeRate = 0.05;
                            minFeePtb = 50;
                            feeText = "";
                            updatePriceTips(formatFeeText(trade.getPrice()));
                        }

                        @Override
                        public void onSuccess(JBeanXiaoHaoPaySum jBeanXiaoHaoPaySum) {
                            LoadingDialog.dismissProgressDialog();
                            // When the reply or its data is null, the loading dialog is closed but
                            // the fee settings and the tip stay as they were.
                            if (jBeanXiaoHaoPaySum != null) {
                                JBeanXiaoHaoPaySum.PaySumBean data = jBeanXiaoHaoPaySum.getData();
                                if (data != null) {
                                    feeRate = data.getFeeRate();
                                    minFeePtb = data.getMinFeePtb();
                                    feeText = data.getText1();
                                    updatePriceTips(formatFeeText(trade.getPrice()));
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Converts a price to units of one tenth, rounding up, subtracts the fee, and returns the kept
     * amount as a whole-number string. The fee is the floor of the rate times the amount, but
     * never less than minFeePtb. Example at 5% and a minimum of 50: 12.34 becomes 124, the fee is
     * floor(6.2) = 6 and is raised to 50, so the result is 74. A price of 3 gives 30 − 50, which
     * is clamped to 0.
     */
    private String formatFeeText(double price) {
        price = Math.ceil(price * 10);
        double feeDimond = Math.floor(price * feeRate);
        feeDimond = feeDimond < minFeePtb ? minFeePtb : feeDimond;
        price = price - feeDimond;
        if (price < 0) {
            price = 0;
        }

        // Grouping is turned off, so large amounts have no separators and updatePriceTips can
        // parse the string with Integer.parseInt.
        NumberFormat nf = NumberFormat.getInstance();
        nf.setGroupingUsed(false);
        return nf.format(price);
    }

    /**
     * Takes the kept amount in tenths and divides by 10 with integer division for the whole-yuan
     * figure, so 74 gives 7. The fee text is included only when the server sent one.
     */
    private void updatePriceTips(String priceTired) {
        int priceCoin = Integer.parseInt(priceTired);
        int lessRmb = priceCoin / 10;
        if (isEmpty(feeText)) {
            tvPriceTips.setText(String.format(getString(R.string.available_for_sale1),
                    lessRmb, priceTired));
        } else {
            tvPriceTips.setText(String.format(getString(R.string.available_for_sale2),
                    feeText, lessRmb, priceTired));
        }
    }

    /**
     * Builds viewer items from each image's path and thumb, skipping nulls, and opens the viewer
     * at the tapped position.
     */
    private void previewImagesImpl(ArrayList<GalleryMagic.BeanImage> selectList, int position) {
        ArrayList<ImageViewerItem> items = new ArrayList<>();

        for (GalleryMagic.BeanImage item : selectList) {
            if (item == null) continue;
            String original = item.getPath();
            String thumb = item.getThumb();

            ImageViewerItem imageViewerItem = new ImageViewerItem();
            imageViewerItem.setPath(original);
            imageViewerItem.setThumb(thumb);
            items.add(imageViewerItem);
        }

        ImageViewerActivity.start(activity, null, null, items, position, true);
    }

    /**
     * 打开图片选择器
     */
    private void openGalleryPickerImpl() {
        // The picker is limited to 9 images and gets the current list as its starting selection.
        // On success the whole list is replaced by the result; a failure leaves the list
        // unchanged.
        GalleryMagic.selectPictures(activity, new GalleryMagic.ImageCallback() {
            @Override
            public void onSuccess(List<GalleryMagic.BeanImage> list) {
                selectList.clear();

                if (list != null) {
                    selectList.addAll(list);
                }

                photoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String message) {

            }
        }, 9, selectList);
    }


    /**
     * 选择视频，传入小号不行的check一下
     */
    private void chooseVideoImpl() {
        // The video dialog needs the account, so it only opens when the account label holds a real
        // name rather than the placeholder prompt.
        String xhName = getInputText(tvChooseXiaoHao);
        if (TextUtils.isEmpty(xhName) || xhName.equals(getString(R.string.select_the_trumpet_in_the_game))) {
            ToastUtil.show(activity, getString(R.string.please_select_the_trumpet_in_the_game));
            return;
        }

        // The dialog's starting video comes from the first list entry, or null when the list is
        // empty.
        if (videoList.isEmpty()) {
            videoUrl = null;
        } else {
            videoUrl = videoList.get(0);
        }
        new TradeVideoDialog(activity, xiaoHaoId, videoUrl)
                .setOnTradeVideoListener(new TradeVideoDialog.TradeVideoListener() {
                    @Override
                    public void onVideoSelected(BeanXiaoHaoVideo beanVideo) {
                        // A picked video replaces the single list entry and becomes the video to
                        // publish. A null pick changes nothing, but the grid is still refreshed.
                        if (beanVideo != null) {
                            videoUrl = beanVideo.getVideoUrl();
                            videoList.clear();
                            videoList.add(videoUrl);
                        }
                        videoAdapter.notifyDataSetChanged();
                    }
                })
                .show();
    }

    /**
     * Kept in a field so that the upload and submit callbacks can dismiss it when they finish or
     * fail.
     */
    private TradeSellToKnowDialog sellToKnowDialog;

    /**
     * Checks run in a fixed order and the first one that fails shows its message and stops: the
     * platform when its row is visible, the game, the account, the game area, the price, the title
     * (at least 5 characters), login, then a bound phone number. Only after all of them pass does
     * the confirmation dialog open.
     */
    private void validateAndSubmit() {
        if (rlChooseRolePlatform.getVisibility() == View.VISIBLE &&
                selectedPlayFrom == null) {
            ToastUtil.show(activity, getString(R.string.please_select_the_port_where_the_role_is_located));
            return;
        }

        final String playFromId = selectedPlayFrom == null ? "" : selectedPlayFrom.getId();
        final String gameName = getInputText(tvChooseGame);
        final String xhName = getInputText(tvChooseXiaoHao);
        final String gameArea = getInputText(etChooseGameArea);
        final String price = getInputText(etPrice);
        final String title = getInputText(etGameTitle);
        final String content = getInputText(etGameDetail);
        final String account = getInputText(etGamePassWord);
        final String designatedUser = getInputText(etDesignatedUser);

        if (gameName.equals(getString(R.string.please_select_a_game))) {
            ToastUtil.show(activity, getString(R.string.please_add_a_game));
            return;
        }

        if (TextUtils.isEmpty(xhName) || xhName.equals(getString(R.string.select_the_trumpet_in_the_game))) {
            ToastUtil.show(activity, getString(R.string.please_select_the_trumpet_in_the_game));
            return;
        }

        if (TextUtils.isEmpty(gameArea)) {
            ToastUtil.show(activity, getString(R.string.please_enter_regional_service));
            return;
        }

        // A lone "." counts as no price, the same rule the price watcher uses.
        if (TextUtils.isEmpty(price) || ".".equals(price)) {
            ToastUtil.show(activity, getString(R.string.please_enter_the_selling_price));
            return;
        }

        if (TextUtils.isEmpty(title)) {
            ToastUtil.show(activity, getString(R.string.please_enter_a_title));
            return;
        }

        if (title.length() < 5) {
            ToastUtil.show(activity, getString(R.string.the_title_cannot_be_less_than_5_words));
            return;
        }

        // A logged-out user is sent to login and a user without a phone is sent to phone binding.
        // In both cases nothing is submitted, and the user must tap publish again.
        if (!UserManager2.getInstance().isLoggedIn()) {
            DialogUtils.showMessage(activity, null, getString(R.string.current_account_is_not_logged_in), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    LoginActivity.start(activity);
                }
            });
            return;
        }
        if (TextUtils.isEmpty(UserManager2.getInstance().getMobile2())) {
            DialogUtils.showMessage(activity, null, getString(R.string.the_current_account_is_not_bound_with_a_mobile_number), (dialog, which) -> {
                ActivityNavigator.start(activity, BindPhoneActivity.class);
            });
            return;
        }

        sellToKnowDialog = new TradeSellToKnowDialog(activity);
        sellToKnowDialog.setUserCellToKnow(new TradeSellToKnowDialog.SellToKnowListener() {
            @Override
            public void onConfirm(boolean isConfirm, String text) {
                // Closing the dialog without confirming submits nothing. On confirm, the text the
                // dialog returns is stored for editTrade.
                if (isConfirm) {
                    sellToKnowText = text;
                    LoadingDialog.showLoading(activity);

                    // With no images, the edit is sent at once with a null image list. Otherwise
                    // the upload cursor and the collected URLs are reset first, so an earlier
                    // failed attempt cannot leave stale entries.
                    if (selectList.size() == 0) {
                        submitTradeImpl(tradeId, price, title, gameArea, content, account, designatedUser, null, playFromId);
                    } else {
                        uploadedUrls.clear();
                        uploadIndex = 0;
                        uploadImages(tradeId, price, title, gameArea, content, account, designatedUser, playFromId);
                    }
                }
            }
        });
        sellToKnowDialog.show();
    }

    /**
     * Reads the role name at send time and sends the video and the confirmation text from the
     * fields. On error the loading and confirmation dialogs are closed with no message and the
     * form stays open for another try.
     */
    private void submitTradeImpl(String tradeId, String price, String title, String gameArea, String content, String account,
                                 String designatedUser, ArrayList<String> listImage, String playFromId) {
        final String roleName = getInputText(etRoleName);

        ApiClient.getInstance().editTrade(activity, tradeId, price, title, gameArea, content, account,
                listImage, sellToKnowText, videoUrl, designatedUser, roleName, playFromId, new ApiCallback<JBeanBase>() {
                    @Override
                    public void onError(int errorCode, String error) {
                        LoadingDialog.dismissProgressDialog();
                        sellToKnowDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(JBeanBase jBeanBase) {
                        LoadingDialog.dismissProgressDialog();
                        // The server's message is shown when it has one; otherwise a default
                        // success message is shown.
                        String msg = jBeanBase.getMsg();
                        ToastUtil.show(activity, isEmpty(msg) ? getString(R.string.upload_data_succeeded) : msg);
                        sellToKnowDialog.dismiss();

                        Intent intent = new Intent();
                        // Result code 5 with an empty intent is what a caller started through
                        // startByTradeAdapter receives.
                        activity.setResult(5, intent);
                        finish();
                    }
                });
    }

    /**
     * uploadIndex and uploadedUrls hold the state of the one-at-a-time upload. They are reset in
     * the confirm callback before each attempt.
     */
    private int uploadIndex = 0;
    private ArrayList<String> uploadedUrls = new ArrayList<>();

    /**
     * Handles the image at uploadIndex, then moves to the next one, either by calling itself again
     * or from the upload callback. So images are handled strictly in order and uploadedUrls keeps
     * the grid order. After the last index it submits with all URLs. With three images, one remote
     * and two local, the remote URL is added straight away and each local file is uploaded before
     * the next one starts.
     */
    private void uploadImages(String tradeId, String price, String title, String gameArea, String content,
                              String account, String designatedUser, String playFromId) {
        String imagePath = selectList.get(uploadIndex).getPath();

        // 检查传过来的是否是网络文件
        if (imagePath.startsWith("http")) { // 已传的
            uploadedUrls.add(imagePath);

            if (uploadIndex >= selectList.size() - 1) { // 图片上传完成，提交
                submitTradeImpl(tradeId, price, title, gameArea, content, account, designatedUser, uploadedUrls, playFromId);
            } else {
                uploadIndex++;
                uploadImages(tradeId, price, title, gameArea, content, account, designatedUser, playFromId);
            }
        } else { // 需上传的
            // The first failed upload stops the chain: no more images are sent and the edit is not
            // submitted. The error text is shown.
            FileUploadApi.getInstance().uploadImage("trade", new File(selectList.get(uploadIndex).getPath()), activity, new ApiCallback<JBeanImageUpload>() {
                @Override
                public void onError(int errorCode, String error) {
                    LoadingDialog.dismissProgressDialog();
                    sellToKnowDialog.dismiss();
                    ToastUtil.show(activity, error);
                }

                @Override
                public void onSuccess(JBeanImageUpload jBeanImageUpload) {
                    JBeanImageUpload.DataBean data = jBeanImageUpload.getData();
                    uploadedUrls.add(data.getObject());

                    if (uploadIndex >= selectList.size() - 1) { // 图片上传完成，提交
                        submitTradeImpl(tradeId, price, title, gameArea, content, account, designatedUser, uploadedUrls, playFromId);
                    } else {
                        uploadIndex++;
                        uploadImages(tradeId, price, title, gameArea, content, account, designatedUser, playFromId);
                    }
                }
            });
        }
    }

    @OnClick({R.id.btnBuy})
    public void onClick(final View view) {
        // A fast repeat tap is ignored, so a double tap cannot start two submissions.
        if (ClickUtils.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.btnBuy: // 发布按钮
                validateAndSubmit();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityNavigator.setFullScreen(activity, true);
        initListener();
        initView();
        loadFeeInfo();
        // Runs after initView because loadFeeInfo reads the trade and sets xiaoHaoId. The fee and
        // hint requests run independently, and their replies can arrive in any order.
        loadTradeIndex();
    }

    /**
     * Stores the index data and, if it has non-empty price text, uses it as the price field's
     * hint. Errors are ignored.
     */
    private void loadTradeIndex() {
        ApiClient.getInstance().getTradeIndex(activity, new ApiCallback<JBeanXiaoHaoTradeIndex>() {
            @Override
            public void onError(int errorCode, String error) {
            }

            @Override
            public void onSuccess(JBeanXiaoHaoTradeIndex jBeanXiaoHaoTradeIndex) {
                tradeIndexData = jBeanXiaoHaoTradeIndex.getData();
                if (tradeIndexData != null) {
                    String placeholder = tradeIndexData.getTradePriceText();
                    if (!isEmpty(placeholder)) {
                        etPrice.setHint(placeholder);
                    }
                }
            }
        });
    }

    private double inputPrice;
    private JBeanXiaoHaoTradeIndex.DataBean tradeIndexData;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 17 with RESULT_OK is handled. A non-null play_from_bean extra replaces
        // the selected platform and its label.
        if (resultCode == RESULT_OK && requestCode == 17) {
            JBeanAccountSaleChooseGameList.PlayFrom beanPlayFrom = (JBeanAccountSaleChooseGameList.PlayFrom) data.getSerializableExtra("play_from_bean");
            if (beanPlayFrom != null) {
                selectedPlayFrom = beanPlayFrom;
                tvChooseRolePlatform.setText(beanPlayFrom.getName());
            }
        }
    }

    private void addPriceWatcher() {
        etPrice.addTextChangedListener(this);
    }

    private void setupRecyclerViews() {
        photoAdapter = new PhotoAdapter(activity, selectList);
        // Both grids use three columns and share their lists with this activity, so changes made
        // here show up after notifyDataSetChanged.
        rvImages.setLayoutManager(new GridLayoutManager(activity, 3));
        rvImages.setAdapter(photoAdapter);

        videoAdapter = new VideoAdapter(activity, videoList);
        rvVideo.setLayoutManager(new GridLayoutManager(activity, 3));
        rvVideo.setAdapter(videoAdapter);
    }

    private void setupAdapterListeners() {
        photoAdapter.setIsUserChooseToDeleteImage(new PhotoAdapter.OnUserChooseListener() {
            @Override
            public boolean onChoose(View v, int position, boolean b) { // b 为 true 时表示要删除
                // One view type opens the gallery picker. For the other, an existing image is
                // either deleted after confirmation or previewed from its position.
                if (photoAdapter.getItemViewType(position) == 1) {
                    openGalleryPickerImpl();
                } else if (photoAdapter.getItemViewType(position) == 2) {
                    if (b) {
                        DialogUtils.showConfirm(activity, getString(R.string.delete_picture), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The position captured when the item was tapped is used once the
                                // user confirms, so the list must not change while the dialog is
                                // open.
                                selectList.remove(position);
                                photoAdapter.notifyDataSetChanged();
                            }
                        });
                    } else {
                        previewImagesImpl(selectList, position);
                    }
                }
                return false;
            }
        });

        videoAdapter.setIsUserChooseToDeleteImage(new VideoAdapter.VideoDeleteListener() {
            @Override
            public boolean onChoose(View v, int position, boolean b) {
                if (videoAdapter.getItemViewType(position) == 1) {
                    chooseVideoImpl();
                } else if (videoAdapter.getItemViewType(position) == 2) {
                    if (b) {
                        DialogUtils.showConfirm(activity, getString(R.string.delete_small_video), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Deleting the video also clears videoUrl, so the edit is sent
                                // without a video unless another one is chosen.
                                videoList.remove(position);
                                videoUrl = null;
                                videoAdapter.notifyDataSetChanged();
                            }
                        });
                    } else {
                        // Tapping the existing video without deleting it reopens the chooser to
                        // replace it.
                        chooseVideoImpl();
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // An empty or "." price hides the tip. Any other text is parsed, run through formatFeeText
        // with the current fee settings, and shown.
        String price = s.toString().trim();
        if (isEmpty(price) || ".".equals(price)) {
            tvPriceTips.setVisibility(View.GONE);
        } else {
            inputPrice = Double.parseDouble(price);
            String formatPrice = formatFeeText(inputPrice);
            tvPriceTips.setVisibility(View.VISIBLE);
            updatePriceTips(formatPrice);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
