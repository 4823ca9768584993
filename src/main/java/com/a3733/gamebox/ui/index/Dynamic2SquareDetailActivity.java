/*
 * Shows one dynamic's content, time and reply count. start() sends either just an id or the whole
 * bean plus its id; initData() first draws the bean it was given, then requests getDynamicDetail
 * for the id and redraws with the returned data. Both paths go through showDynamic(), which
 * ignores null, so starting with only an id leaves the views unfilled until the reply arrives.
 */
package com.a3733.gamebox.ui.index;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.a3733.gamebox.bean.BeanSquareDetailHeads;
import com.a3733.gamebox.bean.JBeandDynamic;
import com.a3733.gamebox.ui.BaseActivity;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;

import util.ActivityNavigator;
import util.DateUtils;
import util.ToastUtil;

/**
 * 玩家动态详情：先显示列表里带来的动态（有的话），再按 id 从 api/dynamic/detail 取最新内容
 */
public class Dynamic2SquareDetailActivity extends BaseActivity {

    public static final String ID = "id";
    public static final String ITEM = "item";

    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvReplyCount)
    TextView tvReplyCount;

    public int dynamicId;
    /**
     * Bean currently shown; starts as the intent copy, possibly null, and is replaced by the
     * server reply when that reply has data.
     */
    public JBeandDynamic.DataBean.Dynamic2SquareBean item;

    public static void start(Context context, int id) {
        Intent intent = new Intent(context, Dynamic2SquareDetailActivity.class);
        intent.putExtra(ID, id);
        ActivityNavigator.start(context, intent);
    }

    public static void start(Context context, JBeandDynamic.DataBean.Dynamic2SquareBean item) {
        Intent intent = new Intent(context, Dynamic2SquareDetailActivity.class);
        intent.putExtra(ID, item.getId());
        intent.putExtra(ITEM, item);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dynamic2_square_detail;
    }

    @Override
    public void readIntentExtras() {
        Intent intent = getIntent();
        // 0 when the extra is absent; the detail request is still sent with that id.
        dynamicId = intent.getIntExtra(ID, 0);
        item = (JBeandDynamic.DataBean.Dynamic2SquareBean) intent.getSerializableExtra(ITEM);
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("动态详情");
        super.setupToolbar(toolbar);
    }

    @Override
    public void initData() {
        // Draws the passed-in bean right away so content appears before the request returns; a
        // null item is skipped.
        showDynamic(item);
        ApiClient.getInstance().getDynamicDetail(dynamicId, 1, 20, activity, new ApiCallback<BeanSquareDetailHeads>() {
            @Override
            public void onSuccess(BeanSquareDetailHeads result) {
                // A reply without data keeps whatever is already shown, including the intent copy.
                if (result.getData() != null) {
                    item = result.getData();
                    showDynamic(item);
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Errors only show a toast, and content from the intent, if any, stays on screen.
                ToastUtil.show(activity, msg);
            }
        });
    }

    public final void showDynamic(JBeandDynamic.DataBean.Dynamic2SquareBean bean) {
        if (bean == null) {
            return;
        }
        tvContent.setText(bean.getContent());
        tvTime.setText(DateUtils.formatTime(bean.getCreateTime(), DateUtils.DATE_TIME_PATTERN));
        // A null reply count shows as "回复 0".
        tvReplyCount.setText("回复 " + (bean.getReplyCount() == null ? "0" : bean.getReplyCount()));
    }
}
