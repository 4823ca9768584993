/*
 * Spinner adapter for sort options, each a label and value pair. The closed spinner shows the
 * chosen label in the primary color. The drop-down list colors the selected option primary and the
 * rest gray, and treats the first option as selected until onItemSelected records a value.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.melsavio.libraries.base.HMBaseSpinnerAdapter;

import com.xyzx.zxsq.R;

import util.DensityUtils;

@Deprecated
public class SpinnerOrderAdapter extends HMBaseSpinnerAdapter<SpinnerOrderAdapter.OrderOption> {

    /**
     * These initializers run after super(context) returns, so the activity from the base class is
     * available to the color lookups.
     */
    public int padding = DensityUtils.dp2px(10);
    public final int primaryColor = activity.getResources().getColor(R.color.colorPrimary);
    public final int grayColor = activity.getResources().getColor(R.color.gray50);

    public String selectedValue;

    public SpinnerOrderAdapter(Activity context) {
        super(context);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        OrderOption item = getItem(position);

        // A new TextView is built on every call; convertView is not reused.
        TextView tv = new TextView(activity);

        tv.setText(item.getLabel());
        tv.setPadding(padding, padding, padding, padding);
        if (selectedValue == null && position == 0) {
            tv.setTextColor(primaryColor);
        } else {
            tv.setTextColor(item.getValue().equals(selectedValue) ? primaryColor : grayColor);
        }

        return tv;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderOption item = getItem(position);

        TextView tv = new TextView(activity);

        tv.setText(item.getLabel());
        tv.setPadding(padding, 0, padding, 0);
        tv.setTextColor(primaryColor);

        return tv;
    }

    @Override
    public OrderOption onItemSelected(int position) {
        OrderOption orderOption = getItem(position);
        selectedValue = orderOption.getValue();
        return orderOption;
    }

    public static class OrderOption {
        public String label;
        public String value;

        public String getValue() {
            return value;
        }

        public String getLabel() {
            return label;
        }
    }

}
