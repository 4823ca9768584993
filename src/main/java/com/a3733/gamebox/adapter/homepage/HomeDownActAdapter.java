/*
 * Turns a list of download-activity entries into rows whose layout is chosen by each entry's own
 * view type. onCreate maps types 1 to 3 to a grid item layout that is handed the type, type 4 to
 * an inflated rules text row, and any other type to a bare view that hides itself on bind. Both
 * inner holders read their entry by position through getItem and skip binding when it returns
 * null.
 */
package com.a3733.gamebox.adapter.homepage;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.homepage.JBeanHomeDownActInfo;
import com.a3733.gamebox.widget.HomeDownActGirdItemLayout;
import com.xyzx.zxsq.R;

public class HomeDownActAdapter extends HMBaseAdapter<JBeanHomeDownActInfo.DataBean.ListBean> {

    public HomeDownActAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int getItemViewType(int position, JBeanHomeDownActInfo.DataBean.ListBean item) {
        // The row type comes straight from the bean, so the data itself, not the position, decides
        // which holder onCreate builds.
        return item.getViewType();
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        // view types 1-3 are grid items, 4 is the activity rules text
        if (viewType == 1
                || viewType == 2
                || viewType == 3) {
            return new GridItemHolder(new HomeDownActGirdItemLayout(activity), viewType);
        } else if (viewType == 4) {
            return new ActivityRulesHolder(inflate(parent, R.layout.item_game_list_down_act_rules));
        }
        // Fallback for any other type, such as 0 or 5: an empty View set to GONE on bind, so the
        // entry shows nothing.
        return new HMBaseViewHolder(new View(activity)) {
            @Override
            public void onBind(int position) {
                itemView.setVisibility(View.GONE);
            }
        };
    }

    @Override
    public void onBindViewHolder(HMBaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

    }

    public class GridItemHolder extends HMBaseViewHolder {
        public HomeDownActGirdItemLayout itemLayout;
        public int viewType;

        public GridItemHolder(View itemView, int viewType) {
            super(itemView);
            // The type is kept so onBind can pass it to initData, since one grid layout class
            // serves all three types.
            this.viewType = viewType;
            this.itemLayout = (HomeDownActGirdItemLayout) itemView;
        }

        @Override
        public void onBind(int position) {
            JBeanHomeDownActInfo.DataBean.ListBean item = getItem(position);
            if (item == null) {
                return;
            }

            itemLayout.initData(activity, viewType, item);
        }
    }

    public class ActivityRulesHolder extends HMBaseViewHolder {

        @BindView(R.id.tvRules)
        TextView tvRules;

        public ActivityRulesHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind runs the matching _ViewBinding class, which fills tvRules from
            // itemView.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            JBeanHomeDownActInfo.DataBean.ListBean item = getItem(position);
            if (item == null) {
                return;
            }

            tvRules.setText(item.getInfo().getExplain());
        }
    }

}
