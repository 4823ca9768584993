/*
 * Binds the seven views of a closed-beta list row onto its holder's fields when constructed, and
 * clears them again on unbind. The holder owns the fields; this object only fills and empties
 * them, and it can be unbound once.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.download.DownloadButton;
import com.xyzx.zxsq.R;

public class ClosedBetaAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ClosedBetaAdapter.ViewHolder target;

  @UiThread
  public ClosedBetaAdapter$ViewHolder_ViewBinding(ClosedBetaAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the inflated row or the view has another type,
    // so the row layout must keep all seven ids with these widget classes.
    target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.ivGameIcon, "field 'ivGameIcon'", ImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tvGameName, "field 'tvGameName'", TextView.class);
    target.tvGameMember = Utils.findRequiredViewAsType(source, R.id.tvGameMember, "field 'tvGameMember'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", Button.class);
    target.downloadBtn = Utils.findRequiredViewAsType(source, R.id.downloadBtn, "field 'downloadBtn'", DownloadButton.class);
    target.rvDownloadBtn = Utils.findRequiredViewAsType(source, R.id.rvDownloadBtn, "field 'rvDownloadBtn'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClosedBetaAdapter.ViewHolder target = this.target;
    // A second unbind fails here because the first call already nulled the reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGameIcon = null;
    target.tvGameName = null;
    target.tvGameMember = null;
    target.llContent = null;
    target.btn = null;
    target.downloadBtn = null;
    target.rvDownloadBtn = null;
  }
}
