/*
 * Implements ButterKnife's Unbinder for NormalViewHolder. The constructor looks up each of the
 * holder's five views in the source view by id and stores it in the matching field, and unbind
 * sets those fields back to null. findRequiredViewAsType asks for a required view of the stated
 * class, and the quoted field name is the label it uses when that view is missing or has the wrong
 * type. The holder is kept in target so that unbind can reach it.
 */
package com.a3733.gamebox.gift.views.adapter

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.UiThread
import butterknife.Unbinder
import butterknife.internal.Utils
import com.xyzx.zxsq.R

/** @noinspection ALL*/
class `ActivitiesAdapter$NormalViewHolder_ViewBinding` @UiThread constructor(
    target: ActivitiesAdapter.NormalViewHolder,
    source: View
) : Unbinder {
    var target: ActivitiesAdapter.NormalViewHolder? = null

    init {
        this.target = target
        target.ivIcon = Utils.findRequiredViewAsType(
            source,
            R.id.iv_icon_holder,
            "field 'ivIcon'",
            ImageView::class.java
        )
        target.tvTitle =
            Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvTitle'", TextView::class.java)
        target.tvScope = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScope'", TextView::class.java)
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView::class.java)
        target.btFreeGet = Utils.findRequiredViewAsType(source, R.id.btn_free_get, "field 'btFreeGet'", Button::class.java)
    }

    /**
     * A second call finds target already null and throws IllegalStateException; target is cleared
     * before the fields, so this binding cannot be used again.
     */
    override fun unbind() {
        val target = target
            ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
        target.ivIcon = null
        target.tvTitle = null
        target.tvScope = null
        target.tvType = null
        target.btFreeGet = null
    }
}
