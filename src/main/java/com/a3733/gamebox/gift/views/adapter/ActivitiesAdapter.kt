/*
 * Adapts a list of gift-game beans into rows that show a title, icon, first type and rating, each
 * with a button that opens a detail screen. onCreate inflates the row layout and wraps it in
 * NormalViewHolder, whose init binds the view fields through ButterKnife before onBind fills them
 * for a position. A tap on the button calls navigateToDetail, which builds the
 * "/vest/activity_detail" route with the game id under the "gameId" key.
 */
package com.a3733.gamebox.gift.views.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import cn.melsavio.libraries.base.HMBaseAdapter
import cn.melsavio.libraries.base.HMBaseViewHolder
import com.a3733.gamebox.gift.bean.BeanGiftPackageLib
import com.alibaba.android.arouter.launcher.ARouter
import com.jakewharton.rxbinding2.view.RxView
import com.xyzx.zxsq.R
import image.ImageLoader
import java.util.concurrent.TimeUnit

class ActivitiesAdapter : HMBaseAdapter<BeanGiftPackageLib.BeanGiftGame> {
    /**
     * Holds the row's views, which stay null until ButterKnife.bind runs in init, so onBind
     * depends on init having finished and uses !! on each field.
     */
    inner class NormalViewHolder(itemView: View) : HMBaseViewHolder(itemView) {
        @kotlin.jvm.JvmField
        @BindView(R.id.tv_game_name)
        var tvTitle: TextView? = null

        @kotlin.jvm.JvmField
        @BindView(R.id.iv_icon_holder)
        var ivIcon: ImageView? = null

        @kotlin.jvm.JvmField
        @BindView(R.id.tv_score)
        var tvScope: TextView? = null

        @kotlin.jvm.JvmField
        @BindView(R.id.tv_type)
        var tvType: TextView? = null


        @kotlin.jvm.JvmField
        @BindView(R.id.btn_free_get)
        var btFreeGet: Button? = null

        init {
            ButterKnife.bind(this, itemView)
        }

        /**
         * The second parameter receives the click event and is never read; only the game's id goes
         * into the route.
         */
        private fun navigateToDetail(beanGiftGame: BeanGiftPackageLib.BeanGiftGame, it: Any) {
            ARouter.getInstance().build("/vest/activity_detail")
                .withString("gameId", beanGiftGame.id)
                .navigation()
        }

        override fun onBind(position: Int) {
            val beanGiftGame = getItem(position)
            tvTitle!!.text = beanGiftGame.title
            ImageLoader.load(activity, beanGiftGame.titlepic, ivIcon!!)
            val types = beanGiftGame.type
            // Only the first type is shown; with a null or empty list the text view is cleared.
            if (types != null && !types.isEmpty()) {
                tvType!!.text = types[0]
            } else {
                tvType!!.text = ""
            }
            val rating = beanGiftGame.rating
            // A null rating clears the score text.
            if (rating != null) {
                // Shows the string form of the rating value followed by a fixed suffix.
                tvScope!!.text = rating.rating.toString() + "分"
            } else {
                tvScope!!.text = ""
            }
            // throttleFirst lets the first click through and drops further clicks for the next 500
            // ms, so a quick double tap opens the detail screen once.
            RxView.clicks(btFreeGet!!).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe { this.navigateToDetail(beanGiftGame, it) }
        }
    }

    /**
     * The activity is passed to the base adapter; onBind later reads it as activity when loading
     * the icon.
     */
    constructor(activity: Activity?) : super(activity) {}

    override fun onCreate(group: ViewGroup?, viewType: Int): HMBaseViewHolder {
        val inflate = inflate(group, R.layout.item_activity)
        return NormalViewHolder(inflate)
    }
}
