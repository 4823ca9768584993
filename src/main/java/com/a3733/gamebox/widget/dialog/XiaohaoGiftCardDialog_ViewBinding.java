/*
 * Connects XiaohaoGiftCardDialog's bound fields and its onClick handler to views in the dialog.
 * The constructor looks up each required view by id, assigns tvXiaohaoTag and tvXiaohao, and sends
 * clicks on tvXiaohao, btnCancel and btnGet to target.onClick through ButterKnife's
 * DebouncingOnClickListener. unbind clears both fields and removes all three listeners.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class XiaohaoGiftCardDialog_ViewBinding implements Unbinder {
    public XiaohaoGiftCardDialog target;

    public View viewTvXiaohao;
    public View viewBtnCancel;
    public View viewBtnGet;

    @UiThread
    public XiaohaoGiftCardDialog_ViewBinding(XiaohaoGiftCardDialog target, View source) {
        this.target = target;

        View view;
        target.tvXiaohaoTag = Utils.findRequiredViewAsType(source, R.id.tvXiaohaoTag, "field 'tvXiaohaoTag'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvXiaohao, "field 'tvXiaohao' and method 'onClick'");
        target.tvXiaohao = Utils.castView(view, R.id.tvXiaohao, "field 'tvXiaohao'", TextView.class);
        viewTvXiaohao = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // btnCancel has no field; the view is kept only for removing its listener in unbind.
        view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onClick'");
        viewBtnCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This dialog binds no btnGet field, so only the click is wired here.
        view = Utils.findRequiredView(source, R.id.btnGet, "method 'onClick'");
        viewBtnGet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        XiaohaoGiftCardDialog target = this.target;
        // Calling unbind twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvXiaohaoTag = null;
        target.tvXiaohao = null;

        viewTvXiaohao.setOnClickListener(null);
        viewTvXiaohao = null;
        viewBtnCancel.setOnClickListener(null);
        viewBtnCancel = null;
        viewBtnGet.setOnClickListener(null);
        viewBtnGet = null;
    }
}
