/*
 * Shows the gift list for one game: the game passed in the launching intent is handed to a gift
 * fragment placed in the layout's container.
 */
package com.a3733.gamebox.ui.game;

import android.os.Bundle;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.BaseActivity;
import com.xyzx.zxsq.R;

import helper.FragmentHelper;

public class GameDetailGiftActivity extends BaseActivity {

    public BeanGame game;

    public GameDetailGiftFragment giftFragment;

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_detail_gift;
    }

    @Override
    public void readIntentExtras() {
        // If the extra is absent, game stays null and init adds nothing, which leaves the
        // container empty.
        if (getIntent() != null) {
            game = (BeanGame) getIntent().getSerializableExtra("extra_game");
        }
    }

    @Override
    public void init() {
        // Skips adding when a fragment already sits in the container, because after recreation the
        // fragment manager restores it and a second add would stack a duplicate.
        if (game != null && getSupportFragmentManager().findFragmentById(R.id.llContainer) == null) {
            giftFragment = GameDetailGiftFragment.newInstance(game);
            FragmentHelper.add(getSupportFragmentManager(), giftFragment, R.id.llContainer);
        }
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText(getString(R.string.tab_gift));
        applyToolbarStyle();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // the base's onCreate runs init(), which adds the gift list
        super.onCreate(bundle);
    }
}
