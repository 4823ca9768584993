/*
 * Connects ClassifyChildFragment's view fields to views in its inflated layout and clears them
 * again. The constructor looks up each view by id and stores it in the matching fragment field;
 * unbind nulls the same fields and drops the fragment reference.
 */
package com.a3733.gamebox.ui.gamehall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.widget.GameOrderFilterLayout;
import com.a3733.gamebox.widget.GameSizeFilterLayout;
import com.xyzx.zxsq.R;

public class ClassifyChildFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses it to detect a repeat call.
     */
    private ClassifyChildFragment target;

    /**
     * Utils.findRequiredViewAsType fails at bind time if an id is missing from the layout or the
     * view has a different type, so layout changes show up here and not later on first use.
     */
    @UiThread
    public ClassifyChildFragment_ViewBinding(ClassifyChildFragment target, View source) {
        this.target = target;

        target.rv_index = Utils.findRequiredViewAsType(source, R.id.rv_index, "field 'rv_index'", RecyclerView.class);
        target.ivNoDataIndex = Utils.findRequiredViewAsType(source, R.id.ivNoDataIndex, "field 'ivNoDataIndex'", TextView.class);
        target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", TextView.class);
        target.ivArrowSize = Utils.findRequiredViewAsType(source, R.id.ivArrowSize, "field 'ivArrowSize'", ImageView.class);
        target.sizeFilter = Utils.findRequiredViewAsType(source, R.id.sizeFilter, "field 'sizeFilter'", GameSizeFilterLayout.class);
        target.llSize = Utils.findRequiredViewAsType(source, R.id.llSize, "field 'llSize'", LinearLayout.class);
        target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tvOrder, "field 'tvOrder'", TextView.class);
        target.ivArrowOrder = Utils.findRequiredViewAsType(source, R.id.ivArrowOrder, "field 'ivArrowOrder'", ImageView.class);
        target.orderFilter = Utils.findRequiredViewAsType(source, R.id.orderFilter, "field 'orderFilter'", GameOrderFilterLayout.class);
        target.llOrder = Utils.findRequiredViewAsType(source, R.id.llOrder, "field 'llOrder'", LinearLayout.class);
        target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);

        target.llTab = Utils.findRequiredViewAsType(source, R.id.llTab, "field 'llTab'", LinearLayout.class);
        target.llTab2 = Utils.findRequiredViewAsType(source, R.id.llTab2, "field 'llTab2'", LinearLayout.class);
        target.llHot = Utils.findRequiredViewAsType(source, R.id.llHot, "field 'llHot'", LinearLayout.class);
        target.llNew = Utils.findRequiredViewAsType(source, R.id.llNew, "field 'llNew'", LinearLayout.class);
        target.tvHot = Utils.findRequiredViewAsType(source, R.id.tvHot, "field 'tvHot'", TextView.class);
        target.tvNew = Utils.findRequiredViewAsType(source, R.id.tvNew, "field 'tvNew'", TextView.class);
        target.ivHotSel = Utils.findRequiredViewAsType(source, R.id.ivHotSel, "field 'ivHotSel'", ImageView.class);
        target.ivNewSel = Utils.findRequiredViewAsType(source, R.id.ivNewSel, "field 'ivNewSel'", ImageView.class);


    }

    /**
     * Subclasses that override this must call it, so the fields listed here are still cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        ClassifyChildFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so a second call throws at once
        // instead of running the clearing again.
        this.target = null;

        target.rv_index = null;
        target.ivNoDataIndex = null;
        target.tvSize = null;
        target.ivArrowSize = null;
        target.sizeFilter = null;
        target.llSize = null;
        target.tvOrder = null;
        target.ivArrowOrder = null;
        target.orderFilter = null;
        target.llOrder = null;
        target.ivNoData = null;

        target.llTab = null;
        target.llTab2 = null;
        target.llHot = null;
        target.llNew = null;
        target.tvHot = null;
        target.tvNew = null;
        target.ivHotSel = null;
        target.ivNewSel = null;
    }
}
