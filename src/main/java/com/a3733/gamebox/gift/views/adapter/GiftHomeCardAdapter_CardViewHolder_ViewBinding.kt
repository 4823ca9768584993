/*
 * Looks up each view that CardViewHolder declares and assigns it into the holder's lateinit
 * fields, then lets unbind drop the reference to the holder. The class name follows the
 * Outer$Inner_ViewBinding form that ButterKnife.bind looks for, which is how the holder's init
 * block reaches this constructor with the row view as source.
 */
package com.a3733.gamebox.gift.views.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.UiThread
import androidx.recyclerview.widget.RecyclerView

import butterknife.Unbinder
import butterknife.internal.Utils

import com.xyzx.zxsq.R

class `GiftHomeCardAdapter$CardViewHolder_ViewBinding` @UiThread
constructor(
    holder: GiftHomeCardAdapter.CardViewHolder, source: View) : Unbinder {
    @JvmField
    var target: GiftHomeCardAdapter.CardViewHolder? = holder

    init {
        // findRequiredViewAsType throws if an id is missing from the inflated layout or points to
        // a different view type, so the layout ids and field types must stay in step.
        this.target!!.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView::class.java)
        this.target!!.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView::class.java)
        this.target!!.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView::class.java)
        this.target!!.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView::class.java)
        this.target!!.rvCard = Utils.findRequiredViewAsType(source, R.id.rvCard, "field 'rvCard'", RecyclerView::class.java)
        this.target!!.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView::class.java)
        this.target!!.tvReceive = Utils.findRequiredViewAsType(source, R.id.tvReceive, "field 'tvReceive'", TextView::class.java)
    }

    override fun unbind() {
        // A second call throws IllegalStateException, because target is already null.
        this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
    }
}
