/*
 * Connects HomeSellXiaoHaoFragment to its form layout. The constructor assigns thirteen views to
 * the fragment's fields and sends clicks from four views to its onClick, and unbind reverses both.
 * The binding holds the clickable views itself because three of them are never given to the
 * fragment. unbind may run only once, after construction.
 */
package com.a3733.gamebox.tab.fragment.home;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class HomeSellXiaoHaoFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is what makes a second unbind throw.
     */
    public HomeSellXiaoHaoFragment target;

    /**
     * These keep the four clickable views so unbind can strip their listeners.
     */
    public View rlChooseGameView;
    public View rlChooseXiaoHaoView;
    public View btnBuyView;
    public View ivTradeToKnowView;

    @UiThread
    public HomeSellXiaoHaoFragment_ViewBinding(final HomeSellXiaoHaoFragment target, View source) {
        this.target = target;

        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", LinearLayout.class);
        target.tvChooseGame = Utils.findRequiredViewAsType(source, R.id.tvChooseGame, "field 'tvChooseGame'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.rlChooseGame, "field 'rlChooseGame' and method 'onClick'");
        // rlChooseGame is stored as a plain View with no cast, so a view of any type with this id
        // satisfies the binding.
        target.rlChooseGame = view;
        rlChooseGameView = view;
        // Every listener here calls the same onClick with the clicked view, so that view alone
        // tells rlChooseGame, rlChooseXiaoHao, btnBuy and ivTradeToKnow apart. Rapid repeat clicks
        // are debounced.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvChooseXiaoHao = Utils.findRequiredViewAsType(source, R.id.tvChooseXiaoHao, "field 'tvChooseXiaoHao'", TextView.class);
        target.etChooseGameArea = Utils.findRequiredViewAsType(source, R.id.etChooseGameArea, "field 'etChooseGameArea'", EditText.class);
        target.etPrice = Utils.findRequiredViewAsType(source, R.id.etPrice, "field 'etPrice'", EditText.class);
        target.tvPriceTips = Utils.findRequiredViewAsType(source, R.id.tvPriceTips, "field 'tvPriceTips'", TextView.class);
        target.etGameTitle = Utils.findRequiredViewAsType(source, R.id.etGameTitle, "field 'etGameTitle'", EditText.class);
        target.etGameDetail = Utils.findRequiredViewAsType(source, R.id.etGameDetail, "field 'etGameDetail'", EditText.class);
        target.etGamePassWord = Utils.findRequiredViewAsType(source, R.id.etGamePassWord, "field 'etGamePassWord'", EditText.class);
        target.rvImages = Utils.findRequiredViewAsType(source, R.id.rvImages, "field 'rvImages'", RecyclerView.class);
        target.tvPaySum = Utils.findRequiredViewAsType(source, R.id.tvPaySum, "field 'tvPaySum'", TextView.class);
        target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rvVideo, "field 'rvVideo'", RecyclerView.class);
        // rlChooseXiaoHao, btnBuy and ivTradeToKnow are bound for clicks alone. The fragment has
        // no field for them, and the description passed names only the method.
        view = Utils.findRequiredView(source, R.id.rlChooseXiaoHao, "method 'onClick'");
        rlChooseXiaoHaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnBuy, "method 'onClick'");
        btnBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivTradeToKnow, "method 'onClick'");
        ivTradeToKnowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local lets the fields be cleared after this.target is nulled.
        HomeSellXiaoHaoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the views so the fragment holds no reference to a destroyed
        // layout.
        target.rootLayout = null;
        target.tvChooseGame = null;
        target.rlChooseGame = null;
        target.tvChooseXiaoHao = null;
        target.etChooseGameArea = null;
        target.etPrice = null;
        target.tvPriceTips = null;
        target.etGameTitle = null;
        target.etGameDetail = null;
        target.etGamePassWord = null;
        target.rvImages = null;
        target.tvPaySum = null;
        target.rvVideo = null;

        // Listeners are detached before the references are dropped, since each listener captures
        // the fragment.
        rlChooseGameView.setOnClickListener(null);
        rlChooseGameView = null;
        rlChooseXiaoHaoView.setOnClickListener(null);
        rlChooseXiaoHaoView = null;
        btnBuyView.setOnClickListener(null);
        btnBuyView = null;
        ivTradeToKnowView.setOnClickListener(null);
        ivTradeToKnowView = null;
    }
}
