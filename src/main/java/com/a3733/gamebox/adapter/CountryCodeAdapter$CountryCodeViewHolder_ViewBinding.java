/*
 * Connects the four views of a country code row to the fields of
 * CountryCodeAdapter.CountryCodeViewHolder and releases them again. The constructor looks each
 * view up by id in the source view and stores it in the holder. unbind nulls the same fields, so
 * the holder no longer holds its views.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class CountryCodeAdapter$CountryCodeViewHolder_ViewBinding implements Unbinder {
  private CountryCodeAdapter.CountryCodeViewHolder target;

  @UiThread
  public CountryCodeAdapter$CountryCodeViewHolder_ViewBinding(
      CountryCodeAdapter.CountryCodeViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the layout lacks the id or the view is of another
    // class, so item_country_code must contain all four ids.
    target.tvPinYin = Utils.findRequiredViewAsType(source, R.id.tvPinYin, "field 'tvPinYin'", TextView.class);
    target.rlGreenCityArea = Utils.findRequiredViewAsType(source, R.id.rlGreenCityArea, "field 'rlGreenCityArea'", RelativeLayout.class);
    target.tvCountryName = Utils.findRequiredViewAsType(source, R.id.tvCountryName, "field 'tvCountryName'", TextView.class);
    target.tvCountryCode = Utils.findRequiredViewAsType(source, R.id.tvCountryCode, "field 'tvCountryCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountryCodeAdapter.CountryCodeViewHolder target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPinYin = null;
    target.rlGreenCityArea = null;
    target.tvCountryName = null;
    target.tvCountryCode = null;
  }
}
