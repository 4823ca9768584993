/*
 * Shows the account trade list for one game by hosting an AccountTransactionFragment and pointing
 * it at that game. The game arrives as the "bean_game" extra. onCreate adds the fragment on first
 * creation or finds the restored one, and initData hands it the game through showGame. While the
 * screen is open, it listens on RxBus for SwitchGameEvent, swaps in the event's game, and drops
 * the subscription in onDestroy.
 */
package com.a3733.gamebox.ui.xiaohao.trade;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.BaseActivity;
import com.xyzx.zxsq.R;

import bus.RxBus;
import helper.FragmentHelper;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import util.ActivityNavigator;
import util.ToastUtil;

/**
 * 某个游戏的小号交易列表：AccountTransactionFragment 只看这个游戏；已打开时收到 SwitchGameEvent 换成另一个游戏
 */
public class GameTradeMainActivity extends BaseActivity {

    /** Tells an open screen to show the trades of another game. */
    public static class SwitchGameEvent {
        /**
         * The game to switch to; a null game is ignored by the subscriber.
         */
        public BeanGame game;

        public SwitchGameEvent(BeanGame game) {
            this.game = game;
        }
    }

    public BeanGame game;
    public AccountTransactionFragment tradeFragment;
    public Disposable subscription;

    /**
     * Refuses to open without a game and shows a toast instead.
     */
    public static void startByGameDetail(Activity activity, BeanGame game) {
        if (game == null) {
            ToastUtil.show(activity, activity.getString(R.string.missing_parameter));
            return;
        }
        Intent intent = new Intent(activity, GameTradeMainActivity.class);
        // The key must match the one read in readIntentExtras.
        intent.putExtra("bean_game", game);
        ActivityNavigator.start(activity, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_trade_main;
    }

    @Override
    public void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            game = (BeanGame) intent.getSerializableExtra("bean_game");
        }
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.account_transaction);
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a restore, the fragment manager has already re-created the fragment, so adding
        // again would stack a second copy; the existing one is looked up in llContainer instead.
        if (savedInstanceState == null) {
            tradeFragment = AccountTransactionFragment.newInstance(false);
            FragmentHelper.add(getSupportFragmentManager(), tradeFragment, R.id.llContainer);
        } else {
            tradeFragment = (AccountTransactionFragment) getSupportFragmentManager().findFragmentById(R.id.llContainer);
        }

        // game is updated as well, so any later showGame call uses the switched game.
        subscription = RxBus.getInstance().toObservable(SwitchGameEvent.class).subscribe(new Consumer<SwitchGameEvent>() {
            @Override
            public void accept(SwitchGameEvent event) throws Exception {
                // an event without a game leaves the list as it is
                if (event.game != null) {
                    game = event.game;
                    showGame(game);
                }
            }
        });
    }

    @Override
    public void initData() {
        // the fragment's views exist from here on
        showGame(game);
    }

    /**
     * Sets the toolbar title to the game's title, loads the fragment with the game, and hides the
     * fragment's own title, leaving the toolbar one.
     */
    private void showGame(BeanGame game) {
        if (game == null) {
            return;
        }
        setTitleText(game.getTitle());
        tradeFragment.loadWithGame(game);
        tradeFragment.hideTitle();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, the RxBus subscriber would keep referring to this closed activity and its
        // fragment.
        RxBus.unsubscribe(subscription);
    }
}
