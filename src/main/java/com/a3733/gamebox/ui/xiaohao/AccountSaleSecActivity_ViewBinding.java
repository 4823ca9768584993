/*
 * Connects an AccountSaleSecActivity to its layout. The constructor looks up six views inside the
 * given source view and stores them in the activity's fields, then sends clicks on three other
 * views to the activity's single onClick. Each lookup goes through Utils.findRequiredView, so a
 * missing id fails at bind time with the quoted field or method name in the message. unbind
 * reverses every assignment and detaches the listeners, and it may run only once per binding.
 */
package com.a3733.gamebox.ui.xiaohao;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class AccountSaleSecActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; setting it to null marks the binding as cleared, which is what the guard
     * in unbind checks.
     */
    public AccountSaleSecActivity target;

    /**
     * Kept only so unbind can remove the listeners; the activity gets no field for these three
     * views.
     */
    public View btnSaleView;
    public View btnSaleAppointedView;
    public View llVipTipView;

    @UiThread
    public AccountSaleSecActivity_ViewBinding(final AccountSaleSecActivity target, View source) {
        this.target = target;

        target.viewStatusBar = Utils.findRequiredView(source, R.id.viewStatusBar, "field 'viewStatusBar'");
        target.etGameTitle = Utils.findRequiredViewAsType(source, R.id.etGameTitle, "field 'etGameTitle'", EditText.class);
        target.etGameDetail = Utils.findRequiredViewAsType(source, R.id.etGameDetail, "field 'etGameDetail'", EditText.class);
        target.etGamePassWord = Utils.findRequiredViewAsType(source, R.id.etGamePassWord, "field 'etGamePassWord'", EditText.class);
        target.rvImages = Utils.findRequiredViewAsType(source, R.id.rvImages, "field 'rvImages'", RecyclerView.class);
        target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rvVideo, "field 'rvVideo'", RecyclerView.class);
        btnSaleView = Utils.findRequiredView(source, R.id.btnSale, "method 'onClick'");
        // The debouncing listener suppresses rapid repeat clicks, so a quick double tap reaches
        // onClick once.
        btnSaleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Both sale buttons and the VIP tip share one handler; the activity tells them apart by
        // view id.
        btnSaleAppointedView = Utils.findRequiredView(source, R.id.btnSaleAppointed, "method 'onClick'");
        btnSaleAppointedView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        llVipTipView = Utils.findRequiredView(source, R.id.llVipTip, "method 'onClick'");
        llVipTipView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountSaleSecActivity target = this.target;
        // A second unbind call fails here instead of working on fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewStatusBar = null;
        target.etGameTitle = null;
        target.etGameDetail = null;
        target.etGamePassWord = null;
        target.rvImages = null;
        target.rvVideo = null;

        // The anonymous listeners capture the activity, so they are removed before the view
        // references are dropped; otherwise the views would keep the activity reachable.
        btnSaleView.setOnClickListener(null);
        btnSaleView = null;
        btnSaleAppointedView.setOnClickListener(null);
        btnSaleAppointedView = null;
        llVipTipView.setOnClickListener(null);
        llVipTipView = null;
    }
}
