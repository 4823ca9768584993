/*
 * Lets the user hand one sub-account back for recycling: either the account passed in through the
 * intent, or one picked from a list fetched from the server. init and initData both branch on
 * bean, which readIntentExtras reads from the intent. When bean is set, the list is hidden and
 * select is called at once. Otherwise init builds AccountAdapter, initData loads the accounts into
 * it, and a tap on a row calls select. select records xhId and shows the form, and recycle sends
 * xhId with the role name and game area, closing the screen on success.
 */
package com.a3733.gamebox.ui.xiaohao;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanXiaoHaoChooseAccount;
import com.a3733.gamebox.bean.JBeanXiaoHaoManage;
import com.a3733.gamebox.ui.BaseActivity;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;

import util.ActivityNavigator;
import util.ToastUtil;

/**
 * 小号回收：把一个小号卖回给平台。从小号管理带进来的小号直接显示；没带时先列出我的小号让用户选。
 * 回收价由服务器定，提交后显示服务器返回的结果
 */
public class XiaoHaoRecycleActivity extends BaseActivity {

    /**
     * Intent extra key used by start to store the account and by readIntentExtras to read it back.
     */
    public static final String BEAN = "bean";

    @BindView(R.id.layoutRecycle)
    LinearLayout layoutRecycle;
    @BindView(R.id.tvInfo)
    TextView tvInfo;
    @BindView(R.id.etRoleName)
    EditText etRoleName;
    @BindView(R.id.etGameArea)
    EditText etGameArea;
    @BindView(R.id.btnRecycle)
    Button btnRecycle;
    @BindView(R.id.rvXiaoHao)
    RecyclerView rvXiaoHao;

    /**
     * Account handed in by start. A null bean (or none passed) means a null here, which switches
     * init and initData to the pick-from-list path.
     */
    public JBeanXiaoHaoManage.DataBean.XiaoHaoManageBean bean;
    /** 选中要回收的小号 id */
    public String xhId;
    /**
     * Created only when bean is null. On the direct path it stays null, and initData returns
     * before touching it.
     */
    public AccountAdapter adapter;

    public static void start(Context context, JBeanXiaoHaoManage.DataBean.XiaoHaoManageBean bean) {
        Intent intent = new Intent(context, XiaoHaoRecycleActivity.class);
        intent.putExtra(BEAN, bean);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_xiao_hao_recycle;
    }

    @Override
    public void readIntentExtras() {
        bean = (JBeanXiaoHaoManage.DataBean.XiaoHaoManageBean) getIntent().getSerializableExtra(BEAN);
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("小号回收");
        super.setupToolbar(toolbar);
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // 回收过的小号在回收记录里赎回
        this.toolbar.setTextRightTitle("回收记录").setRightTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.start(activity, XiaoHaoRecycleRecordActivity.class);
            }
        });
    }

    @Override
    public void init() {
        btnRecycle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recycle();
            }
        });
        if (bean != null) {
            rvXiaoHao.setVisibility(View.GONE);
            // The info text is the title, two spaces, the nickname, a line break, then the total
            // paid. For example, title "A", nickname "b" and paySum 30 give "A  b\n累计充值：30".
            select(bean.getId(), bean.getTitle() + "  " + bean.getNickname() + "\n累计充值：" + bean.getPaySum());
        } else {
            adapter = new AccountAdapter();
            rvXiaoHao.setLayoutManager(new LinearLayoutManager(this));
            rvXiaoHao.setAdapter(adapter);
        }
    }

    @Override
    public void initData() {
        // Nothing to fetch when the account came with the intent; adapter is null here, so going
        // on to addItems would throw.
        if (bean != null) {
            return;
        }
        // A single request with no paging; the literal arguments are passed as they stand.
        ApiClient.getInstance().getMyXiaohaoList(activity, "", "", "1", 1, new ApiCallback<JBeanXiaoHaoChooseAccount>() {
            @Override
            public void onSuccess(JBeanXiaoHaoChooseAccount result) {
                // A response without data leaves the list empty and shows no message.
                if (result.getData() != null) {
                    // Passes true, the same flag the paged screens pass as page == 1, so the rows
                    // are loaded as a first page.
                    adapter.addItems(result.getData().getList(), true);
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.show(activity, msg);
            }
        });
    }

    /**
     * Used by both the direct path and the list rows. A later pick overwrites xhId and the info
     * text, so the last account tapped is the one recycled.
     */
    public final void select(String id, String info) {
        xhId = id;
        tvInfo.setText(info);
        layoutRecycle.setVisibility(View.VISIBLE);
    }

    public final void recycle() {
        // Before any account is chosen (list path, no tap yet) the button press is ignored without
        // a message.
        if (xhId == null) {
            return;
        }
        // Both fields are trimmed and may be empty; nothing is checked here, so the server decides
        // whether empty values are accepted.
        String roleName = etRoleName.getText().toString().trim();
        String gameArea = etGameArea.getText().toString().trim();
        // 回收价由服务器按小号算出，这里不传
        ApiClient.getInstance().recycleXiaohao(activity, xhId, "", gameArea, "", "", roleName,
                new ApiCallback<JBeanBase>() {
                    @Override
                    public void onSuccess(JBeanBase result) {
                        ToastUtil.show(activity, result.getMsg());
                        // The screen closes only on success; on error the form stays filled, so
                        // the user can press again.
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtil.show(activity, msg);
                    }
                });
    }

    /**
     * Inner (non-static) class so each row can call the outer activity's select.
     */
    public class AccountAdapter extends HMBaseAdapter<JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean> {

        public AccountAdapter() {
            super(XiaoHaoRecycleActivity.this);
            // The accounts come from one unpaged request, so the adapter's footer is switched off.
            showFooter = false;
        }

        @Override
        public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
            return new AccountHolder(inflate(parent, R.layout.item_simple_two_line));
        }

        public class AccountHolder extends HMBaseViewHolder {
            TextView tvTitle;
            TextView tvDescribe;

            public AccountHolder(View itemView) {
                super(itemView);
                tvTitle = itemView.findViewById(R.id.tvTitle);
                tvDescribe = itemView.findViewById(R.id.tvDescribe);
            }

            @Override
            public void onBind(int position) {
                // Final so the click listener captures this row's own account instead of looking
                // up the position later.
                final JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean account = getItem(position);
                tvTitle.setText(account.getNickname());
                tvDescribe.setText("充值：" + account.getRmb());
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The id is turned into a String to match xhId. For nickname "b" and rmb 6
                        // the info reads "b\n充值：6".
                        select(String.valueOf(account.getId()),
                                account.getNickname() + "\n充值：" + account.getRmb());
                    }
                });
            }
        }
    }
}
