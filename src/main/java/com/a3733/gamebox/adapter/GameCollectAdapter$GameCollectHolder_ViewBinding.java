/*
 * Looks up each view of a game collect row by id in the source view and stores it in the matching
 * field of a GameCollectAdapter.GameCollectHolder, then clears those fields again on unbind. The
 * constructor must run first, since unbind reads the target it saved. After one unbind the target
 * is null, so a second call throws.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.widget.JCVideoPlayerInner;
import com.xyzx.zxsq.R;

public class GameCollectAdapter$GameCollectHolder_ViewBinding implements Unbinder {
    public GameCollectAdapter.GameCollectHolder target;

    @UiThread
    public GameCollectAdapter$GameCollectHolder_ViewBinding(GameCollectAdapter.GameCollectHolder target, View source) {
        // Kept so unbind can reach the holder; a null value here is what marks the bindings as
        // already cleared.
        this.target = target;

        // Each lookup throws if the id is missing from source or its view is not of the given
        // class, and the quoted field name is used in that error message.
        target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layoutContainer, "field 'layoutContainer'", ViewGroup.class);
        target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.videoPlayer, "field 'videoPlayer'", JCVideoPlayerInner.class);
        target.imgThumb = Utils.findRequiredViewAsType(source, R.id.imgThumb, "field 'imgThumb'", ImageView.class);
        target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.ivGameIcon, "field 'ivGameIcon'", ImageView.class);
        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
        target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tvGameName, "field 'tvGameName'", TextView.class);
        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'tvSubTitle'", TextView.class);
        target.tvGameIntroduce = Utils.findRequiredViewAsType(source, R.id.tvGameIntroduce, "field 'tvGameIntroduce'", TextView.class);
        target.downloadButton = Utils.findRequiredViewAsType(source, R.id.downloadButton, "field 'downloadButton'", DownloadButton.class);
        target.rlGameLayout = Utils.findRequiredViewAsType(source, R.id.rlGameLayout, "field 'rlGameLayout'", RelativeLayout.class);
        // line is fetched as a plain View, so no class check is made for it.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    }

    @Override
    @CallSuper
    public void unbind() {
        GameCollectAdapter.GameCollectHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields, so any repeat call stops at the null check above
        // instead of running the nulling again.
        this.target = null;

        // Nulling each field means the holder no longer points at this row's views; the list
        // matches the eleven lookups in the constructor.
        target.layoutContainer = null;
        target.videoPlayer = null;
        target.imgThumb = null;
        target.ivGameIcon = null;
        target.tvDiscount = null;
        target.tvGameName = null;
        target.tvSubTitle = null;
        target.tvGameIntroduce = null;
        target.downloadButton = null;
        target.rlGameLayout = null;
        target.line = null;
    }
}
