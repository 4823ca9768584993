/*
 * Shows grouped news for a game: each row is a titled group whose BeanNews children are inflated
 * into a container, one sub-row each. A sub-row shows availability or an ended notice, a validity
 * period, and a grant button whose look and action depend on the child's apply type. The ended
 * flag and the game are fixed at construction and read while sub-rows are built. Tapping the
 * button opens a web page, calls applyFanli or shares the link; tapping elsewhere on the sub-row
 * opens the web page.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanNews;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.fanli.MyFanliActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import api.ApiClient;
import api.ApiCallback;

import java.util.concurrent.TimeUnit;

import util.DateUtils;
import util.ToastUtil;
import util.DensityUtils;
import util.LoadingDialog;

import app.common.AccountCache;

public class GameDetailNewsFanliAdapter extends HMBaseAdapter<BeanNews> {
    public BeanGame game;
    /**
     * When true, every sub-row shows the has_ended text instead of its prize info.
     */
    public boolean ended;

    /**
     * Defaults ended to false.
     */
    public GameDetailNewsFanliAdapter(Activity activity, BeanGame game) {
        this(activity, game, false);
    }

    public GameDetailNewsFanliAdapter(Activity activity, BeanGame game, boolean ended) {
        super(activity);
        this.game = game;
        this.ended = ended;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_game_detail_news_fanli));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.layoutContainer)
        LinearLayout layoutContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            BeanNews item = getItem(position);
            tvTitle.setText(item.getTitle());
            // 复用的条目先清掉旧的子项
            layoutContainer.removeAllViews();
            // A null or empty child list leaves the container empty after the clear above.
            if (item.getBeanNewsList() != null && item.getBeanNewsList().size() > 0) {
                for (BeanNews beanNews : item.getBeanNewsList()) {
                    layoutContainer.addView(createItemView(GameDetailNewsFanliAdapter.this.activity, beanNews));
                }
            }
        }

        public final View createItemView(Context context, BeanNews item) {
            View itemView = View.inflate(context, R.layout.item_game_detail_news_fanli_item, null);
            View rlItem = itemView.findViewById(R.id.rlItem);
            View llContent = itemView.findViewById(R.id.llContent);
            TextView titleView = itemView.findViewById(R.id.tvTitle);
            TextView infoView = itemView.findViewById(R.id.tvInfo);
            TextView timeView = itemView.findViewById(R.id.tvTime);
            TextView grantView = itemView.findViewById(R.id.tvGrant);
            titleView.setText(item.getTitle());
            // ended takes precedence over prize info. Prize info is put into the
            // available_placeholder string with String.format and parsed as HTML, so it may carry
            // markup. With neither, the info line is hidden.
            if (ended) {
                infoView.setText(R.string.has_ended);
                infoView.setVisibility(View.VISIBLE);
            } else if (!TextUtils.isEmpty(item.getPrizesInfo())) {
                infoView.setVisibility(View.VISIBLE);
                infoView.setText(Html.fromHtml(String.format(context.getString(R.string.available_placeholder), item.getPrizesInfo())));
            } else {
                infoView.setVisibility(View.GONE);
            }

            // A time type of 1 shows the long-term text; any other value shows start and end
            // formatted with PERIOD_PATTERN, joined by " - ".
            if (item.getTimeType() == 1) {
                timeView.setText(R.string.long_term_effectiveness);
            } else {
                timeView.setText(DateUtils.formatTime(item.getStartTime(), DateUtils.PERIOD_PATTERN)
                        + " - " + DateUtils.formatTime(item.getEndTime(), DateUtils.PERIOD_PATTERN));
            }
            // A null apply type gets the primary style of the else branch.
            if (item.getApplyType() != null && item.getApplyType().getType() == 1) {
                grantView.setTextColor(0xFF797979);
                grantView.setBackgroundResource(R.drawable.shape_gray_radius15);
            } else {
                grantView.setTextColor(GameDetailNewsFanliAdapter.this.activity.getResources().getColor(R.color.colorPrimary));
                grantView.setBackgroundResource(R.drawable.shape_primary_radius15_stroke);
            }
            // Without a type string, the button keeps whatever text the inflated layout gives it.
            if (item.getApplyType() != null && !GameDetailNewsFanliAdapter.this.isEmpty(item.getApplyType().getTypeStr())) {
                grantView.setText(item.getApplyType().getTypeStr());
            }
            // Line count is only known after layout, so the check runs from a post to the title's
            // queue. A title that wraps past one line while the info line is visible grows the
            // content block to 100dp.
            titleView.post(new Runnable() {
                @Override
                public void run() {
                    if (titleView.getLineCount() > 1 && infoView.getVisibility() == View.VISIBLE) {
                        llContent.getLayoutParams().height = DensityUtils.dp2px(100.0F);
                        llContent.requestLayout();
                    }
                }
            });
            // Type 1 opens the web page and type 2 requests the award through applyFanli. Any
            // other type shares the title URL, and the share title is prefixed by the game title
            // and an underscore when a game is set, e.g. "GameX_Event".
            RxView.clicks(grantView).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(o -> {
                if (item.getApplyType().getType() == 1) {
                    WebViewActivity.startByGameActive(GameDetailNewsFanliAdapter.this.activity, item.getTitleurl(), true, item.getId());
                } else if (item.getApplyType().getType() == 2) {
                    applyFanli(item);
                } else {
                    AccountCache.share(GameDetailNewsFanliAdapter.this.activity, item.getTitleurl(), (game != null ? game.getTitle() + "_" : "") + item.getTitle());
                }
            });

            RxView.clicks(rlItem).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(o -> {
                WebViewActivity.startByGameActive(GameDetailNewsFanliAdapter.this.activity, item.getTitleurl(), true, item.getId());
            });
            return itemView;
        }
    }

    /**
     * Shows a loading dialog, asks the API client for the award by the item's id, and dismisses
     * the dialog on either outcome. On success it toasts the server message and opens
     * MyFanliActivity. A null item does nothing.
     */
    public final void applyFanli(BeanNews item) {
        if (item == null) return;

        LoadingDialog.showLoading(activity);
        ApiClient.getInstance().obtainRebateAward(activity, item.getId(), new ApiCallback<JBeanBase>() {
            @Override
            public void onError(int code, String msg) {
                LoadingDialog.dismissProgressDialog();
            }

            @Override
            public void onSuccess(JBeanBase jBeanBase) {
                LoadingDialog.dismissProgressDialog();
                ToastUtil.show(GameDetailNewsFanliAdapter.this.activity, jBeanBase.getMsg());
                MyFanliActivity.start(GameDetailNewsFanliAdapter.this.activity);
            }
        });
    }
}
