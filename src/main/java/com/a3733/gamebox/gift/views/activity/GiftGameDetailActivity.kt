/*
 * Shows one game's detail page. In onCreate, ARouter first injects the "id" extra, and then
 * initView makes the status bar translucent and calls loadData. loadData sends two separate
 * requests for that id. One request keeps the id of the user's first account for the game in
 * xiaohaoId. The other fills the header views and adds three tab fragments, all built from the
 * same detail object. Nothing orders the two callbacks against each other, so getXiaoHaoId returns
 * null until the account request has succeeded.
 */
package com.a3733.gamebox.gift.views.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView

import com.a3733.gamebox.bean.JBeanGameDetail
import com.a3733.gamebox.bean.JBeanXiaoHaoChooseAccount
import com.a3733.gamebox.gift.views.fragments.GameDetailPictureFragment
import com.a3733.gamebox.gift.views.fragments.GiftGameDetailCardFragment
import com.a3733.gamebox.gift.views.fragments.GiftGameDetailGiftBagFragment
import com.a3733.gamebox.ui.BaseTabActivity
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.xyzx.zxsq.R

import api.ApiCallback
import api.ApiClient

import log.LogUtil
import support.StatusBarUtil

import image.ImageLoader

/**
 * Function: 游戏详情页
 */
@Route(path = "/vest/game_detail")
class GiftGameDetailActivity : BaseTabActivity() {

    /**
     * Filled by ARouter.inject from the "id" route extra. Reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Autowired(name = "id")
    lateinit var id: String

    @BindView(R.id.iv_head_bg)
    lateinit var ivHeadBg: ImageView

    @BindView(R.id.iv_icon)
    lateinit var ivIcon: ImageView

    @BindView(R.id.tv_game_name)
    lateinit var tvTitle: TextView

    @BindView(R.id.tv_score)
    lateinit var tvScore: TextView

    @BindView(R.id.tv_company)
    lateinit var tvCompany: TextView

    @BindView(R.id.rootView)
    lateinit var rootView: View

    /**
     * Set only from the first entry of the account list. It stays null when that request fails,
     * returns null, or returns an empty or null list.
     */
    var xiaohaoId: String? = null

    fun getXiaoHaoId(): String? {
        return xiaohaoId
    }

    override fun initData() {

    }

    fun loadData() {
        // This request does not depend on the detail request below, and its result only affects
        // xiaohaoId.
        ApiClient.getInstance().getMyListByGame(activity, id, object : ApiCallback<JBeanXiaoHaoChooseAccount>() {
            override fun onSuccess(bean: JBeanXiaoHaoChooseAccount?) {
                if (bean == null) return
                val list = bean.data.list
                if (list != null && list.isNotEmpty()) {
                    // Only the first account counts. With three accounts returned, xiaohaoId
                    // becomes list[0].id as a string.
                    xiaohaoId = list[0].id.toString()
                }
            }

            // Errors are ignored, so xiaohaoId keeps its previous value.
            override fun onError(code: Int, errMsg: String) {

            }
        })

        ApiClient.getInstance().getGameDetail(id, null, this, object : ApiCallback<JBeanGameDetail>() {
            override fun onSuccess(jBean: JBeanGameDetail?) {
                if (jBean == null) return

                val detail = jBean.data.detail
                // Tabs appear in the order they are added, so screenshots come first. refreshTabs
                // runs once, after all three are in the adapter.
                pagerAdapter.addItem(GameDetailPictureFragment.newInstance(detail), "游戏截图")
                pagerAdapter.addItem(GiftGameDetailCardFragment.newInstance(detail), "代金券")
                pagerAdapter.addItem(GiftGameDetailGiftBagFragment.newInstance(detail), "礼包")
                refreshTabs()

                LogUtil.trackPage(this, LogUtil.pageInfo(detail))

                toolbar?.setTextTitle(detail.title)
                ImageLoader.load(this@GiftGameDetailActivity, detail.titleimg, ivHeadBg)
                ImageLoader.load(this@GiftGameDetailActivity, detail.titlepic, ivIcon)
                tvTitle.text = detail.title
                tvCompany.text = detail.companyName
                // The rating value is shown as its toString form.
                tvScore.text = detail.rating.rating.toString()
            }

            // On failure the header and tabs stay empty, and the user is not told.
            override fun onError(code: Int, msg: String) {
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_gift_game_detail
    }

    override fun initToolbar() {
        super.initToolbar()
        toolbar.setTitleColor(R.color.white)
        // INVISIBLE hides the toolbar's bottom line but keeps its space in the layout.
        setToolbarLineViewVisibility(View.INVISIBLE)
        toolbar.mToolbar.setNavigationIcon(R.drawable.white_back)
    }

    fun initView() {
        StatusBarUtil.setTranslucent(this, false)
        loadData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that id is set before anything the base class
        // does during creation.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)

        initView()
    }
}
