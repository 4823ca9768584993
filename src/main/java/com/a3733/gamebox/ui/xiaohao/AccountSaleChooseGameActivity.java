package com.a3733.gamebox.ui.xiaohao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.bean.JBeanAccountSaleChooseGameList;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.xyzx.zxsq.R;

import java.util.List;

import api.ApiCallback;
import api.ApiClient;
import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import image.ImageLoader;

/**
 * 卖号第一步“选择游戏”：列出自己有小号的游戏（可按名称搜索），点一个游戏后带着它（GAME_BEAN，RESULT_OK）返回
 */
public class AccountSaleChooseGameActivity extends BaseRecyclerActivity implements TextWatcher {

    public EditText etSearch;
    public GameAdapter adapter;
    /** The keyword of the newest request; replies for an older keyword are dropped. */
    public String keyword = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_xiao_hao_choose_game;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("选择游戏");
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        etSearch = findViewById(R.id.etSearch);
        etSearch.addTextChangedListener(this);
        adapter = new GameAdapter(activity);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadGames();
    }

    @Override
    public void onLoadMore() {
        loadGames();
    }

    private void loadGames() {
        final String requestKeyword = keyword;
        ApiClient.getInstance().getXiaohaoGameList(activity, page, requestKeyword, new ApiCallback<JBeanAccountSaleChooseGameList>() {
            @Override
            public void onSuccess(JBeanAccountSaleChooseGameList result) {
                if (!requestKeyword.equals(keyword)) {
                    return;
                }
                JBeanAccountSaleChooseGameList.DataBean data = result.getData();
                List<JBeanAccountSaleChooseGameList.GameBean> list = data == null ? null : data.getList();
                adapter.addItems(list, page == 1);
                page++;
                recyclerView.onOk(list != null && !list.isEmpty(), result.getMsg());
            }

            @Override
            public void onError(int code, String msg) {
                if (requestKeyword.equals(keyword)) {
                    recyclerView.onNg(code, msg);
                }
            }
        });
    }

    public void choose(JBeanAccountSaleChooseGameList.GameBean game) {
        Intent data = new Intent();
        data.putExtra(AccountSaleIndexActivity.GAME_BEAN, game);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        keyword = s.toString().trim();
        onRefresh();
    }

    /** Game rows: icon and name; a tap chooses the game. */
    public class GameAdapter extends HMBaseAdapter<JBeanAccountSaleChooseGameList.GameBean> {

        public GameAdapter(Activity activity) {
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
                final JBeanAccountSaleChooseGameList.GameBean game = getItem(position);
                ImageLoader.load(activity, game.getGameIcon(), ivGameIcon);
                tvTitle.setText(game.getGameName());
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        choose(game);
                    }
                });
            }
        }
    }
}
