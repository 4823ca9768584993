/*
 * Lays out a download-activity list whose items choose their own row kind through getViewType.
 * Kinds 1 to 3 become grid item layouts built in code, each told its kind and its item on bind.
 * Kind 4 inflates a rules row showing the item's explanation text. Any other kind gets a bare view
 * that hides itself on bind. The grid holder keeps the kind in a field named position, which is
 * separate from the adapter position passed to onBind.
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

public class HomeDownAct2Adapter extends HMBaseAdapter<JBeanHomeDownActInfo.DataBean.ListBean> {

    public HomeDownAct2Adapter(Activity context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position, JBeanHomeDownActInfo.DataBean.ListBean bean) {
        // The bean decides its own view type, so an item is only shown if it reports one of the
        // kinds handled in onCreate.
        return bean.getViewType();
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        if (viewType == 1 || viewType == 2 || viewType == 3) {
            return new GameItemHolder(new HomeDownActGirdItemLayout(activity), viewType);
        } else if (viewType == 4) {
            return new ActivityRulesHolder(inflate(parent, R.layout.item_game_list_down_act_rules));
        }
        // Unknown kinds still get a holder: a bare view that sets itself GONE when bound.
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

    public class GameItemHolder extends HMBaseViewHolder {

        public HomeDownActGirdItemLayout gridItemLayout;
        public int position;

        public GameItemHolder(View itemView, int itemType) {
            super(itemView);
            // The view type, not an adapter index, is stored here and later handed to initData.
            this.position = itemType;
            gridItemLayout = (HomeDownActGirdItemLayout) itemView;
        }

        @Override
        public void onBind(int position) {
            final JBeanHomeDownActInfo.DataBean.ListBean item = getItem(position);
            if (item == null) {
                return;
            }

            // this.position is the kind from construction; the onBind parameter, the list index,
            // is only used to fetch the item.
            gridItemLayout.initData(activity, this.position, item);

        }

    }

    public class ActivityRulesHolder extends HMBaseViewHolder {

        @BindView(R.id.tvRules)
        TextView tvRules;

        public ActivityRulesHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            JBeanHomeDownActInfo.DataBean.ListBean dataBean = getItem(position);
            if (dataBean == null) {
                return;
            }
            // getInfo() must be non-null for rule rows, since its explanation is read without a
            // check.
            tvRules.setText(dataBean.getInfo().getExplain());
        }
    }

}
