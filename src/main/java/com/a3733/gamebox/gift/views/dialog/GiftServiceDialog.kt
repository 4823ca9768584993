/*
 * Shows a bottom-sheet chat whose replies are scripted rather than fetched. Construction inflates
 * the layout, binds the views and sizes the window, then setupAdapter attaches
 * GiftServiceMsgAdapter and posts a greeting; rvMsg and adapter must exist before any addMessage
 * call. Sending appends the typed text as a user message followed by another greeting. The
 * adapter's listener appends a queueing message.
 */
package com.a3733.gamebox.gift.views.dialog

import android.app.Activity
import android.app.Dialog
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.a3733.gamebox.gift.bean.BeanGiftServiceMsg
import com.a3733.gamebox.gift.views.adapter.GiftServiceMsgAdapter
import com.xyzx.zxsq.R
import helper.KeyboardUtils
import display.ScreenUtils
import chat.ServiceMsgType
import util.ClickUtils
import util.ToastUtil

class GiftServiceDialog(var activity: Activity?) : Dialog(activity!!, R.style.DialogStyleBottom) {

    @BindView(R.id.rvMsg)
    lateinit var rvMsg: RecyclerView
    @BindView(R.id.etMsg)
    lateinit var etMsg: EditText
    @BindView(R.id.tvSend)
    lateinit var tvSend: TextView

    private lateinit var adapter: GiftServiceMsgAdapter

    init {
        initView();
    }

    private fun initView() {
        val view = View.inflate(activity, R.layout.gift_dialog_service, null)
        setContentView(view)
        setCanceledOnTouchOutside(true)
        ButterKnife.bind(this, view)
        val window = window!!
        val wlp = window.attributes
        wlp.gravity = Gravity.BOTTOM
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT
        // The height is three quarters of the screen width, multiplied before the integer
        // division, so a width of 1080 gives 810 pixels.
        wlp.height = ScreenUtils.getScreenWidth() *3 /4
        window.attributes = wlp
        setupAdapter()

        tvSend.setOnClickListener {
            if (ClickUtils.isFastClick()) {
                return@setOnClickListener
            }
            sendMessage()
        }
    }

    private fun setupAdapter() {
        adapter = GiftServiceMsgAdapter(activity)
        adapter.setOnListener(object : GiftServiceMsgAdapter.ServiceMsgListener {
            override fun onClick() {
                addMessage(ServiceMsgType.queueing())
            }
        })
        adapter.setEnableFooter(false)
        rvMsg.layoutManager = LinearLayoutManager(activity)
        rvMsg.adapter = adapter

        addMessage(ServiceMsgType.greeting())
    }

    fun addMessage(type: Int) {
        val msg = BeanGiftServiceMsg(type)
        adapter.addItem(msg)
        adapter.notifyDataSetChanged()
        // Scrolling is posted so it runs after the list has taken in the newly added item.
        rvMsg.post { scrollToBottom() }
    }

    private fun scrollToBottom() {
        // The target is the index equal to the item count, which is one past the last item.
        rvMsg.smoothScrollToPosition(adapter.items.size)
    }


    private fun sendMessage() {
        val msg = etMsg.text.toString()
        // Empty input shows a toast and returns, leaving the field as it is. Text made only of
        // spaces is not empty and is sent.
        if (TextUtils.isEmpty(msg)){
            ToastUtil.show(context,"请输入你想发送的话")
            return
        }

        // The two-argument overload does not notify the adapter. The greeting added next calls
        // notifyDataSetChanged, which refreshes both new rows and scrolls to the bottom.
        addMessage(ServiceMsgType.user(),msg)
        addMessage(ServiceMsgType.greeting())
        etMsg.setText("")
        KeyboardUtils.hideSoftInput(window)
    }

    private fun addMessage(type: Int, msg: String) {
        val model = BeanGiftServiceMsg(msg,type)
        adapter.addItem(model)
    }
}
