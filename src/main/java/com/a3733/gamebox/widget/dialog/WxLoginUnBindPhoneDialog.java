/*
 * Asks the user a yes-or-no question in a non-cancelable, untitled dialog and reports the answer
 * through UnBindPhoneListener as a boolean. Cancel reports false and Sure reports true. Either way
 * the dialog then dismisses, and clicks on each button are throttled to one per second.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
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

public class WxLoginUnBindPhoneDialog extends Dialog {

    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvSure)
    TextView tvSure;

    /**
     * Optional. When it is null, the buttons only dismiss the dialog.
     */
    public UnBindPhoneListener mListener;

    public WxLoginUnBindPhoneDialog(@NonNull Activity context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(context, R.layout.dialog_wx_login_un_bind_phone, null);
        setContentView(view);
        // With back and outside taps disabled, the user must press one of the two buttons to close
        // the dialog.
        setCancelable(false);
        ButterKnife.bind(this, view);
        // Called after binding, because the click streams need tvCancel and tvSure to be set.
        bindClicks();
    }

    public final void bindClicks() {
        RxView.clicks(tvCancel).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (mListener != null) {
                    mListener.onUnBindChoice(false);
                }
                // The listener is notified before dismissal, so it runs while the dialog is still
                // showing.
                dismiss();
            }
        });
        RxView.clicks(tvSure).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (mListener != null) {
                    mListener.onUnBindChoice(true);
                }

                dismiss();
            }
        });
    }

    public WxLoginUnBindPhoneDialog setOnBindPhoneListener(UnBindPhoneListener listener) {
        this.mListener = listener;
        return this;
    }

    public interface UnBindPhoneListener {
        void onUnBindChoice(boolean choice);
    }
}
