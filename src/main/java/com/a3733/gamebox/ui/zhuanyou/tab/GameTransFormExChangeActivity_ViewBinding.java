/*
 * Binds the exchange screen's views to GameTransFormExChangeActivity. The constructor looks up
 * eleven views by id in the given root and assigns each to the activity's matching field, and
 * unbind nulls them all again. No click listeners are registered here; the activity attaches its
 * own, and unbind may be called only once.
 */
package com.a3733.gamebox.ui.zhuanyou.tab;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melsavio.libraries.widget.RecyclerViewHeader;

import com.a3733.gamebox.download.DownloadButton;
import com.xyzx.zxsq.R;

public class GameTransFormExChangeActivity_ViewBinding implements Unbinder {
    public GameTransFormExChangeActivity target;

    @UiThread
    public GameTransFormExChangeActivity_ViewBinding(GameTransFormExChangeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view is not of the given
        // class, and the quoted text names the field in that error.
        target.llGameLayout = Utils.findRequiredViewAsType(source, R.id.llGameLayout, "field 'llGameLayout'", LinearLayout.class);
        target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.ivGameIcon, "field 'ivGameIcon'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'tvSubTitle'", TextView.class);
        target.tvBriefContent = Utils.findRequiredViewAsType(source, R.id.tvBriefContent, "field 'tvBriefContent'", TextView.class);
        target.tvOtherInfo = Utils.findRequiredViewAsType(source, R.id.tvOtherInfo, "field 'tvOtherInfo'", TextView.class);
        target.layoutTag = Utils.findRequiredViewAsType(source, R.id.layoutTag, "field 'layoutTag'", LinearLayout.class);
        target.tvTransFormRule = Utils.findRequiredViewAsType(source, R.id.tvTransFormRule, "field 'tvTransFormRule'", TextView.class);
        target.downloadButton = Utils.findRequiredViewAsType(source, R.id.downloadButton, "field 'downloadButton'", DownloadButton.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RecyclerViewHeader.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        GameTransFormExChangeActivity target = this.target;
        // A repeated unbind fails here because the first call already cleared target.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // After this point the activity's view fields are null, so activity code that runs later
        // must not rely on them.
        target.llGameLayout = null;
        target.ivGameIcon = null;
        target.tvTitle = null;
        target.tvSubTitle = null;
        target.tvBriefContent = null;
        target.tvOtherInfo = null;
        target.layoutTag = null;
        target.tvTransFormRule = null;
        target.downloadButton = null;
        target.header = null;
        target.tvScore = null;
    }
}
