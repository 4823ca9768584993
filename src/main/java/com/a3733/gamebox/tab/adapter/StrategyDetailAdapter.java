/*
 * Shows a strategy's detail as a mixed list. An item whose getList is set becomes an article row
 * bound through StrategyArticleAdapter.ArticleHolder. Any other item, null included, becomes a
 * text row that renders its info as HTML.
 */
package com.a3733.gamebox.tab.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.ViewGroup;
import android.widget.TextView;

import com.a3733.gamebox.bean.BeanIntroduceList;
import com.a3733.gamebox.bean.BeanStrategyDetailMultiple;
import com.xyzx.zxsq.R;

import java.util.ArrayList;
import java.util.List;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

/**
 * 攻略详情：第一行是正文（info，html），其后每行一篇相关文章
 */
public class StrategyDetailAdapter extends HMBaseAdapter<BeanStrategyDetailMultiple> {

    public static final int TYPE_INFO = 0;
    public static final int TYPE_ARTICLE = 1;

    /** 接口返回的原始文章列表 */
    public List<BeanIntroduceList.NewList> list = new ArrayList<>();

    public StrategyDetailAdapter(Activity activity) {
        super(activity);
    }

    public void setList(List<BeanIntroduceList.NewList> list) {
        this.list = list;
    }

    @Override
    public int getItemViewType(int position, BeanStrategyDetailMultiple item) {
        // A null item or a null getList gives TYPE_INFO, so such items get the text row.
        return item != null && item.getList() != null ? TYPE_ARTICLE : TYPE_INFO;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ARTICLE) {
            return new StrategyArticleAdapter.ArticleHolder(activity, inflate(parent, R.layout.item_strategy_list)) {
                @Override
                public void onBind(int position) {
                    BeanStrategyDetailMultiple item = getItem(position);
                    if (item != null) {
                        // An item's getList holds a single article, which is passed directly to
                        // bind.
                        bind(item.getList());
                    }
                }
            };
        }
        // The root of item_strategy_detail_info is cast directly, so it must be a TextView.
        return new InfoHolder((TextView) inflate(parent, R.layout.item_strategy_detail_info));
    }

    public class InfoHolder extends HMBaseViewHolder {

        public TextView tvContent;

        public InfoHolder(TextView itemView) {
            super(itemView);
            tvContent = itemView;
        }

        @Override
        public void onBind(int position) {
            BeanStrategyDetailMultiple item = getItem(position);
            // Missing info clears the text so that a reused row does not keep old content.
            if (item == null || item.getInfo() == null) {
                tvContent.setText(null);
                return;
            }
            // Html.fromHtml turns the info markup into styled text.
            tvContent.setText(Html.fromHtml(item.getInfo()));
        }
    }
}
