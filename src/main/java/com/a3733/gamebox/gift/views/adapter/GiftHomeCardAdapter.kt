/*
 * Binds a list of BeanCard entries into rows. Each row shows an icon, a title, a score and the
 * card's type tags joined together, plus a horizontal strip built from the nested card.card list.
 * Each bind creates a GiftHomeCardListAdapter for that strip and registers a select listener on
 * it. Choosing a strip entry writes its cardbody into tvContent and scrolls the strip to that
 * entry. The first entry is selected right after the items are added, and tapping the whole row
 * opens the /vest/game_detail route with the card id.
 */
package com.a3733.gamebox.gift.views.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import cn.melsavio.libraries.base.HMBaseAdapter
import cn.melsavio.libraries.base.HMBaseViewHolder

import com.a3733.gamebox.bean.BeanCard
import com.alibaba.android.arouter.launcher.ARouter
import com.xyzx.zxsq.R

import selection.SelectionHelper

import image.ImageLoader

import util.ClickUtils

class GiftHomeCardAdapter(activity: Activity) : HMBaseAdapter<BeanCard>(activity) {
    override fun onCreate(parent: ViewGroup, viewType: Int): HMBaseViewHolder {
        return CardViewHolder(inflate(parent, R.layout.gift_item_home_card))
    }

    inner class CardViewHolder(itemView: View) : HMBaseViewHolder(itemView) {

        @BindView(R.id.ivIcon)
        lateinit var ivIcon: ImageView

        @BindView(R.id.tvTitle)
        lateinit var tvTitle: TextView

        @BindView(R.id.tvScore)
        lateinit var tvScore: TextView

        @BindView(R.id.tvType)
        lateinit var tvType: TextView


        @BindView(R.id.rvCard)
        lateinit var rvCard: RecyclerView

        @BindView(R.id.tvContent)
        lateinit var tvContent: TextView

        @BindView(R.id.tvReceive)
        lateinit var tvReceive: TextView

        init {
            ButterKnife.bind(this, itemView)
        }

        /**
         * Navigation is skipped when ClickUtils.isFastClick reports a rapid repeat tap, and the id
         * is converted to a string before it is passed under the id key.
         */
        private fun openCardDetail(card: BeanCard?, view: View) {
            if (!ClickUtils.isFastClick()) {
                ARouter.getInstance()
                    .build("/vest/game_detail")
                    .withString("id", card?.id.toString())
                    .navigation()
            }
        }

        override fun onBind(position: Int) {
            val card = getItem(position)

            ImageLoader.loadRounded(activity, card?.titlepic, ivIcon, 8F, R.drawable.shape_place_holder)

            tvTitle.text = card?.title
            // The score is followed by the 分 suffix.
            tvScore.text = "${card?.score}分"

            val type: List<String>? = card?.type
            // The view is hidden only when the type list is null or empty, so a list holding
            // nothing but empty strings still shows the view with blank text.
            tvType.visibility = if (type.isNullOrEmpty()) View.GONE else View.VISIBLE

            val builder = StringBuilder()
            if (!type.isNullOrEmpty()) {
                var isFirst = true
                // Entries that isEmpty reports as empty are skipped, and the separator goes only
                // before the second and later kept entries, e.g. ["RPG", "", "Card"] becomes "RPG
                // | Card".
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

            // A new child adapter is built on every bind, so the strip's selection starts fresh
            // for whichever card the recycled row now shows.
            val giftHomeCardListAdapter = GiftHomeCardListAdapter(activity)
            giftHomeCardListAdapter.setEnableFooter(false)
            giftHomeCardListAdapter.selectManager.setSelectListener(object : SelectionHelper.OnSelectListener<BeanCard> {
                override fun onNormal(position: Int, item: BeanCard?) {
                }

                // The listener reads cardbody from the entry passed in and scrolls the strip to
                // the same position.
                override fun onSelected(position: Int, item: BeanCard?) {
                    tvContent.text = item?.cardbody
                    rvCard.smoothScrollToPosition(position)
                }
            })
            rvCard.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            rvCard.adapter = giftHomeCardListAdapter
            giftHomeCardListAdapter.addItems(card?.card, true)
            // Selecting index 0 happens after the listener and adapter are in place, so the first
            // entry's cardbody can reach tvContent; it is skipped when the nested list is null or
            // empty.
            if (!card?.card.isNullOrEmpty()) {
                giftHomeCardListAdapter.selectManager.select(0, true)
            }

            itemView.setOnClickListener { view -> openCardDetail(card, view) }
        }
    }
}
