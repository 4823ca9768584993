/*
 * Shows gift-pack cards in a list, each with a title, a description and a validity range, and lets
 * the user claim a card. onCreate inflates the card layout into GiftViewHolder; onBind fills the
 * texts and, unless isMine is set, calls updateReceiveState to restyle the card and choose the
 * claim button's state. Tapping the enabled button calls onReceiveClick, which shows a loading
 * dialog and asks GameService for a card number. On success the returned cardpass is written into
 * the item at that position and the row is rebound, so updateReceiveState then sees a non-empty
 * cardpass and disables the button.
 */
package com.a3733.gamebox.gift.views.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import api.ApiCallback
import butterknife.BindView
import butterknife.ButterKnife
import cn.melsavio.libraries.base.HMBaseAdapter
import cn.melsavio.libraries.base.HMBaseViewHolder
import com.a3733.gamebox.bean.BeanCard
import com.a3733.gamebox.bean.JBeanGetCardNumber
import com.xyzx.zxsq.R
import service.GameService
import util.ClickUtils
import util.LoadingDialog
import util.ToastUtil
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

class GiftBagAdapter(activity: Activity) : HMBaseAdapter<BeanCard?>(activity) {
    /**
     * When true, onBind skips updateReceiveState, so the claim styling, button text and click
     * listener are not applied to those rows.
     */
    var isMine = false
    override fun onCreate(group: ViewGroup?, viewType: Int): HMBaseViewHolder {
        val inflate = inflate(group, R.layout.gift_item_gift_bag)
        return GiftViewHolder(inflate)
    }

    inner class GiftViewHolder(itemView: View) : HMBaseViewHolder(itemView) {
        @kotlin.jvm.JvmField
        @BindView(R.id.bg)
        var bg: ConstraintLayout? = null

        @kotlin.jvm.JvmField
        @BindView(R.id.tvTitle)
        var tvTitle: TextView? = null

        @kotlin.jvm.JvmField
        @BindView(R.id.tvDescribe)
        var tvDescribe: TextView? = null

        @kotlin.jvm.JvmField
        @BindView(R.id.tvValidTime)
        var tvValidTime: TextView? = null

        @kotlin.jvm.JvmField
        @BindView(R.id.tvReceive)
        var tvReceive: TextView? = null

        init {
            ButterKnife.bind(this, itemView)
        }

        /**
         * ClickUtils.isFastClick drops rapid repeat taps before any request starts. Both callbacks
         * dismiss the loading dialog, and an error changes nothing else, so the row keeps its
         * claimable state.
         */
        private fun onReceiveClick(
            adapter: GiftBagAdapter,
            beanCard: BeanCard,
            position: Int,
            view: View
        ) {
            if (ClickUtils.isFastClick()) return
            LoadingDialog.showLoading(adapter.activity)
            val gameService = GameService.instance
            gameService.getCardNumber(adapter.activity, beanCard.getId(), beanCard.getGameId(), object : ApiCallback<JBeanGetCardNumber>() {
                    override fun onSuccess(bean: JBeanGetCardNumber) {
                        LoadingDialog.dismissProgressDialog()
                        ToastUtil.show(adapter.activity, "领取成功")
                        // The item is looked up again through the captured position rather than
                        // reusing beanCard, and the list element is nullable, hence the safe call.
                        val itemPosition = adapter.getItems()[position]
                        itemPosition?.cardpass = bean.data.cardpass
                        adapter.notifyItemChanged(position)
                    }

                    override fun onError(code: Int, errMsg: String) {
                        LoadingDialog.dismissProgressDialog()
                    }
                })
        }

        override fun onBind(position: Int) {
            val beanCard = getItem(position)
            if (!isMine) {
                updateReceiveState(position)
            }
            tvTitle!!.text = beanCard?.title
            tvDescribe!!.text = beanCard?.cardbody
            // Start and end times are multiplied by 1000 because Date takes milliseconds, so they
            // are treated as seconds since the epoch; for example 1700000000 becomes 1700000000000
            // ms before formatting.
            val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd")
            tvValidTime!!.text = String.format(
                "%s%s~%s",
                "有效期：", dateFormat.format(Date(beanCard!!.getStarttime() * 1000L)),
                dateFormat.format(Date(beanCard.getEndtime() * 1000L))
            )
        }

        /**
         * Applies the claimable card style, then chooses one of three button states in this order:
         * a non-empty cardpass means already claimed; otherwise a remain of zero or less means
         * none left; otherwise the button is enabled. For example, an empty cardpass with a remain
         * of 0 gives the disabled none-left label.
         */
        fun updateReceiveState(position: Int) {
            val beanCard = getItem(position)
            bg!!.setBackgroundResource(R.drawable.shape_2d324_co8)
            tvReceive!!.visibility = View.VISIBLE
            tvTitle!!.setTextColor(activity.resources.getColor(R.color.color_e4edff))
            tvDescribe!!.setTextColor(activity.resources.getColor(R.color.color_e4edff))
            tvValidTime!!.setTextColor(activity.resources.getColor(R.color.color_e4edff_50))
            if (!TextUtils.isEmpty(beanCard!!.getCardpass())) {
                tvReceive!!.isEnabled = false
                tvReceive!!.text = "已领取"
            } else if (beanCard.getRemain() <= 0) {
                tvReceive!!.isEnabled = false
                tvReceive!!.text = "已抢完"
            } else {
                tvReceive!!.isEnabled = true
                tvReceive!!.text = "领取"
            }
            // The listener is set in all three states, but a disabled view does not perform
            // clicks, so only the enabled state reaches onReceiveClick. The listener is replaced
            // on each bind, so it always uses the current position.
            tvReceive!!.setOnClickListener { view: View? ->
                onReceiveClick(
                    this@GiftBagAdapter,
                    beanCard,
                    position,
                    view!!
                )
            }
        }
    }
}
