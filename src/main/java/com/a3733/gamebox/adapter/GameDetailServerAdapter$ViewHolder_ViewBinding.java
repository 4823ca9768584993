/*
 * Binds the server row's remind button, time text and name text to their views, and clears them on
 * unbind. The remind button lookup is cast-checked against RemindMeButton, so the layout must use
 * that widget for btnRemindMe. After the first unbind the target is null, and any further call
 * throws.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.widget.RemindMeButton;
import com.xyzx.zxsq.R;

public class GameDetailServerAdapter$ViewHolder_ViewBinding implements Unbinder {
    public GameDetailServerAdapter.ViewHolder target;

    @UiThread
    public GameDetailServerAdapter$ViewHolder_ViewBinding(GameDetailServerAdapter.ViewHolder target, View source) {
        this.target = target;

        target.btnRemindMe = Utils.findRequiredViewAsType(source, R.id.btnRemindMe, "field 'btnRemindMe'", RemindMeButton.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GameDetailServerAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnRemindMe = null;
        target.tvTime = null;
        target.tvName = null;
    }
}
