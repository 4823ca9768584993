/*
 * Lists the permissions a game requests, one row per BeanPermission with its name and an optional
 * description.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.a3733.gamebox.bean.BeanPermission;
import com.xyzx.zxsq.R;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

/**
 * 游戏所需权限列表：每行权限名和用途说明
 */
public class PermissionListAdapter extends HMBaseAdapter<BeanPermission> {

    public PermissionListAdapter(Activity activity) {
        super(activity);
        // Turns off the base adapter's footer.
        showFooter = false;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_permission_list));
    }

    public class ViewHolder extends HMBaseViewHolder {

        public TextView tvName;
        public TextView tvDesc;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvDesc = itemView.findViewById(R.id.tvDesc);
        }

        @Override
        public void onBind(int position) {
            BeanPermission item = getItem(position);
            if (item == null) {
                return;
            }
            tvName.setText(item.getName());
            tvDesc.setText(item.getDesc());
            // An empty description hides its view so the row shrinks to the name alone; the text
            // is still set first, so a recycled row does not show an old description.
            tvDesc.setVisibility(isEmpty(item.getDesc()) ? View.GONE : View.VISIBLE);
        }
    }
}
