/*
 * Presents a bottom sheet asking where a new avatar should come from. The shooting and album taps
 * are routed through ButterKnife to the registered ChooseListener, and each one closes the dialog
 * afterwards. The close icon only dismisses it. A listener must be set before a tap for the choice
 * to be reported; with none set, the tap just closes the dialog.
 */
package com.a3733.gamebox.gift.views.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import butterknife.ButterKnife
import butterknife.OnClick
import com.xyzx.zxsq.R
import util.ClickUtils

class GiftSetAvatarDialog(var activity: Activity) : Dialog(activity, R.style.DialogStyleBottom) {

    init {
        initView()
    }

    fun initView() {
        val view = View.inflate(activity, R.layout.gift_dialog_set_avatar, null)
        setContentView(view)
        setCanceledOnTouchOutside(true)
        ButterKnife.bind(this, view)
        val window = window!!
        val wlp = window.attributes
        wlp.gravity = Gravity.BOTTOM
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT
        wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = wlp
    }
    @OnClick(R.id.tvShooting)
    fun shooting() {
        // A tap that ClickUtils reports as too fast returns early, leaving the dialog open and the
        // listener uncalled.
        if (ClickUtils.isFastClick()) {
            return
        }
        if (listener != null) {
            listener!!.onShooting()
        }
        dismiss()
    }

    @OnClick(R.id.tvAlbum)
    fun album() {
        if (ClickUtils.isFastClick()) {
            return
        }
        if (listener != null) {
            listener!!.onAlbum()
        }
        dismiss()
    }


    var listener: ChooseListener? = null
    fun setChooseListener(listener: ChooseListener) {
        this.listener = listener
    }

    interface ChooseListener {
        fun onShooting()
        fun onAlbum()
    }

    @OnClick(R.id.ivClose)
    fun close() {
        dismiss()
    }
}
