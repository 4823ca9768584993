/*
 * Implements ButterKnife's Unbinder for GiftViewHolder. The constructor finds the card background
 * and the four text views in the source view by id, each as a required view of the stated class,
 * and assigns them to the holder's fields; unbind sets those fields back to null. The quoted field
 * names serve only as labels when a required view is missing or has the wrong type.
 */
package com.a3733.gamebox.gift.views.adapter

import android.view.View
import android.widget.TextView
import androidx.annotation.UiThread
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.Unbinder
import butterknife.internal.Utils
import com.xyzx.zxsq.R

/** @noinspection ALL*/
class `GiftBagAdapter$GiftViewHolder_ViewBinding` @UiThread constructor(
    target: GiftBagAdapter.GiftViewHolder,
    source: View
) : Unbinder {
    var target: GiftBagAdapter.GiftViewHolder? = null

    init {
        this.target = target
        target.bg =
            Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ConstraintLayout::class.java)
        target.tvTitle =
            Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView::class.java)
        target.tvDescribe =
            Utils.findRequiredViewAsType(source, R.id.tvDescribe, "field 'tvDescribe'", TextView::class.java)
        target.tvValidTime = Utils.findRequiredViewAsType(
            source,
            R.id.tvValidTime,
            "field 'tvValidTime'",
            TextView::class.java
        )
        target.tvReceive =
            Utils.findRequiredViewAsType(source, R.id.tvReceive, "field 'tvReceive'", TextView::class.java)
    }

    /**
     * Throws IllegalStateException on a second call, because the first call already cleared
     * target.
     */
    override fun unbind() {
        val target = target
            ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
        target.bg = null
        target.tvTitle = null
        target.tvDescribe = null
        target.tvValidTime = null
        target.tvReceive = null
    }
}
