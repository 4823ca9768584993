/*
 * Nested data classes that hold a gift-package response: one BeanData with an id and a game_list,
 * where each game has a title, icon, tags, a rating, a link, an id and an optional account.
 */
package com.a3733.gamebox.gift.bean

import com.a3733.gamebox.bean.BeanRating

data class BeanGiftPackageLib(
    var data: BeanData
) {
    data class BeanData(
        var id: Int,
        var game_list: List<BeanGiftGame>
    )

    data class BeanGiftGame(
        var title: String,           // 标题
        var titlepic: String,        // 图标
        var type: List<String>,      // 标签
        var account: Account?,        // 礼包账号密码
        var rating: BeanRating,      // 评分
        var down_a: String,          // 游戏链接
        var id: String,              // 游戏ID
    )

    /**
     * Login pair attached to a game; BeanGiftGame.account is nullable, so a game may arrive
     * without one.
     */
    data class Account(
        var account: String,             // 账号
        var password: String             // 密码
    )
}
