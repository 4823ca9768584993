/*
 * Puts the ten views of the gold-draw layout into a GoldRaffleDialog's fields and nulls them all
 * on unbind. Each lookup checks the id and the view type and throws on a mismatch. The dialog
 * wires its own click listeners afterwards, so nothing here sets a listener or keeps an extra view
 * reference. Unbind may run only once.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melsavio.libraries.widget.HMRecyclerView;

import com.xyzx.zxsq.R;

public class GoldRaffleDialog_ViewBinding implements Unbinder {
  public GoldRaffleDialog target;

  @UiThread
  public GoldRaffleDialog_ViewBinding(GoldRaffleDialog target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.ivGoldOneImage = Utils.findRequiredViewAsType(source, R.id.ivGoldOneImage, "field 'ivGoldOneImage'", ImageView.class);
    target.tvGoldOneText = Utils.findRequiredViewAsType(source, R.id.tvGoldOneText, "field 'tvGoldOneText'", TextView.class);
    target.llGoldRaffleOne = Utils.findRequiredViewAsType(source, R.id.llGoldRaffleOne, "field 'llGoldRaffleOne'", LinearLayout.class);
    // The result grid must be an HMRecyclerView, because the dialog gives it a grid layout manager
    // and an adapter.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", HMRecyclerView.class);
    target.llGoldRaffleTen = Utils.findRequiredViewAsType(source, R.id.llGoldRaffleTen, "field 'llGoldRaffleTen'", LinearLayout.class);
    // The two draw-button ids must point at LinearLayout views in the layout, despite their tv
    // prefix, or this cast throws.
    target.tvGoldRaffleTen = Utils.findRequiredViewAsType(source, R.id.tvGoldRaffleTen, "field 'tvGoldRaffleTen'", LinearLayout.class);
    target.tvGoldRaffleOne = Utils.findRequiredViewAsType(source, R.id.tvGoldRaffleOne, "field 'tvGoldRaffleOne'", LinearLayout.class);
    // The two tip texts are written to in the dialog's constructor, so they must exist before
    // showRaffleData runs.
    target.tvGoldRaffleTenTips = Utils.findRequiredViewAsType(source, R.id.tvGoldRaffleTenTips, "field 'tvGoldRaffleTenTips'", TextView.class);
    target.tvGoldRaffleOneTips = Utils.findRequiredViewAsType(source, R.id.tvGoldRaffleOneTips, "field 'tvGoldRaffleOneTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldRaffleDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind throw instead of silently nulling the
    // fields again.
    this.target = null;

    target.ivClose = null;
    target.ivGoldOneImage = null;
    target.tvGoldOneText = null;
    target.llGoldRaffleOne = null;
    target.recyclerView = null;
    target.llGoldRaffleTen = null;
    target.tvGoldRaffleTen = null;
    target.tvGoldRaffleOne = null;
    target.tvGoldRaffleTenTips = null;
    target.tvGoldRaffleOneTips = null;
  }
}
