/*
 * Rotates through a list of top reward winners in a ViewSwitcher, showing one nickname and amount
 * at a time and advancing every intervalMs. init stores the list, shows the first entry and starts
 * the timer. Attaching starts the timer and listens on the RxBus for ForegroundEvent to pause and
 * resume it, and detaching stops both. Each tick bumps index and getCurrentItem wraps it by the
 * list size, so the shared index stays in range.
 */
package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.a3733.gamebox.bean.BeanGoldDial;
import com.xyzx.zxsq.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import bus.RxBus;

import util.ActivityNavigator;

public class GoldRewardSwitcher extends ViewSwitcher {

    public GoldRewardSwitcher(Context context) {
        super(context);
        // Only the code-built instance sets its own layout params, full width and content height;
        // the XML constructor takes them from the layout.
        setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        initFactory(context);
    }

    public GoldRewardSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFactory(context);
    }

    public Activity activity;
    public List<BeanGoldDial.MaxRewardBean> rewards;
    public int index;
    public long intervalMs = 2000;

    public Disposable timerSubscription;
    public Disposable eventSubscription;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        eventSubscription = RxBus.getInstance().toObservable(ForegroundEvent.class)
                .subscribe(new Consumer<ForegroundEvent>() {
                    @Override
                    public void accept(@NonNull ForegroundEvent foregroundEvent) throws Exception {
                        if (foregroundEvent.isForeground()) {
                            startTimer();
                        } else {
                            stopTimer();
                        }
                    }
                });

        startTimer();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        RxBus.unsubscribe(eventSubscription);
        stopTimer();
    }

    public final void initFactory(Context context) {
        // The first view appears without animation; the factory inflates the views the switcher
        // alternates between.
        setAnimateFirstView(false);
        setFactory(new ViewFactory() {
            @Override
            public View makeView() {
                return View.inflate(context, R.layout.switcher_gold, null);
            }
        });
    }

    private BeanGoldDial.MaxRewardBean getCurrentItem() {
        if (rewards == null || rewards.isEmpty()) {
            return null;
        }

        // Stores the wrapped value back, so with 3 rewards an index of 3 becomes 0 and the cycle
        // restarts.
        index %= rewards.size();
        return rewards.get(index);
    }

    public final void showReward() {
        BeanGoldDial.MaxRewardBean reward = getCurrentItem();
        if (reward == null) {
            return;
        }
        // Fills the hidden view first, then swaps it in.
        View view = getNextView();
        TextView tvGoldReward = view.findViewById(R.id.tvGoldReward);
        tvGoldReward.setText(Html.fromHtml("用户<font color=#FF7633>"
                + reward.getNickname() + "</font>抽中" + reward.getNum()));
        showNext();
    }

    public final void startTimer() {
        // Stopping first keeps attach, init and foreground events from stacking timers. With no
        // rewards it returns, so attaching before init starts nothing and init starts the timer
        // later.
        stopTimer();
        if (rewards == null || rewards.isEmpty()) {
            return;
        }
        // The first tick comes intervalMs after start, so the first entry stays up 2 seconds by
        // default. Ticks are moved to the main thread because they update views.
        timerSubscription = Observable.interval(intervalMs, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(@NonNull Long aLong) throws Exception {
                        // Ends the rotation once the host activity is finishing.
                        if (ActivityNavigator.isFinishing(activity)) {
                            stopTimer();
                            return;
                        }
                        index++;
                        showReward();
                    }
                });
    }

    public final void stopTimer() {
        RxBus.unsubscribe(timerSubscription);
    }

    public void init(Activity activity, List<BeanGoldDial.MaxRewardBean> rewards) {
        this.activity = activity;
        if (rewards == null || rewards.isEmpty()) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            // Passing the same list instance again keeps the current index and timer; a new list
            // restarts from index 0.
            if (rewards == this.rewards) {
                return;
            }

            this.rewards = rewards;
            index = 0;
            showReward();

            startTimer();
        }
    }

    /**
     * Posted on the RxBus; foreground true resumes the rotation, false pauses it.
     */
    public static class ForegroundEvent {
        public boolean foreground;

        public boolean isForeground() {
            return foreground;
        }
    }
}
