/*
 * A routed screen that shows a game's activity news as web-view tabs and lets the user mark that
 * game as collected. onCreate injects gameId through ARouter, then initView sets up the toolbar
 * and calls loadData. loadData restores the collected-id list saved under the current user id,
 * sets the toolbar icon from it, and fetches news, adding one WebViewFragment tab for each item.
 * collect flips membership of gameId in that list, and finish writes the list back under the same
 * user key.
 */
package com.a3733.gamebox.gift.views.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import api.ApiCallback
import api.ApiClient
import app.service.AppSettings
import app.service.UserManager2
import butterknife.BindView
import com.a3733.gamebox.bean.JBeanNewsList
import com.a3733.gamebox.ui.BaseTabActivity
import com.a3733.gamebox.ui.WebViewFragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.xyzx.zxsq.R
import common.ImageLoader
import util.ClickUtils

@Route(path = "/vest/activity_detail")
class ActivityDetailActivity : BaseTabActivity() {

    @Autowired(name = "gameId")
    lateinit var gameId: String

    @BindView(R.id.iv_empty)
    lateinit var ivEmpty: ImageView

    @BindView(R.id.tv_empty)
    lateinit var tvEmpty: TextView

    /**
     * This list is shared by collect, loadData and finish; loadData replaces it with the stored
     * list when one exists.
     */
    private var collectedIds: MutableList<String> = ArrayList()
    fun getList(): MutableList<String> {
        return collectedIds;
    }

    fun setList(list: MutableList<String>) {
        this.collectedIds = list;
    }

    /**
     * Flips the icon first and then brings the list in line with it. Selected adds gameId once,
     * deselected removes it, so repeated toggles never create duplicates.
     */
    fun collect() {
        toolbar.iv_right.setSelected(!toolbar.iv_right.isSelected())
        if (toolbar.iv_right.isSelected()) {
            if (!collectedIds.contains(gameId)) {
                collectedIds.add(gameId)
            }
        } else {
            if (collectedIds.contains(gameId)) {
                collectedIds.remove(gameId)
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initView, because loadData reads the lateinit gameId and would throw if
        // it were read before injection.
        ARouter.getInstance().inject(this)
        initView()
    }

    override fun getLayoutId(): Int {
        return R.layout.gift_activity_detail
    }

    /**
     * Collection changes are persisted only here, keyed by the user id exactly as loadData reads
     * them.
     */
    override fun finish() {
        super.finish()
        val userToken = UserManager2.getInstance().getUserId()
        // 界面退出的时候，保存收藏的id
        AppSettings.getInstance().saveValue(collectedIds, userToken);
    }


    override fun initData() {

    }

    fun loadData() {
        val userToken = UserManager2.getInstance().getUserId()
        // A null result means nothing was saved for this user, and the empty list is kept.
        val list = AppSettings.getInstance().readJson(userToken) as MutableList<String>?
        // 读取收藏礼包id集合
        if(list!=null){
            collectedIds = list
        }
        // 先看看上次有没有被收藏
        toolbar.iv_right.setSelected(!collectedIds.isNullOrEmpty() && collectedIds.contains(gameId))

        ApiClient.getInstance().getGameNews(
            activity, gameId, 1, 1, "5", 0,
            object : ApiCallback<JBeanNewsList>() {
                override fun onSuccess(jBean: JBeanNewsList?) {
                    // A null or empty response shows the empty views and adds no tabs.
                    if (jBean == null || jBean.data.list.isEmpty()) {
                        ivEmpty.visibility = View.VISIBLE
                        tvEmpty.visibility = View.VISIBLE
                        return
                    }
                    ivEmpty.visibility = View.INVISIBLE
                    tvEmpty.visibility = View.INVISIBLE
                    // The pre-increment numbers the tabs from 1, so three news items give the
                    // titles 活动1, 活动2 and 活动3.
                    var i = 0
                    for (news in jBean.data.list) {
                        pagerAdapter.addItem(WebViewFragment.newInstance(news.titleurl, "", false).hideTitle(), "活动" + ++i)
                    }
                    // Runs once, after all tabs are added.
                    refreshTabs()
                }

                override fun onError(code: Int, msg: String) {
                    ivEmpty.visibility = View.VISIBLE
                    tvEmpty.visibility = View.VISIBLE
                }
            }
        )
    }

    fun initView() {
        ImageLoader.attach(this)
        ImageLoader.setEnabled(this, true)

        toolbar.setTextTitle("活动详情")
        toolbar.setRightTitleDrawable(R.drawable.select_gift_details_collect)
        // Keeps up to five pages on each side alive, so switching tabs does not rebuild their web
        // views.
        viewPager.setOffscreenPageLimit(5)
        toolbar.iv_right.setOnClickListener {
            // Taps for which ClickUtils.isFastClick returns true are dropped, so collect does not
            // toggle twice from one burst of taps.
            if (!ClickUtils.isFastClick()) {
                collect()
            }
        }
        loadData()
    }


}
