/*
 * Opens a ranking screen for one ranking type: start() puts the type into the intent,
 * readIntentExtras() reads it back and turns null into an empty string, and onCreate() hosts a
 * RankListFragment for that type in the flContent container under the ranking-list title.
 */
package com.a3733.gamebox.ui.game.rank;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.index.RankListFragment;
import com.xyzx.zxsq.R;

import util.ActivityNavigator;

/**
 * 游戏排行榜：某一类排行（rankingType，如游戏标签带的排行类型）的游戏，未指定时为默认排行
 */
public class GameRankMainActivity extends BaseActivity {

    /**
     * Ranking type taken from the intent; never null once readIntentExtras() has run, and empty
     * when the caller passed null.
     */
    public String rankingType;

    public static void start(Activity activity, String rankingType) {
        Intent intent = new Intent(activity, GameRankMainActivity.class);
        intent.putExtra("ranking_type", rankingType);
        ActivityNavigator.start(activity, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fragment_container;
    }

    @Override
    public void readIntentExtras() {
        rankingType = getIntent().getStringExtra("ranking_type");
        if (rankingType == null) {
            rankingType = "";
        }
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.ranking_list);
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is added only on a fresh start; after recreation the fragment manager
        // restores the existing one, and adding again would stack two lists.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.flContent, RankListFragment.newInstance(rankingType))
                    .commit();
        }
    }
}
