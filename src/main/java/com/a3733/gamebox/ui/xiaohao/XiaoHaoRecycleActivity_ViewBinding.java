package com.a3733.gamebox.ui.xiaohao;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

/**
 * Links XiaoHaoRecycleActivity's bound fields to their views, and clears them on unbind.
 */
public class XiaoHaoRecycleActivity_ViewBinding implements Unbinder {
    public XiaoHaoRecycleActivity target;

    @UiThread
    public XiaoHaoRecycleActivity_ViewBinding(final XiaoHaoRecycleActivity target, View source) {
        this.target = target;

        target.layoutRecycle = Utils.findRequiredViewAsType(source, R.id.layoutRecycle, "field 'layoutRecycle'", LinearLayout.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
        target.etRoleName = Utils.findRequiredViewAsType(source, R.id.etRoleName, "field 'etRoleName'", EditText.class);
        target.etGameArea = Utils.findRequiredViewAsType(source, R.id.etGameArea, "field 'etGameArea'", EditText.class);
        target.btnRecycle = Utils.findRequiredViewAsType(source, R.id.btnRecycle, "field 'btnRecycle'", Button.class);
        target.rvXiaoHao = Utils.findRequiredViewAsType(source, R.id.rvXiaoHao, "field 'rvXiaoHao'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        XiaoHaoRecycleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutRecycle = null;
        target.tvInfo = null;
        target.etRoleName = null;
        target.etGameArea = null;
        target.btnRecycle = null;
        target.rvXiaoHao = null;
    }
}
