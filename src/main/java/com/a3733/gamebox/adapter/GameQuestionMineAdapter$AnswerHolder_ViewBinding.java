/*
 * Looks up the six views of a "my answers" row by id and stores them in a
 * GameQuestionMineAdapter.AnswerHolder, then clears them on unbind. A missing id or a view of the
 * wrong class stops binding with an error naming the field. A second unbind throws
 * IllegalStateException because target is already null.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class GameQuestionMineAdapter$AnswerHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is rejected.
     */
    public GameQuestionMineAdapter.AnswerHolder target;

    @UiThread
    public GameQuestionMineAdapter$AnswerHolder_ViewBinding(GameQuestionMineAdapter.AnswerHolder target, View source) {
        this.target = target;

        // The answer row layout must hold both tvAnswer and tvAnswerTips, while the question row
        // binding looks up only tvAnswerTips.
        target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.ivGameIcon, "field 'ivGameIcon'", ImageView.class);
        target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tvGameName, "field 'tvGameName'", TextView.class);
        target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
        target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tvAnswer, "field 'tvAnswer'", TextView.class);
        target.tvAnswerTips = Utils.findRequiredViewAsType(source, R.id.tvAnswerTips, "field 'tvAnswerTips'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GameQuestionMineAdapter.AnswerHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivGameIcon = null;
        target.tvGameName = null;
        target.tvQuestion = null;
        target.tvAnswer = null;
        target.tvAnswerTips = null;
        target.tvTime = null;
    }
}
