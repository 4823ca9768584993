/*
 * Shows a list of classify entries in which one position at a time is marked as selected, with a
 * visible marker and a highlight text colour, while every other row has black text and a hidden
 * marker. setData replaces the whole list and redraws it. Tapping a row stores its position in
 * selectItem, redraws every row so the old highlight clears, and then reports the position and
 * entry to the listener if one is set.
 */
package com.a3733.gamebox.gift.views.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.a3733.gamebox.gift.bean.BeanClassify
import com.xyzx.zxsq.R

class GiftClassifyAdapter(context: Context) : RecyclerView.Adapter<GiftClassifyAdapter.ClassifyViewHolder>() {
    var classifyDataList: List<BeanClassify.Classify> = ArrayList()
    /**
     * Set from the constructor argument in init and used only to get the LayoutInflater.
     */
    var mContext: Context?
    var selectItem = 0

    var listener: ClassifyListener? = null

    interface ClassifyListener {
        fun onSelect(position: Int, classify: BeanClassify.Classify)
    }

    override fun getItemCount(): Int {
        return classifyDataList.size
    }

    /**
     * The list is stored, not copied, and selectItem is left unchanged, so after new data the same
     * index stays highlighted; if that index is past the end, no row shows as selected.
     */
    fun setData(data: List<BeanClassify.Classify>) {
        classifyDataList = data
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ClassifyViewHolder, position: Int) {
        val classify = classifyDataList[position]
        // INVISIBLE rather than GONE keeps the marker's space, so the row layout does not shift
        // when the selection moves.
        holder.ivSelect!!.visibility =
            if (position == selectItem) View.VISIBLE else View.INVISIBLE
        holder.tvTitle!!.setTextColor(
            if (position == selectItem) Color.parseColor("#FF4052") else Color.BLACK
        )
        holder.tvTitle!!.text = classify.title
        // The position captured at bind time is the one that gets selected and reported to the
        // listener.
        holder.itemView.setOnClickListener { view: View ->
            selectItem = position
            notifyDataSetChanged()
            if (listener != null) {
                listener!!.onSelect(position, classifyDataList[position])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClassifyViewHolder {
        val inflate = LayoutInflater.from(mContext).inflate(R.layout.item_classify, parent, false)
        return ClassifyViewHolder(inflate)
    }

    inner class ClassifyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.tv_title)
        @kotlin.jvm.JvmField
        var tvTitle: TextView? = null

        @kotlin.jvm.JvmField
        @BindView(R.id.iv_select)
        var ivSelect: ImageView? = null

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    init {
        mContext = context
    }
}
