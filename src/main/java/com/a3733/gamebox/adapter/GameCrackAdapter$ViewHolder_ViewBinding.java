/*
 * Looks up the normal game row's views by resource id and stores them in the holder's fields, then
 * sets every one of them back to null on unbind. Each lookup is required, so a view missing from
 * the row layout, or of the wrong class, makes the constructor throw. Unbind works once per
 * binding and throws on any later call.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.download.DownloadButton;
import com.xyzx.zxsq.R;

public class GameCrackAdapter$ViewHolder_ViewBinding implements Unbinder {
  public GameCrackAdapter.ViewHolder holder;

  @UiThread
  public GameCrackAdapter$ViewHolder_ViewBinding(GameCrackAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    // layoutItem, layoutAddDate and btnGmUrl are kept as plain views with no cast, so any view
    // class in the layout fits them.
    holder.layoutItem = Utils.findRequiredView(source, R.id.layoutItem, "field 'layoutItem'");
    holder.layoutAddDate = Utils.findRequiredView(source, R.id.layoutAddDate, "field 'layoutAddDate'");
    holder.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.ivGameIcon, "field 'ivGameIcon'", ImageView.class);
    holder.ivTuijian = Utils.findRequiredViewAsType(source, R.id.ivTuijian, "field 'ivTuijian'", ImageView.class);
    holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    holder.ivTag = Utils.findRequiredViewAsType(source, R.id.ivTag, "field 'ivTag'", ImageView.class);
    holder.ivIconTag = Utils.findRequiredViewAsType(source, R.id.ivIconTag, "field 'ivIconTag'", ImageView.class);
    holder.layoutTag = Utils.findRequiredViewAsType(source, R.id.layoutTag, "field 'layoutTag'", LinearLayout.class);
    holder.tvOtherInfo = Utils.findRequiredViewAsType(source, R.id.tvOtherInfo, "field 'tvOtherInfo'", TextView.class);
    holder.tvBriefContent = Utils.findRequiredViewAsType(source, R.id.tvBriefContent, "field 'tvBriefContent'", TextView.class);
    // DownloadButton is a custom widget, so the layout must declare that exact class for the typed
    // lookup to pass.
    holder.downloadButton = Utils.findRequiredViewAsType(source, R.id.downloadButton, "field 'downloadButton'", DownloadButton.class);
    holder.btnGmUrl = Utils.findRequiredView(source, R.id.btnGmUrl, "field 'btnGmUrl'");
    holder.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameCrackAdapter.ViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is cleared first so that a second unbind call meets the guard above.
    this.holder = null;

    // Every field the constructor assigned is nulled here, so a field added to one list must be
    // added to the other as well.
    holder.layoutItem = null;
    holder.layoutAddDate = null;
    holder.ivGameIcon = null;
    holder.ivTuijian = null;
    holder.tvTitle = null;
    holder.ivTag = null;
    holder.ivIconTag = null;
    holder.layoutTag = null;
    holder.tvOtherInfo = null;
    holder.tvBriefContent = null;
    holder.downloadButton = null;
    holder.btnGmUrl = null;
    holder.tvDiscount = null;
  }
}
