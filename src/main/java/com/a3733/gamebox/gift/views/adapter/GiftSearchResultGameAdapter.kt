/*
 * Shows game search results as rows with the game's title, rating, first type tag and icon, and
 * opens a game's detail page when its row is tapped. onCreate inflates each row and wraps it in
 * GameViewHolder, where ButterKnife binds the views. onBind fills the row from the item at that
 * position. A tap, throttled by RxBinding, ends in openDetail, which routes through ARouter with
 * the game's id and packageName.
 */
package com.a3733.gamebox.gift.views.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import cn.melsavio.libraries.base.HMBaseAdapter
import cn.melsavio.libraries.base.HMBaseViewHolder
import com.a3733.gamebox.bean.BeanGame
import com.alibaba.android.arouter.launcher.ARouter
import com.jakewharton.rxbinding2.view.RxView
import com.xyzx.zxsq.R
import java.util.concurrent.TimeUnit
import image.ImageLoader

class GiftSearchResultGameAdapter(activity: Activity) : HMBaseAdapter<BeanGame>(activity) {
    override fun onCreate(group: ViewGroup, viewType: Int): HMBaseViewHolder {
        val itemView = LayoutInflater.from(activity).inflate(R.layout.item_game_result, group, false)
        // Passes a single space as the adapter's no-more tip, and repeats this each time a row
        // view is created.
        setNoMoreTip(" ")
        return GameViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: HMBaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
    }

    inner class GameViewHolder(itemView: View) : HMBaseViewHolder(itemView) {

        @BindView(R.id.iv_icon)
        lateinit var ivIcon: ImageView

        @BindView(R.id.tv_app_name)
        lateinit var tvAppName: TextView

        @BindView(R.id.tv_score)
        lateinit var tvScore: TextView
        @BindView(R.id.tv_type)
        lateinit var tvType: TextView

        init {
            ButterKnife.bind(this, itemView)
        }

        /**
         * A null item returns before any view is touched.
         */
        override fun onBind(position: Int) {
            val beanGame = getItem(position) ?: return
            tvAppName.text = beanGame.title
            // No rating gives empty text; a rating of 4.5 gives "4.5" followed by a fixed suffix.
            tvScore.text = if (beanGame.rating == null) "" else (beanGame.rating.rating.toString() + "分")
            // Only the first type entry is shown, and tvType is not set when the list is null or
            // empty.
            if (beanGame.type != null && !beanGame.type.isEmpty()) {
                tvType.text = beanGame.type[0]
            }
            ImageLoader.load(activity, beanGame.titlepic, ivIcon)
            // throttleFirst lets the first click in each 500 ms window through and drops the rest,
            // so a double tap opens the detail page once.
            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe { aVoid: Any? -> openDetail(beanGame, aVoid) }
        }

        private fun openDetail(game: BeanGame, aVoid: Any?) {
            // A game without an id does not navigate; packageName is passed as it stands, which
            // may be null.
            val id = game.id ?: return
            ARouter.getInstance().build("/vest/game_detail")
                    .withString("id", id)
                    .withString("packageName", game.packageName)
                    .navigation()
        }

    }
}
