/*
 * Connects the submit screen's layout to ZhuanyouSubmitActivity. The constructor looks up six
 * InputLayout fields and four TextViews in the given root view, stores them on the activity, and
 * hooks three of the TextViews to the activity's single OnClick handler. unbind reverses this by
 * nulling every stored reference and detaching the listeners. It may run only once per binding.
 */
package com.a3733.gamebox.ui.zhuanyou;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.a3733.gamebox.widget.InputLayout;
import com.xyzx.zxsq.R;

public class ZhuanyouSubmitActivity_ViewBinding implements Unbinder {
    public ZhuanyouSubmitActivity target;

    /**
     * These raw views are kept only so unbind can remove their click listeners; they are the same
     * objects the activity holds as btnGetQQ, btnHelp and tvSubmit.
     */
    public View viewBtnGetQQ;
    public View viewBtnHelp;
    public View viewTvSubmit;

    @UiThread
    public ZhuanyouSubmitActivity_ViewBinding(final ZhuanyouSubmitActivity target, View source) {
        this.target = target;

        View view;
        target.inputAccount = Utils.findRequiredViewAsType(source, R.id.inputAccount, "field 'inputAccount'", InputLayout.class);
        target.inputGame = Utils.findRequiredViewAsType(source, R.id.inputGame, "field 'inputGame'", InputLayout.class);
        target.inputServer = Utils.findRequiredViewAsType(source, R.id.inputServer, "field 'inputServer'", InputLayout.class);
        target.inputRoleName = Utils.findRequiredViewAsType(source, R.id.inputRoleName, "field 'inputRoleName'", InputLayout.class);
        target.inputRoleId = Utils.findRequiredViewAsType(source, R.id.inputRoleId, "field 'inputRoleId'", InputLayout.class);
        target.inputQQ = Utils.findRequiredViewAsType(source, R.id.inputQQ, "field 'inputQQ'", InputLayout.class);
        // findRequiredView throws if the id is absent from the layout, and the quoted text names
        // the field and method in that error. The view is fetched once and then cast because it
        // serves both as a field and as a click source.
        view = Utils.findRequiredView(source, R.id.btnGetQQ, "field 'btnGetQQ' and method 'OnClick'");
        target.btnGetQQ = Utils.castView(view, R.id.btnGetQQ, "field 'btnGetQQ'", TextView.class);
        viewBtnGetQQ = view;
        // All three clickable views call the same OnClick, so that method has to tell them apart
        // by the View it receives. The debouncing listener drops clicks that come in quick
        // succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.OnClick(p);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnHelp, "field 'btnHelp' and method 'OnClick'");
        target.btnHelp = Utils.castView(view, R.id.btnHelp, "field 'btnHelp'", TextView.class);
        viewBtnHelp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.OnClick(p);
            }
        });
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'OnClick'");
        target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
        viewTvSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.OnClick(p);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ZhuanyouSubmitActivity target = this.target;
        // A second unbind finds target already null and fails here instead of silently doing
        // nothing.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Target is cleared before the fields so the guard above trips on any later call.
        this.target = null;

        target.inputAccount = null;
        target.inputGame = null;
        target.inputServer = null;
        target.inputRoleName = null;
        target.inputRoleId = null;
        target.inputQQ = null;
        target.btnGetQQ = null;
        target.btnHelp = null;
        target.tvTips = null;
        target.tvSubmit = null;

        // The listeners are removed because the anonymous classes capture the activity, and the
        // views would otherwise keep it reachable.
        viewBtnGetQQ.setOnClickListener(null);
        viewBtnGetQQ = null;
        viewBtnHelp.setOnClickListener(null);
        viewBtnHelp = null;
        viewTvSubmit.setOnClickListener(null);
        viewTvSubmit = null;
    }
}
