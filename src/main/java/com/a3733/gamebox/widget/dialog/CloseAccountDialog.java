/*
 * Asks the user to tick a confirmation box and enter a verification code, then hands that code to
 * an ICloseAccountListener. The code button sends a code to the phone number stored in
 * UserManager2. The confirm and cancel views use RxView click streams throttled to 500 ms.
 * Confirming does not dismiss the dialog; only the cancel view does that here, so the caller
 * decides when to close it after onConfirm.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.a3733.gamebox.widget.GetCodeButton;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import app.common.GameBoxHelper;

import util.ToastUtil;

import app.service.UserManager2;

public class CloseAccountDialog extends Dialog {

    @BindView(R.id.cbCheck)
    CheckBox cbCheck;

    @BindView(R.id.etSecurityCode)
    EditText etSecurityCode;

    @BindView(R.id.btnGetCode)
    GetCodeButton btnGetCode;

    @BindView(R.id.tvSureClose)
    TextView tvSureClose;

    @BindView(R.id.tvCancelClose)
    TextView tvCancelClose;

    public Activity activity;

    public CloseAccountDialog(@NonNull final Activity context) {
        super(context);
        this.activity = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = View.inflate(context, R.layout.dialog_close_account, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        // The listeners read the bound views, so they are set up only after ButterKnife.bind.
        setupListeners(context);
    }

    public final void setupListeners(@NonNull final Activity context) {
        // For each press, the function either sends a code and emits true, or emits nothing when
        // there is no stored phone number.
        btnGetCode.init(60, new Function<Object, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(@io.reactivex.annotations.NonNull Object o) throws Exception {
                String phone = UserManager2.getInstance().getMobile2();
                // With no stored mobile number, no code is requested and the returned Observable
                // completes without emitting anything.
                if (TextUtils.isEmpty(phone)) {
                    return Observable.empty();
                }

                int countryCode = UserManager2.getInstance().getCountryCode();
                // The country code is converted to a String before it is passed along with the
                // phone number and the button.
                GameBoxHelper.onSendCodeClicked(context, phone,  "9", String.valueOf(countryCode), btnGetCode);

                return Observable.just(true);
            }
        });

        // throttleFirst passes the first click and drops the rest for 500 ms; for clicks at 0, 200
        // and 600 ms, only the clicks at 0 and 600 go through.
        RxView.clicks(tvSureClose)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (cbCheck.isChecked()) {
                            // Because the input is trimmed, an entry of only spaces counts as
                            // empty and leads to the error branch.
                            String etCode = etSecurityCode.getText().toString().trim();
                            if (!TextUtils.isEmpty(etCode)) {
                                if (listener != null) {
                                    // isCheck is always true here, since this branch is reached
                                    // only when cbCheck is ticked; with no listener set, a valid
                                    // code leads to nothing.
                                    listener.onConfirm(true, etCode);
                                }
                            } else {
                                etSecurityCode.requestFocus();
                                // Focus moves to the code field and an inline error shows the
                                // security_code string there; no toast is shown.
                                etSecurityCode.setError(getActivity(CloseAccountDialog.this).getString(R.string.security_code));
                            }
                        } else {
                            ToastUtil.show(getContext(), getActivity(CloseAccountDialog.this).getString(R.string.please_see_the_prompt_for_details));
                        }
                    }
                });

        RxView.clicks(tvCancelClose)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        dismiss();
                    }
                });
    }

    /**
     * A static accessor for the stored activity, used so the click consumers can load strings from
     * it.
     */
    public static Activity getActivity(CloseAccountDialog dialog) {
        return dialog.activity;
    }

    /**
     * The listener is read when confirm is clicked, so it can be set at any point before that
     * click.
     */
    public ICloseAccountListener listener;

    public interface ICloseAccountListener {
        void onConfirm(boolean isCheck, String yzm);
    }

    /**
     * Returns the dialog itself so the call can be chained after the constructor.
     */
    public CloseAccountDialog setOnICloseAccountListener(ICloseAccountListener listener) {
        this.listener = listener;
        return this;
    }

}
