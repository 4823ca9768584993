/*
 * Connects QuestionActivity's seven annotated view fields to views in a source hierarchy, looking
 * each one up by id and checking its type. It clears those fields again in unbind. The constructor
 * has to run before the fields are read, and unbind works only once because it forgets the stored
 * target.
 */
package com.a3733.gamebox.ui.question;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melsavio.libraries.widget.RecyclerViewHeader;

import com.xyzx.zxsq.R;

public class QuestionActivity_ViewBinding implements Unbinder {
  public QuestionActivity target;

  @UiThread
  public QuestionActivity_ViewBinding(QuestionActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the given field if the id is missing or the view has
    // a different type.
    target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.ivGameIcon, "field 'ivGameIcon'", ImageView.class);
    target.tvGameTitle = Utils.findRequiredViewAsType(source, R.id.tvGameTitle, "field 'tvGameTitle'", TextView.class);
    target.tvGamePlayPeopleNum = Utils.findRequiredViewAsType(source, R.id.tvGamePlayPeopleNum, "field 'tvGamePlayPeopleNum'", TextView.class);
    target.tvQuestionAndAnswerNum = Utils.findRequiredViewAsType(source, R.id.tvQuestionAndAnswerNum, "field 'tvQuestionAndAnswerNum'", TextView.class);
    target.llContentLayout = Utils.findRequiredViewAsType(source, R.id.llContentLayout, "field 'llContentLayout'", LinearLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RecyclerViewHeader.class);
    target.tvAsk = Utils.findRequiredViewAsType(source, R.id.tvAsk, "field 'tvAsk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionActivity target = this.target;
    // A second unbind call throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views.
    target.ivGameIcon = null;
    target.tvGameTitle = null;
    target.tvGamePlayPeopleNum = null;
    target.tvQuestionAndAnswerNum = null;
    target.llContentLayout = null;
    target.header = null;
    target.tvAsk = null;
  }
}
