/*
 * Copies three views of a SelectServerPanel out of a source view hierarchy into the panel's
 * fields, and clears those fields again on unbind. Each lookup is by id and must find a view of
 * the named type, so a missing or mistyped view fails while binding rather than on first use.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melsavio.libraries.widget.WheelView;

import com.xyzx.zxsq.R;

public class SelectServerPanel_ViewBinding implements Unbinder {
    public SelectServerPanel target;

    @UiThread
    public SelectServerPanel_ViewBinding(SelectServerPanel target, View source) {
        this.target = target;

        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
        target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tvCommit, "field 'tvCommit'", TextView.class);
        target.wvServer = Utils.findRequiredViewAsType(source, R.id.wvServer, "field 'wvServer'", WheelView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectServerPanel target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields are nulled means a second unbind call fails at the
        // check above, so unbinding can happen only once.
        this.target = null;

        target.tvCancel = null;
        target.tvCommit = null;
        target.wvServer = null;
    }
}
