/*
 * Lists the games the current user has saved as collected, all on one page with loading more
 * turned off. A refresh fetches the whole gift package library from GameService. It reads the
 * user's saved id list from AppSettings, keyed by user id, and keeps only the library games whose
 * id is in that list. The filtered list goes to the adapter with the flag true, and the recycler
 * is then told there is nothing more to load.
 */
package com.a3733.gamebox.gift.views.activity

import android.os.Bundle
import android.view.View

import com.a3733.gamebox.gift.bean.BeanGiftPackageLib
import com.a3733.gamebox.gift.views.adapter.ActivitiesAdapter
import com.a3733.gamebox.ui.BaseRecyclerActivity
import com.xyzx.zxsq.R

import api.ApiCallback

import app.service.AppSettings
import app.service.UserManager2

import log.LogUtil

import service.GameService

class GiftCollectActivity : BaseRecyclerActivity() {

    lateinit var mAdapter: ActivitiesAdapter

    override fun getLayoutId(): Int = R.layout.gift_activity_collect

    override fun initData() = Unit

    override fun init() {
        setTitleText("活动收藏")
        initToolbar()
        setToolbarLineViewVisibility(View.GONE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rootLayout.setBackgroundResource(R.color.white)
        initRecyclerView()
        showEmptyView()
    }

    override fun onRefresh() {
        page = 1
        loadCollectedGames()
    }


    /**
     * Load more is disabled in initRecyclerView, so every game arrives from onRefresh.
     */
    override fun onLoadMore() {

    }

    /**
     * The field keeps the last id list read; if readJson returns null on a later refresh, the
     * earlier list is still used.
     */
    var list: List<String>? = null

    /**
     * 加载收藏游戏
     */
    private fun loadCollectedGames() {
        GameService.instance.getGiftPackageLib(this, object : ApiCallback<BeanGiftPackageLib>() {

            override fun onError(code: Int, msg: String?) {
                // An error ends loading, shows the message and reports nothing more to load.
                recyclerView.onOk(false, msg)
            }

            override fun onSuccess(bean: BeanGiftPackageLib?) {
                if (bean == null) return
                val userId = UserManager2.getInstance().userId
                val text = AppSettings.getInstance().readJson<MutableList<String>>(userId)
                text?.let {
                    this@GiftCollectActivity.list = it
                }
                val dbGameList = bean.data.game_list
                val list: MutableList<BeanGiftPackageLib.BeanGiftGame> = mutableListOf()
                // 只保留已收藏的游戏
                if (this@GiftCollectActivity.list.isNullOrEmpty().not()) {
                    // Example: with saved ids "3" and "7" and library ids "1", "3" and "5", only
                    // game "3" is kept. Library order is preserved, and the break keeps a game
                    // from being added twice if its id is saved twice.
                    for (game in dbGameList) {
                        for (id in this@GiftCollectActivity.list!!) {
                            if (game.id == id) {
                                list.add(game)
                                break
                            }
                        }
                    }
                }
                LogUtil.log(this, LogUtil.format(list))
                mAdapter.addItems(list, true)
                // The first argument is always false here, since the whole list arrives at once.
                recyclerView.onOk(false, "暂无数据")
            }
        });
    }

    private fun showEmptyView() {
        val emptyView = View.inflate(activity, R.layout.layout_xiao_hao_empty, null)
        emptyLayout.setEmptyView(emptyView)
    }

    private fun initRecyclerView() {
        mAdapter = ActivitiesAdapter(this)
        recyclerView.adapter = mAdapter
        recyclerView.setPaddingTop(20)
        recyclerView.setLoadMoreEnabled(false)
    }
}
