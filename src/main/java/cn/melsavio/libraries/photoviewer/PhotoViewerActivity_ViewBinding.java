/*
 * Fills the activity's five view fields by looking up their resource ids in a source view, then
 * clears those fields again on unbind.
 */
package cn.melsavio.libraries.photoviewer;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melsavio.libraries.R;
import cn.melsavio.libraries.widget.HackyViewPager;

public class PhotoViewerActivity_ViewBinding implements Unbinder {
  public PhotoViewerActivity target;

  @UiThread
  public PhotoViewerActivity_ViewBinding(PhotoViewerActivity target, View source) {
    this.target = target;

    // The findRequired lookups fail when an id is missing from the layout, and the AsType variants
    // also cast the view to the given class.
    target.rootView = Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.hackyViewPager = Utils.findRequiredViewAsType(source, R.id.hackyViewPager, "field 'hackyViewPager'", HackyViewPager.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.btnSaveImg = Utils.findRequiredView(source, R.id.btnSaveImg, "field 'btnSaveImg'");
    target.btnRotateImg = Utils.findRequiredView(source, R.id.btnRotateImg, "field 'btnRotateImg'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoViewerActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these fields are null, so the activity must not touch its views again.
    target.rootView = null;
    target.hackyViewPager = null;
    target.textView = null;
    target.btnSaveImg = null;
    target.btnRotateImg = null;
  }
}
