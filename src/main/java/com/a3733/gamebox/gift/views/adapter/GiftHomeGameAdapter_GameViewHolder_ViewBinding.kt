/*
 * Resolves the four views GameViewHolder binds (icon, title, score and type) from the row view
 * when ButterKnife.bind runs in the holder's init block, and releases the holder reference in
 * unbind.
 */
package com.a3733.gamebox.gift.views.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.UiThread

import butterknife.Unbinder
import butterknife.internal.Utils

import com.xyzx.zxsq.R

class `GiftHomeGameAdapter$GameViewHolder_ViewBinding` @UiThread
constructor(
    holder: GiftHomeGameAdapter.GameViewHolder, source: View) : Unbinder {
    @JvmField
    var target: GiftHomeGameAdapter.GameViewHolder? = holder

    init {
        // Each lookup throws if the id is missing or has the wrong view type, so these ids must
        // exist in the game row layout.
        this.target!!.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView::class.java)
        this.target!!.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView::class.java)
        this.target!!.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView::class.java)
        this.target!!.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView::class.java)
    }

    override fun unbind() {
        // Unbind works only once, and a second call throws IllegalStateException.
        this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
    }
}
