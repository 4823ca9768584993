/*
 * Feeds the horizontal strip inside each GiftHomeCardAdapter row, where each entry shows one
 * title. An entry's selected and bold states follow card.isSelected. Tapping an entry asks the
 * SelectAdapter's selectManager to select that position, and the parent's listener reacts to that
 * selection by showing the entry's cardbody.
 */
package com.a3733.gamebox.gift.views.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import cn.melsavio.libraries.base.HMBaseViewHolder

import com.a3733.gamebox.adapter.SelectAdapter
import com.a3733.gamebox.bean.BeanCard
import com.xyzx.zxsq.R

import util.ClickUtils

class GiftHomeCardListAdapter(activity: Activity) : SelectAdapter<BeanCard>(activity) {

    override fun onCreate(parent: ViewGroup, viewType: Int): HMBaseViewHolder {
        return CardListViewHolder(inflate(parent, R.layout.gift_item_home_card_list))
    }

    inner class CardListViewHolder(itemView: View) : HMBaseViewHolder(itemView) {

        @BindView(R.id.tvTitle)
        lateinit var tvTitle: TextView

        init {
            ButterKnife.bind(this, itemView)
        }

        /**
         * Rapid repeat taps are dropped, and a position that is already selected is not passed to
         * select again.
         */
        private fun onItemClick(adapter: GiftHomeCardListAdapter, position: Int, view: View) {
            if (ClickUtils.isFastClick()) {
                return
            }
            if (!adapter.selectManager.isSelected(position)) {
                adapter.selectManager.select(position, true)
            }
        }

        override fun onBind(position: Int) {
            val card = getItem(position)

            with(tvTitle) {
                // isSelected is set before the paint is changed, because the bold flag below reads
                // it.
                isSelected = card.isSelected
                text = card.title
                // Fake bold follows the isSelected value assigned just above, so only the selected
                // entry is drawn bold.
                paint.isFakeBoldText = isSelected
                // The click listener captures the bound position, and it is set again on every
                // bind so a recycled view reports its new position.
                setOnClickListener { view -> onItemClick(this@GiftHomeCardListAdapter, position, view) }
            }
        }
    }
}
