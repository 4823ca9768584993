/*
 * Collects what a user needs to list a game sub-account for sale (game, platform for H5 games,
 * sub-account, region, role name and price), then hands it to AccountSaleSecActivity. Game and
 * sub-account arrive as start() extras and later as chooser results in onActivityResult. Both
 * paths feed updateGameInfo and updateXiaohaoInfo, which keep the fields and views in step. Trade
 * settings loaded by loadTradeIndex and the sub-account's pay-sum bean drive three things: the
 * price hint, the live after-fee tip from onTextChanged, and the minimum-price check in goNext.
 * Choosing a different game clears the chosen sub-account.
 */
package com.a3733.gamebox.ui.xiaohao;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.a3733.gamebox.bean.BeanPlatform;
import com.a3733.gamebox.bean.JBeanAccountSaleChooseGameList;
import com.a3733.gamebox.bean.JBeanAccountSaleChooseXiaohaoList;
import com.a3733.gamebox.bean.JBeanXiaoHaoPaySum;
import com.a3733.gamebox.bean.JBeanXiaoHaoTradeIndex;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;

import app.common.NumberUtil;
import app.common.GameTextBinder;
import app.common.PageNavigator;

import app.service.UserManager2;

import image.ImageLoader;

import java.text.NumberFormat;
import java.util.List;

import util.ActivityNavigator;
import util.ClickUtils;
import util.DensityUtils;
import util.ToastUtil;

/**
 * 交易首页
 */
public class AccountSaleIndexActivity extends BaseActivity implements TextWatcher {

    /**
     * Extra keys: start() writes the GAME_ID, GAME_NAME, GAME_ICON, XIAOHAO_ID, XIAOHAO_NICKNAME,
     * XIAOHAO_PAY_SUM_BEAN and IS_H5 extras that initView reads back. GAME_BEAN, XIAOHAO_BEAN and
     * XIAOHAO_PAY_SUM_BEAN are also the keys read from chooser results in onActivityResult.
     */
    public static final String GAME_ID = "game_id";
    public static final String GAME_NAME = "game_name";
    public static final String GAME_ICON = "game_icon";
    public static final String GAME_BEAN = "game_bean";
    public static final String XIAOHAO_BEAN = "xiaohao_bean";
    public static final String XIAOHAO_ID = "xiaohao_id";
    public static final String XIAOHAO_NICKNAME = "xiaohao_nickname";
    public static final String XIAOHAO_PAY_SUM_BEAN = "xiaohao_pay_sum_bean";
    public static final String IS_H5 = "is_h5";

    @BindView(R.id.viewStatusBar)
    View viewStatusBar;
    @BindView(R.id.ivGameIcon)
    ImageView ivGameIcon;
    @BindView(R.id.tvGameName)
    TextView tvGameName;
    @BindView(R.id.llPlatformContainer)
    LinearLayout llPlatformContainer;
    @BindView(R.id.tvChooseXiaohao)
    TextView tvChooseXiaohao;
    @BindView(R.id.etRoleName)
    EditText etRoleName;
    @BindView(R.id.etGameArea)
    EditText etGameArea;
    @BindView(R.id.etPrice)
    EditText etPrice;
    @BindView(R.id.tvPriceTips)
    TextView tvPriceTips;
    @BindView(R.id.llRecharge)
    LinearLayout llRecharge;
    @BindView(R.id.tvPaySum)
    TextView tvPaySum;
    @BindView(R.id.llChooseGamePlayFrom)
    LinearLayout llChooseGamePlayFrom;
    @BindView(R.id.tvGamePlatform)
    TextView tvGamePlatform;


    /**
     * Current selection. An id for which isEmpty holds means nothing is chosen; goNext, onClick
     * and the price field's touch listener gate on gameId and xiaohaoId.
     */
    public String gameId;
    public String gameName;
    public String gameIcon;
    public String xiaohaoId;
    public String xiaohaoNickname;
    /**
     * Null until a sub-account with pay-sum data is chosen. While null, onTextChanged hides the
     * tip, calculateSellPrice returns an empty string and goNext skips its minimum-price check.
     */
    public JBeanXiaoHaoPaySum.PaySumBean paySumBean;
    public List<BeanPlatform> platforms;
    /**
     * tradeData stays null until loadTradeIndex succeeds, and playFrom until the platform chooser
     * returns; goNext requires playFrom only while the platform row is visible.
     */
    public JBeanXiaoHaoTradeIndex.DataBean tradeData;
    public JBeanAccountSaleChooseGameList.PlayFrom playFrom;

    /**
     * Set to the newest instance in onCreate; nothing shown here reads or clears it.
     */
    public static AccountSaleIndexActivity instance;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_sale_index;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("");
        ((TextView) toolbar.findViewById(R.id.tvTitle)).setText(getString(R.string.account_transaction));
        super.setupToolbar(toolbar);
    }

    public final void initView() {
        // Returning true consumes the touch, so the price field cannot gain focus before a
        // sub-account is chosen; false lets the EditText handle it normally.
        etPrice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isEmpty(xiaohaoId)) {
                    ToastUtil.show(activity, getString(R.string.please_select_a_small_size_first));
                    return true;
                }
                return false;
            }
        });

        // Registered before the update calls below, so any setText("") they perform already passes
        // through onTextChanged and hides the tip.
        etPrice.addTextChangedListener(this);
        Intent intent = getIntent();
        // Game goes first: a non-empty game id that differs from the stored one resets the
        // sub-account, and on first entry the stored gameId is still null. Calling this after
        // updateXiaohaoInfo would therefore wipe the sub-account passed in. Platforms are passed
        // as null, so the platform row stays hidden until a chooser supplies them.
        updateGameInfo(
                intent.getStringExtra(GAME_ID),
                intent.getStringExtra(GAME_NAME),
                intent.getStringExtra(GAME_ICON),
                intent.getBooleanExtra(IS_H5, false)
        );
        updateXiaohaoInfo(
                intent.getStringExtra(XIAOHAO_ID),
                intent.getStringExtra(XIAOHAO_NICKNAME),
                (JBeanXiaoHaoPaySum.PaySumBean) intent.getSerializableExtra(XIAOHAO_PAY_SUM_BEAN),
                null
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent i) {
        super.onActivityResult(requestCode, resultCode, i);
        // Cancelled results and results without the expected bean leave the current state
        // unchanged. Code 1 matches the startForResult call in onClick and code 2 the value handed
        // to AccountSaleChooseXiaohaoActivity.start.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) { // 选游戏
                JBeanAccountSaleChooseGameList.GameBean gameBean = (JBeanAccountSaleChooseGameList.GameBean) i.getSerializableExtra(GAME_BEAN);
                if (gameBean != null) {
                    updateGameInfo(
                            gameBean.getGameId(),
                            gameBean.getGameName(),
                            gameBean.getGameIcon(),
                            gameBean.isH5()
                    );
                }
            } else if (requestCode == 2) { // 选小号
                JBeanAccountSaleChooseXiaohaoList.XiaohaoBean xiaohaoBean =
                        (JBeanAccountSaleChooseXiaohaoList.XiaohaoBean) i.getSerializableExtra(XIAOHAO_BEAN);
                // May be null; updateXiaohaoInfo then hides the recharge row and falls back to the
                // server's default hint.
                JBeanXiaoHaoPaySum.PaySumBean paySumBean =
                        (JBeanXiaoHaoPaySum.PaySumBean) i.getSerializableExtra(XIAOHAO_PAY_SUM_BEAN);
                if (xiaohaoBean != null) {
                    updateXiaohaoInfo(
                            xiaohaoBean.getId(),
                            xiaohaoBean.getNickname(),
                            paySumBean,
                            xiaohaoBean.getPlatforms()
                    );
                }
            } else if (requestCode == 17) { // 选平台
                // Only the field and label change here; the platform row's visibility is set
                // separately by updatePlayFromVisibility.
                JBeanAccountSaleChooseGameList.PlayFrom playFrom = (JBeanAccountSaleChooseGameList.PlayFrom) i.getSerializableExtra("play_from_bean");
                if (playFrom != null) {
                    this.playFrom = playFrom;
                    tvGamePlatform.setText(playFrom.getName());
                }
            }
        }
    }

    @OnClick({R.id.btnNext, R.id.llChooseGame, R.id.llChooseGamePlayFrom, R.id.llChooseXiaohao})
    public void onClick(View v) {
        // Rapid repeat taps are dropped before any dispatch.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.btnNext:
                goNext();
                break;
            case R.id.llChooseGame:
                // Login is checked first; choosing the game needs no earlier selection.
                if (!UserManager2.getInstance().isLoggedIn()) {
                    LoginActivity.start(activity);
                    return;
                }
                ActivityNavigator.startForResult(this, AccountSaleChooseGameActivity.class, 1);
                break;
            case R.id.llChooseGamePlayFrom:
                if (isEmpty(gameId)) {
                    ToastUtil.show(this, getString(R.string.please_select_the_game_you_want_to_sell_first));
                    return;
                }
                // The current playFrom, possibly null, is passed along to the platform chooser.
                PageNavigator.openRolePlatform(activity, playFrom);
                break;
            case R.id.llChooseXiaohao:
                if (!UserManager2.getInstance().isLoggedIn()) {
                    LoginActivity.start(activity);
                    return;
                }
                // Needs both login and a chosen game, because the sub-account chooser is opened
                // for gameId.
                if (isEmpty(gameId)) {
                    ToastUtil.show(this, getString(R.string.please_select_the_game_you_want_to_sell_first));
                    return;
                }
                AccountSaleChooseXiaohaoActivity.start(this, gameId, gameName, gameIcon, 2);
                break;
        }
    }


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置状态栏透明
        ActivityNavigator.setStatusBarLightMode(activity, true);
        instance = this;
        // Sizes the placeholder view to the status bar height, so content starts below a
        // translucent bar.
        if (translucentStatusBar) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) viewStatusBar.getLayoutParams();
            if (lp != null) {
                lp.height = DensityUtils.getStatusBarHeight(getResources());
            }
            viewStatusBar.setLayoutParams(lp);
        }


        // initView runs before loadTradeIndex, so the request's success handler can use a pay-sum
        // bean already taken from the intent to build the minimum-price hint.
        initView();
        loadTradeIndex();

    }

    @Override
    public void initData() {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        String strPrice = charSequence.toString().trim();
        // Runs for every edit, including the programmatic clears in resetXiaohao,
        // updateXiaohaoInfo and loadTradeIndex.
        if (isEmpty(strPrice) || paySumBean == null) {
            tvPriceTips.setVisibility(View.GONE);
            return;
        }
        tvPriceTips.setVisibility(View.VISIBLE);

        // The typed price is scaled by 10 and reduced by the fee; the result is then split back by
        // ten for the display. Example: input 12.34, feeRate 0.05, minFeePtb 5 gives
        // ceil(123.4)=124, fee floor(6.2)=6, so "118" and 11 shown as available. A non-numeric
        // input such as a lone "." hides the tip.
        double amount;
        try {
            amount = Double.parseDouble(strPrice);
        } catch (NumberFormatException e) {
            tvPriceTips.setVisibility(View.GONE);
            return;
        }
        // Both tenths and the fee are whole numbers, so sellPrice formats without fraction digits,
        // which parseInt needs.
        String sellPrice = calculateSellPrice(amount);
        // Integer division truncates, so 118 becomes 11. sellPrice comes from a formatter with
        // grouping off, so it carries no separators for parseInt to reject.
        int availablePrice = Integer.parseInt(sellPrice) / 10;

        String feeText = paySumBean.getText1(); // 服务费文案
        // Fallback wording when the server leaves the fee text empty.
        if (isEmpty(feeText)) {
            feeText = getString(R.string.service_charge_1);
        }
        tvPriceTips.setText(
                String.format(getString(R.string.available_for_sale2), feeText, availablePrice, sellPrice));
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    /**
     * Clears the sub-account selection and everything derived from it. Clearing etPrice fires
     * onTextChanged with empty text, which hides the tip. The hint returns to the server default
     * only once tradeData has loaded.
     */
    public final void resetXiaohao() {
        xiaohaoId = "";
        xiaohaoNickname = "";
        paySumBean = null;
        platforms = null;
        tvChooseXiaohao.setText("");
        tvChooseXiaohao.setHint(R.string.please_select_the_small_size_of_the_transaction);
        llPlatformContainer.setVisibility(View.GONE);
        llRecharge.setVisibility(View.GONE);
        etPrice.setText("");
        if (tradeData != null) {
            etPrice.setHint(tradeData.getTradePriceText());
        }
    }

    public final void loadTradeIndex() {
        // Errors are ignored and tradeData stays null; the hint then keeps its current value and
        // goNext skips the minimum-price check.
        ApiClient.getInstance().getTradeIndex(activity, new ApiCallback<JBeanXiaoHaoTradeIndex>() {
            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onSuccess(JBeanXiaoHaoTradeIndex bean) {
                tradeData = bean.getData();
                if (tradeData != null) {
                    // Any price typed before the response arrives is cleared here.
                    etPrice.setText("");
                    etPrice.setHint(tradeData.getTradePriceText());

                    // 已选择小号
                    if (paySumBean != null) {
                        if (tradeData.getTradePayPercentage() > 0) {
                            // The minimum price is the pay sum times the percentage, divided by
                            // 100. For example, paySum 200 with percentage 30 gives 6000 / 100 =
                            // 60. goNext and updateXiaohaoInfo use the same formula.
                            double price = NumberUtil.divide(paySumBean.getPaySum() * tradeData.getTradePayPercentage(), 100.0, 0);
                            etPrice.setHint(String.format(getString(R.string.sell_xiao_hao_price_hint), String.valueOf(price)));
                        }
                    }
                }
            }
        });
    }

    /**
     * Turns a price in yuan into the after-fee amount in tenths, as a string. The price is rounded
     * up to whole tenths, and the fee is rounded down but never below minFeePtb; the result is
     * clamped at 0. With feeRate 0.05 and minFeePtb 5, input 1 gives tenths 10 and fee
     * floor(0.5)=0, raised to 5, so "5". Input 0.3 gives 3 − 5 = −2, clamped to "0".
     */
    public final String calculateSellPrice(double amount) {
        if (paySumBean != null) {
            double feeRate = paySumBean.getFeeRate();
            int minFeePtb = paySumBean.getMinFeePtb();
            double tenths = Math.ceil(amount * 10);
            double fee = Math.floor(tenths * feeRate);
            if (fee < minFeePtb) {
                fee = minFeePtb;
            }
            double sellPrice = tenths - fee;
            if (sellPrice < 0) {
                sellPrice = 0;
            }
            NumberFormat nf = NumberFormat.getInstance();
            nf.setGroupingUsed(false); // 不使用分组分隔符
            return nf.format(sellPrice);
        }

        return "";
    }

    /**
     * Validates in a fixed order and stops at the first failure with a toast: game, platform (only
     * while its row is visible), sub-account, region, price, then minimum price. The role name is
     * passed on even when empty.
     */
    public final void goNext() {
        String gameArea = getInputText(etGameArea);
        String priceText = getInputText(etPrice);
        String roleName = getInputText(etRoleName);
        if (isEmpty(gameId)) {
            ToastUtil.show(activity, getString(R.string.please_add_a_game));
            return;
        }

        boolean fromVisible = llChooseGamePlayFrom.getVisibility() == View.VISIBLE;
        if (fromVisible) {
            if (playFrom == null) {
                ToastUtil.show(activity, getString(R.string.please_select_the_port_where_the_role_is_located));
                return;
            }
        }

        if (isEmpty(xiaohaoId)) {
            ToastUtil.show(activity, getString(R.string.please_select_the_trumpet_in_the_game));
            return;
        }

        if (TextUtils.isEmpty(gameArea)) {
            ToastUtil.show(activity, getString(R.string.please_enter_regional_service));
            return;
        }

        // A lone "." would make parseDouble throw below, so it is rejected along with empty input.
        if (TextUtils.isEmpty(priceText) || ".".equals(priceText)) {
            ToastUtil.show(activity, getString(R.string.please_enter_the_selling_price));
            return;
        }

        if (paySumBean != null) {
            if (tradeData != null) {
                if (tradeData.getTradePayPercentage() > 0) {
                    double price = NumberUtil.divide(paySumBean.getPaySum() * tradeData.getTradePayPercentage(), 100.0, 0);
                    // The minimum is enforced only when the server supplied a message to show;
                    // with an empty tradePriceText a lower price passes.
                    if (Double.parseDouble(priceText) < price && !isEmpty(tradeData.getTradePriceText())) {
                        ToastUtil.show(activity, tradeData.getTradePriceText());
                        return;
                    }
                }
            }
        }

        // Whenever the row is visible, the earlier check guarantees playFrom is non-null here; a
        // hidden row sends an empty id.
        AccountSaleSecActivity.start(this, xiaohaoId, gameArea, roleName, priceText,
                fromVisible ? playFrom.getId() : "");
    }

    /**
     * An empty id clears the game but leaves the sub-account and the platform row as they were. A
     * non-empty id that differs from the stored one resets the sub-account first, so reselecting
     * the same game keeps it.
     */
    public final void updateGameInfo(String gameId, String gameName, String gameIcon, boolean h5) {
        if (isEmpty(gameId)) {
            this.gameId = "";
            this.gameName = "";
            this.gameIcon = "";
            tvGameName.setText("");
            tvGameName.setHint(R.string.please_select_the_game_for_the_transaction);
            ivGameIcon.setVisibility(View.GONE);
        } else {
            if (!gameId.equals(this.gameId)) {
                resetXiaohao();
            }
            this.gameId = gameId;
            if (isEmpty(gameName)) {
                this.gameName = "";
                tvGameName.setText("");
                tvGameName.setHint(R.string.please_select_the_game_for_the_transaction);
            } else {
                this.gameName = gameName;
                tvGameName.setText(gameName);
                tvGameName.setHint("");
            }

            if (isEmpty(gameIcon)) {
                this.gameIcon = "";
                ivGameIcon.setVisibility(View.GONE);
            } else {
                this.gameIcon = gameIcon;
                ivGameIcon.setVisibility(View.VISIBLE);
                ImageLoader.load(activity, this.gameIcon, ivGameIcon);
            }
            updatePlayFromVisibility(h5);
        }
    }

    /**
     * An empty id delegates to resetXiaohao. A different id clears the typed price, while
     * re-applying the same id keeps it. Nickname, platform row and recharge row each fall back to
     * an empty or hidden state when their input is empty or null.
     */
    public final void updateXiaohaoInfo(String xiaohaoId, String xiaohaoNickname, JBeanXiaoHaoPaySum.PaySumBean paySumBean, List<BeanPlatform> platforms) {
        if (isEmpty(xiaohaoId)) {
            resetXiaohao();
            return;
        }

        if (!xiaohaoId.equals(this.xiaohaoId)) {
            etPrice.setText("");
        }

        this.xiaohaoId = xiaohaoId;
        if (isEmpty(xiaohaoNickname)) {
            this.xiaohaoNickname = "";
            tvChooseXiaohao.setText("");
            tvChooseXiaohao.setHint(R.string.please_select_the_small_size_of_the_transaction);
        } else {
            this.xiaohaoNickname = xiaohaoNickname;
            tvChooseXiaohao.setText(xiaohaoNickname);
            tvChooseXiaohao.setHint("");
        }

        if (platforms == null || platforms.isEmpty()) {
            this.platforms = null;
            llPlatformContainer.setVisibility(View.GONE);
        } else {
            this.platforms = platforms;
            llPlatformContainer.setVisibility(View.VISIBLE);
            GameTextBinder.bindPlatforms(activity, llPlatformContainer, platforms);
        }

        if (paySumBean != null) {
            this.paySumBean = paySumBean;
            llRecharge.setVisibility(View.VISIBLE);
            tvPaySum.setText(String.format("%s%s", this.paySumBean.getPaySum(), getString(R.string.yuan)));

            // Without loaded tradeData the hint is set later by loadTradeIndex instead. With
            // percentage 0 the hint keeps its current value.
            if (tradeData != null) {
                if (tradeData.getTradePayPercentage() > 0) {
                    double price = NumberUtil.divide(this.paySumBean.getPaySum() * tradeData.getTradePayPercentage(), 100.0, 0);
                    etPrice.setHint(String.format(getString(R.string.sell_xiao_hao_price_hint), String.valueOf(price)));
                }
            }
        } else {
            this.paySumBean = null;
            llRecharge.setVisibility(View.GONE);
            if (tradeData != null) {
                etPrice.setHint(tradeData.getTradePriceText());
            }
        }

    }

    /**
     * Shows the platform row for H5 games only; goNext reads this visibility to decide whether a
     * platform is required.
     */
    public final void updatePlayFromVisibility(boolean h5) {
        llChooseGamePlayFrom.setVisibility(h5 ? View.VISIBLE : View.GONE);
    }

    /**
     * Launches without expecting a result. The pay-sum bean is read back with getSerializableExtra
     * in initView.
     */
    public static void start(Context context, String gameId, String gameName, String gameIcon,
                             String xiaohaoId, String xiaohaoNickname, boolean isH5, JBeanXiaoHaoPaySum.PaySumBean paySumBean) {
        Intent i = new Intent(context, AccountSaleIndexActivity.class);
        i.putExtra(GAME_ID, gameId);
        i.putExtra(GAME_NAME, gameName);
        i.putExtra(GAME_ICON, gameIcon);
        i.putExtra(XIAOHAO_ID, xiaohaoId);
        i.putExtra(XIAOHAO_NICKNAME, xiaohaoNickname);
        i.putExtra(XIAOHAO_PAY_SUM_BEAN, paySumBean);
        i.putExtra(IS_H5, isH5);
        context.startActivity(i);
    }

}
