/*
 * Shows a list of image URLs as rounded images in a RecyclerView. setData swaps in a new list and
 * redraws every row, onCreateViewHolder inflates a row whose ImageView ButterKnife binds in the
 * holder's init, and onBindViewHolder loads the URL at that position into it.
 */
package com.a3733.gamebox.gift.views.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.xyzx.zxsq.R
import image.ImageLoader

class GiftImageAdapter(activity: Activity) :
    RecyclerView.Adapter<GiftImageAdapter.GiftImageViewHolder>() {
    lateinit var mActivity: Activity
    /**
     * Starting from an empty list makes getItemCount return 0 until setData is called.
     */
    var images: List<String> = mutableListOf()

    init {
        mActivity = activity
    }

    override fun getItemCount(): Int {
        return images.size
    }

    /**
     * The list passed in is kept as it is, without a copy, and notifyDataSetChanged rebinds all
     * rows.
     */
    fun setData(data: List<String>) {
        images = data
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: GiftImageViewHolder, position: Int) {
        ImageLoader.loadRounded(
            mActivity,
            images[position],
            holder.ivImage,
            12f,
            R.drawable.shape_place_holder
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftImageViewHolder {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        val inflate = LayoutInflater.from(parent.context).inflate(
            R.layout.item_gift_image,
            parent, false
        )
        return GiftImageViewHolder(inflate)
    }

    inner class GiftImageViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.iv_image)
        lateinit var ivImage: ImageView

        init {
            ButterKnife.bind(this, itemView)
        }
    }


}
