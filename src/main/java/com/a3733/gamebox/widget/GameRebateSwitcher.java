/*
 * Rotates through a list of rebate records in a two-child switcher, showing one sentence per
 * record and moving to the next on a fixed timer. init stores the activity and list, hides the
 * widget for a null or empty list, and otherwise resets the position, shows the first record and
 * starts the timer. Each timer tick runs on the main thread, increments index and calls
 * showNextRebate, which wraps the index, fills the hidden child and flips to it. The timer is
 * started on attach and stopped on detach, and while attached a StatusEvent on the bus starts or
 * stops it.
 */
package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.a3733.gamebox.bean.homepage.BeanHomeRebate;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import util.ActivityNavigator;
import bus.RxBus;

public class GameRebateSwitcher extends ViewSwitcher {

    /**
     * Milliseconds between switches; it is read only when startTimer runs, so a change takes
     * effect at the next start.
     */
    public long interval = 2000;
    public List<BeanHomeRebate> rebates;
    /**
     * Raised without bound by the timer and wrapped back into range by getCurrentItem.
     */
    public int index;

    public Disposable timerDisposable;
    public Disposable eventDisposable;
    public Activity activity;

    public GameRebateSwitcher(Context context) {
        super(context);
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        initViews(context);
    }

    public GameRebateSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private BeanHomeRebate getCurrentItem() {
        if (rebates == null || rebates.isEmpty())
            return null;
        // The wrapped value is stored back so the index stays in range; with 3 rebates an index of
        // 4 becomes 1.
        index %= rebates.size();
        return rebates.get(index);
    }

    public final void initViews(Context context) {
        // The first record appears without the switch animation; only later flips animate.
        setAnimateFirstView(false);
        setFactory(new ViewFactory() {
            @Override
            public View makeView() {
                // Both children come from this layout, and showNextRebate casts each one to
                // TextView, so the layout's root must be a TextView.
                View view = View.inflate(context, R.layout.switcher_home_page_rebate, null);
                return view;
            }
        });
    }

    public final void showNextRebate() {
        BeanHomeRebate rebate = getCurrentItem();
        if (rebate == null) return;

        // The hidden child is filled before it is shown.
        View view = getNextView();
        TextView tv = (TextView)view;
        String s = "用户" + rebate.getUserNick() + "申请了《" + rebate.getGameTitle() + "》"
                + rebate.getAmount() + "元返利";
        tv.setText(s);
        // Tapping opens the detail page for the game of this record; a second tap within 1000 ms
        // of the first is ignored.
        RxView.clicks(view).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                GameDetailActivity.start(activity, rebate.getGameId());
            }
        });

        // Flips only after the text is set, so the new record never appears empty.
        showNext();

    }

    public final void startTimer() {
        // The old timer is released before a new one is stored in timerDisposable.
        stopTimer();
        if (rebates == null || rebates.isEmpty())
            return;

        // interval waits one full period before the first tick, so the first flip comes 2000 ms
        // after the start; ticks are moved to the main thread because they change views.
        timerDisposable = Observable.interval(interval, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
            @Override
            public void accept(@NonNull Long aLong) throws Exception {
                // Once the host activity is finishing, the timer stops itself instead of updating
                // views.
                if (ActivityNavigator.isFinishing(activity)) {
                    stopTimer();
                    return;
                }
                // The increment comes first so that each tick shows the record after the current
                // one.
                index++;
                showNextRebate();
            }
        });
    }

    public final void stopTimer() {
        RxBus.dispose(timerDisposable);
    }

    public void init(Activity activity, List<BeanHomeRebate> rebates) {
        this.activity = activity;
        // The activity is stored even when the list is empty, and the widget is hidden then.
        if (rebates == null || rebates.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // Passing the same list object again keeps the current position and timer; only a
        // different list resets to the first record.
        if (rebates == this.rebates) return;
        this.rebates = rebates;
        index = 0;
        showNextRebate();
        startTimer();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // While attached, an active event restarts the timer and an inactive one stops it.
        eventDisposable = RxBus.getInstance().toObservable(StatusEvent.class).subscribe(new Consumer<StatusEvent>() {
            @Override
            public void accept(@NonNull StatusEvent statusEvent) throws Exception {
                if (statusEvent.isActive()) {
                    startTimer();
                } else {
                    stopTimer();
                }
            }
        });

        // Resumes rotation when the view is reattached; startTimer returns at once if no rebates
        // are set.
        startTimer();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The bus listener and the timer are both released when the view leaves the window.
        RxBus.dispose(eventDisposable);
        stopTimer();
    }

    /**
     * Bus message that turns rotation on when active is true and off when it is false.
     */
    public static class StatusEvent {
        public boolean active;

        public boolean isActive() {
            return active;
        }

    }
}
