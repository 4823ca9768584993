/*
 * Shows reasons as a single-choice list: tapping an unselected row makes it the only selected one
 * and reports it to an optional listener. Each item's isSelected flag holds the choice, and onBind
 * copies it into the row's indicator.
 */
package com.a3733.gamebox.gift.views.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import cn.melsavio.libraries.base.HMBaseAdapter
import cn.melsavio.libraries.base.HMBaseViewHolder
import com.a3733.gamebox.gift.bean.BeanGiftReasons
import com.xyzx.zxsq.R

class GiftReasonsAdapter(activity: Activity) : HMBaseAdapter<BeanGiftReasons>(activity) {
    private var listener: OnReasonSelectListener? = null
    override fun onCreate(parent: ViewGroup, viewType: Int): HMBaseViewHolder {
        return ReasonsViewHolder(inflate(parent, R.layout.gift_item_reasons))
    }

    inner class ReasonsViewHolder(view: View) : HMBaseViewHolder(view) {
        override fun onBind(position: Int) {
            val item=getItem(position)
            tvTitle.text=item?.getTitle()
            cb.isSelected=item.isSelected
            itemView.setOnClickListener {
                val reason=getItem(position)
                // Tapping the already selected row does nothing, so a choice can be changed but
                // not cleared.
                if (!reason.isSelected){
                    // This must run before the flag is set, or the new choice would be reset as
                    // well.
                    clearSelect()
                    reason.isSelected=true
                    notifyItemChanged(position)
                    listener?.onSelected(reason)
                }
            }
        }

        @BindView(R.id.tvTitle)
        lateinit var tvTitle:TextView
        @BindView(R.id.cb)
        lateinit var cb: TextView
        init {
            ButterKnife.bind(this,view)
        }
    }

    fun clearSelect(){
        val items=getItems()
        for (item in items){
            // Null entries are skipped; every other item ends up unselected and the whole list is
            // redrawn.
            if (item==null) continue
            item.isSelected=false
        }
        notifyDataSetChanged()
    }

    fun setOnClickListener(l:OnReasonSelectListener){
        // Only one listener is kept; a later call replaces the earlier one.
        listener=l
    }

    interface OnReasonSelectListener{
        fun onSelected(reasons: BeanGiftReasons)
    }
}
