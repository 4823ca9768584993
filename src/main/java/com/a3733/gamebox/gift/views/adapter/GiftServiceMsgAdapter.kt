/*
 * Shows customer-service chat messages as left or right bubbles, choosing the side from each
 * message's type. Greeting and queueing messages sit on the left with the left icon. User messages
 * sit on the right with the current user's avatar. A greeting's text is built from the service_msg
 * string resource and the user's nickname, or the username if the nickname is empty. Tapping a
 * greeting calls the ServiceMsgListener, so setOnListener must run before such a tap can happen.
 */
package com.a3733.gamebox.gift.views.adapter

import android.app.Activity
import android.text.Html
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.service.UserManager2
import butterknife.BindView
import butterknife.ButterKnife
import cn.melsavio.libraries.base.HMBaseAdapter
import cn.melsavio.libraries.base.HMBaseViewHolder
import com.a3733.gamebox.bean.BeanUser
import com.a3733.gamebox.gift.bean.BeanGiftServiceMsg
import com.xyzx.zxsq.R
import chat.ServiceMsgType
import util.DensityUtils
import image.ImageLoader
import util.ViewUtils

class GiftServiceMsgAdapter(activity: Activity?) :
    HMBaseAdapter<BeanGiftServiceMsg>(activity) {
    /**
     * lateinit, so reading it before setOnListener throws UninitializedPropertyAccessException.
     * That covers the null check in notifyListener as well.
     */
    lateinit var listener: ServiceMsgListener

    override fun onCreate(group: ViewGroup, viewType: Int): HMBaseViewHolder {
        return MsgViewHolder(inflate(group, R.layout.gift_item_service_msg))
    }

    fun setOnListener(listener: ServiceMsgListener) {
        this.listener = listener
    }

    inner class MsgViewHolder(itemView: View) : HMBaseViewHolder(itemView) {

        @BindView(R.id.ivLeft)
        lateinit var ivLeft: ImageView

        @BindView(R.id.llDirection)
        lateinit var llDirection: LinearLayout

        @BindView(R.id.tvTitle)
        lateinit var tvTitle: TextView

        @BindView(R.id.ivRight)
        lateinit var ivRight: ImageView
        /**
         * Read once when the holder is built, so every later bind of this holder uses that same
         * user object, or null.
         */
        var user: BeanUser? = UserManager2.getInstance().currentUser

        init {
            ButterKnife.bind(this, itemView)
        }

        override fun onBind(position: Int) {
            val beanGiftServiceMsg = getItem(position)
            // Sets an empty listener on the whole row, so taps on the row do nothing.
            itemView.setOnClickListener(View.OnClickListener { view: View -> ignoreClick(view) })
            // The three flags match three different message types, so at most one branch runs. A
            // null item or any other type sets no view in this bind.
            val leftSide =
                beanGiftServiceMsg != null && beanGiftServiceMsg.type == ServiceMsgType.greeting()
            val serviceMsg =
                beanGiftServiceMsg != null && beanGiftServiceMsg.type == ServiceMsgType.queueing()
            val rightSide =
                (beanGiftServiceMsg != null && beanGiftServiceMsg.type == ServiceMsgType.user())
            if (leftSide) {
                ivLeft!!.visibility = View.VISIBLE
                ivRight!!.visibility = View.GONE
                llDirection!!.gravity = Gravity.LEFT
                tvTitle!!.setBackgroundResource(R.drawable.shape_f1f5fc_co6)
                // Nickname first and username as the fallback: a nickname of "" with username
                // "abc" gives "abc", and a null user gives null.
                val employeeName =
                    if (!isEmpty(if (user != null) user!!.nickname else null)) {
                        if (user != null) user!!.nickname else null
                    } else {
                        if (user != null) user!!.username else null
                    }
                // The formatted resource string goes through Html.fromHtml, so markup in it is
                // rendered rather than shown as text.
                tvTitle!!.text = Html.fromHtml(
                    String.format(
                        activity.getString(R.string.service_msg),
                        employeeName
                    )
                )
                tvTitle!!.setOnClickListener { view: View -> notifyListener(view) }
                // Left bubbles have no start margin and a 53dp end margin; the right-side branch
                // below uses the mirror image of this.
                ViewUtils.setMarginStart(llDirection, 0)
                ViewUtils.setMarginEnd(llDirection, DensityUtils.dp2px(53f))
            } else if (serviceMsg) {
                ivLeft!!.visibility = View.VISIBLE
                ivRight!!.visibility = View.GONE
                llDirection!!.gravity = Gravity.LEFT
                // Queueing messages always show this fixed text and ignore the message's own msg
                // field.
                tvTitle!!.text =
                    "当前人数较多，正在加急为您排队中，请耐心等待~"
                tvTitle!!.setBackgroundResource(R.drawable.shape_f1f5fc_co6)
                ViewUtils.setMarginStart(llDirection, 0)
                ViewUtils.setMarginEnd(llDirection, DensityUtils.dp2px(53f))
            } else if (rightSide) {
                ivLeft!!.visibility = View.GONE
                ivRight!!.visibility = View.VISIBLE
                llDirection!!.gravity = Gravity.RIGHT
                tvTitle!!.text = beanGiftServiceMsg?.msg
                tvTitle!!.setBackgroundResource(R.drawable.shape_f4f2ff_co6)
                // The avatar comes from the user snapshot taken in the holder, not from the
                // message.
                ImageLoader.loadAvatar(activity, if (user != null) user!!.avatar else null, ivRight!!)
                ViewUtils.setMarginStart(llDirection, DensityUtils.dp2px(53f))
                ViewUtils.setMarginEnd(llDirection, 0)
            }
        }

        private fun ignoreClick(view: View) {
        }

        private fun notifyListener(view: View) {
            if (listener != null) {
                listener.onClick()
            }
        }
    }

    interface ServiceMsgListener {
        fun onClick()
    }
}
