/*
 * Shows a list of BeanGame rows, each with a rounded icon, a title, a rating score and the game's
 * type tags joined by " | ". Each bind reads the item at its position through getItem. Tapping a
 * row opens the /vest/game_detail route with the game's id and package name. The tag joining works
 * the same way as in GiftHomeCardAdapter, which uses the same route but passes only an id.
 */
package com.a3733.gamebox.gift.views.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import cn.melsavio.libraries.base.HMBaseAdapter
import cn.melsavio.libraries.base.HMBaseViewHolder

import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.bean.BeanRating
import com.alibaba.android.arouter.launcher.ARouter
import com.xyzx.zxsq.R

import image.ImageLoader

import util.ClickUtils

class GiftHomeGameAdapter(activity: Activity) : HMBaseAdapter<BeanGame>(activity) {

    override fun onCreate(parent: ViewGroup, viewType: Int): HMBaseViewHolder {
        return GameViewHolder(inflate(parent, R.layout.gift_item_home_game))
    }

    inner class GameViewHolder(itemView: View) : HMBaseViewHolder(itemView) {

        @BindView(R.id.ivIcon)
        lateinit var ivIcon: ImageView

        @BindView(R.id.tvTitle)
        lateinit var tvTitle: TextView

        @BindView(R.id.tvScore)
        lateinit var tvScore: TextView

        @BindView(R.id.tvType)
        lateinit var tvType: TextView

        init {
            ButterKnife.bind(this, itemView)
        }

        /**
         * Navigation is skipped when ClickUtils reports a fast repeat click; id is turned into a
         * string, while packageName is passed as it is.
         */
        private fun openGameDetail(game: BeanGame?, view: View) {
            if (!ClickUtils.isFastClick()) {
                ARouter.getInstance()
                    .build("/vest/game_detail")
                    .withString("id", game?.id.toString())
                    .withString("packageName", game?.packageName)
                    .navigation()
            }
        }

        override fun onBind(position: Int) {
            val game = getItem(position)

            ImageLoader.loadRounded(activity, game?.titlepic, ivIcon, 12F, R.drawable.shape_place_holder)

            tvTitle.text = game?.title
            val rating: BeanRating? = game?.rating
            // The score comes from the nested BeanRating rather than from the game itself,
            // followed by the 分 suffix.
            tvScore.text = "${rating?.rating}分"

            val type: List<String>? = game?.type
            // The view is shown whenever the list is non-empty, even if every entry is empty and
            // the joined text ends up blank.
            tvType.visibility = if (type.isNullOrEmpty()) View.GONE else View.VISIBLE
            val builder = StringBuilder()
            if (!type.isNullOrEmpty()) {
                var isFirst = true
                // Empty entries are skipped and the separator goes only between kept entries, e.g.
                // ["Action", "", "Puzzle"] becomes "Action | Puzzle".
                for (str in type) {
                    if (isEmpty(str)) {
                        continue
                    }
                    if (!isFirst) {
                        builder.append(" | ")
                    }
                    builder.append(str)
                    isFirst = false
                }
            }
            tvType.text = builder.toString()

            // The listener captures this bind's game, so it is replaced each time the row is
            // rebound.
            itemView.setOnClickListener { view -> openGameDetail(game, view) }
        }
    }
}
