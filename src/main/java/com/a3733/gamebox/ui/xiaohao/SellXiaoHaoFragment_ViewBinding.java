/*
 * Binds the views of a SellXiaoHaoFragment layout into the fragment's fields and routes taps on
 * four views (choose game, SVIP tip, choose account, buy) to the fragment's single onClick. The
 * constructor looks up every view in the given root and attaches the listeners, so the fragment's
 * fields are usable only after it has run. unbind reverses this: it nulls the fragment's fields,
 * removes the four listeners and drops its own references. unbind works once, and a second call
 * throws.
 */
package com.a3733.gamebox.ui.xiaohao;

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

public class SellXiaoHaoFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the fragment's fields; unbind sets it to null, which is how a
   * repeated unbind is detected.
   */
  public SellXiaoHaoFragment target;

  /**
   * The four click-bearing views are held so unbind can remove their listeners; rlChooseXiaoHao
   * and btnBuy have no field on the fragment, so these fields are the only references to them.
   */
  public View rlChooseGameView;
  public View llSvipTipView;
  public View rlChooseXiaoHaoView;
  public View btnBuyView;

  @UiThread
  public SellXiaoHaoFragment_ViewBinding(SellXiaoHaoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type; the quoted description names the field in that error.
    target.tvChooseGame = Utils.findRequiredViewAsType(source, R.id.tvChooseGame, "field 'tvChooseGame'", TextView.class);
    View view;
    // Stored as a plain View with no cast, because the fragment field is declared as View.
    view = Utils.findRequiredView(source, R.id.rlChooseGame, "field 'rlChooseGame' and method 'onClick'");
    target.rlChooseGame = view;
    rlChooseGameView = view;
    // Every listener captures target and forwards to the same onClick, so the fragment must tell
    // the views apart by id; the debouncing base class filters rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvChooseXiaoHao = Utils.findRequiredViewAsType(source, R.id.tvChooseXiaoHao, "field 'tvChooseXiaoHao'", TextView.class);
    target.etChooseGameArea = Utils.findRequiredViewAsType(source, R.id.etChooseGameArea, "field 'etChooseGameArea'", EditText.class);
    target.etRoleName = Utils.findRequiredViewAsType(source, R.id.etRoleName, "field 'etRoleName'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.etPrice, "field 'etPrice'", EditText.class);
    target.tvPriceTips = Utils.findRequiredViewAsType(source, R.id.tvPriceTips, "field 'tvPriceTips'", TextView.class);
    target.etGameTitle = Utils.findRequiredViewAsType(source, R.id.etGameTitle, "field 'etGameTitle'", EditText.class);
    target.etGameDetail = Utils.findRequiredViewAsType(source, R.id.etGameDetail, "field 'etGameDetail'", EditText.class);
    target.etGamePassWord = Utils.findRequiredViewAsType(source, R.id.etGamePassWord, "field 'etGamePassWord'", EditText.class);
    target.etDesignatedUser = Utils.findRequiredViewAsType(source, R.id.etDesignatedUser, "field 'etDesignatedUser'", EditText.class);
    target.rvImages = Utils.findRequiredViewAsType(source, R.id.rvImages, "field 'rvImages'", RecyclerView.class);
    target.tvPaySum = Utils.findRequiredViewAsType(source, R.id.tvPaySum, "field 'tvPaySum'", TextView.class);
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rvVideo, "field 'rvVideo'", RecyclerView.class);
    // The layout id llVipTip feeds the field llSvipTip; castView checks the view really is a
    // LinearLayout before the field is assigned.
    view = Utils.findRequiredView(source, R.id.llVipTip, "field 'llSvipTip' and method 'onClick'");
    target.llSvipTip = Utils.castView(view, R.id.llVipTip, "field 'llSvipTip'", LinearLayout.class);
    llSvipTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Bound for its click only: no fragment field receives this view.
    view = Utils.findRequiredView(source, R.id.rlChooseXiaoHao, "method 'onClick'");
    rlChooseXiaoHaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBuy, "method 'onClick'");
    btnBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SellXiaoHaoFragment target = this.target;
    // Failing fast here stops a second unbind from calling setOnClickListener on the view fields
    // it has already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChooseGame = null;
    target.rlChooseGame = null;
    target.tvChooseXiaoHao = null;
    target.etChooseGameArea = null;
    target.etRoleName = null;
    target.etPrice = null;
    target.tvPriceTips = null;
    target.etGameTitle = null;
    target.etGameDetail = null;
    target.etGamePassWord = null;
    target.etDesignatedUser = null;
    target.rvImages = null;
    target.tvPaySum = null;
    target.rvVideo = null;
    target.llSvipTip = null;

    // The anonymous listeners hold the fragment, so clearing them stops the views from keeping it
    // reachable after unbind.
    rlChooseGameView.setOnClickListener(null);
    rlChooseGameView = null;
    llSvipTipView.setOnClickListener(null);
    llSvipTipView = null;
    rlChooseXiaoHaoView.setOnClickListener(null);
    rlChooseXiaoHaoView = null;
    btnBuyView.setOnClickListener(null);
    btnBuyView = null;
  }
}
