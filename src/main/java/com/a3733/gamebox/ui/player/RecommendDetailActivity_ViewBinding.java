/*
 * ButterKnife binding for RecommendDetailActivity: the constructor looks up eight views by id
 * inside the source view and stores them in the activity's fields, and unbind clears those same
 * fields so the activity no longer holds the views.
 */
package com.a3733.gamebox.ui.player;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class RecommendDetailActivity_ViewBinding implements Unbinder {
    public RecommendDetailActivity target;

    @UiThread
    public RecommendDetailActivity_ViewBinding(RecommendDetailActivity target, View source) {
        this.target = target;

        // Each lookup fails if the id is absent from the layout, naming the field in the error;
        // the typed lookups also fail when the view has another class.
        target.rootView = Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
        target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.ivUserAvatar, "field 'ivUserAvatar'", ImageView.class);
        target.tvUserNickname = Utils.findRequiredViewAsType(source, R.id.tvUserNickname, "field 'tvUserNickname'", TextView.class);
        target.ivStarMin = Utils.findRequiredViewAsType(source, R.id.ivStarMin, "field 'ivStarMin'", ImageView.class);
        target.ivFavorite = Utils.findRequiredViewAsType(source, R.id.ivFavorite, "field 'ivFavorite'", ImageView.class);
        target.tvMessageSum = Utils.findRequiredViewAsType(source, R.id.tvMessageSum, "field 'tvMessageSum'", TextView.class);
        target.rlMessage = Utils.findRequiredViewAsType(source, R.id.rlMessage, "field 'rlMessage'", RelativeLayout.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendDetailActivity target = this.target;
        // A second unbind throws, because target is cleared right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootView = null;
        target.ivUserAvatar = null;
        target.tvUserNickname = null;
        target.ivStarMin = null;
        target.ivFavorite = null;
        target.tvMessageSum = null;
        target.rlMessage = null;
        target.etContent = null;
    }
}
