/*
 * Lists account-trade items as rows showing the trade title, a rounded first image, a price whose
 * currency sign is drawn smaller, and the game name. onCreate inflates the row, and
 * TransactionViewHolder binds its views with ButterKnife. onBind fills those views only when the
 * trade has a game. It then sets a throttled click that leads to openTrade. That method opens the
 * trade detail screen for a logged-in user and the login screen for anyone else.
 */
package com.a3733.gamebox.gift.views.adapter

import android.app.Activity
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.service.UserManager2
import butterknife.BindView
import butterknife.ButterKnife
import cn.melsavio.libraries.base.HMBaseAdapter
import cn.melsavio.libraries.base.HMBaseViewHolder
import com.a3733.gamebox.bean.BeanXiaoHaoTrade
import com.a3733.gamebox.ui.account.LoginActivity
import com.a3733.gamebox.ui.xiaohao.AccountSaleDetailActivity
import com.jakewharton.rxbinding2.view.RxView
import com.xyzx.zxsq.R
import log.LogUtil
import image.ImageLoader
import util.DensityUtils
import java.util.concurrent.TimeUnit

class GiftTransactionAdapter(activity: Activity) :
    HMBaseAdapter<BeanXiaoHaoTrade>(activity) {
    override fun onCreate(group: ViewGroup, viewType: Int): HMBaseViewHolder {
        val itemView = LayoutInflater.from(activity)
            .inflate(R.layout.item_gift_transaction, group, false)
        return TransactionViewHolder(itemView)
    }

    inner class TransactionViewHolder(itemView: View) : HMBaseViewHolder(itemView) {

        @BindView(R.id.tv_trade_title)
        lateinit var tvTitle: TextView

        @BindView(R.id.tv_game_name)
        lateinit var tvGameName: TextView

        @BindView(R.id.iv_game_pic)
        lateinit var ivGamePic: ImageView

        @BindView(R.id.tv_price)
        lateinit var tvPrice: TextView

        init {
            ButterKnife.bind(this, itemView)
        }

        override fun onBind(position: Int) {
            // When the trade's game is null, no view is filled; only the click handler is set
            // below.
            val trade = getItem(position)
            val game = trade.game
            val price = trade.price
            val title = trade.title
            if (game != null) {
                // Only the first image is used; with none, the picture view shows the placeholder.
                val image: String? = if (!trade.images.isEmpty()) {
                    trade.images[0]
                } else {
                    null
                }
                val gameName = game.title
                LogUtil.log(this, "url=" + image)
                if (image != null) ImageLoader.loadRounded(
                    activity,
                    image,
                    ivGamePic!!,
                    5f,
                    R.drawable.shape_place_holder
                ) else ivGamePic!!.setImageResource(R.drawable.shape_place_holder)
                // A price of 30 gives "￥30". The span covers index 0 to 1, only the currency sign,
                // and sets it to 12sp while the digits keep the view's own size.
                val spanText = SpannableString("￥$price")
                spanText.setSpan(
                    AbsoluteSizeSpan(DensityUtils.sp2px(12f)),
                    0,
                    1,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                tvTitle!!.text = title
                tvPrice!!.text = spanText
                // mainTitle is shown when it is non-empty, and game.title is the fallback.
                if (TextUtils.isEmpty(game.mainTitle)) {
                    tvGameName!!.text = gameName
                } else {
                    tvGameName!!.text = game.mainTitle
                }
                // Visibility depends on game.title alone, whatever text was chosen above.
                tvGameName!!.visibility = if (isEmpty(gameName)) View.GONE else View.VISIBLE
            }
            // Only the first click in each 500 ms window reaches openTrade.
            RxView.clicks(itemView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe { any: Any? ->
                    openTrade(
                        trade,
                        any
                    )
                }
        }

        private fun openTrade(trade: BeanXiaoHaoTrade, o: Any?) {
            if (UserManager2.getInstance().isLoggedIn) {
                AccountSaleDetailActivity.startByTrade(activity, trade)
                // When the host screen is itself AccountSaleDetailActivity, it is finished after
                // the new one starts, so the detail screens replace each other instead of
                // stacking.
                if (activity is AccountSaleDetailActivity) activity.finish()
            } else {
                // Users who are not logged in go to LoginActivity, and the trade is not passed on.
                if (activity != null) activity.startActivity(Intent(activity, LoginActivity::class.java))
            }
        }

    }
}
