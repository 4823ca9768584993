/*
 * Shows a message in a popup that cannot be cancelled and has a transparent background, and closes
 * only through its confirm button. The views are bound from the inflated layout in the
 * constructor. setMsg fills the text.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xyzx.zxsq.R;

import util.ClickUtils;

public class GetGoldCoinsDialog extends Dialog {

    @BindView(R.id.tvMsg)
    TextView tvMsg;
    @BindView(R.id.btnCommit)
    TextView btnCommit;

    public GetGoldCoinsDialog(@NonNull Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(activity, R.layout.dialog_get_gold_coins, null);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(view);
        ButterKnife.bind(this, view);
        // With cancel turned off, back and outside taps do nothing, so the confirm button is the
        // only way out.
        setCancelable(false);
    }

    @OnClick({R.id.btnCommit})
    public void onClick(View view) {
        // Taps that isFastClick reports as too quick are dropped before the dismiss runs.
        if (ClickUtils.isFastClick())
            return;

        int id = view.getId();
        if (id == R.id.btnCommit) {
            dismiss();
        }
    }

    public void setMsg(CharSequence msg) {
        // The null check skips the text when the view is not bound, for example after unbind.
        if (tvMsg != null)
            tvMsg.setText(msg);
    }
}
