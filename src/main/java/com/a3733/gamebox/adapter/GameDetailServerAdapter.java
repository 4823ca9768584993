/*
 * Lists a game's server entries, one row per BeanServer, each with an opening time, the entry's
 * state shown as its name, and a reminder button. onBind formats the time and hands the activity
 * and item to RemindMeButton.init, together with a listener that ignores countdown changes.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanServer;
import com.a3733.gamebox.widget.RemindMeButton;
import com.xyzx.zxsq.R;

import util.DateUtils;

public class GameDetailServerAdapter extends HMBaseAdapter<BeanServer> {
    public GameDetailServerAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_game_detail_server));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.btnRemindMe)
        RemindMeButton btnRemindMe;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvName)
        TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            BeanServer item = getItem(position);
            String time;
            String str = GameDetailServerAdapter.this.activity.getString(R.string.today_format1);
            // Entries flagged as today use the today_format1 string resource as the date pattern;
            // all others show month, day, hour and minute as MM-dd HH:mm.
            time = DateUtils.formatTime(item.getNewstime(), item.isToday() ? str : "MM-dd HH:mm");
            tvTime.setText(time);
            tvName.setText(item.getState());
            // The countdown callback is empty, so the row is not refreshed when the countdown
            // changes.
            btnRemindMe.init(GameDetailServerAdapter.this.activity, item, new RemindMeButton.RemindListener() {
                @Override
                public void onCountdownChanged() {

                }
            });
        }
    }
}
