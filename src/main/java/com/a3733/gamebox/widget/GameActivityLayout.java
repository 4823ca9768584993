/*
 * A clickable row on a game's detail screen that shows one news item and links to it and to a
 * "more" page. initData merges all of the game's news groups into one list, sorts it and shows the
 * first item's title. It then sets throttled click handlers with RxBinding: the whole row opens
 * that item's URL in WebViewActivity, and tvMore opens GameDetailMoreActivity for the game. The
 * row hides itself when there are no groups or when the merged list is empty.
 */
package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanNews;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.game.GameDetailMoreActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class GameActivityLayout extends RelativeLayout {

    @BindView(R.id.tvActivityName)
    TextView tvActivityName;
    @BindView(R.id.tvMore)
    TextView tvMore;

    public GameActivityLayout(Context context) {
        super(context);
        initViews();
    }

    public GameActivityLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public GameActivityLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        View view = View.inflate(getContext(), R.layout.game_layout_detail_activity, this);
        ButterKnife.bind(this, view);
    }

    public void initData(Activity activity, BeanGame game) {
        List<BeanNews> newsList = new ArrayList<>();
        // game must not be null, because it is dereferenced here before any check.
        List<List<BeanNews>> newsGroups = game.getNewsGroups();
        if (newsGroups == null || newsGroups.isEmpty()) {
            setVisibility(View.GONE);
            return;
        } else {
            setVisibility(View.VISIBLE);

            for (List<BeanNews> list : newsGroups) {
                newsList.addAll(list);
            }
            // Items with the same class name are ordered by newstime, oldest first. Across
            // different class names, an item whose classid is "22" comes first, then one whose
            // class name is "攻略", and otherwise newstime decides. Example: one item of class "攻略"
            // with classid "5" and time 200, and one of class "X" with classid "5" and time 100;
            // the "攻略" item sorts first.
            Collections.sort(newsList, new Comparator<BeanNews>() {
                @Override
                public int compare(BeanNews a, BeanNews b) {
                    if (a.getClassName().compareTo(b.getClassName()) == 0) {
                        // 相同的按时间排序
                        return a.getNewstime() > b.getNewstime() ? 1 : (a.getNewstime() < b.getNewstime() ? -1 : 0);
                    } else {
                        // 攻略排前
                        if ("22".equals(a.getClassid()) != "22".equals(b.getClassid())) return "22".equals(a.getClassid()) ? -1 : 1;
                        if ("攻略".equals(a.getClassName())) return -1;
                        if ("攻略".equals(b.getClassName())) return 1;
                        return a.getNewstime() > b.getNewstime() ? 1 : (a.getNewstime() < b.getNewstime() ? -1 : 0);
                    }
                }
            });
        }

        // Reached when every group is empty, because the list is built only from the groups'
        // contents.
        if (newsList.isEmpty()) {
            setVisibility(View.GONE);
            return;
        }
        // Only the top item after sorting is shown and linked. If that entry is null, the title
        // text keeps its previous value.
        final BeanNews beanNews = newsList.get(0);
        if (beanNews != null) {
            tvActivityName.setText(beanNews.getTitle());
        }

        // throttleFirst drops clicks that arrive within 500 ms of an accepted one, so a quick
        // double tap opens one page. Each initData call adds another subscription to the same
        // view.
        RxView.clicks(this)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        WebViewActivity.start(activity, beanNews.getTitleurl());
                    }
                });

        RxView.clicks(tvMore)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (activity != null && game != null) {
                            GameDetailMoreActivity.start(activity, game);
                        }
                    }
                });
    }
}
