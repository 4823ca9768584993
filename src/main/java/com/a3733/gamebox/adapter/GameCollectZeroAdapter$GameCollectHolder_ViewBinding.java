/*
 * Finds each view of a zero-style game collect row by id in the source view and assigns it to the
 * matching field of a GameCollectZeroAdapter.GameCollectHolder, and unbind clears those fields
 * again. Unbind relies on the target saved by the constructor and works only once. A second call
 * finds the target null and throws.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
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

public class GameCollectZeroAdapter$GameCollectHolder_ViewBinding implements Unbinder {
    public GameCollectZeroAdapter.GameCollectHolder target;

    @UiThread
    public GameCollectZeroAdapter$GameCollectHolder_ViewBinding(GameCollectZeroAdapter.GameCollectHolder target,
            View source) {
        // Saved for unbind; a null value afterwards means the bindings are cleared.
        this.target = target;

        // Each lookup throws if the id is absent from source or its view is not of the stated
        // class, and the quoted field name is used in that message.
        target.rlGameLayout = Utils.findRequiredViewAsType(source, R.id.rlGameLayout, "field 'rlGameLayout'", RelativeLayout.class);
        target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.ivGameIcon, "field 'ivGameIcon'", ImageView.class);
        target.ivTuijian = Utils.findRequiredViewAsType(source, R.id.ivTuijian, "field 'ivTuijian'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'tvSubTitle'", TextView.class);
        target.ivTag = Utils.findRequiredViewAsType(source, R.id.ivTag, "field 'ivTag'", ImageView.class);
        target.ivIconTag = Utils.findRequiredViewAsType(source, R.id.ivIconTag, "field 'ivIconTag'", ImageView.class);
        target.layoutTag = Utils.findRequiredViewAsType(source, R.id.layoutTag, "field 'layoutTag'", LinearLayout.class);
        target.tvOtherInfo = Utils.findRequiredViewAsType(source, R.id.tvOtherInfo, "field 'tvOtherInfo'", TextView.class);
        target.tvBriefContent = Utils.findRequiredViewAsType(source, R.id.tvBriefContent, "field 'tvBriefContent'", TextView.class);
        target.downloadButton = Utils.findRequiredViewAsType(source, R.id.downloadButton, "field 'downloadButton'", DownloadButton.class);
        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GameCollectZeroAdapter.GameCollectHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields makes any later call fail at the null check above.
        this.target = null;

        // Nulling each field stops the holder from pointing at this row's views; the list matches
        // the twelve lookups in the constructor.
        target.rlGameLayout = null;
        target.ivGameIcon = null;
        target.ivTuijian = null;
        target.tvTitle = null;
        target.tvSubTitle = null;
        target.ivTag = null;
        target.ivIconTag = null;
        target.layoutTag = null;
        target.tvOtherInfo = null;
        target.tvBriefContent = null;
        target.downloadButton = null;
        target.tvDiscount = null;
    }
}
