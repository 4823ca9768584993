/*
 * Lists report categories as check boxes and builds a string of the chosen ones. Each row's box
 * and the checked flag on its bean are kept in step in both directions. Because of this,
 * getReportCate can read the selection from the items alone, including rows that are scrolled off
 * screen.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanReportCate;
import com.xyzx.zxsq.R;

public class ReportCateAdapter extends HMBaseAdapter<BeanReportCate> {

    public ReportCateAdapter(Activity activity) {
        super(activity);
        isEmptyViewEnabled = false;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_report_cate));
    }

    // Comma-separated ids of the checked categories
    public String getReportCate() {
        String reportCategory = "";
        for (BeanReportCate reportCate : items) {
            if (reportCate.isChecked()) {
                // The first checked id is used as is and each later one gets a leading comma. So
                // checking ids 3 and 7 gives "3,7", and checking none gives an empty string.
                if (isEmpty(reportCategory)) {
                    reportCategory = reportCate.getId();
                } else {
                    reportCategory += "," + reportCate.getId();
                }
            }
        }
        return reportCategory;
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.checkBox)
        AppCompatCheckBox checkBox;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            final BeanReportCate cate = getItem(position);
            checkBox.setText(cate.getTitle());
            // The listener writes the check state back into the bean, which is what getReportCate
            // reads. The box's checked state is set from the bean on bind, after the listener.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    cate.setChecked(isChecked);
                }
            });
            checkBox.setChecked(cate.isChecked());
        }
    }
}
