/*
 * Wires the views of a game-detail fragment's layout into that fragment's fields and sends
 * feedback-button clicks to its onClick, and unbind undoes all of it. The constructor runs once
 * against the inflated root view, and unbind runs once when that view goes away, after which the
 * fragment holds no view references.
 */
package com.a3733.gamebox.ui.game;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melsavio.libraries.widget.HMRecyclerView;
import cn.melsavio.libraries.widget.MyNestedScrollView;

import com.a3733.gamebox.widget.ExpandableLayout;
import com.a3733.gamebox.widget.ExpandableLayout2;
import com.a3733.gamebox.widget.GameDetailWelfareView;
import com.a3733.gamebox.widget.GameInformationLayoutNew;
import com.a3733.gamebox.widget.GameVideoLayout;
import com.a3733.gamebox.widget.VipPriceLayout;
import com.xyzx.zxsq.R;

public class GameDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value marks the bindings as already
   * released.
   */
  public GameDetailFragment target;

  /**
   * Kept only so unbind can detach the click listener, since no fragment field holds the feedback
   * button.
   */
  public View btnFeedbackView;

  @UiThread
  public GameDetailFragment_ViewBinding(final GameDetailFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view is of another class, and the
    // quoted text names the field in the message, so a layout change fails at bind time instead of
    // later as a null.
    target.ll_fuli_fanli_Layout = Utils.findRequiredViewAsType(source, R.id.ll_fuli_fanli_Layout, "field 'll_fuli_fanli_Layout'", LinearLayout.class);
    // The field name and the id differ here: scrollView is bound from layout1.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'scrollView'", MyNestedScrollView.class);
    target.rvImages = Utils.findRequiredViewAsType(source, R.id.rvImages, "field 'rvImages'", RecyclerView.class);
    target.elJieshao = Utils.findRequiredViewAsType(source, R.id.elJieshao, "field 'elJieshao'", ExpandableLayout2.class);
    target.elFuli = Utils.findRequiredViewAsType(source, R.id.elFuli, "field 'elFuli'", GameDetailWelfareView.class);
    target.elSubscribe = Utils.findRequiredViewAsType(source, R.id.elSubscribe, "field 'elSubscribe'", ExpandableLayout.class);
    target.elFanli = Utils.findRequiredViewAsType(source, R.id.elFanli, "field 'elFanli'", ExpandableLayout.class);
    target.llModGameStatementLayout = Utils.findRequiredViewAsType(source, R.id.llModGameStatementLayout, "field 'llModGameStatementLayout'", LinearLayout.class);
    target.tvModGameStatement = Utils.findRequiredViewAsType(source, R.id.tvModGameStatement, "field 'tvModGameStatement'", TextView.class);
    target.gameInfoView = Utils.findRequiredViewAsType(source, R.id.gameInfoView, "field 'gameInfoView'", GameInformationLayoutNew.class);
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rvRecommend, "field 'rvRecommend'", RecyclerView.class);
    target.vipPriceLayout = Utils.findRequiredViewAsType(source, R.id.vipPriceLayout, "field 'vipPriceLayout'", VipPriceLayout.class);
    target.gameVideoLayout = Utils.findRequiredViewAsType(source, R.id.gameVideoLayout, "field 'gameVideoLayout'", GameVideoLayout.class);
    target.rlComments = Utils.findRequiredViewAsType(source, R.id.rlComments, "field 'rlComments'", RelativeLayout.class);
    target.gameCommentsRecycler = Utils.findRequiredViewAsType(source, R.id.gameCommentsRecycler, "field 'gameCommentsRecycler'", HMRecyclerView.class);
    target.tvCommentsMore = Utils.findRequiredViewAsType(source, R.id.tvCommentsMore, "field 'tvCommentsMore'", TextView.class);
    target.tvGameRecommend = Utils.findRequiredViewAsType(source, R.id.tvGameRecommend, "field 'tvGameRecommend'", TextView.class);
    // The button is never assigned to the fragment; it only needs a click handler, so the plain
    // View lookup is enough.
    view = Utils.findRequiredView(source, R.id.btnFeedback, "method 'onClick'");
    btnFeedbackView = view;
    // The debouncing listener drops a click that follows another too closely, so a quick double
    // tap reaches onClick once.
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
    GameDetailFragment target = this.target;
    // A second unbind throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the released view tree be collected while the fragment
    // instance lives on.
    target.ll_fuli_fanli_Layout = null;
    target.scrollView = null;
    target.rvImages = null;
    target.elJieshao = null;
    target.elFuli = null;
    target.elSubscribe = null;
    target.elFanli = null;
    target.llModGameStatementLayout = null;
    target.tvModGameStatement = null;
    target.gameInfoView = null;
    target.rvRecommend = null;
    target.vipPriceLayout = null;
    target.gameVideoLayout = null;
    target.rlComments = null;
    target.gameCommentsRecycler = null;
    target.tvCommentsMore = null;
    target.tvGameRecommend = null;

    // The anonymous listener captures the fragment, so it is removed from the button to drop that
    // reference too.
    btnFeedbackView.setOnClickListener(null);
    btnFeedbackView = null;
  }
}
