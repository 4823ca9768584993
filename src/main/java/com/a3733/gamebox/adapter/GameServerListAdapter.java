/*
 * Lists a game's servers, one row per BeanServer, showing its state text, open time and a remind
 * button. Each bound row hands the bean to the button with a listener. On each countdown change
 * the time text is rewritten unless the host activity reports a drag in progress.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.BasicActivity;
import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanServer;
import com.a3733.gamebox.widget.RemindMeButton;
import com.xyzx.zxsq.R;

import util.DateUtils;

public class GameServerListAdapter extends HMBaseAdapter<BeanServer> {

    /**
     * Set only when the host activity is a BasicActivity; when null, countdown updates always
     * refresh the time.
     */
    public BasicActivity basicActivity;

    public int listType;

    public GameServerListAdapter(Activity activity, int listType) {
        super(activity);
        this.listType = listType;
        if (activity instanceof BasicActivity) {
            basicActivity = (BasicActivity) activity;
        }
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_game_server_list));
    }

    public class ViewHolder extends HMBaseViewHolder {
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvServer)
        TextView tvServer;
        @BindView(R.id.btnRemindMe)
        RemindMeButton btnRemindMe;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            final BeanServer item = getItem(position);

            tvServer.setText(item.getState());

            // List type 3 hides the remind button; other types show it.
            btnRemindMe.setVisibility(listType == 3
                    ? View.GONE : View.VISIBLE);
            // The time is filled once at bind time, before the button is initialised with its
            // countdown listener.
            updateTime(item, item.getRealCountdownSecond());
            btnRemindMe.init(activity, item, new RemindMeButton.RemindListener() {
                @Override
                public void onCountdownChanged() {
                    // 若正在滑动就不执行动作
                    if (basicActivity == null || !basicActivity.isDragging()) {
                        updateTime(item, item.getRealCountdownSecond());
                    }
                }
            });
        }

        public final void updateTime(BeanServer item, long realCountdownSecond) {
            String format = "MM-dd HH:mm";
            // Today's servers use the today_format1 resource pattern; others show month, day, hour
            // and minute.
            if (item.isToday()) {
                format = activity.getString(R.string.today_format1);
            }

            String time = DateUtils.formatTime(item.getNewstime(), format);
            tvTime.setText(time);
        }
    }
}
