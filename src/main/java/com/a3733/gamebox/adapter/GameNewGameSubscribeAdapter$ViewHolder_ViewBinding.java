/*
 * Connects a GameNewGameSubscribeAdapter.ViewHolder to the views in its inflated item layout, and
 * later disconnects them. The constructor looks up each field's view by id inside source and
 * stores it in the holder. Where the field needs a concrete widget type, the view is also cast.
 * unbind first drops this object's reference to the holder and then nulls every view field.
 * Because of that order, a second unbind fails with IllegalStateException instead of silently
 * doing nothing. Both the constructor and unbind are marked for the UI thread.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.widget.JCVideoPlayerInner;
import com.xyzx.zxsq.R;

public class GameNewGameSubscribeAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind. unbind relies on it being null to detect a
   * repeated call.
   */
  public GameNewGameSubscribeAdapter.ViewHolder holder;

  @UiThread
  public GameNewGameSubscribeAdapter$ViewHolder_ViewBinding(GameNewGameSubscribeAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // findRequiredView throws if source has no view with this id. The quoted field name is the
    // description used in that error.
    holder.llItem = Utils.findRequiredView(source, R.id.llItem, "field 'llItem'");
    holder.layoutItem = Utils.findRequiredView(source, R.id.layoutItem, "field 'layoutItem'");
    holder.layoutAddDate = Utils.findRequiredView(source, R.id.layoutAddDate, "field 'layoutAddDate'");
    // The AsType variant also casts to the given class, so a layout whose tvAddDate is not a
    // TextView fails here at bind time rather than later in onBind.
    holder.tvAddDate = Utils.findRequiredViewAsType(source, R.id.tvAddDate, "field 'tvAddDate'", TextView.class);
    holder.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.ivGameIcon, "field 'ivGameIcon'", ImageView.class);
    holder.ivTuijian = Utils.findRequiredViewAsType(source, R.id.ivTuijian, "field 'ivTuijian'", ImageView.class);
    holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    holder.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'tvSubTitle'", TextView.class);
    holder.ivIconTag = Utils.findRequiredViewAsType(source, R.id.ivIconTag, "field 'ivIconTag'", ImageView.class);
    holder.layoutTag = Utils.findRequiredViewAsType(source, R.id.layoutTag, "field 'layoutTag'", LinearLayout.class);
    holder.tvOtherInfo = Utils.findRequiredViewAsType(source, R.id.tvOtherInfo, "field 'tvOtherInfo'", TextView.class);
    holder.tvBriefContent = Utils.findRequiredViewAsType(source, R.id.tvBriefContent, "field 'tvBriefContent'", TextView.class);
    // The layout must declare these ids with the custom DownloadButton and JCVideoPlayerInner
    // widgets, or the cast fails.
    holder.downloadButton = Utils.findRequiredViewAsType(source, R.id.downloadButton, "field 'downloadButton'", DownloadButton.class);
    holder.btnGmUrl = Utils.findRequiredView(source, R.id.btnGmUrl, "field 'btnGmUrl'");
    holder.layoutBtn = Utils.findRequiredView(source, R.id.layoutBtn, "field 'layoutBtn'");
    holder.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
    holder.videoPlayer = Utils.findRequiredViewAsType(source, R.id.videoPlayer, "field 'videoPlayer'", JCVideoPlayerInner.class);
    holder.imgThumb = Utils.findRequiredViewAsType(source, R.id.imgThumb, "field 'imgThumb'", ImageView.class);
    holder.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layoutContainer, "field 'layoutContainer'", FrameLayout.class);
    holder.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the fields can still be cleared after this.holder is set to null below.
    GameNewGameSubscribeAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so any later unbind call reaches the exception above.
    this.holder = null;

    // Nulling each field lets the holder stop referencing the item's views once bindings are
    // released.
    holder.llItem = null;
    holder.layoutItem = null;
    holder.layoutAddDate = null;
    holder.tvAddDate = null;
    holder.ivGameIcon = null;
    holder.ivTuijian = null;
    holder.tvTitle = null;
    holder.tvSubTitle = null;
    holder.ivIconTag = null;
    holder.layoutTag = null;
    holder.tvOtherInfo = null;
    holder.tvBriefContent = null;
    holder.downloadButton = null;
    holder.btnGmUrl = null;
    holder.layoutBtn = null;
    holder.tvDiscount = null;
    holder.videoPlayer = null;
    holder.imgThumb = null;
    holder.layoutContainer = null;
    holder.tvInfo = null;
  }
}
