/*
 * Shows a tip popup with one button. Pressing the button first calls an optional caller listener
 * and then closes the popup. The constructor builds the window, binds the button and subscribes to
 * its clicks. The setters return the dialog so that text, color and listener can be chained before
 * show.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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

public class GetQQTipDialog extends Dialog {

    @BindView(R.id.btnClose)
    TextView btnClose;

    /**
     * The listener may stay null; clicks then only dismiss the dialog.
     */
    public OnButtonClickListener onButtonClickListener;

    public GetQQTipDialog(@NonNull Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = View.inflate(context, R.layout.dialog_get_qq_tip, null);
        setContentView(view);
        ButterKnife.bind(this, view);

        // Clicks within 500 ms of a handled one are dropped. The listener runs before dismiss, so
        // it sees the dialog still showing and gets the button view.
        RxView.clicks(btnClose).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (onButtonClickListener != null) {
                    onButtonClickListener.onButtonClick(btnClose);
                }
                dismiss();
            }
        });
    }

    public GetQQTipDialog setButtonText(String text) {
        btnClose.setText(text);
        return this;
    }

    /**
     * Takes a resolved color int, not a color resource id.
     */
    public GetQQTipDialog setButtonTextColor(int textColor) {
        btnClose.setTextColor(textColor);
        return this;
    }

    public GetQQTipDialog setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
        return this;
    }

    /**
     * Callback for the single button; v is always btnClose.
     */
    public interface OnButtonClickListener {
        void onButtonClick(View v);
    }
}
