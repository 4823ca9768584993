/*
 * Shows a list of permissions in a full-width dialog anchored to the bottom of the screen. The
 * constructor sizes the window and attaches a PermissionListAdapter to the rvList view. show(list)
 * then displays the dialog and hands the list to that adapter.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import cn.melsavio.libraries.widget.HMRecyclerView;

import com.a3733.gamebox.adapter.PermissionListAdapter;
import com.a3733.gamebox.bean.BeanPermission;
import com.xyzx.zxsq.R;

import java.util.List;

public class PermissionListDialog extends Dialog {

    public Activity activity;

    public HMRecyclerView recyclerView;

    public PermissionListAdapter adapter;

    public PermissionListDialog(@NonNull Activity context) {
        // The DialogStyleBottom theme goes to the super constructor, so it applies before any
        // content is set.
        super(context, R.style.DialogStyleBottom);
        activity = context;
        setContentView(R.layout.dialog_permission_list);
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Width is forced to MATCH_PARENT after setContentView so the dialog spans the screen
        // horizontally.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);

        recyclerView = findViewById(R.id.rvList);
        adapter = new PermissionListAdapter(activity);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Shows the dialog first and then passes the list to the adapter with its second argument set
     * to true; what that flag does is decided by the adapter.
     */
    public void show(List<BeanPermission> beanPermissions) {
        super.show();
        adapter.addItems(beanPermissions, true);
    }
}
