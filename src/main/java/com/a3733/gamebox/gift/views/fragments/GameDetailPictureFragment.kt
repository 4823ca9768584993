/*
 * Shows one game's details: update date, company name, description text and a horizontal strip of
 * its large screenshots. newInstance stores the game in the arguments, initData reads it back into
 * beanGame, and initView fills the views from it. beanGame is the state shared between those
 * steps, and the order initData then initView is required.
 */
package com.a3733.gamebox.gift.views.fragments

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import cn.melsavio.libraries.base.HMBaseFragment
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.gift.views.adapter.GiftImageAdapter
import com.xyzx.zxsq.R
import log.LogUtil

class GameDetailPictureFragment : HMBaseFragment() {

    @BindView(R.id.rv_pics) lateinit var rvPics: RecyclerView
    @BindView(R.id.tv_update_date) lateinit var tvUpdateDate: TextView
    @BindView(R.id.tv_fit_os) lateinit var tvFitOs: TextView
    @BindView(R.id.tv_language) lateinit var tvLanguage: TextView
    @BindView(R.id.tv_company) lateinit var tvCompany: TextView
    @BindView(R.id.tv_game_desc) lateinit var tvGameDesc: TextView

    /**
     * Set from the arguments in initData; reading it before then throws.
     */
    lateinit var beanGame: BeanGame
    var adapter: GiftImageAdapter? = null

    companion object {
        /**
         * The game travels in the arguments under "beanGame", which is the key initData reads
         * it back with.
         */
        fun newInstance(beanGame: BeanGame): GameDetailPictureFragment = GameDetailPictureFragment().apply {
            arguments = Bundle().apply { putSerializable("beanGame", beanGame) }
        }
    }

    override fun getLayoutId() = R.layout.fgm_detail_pics

    override fun initData() {
        // The cast assumes the fragment was created through newInstance with a game under that
        // key.
        beanGame = arguments?.getSerializable("beanGame") as BeanGame
    }

    override fun initView(rootView: View?, container: ViewGroup?, savedInstanceSws: Bundle?) {
        // beanGame must already be set here, so initData has to run before initView.
        LogUtil.log(this, "initview--${LogUtil.format(beanGame)}")
        tvUpdateDate.text = beanGame.trueTimeFormat
        tvCompany.text = beanGame.companyName
        tvGameDesc.text = beanGame.newstext

        // Horizontal layout so the pictures scroll sideways in one row.
        rvPics.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)

        // Null when no activity is attached, in which case no pictures are shown.
        adapter = activity?.let { GiftImageAdapter(it) }
        rvPics.adapter = adapter

        // The large screenshot list is what the strip shows.
        adapter?.setData(beanGame.morepic.big)
    }
}
