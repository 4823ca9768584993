/*
 * Shows a paged list of gift bags for one game, filtered by the host activity's sub-account id. It
 * reuses the coupon card layout but hides its claim-all button. Nothing loads on view creation:
 * the first request comes from onRefresh or onLoadMore. Both share the base class page counter,
 * which onRefresh resets to 1.
 */
package com.a3733.gamebox.gift.views.fragments

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import butterknife.BindView
import api.ApiCallback
import api.ApiClient
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.bean.JBeanCardList
import com.a3733.gamebox.gift.views.activity.GiftGameDetailActivity
import com.a3733.gamebox.gift.views.adapter.GiftBagAdapter
import com.a3733.gamebox.ui.BaseRecyclerFragment
import com.xyzx.zxsq.R
import log.LogUtil

class GiftGameDetailGiftBagFragment : BaseRecyclerFragment() {

    lateinit var adapter: GiftBagAdapter

    @BindView(R.id.bt_get_all)
    lateinit var btTakeAll: Button

    lateinit var beanGame: BeanGame
    /**
     * Host activity, cast in initView; a host of another type throws there.
     */
    lateinit var ac: GiftGameDetailActivity

    /**
     * Same layout as the coupon fragment, so the claim-all button is present and hidden below.
     */
    override fun getLayoutId(): Int = R.layout.fgm_detail_card_gift

    override fun initData() {
        beanGame = arguments?.getSerializable("beanGame") as BeanGame
    }

    override fun initView(view: View?, container: ViewGroup?, savedInstanceState: Bundle?) {
        super.initView(view, container, savedInstanceState)
        adapter = GiftBagAdapter(activity)
        ac = activity as GiftGameDetailActivity
        recyclerView.adapter = adapter
        btTakeAll.visibility = View.GONE
    }

    fun loadData() {
        // Passes null as the second filter and the current page together with the host's
        // xiaohaoId.
        ApiClient.getInstance().getCardListPage(beanGame.id, null, ac.xiaohaoId, page, activity,
            object : ApiCallback<JBeanCardList>() {
                override fun onSuccess(result: JBeanCardList?) {
                    result?.let {
                        val data = it.data.list
                        // Page 1 replaces the list, later pages append.
                        adapter.addItems(data, page == 1)
                        // A null or empty page reports that no more items follow.
                        recyclerView.onOk(!data.isNullOrEmpty(), "")
                    }
                    // Advances even when result is null, so the next load-more asks for the
                    // following page anyway.
                    page++
                    result?.let { r ->
                        LogUtil.log(this, "\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014" + LogUtil.toJson(r))
                    }
                }

                override fun onError(code: Int, msg: String?) {
                    recyclerView.onNg(code, msg)
                }
            })
    }

    companion object {
        fun newInstance(beanGame: BeanGame): GiftGameDetailGiftBagFragment {
            val fragment = GiftGameDetailGiftBagFragment()
            val args = Bundle()
            // Same "beanGame" key that initData reads.
            args.putSerializable("beanGame", beanGame)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onLoadMore() {
        loadData()
    }

    override fun onRefresh() {
        page = 1
        loadData()
    }
}
