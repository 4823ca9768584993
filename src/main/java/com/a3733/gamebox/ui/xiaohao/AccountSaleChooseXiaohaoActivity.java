/*
 * Lists the user's sub-accounts in one game, named by the extras that start passes, with that
 * game's icon and name in a header, and pages through them with the page counter of
 * BaseRecyclerActivity. Tapping a row calls choose, which first fetches that sub-account's pay sum
 * behind a loading dialog. Only after that does it return both the sub-account and the pay sum
 * under AccountSaleIndexActivity's keys with RESULT_OK. The caller must open the screen through
 * start, which uses startActivityForResult, so that the reply reaches it.
 */
package com.a3733.gamebox.ui.xiaohao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.bean.JBeanAccountSaleChooseXiaohaoList;
import com.a3733.gamebox.bean.JBeanXiaoHaoPaySum;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.xyzx.zxsq.R;

import java.util.List;

import api.ApiCallback;
import api.ApiClient;
import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import image.ImageLoader;
import util.LoadingDialog;

/**
 * 卖号第二步“选择小号”：列出自己在这个游戏里的小号；点一个小号后取它的累计充值（算手续费用），
 * 带着小号（XIAOHAO_BEAN）和充值信息（XIAOHAO_PAY_SUM_BEAN）以 RESULT_OK 返回
 */
public class AccountSaleChooseXiaohaoActivity extends BaseRecyclerActivity {

    public String gameId;
    public String gameName;
    public String gameIcon;
    public XiaohaoAdapter adapter;

    /**
     * Opens the screen for a result. readIntentExtras reads the three extras back under the same
     * literal keys, so renaming a key means changing both places.
     */
    public static void start(Activity activity, String gameId, String gameName, String gameIcon, int requestCode) {
        Intent intent = new Intent(activity, AccountSaleChooseXiaohaoActivity.class);
        intent.putExtra("game_id", gameId);
        intent.putExtra("game_name", gameName);
        intent.putExtra("game_icon", gameIcon);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_sale_choose_xiaohao;
    }

    @Override
    public void readIntentExtras() {
        Intent intent = getIntent();
        // Without an intent the three fields stay null, so the header shows no name and the list
        // request is passed a null game id.
        if (intent != null) {
            gameId = intent.getStringExtra("game_id");
            gameName = intent.getStringExtra("game_name");
            gameIcon = intent.getStringExtra("game_icon");
        }
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("选择小号");
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageLoader.load(activity, gameIcon, (ImageView) findViewById(R.id.ivGameIcon));
        ((TextView) findViewById(R.id.tvGameName)).setText(gameName);
        adapter = new XiaohaoAdapter(activity);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        // A refresh restarts at page 1, so the reply replaces the list (addItems with page == 1)
        // instead of appending to it.
        page = 1;
        loadXiaohao();
    }

    @Override
    public void onLoadMore() {
        loadXiaohao();
    }

    private void loadXiaohao() {
        ApiClient.getInstance().getXiaohaoListByApp(activity, gameId, page, new ApiCallback<JBeanAccountSaleChooseXiaohaoList>() {
            @Override
            public void onSuccess(JBeanAccountSaleChooseXiaohaoList result) {
                List<JBeanAccountSaleChooseXiaohaoList.XiaohaoBean> list = result.getData();
                // page is read when the reply arrives, not when the request is sent. Example: a
                // refresh sets page to 1, the reply replaces the list and moves page to 2, and the
                // next load-more asks for page 2 and appends.
                adapter.addItems(list, page == 1);
                page++;
                // More pages are offered only while the last page returned at least one item; a
                // null list ends paging.
                recyclerView.onOk(list != null && !list.isEmpty(), result.getMsg());
            }

            @Override
            public void onError(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }

    public void choose(final JBeanAccountSaleChooseXiaohaoList.XiaohaoBean xiaohao) {
        // The dialog is dismissed in both callbacks. On failure nothing is returned and the screen
        // stays open, so the user can tap again.
        LoadingDialog.showLoading(activity);
        // type 1: the pay sum used for the sale fee, as on the other selling screens
        ApiClient.getInstance().getXiaohaoPaySum(activity, xiaohao.getId(), String.valueOf(1), new ApiCallback<JBeanXiaoHaoPaySum>() {
            @Override
            public void onSuccess(JBeanXiaoHaoPaySum result) {
                LoadingDialog.dismissProgressDialog();
                Intent data = new Intent();
                data.putExtra(AccountSaleIndexActivity.XIAOHAO_BEAN, xiaohao);
                data.putExtra(AccountSaleIndexActivity.XIAOHAO_PAY_SUM_BEAN, result.getData());
                setResult(RESULT_OK, data);
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                LoadingDialog.dismissProgressDialog();
            }
        });
    }

    /** Sub-account rows: the nickname; a tap chooses it. */
    public class XiaohaoAdapter extends HMBaseAdapter<JBeanAccountSaleChooseXiaohaoList.XiaohaoBean> {

        public XiaohaoAdapter(Activity activity) {
            super(activity);
        }

        @Override
        public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
            return new ViewHolder(inflate(parent, R.layout.item_xiao_hao_choose_game));
        }

        public class ViewHolder extends HMBaseViewHolder {
            public ImageView ivGameIcon;
            public TextView tvTitle;

            public ViewHolder(View itemView) {
                super(itemView);
                ivGameIcon = itemView.findViewById(R.id.ivGameIcon);
                tvTitle = itemView.findViewById(R.id.tvTitle);
            }

            @Override
            public void onBind(int position) {
                final JBeanAccountSaleChooseXiaohaoList.XiaohaoBean xiaohao = getItem(position);
                // The rows reuse the game-row layout. The icon is hidden because every row belongs
                // to the same game, whose icon is already shown once in the header.
                ivGameIcon.setVisibility(View.GONE);
                tvTitle.setText(xiaohao.getNickname());
                // The listener is set again on each bind, so a recycled row always chooses the
                // sub-account it currently shows.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        choose(xiaohao);
                    }
                });
            }
        }
    }
}
