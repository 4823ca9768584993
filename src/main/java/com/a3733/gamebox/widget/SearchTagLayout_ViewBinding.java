/*
 * Binder that ButterKnife uses for SearchTagLayout. The constructor looks up each view id in the
 * source view and assigns it to the matching field, and unbind clears those fields again. Each
 * lookup throws when the id is absent, and the AsType form also throws when the view has another
 * type, so the layout must contain all thirteen ids.
 */
package com.a3733.gamebox.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melsavio.libraries.widget.RecyclerViewHeader;
import cn.melsavio.libraries.widget.TagGroup;

import com.xyzx.zxsq.R;

public class SearchTagLayout_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which uses it to detect a second call.
   */
  public SearchTagLayout target;

  @UiThread
  public SearchTagLayout_ViewBinding(SearchTagLayout target, View source) {
    this.target = target;

    // The description string goes into the exception message when a lookup fails.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RecyclerViewHeader.class);
    target.tagHot = Utils.findRequiredViewAsType(source, R.id.tagHot, "field 'tagHot'", TagGroup.class);
    target.layoutHot = Utils.findRequiredViewAsType(source, R.id.layoutHot, "field 'layoutHot'", LinearLayout.class);
    target.btnClearHistory = Utils.findRequiredViewAsType(source, R.id.btnClearHistory, "field 'btnClearHistory'", ImageView.class);
    target.tagHistory = Utils.findRequiredViewAsType(source, R.id.tagHistory, "field 'tagHistory'", TagGroup.class);
    target.layoutHistory = Utils.findRequiredViewAsType(source, R.id.layoutHistory, "field 'layoutHistory'", LinearLayout.class);
    target.layoutHotGame = Utils.findRequiredViewAsType(source, R.id.layoutHotGame, "field 'layoutHotGame'", LinearLayout.class);
    target.tagHotGame = Utils.findRequiredViewAsType(source, R.id.tagHotGame, "field 'tagHotGame'", TagGroup.class);
    // layoutSearchLike is declared as a plain View, so only its presence is checked.
    target.layoutSearchLike = Utils.findRequiredView(source, R.id.layoutSearchLike, "field 'layoutSearchLike'");
    target.layoutHistoryRecord = Utils.findRequiredViewAsType(source, R.id.layoutHistoryRecord, "field 'layoutHistoryRecord'", LinearLayout.class);
    target.tagHistoryRecord = Utils.findRequiredViewAsType(source, R.id.tagHistoryRecord, "field 'tagHistoryRecord'", TagGroup.class);
    target.btnClearHistoryRecord = Utils.findRequiredViewAsType(source, R.id.btnClearHistoryRecord, "field 'btnClearHistoryRecord'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchTagLayout target = this.target;
    // A second unbind throws IllegalStateException because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the view references held by the layout.
    target.recyclerView = null;
    target.header = null;
    target.tagHot = null;
    target.layoutHot = null;
    target.btnClearHistory = null;
    target.tagHistory = null;
    target.layoutHistory = null;
    target.layoutHotGame = null;
    target.tagHotGame = null;
    target.layoutSearchLike = null;
    target.layoutHistoryRecord = null;
    target.tagHistoryRecord = null;
    target.btnClearHistoryRecord = null;
  }
}
