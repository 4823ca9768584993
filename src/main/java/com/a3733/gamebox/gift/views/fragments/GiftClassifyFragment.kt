/*
 * Shows gift categories in a vertical list next to a two-column grid of games for the selected
 * category. On view creation the categories are fetched, the response's classId is stored and the
 * first category is selected, which triggers its first game request. Selecting a category,
 * load-more and refresh all go through loadGames. loadGames reads the shared page counter from the
 * base class, replaces the grid when page is 1 and appends otherwise, then advances page. The
 * search entry opens the search screen for logged-in users and the login screen otherwise.
 */
package com.a3733.gamebox.gift.views.fragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.OnClick
import api.ApiCallback
import api.ApiClient
import com.a3733.gamebox.bean.JBeanGameList
import com.a3733.gamebox.gift.bean.BeanClassify
import com.a3733.gamebox.gift.views.activity.GiftSearchActivity
import com.a3733.gamebox.gift.views.adapter.GiftClassifyAdapter
import com.a3733.gamebox.gift.views.adapter.GiftSearchResultGameAdapter
import com.a3733.gamebox.ui.BaseRecyclerFragment
import com.a3733.gamebox.ui.account.LoginActivity
import com.xyzx.zxsq.R
import log.LogUtil
import service.GameService
import util.DensityUtils
import app.service.UserManager2

class GiftClassifyFragment : BaseRecyclerFragment() {

    lateinit var classifyAdapter: GiftClassifyAdapter
    /**
     * Nullable because it is only built when an activity is attached; if it is null the grid has
     * no adapter and game results are dropped.
     */
    private var searchResultAdapter: GiftSearchResultGameAdapter? = null
    /**
     * The category whose games are shown; null until categories load, and while null onLoadMore
     * does nothing and onRefresh reloads the categories instead.
     */
    var selectBean: BeanClassify.Classify? = null
    /**
     * Comes from the category response and is sent as the first argument of every game request, so
     * it stays null until loadClassifyData succeeds.
     */
    var classId: String? = null
    var classifyData: List<BeanClassify.Classify> = ArrayList()

    @BindView(R.id.rv_classify)
    lateinit var rvClassify: RecyclerView

    companion object {
        fun newInstance(): GiftClassifyFragment {
            return GiftClassifyFragment()
        }
    }

    override fun getLayoutId(): Int = R.layout.fgm_gift_classify

    override fun initView(view: View?, container: ViewGroup?, savedInstanceState: Bundle?) {
        super.initView(view, container, savedInstanceState)

        // Pads the top by the status bar height so the content starts below it.
        view?.setPadding(0, DensityUtils.getStatusBarHeight(resources), 0, 0)

        searchResultAdapter = activity?.let { GiftSearchResultGameAdapter(it) }

        recyclerView.layoutManager = GridLayoutManager(activity, 2)
        searchResultAdapter?.let { recyclerView.adapter = it }

        rvClassify.layoutManager = LinearLayoutManager(activity)
        classifyAdapter = GiftClassifyAdapter(activity)
        rvClassify.adapter = classifyAdapter

        classifyAdapter.listener = object : GiftClassifyAdapter.ClassifyListener {
            override fun onSelect(position: Int, classify: BeanClassify.Classify) {
                selectBean = classify
                // Resets paging so the response to a new selection replaces the previous
                // category's games instead of being appended to them.
                page = 1
                loadGames(classify)
            }
        }

        loadClassifyData()
    }

    override fun initData() {}

    fun loadClassifyData() {
        GameService.getClassify(activity, object : ApiCallback<BeanClassify?>() {
            override fun onSuccess(result: BeanClassify?) {
                result?.let {
                    LogUtil.log(this, LogUtil.toJson(it))
                }
                // Falls back to an empty list when the result or its data is missing, so the
                // category list is cleared rather than left stale.
                classifyData = result?.data?.cate_theme ?: ArrayList()
                result?.let {
                    // Set before loadGames below runs, so the first game request already carries
                    // the class id.
                    classId = it.data.classId.toString()
                }
                classifyAdapter.setData(classifyData)

                // Selects the first category automatically; with an empty category list no game
                // request is made.
                if (classifyData.isNotEmpty()) {
                    selectBean = classifyData[0]
                    selectBean?.let { loadGames(it) }
                }
            }

            override fun onError(code: Int, msg: String?) {
                recyclerView.onNg(code, msg)
            }
        })
    }

    fun loadGames(bean: BeanClassify.Classify) {
        // old_id goes into the first or second id parameter depending on the type
        val oldId1 = if (bean.type == 1) bean.old_id.toString() else null
        val oldId2 = if (bean.type == 2) bean.old_id.toString() else null

        ApiClient.getInstance().getGameIndexV1(classId, oldId1, oldId2, page, "", activity,
            object : ApiCallback<JBeanGameList?>() {
                override fun onSuccess(result: JBeanGameList?) {
                    result?.let {
                        // On page 1 the items replace the grid, later pages append; page then
                        // advances, so a fresh selection loads page 1 and the next onLoadMore
                        // requests page 2. A non-empty list reports that more may follow.
                        searchResultAdapter?.addItems(it.data.list, page == 1)
                        page++
                        recyclerView.onOk(it.data.list.isNotEmpty(), it.msg)
                    }
                }

                override fun onError(code: Int, msg: String?) {
                    recyclerView.onNg(code, msg)
                }
            })
    }

    override fun onLoadMore() {
        selectBean?.let { loadGames(it) }
    }

    override fun onRefresh() {
        page = 1
        // With a selected category only its games reload from page 1; otherwise the whole category
        // load runs again.
        selectBean?.let { loadGames(it) } ?: loadClassifyData()
    }

    @OnClick(2131233268)
    fun toSearchActivity() {
        // Searching needs a logged-in user; others are sent to the login screen.
        if (UserManager2.getInstance().isLoggedIn) {
            GiftSearchActivity.start(activity, null, "1")
        } else {
            activity?.startActivity(Intent(activity, LoginActivity::class.java))
        }
    }
}
