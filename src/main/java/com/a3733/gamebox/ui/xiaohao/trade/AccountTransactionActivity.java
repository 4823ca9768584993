/*
 * Shows a layout that holds an AccountTransactionFragment and points that fragment at a game. The
 * game is either the one passed in the "bean_game" extra or one posted later on RxBus as a
 * GameEvent. readIntentExtras reads the extra and subscribes to GameEvent, onCreate sizes the
 * status bar spacer and calls initView to load the extra's game, and onDestroy ends the
 * subscription. Both paths find the fragment after a 50 ms delay, then call loadWithGame and
 * hideTitle.
 */
package com.a3733.gamebox.ui.xiaohao.trade;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.BaseActivity;
import com.xyzx.zxsq.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import util.ActivityNavigator;
import util.DensityUtils;
import util.ToastUtil;

import bus.RxBus;

public class AccountTransactionActivity extends BaseActivity {

    /**
     * Bus message that switches an open screen's fragment to another game; an event with a null
     * game is ignored.
     */
    public static class GameEvent {
        public BeanGame game;
        public GameEvent(BeanGame game) {
            this.game = game;
        }
    }

    public BeanGame game;
    /**
     * Handle to the GameEvent subscription, kept so that onDestroy can unsubscribe it.
     */
    public Disposable subscription;
    @BindView(R.id.viewStatusBar)
    View viewStatusBar;

    /**
     * Set in onCreate to the most recently created screen.
     */
    public static AccountTransactionActivity instance;

    public static void start(Context context) {
        context.startActivity(new Intent(context, AccountTransactionActivity.class));
    }

    public static void startByGameDetail(Context context, BeanGame game) {
        // With no game the screen is not opened, and only a toast is shown.
        if (game == null) {
            ToastUtil.show(context, context.getString(R.string.missing_parameter));
            return;
        }
        Intent intent = new Intent(context, AccountTransactionActivity.class);
        intent.putExtra("bean_game", game);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    public int getLayoutId() {
        return R.layout.activity_account_transaction;
    }

    @Override
    public void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            game = (BeanGame) intent.getSerializableExtra("bean_game");
        }

        // The subscription lasts from here until onDestroy, so a GameEvent posted at any point in
        // between reaches this screen.
        subscription = RxBus.getInstance().toObservable(GameEvent.class).subscribe(new Consumer<GameEvent>() {
            @Override
            public void accept(@NonNull GameEvent event) throws Exception {
                if (event.game == null) {
                    return;
                }

                // Does the same delayed fragment lookup as initView, but with the event's game in
                // place of the extra.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AccountTransactionFragment fragment = (AccountTransactionFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
                        fragment.loadWithGame(event.game);
                        fragment.hideTitle();
                    }
                }, 50);
            }
        });
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        // The toolbar's own title is emptied so that only the custom tvTitle view shows the
        // account_transaction text.
        toolbar.setTitle("");
        ((TextView) toolbar.findViewById(R.id.tvTitle)).setText(R.string.account_transaction);
        super.setupToolbar(toolbar);
    }

    public final void initView() {
        // Without a game extra, nothing is loaded here.
        if (game != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    AccountTransactionFragment fragment = (AccountTransactionFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
                    fragment.loadWithGame(game);
                    fragment.hideTitle();
                }
            }, 50);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityNavigator.setStatusBarLightMode(activity, true);

        instance = this;
        // When the screen draws under a translucent status bar, the spacer view is set to exactly
        // the status bar height so the content starts below it.
        if (translucentStatusBar) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewStatusBar.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height = DensityUtils.getStatusBarHeight(getResources());
            }
            viewStatusBar.setLayoutParams(layoutParams);
        }

        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Disposes the bus subscription so that events stop reaching this screen once it is
        // destroyed.
        RxBus.unsubscribe(subscription);
    }
}
