/*
 * Lists every coupon for one game and lets the user claim them all at once. The game comes from
 * the fragment arguments written by newInstance. The sub-account id comes from the host activity,
 * which must be a GiftGameDetailActivity. The whole list is fetched in one request on view
 * creation and again on refresh or after a successful claim-all, so there is no paging.
 */
package com.a3733.gamebox.gift.views.fragments

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import butterknife.OnClick
import api.ApiCallback
import api.ApiClient
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.bean.JBeanBase
import com.a3733.gamebox.gift.bean.BeanAllCoupon
import com.a3733.gamebox.gift.views.activity.GiftGameDetailActivity
import com.a3733.gamebox.gift.views.adapter.GiftVoucherAdapter
import com.a3733.gamebox.ui.BaseRecyclerFragment
import com.xyzx.zxsq.R
import log.LogUtil
import service.GameService

class GiftGameDetailCardFragment : BaseRecyclerFragment() {

    lateinit var adapter: GiftVoucherAdapter

    lateinit var beanGame: BeanGame

    /**
     * Host activity, cast in initView; its xiaohaoId is sent with every coupon request.
     */
    lateinit var ac: GiftGameDetailActivity

    companion object {
        /**
         * Stores the game under "beanGame", the key initData reads back; creating the fragment any
         * other way leaves beanGame unset and initData fails on the cast.
         */
        fun newInstance(beanGame: BeanGame): GiftGameDetailCardFragment {
            val fragment = GiftGameDetailCardFragment()
            val args = Bundle()
            args.putSerializable("beanGame", beanGame)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.fgm_detail_card_gift

    override fun initData() {
        // The non-null cast throws if the "beanGame" argument is absent.
        beanGame = arguments?.getSerializable("beanGame") as BeanGame
    }

    override fun initView(view: View?, container: ViewGroup?, savedInstanceState: Bundle?) {
        super.initView(view, container, savedInstanceState)
        adapter = GiftVoucherAdapter(activity)
        ac = activity as GiftGameDetailActivity
        recyclerView.adapter = adapter
        // Loads immediately on view creation using beanGame and the host's xiaohaoId.
        loadData()
    }

    fun loadData() {
        GameService.getAllCoupon(activity, beanGame.id, ac.xiaohaoId, object : ApiCallback<BeanAllCoupon>() {
            override fun onSuccess(result: BeanAllCoupon?) {
                result?.let {
                    // Replaces all items each time because the request returns the full list.
                    adapter.addItems(it.data.list, true)
                }
                // Reports no further items on every success, null result included, which fits the
                // empty onLoadMore.
                recyclerView.onOk(false, "")
                result?.let {
                    LogUtil.log(this, "\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014" + LogUtil.toJson(it))
                }
            }

            override fun onError(code: Int, msg: String?) {
                recyclerView.onNg(code, msg)
            }
        })
    }

    override fun onLoadMore() {
        // nothing
    }

    override fun onRefresh() {
        loadData()
    }

    @OnClick(R.id.bt_get_all)
    fun takeAll() {
        // Claims all coupons for the game; only a success reloads the list, and errors are ignored
        // without any message.
        ApiClient.getInstance().takeCouponByGame(activity, beanGame.id, null, object : ApiCallback<JBeanBase>() {
            override fun onSuccess(result: JBeanBase?) {
                // 刷新ui
                loadData()
            }
            override fun onError(code: Int, msg: String?) {}
        })
    }
}
