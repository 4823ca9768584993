/*
 * Shows one hot-search game entry inflated from XML. After inflation it binds its icon and title
 * views. setDate stores the game and fills in the icon and title. A tap reports the game's title
 * through ApiClient and opens the game detail screen, passing the icon view along.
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
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.xyzx.zxsq.R;

import api.ApiClient;

import image.ImageLoader;

public class ItemHotSearchGame extends LinearLayout implements View.OnClickListener {

    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    public Activity activity;
    public BeanGame game;

    public ItemHotSearchGame(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The only constructor casts its context to Activity, so this view must be inflated with
        // an Activity context, or the cast throws.
        activity = (Activity) context;
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Uses the game from setDate, so setDate must have been called before any tap.
        ApiClient.getInstance().clickHotWord(game.getTitle(), activity, null);
        GameDetailActivity.start(activity, game, ivIcon);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Binding waits for onFinishInflate because the child views exist only after inflation.
        // The view binds to itself as the source.
        ButterKnife.bind(this, this);
    }

    public void setDate(BeanGame game) {
        this.game = game;

        ImageLoader.load(activity, game.getTitlepic(), ivIcon);
        tvTitle.setText(game.getTitle());
    }
}
