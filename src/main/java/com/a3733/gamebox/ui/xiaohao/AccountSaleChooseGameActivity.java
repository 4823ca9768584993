/*
 * Lists the games in which the user holds sub-accounts, page by page and filtered by the search
 * keyword kept in BaseChooseGameActivity, and returns the tapped game to the caller. loadGames
 * captures the keyword at request time so that replies for a keyword the user has since changed
 * are ignored. choose puts the game under AccountSaleIndexActivity.GAME_BEAN and finishes with
 * RESULT_OK.
 */
package com.a3733.gamebox.ui.xiaohao;

import android.content.Intent;

import com.a3733.gamebox.bean.JBeanAccountSaleChooseGameList;

import java.util.List;

import api.ApiCallback;
import api.ApiClient;

/**
 * 卖号第一步“选择游戏”：列出自己有小号的游戏（可按名称搜索），点一个游戏后带着它（GAME_BEAN，RESULT_OK）返回
 */
public class AccountSaleChooseGameActivity extends BaseChooseGameActivity<JBeanAccountSaleChooseGameList.GameBean> {

    @Override
    protected void loadGames() {
        // The keyword is captured when the request is sent. If the user types "ab" and then "abc",
        // the reply for "ab" arrives while keyword is already "abc" and is dropped, so it cannot
        // overwrite the newer list or advance page.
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

    @Override
    public void choose(JBeanAccountSaleChooseGameList.GameBean game) {
        Intent data = new Intent();
        data.putExtra(AccountSaleIndexActivity.GAME_BEAN, game);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected String getGameIcon(JBeanAccountSaleChooseGameList.GameBean game) {
        return game.getGameIcon();
    }

    @Override
    protected String getGameName(JBeanAccountSaleChooseGameList.GameBean game) {
        return game.getGameName();
    }
}
