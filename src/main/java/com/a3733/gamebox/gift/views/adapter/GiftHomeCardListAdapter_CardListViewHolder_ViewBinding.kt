/*
 * Assigns the single tvTitle view of CardListViewHolder from the row view. Its
 * Outer$Inner_ViewBinding name is what ButterKnife.bind looks up from the holder's init block.
 */
package com.a3733.gamebox.gift.views.adapter

import android.view.View
import android.widget.TextView

import androidx.annotation.UiThread

import butterknife.Unbinder
import butterknife.internal.Utils

import com.xyzx.zxsq.R

class `GiftHomeCardListAdapter$CardListViewHolder_ViewBinding` @UiThread
constructor(
    holder: GiftHomeCardListAdapter.CardListViewHolder, source: View) : Unbinder {
    @JvmField
    var target: GiftHomeCardListAdapter.CardListViewHolder? = holder

    init {
        // This throws if tvTitle is absent from the list row layout or is not a TextView.
        this.target!!.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView::class.java)
    }

    override fun unbind() {
        // Unbinding twice throws, because target has already been cleared.
        this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
    }
}
