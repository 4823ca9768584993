package com.a3733.gamebox.ui.xiaohao.trade;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melsavio.libraries.widget.HMEmptyLayout;

import com.a3733.gamebox.widget.MarqueeTextView;
import com.a3733.gamebox.widget.XiaoHaoTradeChooseType;
import com.xyzx.zxsq.R;

/**
 * Links AccountTransactionFragment's bound fields to their views and its click handlers, and clears them on unbind.
 */
public class AccountTransactionFragment_ViewBinding implements Unbinder {
    public AccountTransactionFragment target;

    public View tvSearchGameView;
    public View llChooseGameGreenView;
    public View llSellView;
    public View llRecordView;
    public View llPutOnView;
    public View llFilterView;
    public View llKnowView;
    public View llDynamicView;

    @UiThread
    public AccountTransactionFragment_ViewBinding(final AccountTransactionFragment target, View source) {
        this.target = target;

        View view;
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", LinearLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", HMEmptyLayout.class);
        target.MarqueeTitle = Utils.findRequiredViewAsType(source, R.id.MarqueeTitle, "field 'MarqueeTitle'", MarqueeTextView.class);
        target.tvPutOn = Utils.findRequiredViewAsType(source, R.id.tvPutOn, "field 'tvPutOn'", TextView.class);
        target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tvFilter, "field 'tvFilter'", TextView.class);
        target.ivTradeChangeView = Utils.findRequiredViewAsType(source, R.id.ivTradeChangeView, "field 'ivTradeChangeView'", ImageView.class);
        target.ivPutOnArrowDown = Utils.findRequiredViewAsType(source, R.id.ivPutOnArrowDown, "field 'ivPutOnArrowDown'", ImageView.class);
        target.flPutOnType = Utils.findRequiredViewAsType(source, R.id.flPutOnType, "field 'flPutOnType'", XiaoHaoTradeChooseType.class);
        target.ivFilter = Utils.findRequiredViewAsType(source, R.id.ivFilter, "field 'ivFilter'", ImageView.class);
        target.rlTip = Utils.findRequiredViewAsType(source, R.id.rlTip, "field 'rlTip'", View.class);
        target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", View.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", View.class);
        target.llChooseGameGreen = Utils.castView(view = Utils.findRequiredView(source, R.id.llChooseGameGreen, "field 'llChooseGameGreen' and method 'OnClick'"), R.id.llChooseGameGreen, "field 'llChooseGameGreen'", LinearLayout.class);
        llChooseGameGreenView = view;
        target.tvChooseGameGreen = Utils.findRequiredViewAsType(source, R.id.tvChooseGameGreen, "field 'tvChooseGameGreen'", TextView.class);
        target.tvSearchGame = Utils.castView(view = Utils.findRequiredView(source, R.id.tvSearchGame, "field 'tvSearchGame' and method 'OnClick'"), R.id.tvSearchGame, "field 'tvSearchGame'", TextView.class);
        tvSearchGameView = view;
        target.llPutOn = Utils.castView(view = Utils.findRequiredView(source, R.id.llPutOn, "field 'llPutOn' and method 'OnClick'"), R.id.llPutOn, "field 'llPutOn'", LinearLayout.class);
        llPutOnView = view;
        tvSearchGameView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        llChooseGameGreenView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llSell, "method 'OnClick'");
        llSellView = view;
        llSellView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llRecord, "method 'OnClick'");
        llRecordView = view;
        llRecordView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        llPutOnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llFilter, "method 'OnClick'");
        llFilterView = view;
        llFilterView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llKnow, "method 'OnClick'");
        llKnowView = view;
        llKnowView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llDynamic, "method 'OnClick'");
        llDynamicView = view;
        llDynamicView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountTransactionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootLayout = null;
        target.toolbar = null;
        target.emptyLayout = null;
        target.MarqueeTitle = null;
        target.tvPutOn = null;
        target.tvFilter = null;
        target.ivTradeChangeView = null;
        target.ivPutOnArrowDown = null;
        target.flPutOnType = null;
        target.ivFilter = null;
        target.rlTip = null;
        target.line = null;
        target.ivClose = null;
        target.llChooseGameGreen = null;
        target.tvChooseGameGreen = null;
        target.tvSearchGame = null;
        target.llPutOn = null;

        tvSearchGameView.setOnClickListener(null);
        tvSearchGameView = null;
        llChooseGameGreenView.setOnClickListener(null);
        llChooseGameGreenView = null;
        llSellView.setOnClickListener(null);
        llSellView = null;
        llRecordView.setOnClickListener(null);
        llRecordView = null;
        llPutOnView.setOnClickListener(null);
        llPutOnView = null;
        llFilterView.setOnClickListener(null);
        llFilterView = null;
        llKnowView.setOnClickListener(null);
        llKnowView = null;
        llDynamicView.setOnClickListener(null);
        llDynamicView = null;
    }
}
