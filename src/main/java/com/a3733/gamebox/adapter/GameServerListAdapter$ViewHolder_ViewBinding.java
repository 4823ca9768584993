/*
 * Binds the server row's time text, server text and remind button to the holder's fields by id
 * when ButterKnife binds it, and nulls all three on unbind so the holder drops its view
 * references.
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

public class GameServerListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public GameServerListAdapter.ViewHolder target;

    @UiThread
    public GameServerListAdapter$ViewHolder_ViewBinding(GameServerListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.tvServer = Utils.findRequiredViewAsType(source, R.id.tvServer, "field 'tvServer'", TextView.class);
        // btnRemindMe is cast to RemindMeButton, so a layout whose btnRemindMe is another view
        // type fails here.
        target.btnRemindMe = Utils.findRequiredViewAsType(source, R.id.btnRemindMe, "field 'btnRemindMe'", RemindMeButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GameServerListAdapter.ViewHolder target = this.target;
        // Throws on a second unbind, since the target was already dropped.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTime = null;
        target.tvServer = null;
        target.btnRemindMe = null;
    }
}
