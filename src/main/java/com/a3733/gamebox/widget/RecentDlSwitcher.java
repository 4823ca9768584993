/*
 * Cycles through a list of recent download entries one at a time, in a ViewSwitcher whose two
 * children are both inflated from the same layout. bindNextView fills the hidden child with the
 * entry at currentIndex and then shows it. A timer on the main thread advances currentIndex and
 * calls bindNextView every refreshInterval ms. The timer starts when the view is attached, stops
 * when it is detached or the activity is finishing, and is also switched on or off by
 * StateChangeEvent posts on RxBus. goleMode chooses between a gold-reward wording and an
 * avatar-plus-action wording.
 */
package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanRecentDl;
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

import bus.RxBus;
import image.ImageLoader;
import util.ActivityNavigator;
import util.DensityUtils;

public class RecentDlSwitcher extends ViewSwitcher {

    public RecentDlSwitcher(Context context) {
        super(context);
        // Built from code, so this constructor sets full width and content height itself; the XML
        // constructor leaves layout params to the inflater.
        setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        initView(context);
    }

    public RecentDlSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public List<BeanRecentDl> recentList;
    public Activity activity;

    public Disposable attachDisposable;

    public int currentIndex;

    public boolean goleMode;

    /**
     * An event with active true restarts the timer from a full interval; false stops it until the
     * next true event or reattachment.
     */
    public static class StateChangeEvent {
        public boolean active;

        public StateChangeEvent(boolean active) {
            this.active = active;
        }

        public boolean getActive() {
            return active;
        }
    }

    public final void initView(Context context) {
        // The child shown when the switcher first appears is not animated in. highlightColor is
        // set here, before any bind reads it in styleNickname.
        setAnimateFirstView(false);
        highlightColor = context.getResources().getColor(R.color.blue_normal);
        setFactory(new ViewFactory() {
            @Override
            public View makeView() {
                return View.inflate(context, R.layout.view_index_recent_dl, null);
            }
        });
    }

    public void init(Activity activity, final List<BeanRecentDl> list) {
        this.activity = activity;

        // A null or empty list, or the same list instance, leaves the current rotation as it is. A
        // new list restarts from index 0 and is bound at once.
        if (list == null || list.isEmpty() || list == recentList)
            return;

        this.recentList = list;
        currentIndex = 0;

        bindNextView();
        // Only periods above 1000 ms replace the interval. startTimer reads refreshInterval when
        // it builds the timer, so a change here takes effect at the next start, not on a running
        // timer.
        long period = list.get(0).getPeriod();
        if (period > 1000) { // 有效数值
            refreshInterval = period;
        }
    }

    public final void bindNextView() {
        BeanRecentDl item = getCurrentItem();
        if (item == null) {
            return;
        }

        // getNextView is the child not on screen, so filling it and then calling showNext swaps
        // the visible entry without altering the one currently shown.
        View next = getNextView();
        ImageView ivUserAvatar = next.findViewById(R.id.ivAvatar);
        TextView tvUserNickname = next.findViewById(R.id.tvUserNickname);
        TextView tvGameTitle = next.findViewById(R.id.tvGameTitle);
        final ImageView ivGameIcon = next.findViewById(R.id.ivGameIcon);

        String userAvatar = item.getUserAvatar();

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(styleNickname(item.getUserNickname()));
        builder.append("  ");
        // Gold mode puts the nickname and game title in one multi-line text and the coin amount in
        // the second, shows a 50dp game icon and hides the avatar. The other mode shows the avatar
        // only when the entry has one.
        if (goleMode) {
            builder.append("下载了" + item.getGameTitle());
            tvUserNickname.setSingleLine(false);
            tvUserNickname.setText(builder);
            tvGameTitle.setText(Html.fromHtml("获取<font color=#FF0018>" + item.getGoldNum() + "金币</font>奖励"));
            ivGameIcon.setVisibility(View.VISIBLE);
            ivUserAvatar.setVisibility(View.GONE);
            ivGameIcon.getLayoutParams().width = DensityUtils.dp2px(50.0F);
            ivGameIcon.getLayoutParams().height = DensityUtils.dp2px(50.0F);
            ImageLoader.load(activity, item.getGameIcon(), ivGameIcon);
        } else {
            if (userAvatar == null) {
                ivUserAvatar.setVisibility(GONE);
            } else {
                ivUserAvatar.setVisibility(VISIBLE);
                ImageLoader.loadAvatar(activity, userAvatar, ivUserAvatar);
            }
            builder.append(item.getAction());
            tvUserNickname.setText(builder);
            tvGameTitle.setText(item.getGameTitle());
            ImageLoader.load(activity, item.getGameIcon(), ivGameIcon);
        }

        // A click opens the game bound when this child was filled, not the one at the current
        // index. It builds a BeanGame with only its id and icon, and drops any taps within 500 ms
        // of the first.
        RxView.clicks(next)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (getCurrentItem() == null) {
                            return;
                        }

                        // 打开本视图绑定的条目
                        BeanGame game = new BeanGame();
                        game.setId(item.getGameId());
                        game.setTitlepic(item.getGameIcon());
                        GameDetailActivity.start(activity, game, ivGameIcon);
                    }
                });

        showNext();
    }

    public final SpannableString styleNickname(String nickname) {
        SpannableString spannableString = new SpannableString(nickname);
        spannableString.setSpan(new CharacterStyle() {

            @Override
            public void updateDrawState(TextPaint textPaint) {
                textPaint.setTextSize(DensityUtils.dp2px(13.0F));
                textPaint.setColor(highlightColor);
            }
        }, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    /**
     * Wraps currentIndex into range in place, so the timer can keep incrementing: with 3 entries,
     * index 3 becomes 0 and 4 becomes 1.
     */
    private BeanRecentDl getCurrentItem() {
        if (recentList == null || recentList.isEmpty())
            return null;

        int size = recentList.size();
        currentIndex %= size;
        return recentList.get(currentIndex);
    }

    public Disposable timerDisposable;
    public long refreshInterval = 1000;

    public final void startTimer() {
        // Stopping first means repeated starts leave only one timer running.
        stopTimer();

        // interval waits a full refreshInterval before the first tick. observeOn moves the ticks
        // to the main thread because bindNextView changes views.
        timerDisposable = Observable.interval(refreshInterval, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(@NonNull Long tick) throws Exception {
                        if (ActivityNavigator.isFinishing(activity)) {
                            stopTimer();
                            return;
                        }

                        currentIndex++;
                        bindNextView();
                    }
                });
    }

    public final void stopTimer() {
        RxBus.dispose(timerDisposable);
    }

    public int highlightColor;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attachDisposable = RxBus.getInstance().toObservable(StateChangeEvent.class)
                .subscribe(new Consumer<StateChangeEvent>() {
                    @Override
                    public void accept(@NonNull StateChangeEvent event) throws Exception {
                        if (event.getActive()) {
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
        RxBus.dispose(attachDisposable);
        stopTimer();
    }

    /**
     * Only affects entries bound after this call; the visible entry keeps its wording until the
     * next tick.
     */
    public void setGoleMode(boolean goleMode) {
        this.goleMode = goleMode;
    }
}
