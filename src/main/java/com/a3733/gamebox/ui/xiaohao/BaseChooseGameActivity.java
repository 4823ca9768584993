/*
 * Holds the parts that the choose-game screens share: a search box above a paged game list.
 * Subclasses supply the request, the icon and name of each row, and what happens on a tap. Each
 * edit of the search box stores the trimmed text in keyword and restarts from page 1 through
 * onRefresh, which calls the subclass's loadGames. Load-more calls loadGames again with the
 * advanced page. Subclasses are expected to drop replies whose keyword no longer matches, and to
 * advance page on success.
 */
package com.a3733.gamebox.ui.xiaohao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.xyzx.zxsq.R;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import image.ImageLoader;

/**
 * 选择游戏界面的共用部分：搜索框（按名称过滤）+ 游戏列表，点一个游戏交给 choose；
 * 子类给出列表的请求（loadGames）、条目的图标与名称、选中后的返回方式
 */
public abstract class BaseChooseGameActivity<T> extends BaseRecyclerActivity implements TextWatcher {

    public EditText etSearch;
    public GameAdapter adapter;
    /** The keyword of the newest request; replies for an older keyword are dropped. */
    public String keyword = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_xiao_hao_choose_game;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("选择游戏");
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        etSearch = findViewById(R.id.etSearch);
        etSearch.addTextChangedListener(this);
        adapter = new GameAdapter(activity);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadGames();
    }

    @Override
    public void onLoadMore() {
        loadGames();
    }

    /** 按 keyword 请求第 page 页；回来时 keyword 已变则丢掉 */
    protected abstract void loadGames();

    /** 选中一个游戏后带着它返回 */
    public abstract void choose(T game);

    protected abstract String getGameIcon(T game);

    protected abstract String getGameName(T game);

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimming makes "abc " and "abc" give the same keyword. A refresh still runs on every
        // edit, even one that only adds a space.
        keyword = s.toString().trim();
        onRefresh();
    }

    /** Game rows: icon and name; a tap chooses the game. */
    public class GameAdapter extends HMBaseAdapter<T> {

        public GameAdapter(Activity activity) {
            super(activity);
        }

        @Override
        public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
            return new ViewHolder(inflate(parent, R.layout.item_xiao_hao_choose_game));
        }

        public class ViewHolder extends HMBaseViewHolder {
            public ImageView ivGameIcon;
            public TextView tvTitle;

            public ViewHolder(View itemView) {
                super(itemView);
                ivGameIcon = itemView.findViewById(R.id.ivGameIcon);
                tvTitle = itemView.findViewById(R.id.tvTitle);
            }

            @Override
            public void onBind(int position) {
                final T game = getItem(position);
                // The icon and name come through the abstract getters, so one adapter serves any
                // game type T.
                ImageLoader.load(activity, getGameIcon(game), ivGameIcon);
                tvTitle.setText(getGameName(game));
                // The listener is set on every bind, so a recycled row chooses the game it now
                // shows.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        choose(game);
                    }
                });
            }
        }
    }
}
