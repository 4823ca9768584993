/*
 * Lists gift-pack games in a recycler screen that has load-more switched off. onCreate calls
 * initView, which sets up the status bar and title, then creates and attaches the adapter, then
 * installs a custom empty view, and then makes the first request. onRefresh repeats that same
 * request. Page tracking is sent only when both the response and the page info derived from it are
 * non-null.
 */
package com.a3733.gamebox.gift.views.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.a3733.gamebox.gift.bean.BeanGiftPackageLib
import com.a3733.gamebox.gift.views.adapter.GiftPackageLibAdapter
import com.a3733.gamebox.ui.BaseRecyclerActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.xyzx.zxsq.R

import api.ApiCallback

import log.LogUtil
import support.StatusBarUtil

import service.GameService

/**
 * 礼包库
 */
@Route(path = "/vest/gift_package_lib")
class GiftPackageLibActivity : BaseRecyclerActivity() {

    /**
     * Created in initAdapter before loadData runs, because the request callbacks write into it.
     */
    lateinit var giftPackageLibAdapter: GiftPackageLibAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_layout_gift_package_lib
    }

    override fun initData() {
    }

    fun loadData() {
        GameService.getGiftPackageLib(
            this,
            object : ApiCallback<BeanGiftPackageLib>() {

                override fun onSuccess(bean: BeanGiftPackageLib?) {
                    if (null != bean) {
                        val pageInfo = LogUtil.pageInfo(bean)
                        if (pageInfo != null) {
                            LogUtil.trackPage(this, pageInfo)
                        }
                    }

                    // The loading state is ended on every success, even when bean is null.
                    recyclerView.onOk(false, "")
                    // A null bean passes null to addItems. Otherwise the game list is copied into
                    // a mutable list.
                    giftPackageLibAdapter.addItems(
                        if (bean != null) bean.data.game_list.toMutableList() else null, true
                    )
                }

                override fun onError(code: Int, msg: String) {
                    // The server's error message is passed to the list so it can be shown.
                    recyclerView.onOk(false, msg)
                }

            })
    }

    fun initView() {
        StatusBarUtil.init(this)
        StatusBarUtil.setTranslucent(this, true)
        toolbar.setTextTitle(getString(R.string.gift_package_lib))
        // With load-more off, onLoadMore is never needed, and it is left empty.
        recyclerView?.setLoadMoreEnabled(false)

        // initAdapter must run before loadData, because the callback uses the lateinit adapter.
        initAdapter()
        initEmptyView()
        loadData()
    }

    fun initEmptyView() {
        val emptyView = View.inflate(activity, R.layout.gift_layout_empty, null)
        // A transparent background lets the white root background show through the empty view.
        emptyView.setBackgroundColor(Color.TRANSPARENT)
        val tvEmpty = emptyView.findViewById<TextView>(R.id.tvEmpty)
        tvEmpty.text = getString(R.string.none_gift_pack)
        emptyLayout?.setEmptyView(emptyView)
    }

    fun initAdapter() {
        giftPackageLibAdapter = GiftPackageLibAdapter(this).also { it.setEnableFooter(false) }
        recyclerView.adapter = giftPackageLibAdapter
        // This white root background is what shows behind the transparent empty view.
        rootLayout?.setBackgroundColor(Color.WHITE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()
    }

    override fun onRefresh() {
        loadData()
    }

    override fun onLoadMore() {

    }
}
