/*
 * Bottom-sheet style screen that shows one game's VIP price table and grouped news, with a text
 * placeholder when both are missing. onCreate stops early if no game was read from the intent.
 * Otherwise it fixes the container height, slides the content in from the bottom, fills the views
 * and wires the close clicks. finish is overridden so that every close path plays a slide-out
 * animation before the activity really ends.
 */
package com.a3733.gamebox.ui.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanNews;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.widget.GameNewsLayout;
import com.a3733.gamebox.widget.VipPriceLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import util.ToastUtil;
import util.DensityUtils;

import service.UserManager;

public class GameDetailStrategyActivity extends BaseActivity {

    @BindView(R.id.layoutContainer)
    View layoutContainer;

    @BindView(R.id.rootView)
    View rootView;

    @BindView(R.id.ivClose)
    View ivClose;

    @BindView(R.id.vipPriceLayout)
    VipPriceLayout vipPriceLayout;

    @BindView(R.id.gameNewsLayout)
    GameNewsLayout gameNewsLayout;

    @BindView(R.id.tvEmpty)
    TextView tvEmpty;

    public BeanGame game;

    /**
     * The game travels as a serializable extra under "item", the same key readIntentExtras reads
     * back, and the caller gets a result for request code 2222.
     */
    public static void start(Activity activity, BeanGame game) {
        Intent intent = new Intent(activity, GameDetailStrategyActivity.class);
        intent.putExtra("item", game);
        activity.startActivityForResult(intent, 2222);
    }

    @Override
    public boolean isBackAnimationDisabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail_strategy;
    }

    // Slide the content out before really finishing the activity.
    @Override
    public void finish() {
        Animation anim  = AnimationUtils.loadAnimation(activity, R.anim.translate_to_bottom);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The real finish runs only once the slide-out has ended; calling it earlier would
                // remove the window before the animation is seen.
                GameDetailStrategyActivity.super.finish();
                // Zero enter and exit animations stop a default window transition from playing on
                // top of the slide-out that just finished.
                overridePendingTransition(0, 0);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        rootView.startAnimation(anim);
    }

    @Override
    public void readIntentExtras() {
        game = (BeanGame) getIntent().getSerializableExtra("item");
    }

    public final void initView() {

        // The VIP price layout is hidden when the class id is "40" or the user manager asks for
        // it; otherwise it is filled from the game's VIP content and price list.
        if ("40".equals(game.getClassid()) || UserManager.getInstance().shouldHideVipPrice()) {
            vipPriceLayout.setVisibility(View.GONE);
        } else {
            vipPriceLayout.init(game.getVipContent(), game.getVipPrice());
        }

        gameNewsLayout.setData(game);

        List<BeanGame.BeanVipPrice> vipList = game.getVipPrice();

        List<List<BeanNews>> listList = game.getNewsGroups();

        // The placeholder appears only when both the VIP list and the news groups are null or
        // empty; a game with two VIP prices and no news keeps it hidden. This checks the list even
        // when the layout was hidden above for class "40".
        if ((vipList == null || vipList.isEmpty())
         && (listList == null || listList.isEmpty())) {
            tvEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setText(getString(R.string.no_activity_introduction));
            tvEmpty.setTextSize(16f);
            tvEmpty.setTextColor(getResources().getColor(R.color.gray160));
        }

    }

    /**
     * Both the close icon and the root view close the screen; throttleFirst passes the first tap
     * and drops any within the next 1000 ms, so a double tap does not start the slide-out twice.
     */
    public final void bindCloseClicks() {
        RxView.clicks(ivClose)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        finish();
                    }
                });

        RxView.clicks(rootView)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        finish();
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no game the screen closes at once, through the animated finish, shows a toast, and
        // skips all view setup.
        if (game == null) {
            finish();
            ToastUtil.show(activity, getString(R.string.game_cannot_be_empty));
            return;
        }

        // The container height is fixed at 500 dp, converted to pixels, before the slide-in
        // starts.
        layoutContainer.getLayoutParams().height = DensityUtils.dp2px(500);
        Animation anim  = AnimationUtils.loadAnimation(activity, R.anim.translate_from_bottom);
        rootView.startAnimation(anim);

        initView();
        bindCloseClicks();
    }

}
