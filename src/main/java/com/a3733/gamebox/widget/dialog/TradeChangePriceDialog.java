/*
 * Lets the seller enter a new price and a security code, shows a live estimate of the amount
 * received after the service fee, and hands price and code to the listener on confirm. The
 * constructor binds the views, sets the code hint and starts two async requests. One request loads
 * the fee rate, minimum fee and tip text into fields; the other replaces the price hint. Each edit
 * of the price field parses it and feeds formatReceivable and updatePriceTips, which read those
 * fee fields. An estimate shown before the fee request returns therefore uses a feeRate of 0 and a
 * minFeePtb of 0.
 */
package com.a3733.gamebox.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.a3733.gamebox.bean.BeanXiaoHaoTrade;
import com.a3733.gamebox.bean.JBeanXiaoHaoPaySum;
import com.a3733.gamebox.bean.JBeanXiaoHaoTradeIndex;
import com.a3733.gamebox.widget.GetCodeButton;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import api.ApiCallback;
import api.ApiClient;

import java.text.NumberFormat;
import java.util.concurrent.TimeUnit;

import app.common.GameBoxHelper;

import util.ToastUtil;
import util.LoadingDialog;

import app.service.UserManager2;

public class TradeChangePriceDialog extends Dialog implements TextWatcher {

    @BindView(R.id.etPrice)
    EditText etPrice;

    @BindView(R.id.etSecurityCode)
    EditText etSecurityCode;

    @BindView(R.id.btnGetCode)
    GetCodeButton btnGetCode;

    @BindView(R.id.tvSureChange)
    TextView tvSureChange;

    @BindView(R.id.tvPriceTips)
    TextView tvPriceTips;

    public interface ChangePriceListener {
        void onConfirm(String price, String code);
    }

    public ChangePriceListener listener;

    public TradeChangePriceDialog(@NonNull Activity activity, BeanXiaoHaoTrade trade) {
        super(activity);
        // Must be assigned first, because setupSecurityHint and loadFeeInfo both read activity.
        this.activity = activity;

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));

        View view = View.inflate(activity, R.layout.trade_dialog_change_price, null);
        setContentView(view);

        ButterKnife.bind(this, view);

        setupSecurityHint(etPrice, etSecurityCode);
        // trade must be non-null; its xhId selects which fee info is fetched. The values arrive
        // later through the callback, not before this constructor returns.
        loadFeeInfo(trade.getXhId());
        loadTradeIndex();

        // Applied on each get-code click. With no stored mobile number it returns
        // Observable.empty(), so no true is emitted and no send is triggered. Otherwise it passes
        // the number and country code to GameBoxHelper.onSendCodeClicked and emits true.
        btnGetCode.init(60, new Function<Object, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(@io.reactivex.annotations.NonNull Object o) throws Exception {
                String phoneNumber = UserManager2.getInstance().getMobile2();
                if (TextUtils.isEmpty(phoneNumber)) {
                    return Observable.empty();
                }

                int countryCode = UserManager2.getInstance().getCountryCode();
                GameBoxHelper.onSendCodeClicked(activity, phoneNumber, "8", String.valueOf(countryCode), btnGetCode);
                return Observable.just(true);
            }
        });

        etPrice.addTextChangedListener(this);

        // Checks run in order. An empty price shows a toast; an empty code focuses the code field
        // and marks it with an error. Only when both are present does the listener receive them,
        // and the dialog stays open afterwards.
        RxView.clicks(tvSureChange).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                String price = etPrice.getText().toString().trim();
                String securityCode = etSecurityCode.getText().toString().trim();
                if (TextUtils.isEmpty(price)) {
                    ToastUtil.show(getContext(), activity.getString(R.string.please_enter_the_selling_price));
                    return;
                }

                if (TextUtils.isEmpty(securityCode)) {
                    etSecurityCode.requestFocus();
                    etSecurityCode.setError(activity.getString(R.string.security_code));
                    return;
                }

                if (listener != null) {
                    listener.onConfirm(price, securityCode);
                }
            }
        });
    }

    // 服务费计算参数
    public Activity activity;
    /**
     * Stays 0 until loadFeeInfo succeeds with data, and is set to 0.05 on error.
     */
    public double feeRate; //服务费率
    /**
     * Stays 0 until loadFeeInfo succeeds with data, and is set to 50 on error.
     */
    public int minFeePtb; //最低服务费
    /**
     * Null or empty makes updatePriceTips fall back to the service_charge_1 string.
     */
    public String tipText;
    /**
     * The last value parsed from the price field. It keeps its old value when the text fails to
     * parse.
     */
    public double price; //输入的售价

    /**
     * On success the fields change only when the result and its data are both non-null, so null
     * data leaves the earlier values. On error they get the defaults 0.05, 50 and an empty tip.
     * Both paths dismiss the shared progress dialog.
     */
    public final void loadFeeInfo(int xhId) {
        ApiClient.getInstance().getXiaohaoPaySum(activity, String.valueOf(xhId), String.valueOf(1), new ApiCallback<JBeanXiaoHaoPaySum>() {
            @Override
            public void onSuccess(JBeanXiaoHaoPaySum result) {
                LoadingDialog.dismissProgressDialog();
                if (result != null) {
                    JBeanXiaoHaoPaySum.PaySumBean data = result.getData();
                    if (data != null) {
                        feeRate = data.getFeeRate();
                        minFeePtb = data.getMinFeePtb();
                        tipText = data.getText1();
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                LoadingDialog.dismissProgressDialog();
                feeRate = 0.05;
                minFeePtb = 50;
                tipText = "";
            }
        });
    }

    /**
     * Replaces the price hint only when the server text is non-empty. Errors are ignored, so the
     * layout's own hint stays.
     */
    public final void loadTradeIndex() {
        ApiClient.getInstance().getTradeIndex(activity, new ApiCallback<JBeanXiaoHaoTradeIndex>() {
            @Override
            public void onSuccess(JBeanXiaoHaoTradeIndex result) {
                JBeanXiaoHaoTradeIndex.DataBean data = result.getData();
                if (data != null) {
                    if (!TextUtils.isEmpty(data.getTradePriceText())) {
                        etPrice.setHint(data.getTradePriceText());
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    // 扣除服务费（不低于最低服务费）后的到手金额
    public final String formatReceivable(double paysum) {
        // The price is scaled by 10 and rounded up, e.g. 12.34 gives ceil(123.4) = 124.
        double paySumCeil = Math.ceil(paysum * 10);
        // The fee is rounded down and then raised to minFeePtb. With a rate of 0.05, 124 gives
        // floor(6.2) = 6, which is below 50, so the fee becomes 50 and the income is 74.
        double sellFee = Math.floor(paySumCeil * feeRate);
        if (sellFee < minFeePtb) {
            sellFee = minFeePtb;
        }
        double income = paySumCeil - sellFee;
        // A scaled price below the minimum fee would give a negative income, so it is clamped. For
        // example, 3 gives 30 - 50, which becomes 0.
        if (income < 0) {
            income = 0;
        }
        // Grouping is turned off so large amounts such as 12000 print without separators, which
        // Integer.parseInt in updatePriceTips requires.
        NumberFormat format = NumberFormat.getInstance();
        format.setGroupingUsed(false);
        return format.format(income);
    }

    /**
     * The span covers the whole string and is 15 dp (dip = true), so the hint keeps that size
     * whatever the field's text size is.
     */
    public final void setupSecurityHint(EditText etPrice, EditText etSecurityCode) {

        SpannableString spannableStringName = new SpannableString(activity.getResources().getString(R.string.security_code));
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(15, true);
        spannableStringName.setSpan(ass, 0, spannableStringName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        etSecurityCode.setHint(spannableStringName);
    }

    public TradeChangePriceDialog setUserChangePrice(ChangePriceListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty text hides the tip. Unparseable text such as "." also hides it and leaves price at
        // its previous value.
        String str = s.toString().trim();
        if (!TextUtils.isEmpty(str)) {
            try {
                price = Double.parseDouble( str);
            } catch (NumberFormatException e) {
                tvPriceTips.setVisibility(View.GONE);
                return;
            }
            // Example: typing 100 gives a scaled 1000 and a fee of max(floor(50), 50) = 50, so the
            // income is "950".
            String income = formatReceivable(price);
            tvPriceTips.setVisibility(View.VISIBLE);
            updatePriceTips(income);
        } else {
            tvPriceTips.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @SuppressLint("SetTextI18n")
    public final void updatePriceTips(String priceWan) {

            // priceWan is the scaled income, and integer division by 10 brings it back to price
            // units. For example, "950" gives 95 and "74" gives 7. The tip text, this value and
            // the scaled amount then fill the template.
            int priceCoupon = Integer.parseInt(priceWan) / 10;
            if (TextUtils.isEmpty(tipText)){
                tvPriceTips.setText(String.format(activity.getString(R.string.available_upon_sale), activity.getString(R.string.service_charge_1),priceCoupon, priceWan));
            } else {
                tvPriceTips.setText(String.format(activity.getString(R.string.available_upon_sale), tipText,priceCoupon, priceWan));
            }
    }
}
