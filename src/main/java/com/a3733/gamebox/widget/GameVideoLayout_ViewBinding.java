/*
 * Butter Knife binding for GameVideoLayout: the constructor looks up all eight child views by id
 * in the inflated source and stores them in the target's fields, and unbind clears them. Each
 * lookup is the required kind, so a layout missing one of these ids fails while binding instead of
 * leaving a null field.
 */
package com.a3733.gamebox.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class GameVideoLayout_ViewBinding implements Unbinder {
  public GameVideoLayout target;

  @UiThread
  public GameVideoLayout_ViewBinding(GameVideoLayout target, View source) {
    this.target = target;

    target.tvVideoSum = Utils.findRequiredViewAsType(source, R.id.tvVideoSum, "field 'tvVideoSum'", TextView.class);
    target.llVideoMore = Utils.findRequiredView(source, R.id.llVideoMore, "field 'llVideoMore'");
    target.cvVideo = Utils.findRequiredView(source, R.id.cvVideo, "field 'cvVideo'");
    target.cvVideoTwo = Utils.findRequiredView(source, R.id.cvVideoTwo, "field 'cvVideoTwo'");
    target.imgThumb = Utils.findRequiredViewAsType(source, R.id.imgThumb, "field 'imgThumb'", ImageView.class);
    target.imgThumbTwo = Utils.findRequiredViewAsType(source, R.id.imgThumbTwo, "field 'imgThumbTwo'", ImageView.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tvVideoTitle, "field 'tvVideoTitle'", TextView.class);
    target.tvVideoTitleTwo = Utils.findRequiredViewAsType(source, R.id.tvVideoTitleTwo, "field 'tvVideoTitleTwo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameVideoLayout target = this.target;
    // Unbinding is one-shot: target is cleared first, so a second call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVideoSum = null;
    target.llVideoMore = null;
    target.cvVideo = null;
    target.cvVideoTwo = null;
    target.imgThumb = null;
    target.imgThumbTwo = null;
    target.tvVideoTitle = null;
    target.tvVideoTitleTwo = null;
  }
}
