package com.a3733.gamebox.ui.xiaohao;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

/**
 * Links XiaoHaoEditTradeActivity's bound fields to their views and its click handlers, and clears them on unbind.
 */
public class XiaoHaoEditTradeActivity_ViewBinding implements Unbinder {
    public XiaoHaoEditTradeActivity target;

    public View btnBuyView;

    @UiThread
    public XiaoHaoEditTradeActivity_ViewBinding(final XiaoHaoEditTradeActivity target, View source) {
        this.target = target;

        View view;
        target.etChooseGameArea = Utils.findRequiredViewAsType(source, R.id.etChooseGameArea, "field 'etChooseGameArea'", EditText.class);
        target.etPrice = Utils.findRequiredViewAsType(source, R.id.etPrice, "field 'etPrice'", EditText.class);
        target.etGameTitle = Utils.findRequiredViewAsType(source, R.id.etGameTitle, "field 'etGameTitle'", EditText.class);
        target.etGameDetail = Utils.findRequiredViewAsType(source, R.id.etGameDetail, "field 'etGameDetail'", EditText.class);
        target.etGamePassWord = Utils.findRequiredViewAsType(source, R.id.etGamePassWord, "field 'etGamePassWord'", EditText.class);
        target.etDesignatedUser = Utils.findRequiredViewAsType(source, R.id.etDesignatedUser, "field 'etDesignatedUser'", EditText.class);
        target.tvGameScreenTips = Utils.findRequiredViewAsType(source, R.id.tvGameScreenTips, "field 'tvGameScreenTips'", TextView.class);
        target.rvImages = Utils.findRequiredViewAsType(source, R.id.rvImages, "field 'rvImages'", RecyclerView.class);
        target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rvVideo, "field 'rvVideo'", RecyclerView.class);
        target.rlGameTitle = Utils.findRequiredViewAsType(source, R.id.rlGameTitle, "field 'rlGameTitle'", View.class);
        target.tvChooseGame = Utils.findRequiredViewAsType(source, R.id.tvChooseGame, "field 'tvChooseGame'", TextView.class);
        target.rlChooseGame = Utils.findRequiredViewAsType(source, R.id.rlChooseGame, "field 'rlChooseGame'", View.class);
        target.tvChooseXiaoHao = Utils.findRequiredViewAsType(source, R.id.tvChooseXiaoHao, "field 'tvChooseXiaoHao'", TextView.class);
        target.rlChooseXiaoHao = Utils.findRequiredViewAsType(source, R.id.rlChooseXiaoHao, "field 'rlChooseXiaoHao'", View.class);
        target.rlChooseGameArea = Utils.findRequiredViewAsType(source, R.id.rlChooseGameArea, "field 'rlChooseGameArea'", View.class);
        target.rlPrice = Utils.findRequiredViewAsType(source, R.id.rlPrice, "field 'rlPrice'", View.class);
        target.llGameDetail = Utils.findRequiredViewAsType(source, R.id.llGameDetail, "field 'llGameDetail'", View.class);
        target.llGamePassWord = Utils.findRequiredViewAsType(source, R.id.llGamePassWord, "field 'llGamePassWord'", View.class);
        target.rlChooseRolePlatform = Utils.findRequiredViewAsType(source, R.id.rlChooseRolePlatform, "field 'rlChooseRolePlatform'", RelativeLayout.class);
        target.tvChooseRolePlatform = Utils.findRequiredViewAsType(source, R.id.tvChooseRolePlatform, "field 'tvChooseRolePlatform'", TextView.class);
        target.etRoleName = Utils.findRequiredViewAsType(source, R.id.etRoleName, "field 'etRoleName'", EditText.class);
        target.btnBuy = Utils.castView(view = Utils.findRequiredView(source, R.id.btnBuy, "field 'btnBuy' and method 'onClick'"), R.id.btnBuy, "field 'btnBuy'", Button.class);
        btnBuyView = view;
        target.tvGameScreen = Utils.findRequiredViewAsType(source, R.id.tvGameScreen, "field 'tvGameScreen'", TextView.class);
        target.tvPaySum = Utils.findRequiredViewAsType(source, R.id.tvPaySum, "field 'tvPaySum'", TextView.class);
        target.tvPriceTips = Utils.findRequiredViewAsType(source, R.id.tvPriceTips, "field 'tvPriceTips'", TextView.class);
        btnBuyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        XiaoHaoEditTradeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etChooseGameArea = null;
        target.etPrice = null;
        target.etGameTitle = null;
        target.etGameDetail = null;
        target.etGamePassWord = null;
        target.etDesignatedUser = null;
        target.tvGameScreenTips = null;
        target.rvImages = null;
        target.rvVideo = null;
        target.rlGameTitle = null;
        target.tvChooseGame = null;
        target.rlChooseGame = null;
        target.tvChooseXiaoHao = null;
        target.rlChooseXiaoHao = null;
        target.rlChooseGameArea = null;
        target.rlPrice = null;
        target.llGameDetail = null;
        target.llGamePassWord = null;
        target.rlChooseRolePlatform = null;
        target.tvChooseRolePlatform = null;
        target.etRoleName = null;
        target.btnBuy = null;
        target.tvGameScreen = null;
        target.tvPaySum = null;
        target.tvPriceTips = null;

        btnBuyView.setOnClickListener(null);
        btnBuyView = null;
    }
}
