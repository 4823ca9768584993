/*
 * Fills HomePagePlayerRecommendLayout's four bound fields from the views with matching ids inside
 * source. tvTitle, tvSubTitle and llPlayerRecommend are checked against their types by
 * findRequiredViewAsType, which throws on a missing view or a wrong type. llMore goes through
 * findRequiredView, which only requires that the view exists, because the field is declared as a
 * plain View.
 */
package com.a3733.gamebox.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class HomePagePlayerRecommendLayout_ViewBinding implements Unbinder {
  public HomePagePlayerRecommendLayout target;

  @UiThread
  public HomePagePlayerRecommendLayout_ViewBinding(HomePagePlayerRecommendLayout target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'tvSubTitle'", TextView.class);
    target.llPlayerRecommend = Utils.findRequiredViewAsType(source, R.id.llPlayerRecommend, "field 'llPlayerRecommend'", LinearLayout.class);
    // No type check is needed here because any view fits the View field.
    target.llMore = Utils.findRequiredView(source, R.id.llMore, "field 'llMore'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePagePlayerRecommendLayout target = this.target;
    // Calling unbind twice throws IllegalStateException, because the first call leaves target
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the layout's references to its child views.
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.llPlayerRecommend = null;
    target.llMore = null;
  }
}
