/*
 * Shows the result of a voucher exchange in a titleless dialog with a transparent window
 * background. Both constructors inflate the same layout and bind its views. The first passes a
 * game and an exchange response to showExchangeResult, which uses the response code to choose
 * between a plain message and a success panel. The second shows a given message directly. Both
 * then wire the acknowledge button to close the dialog.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanTransFormExChange;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import util.DateUtils;

public class TransFormExchangeDialog extends Dialog {

    @BindView(R.id.tvExChangeResult)
    TextView tvExChangeResult;
    @BindView(R.id.tvExchangeTime)
    TextView tvExchangeTime;
    @BindView(R.id.llExchangeSuccess)
    LinearLayout llExchangeSuccess;
    @BindView(R.id.tvExchangeMsg)
    TextView tvExchangeMsg;
    @BindView(R.id.tvExChangeKnow)
    TextView tvExChangeKnow;


    public TransFormExchangeDialog(@NonNull Activity activity, BeanGame beanGame, JBeanTransFormExChange exChangeEntity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View contentView = View.inflate(activity, R.layout.dialog_trans_form_exchange, null);
        setContentView(contentView);
        // Binding fills the annotated fields from contentView, so it must run after setContentView
        // and before showExchangeResult or the message setup, which write to those fields.
        ButterKnife.bind(this, contentView);

        showExchangeResult(beanGame, exChangeEntity);
        bindKnowClick();
    }


    /**
     * Message-only variant: skips the response parsing and always shows the plain message view.
     */
    public TransFormExchangeDialog(@NonNull Activity activity, String exChangeMsg) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View contentView = View.inflate(activity, R.layout.dialog_trans_form_exchange, null);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);

        llExchangeSuccess.setVisibility(View.GONE);
        tvExchangeMsg.setVisibility(View.VISIBLE);
        tvExchangeMsg.setText(exChangeMsg);
        bindKnowClick();
    }

    public final void bindKnowClick() {
        // throttleFirst passes only the first tap in each one-second window, so a burst of taps
        // triggers one dismiss.
        RxView.clicks(tvExChangeKnow).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                dismiss();
            }
        });
    }


    /**
     * Code 0 shows the server message, and codes 1 and 2 show the success panel. Any other code
     * leaves both views as the layout defines them. The exChangeEntity must be non-null, because
     * getCode is called on it directly.
     */
    public final void showExchangeResult(BeanGame beanGame, JBeanTransFormExChange exChangeEntity) {
        String resultStr = null;
        String expireTimeStr = null;
        switch (exChangeEntity.getCode()) {
            case 0:
                llExchangeSuccess.setVisibility(View.GONE);
                tvExchangeMsg.setVisibility(View.VISIBLE);
                String msg = exChangeEntity.getMsg();
                tvExchangeMsg.setText(msg);
                break;
            case 1:
            case 2:
                llExchangeSuccess.setVisibility(View.VISIBLE);
                tvExchangeMsg.setVisibility(View.GONE);
                JBeanTransFormExChange.DataBean dataBean = exChangeEntity.getData();
                // With no data, the success panel is visible but its two texts keep whatever the
                // layout set.
                if (dataBean != null) {
                    long expireTime = dataBean.getExpireTime();
                    String money = dataBean.getMoney();
                    String reachMoney = dataBean.getReachMoney();
                    if (beanGame != null) {
                        String title = beanGame.getTitle();
                        if (!TextUtils.isEmpty(title)) {
                            // resultStr stays null when the game or its title is missing, and
                            // setText(null) then shows empty text. For example, reachMoney "100"
                            // and money "10" yield a line ending in 满100减10元代金券.
                            resultStr = "已成功兑换《" + title + "》单笔充值满" + reachMoney + "减" + money + "元代金券";
                        }
                    }
                    // The expiry line is always built when data exists, even if the result line is
                    // not.
                    expireTimeStr = "代金券有效期至: " + DateUtils.formatTime(expireTime, DateUtils.DATE_FORMAT);
                    tvExChangeResult.setText(resultStr);
                    tvExchangeTime.setText(expireTimeStr);
                }
                break;
        }

    }


}
