/*
 * Renders coupon rows in a list and lets the user claim the ones not yet claimed. Each row is
 * bound by VoucherViewHolder, which branches on isMine: claimable rows get a receive button whose
 * state follows isGetStatus, while owned rows show a start-to-end date range instead. Tapping the
 * button shows a loading dialog and calls GameService.receiveCoupon with a VoucherReceiveCallback.
 * On success that callback flips the coupon's isGetStatus and refreshes only that row, so it
 * rebinds as claimed. isMine is read on every bind, so set it before rows are bound.
 */
package com.a3733.gamebox.gift.views.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import cn.melsavio.libraries.base.HMBaseAdapter
import cn.melsavio.libraries.base.HMBaseViewHolder
import com.a3733.gamebox.bean.BeanCoupon
import com.a3733.gamebox.bean.JBeanBase
import com.xyzx.zxsq.R
import api.ApiCallback
import service.GameService
import util.ClickUtils
import util.LoadingDialog
import util.ToastUtil
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

class GiftVoucherAdapter(activity: Activity) : HMBaseAdapter<BeanCoupon>(activity) {

    // Own vouchers show their validity dates instead of a receive button
    var isMine = false

    override fun onCreate(group: ViewGroup, viewType: Int): HMBaseViewHolder {
        return VoucherViewHolder(inflate(group, R.layout.gift_item_voucher))
    }

    inner class VoucherViewHolder(itemView: View) : HMBaseViewHolder(itemView) {
        @BindView(R.id.tvAmount)
        lateinit var tvAmount: TextView
        @BindView(R.id.tvThreshold)
        lateinit var tvThreshold: TextView
        @BindView(R.id.tvTitle)
        lateinit var tvTitle: TextView
        @BindView(R.id.tvLimit)
        lateinit var tvLimit: TextView
        @BindView(R.id.tvReceive)
        lateinit var tvReceive: TextView

        init {
            ButterKnife.bind(this, itemView)
        }

        @SuppressLint("SetTextI18n")
        override fun onBind(position: Int) {
            val model = getItem(position)

            if (!isMine) {
                tvReceive.visibility = View.VISIBLE
                // The button is enabled only while the coupon is unclaimed, so a claimed row
                // cannot start another request. The label switches on the same flag.
                tvReceive.isEnabled = !model.isGetStatus
                tvReceive.text = if (model.isGetStatus) "已领取" else "领取"
                tvReceive.setOnClickListener { onReceiveClick(model, position,it) }

                tvLimit.text = String.format(activity.getString(R.string.term_of_validity), model.period)
            } else {
                // createTime and expireTime are multiplied by 1000 because Date takes milliseconds
                // and these fields are treated as seconds, so 60 becomes 60000.
                val format: DateFormat = SimpleDateFormat("yyyy-MM-dd")
                tvLimit.text = String.format("%s%s~%s",
                        "有效期：",
                        format.format(Date(model.createTime.toLong() * 1000L)),
                        format.format(Date(model.expireTime.toLong() * 1000L)))
            }

            tvTitle.text = model?.title
            tvAmount.text = model?.money.toString()
            tvThreshold.text = String.format(activity.getString(R.string.full_yuan_available), model?.reachMoney)
        }

        private fun onReceiveClick(model: BeanCoupon, position: Int, view:View ) {
            // A tap that ClickUtils reports as too fast returns before any loading dialog or
            // request starts.
            if (ClickUtils.isFastClick())
                return
            LoadingDialog.showLoading(activity)
            GameService.receiveCoupon(activity, model.id.toString() ,model.gameId,VoucherReceiveCallback(model, this@GiftVoucherAdapter, position))
        }
    }

    class VoucherReceiveCallback(private val model: BeanCoupon,
                                 private val adapter: GiftVoucherAdapter,
                                 private val position: Int) : ApiCallback<JBeanBase>() {
        override fun onSuccess(bean: JBeanBase) {
            LoadingDialog.dismissProgressDialog()
            LoadingDialog.dismissProgressDialog()
            // Mutating the shared model and then notifying only this position makes onBind redraw
            // the button as disabled with the claimed label.
            model.isGetStatus = true
            adapter.notifyItemChanged(position)
            ToastUtil.show(adapter.activity, bean.msg)
        }

        /**
         * Only the loading dialog is closed. isGetStatus stays false, so the button remains
         * enabled for another attempt.
         */
        override fun onError(code: Int, errMsg: String) {
            LoadingDialog.dismissProgressDialog()
        }
    }


}
