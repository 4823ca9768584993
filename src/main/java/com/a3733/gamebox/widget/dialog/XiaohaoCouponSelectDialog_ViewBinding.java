/*
 * Connects XiaohaoCouponSelectDialog's bound fields and its onClick handler to views in the
 * dialog. The constructor looks up each required view by id, and the quoted description appears in
 * the error if one is missing. It assigns tvXiaohaoTag, tvXiaohao and btnGet, and sends clicks on
 * tvXiaohao, btnGet and btnCancel to target.onClick through ButterKnife's
 * DebouncingOnClickListener. unbind undoes this by clearing the target's fields and removing the
 * listeners.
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

public class XiaohaoCouponSelectDialog_ViewBinding implements Unbinder {
    public XiaohaoCouponSelectDialog target;

    public View viewTvXiaohao;
    public View viewBtnGet;
    public View viewBtnCancel;

    @UiThread
    public XiaohaoCouponSelectDialog_ViewBinding(XiaohaoCouponSelectDialog target, View source) {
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
        view = Utils.findRequiredView(source, R.id.btnGet, "field 'btnGet' and method 'onClick'");
        target.btnGet = Utils.castView(view, R.id.btnGet, "field 'btnGet'", TextView.class);
        viewBtnGet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // btnCancel has no field on the dialog. The view is kept only so unbind can remove its
        // listener.
        view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onClick'");
        viewBtnCancel = view;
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
        XiaohaoCouponSelectDialog target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvXiaohaoTag = null;
        target.tvXiaohao = null;
        target.btnGet = null;

        viewTvXiaohao.setOnClickListener(null);
        viewTvXiaohao = null;
        viewBtnGet.setOnClickListener(null);
        viewBtnGet = null;
        viewBtnCancel.setOnClickListener(null);
        viewBtnCancel = null;
    }
}
