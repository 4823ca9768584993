/*
 * Shows up to two of a game's videos as thumbnail-and-title cards, with a total count and a "more"
 * link, and hides itself when the game has none. The constructors inflate the layout into this
 * view and bind its children. init then fills the cards from the game detail and wires throttled
 * click streams: the more link opens the game's video list, and each card opens the
 * recommended-video screen at its position. bindItem fills one card and, if its title wraps past
 * one line, sets both titles to a fixed width.
 */
package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameDetail;
import com.a3733.gamebox.bean.JBeanVideoRecommendById;
import com.a3733.gamebox.ui.game.GameDetailVideoActivity;
import com.a3733.gamebox.ui.video.VideoRecommendByIdActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import image.ImageLoader;

import util.DensityUtils;

/**
 * 游戏视频布局
 */
public class GameVideoLayout extends RelativeLayout {

    @BindView(R.id.tvVideoSum)
    TextView tvVideoSum;
    @BindView(R.id.llVideoMore)
    View llVideoMore;
    @BindView(R.id.cvVideo)
    View cvVideo;
    @BindView(R.id.cvVideoTwo)
    View cvVideoTwo;
    @BindView(R.id.imgThumb)
    ImageView imgThumb;
    @BindView(R.id.imgThumbTwo)
    ImageView imgThumbTwo;
    @BindView(R.id.tvVideoTitle)
    TextView tvVideoTitle;
    @BindView(R.id.tvVideoTitleTwo)
    TextView tvVideoTitleTwo;

    public GameVideoLayout(Context context) {
        super(context);
        bindViews();
    }

    public GameVideoLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        bindViews();
    }

    public GameVideoLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindViews();
    }

    /**
     * Inflating with this as root attaches the layout as children of this RelativeLayout. Binding
     * must follow so the annotated fields are filled before init reads them; every constructor
     * calls it.
     */
    public final void bindViews() {
        View view = View.inflate(getContext(), R.layout.game_video_layout, this);
        ButterKnife.bind(this, view);
    }

    /**
     * Sets both titles to 58 dp converted to pixels, so one wrapping title gives both cards the
     * same fixed title width.
     */
    public final void adjustTitleWidth() {
        int width = 58;
        width = DensityUtils.dp2px(width);

        if (tvVideoTitle != null) {
            DensityUtils.setWidth(tvVideoTitle, width);
        }
        if (tvVideoTitleTwo != null) {
            DensityUtils.setWidth(tvVideoTitleTwo, width);
        }
    }

    /**
     * Requires data.getVideo() to be non-null. An empty or null list hides the whole layout and
     * returns before any click stream is set up.
     */
    public void init(Activity context, JBeanGameDetail.DataBean data) {
        List<JBeanGameDetail.VideoBean.ListBean> list = data.getVideo().getList();
        if (list == null || list.size() == 0) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);

        // The count comes from the server total rather than the list size, so it can exceed the
        // two cards shown.
        tvVideoSum.setText(String.valueOf(data.getVideo().getTotal()));

        // With one video the second card is made INVISIBLE rather than GONE, so it keeps its space
        // and the first card does not shift. With three or more videos, items past index 1 are
        // ignored.
        if (list.size() == 1) {
            bindItem(context, list.get(0), imgThumb, tvVideoTitle);
            cvVideoTwo.setVisibility(View.INVISIBLE);
        } else if (list.size() >= 2) {
            bindItem(context, list.get(0), imgThumb, tvVideoTitle);
            bindItem(context, list.get(1), imgThumbTwo, tvVideoTitleTwo);
        }

        // throttleFirst passes only the first click in each one-second window, so a quick double
        // tap opens one screen, not two.
        RxView.clicks(llVideoMore)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        GameDetailVideoActivity.start(context,
                                data.getDetail());
                    }
                });

        RxView.clicks(cvVideo)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        openRecommend(context, 0, data.getDetail(), list.get(0));
                    }
                });

        RxView.clicks(cvVideoTwo)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Guards list.get(1), which would throw for a one-item list.
                        if (list.size() >= 2) {
                            openRecommend(context, 1, data.getDetail(), list.get(1));
                        }
                    }
                });
    }

    public final void bindItem(Activity context, JBeanGameDetail.VideoBean.ListBean item, ImageView imgThumb, TextView tvTitle) {
        ImageLoader.loadRounded(context, item.getSnapshot(), imgThumb, 1.0F, R.drawable.shape_place_holder);
        // The line-count check is posted so it runs after setText below and after the current UI
        // pass, once the title holds its new text.
        tvTitle.post(new Runnable() {
            @Override
            public void run() {
                if (tvTitle.getLineCount() > 1) {
                   adjustTitleWidth();
                }
            }
        });

        tvTitle.setText(item.getTitle());
    }

    /**
     * Wraps the game info and the tapped video's URL in a recommend-list item, and passes the card
     * position (0 or 1) to the recommended-video screen.
     */
    public final void openRecommend(Activity context, int index, BeanGame gameInfo,
                               JBeanGameDetail.VideoBean.ListBean item) {
        JBeanVideoRecommendById.DataBean.ListBean listBean = new JBeanVideoRecommendById.DataBean.ListBean();
        listBean.setGameInfo(gameInfo);
        listBean.setUrl(item.getUrl());
        VideoRecommendByIdActivity.start(context, 3, index, listBean);
    }
}
