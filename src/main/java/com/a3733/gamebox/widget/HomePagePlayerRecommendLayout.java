/*
 * Shows a home page block of player recommendations: a header with an optional subtitle, up to
 * five recommendation cards in llPlayerRecommend, and a more row. initViews inflates and binds the
 * layout during construction. initData validates the input, fills the header, rebuilds the cards
 * through createPlayerItemView and wires the more row. Each card combines the author, the
 * emoji-parsed text and an embedded game card, and it reacts to two kinds of tap.
 */
package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.a3733.gamebox.bean.BeanCommon;
import com.a3733.gamebox.bean.JBeanPlayerRecommendList;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.ui.player.PlayerRecommendActivity;
import com.a3733.gamebox.ui.player.RecommendDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import app.common.GameItemBinder;
import app.common.GameTextBinder;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import user.UserViewBinder;
import emoji.EmojiUtils;

import util.DensityUtils;

public class HomePagePlayerRecommendLayout extends LinearLayout {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvSubTitle)
    TextView tvSubTitle;
    @BindView(R.id.llPlayerRecommend)
    LinearLayout llPlayerRecommend;
    /**
     * Row whose click listener is attached in initData and opens PlayerRecommendActivity.
     */
    @BindView(R.id.llMore)
    View llMore;

    /**
     * Because View.inflate is given this as the root, it returns this layout, so rootView is this
     * object.
     */
    public View rootView;

    public HomePagePlayerRecommendLayout(Context context) {
        super(context);
        initViews();
    }

    public HomePagePlayerRecommendLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public HomePagePlayerRecommendLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Builds one recommendation card: the author header bound through UserViewBinder, content
     * parsed by EmojiUtils with a 106 dp minimum height, and a visible game card whose download
     * button is initialised while its button row is hidden.
     */
    public final View createPlayerItemView(final Activity activity, final JBeanPlayerRecommendList.DataBean.DataList data) {
        // This inflate uses the passed activity rather than getContext(), and it attaches nothing,
        // so the caller must add the returned view.
        View view = View.inflate(activity, R.layout.item_player_recommend, null);
        ImageView ivUserAvatar = view.findViewById(R.id.ivUserAvatar);
        View ivSvip = view.findViewById(R.id.ivSvip);
        ExpIcon expIcon = view.findViewById(R.id.expIcon);
        RichIcon richIcon = view.findViewById(R.id.richIcon);
        TextView tvUserNickname = view.findViewById(R.id.tvUserNickname);
        EmojiTextView tvContent = view.findViewById(R.id.tvContent);
        FrameLayout layoutItem = view.findViewById(R.id.layoutItem);
        ImageView ivGameIcon = view.findViewById(R.id.ivGameIcon);
        ImageView ivTuijian = view.findViewById(R.id.ivTuijian);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvSubTitle = view.findViewById(R.id.tvSubTitle);
        TextView tvDiscount = view.findViewById(R.id.tvDiscount);
        LinearLayout layoutTag = view.findViewById(R.id.layoutTag);
        TextView tvOtherInfo = view.findViewById(R.id.tvOtherInfo);
        TextView tvBriefContent = view.findViewById(R.id.tvBriefContent);
        LinearLayout layoutBtn = view.findViewById(R.id.layoutBtn);
        DownloadButton downloadButton = view.findViewById(R.id.downloadButton);

        UserViewBinder.bind(activity, data, ivUserAvatar, tvUserNickname, ivSvip, expIcon, richIcon);
        tvContent.setText(EmojiUtils.parseEmoji(activity, data.getContent()));
        tvContent.setMinHeight(DensityUtils.dp2px(106));
        layoutItem.setVisibility(View.VISIBLE);

        GameItemBinder.bind(activity, data.getGame(), ivGameIcon, tvTitle, null, tvBriefContent, layoutTag, tvOtherInfo, tvDiscount, ivTuijian, null, true, 1);
        GameTextBinder.bindTitle(tvTitle, tvSubTitle, data.getGame());
        layoutItem.setBackgroundResource(R.drawable.shape_fuli_fanli_bg_grey);
        downloadButton.init(activity, data.getGame());
        layoutBtn.setVisibility(View.GONE);

        // The game card has its own click listener, so a tap on it opens the game detail
        // (throttled to 500 ms) and is consumed there. Taps elsewhere on the card reach the
        // card-level handler below, which opens the recommendation detail.
        RxView.clicks(layoutItem)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        GameDetailActivity.start(activity, data.getGame(), ivGameIcon);
                    }
                });

        // Example: widthPixels 1080 and dp2px(85) returning 255 give an 825 px card. On top of
        // that it gets 8 dp margins on the left and right and 10 dp margins above and below.
        int width = activity.getResources().getDisplayMetrics().widthPixels - DensityUtils.dp2px(85);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayoutParams.leftMargin = DensityUtils.dp2px(8);
        linearLayoutParams.rightMargin = DensityUtils.dp2px(8);
        linearLayoutParams.topMargin = DensityUtils.dp2px(10);
        linearLayoutParams.bottomMargin = DensityUtils.dp2px(10);
        view.setLayoutParams(linearLayoutParams);
        RxView.clicks(view)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The recommendation detail receives the item id, its user and its game,
                        // throttled to one launch per second.
                        RecommendDetailActivity.start(activity, data.getId(), data.getUser(), data.getGame());
                    }
                });
        return view;
    }

    public final void initViews() {
        View view = View.inflate(getContext(), R.layout.item_game_list_player_recommend, this);
        rootView = view;
        ButterKnife.bind(this, view);
    }

    public void initData(final Activity activity, BeanCommon common) {
        // A null or finishing activity, or a null bean, hides the block before any field is read.
        if (activity == null || activity.isFinishing() || common == null) {
            setVisibility(GONE);
            return;
        }

        final List<JBeanPlayerRecommendList.DataBean.DataList> list = common.getPlayer_spread_list();
        // With no recommendations the block is hidden and the previous cards stay in
        // llPlayerRecommend.
        if (list == null || list.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        tvTitle.setText(common.getHeaderTitle());
        // The subtitle is shown only for non-empty text; otherwise it is collapsed so it takes no
        // space.
        if (!TextUtils.isEmpty(common.getSubTitle())) {
            tvSubTitle.setVisibility(VISIBLE);
            tvSubTitle.setText(common.getSubTitle());
        } else {
            tvSubTitle.setVisibility(GONE);
        }

        int size = list.size();
        // Clearing first keeps repeated initData calls from adding duplicate cards.
        llPlayerRecommend.removeAllViews();
        // The cap of five checks the list index, not the number of cards added. With seven entries
        // and a null at index 2, indices 0, 1, 3 and 4 become cards and the loop breaks at index
        // 5, so four cards appear.
        for (int i = 0; i < size; i++) {
            JBeanPlayerRecommendList.DataBean.DataList dataList = list.get(i);
            if (dataList != null) {
                if (i < 5) {
                    View playerRecommendItem = createPlayerItemView(activity, dataList);
                    llPlayerRecommend.addView(playerRecommendItem);
                } else {
                    break;
                }
            }
        }

        // Taps on more open PlayerRecommendActivity, at most once per second.
        RxView.clicks(llMore)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        PlayerRecommendActivity.start(activity);
                    }
                });

    }
}
