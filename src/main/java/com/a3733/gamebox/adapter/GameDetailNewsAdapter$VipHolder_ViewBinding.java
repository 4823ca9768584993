/*
 * Binds VipHolder's price layout and divider line to views in the inflated VIP row, and clears
 * them on unbind. A second call to unbind throws, because the first call nulls the target before
 * resetting the fields.
 */
package com.a3733.gamebox.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.widget.VipPriceLayout;
import com.xyzx.zxsq.R;

public class GameDetailNewsAdapter$VipHolder_ViewBinding implements Unbinder {
    public GameDetailNewsAdapter.VipHolder target;

    @UiThread
    public GameDetailNewsAdapter$VipHolder_ViewBinding(GameDetailNewsAdapter.VipHolder target, View source) {
        this.target = target;

        // The cast to VipPriceLayout is checked, so the layout must declare that widget under this
        // id.
        target.vipPriceLayout = Utils.findRequiredViewAsType(source, R.id.vipPriceLayout, "field 'vipPriceLayout'", VipPriceLayout.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    }

    @Override
    @CallSuper
    public void unbind() {
        GameDetailNewsAdapter.VipHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vipPriceLayout = null;
        target.line = null;
    }
}
