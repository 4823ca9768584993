/*
 * Shows each BeanGame as a card with a rounded video thumbnail, a rounded icon, the title and a
 * line that joins the rating with one game type; tapping the card opens the game detail route.
 * onCreate inflates the item layout into a GameViewHolder, whose init binds the views through
 * ButterKnife, and onBind then fills those views for the item at that position and sets the click
 * listener.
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

class GiftHomeGameImageAdapter(activity: Activity) :
    HMBaseAdapter<BeanGame>(activity) {
    override fun onCreate(group: ViewGroup?, viewType: Int): HMBaseViewHolder {
        return GameViewHolder(inflate(group, R.layout.gift_item_home_game_image))
    }

    inner class GameViewHolder(itemView: View) : HMBaseViewHolder(itemView) {
        @BindView(R.id.ivThumb)
        lateinit var ivThumb: ImageView

        @BindView(R.id.ivIcon)
        lateinit var ivIcon: ImageView

        @BindView(R.id.tvTitle)
        lateinit var tvTitle: TextView

        @BindView(R.id.tvScoreAndType)
        lateinit var tvScoreAndType: TextView

        /**
         * Both images use rounded loading, 12 for the thumbnail and 8 for the icon, with the same
         * placeholder drawable.
         */
        override fun onBind(position: Int) {
            val item = getItem(position)
            ImageLoader.loadRounded(
                activity,
                item.videoThumb,
                ivThumb,
                12f,
                R.drawable.shape_place_holder
            )
            ImageLoader.loadRounded(activity, item.titlepic, ivIcon, 8f, R.drawable.shape_place_holder)
            tvTitle.text = item.title
            tvTitle.text = item.title
            val type: List<String> = item.type
            val builder = StringBuilder()
            val rating: BeanRating? = item.rating
            // The score comes first and the loop adds at most one type, because it breaks after
            // the first one it appends; a rating of 8.5 whose first type that isEmpty passes over
            // is RPG gives 8.5分 | RPG.
            builder.append(rating?.rating.toString() + "分")
            // Append only the first type that the base adapter does not filter out
            if (!type.isEmpty()) {
                for (s in type) {
                    if (isEmpty(s)) {
                        continue
                    }
                    builder.append(" | ")
                    builder.append(s)
                    break
                }
            }
            tvScoreAndType.text = builder.toString()
            itemView.setOnClickListener { v -> openGameDetail(item, v) }
        }

        /**
         * ClickUtils.isFastClick gates navigation so rapid repeat taps do not open several detail
         * pages; the id is sent as a string along with the package name.
         */
        fun openGameDetail(game: BeanGame?, v: View?) {
            if (!ClickUtils.isFastClick()) {
                ARouter.getInstance().build("/vest/game_detail").withString(
                    "id", game?.id.toString()
                ).withString("packageName", game?.packageName).navigation()
            }
        }

        /**
         * Binding here, when the holder is built, fills the lateinit views before onBind reads
         * them.
         */
        init {
            ButterKnife.bind(this, itemView)
        }
    }


}
