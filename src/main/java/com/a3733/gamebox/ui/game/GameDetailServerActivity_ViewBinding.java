/*
 * Connects the activity's annotated view fields to the inflated layout and later clears them. The
 * constructor looks up each id in the source view with findRequiredViewAsType and assigns the
 * result to the matching field on target, so every one of those fields is set after construction.
 * The quoted field name is used only in the exception raised when a view is missing or has the
 * wrong type. unbind reverses this by nulling each field and the stored target.
 */
package com.a3733.gamebox.ui.game;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.download.DownloadBadgeView;
import com.a3733.gamebox.download.DownloadButton;
import com.xyzx.zxsq.R;

public class GameDetailServerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Its null value is what marks the bindings as already
   * cleared.
   */
  public GameDetailServerActivity target;

  @UiThread
  public GameDetailServerActivity_ViewBinding(GameDetailServerActivity target, View source) {
    this.target = target;

    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tvTopTitle, "field 'tvTopTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.downloadBadgeView = Utils.findRequiredViewAsType(source, R.id.downloadBadgeView, "field 'downloadBadgeView'", DownloadBadgeView.class);
    target.ivCollection = Utils.findRequiredViewAsType(source, R.id.ivCollection, "field 'ivCollection'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", ImageView.class);
    target.layoutMenu = Utils.findRequiredViewAsType(source, R.id.layoutMenu, "field 'layoutMenu'", LinearLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    target.btnService = Utils.findRequiredViewAsType(source, R.id.btnService, "field 'btnService'", FrameLayout.class);
    target.downloadButton = Utils.findRequiredViewAsType(source, R.id.downloadButton, "field 'downloadButton'", DownloadButton.class);
    target.btnUcDownload = Utils.findRequiredViewAsType(source, R.id.btnUcDownload, "field 'btnUcDownload'", Button.class);
    target.btnGmUrl = Utils.findRequiredViewAsType(source, R.id.btnGmUrl, "field 'btnGmUrl'", FrameLayout.class);
    target.btnComment = Utils.findRequiredViewAsType(source, R.id.btnComment, "field 'btnComment'", FrameLayout.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'bottomBar'", LinearLayout.class);
  }

  /**
   * Subclass overrides must call this, so the activity's fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    GameDetailServerActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.ivBack = null;
    target.downloadBadgeView = null;
    target.ivCollection = null;
    target.ivShare = null;
    target.layoutMenu = null;
    target.titleBar = null;
    target.btnService = null;
    target.downloadButton = null;
    target.btnUcDownload = null;
    target.btnGmUrl = null;
    target.btnComment = null;
    target.bottomBar = null;
  }
}
