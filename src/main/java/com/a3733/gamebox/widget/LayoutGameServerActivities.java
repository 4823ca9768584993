/*
 * A FrameLayout that inflates a two-row section of a game's detail page. The server row shows an
 * opening time and a label, and the activities row carries a "new" badge. Call init before any
 * click, since onClick reads the activity and game fields that init stores. init fills the server
 * row from either the game's own start time (state "2") or the given recentServer, then refreshes
 * the badge through hasNewActivity. Tapping a row opens the server list page or the more page.
 */
package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanNews;
import com.a3733.gamebox.bean.BeanServer;
import com.a3733.gamebox.ui.game.GameDetailMoreActivity;
import com.a3733.gamebox.ui.game.GameDetailServerActivity;
import com.xyzx.zxsq.R;

import java.util.List;

import util.ClickUtils;
import util.DateUtils;

public class LayoutGameServerActivities extends FrameLayout {

    public Activity activity;
    public BeanGame game;

    @BindView(R.id.tvServerTime)
    TextView tvServerTime;
    @BindView(R.id.tvServerName)
    TextView tvServerName;
    @BindView(R.id.itemServer)
    View itemServer;

    @BindView(R.id.tvActivities)
    TextView tvActivities;
    @BindView(R.id.ivNewTag)
    ImageView ivNewTag;
    @BindView(R.id.itemActivities)
    View itemActivities;

    public LayoutGameServerActivities(@NonNull Context context) {
        super(context);
        initViews();
    }

    public LayoutGameServerActivities(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public LayoutGameServerActivities(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Every constructor runs this, so the ButterKnife-bound fields are set before init or onClick
     * can use them.
     */
    public final void initViews() {
        View.inflate(getContext(), R.layout.layout_game_detail_server_activities, this);
        ButterKnife.bind(this);
    }

    // 是否有新活动
    public final boolean hasNewActivity() {
        // Returns at the first news item with classid "22" whose end time is still ahead, so one
        // match is enough and later groups are not scanned.
        if (game == null) {
            return false;
        }
        List<List<BeanNews>> newsGroups = game.getNewsGroups();
        if (newsGroups == null || newsGroups.isEmpty()) {
            return false;
        }
        for (List<BeanNews> newsList : newsGroups) {
            // Null or empty inner lists are skipped instead of failing the whole scan.
            if (newsList == null || newsList.isEmpty()) {
                continue;
            }
            for (BeanNews news : newsList) {
                if ("22".equals(news.getClassid())) {
                    // Milliseconds are divided by 1000 to compare in seconds with getEndTime. For
                    // example, 1,700,000,000,000 ms becomes 1,700,000,000, so an end time of
                    // 1,700,000,100 still counts as running.
                    if (System.currentTimeMillis() / 1000 < news.getEndTime()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public final void updateNewTag() {
        ivNewTag.setVisibility(hasNewActivity() ? VISIBLE : GONE);
    }

    public void init(Activity activity, BeanGame game, BeanServer recentServer) {
        this.activity = activity;
        this.game = game;

        // For state "2", a start time of 0 shows a placeholder text instead of a formatted date.
        // Otherwise only a non-null recentServer fills the row, and a null one leaves the texts as
        // inflated.
        if ("2".equals(game.getState())) {
            if (game.getStartTime() == 0) {
                tvServerTime.setText("敬请期待");
            } else {
                String time = DateUtils.formatTime(game.getStartTime(), "MM-dd HH:mm");
                tvServerTime.setText(time);
            }
            tvServerName.setText(Html.fromHtml("<font color=#FFA800>新游上线</font>"));
        } else {
            if (recentServer != null) {
                // The pattern puts a literal "today" prefix with the hour and minute for a server
                // opening today, and month-day-hour-minute otherwise.
                String time = DateUtils.formatTime(recentServer.getNewstime(), recentServer.isToday() ? "今日 HH:mm" : "MM-dd HH:mm");
                tvServerTime.setText(time);
                tvServerName.setText(Html.fromHtml("<font color=#FFA800>新服：</font>" + recentServer.getState()));
            }
        }
        // Runs after this.game is assigned, because hasNewActivity reads that field.
        updateNewTag();
    }

    @OnClick({R.id.itemServer, R.id.itemActivities})
    public void onClick(View view) {
        // Taps that come too quickly after the previous one are dropped.
        if (ClickUtils.isFastClick()) return;
        if (view.getId() == R.id.itemServer) {
            GameDetailServerActivity.start(activity, game);
        } else {
            // INVISIBLE keeps the badge's space in the layout. The badge stays hidden until
            // updateNewTag or init runs again.
            ivNewTag.setVisibility(INVISIBLE);
            GameDetailMoreActivity.start(activity, game);
        }
    }

}
