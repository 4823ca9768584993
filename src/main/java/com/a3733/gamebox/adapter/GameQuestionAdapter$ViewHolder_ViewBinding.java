/*
 * Connects a GameQuestionAdapter.ViewHolder to the five views of its item layout by id, casting
 * each to its widget type. A missing or mistyped view throws during construction. unbind drops the
 * holder reference first and then nulls each field, so calling it twice throws
 * IllegalStateException.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class GameQuestionAdapter$ViewHolder_ViewBinding implements Unbinder {
  public GameQuestionAdapter.ViewHolder holder;

  @UiThread
  public GameQuestionAdapter$ViewHolder_ViewBinding(GameQuestionAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // Throws if tvQuestion is absent from source or is not a TextView. The quoted name labels that
    // error.
    holder.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
    holder.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tvAnswer, "field 'tvAnswer'", TextView.class);
    holder.tvAnswerNum = Utils.findRequiredViewAsType(source, R.id.tvAnswerNum, "field 'tvAnswerNum'", TextView.class);
    holder.llLayoutAnswer = Utils.findRequiredViewAsType(source, R.id.llLayoutAnswer, "field 'llLayoutAnswer'", LinearLayout.class);
    holder.tvNoAnswer = Utils.findRequiredViewAsType(source, R.id.tvNoAnswer, "field 'tvNoAnswer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameQuestionAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so a repeated unbind is caught by the null check above.
    this.holder = null;

    holder.tvQuestion = null;
    holder.tvAnswer = null;
    holder.tvAnswerNum = null;
    holder.llLayoutAnswer = null;
    holder.tvNoAnswer = null;
  }
}
