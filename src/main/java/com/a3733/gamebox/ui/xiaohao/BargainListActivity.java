/*
 * Shows the bargain offers for one id passed in as extra_id, and lets a logged-in user make a new
 * offer. Pressing btnBargain checks login, then calls checkBargain, and only on success opens
 * BargainBottomDialog. The dialog's success, the adapter's appoint and cancel callbacks and any
 * result for request 1001 all reload the list through onRefresh. loadBargainList fetches every
 * offer in one request; on the first page it either shows an empty view or sets the button's
 * visibility from the first offer. With no id, no request is made and only the empty view appears.
 */
package com.a3733.gamebox.ui.xiaohao;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import api.ApiCallback;
import api.ApiClient;

import butterknife.BindView;
import butterknife.OnClick;

import com.a3733.gamebox.adapter.BargainAdapter;
import com.a3733.gamebox.bean.BeanBargain;
import com.a3733.gamebox.bean.JBeanBargain;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.widget.dialog.BargainBottomDialog;
import com.xyzx.zxsq.R;

import util.ClickUtils;

import java.util.List;

import app.service.UserManager2;

import util.LoadingDialog;
import util.ToastUtil;

public class BargainListActivity extends BaseRecyclerActivity {

    @BindView(R.id.btnBargain)
    Button btnBargain;

    public BargainAdapter adapter;

    /**
     * Null when the intent has no extra_id; loadBargainList then shows the empty view without
     * making a request.
     */
    public String bargainId;
    /**
     * Set to 1 by onRefresh and read by loadBargainList to decide whether to replace the list and
     * update the button.
     */
    public int page;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bargain_list;
    }

    @Override
    public void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            bargainId = intent.getStringExtra("extra_id");
        }
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText(getString(R.string.bargain));
        applyToolbarStyle();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for request 1001 reloads the list, whatever the resultCode.
        if (requestCode == 1001) {
            onRefresh();
        }
    }

    @OnClick({R.id.btnBargain})
    public void onClick(View v) {
        // Returns early on rapid repeated taps, on top of the debouncing listener set in the
        // binding.
        if (ClickUtils.isFastClick())
            return;

        switch (v.getId()) {
            case R.id.btnBargain:
                // When not logged in, login opens and submission stops here; the user has to tap
                // again afterwards.
                if (!UserManager2.getInstance().isLoggedIn()) {
                    LoginActivity.startForResult(activity);
                    return;
                }
                submitBargain();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootLayout.setBackgroundColor(getResources().getColor(R.color.white));

        // The adapter receives the same bargainId that the list request uses.
        adapter = new BargainAdapter(activity, bargainId);
        // Appointing or cancelling an offer reloads the whole list from page 1.
        adapter.setCallback(new BargainAdapter.Callback() {
            @Override
            public void onAppoint(BeanBargain bargain) {
                onRefresh();
            }

            @Override
            public void onCancel(BeanBargain bargain) {
                onRefresh();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        // bargainList has no page: one request brings every offer
        recyclerView.setLoadMoreEnabled(false);

        onRefresh();
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadBargainList();
    }

    @Override
    public void onLoadMore() {
        loadBargainList();
    }

    public final void showEmptyView(String msg) {
        View emptyView = View.inflate(activity, R.layout.view_empty, null);
        TextView tvEmpty = emptyView.findViewById(R.id.tvEmpty);
        // An empty msg, such as the "" passed when no id is set, falls back to the
        // come_and_bargain text.
        tvEmpty.setText(isEmpty(msg) ? getString(R.string.come_and_bargain) : msg);
        emptyLayout.setEmptyView(emptyView);
    }

    public final void showBargainDialog() {
        // A new dialog is created for each press; its onSuccess reloads the list so it reflects
        // the submission.
        BargainBottomDialog bargainBottomDialog = new BargainBottomDialog(activity, bargainId);
        bargainBottomDialog.setCallback(new BargainBottomDialog.Callback() {
            @Override
            public void onSuccess() {
                onRefresh();
            }
        });
        bargainBottomDialog.show();
    }

    public final void submitBargain() {
        // The loading dialog is dismissed on either reply, before a toast or the dialog appears.
        LoadingDialog.showLoading(activity);
        ApiClient.getInstance().checkBargain(activity, bargainId, new ApiCallback<JBeanBase>() {
            @Override
            public void onError(int code, String msg) {
                LoadingDialog.dismissProgressDialog();
                // On failure the server message is shown as a toast and no dialog opens.
                ToastUtil.show(activity, msg);
            }

            @Override
            public void onSuccess(JBeanBase jBean) {
                LoadingDialog.dismissProgressDialog();
                showBargainDialog();
            }
        });
    }

    public final void loadBargainList() {
        if (isEmpty(bargainId)) {
            showEmptyView("");
            return;
        }
        ApiClient.getInstance().getBargainList(activity, bargainId, new ApiCallback<JBeanBargain>() {
            @Override
            public void onError(int code, String msg) {
                recyclerView.onNg(code, msg);
            }

            @Override
            public void onSuccess(JBeanBargain jBeanBargain) {
                List<BeanBargain> list = jBeanBargain.getData().getList();
                // Only the first page decides the empty view and the button state.
                if (page == 1) {
                    if (list.isEmpty()) {
                        showEmptyView(jBeanBargain.getMsg());
                    } else {
                        // The button follows the first offer: isShow true hides it and false shows
                        // it; with an empty list the button keeps its previous state.
                        btnBargain.setVisibility(list.get(0).isShow() ? View.GONE : View.VISIBLE);
                        adapter.setHeaderViewHolder(null);
                    }
                }
                // This class's page is 1 from the first onRefresh on, so each response replaces
                // the list rather than appending to it.
                adapter.addItems(list, page == 1);
                // advances the base class counter; this list's own page stays as set by onRefresh
                BargainListActivity.super.page++;
                // Passes the response message along with whether the request returned any rows.
                recyclerView.onOk(list.size() > 0, jBeanBargain.getMsg());
            }
        });
    }
}
