/*
 * Shows one strategy article with its HTML body and a list of related articles, without a toolbar.
 * start passes an id and an info-mode flag that picks both the API variant and the row layout.
 * onCreate adjusts padding for the status bar, then loadDetail fills title, time and content and
 * builds RecommendAdapter for the related list. HtmlImageGetter supplies placeholder drawables for
 * inline images and fills them in once Glide delivers each bitmap, re-setting the text to lay out
 * again.
 */
package com.a3733.gamebox.tab.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.a3733.gamebox.bean.JBeanStrategyDetail;
import com.a3733.gamebox.bean.JBeanStrategyList;
import com.a3733.gamebox.ui.BaseActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;

import java.util.List;

import image.ImageLoader;

import util.ActivityNavigator;
import util.DateUtils;
import util.DensityUtils;
import util.ToastUtil;

public class StrategyDetailActivity extends BaseActivity {

    @BindView(R.id.rootView)
    LinearLayout rootView;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.lvRecommend)
    ListView lvRecommend;
    @BindView(R.id.svContent)
    ScrollView svContent;
    @BindView(R.id.tvRecommend)
    TextView tvRecommend;

    /**
     * Selects the API variant in loadDetail, the row layout in RecommendAdapter, and is passed on
     * when a related article is opened.
     */
    public boolean isStrategyInfo;
    /**
     * Defaults to 0 when the extra is missing.
     */
    public long strategyId;

    public static void start(Context context, long strategyId, boolean isInfo) {
        Intent intent = new Intent(context, StrategyDetailActivity.class);
        intent.putExtra("strategy_id", strategyId);
        intent.putExtra("is_strategy_info", isInfo);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_strategy_detail;
    }

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    @Override
    public void readIntentExtras() {
        strategyId = getIntent().getLongExtra("strategy_id", 0);
        isStrategyInfo = getIntent().getBooleanExtra("is_strategy_info", false);
    }

    @OnClick(R.id.ivBack)
    public void onClick(View view) {
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityNavigator.setStatusBarLightMode(activity, true);

        // When the status bar is translucent, top padding equal to its height keeps the content
        // below it.
        if (translucentStatusBar) {
            rootView.setPadding(rootView.getPaddingLeft(),
                    DensityUtils.getStatusBarHeight(getResources()), rootView.getPaddingRight(), rootView.getPaddingBottom());
        }

        loadDetail();
    }

    public final String resizeImageUrl(String imgUrl) {
        if (!TextUtils.isEmpty(imgUrl)) {
            // A URL on the matching domain gets the compressed style query appended only if it
            // carries no processing parameter yet; other or already-styled URLs come back
            // unchanged, as do null and empty.
            if (imgUrl.contains("3733.com") && !imgUrl.contains("?x-oss-process=")) {
                imgUrl += "?x-oss-process=style/square_middle";            // 图片压缩版
            }
        }
        return imgUrl;
    }

    public final void loadDetail() {
        ApiClient.getInstance().getStrategyDetail(activity, strategyId, isStrategyInfo, new ApiCallback<JBeanStrategyDetail>() {
            @Override
            public void onError(int code, String msg) {
                ToastUtil.show(activity, msg);
            }

            @Override
            public void onSuccess(JBeanStrategyDetail bean) {
                JBeanStrategyDetail.DataBean data = bean.getData();
                if (data != null) {
                    List<JBeanStrategyList.StrategyBean> list = data.getList();
                    JBeanStrategyDetail.StrategyDetail detail = data.getInfo();
                    if (detail != null) {
                        tvTitle.setText(detail.getTitle());
                        tvTime.setText(DateUtils.formatTime(detail.getNewstime(), DateUtils.DEFAULT_PATTERN));
                        // Inline image tags are resolved by HtmlImageGetter, which returns a
                        // drawable at once and loads the bitmap later.
                        tvContent.setText(Html.fromHtml(detail.getContent(), new HtmlImageGetter(tvContent), null));
                    }
                    // The recommendation heading becomes visible only when there are related
                    // items; otherwise it keeps its layout visibility.
                    if (list != null && !list.isEmpty()) {
                        tvRecommend.setVisibility(View.VISIBLE);
                        lvRecommend.setAdapter(new RecommendAdapter(list, StrategyDetailActivity.this));
                        lvRecommend.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                                // Opens a new detail screen for the tapped row in the same info
                                // mode; the captured list is the one this adapter was built from.
                                start(StrategyDetailActivity.this, list.get(position).getId(), isStrategyInfo);
                            }
                        });
                    }
                    // Resets the scroll so a reused view shows the top of the article.
                    svContent.scrollTo(0, 0);
                }
            }
        });
    }

    public class RecommendAdapter extends BaseAdapter {

        public List<JBeanStrategyList.StrategyBean> items;
        public Context context;

        public RecommendAdapter(List<JBeanStrategyList.StrategyBean> items, Context context) {
            this.items = items;
            this.context = context;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a fresh row each call, with the layout chosen by the outer activity's
            // info-mode flag.
            View view = LayoutInflater.from(context).inflate(isStrategyInfo ? R.layout.item_strategy_info_list : R.layout.item_strategy_list, parent, false);
            ImageView ivImgPic = (ImageView) view.findViewById(R.id.ivImgPic);
            TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
            TextView tvContent = (TextView) view.findViewById(R.id.tvContent);
            TextView tvInfo = (TextView) view.findViewById(R.id.tvInfo);
            JBeanStrategyList.StrategyBean bean = items.get(position);

            tvTitle.setText(bean.getTitle());
            // Rows without a picture leave the image view as inflated.
            if (!TextUtils.isEmpty(bean.getPic())) {
                String imgUrl = resizeImageUrl(bean.getPic());
                ImageLoader.loadRounded(activity, imgUrl, ivImgPic, 10.0F, R.drawable.shape_place_holder);
            }
            // The string resource receives the click count first and the news date second.
            tvInfo.setText(String.format(getString(R.string.how_many_people_have_seen_it), bean.getOnclick(), bean.getNewsdate()));
            return view;
        }
    }

    /**
     * Each inline image starts as an empty LevelListDrawable; since a new drawable has zero
     * bounds, it takes no space until its bitmap arrives.
     */
    public class HtmlImageGetter implements Html.ImageGetter {

        public TextView textView;

        public HtmlImageGetter(TextView textView) {
            this.textView = textView;
        }

        @Override
        public Drawable getDrawable(String source) {
            final LevelListDrawable levelDrawable = new LevelListDrawable();
            Glide.with(StrategyDetailActivity.this)
                    .asBitmap()
                    .load(source)
                    .into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    BitmapDrawable drawable = new BitmapDrawable(resource);
                    // The bitmap is added as level 1 and the bounds set to its pixel size; setting
                    // level 1 makes it the visible layer.
                    levelDrawable.addLevel(1, 1, drawable);
                    levelDrawable.setBounds(0, 0, resource.getWidth(), resource.getHeight());
                    levelDrawable.setLevel(1);
                    textView.invalidate();
                    // Re-setting the same text makes the TextView lay out again with the image's
                    // new size.
                    textView.setText(textView.getText());
                    // Posted so the scroll reset runs after the new layout, since the reflow can
                    // shift the scroll position.
                    textView.post(new Runnable() {
                        @Override
                        public void run() {
                            svContent.scrollTo(0, 0);
                        }
                    });
                }
            });
            return levelDrawable;
        }
    }
}
