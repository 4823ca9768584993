/*
 * Reuses the footprint list screen for favourite games: pages come from the collected-games
 * request, and deleting sends the chosen game ids to the collect request with the flag off.
 */
package com.a3733.gamebox.ui.user;

import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.bean.JBeanGameStars;

import api.ApiCallback;
import api.ApiClient;

/**
 * 收藏的游戏（我的游戏的“收藏”页）：the footprint list with the collected games (resource type 3);
 * deleting un-collects them.
 */
public class FavoriteGameFragment extends MyGameFootPrintFragment {

    private static final String TYPE_GAME = String.valueOf(3);

    @Override
    protected void requestDelete(String gids, ApiCallback<JBeanGameStars> callback) {
        // The false flag switches collection off for all ids in gids in one request, and the
        // parent's callback receives the result.
        ApiClient.getInstance().collectResource(TYPE_GAME, gids, false, activity, callback);
    }

    @Override
    protected void requestPage(int page, ApiCallback<JBeanGameList> callback) {
        ApiClient.getInstance().getCollectedGames(TYPE_GAME, page, activity, callback);
    }
}
