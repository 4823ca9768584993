/*
 * Implements ButterKnife's Unbinder for ClassifyViewHolder. The constructor binds its title text
 * view and selection marker by id as required views, and unbind sets both back to null.
 */
package com.a3733.gamebox.gift.views.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.UiThread
import butterknife.Unbinder
import butterknife.internal.Utils
import com.xyzx.zxsq.R

/** @noinspection ALL*/
class `GiftClassifyAdapter$ClassifyViewHolder_ViewBinding` @UiThread constructor(
    target: GiftClassifyAdapter.ClassifyViewHolder,
    source: View
) : Unbinder {
    var target: GiftClassifyAdapter.ClassifyViewHolder? = null

    init {
        this.target = target
        target.tvTitle =
            Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView::class.java)
        target.ivSelect =
            Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView::class.java)
    }

    /**
     * A repeated call throws IllegalStateException, because the first call already cleared target.
     */
    override fun unbind() {
        val target = target
            ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
        target.tvTitle = null
        target.ivSelect = null
    }
}
