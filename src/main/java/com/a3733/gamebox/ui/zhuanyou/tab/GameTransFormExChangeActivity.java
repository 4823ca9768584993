/*
 * Shows one game's exchange page: a header card built from the BeanGame passed in the launching
 * Intent, a rule text, and a list of exchange items fetched from the server by the game's id.
 * start packs the game into the Intent, initData reads it back into game, and initView fills the
 * header from it. Every onResume refreshes the list through loadTransFormDetail. The header card
 * and a toolbar icon open further screens, each guarded against rapid repeat taps.
 */
package com.a3733.gamebox.ui.zhuanyou.tab;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.melsavio.libraries.widget.RecyclerViewHeader;

import com.a3733.gamebox.adapter.GameTransFormExChangeAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanRating;
import com.a3733.gamebox.bean.BeanTransFormExChange;
import com.a3733.gamebox.bean.JBeanTransFormDetail;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.a3733.gamebox.ui.etc.ServiceCenterActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import api.ApiClient;
import api.ApiCallback;

import app.common.GameItemBinder;
import app.common.GameTextBinder;

import java.util.List;
import java.util.concurrent.TimeUnit;

import image.ImageLoader;

import util.ActivityNavigator;
import util.ClickUtils;
import util.ToastUtil;

public class GameTransFormExChangeActivity extends BaseRecyclerActivity {

    public static final String BEAN_GAME = "bean_game";

    /**
     * A null game shows a missing-parameter toast and launches nothing, so otherwise the activity
     * can expect the extra to be present.
     */
    public static void start(Context context, BeanGame beanGame) {
        if (beanGame == null) {
            ToastUtil.show(context, context.getString(R.string.missing_parameter));
            return;
        }
        Intent intent = new Intent(context, GameTransFormExChangeActivity.class);
        intent.putExtra(BEAN_GAME, beanGame);
        ActivityNavigator.start(context, intent);
    }

    public GameTransFormExChangeAdapter adapter;
    @BindView(R.id.llGameLayout)
    LinearLayout llGameLayout;
    @BindView(R.id.ivGameIcon)
    ImageView ivGameIcon;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvSubTitle)
    TextView tvSubTitle;
    @BindView(R.id.tvBriefContent)
    TextView tvBriefContent;
    @BindView(R.id.tvOtherInfo)
    TextView tvOtherInfo;
    @BindView(R.id.layoutTag)
    LinearLayout layoutTag;
    @BindView(R.id.tvTransFormRule)
    TextView tvTransFormRule;
    @BindView(R.id.downloadButton)
    DownloadButton downloadButton;
    @BindView(R.id.header)
    RecyclerViewHeader header;
    @BindView(R.id.tvScore)
    TextView tvScore;
    /**
     * Set by initData from the Intent extra and read by initView, the header click and
     * loadTransFormDetail, each of which checks it for null first.
     */
    public BeanGame game;

    @Override
    public int getLayoutId() {
        return R.layout.activity_trans_form_exchange;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initListener();
    }

    public final void initListener() {
        // throttleFirst lets only the first click in each one-second window through. For example,
        // taps at 0 ms and 400 ms open the detail screen once, and a further tap at 1200 ms opens
        // it again.
        RxView.clicks(llGameLayout)
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object unit) throws Exception {
                    if (game != null) {
                        GameDetailActivity.start(activity, game, ivGameIcon, null, null);
                    }
                }
            });
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText(getString(R.string.exchange_benefits));
        // The service icon ignores repeated taps through ClickUtils.isFastClick rather than RxView
        // throttling.
        toolbar.setRightTitleDrawable(R.mipmap.ic_service)
                .setRightTitleClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickUtils.isFastClick()) return;
                        ServiceCenterActivity.start(activity);
                    }
                });
        applyToolbarStyle();
    }

    /**
     * The header is filled only when game is non-null, so it depends on initData having set game
     * before this runs. Without a game the card views are left untouched.
     */
    public final void initView() {
        header.attachTo(recyclerView);
        adapter = new GameTransFormExChangeAdapter(this);
        recyclerView.setAdapter(adapter);
        if (game != null) {
            String pic = game.getTitlepic();
            ImageLoader.loadRounded(activity, pic, ivGameIcon, 12.0F, R.drawable.shape_place_holder);

            GameItemBinder.bind(activity, game, null, tvTitle, null,
                    tvBriefContent, layoutTag, tvOtherInfo, null, null, null);
            GameTextBinder.bindTitle(tvTitle, tvSubTitle, game);
            BeanRating rating = game.getRating();
            // The score text is set only when a rating exists; otherwise tvScore keeps whatever it
            // already shows.
            if (rating != null) {
                tvScore.setText(String.valueOf(rating.getRating()));
            }
            downloadButton.init(activity, game);
        }

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // getSerializableExtra returns null when the extra is missing, which leaves game null and
        // skips every game-dependent step.
        if (intent != null) {
            game = (BeanGame) intent.getSerializableExtra(BEAN_GAME);
        }
    }

    @Override
    public void onRefresh() {
        loadTransFormDetail();
    }

    /**
     * Refreshing on every resume reloads the list whenever the user returns from another screen,
     * not only on the first show.
     */
    @Override
    public void onResume() {
        super.onResume();
        onRefresh();
    }

    /**
     * The detail request takes no page number, so there is nothing further to load here.
     */
    @Override
    public void onLoadMore() {

    }

    public final void loadTransFormDetail() {
        String packageId = null;
        if (game != null) {
            packageId = game.getId();
        }
        // isEmpty comes from the base class. With no id, no request is sent and the list stays as
        // it was.
        if (isEmpty(packageId))
            return;

        ApiClient.getInstance().getZhuanyouCoupon(activity, packageId, new ApiCallback<JBeanTransFormDetail>() {
            @Override
            public void onError(int code, String msg) {
                recyclerView.onNg(code, msg);
            }

            @Override
            public void onSuccess(JBeanTransFormDetail jBeanTransFormDetail) {
                JBeanTransFormDetail.DataBean dataBean = jBeanTransFormDetail.getData();
                // A response without data returns before onOk, so the list gets no success
                // callback for it.
                if (dataBean == null) return;
                dataBean.getBal();
                String transFormRulerStr = dataBean.getText1();
                List<BeanTransFormExChange> beanTransFormExChangeList = dataBean.getList();
                tvTransFormRule.setText(transFormRulerStr);
                adapter.setItems(beanTransFormExChangeList);
                adapter.setBeanGame(game);
                // The main list passes whether a page came back non-empty in this position. Here
                // it is always false, in line with onLoadMore having no body.
                recyclerView.onOk(false, jBeanTransFormDetail.getMsg());
            }
        });
    }


}
