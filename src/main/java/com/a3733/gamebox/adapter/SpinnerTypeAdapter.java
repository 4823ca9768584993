/*
 * Spinner adapter for type entries keyed by id. The closed view shows the title in the selected
 * color. The drop-down highlights the entry whose id matches selectedId, or the first entry until
 * one is chosen.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.melsavio.libraries.base.HMBaseSpinnerAdapter;

import com.a3733.gamebox.bean.BeanIdTitle;
import com.xyzx.zxsq.R;

import util.DensityUtils;

@Deprecated
public class SpinnerTypeAdapter extends HMBaseSpinnerAdapter<BeanIdTitle> {

    /**
     * Instance initializers run once super(context) has returned, which lets the color fields read
     * resources through activity.
     */
    public int padding = DensityUtils.dp2px(10);
    public final int selectedColor = activity.getResources().getColor(R.color.colorPrimary);
    public final int unselectedColor = activity.getResources().getColor(R.color.gray50);

    public String selectedId;

    public SpinnerTypeAdapter(Activity context) {
        super(context);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        BeanIdTitle item = getItem(position);

        TextView tv = new TextView(activity);

        tv.setText(item.getTitle());
        tv.setPadding(padding, padding, padding, padding);
        if (selectedId == null && position == 0) {
            tv.setTextColor(selectedColor);
        } else {
            tv.setTextColor(item.getId().equals(selectedId) ? selectedColor : unselectedColor);
        }

        return tv;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BeanIdTitle item = getItem(position);

        TextView tv = new TextView(activity);

        tv.setText(item.getTitle());
        tv.setPadding(padding, 0, padding, 0);
        tv.setTextColor(selectedColor);

        return tv;
    }

    @Override
    public BeanIdTitle onItemSelected(int position) {
        BeanIdTitle type = getItem(position);
        selectedId = type.getId();
        return type;
    }

}
