/*
 * Shows a short horizontal strip of a game's server openings around the next upcoming one.
 * getServer requests the server list, marks the view ready whether or not the request succeeds,
 * trims the list with trimServers and renders it with init, which adds at most three weighted
 * rows. The caller checks isReady and calls show, which makes the strip visible only when rows
 * were added. The "more" text opens the full server screen.
 */
package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanServer;
import com.a3733.gamebox.bean.JBeanServerList;
import com.a3733.gamebox.ui.game.GameDetailServerActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import api.ApiCallback;
import api.ApiClient;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.common.GameBoxHelper;

import util.DateUtils;

public class GameNewOpenServerLayout extends LinearLayout {

    @BindView(R.id.layoutContainer)
    LinearLayout layoutContainer;
    @BindView(R.id.tvMore)
    TextView tvMore;

    /**
     * This is set to true in both the error and success callbacks and never reset, so it only
     * tells whether the first request has finished.
     */
    public boolean ready;

    public GameNewOpenServerLayout(Context context) {
        super(context);
        initViews();
    }

    public GameNewOpenServerLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public GameNewOpenServerLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    // Keeps at most five servers around the first one whose countdown has not passed yet.
    public final void trimServers(List<BeanServer> serverList) {
        // Null, empty and single-item lists are left unchanged.
        if (null == serverList || serverList.isEmpty() || serverList.size() == 1) {
            return;
        }

        // When no server has a countdown of zero or more, this stays -1. The window then runs from
        // -3 to 1 and keeps only indices 0 and 1.
        int closestIndex = -1;
        int size = serverList.size();
        for (int i = 0; i < size; i++) {
            if (serverList.get(i).getCountdownSecond() >= 0) {
                closestIndex = i;
                break;
            }
        }

        List<BeanServer> tempList = new ArrayList<>();
        // The window covers closestIndex-2 through closestIndex+2, clipped to the list. For a size
        // of 10 and a closestIndex of 6 it keeps 4 to 8; for a closestIndex of 0 it keeps 0 to 2.
        for (int i = closestIndex - 2; i < closestIndex + 3; i++) {
            if (i >= 0 && i < size) {
                tempList.add(serverList.get(i));
            }
        }
        // The list is rewritten in place, so the caller's list object holds the trimmed result.
        serverList.clear();
        serverList.addAll(tempList);
    }

    public final void initViews() {
        View view = inflate(getContext(), R.layout.game_open_server_layout_new, this);
        ButterKnife.bind(this, view);
    }

    /**
     * The request casts this view's context to Activity rather than using the activity argument,
     * so the view must live in an Activity. The tvMore handler is registered straight away and
     * does not depend on the request's outcome.
     */
    public void getServer(final Activity activity, BeanGame game) {
        ApiClient.getInstance().getServerList(null, game.getId(), null, 1, (Activity) getContext(), new ApiCallback<JBeanServerList>() {
            @Override
            public void onError(int code, String msg) {
                GameNewOpenServerLayout.this.ready = true;
            }

            @Override
            public void onSuccess(JBeanServerList result) {
                // Ready is set before rendering, so a caller polling isReady may see true just
                // before the rows are added.
                GameNewOpenServerLayout.this.ready = true;

                List<BeanServer> data = result.getData();
                GameNewOpenServerLayout.this.trimServers(data);
                // Trimming leaves up to five servers, and init draws only the first three of them.
                GameNewOpenServerLayout.this.init(data);
            }
        });
        RxView.clicks(tvMore).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                GameDetailServerActivity.start(activity, game);
            }
        });
    }

    /**
     * A null or empty list returns without removing existing rows. Otherwise the container is
     * cleared first, so a repeated call replaces the rows instead of adding more.
     */
    public void init(List<BeanServer> data) {
        if (data == null || data.isEmpty()) {
            return;
        }

        GameBoxHelper.initServerTimes(data);
        layoutContainer.removeAllViews();
        // At most three rows are drawn; a list of two draws two.
        int maxSize = data.size() > 3 ? 3 : data.size();
        for (int i = 0; i < maxSize; i++) {
            BeanServer beanServer = data.get(i);
            View view = View.inflate(getContext(), R.layout.item_kaifu_horizontal_change, null);

            // The date and time are formatted into one string with '&' between them, so splitting
            // gives the MM-dd part at index 0 and the HH:mm part at index 1. Servers opening today
            // replace the date part with the literal today label.
            String time = DateUtils.formatTime(beanServer.getNewstime(), "MM-dd&HH:mm");
            String[] timeArr = time.split("&");
            String date;
            if (beanServer.isToday()) {
                date = "今日";
            } else {
                date = timeArr[0];
            }

            TextView tvServerName = view.findViewById(R.id.tvServerName);
            ImageView ivPoint = view.findViewById(R.id.ivPoint);
            ((TextView) view.findViewById(R.id.tvTime)).setText(date + " " + timeArr[1]);
            tvServerName.setText(beanServer.getState());
            // Today's servers get the primary dark color and a green dot; all others get grey text
            // and a grey dot.
            tvServerName.setTextColor(getContext().getResources().getColor(beanServer.isToday() ? R.color.colorPrimaryDark : R.color.trade_grey999));
            ivPoint.setImageResource(beanServer.isToday() ? R.mipmap.ic_point_green : R.mipmap.ic_point_gray);

            // A width of 0 with weight 1 makes the rows share the container width equally.
            LayoutParams layoutParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
            layoutParams.weight = 1;
            layoutContainer.addView(view, layoutParams);
        }
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * This only turns the view visible; it never hides it, so an empty strip keeps whatever
     * visibility it had.
     */
    public void show() {
        if (layoutContainer.getChildCount() > 0) {
            setVisibility(VISIBLE);
        }
    }
}
