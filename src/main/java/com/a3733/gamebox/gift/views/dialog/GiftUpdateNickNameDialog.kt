/*
 * Shows a centered dialog for editing a nickname, prefilled with the current value. Confirming
 * checks the text and hands a changed name to the NicknameListener, then closes; the dialog itself
 * saves nothing. The listener can be set through setListener or by assigning mListener directly.
 */
package com.a3733.gamebox.gift.views.dialog

import android.app.Activity
import android.app.Dialog
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import cn.melsavio.libraries.widget.ClearEditText
import com.xyzx.zxsq.R
import util.ClickUtils
import util.ToastUtil

class GiftUpdateNickNameDialog(var activity: Activity?, nickname: String) : Dialog(activity!!) {

    var nickname: String? = nickname

    @BindView(R.id.etNickname)
    lateinit var etNickname: ClearEditText

    init {
        initView()
    }

    private fun initView() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = View.inflate(activity, R.layout.gift_dialog_update_nickname, null)
        setContentView(view)
        setCanceledOnTouchOutside(true)
        ButterKnife.bind(this, view)
        val window = window!!
        val wlp = window.attributes
        window.setBackgroundDrawableResource(R.color.transparent)
        wlp.gravity = Gravity.CENTER
        // The width is 85% of the display width, truncated, so 1080 pixels gives 918.
        wlp.width = (context.resources.displayMetrics.widthPixels * 0.85).toInt()
        wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = wlp

        etNickname.setText(nickname)
    }

    @OnClick(R.id.tvSure)
    fun sure() {
        if (ClickUtils.isFastClick()) {
            return
        }

        val s_nickname = etNickname.text.toString()
        if (TextUtils.isEmpty(s_nickname)) {
            ToastUtil.show(activity,"昵称不能为空！")
            return
        }

        // An unchanged name closes the dialog without calling the listener, so no update is
        // submitted. An empty name was already stopped above, and the dialog stays open after that
        // toast.
        if (s_nickname == nickname) {
            dismiss()
            return
        }
        if (mListener != null) {
            mListener!!.onSubmit(s_nickname)
        }
        dismiss()
    }

    var mListener: NicknameListener? = null
    fun setListener(listener: NicknameListener) {
        this.mListener = listener
    }

    /**
     * Declared as a fun interface so Kotlin callers can pass a lambda.
     */
    fun interface NicknameListener {
        fun onSubmit(nickname: String)
    }

    @OnClick(R.id.ivClose)
    fun close() {
        dismiss()
    }
}
