/*
 * Fills a GameQuestionMineAdapter.QuestionHolder with the five views of a "my questions" row,
 * found by id under the row's root view, and clears them on unbind. A missing view or one of
 * another class fails the bind with an error naming the field. unbind works once and then throws
 * IllegalStateException.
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

public class GameQuestionMineAdapter$QuestionHolder_ViewBinding implements Unbinder {
    public GameQuestionMineAdapter.QuestionHolder target;

    @UiThread
    public GameQuestionMineAdapter$QuestionHolder_ViewBinding(GameQuestionMineAdapter.QuestionHolder target, View source) {
        this.target = target;

        // There is no tvAnswer lookup here, so the question row layout needs only these five ids.
        target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.ivGameIcon, "field 'ivGameIcon'", ImageView.class);
        target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tvGameName, "field 'tvGameName'", TextView.class);
        target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
        target.tvAnswerTips = Utils.findRequiredViewAsType(source, R.id.tvAnswerTips, "field 'tvAnswerTips'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GameQuestionMineAdapter.QuestionHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a second unbind fails the null check above.
        this.target = null;

        target.ivGameIcon = null;
        target.tvGameName = null;
        target.tvQuestion = null;
        target.tvAnswerTips = null;
        target.tvTime = null;
    }
}
