/*
 * A tip dialog with HTML content and two buttons. Close calls setPickUpTipsExit(false) and the
 * no-tips button calls setPickUpTips(false); each then dismisses the dialog. Callers fill the text
 * with setContent and can hide the no-tips button with setTvNoTipsBtn.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import app.service.AppSettings;

public class PickUpTipDialog extends Dialog {

    @BindView(R.id.tvClose)
    TextView tvClose;
    @BindView(R.id.tvNoTips)
    TextView tvNoTips;
    @BindView(R.id.tvContent)
    TextView tvContent;

    public PickUpTipDialog(@NonNull Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Clears the default window background so only the inflated layout shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        View view = View.inflate(context, R.layout.dialog_pick_up_tips, null);
        setContentView(view);
        // Binding must come before bindClicks, which subscribes to tvClose and tvNoTips.
        ButterKnife.bind(this, view);

        bindClicks();
    }

    public final void bindClicks() {
        // Each button throttles to one click per 500 ms, so its AppSettings write and dismiss run
        // once per burst of taps.
        RxView.clicks(tvClose)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        AppSettings.getInstance().setPickUpTipsExit(false);
                        dismiss();
                    }
                });
        RxView.clicks(tvNoTips)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        AppSettings.getInstance().setPickUpTips(false);
                        dismiss();
                    }
                });
    }

    /**
     * Renders content as HTML with a 1.3 line-spacing multiplier, and LinkMovementMethod makes the
     * links in it tappable. Does nothing while tvContent is null.
     */
    public void setContent(String content){
        if(tvContent!=null) {
            tvContent.setText(Html.fromHtml(content));
            tvContent.setLineSpacing(0,1.3f);
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Passing false uses GONE, which also removes the button's space from the layout and leaves
     * close as the only button.
     */
    public void setTvNoTipsBtn(boolean isShow){
        if (tvNoTips != null){
            tvNoTips.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }
}
