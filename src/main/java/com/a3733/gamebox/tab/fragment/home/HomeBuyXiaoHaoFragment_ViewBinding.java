/*
 * Wires HomeBuyXiaoHaoFragment to its layout. The constructor looks up each view by id in source,
 * stores it in the fragment's fields, and routes clicks from five views to the fragment's OnClick.
 * The binding keeps the clickable views itself so that unbind can later detach their listeners and
 * drop every reference it handed out. unbind may run only once, after construction.
 */
package com.a3733.gamebox.tab.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melsavio.libraries.widget.HMEmptyLayout;

import com.a3733.gamebox.widget.XiaoHaoGameType;
import com.a3733.gamebox.widget.XiaoHaoTradeChooseType;
import com.google.android.material.tabs.TabLayout;
import com.xyzx.zxsq.R;

/**
 * Holds the fragment until unbind runs; a null target marks the binding as already cleared.
 */
public class HomeBuyXiaoHaoFragment_ViewBinding implements Unbinder {
    public HomeBuyXiaoHaoFragment target;

    /**
     * These five fields keep the clickable views so unbind can remove their listeners.
     * tvSearchGameView is the only one of them with no matching field on the fragment.
     */
    public View tvSearchView;
    public View llPutOnView;
    public View llGameTypeView;
    public View llChooseGameGreenView;
    public View tvSearchGameView;

    @UiThread
    public HomeBuyXiaoHaoFragment_ViewBinding(final HomeBuyXiaoHaoFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the quoted field if the id is absent
        // from source or the view has another type, so a layout change shows up at bind time
        // rather than as a later null.
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
        // The view is looked up once and then used both for the field and for the listener. The
        // quoted description appears in the error raised if the id is missing.
        View view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'OnClick'");
        target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
        tvSearchView = view;
        // DebouncingOnClickListener drops rapid repeat clicks and passes the clicked view to
        // OnClick, so that view is the only thing that tells the five click sources apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.tvPutOn = Utils.findRequiredViewAsType(source, R.id.tvPutOn, "field 'tvPutOn'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.ivPutOnArrowDown = Utils.findRequiredViewAsType(source, R.id.ivPutOnArrowDown, "field 'ivPutOnArrowDown'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.llPutOn, "field 'llPutOn' and method 'OnClick'");
        target.llPutOn = Utils.castView(view, R.id.llPutOn, "field 'llPutOn'", LinearLayout.class);
        llPutOnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.tvGameType = Utils.findRequiredViewAsType(source, R.id.tvGameType, "field 'tvGameType'", TextView.class);
        target.ivGameTypeArrowDown = Utils.findRequiredViewAsType(source, R.id.ivGameTypeArrowDown, "field 'ivGameTypeArrowDown'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.llGameType, "field 'llGameType' and method 'OnClick'");
        target.llGameType = Utils.castView(view, R.id.llGameType, "field 'llGameType'", LinearLayout.class);
        llGameTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.tvChooseGameGreen = Utils.findRequiredViewAsType(source, R.id.tvChooseGameGreen, "field 'tvChooseGameGreen'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llChooseGameGreen, "field 'llChooseGameGreen' and method 'OnClick'");
        target.llChooseGameGreen = Utils.castView(view, R.id.llChooseGameGreen, "field 'llChooseGameGreen'", LinearLayout.class);
        llChooseGameGreenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", HMEmptyLayout.class);
        target.flPutOnType = Utils.findRequiredViewAsType(source, R.id.flPutOnType, "field 'flPutOnType'", XiaoHaoTradeChooseType.class);
        target.flGameType = Utils.findRequiredViewAsType(source, R.id.flGameType, "field 'flGameType'", XiaoHaoGameType.class);
        target.ivTradeChangeView = Utils.findRequiredViewAsType(source, R.id.ivTradeChangeView, "field 'ivTradeChangeView'", ImageView.class);
        // tvSearchGame is bound only for its click and the fragment gets no reference to it, so
        // OnClick sees it only through the view passed in.
        view = Utils.findRequiredView(source, R.id.tvSearchGame, "method 'OnClick'");
        tvSearchGameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before this.target is cleared, so the fragment's fields
        // can still be nulled below.
        HomeBuyXiaoHaoFragment target = this.target;
        // A second unbind call reaches this check with a null target and throws instead of
        // touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llSearch = null;
        target.tvSearch = null;
        target.tvPutOn = null;
        target.tabLayout = null;
        target.ivPutOnArrowDown = null;
        target.llPutOn = null;
        target.tvGameType = null;
        target.ivGameTypeArrowDown = null;
        target.llGameType = null;
        target.tvChooseGameGreen = null;
        target.llChooseGameGreen = null;
        target.emptyLayout = null;
        target.flPutOnType = null;
        target.flGameType = null;
        target.ivTradeChangeView = null;

        // Listeners are removed before the references are dropped. Each anonymous listener
        // captures the fragment, so leaving them on the views would keep the fragment reachable
        // through the view tree.
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
        llPutOnView.setOnClickListener(null);
        llPutOnView = null;
        llGameTypeView.setOnClickListener(null);
        llGameTypeView = null;
        llChooseGameGreenView.setOnClickListener(null);
        llChooseGameGreenView = null;
        tvSearchGameView.setOnClickListener(null);
        tvSearchGameView = null;
    }
}
