/*
 * Shows a header for a strategy-game entry: a title, a type line, a banner image, a rounded icon
 * and an optional tag row. All three constructors inflate the layout and cache the child views
 * through initViews, so the fields are filled before any data arrives. initData then copies values
 * from the game object into those views, or hides the whole header when no game is given.
 */
package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.melsavio.libraries.widget.TagGroup;

import com.a3733.gamebox.bean.BeanStrategyGame;
import com.xyzx.zxsq.R;

import adapter.TagAdapter2;

import image.ImageLoader;

import java.util.List;

public class GameInfoHeaderView extends BaseView {

    public TextView titleView;
    public TextView infoView;

    public ImageView picView;
    public ImageView iconView;
    public TagGroup tagGroup;

    public BeanStrategyGame game;

    public GameInfoHeaderView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public GameInfoHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public GameInfoHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Every constructor calls this, so titleView, infoView, picView, iconView and tagGroup are set
     * before initData can use them.
     */
    public final void initViews() {
        setContentView(R.layout.view_strategy_game_info_header);
        titleView = findViewById(R.id.tvTitle);
        infoView = findViewById(R.id.tvInfo);
        picView = findViewById(R.id.ivPic);
        iconView = findViewById(R.id.ivIcon);
        tagGroup = findViewById(R.id.tag);
    }

    /**
     * The game is stored even when it is null. A null game hides the header and skips all binding
     * below.
     */
    public void initData(Activity activity, BeanStrategyGame game) {
        this.game = game;
        if (game == null) {
            setVisibility(GONE);
            return;
        }
        titleView.setText(game.getTitle());
        infoView.setText(game.getType());

        ImageLoader.load(activity, game.getBanner(), picView, R.mipmap.img_loader_blank);
        // The banner is loaded as is, while the icon is clipped with a corner radius of 15.0. Both
        // show the same blank placeholder until the image loads.
        ImageLoader.loadRounded(activity, game.getIcon(), iconView, 15.0F, R.mipmap.img_loader_blank);

        List<String> tag = game.getTag();
        // An adapter is attached only when the inherited isEmpty check finds tags, so the tag
        // group gets no adapter for an empty list.
        if (!isEmpty(tag)) {
            tagGroup.setTagAdapter(new TagAdapter2(tag, getContext()));
        }
    }
}
