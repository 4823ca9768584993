/*
 * Shows a buyer's notice dialog. It inflates its layout, fills the notice text views and
 * highlights the sentence that carries the given price. A checkbox gates the confirm button:
 * ticking it switches the button to the gradient background. A throttled click reaches the
 * registered listener only while the box is checked; otherwise a toast asks the user to read the
 * notice. The dialog does not dismiss itself on confirm, so whoever owns the listener must close
 * it.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import app.common.TextHighlighter;

import util.ToastUtil;

public class TradeBuyToKnowDialog extends Dialog {

    @BindView(R.id.cbCheck)
    CheckBox cbCheck;

    @BindView(R.id.tvSure)
    TextView tvSure;

    @BindView(R.id.tvBuyTips)
    TextView tvBuyTips;

    @BindView(R.id.tvContent1)
    TextView tvContent1;

    @BindView(R.id.tvContent2)
    TextView tvContent2;

    public BuyToKnowListener listener;

    public interface BuyToKnowListener {
        void onConfirm(boolean isConfirm);
    }

    public TradeBuyToKnowDialog(@NonNull Context context, String price) {
        super(context);

        // The window feature must be requested before setContentView, or Android throws. A colour
        // of 0 is a fully transparent background, so only the layout's own shape shows.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));

        View view = View.inflate(context, R.layout.trade_dialog_buy_to_know, null);
        setContentView(view);

        // The bound fields are null until this call, so every line below that touches a view must
        // come after it.
        ButterKnife.bind(this, view);

        // Both templates are formatted with an empty argument, so their placeholder is simply
        // removed from the text.
        tvContent1.setText(String.format(context.getString(R.string.role_information_has_passed_official_verification), ""));
        tvContent2.setText(String.format(context.getString(R.string.check_role), ""));
        String tip = String.format(context.getString(R.string.non_returnable_after_purchase), price);
        // The full line carries a numbered prefix. Only the inner sentence tip gets the highlight
        // colour.
        String numberedTip = "4、" + tip;
        TextHighlighter.highlight(tvBuyTips, numberedTip, tip, R.color.color_FE6600);

        cbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The click handler checks the box again, so this only changes the look. The
                // button stays clickable either way.
                tvSure.setBackgroundResource(cbCheck.isChecked() ? R.drawable.bg_btn_primary_gradient_radius20 : R.drawable.bg_btn_gray_radius20);
            }
        });

        // throttleFirst lets the first click in each 500 ms window through and drops the rest, so
        // a double tap calls onConfirm once.
        RxView.clicks(tvSure).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (cbCheck.isChecked()) {
                    // If setUserConfirmListener was never called, a checked confirm does nothing
                    // visible.
                    if (listener != null) {
                        listener.onConfirm(true);
                    }
                } else {
                    ToastUtil.show(getContext(), context.getString(R.string.please_read_the_instructions_to_buyers_carefully));
                }
            }
        });
    }

    /**
     * Returns this so calls can be chained, e.g. new TradeBuyToKnowDialog(ctx,
     * price).setUserConfirmListener(l).show().
     */
    public TradeBuyToKnowDialog setUserConfirmListener(BuyToKnowListener listener) {
        this.listener = listener;
        return this;
    }


}
