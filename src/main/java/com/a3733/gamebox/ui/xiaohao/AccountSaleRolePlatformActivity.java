/*
 * Shows the list of role platforms for an account sale and pre-checks the one the caller passed
 * in. init creates the adapter, reads a serialized PlayFrom from the "extra_bean" extra, and
 * starts loadRolePlatforms only when an Intent is present. On success the tip text is filled and
 * the server list goes through markChecked before it reaches the adapter, so rows arrive with
 * their check flag already set. Load errors are handed to the recycler view's onNg.
 */
package com.a3733.gamebox.ui.xiaohao;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.melsavio.libraries.widget.HMRecyclerView;

import com.a3733.gamebox.adapter.accountsale.AccountSaleChooseRolePlatformAdapter;
import com.a3733.gamebox.bean.JBeanAccountSaleChooseGameList;
import com.a3733.gamebox.ui.BaseActivity;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;

import java.util.List;

/**
 * 账号交易 - 选择角色平台
 */
public class AccountSaleRolePlatformActivity extends BaseActivity {

    public static final int REQUEST_CODE = 17;
    public static final String PLAY_FROM_BEAN = "play_from_bean";

    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.rv)
    HMRecyclerView mRecyclerView;

    public AccountSaleChooseRolePlatformAdapter adapter;
    /**
     * Selection received from the caller; null when the extra is absent, in which case markChecked
     * leaves every row unchecked.
     */
    public JBeanAccountSaleChooseGameList.PlayFrom checkedPlayFrom;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_sale_role_platform;
    }

    @Override
    public void init() {
        super.init();
        adapter = new AccountSaleChooseRolePlatformAdapter(activity);
        mRecyclerView.setAdapter(adapter);
        Intent intent = getIntent();
        if (intent != null) {
            // The cast accepts a null extra, so checkedPlayFrom may stay null here.
            checkedPlayFrom = ((JBeanAccountSaleChooseGameList.PlayFrom) intent.getSerializableExtra("extra_bean"));
            loadRolePlatforms();
        }
    }

    /**
     * Sets the check flag on each entry whose id equals the caller's id, compared with equals; it
     * only sets flags and never clears one, so duplicate ids would all come out checked.
     */
    public final void markChecked(List<JBeanAccountSaleChooseGameList.PlayFrom> playFromList) {
        if (checkedPlayFrom == null) return;
        int size = playFromList.size();
        for (int i = 0; i < size; i++) {
            JBeanAccountSaleChooseGameList.PlayFrom playFrom = playFromList.get(i);
            if (playFrom.getId().equals(checkedPlayFrom.getId())) {
                playFrom.setCheck(true);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(getString(R.string.role_port));

        applyToolbarStyle();
    }

    @Override
    public void readIntentExtras() {

    }

    public final void loadRolePlatforms() {
        ApiClient.getInstance().getXiaohaoGameList(activity, 1, "", new ApiCallback<JBeanAccountSaleChooseGameList>() {
            @Override
            public void onError(int code, String msg) {
                // The error code and message go to the list widget's onNg.
                mRecyclerView.onNg(code, msg);
            }

            @Override
            public void onSuccess(JBeanAccountSaleChooseGameList baseBean) {
                // A null bean or null data returns without calling onOk, so the list keeps its
                // previous state.
                if (baseBean == null) return;
                JBeanAccountSaleChooseGameList.DataBean data = baseBean.getData();
                if (data == null) return;
                tvTip.setText(data.getText());
                tvTip.setVisibility(View.VISIBLE);

                List<JBeanAccountSaleChooseGameList.PlayFrom> playFromList = data.getPlayFrom();
                // Marking runs before addItems so the adapter receives entries whose flags are
                // already set.
                markChecked(playFromList);
                // Passing true to addItems, together with the text given to onOk below, closes the
                // load; the list's handling of an empty result is left to HMRecyclerView.
                adapter.addItems(playFromList, true);
                mRecyclerView.onOk(false, getString(R.string.no_data));
            }
        });
    }

}
