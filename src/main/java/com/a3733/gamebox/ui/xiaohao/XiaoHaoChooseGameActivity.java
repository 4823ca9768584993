/*
 * Searches games by title, page by page, for the shared choose-game screen. The tapped game is
 * returned under "game_bean" with result code RESULT_GAME rather than RESULT_OK. Replies for an
 * outdated keyword are dropped, as in the other subclass.
 */
package com.a3733.gamebox.ui.xiaohao;

import android.content.Intent;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;

import java.util.List;

import api.ApiCallback;
import api.ApiClient;

/**
 * 选择游戏：按名称搜索游戏，点一个游戏后带着它（"game_bean"，结果码 1）返回，用来筛选小号交易
 */
public class XiaoHaoChooseGameActivity extends BaseChooseGameActivity<BeanGame> {

    /** Result code the callers check for a chosen game. */
    public static final int RESULT_GAME = 1;
    private static final int PAGE_SIZE = 20;

    @Override
    protected void loadGames() {
        final String requestKeyword = keyword;
        ApiClient.getInstance().getTitleHints(requestKeyword, page, PAGE_SIZE, true, activity, new ApiCallback<JBeanGameList>() {
            @Override
            public void onSuccess(JBeanGameList result) {
                if (!requestKeyword.equals(keyword)) {
                    return;
                }
                List<BeanGame> list = result.getData().getList();
                adapter.addItems(list, page == 1);
                page++;
                // Pages are requested 20 at a time, so only a full page suggests more may follow.
                // Example: 20 results keep load-more open, while 7 end the list.
                recyclerView.onOk(list.size() >= PAGE_SIZE, result.getMsg());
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
    public void choose(BeanGame game) {
        Intent data = new Intent();
        data.putExtra("game_bean", game);
        // Callers check for RESULT_GAME, not RESULT_OK.
        setResult(RESULT_GAME, data);
        finish();
    }

    @Override
    protected String getGameIcon(BeanGame game) {
        return game.getTitlepic();
    }

    @Override
    protected String getGameName(BeanGame game) {
        return game.getTitle();
    }
}
