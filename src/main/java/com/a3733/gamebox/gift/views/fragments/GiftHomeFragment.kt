/*
 * Shows the gift home screen as a single list from the home index request, with no paging. The
 * view is padded below the status bar, the title bar is set to white, and a custom empty view is
 * installed. Loading happens only through onRefresh. The search entry checks login the same way as
 * the category screen.
 */
package com.a3733.gamebox.gift.views.fragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import butterknife.OnClick
import api.ApiCallback
import com.a3733.gamebox.gift.bean.BeanGiftHomeIndex
import com.a3733.gamebox.gift.views.activity.GiftSearchActivity
import com.a3733.gamebox.gift.views.adapter.GiftHomeAdapter
import com.a3733.gamebox.ui.BaseRecyclerFragment
import com.a3733.gamebox.ui.account.LoginActivity
import com.xyzx.zxsq.R
import service.GameService
import util.DensityUtils
import app.service.UserManager2

class GiftHomeFragment : BaseRecyclerFragment() {

    var mAdapter: GiftHomeAdapter? = null

    companion object {
        fun newInstance(): GiftHomeFragment {
            return GiftHomeFragment()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.gift_fragment_home
    }

    override fun initView(view: View?, container: ViewGroup?, savedInstanceState: Bundle?) {
        super.initView(view, container, savedInstanceState)

        view?.setPadding(0, DensityUtils.getStatusBarHeight(resources), 0, 0)

        view?.findViewById<View>(R.id.titleBar)?.setBackgroundResource(R.color.white)
        // requireActivity throws if the fragment is not attached; the footer is turned off since
        // no further pages exist.
        mAdapter = GiftHomeAdapter(requireActivity()).apply {
            setEnableFooter(false)
        }

        // Child views of the list do not take focus.
        recyclerView.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        // Turns off load-more, matching the empty onLoadMore.
        recyclerView.setLoadMoreEnabled(false)
        recyclerView.adapter = mAdapter
        showEmptyView()
    }

    override fun initData() {
        // nothing to do
    }

    /**
     * Builds a separate new fragment; it does not return this instance.
     */
    fun newInstance(): GiftHomeFragment {
        return GiftHomeFragment()
    }

    @OnClick(R.id.ll_search)
    fun toSearchActivity() {
        if (UserManager2.getInstance().isLoggedIn) {
            GiftSearchActivity.start(activity, null, "1")
        } else {
            activity?.startActivity(Intent(activity, LoginActivity::class.java))
        }
    }

    fun loadHomeIndex() {
        GameService.getHomeIndex(requireActivity(), object : ApiCallback<BeanGiftHomeIndex>() {
            override fun onSuccess(result: BeanGiftHomeIndex?) {
                result?.let {
                    mAdapter?.addItems(it.data.list, true)
                    // Replaces the list with the full result and always reports no further items,
                    // passing a placeholder message.
                    recyclerView.onOk(false, "暂无数据")
                }
            }

            override fun onError(code: Int, msg: String?) {
                // Errors go through onOk with the server message rather than onNg, so the list
                // finishes with the error text and no more items.
                recyclerView.onOk(false, msg)
            }
        })
    }

    fun showEmptyView() {
        // Inflates a custom empty layout with the no-data text and sets it as the list's empty
        // view.
        val layoutId = R.layout.layout_xiao_hao_empty
        val emptyView = View.inflate(activity, layoutId, null)
        val tvEmpty = emptyView.findViewById<TextView>(R.id.tvEmpty)
        tvEmpty.setText(R.string.no_data)
        emptyLayout.setEmptyView(emptyView)
    }

    override fun onLoadMore() {
    }

    override fun onRefresh() {
        loadHomeIndex()
    }
}
