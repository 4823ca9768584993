/*
 * Shows the current user's gift bags in a paged list backed by getMyCards. The base recycler
 * activity calls onRefresh and onLoadMore, and both go through loadGiftBags with the shared page
 * counter. A refresh resets that counter to 1, and each successful response advances it.
 */
package com.a3733.gamebox.gift.views.activity

import android.app.Activity
import android.os.Bundle
import android.view.View

import com.a3733.gamebox.bean.JBeanCardList
import com.a3733.gamebox.gift.views.adapter.GiftBagAdapter
import com.a3733.gamebox.ui.BaseRecyclerActivity
import com.xyzx.zxsq.R

import api.ApiCallback
import api.ApiClient

class GiftBagActivity : BaseRecyclerActivity() {


    var mAdapter: GiftBagAdapter? = null

    override fun getLayoutId(): Int = R.layout.activity_gift_bg

    override fun initData() = Unit

    override fun init() {
        setTitleText("我的礼包")
        initToolbar()
        setToolbarLineViewVisibility(View.GONE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The adapter must be attached and the empty view installed here, after super.onCreate, so
        // the base activity's recyclerView and emptyLayout already exist.
        rootLayout.setBackgroundResource(R.color.white)
        initRecyclerView()
        showEmptyView()
    }

    override fun onRefresh() {
        page = 1
        loadGiftBags()
    }

    override fun onLoadMore() {
        loadGiftBags()
    }

    private fun loadGiftBags() {
        ApiClient.getInstance().getMyCards(null, page, activity, object : ApiCallback<JBeanCardList>() {
            override fun onError(code: Int, msg: String) {
                recyclerView.onNg(code, msg);
            }

            override fun showLoginPage(activity: Activity) {
                super.showLoginPage(activity)
                // When the server requires a login, the adapter is emptied so no bags stay listed
                // after the login page opens.
                mAdapter?.clear();
            }

            override fun onSuccess(beanCardList: JBeanCardList?) {
                val list = beanCardList?.data?.list
                // Example: after a refresh, page is 1, so the items are added with the flag true
                // and page becomes 2. The next load more asks for page 2 and adds with false.
                mAdapter?.addItems(beanCardList?.let { it.data.list.toMutableList() }, page == 1)
                // The first argument is true only when the response held at least one item, so an
                // empty or missing page tells the list there is nothing more to load.
                recyclerView.onOk(list.isNullOrEmpty().not(), beanCardList?.msg)
                page++
            }
        })
    }

    private fun showEmptyView() {
        val emptyView = View.inflate(activity, R.layout.layout_xiao_hao_empty, null)
        emptyLayout.setEmptyView(emptyView)
    }

    private fun initRecyclerView() {
        mAdapter = GiftBagAdapter(this).apply {
            isMine = true
        }

        recyclerView.adapter = mAdapter
        recyclerView.setPaddingTop(20)
    }

}
