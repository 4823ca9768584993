/*
 * Shows a two-pane browser: a list of categories fetched from the server on the side, and a
 * two-column grid of games for the selected category. loadClassify fills the side list, stores
 * classId and auto-selects the first category, which triggers loadGames. loadGames sends that
 * classId with the chosen category's id and the inherited page counter. Each success advances
 * page, so a category tap or refresh must reset page to 1 before loading. selectBean is the state
 * shared by paging, refresh and category taps.
 */
package com.a3733.gamebox.gift.views.fragments

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.ApiCallback
import api.ApiClient
import butterknife.BindView
import com.a3733.gamebox.bean.JBeanGameList
import com.a3733.gamebox.gift.bean.BeanClassify
import com.a3733.gamebox.gift.views.adapter.GiftClassifyAdapter
import com.a3733.gamebox.gift.views.adapter.GiftSearchResultGameAdapter
import com.a3733.gamebox.ui.BaseRecyclerFragment
import com.xyzx.zxsq.R
import log.LogUtil
import service.GameService
import util.DensityUtils

class GameDetailCouponFragment : BaseRecyclerFragment() {

    private var gameAdapter: GiftSearchResultGameAdapter? = null
    /**
     * The category whose games the grid shows; while it is null, onLoadMore does nothing and
     * onRefresh falls back to loadClassify.
     */
    var selectBean: BeanClassify.Classify? = null
    /**
     * Comes from the classify response and goes with every game request, so it stays null until
     * loadClassify succeeds.
     */
    var classId: String? = null
    var classifyData: List<BeanClassify.Classify> = ArrayList()

    @BindView(R.id.rv_classify) lateinit var rvClassify: RecyclerView
    lateinit var classifyAdapter: GiftClassifyAdapter

    companion object {}

    override fun getLayoutId(): Int {
        return R.layout.fgm_gift_classify
    }
    override fun initView(rootView: View?, container: ViewGroup?,
                          savedInstanceSws: Bundle?) {
        super.initView(rootView, container, savedInstanceSws)
        // Top padding equal to the status bar height keeps the content below the status bar.
        rootView?.setPadding(0, DensityUtils.getStatusBarHeight(resources), 0, 0)

        // The adapter is built only while an activity is attached; otherwise the grid is left
        // without an adapter and addItems calls are skipped.
        gameAdapter = activity?.let { GiftSearchResultGameAdapter(it) }
        recyclerView.layoutManager = GridLayoutManager(activity, 2)
        if (gameAdapter != null) {
            recyclerView.adapter = gameAdapter
        }

        rvClassify.layoutManager = LinearLayoutManager(activity)
        classifyAdapter = GiftClassifyAdapter(activity)
        rvClassify.adapter = classifyAdapter
        classifyAdapter.listener = object : GiftClassifyAdapter.ClassifyListener {
            override fun onSelect(position: Int, bean: BeanClassify.Classify) {
                selectBean = bean
                // Resetting to 1 makes the next addItems replace the grid instead of appending the
                // new category's games to the old one.
                page = 1
                loadGames(bean)
            }
        }

        loadClassify()
    }

    fun loadClassify() {
        GameService.instance.getClassify(activity, object : ApiCallback<BeanClassify>() {
            override fun onSuccess(data: BeanClassify?) {
                data?.let {
                    LogUtil.log(this, LogUtil.format(it))
                }
                // A null response or missing list becomes an empty list, so the side list is
                // cleared and no games are requested.
                classifyData = data?.data?.cate_theme ?: ArrayList()
                data?.data?.let { classId = it.classId.toString() }
                classifyAdapter.setData(classifyData)
                // The first category is selected automatically so the grid has content without a
                // tap.
                if (classifyData.isNotEmpty()) {
                    selectBean = classifyData[0]
                    selectBean?.let { bean -> loadGames(bean) }
                }
            }

            override fun onError(code: Int, msg: String) {
                recyclerView.onNg(code, msg)
            }
        })
    }

    fun loadGames(classify: BeanClassify.Classify) {
        // The category's type decides which id slot old_id fills: type 1 fills oneId, type 2 fills
        // twoId, and any other type leaves both null. For example, type 2 with old_id 15 sends
        // oneId null and twoId "15".
        val oneId = if (classify.type == 1) classify.old_id.toString() else null
        val twoId = if (classify.type == 2) classify.old_id.toString() else null
        ApiClient.getInstance().getGameIndexV1(
            classId, oneId, twoId, page, "", activity,
            object : ApiCallback<JBeanGameList>() {
                override fun onSuccess(data: JBeanGameList?) {
                    data?.let {
                        if (it.data.list.isNotEmpty()) {
                            LogUtil.log(this, LogUtil.format(it.data.list[0]))
                        }
                        // The page == 1 flag makes the first page replace the items and later
                        // pages append.
                        gameAdapter?.addItems(it.data.list, page == 1)
                        // Advanced only after a success, so after the first page it becomes 2 and
                        // the next onLoadMore asks for page 2; a failed call keeps the same page.
                        page++
                        val list = it.data.list
                        // Tells the list whether this page returned any items.
                        recyclerView.onOk(list.isNotEmpty(), it.msg)
                    }
                }

                override fun onError(code: Int, msg: String) {
                    recyclerView.onNg(code, msg)
                }
            })
    }

    override fun onLoadMore() {
        // Uses the current page counter, which the last success already advanced.
        selectBean?.let { bean -> loadGames(bean) }
    }

    override fun onRefresh() {
        page = 1
        // Reloads page 1 of the current category, or reloads the categories if none has been
        // selected yet.
        selectBean?.let { bean -> loadGames(bean) } ?: loadClassify()
    }

    override fun readArguments() {}
}
