/*
 * Wires each view field of CommentDialogAdapter.RatingViewHolder to its view in the inflated
 * rating header, and clears those fields again on unbind. The constructor does every lookup at
 * once against the source view, and unbind releases the holder, so each binding instance can be
 * released only once.
 */
package com.a3733.gamebox.adapter.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

/**
 * ButterKnife.bind finds this class by the holder's class name with "_ViewBinding" appended, so
 * this name must match the holder's binary name.
 */
public class CommentDialogAdapter$RatingViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks a released binding.
     */
    public CommentDialogAdapter.RatingViewHolder target;

    /**
     * Each lookup throws IllegalStateException naming the quoted field when the id is absent from
     * source, and the AsType variants also fail on a view of another class. A layout that lacks
     * any of these ids therefore fails when the holder is built, not at first use.
     */
    @UiThread
    public CommentDialogAdapter$RatingViewHolder_ViewBinding(CommentDialogAdapter.RatingViewHolder target, View source) {
        this.target = target;

        // Bound as plain View with no cast, matching the holder's View-typed fields.
        target.LayoutRatting = Utils.findRequiredView(source, R.id.LayoutRatting, "field 'LayoutRatting'");
        target.itemRatting = Utils.findRequiredView(source, R.id.itemRatting, "field 'itemRatting'");
        target.tvNoRatting = Utils.findRequiredViewAsType(source, R.id.tvNoRatting, "field 'tvNoRatting'", TextView.class);
        target.tvScoreTotalNum = Utils.findRequiredViewAsType(source, R.id.tvScoreTotalNum, "field 'tvScoreTotalNum'", TextView.class);
        target.tvCommentPeopleNum = Utils.findRequiredViewAsType(source, R.id.tvCommentPeopleNum, "field 'tvCommentPeopleNum'", TextView.class);
        target.progressBar5 = Utils.findRequiredViewAsType(source, R.id.progressBar5, "field 'progressBar5'", ProgressBar.class);
        target.progressBar4 = Utils.findRequiredViewAsType(source, R.id.progressBar4, "field 'progressBar4'", ProgressBar.class);
        target.progressBar3 = Utils.findRequiredViewAsType(source, R.id.progressBar3, "field 'progressBar3'", ProgressBar.class);
        target.progressBar2 = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'progressBar2'", ProgressBar.class);
        target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar1'", ProgressBar.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
        target.tvScoreTotalCount = Utils.findRequiredViewAsType(source, R.id.tvScoreTotalCount, "field 'tvScoreTotalCount'", TextView.class);
        target.ivReviewRules = Utils.findRequiredViewAsType(source, R.id.ivReviewRules, "field 'ivReviewRules'", ImageView.class);
        target.rgType = Utils.findRequiredViewAsType(source, R.id.rgType, "field 'rgType'", RadioGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentDialogAdapter.RatingViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.LayoutRatting = null;
        target.itemRatting = null;
        target.tvNoRatting = null;
        target.tvScoreTotalNum = null;
        target.tvCommentPeopleNum = null;
        target.progressBar5 = null;
        target.progressBar4 = null;
        target.progressBar3 = null;
        target.progressBar2 = null;
        target.progressBar1 = null;
        target.tvEmpty = null;
        target.tvScoreTotalCount = null;
        target.ivReviewRules = null;
        target.rgType = null;
    }
}
