/*
 * Runs a two-step account deletion. At start it fills the reason list, wires the code button and
 * starts a 15-second countdown on applyBtn, which enables the button when it ends. The first click
 * on applyBtn hides llFirst, shows llTwo and disables the button until a reason is chosen. Later
 * clicks check the reason and SMS code, then open a confirmation dialog. Confirming calls the
 * cancel-account API; on success code 1 it logs the user out, posts logout events and, once the
 * user acknowledges, opens the main route and calls finishAll.
 */
package com.a3733.gamebox.gift.views.activity

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import com.a3733.gamebox.bean.JBeanBase
import com.a3733.gamebox.bean.rxbus.LogoutEvent
import com.a3733.gamebox.gift.bean.BeanGiftReasons
import com.a3733.gamebox.gift.views.adapter.GiftReasonsAdapter
import com.a3733.gamebox.ui.BaseActivity
import com.a3733.gamebox.widget.GetCodeButton
import com.a3733.gamebox.widget.dialog.ConfirmDialog2
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.xyzx.zxsq.R

import io.reactivex.Observable

import api.ApiCallback
import api.ApiClient

import app.common.GameBoxHelper

import app.service.AnalyticsManager
import app.service.AppSettings
import app.service.UserManager2

import util.ActivityNavigator
import util.DialogUtils
import util.ToastUtil

import bus.RxBus
import core.StateManager

class GiftCloseAccountActivity : BaseActivity() {

    /**
     * 初始化计时器的时间
     */
    private val timeoutMillis = 15 * 1000L

    override fun getLayoutId(): Int = R.layout.gift_activity_close_account

    override fun initData() = Unit

    /**
     * initReasons has to run before initRecyclerView, because initRecyclerView attaches
     * reasonsAdapter, which would still be null otherwise.
     */
    override fun init() {
        initToolbar()
        setTitleText("注销账户")
        initReasons()
        initRecyclerView()
        initCodeButton()
        startTimer()
    }

    /**
     * 注销账户
     */
    private fun submitLogoff(code: String) {
        // Errors are shown as a toast. A response is acted on only when its code is 1; any other
        // code leaves the screen as it is, with no message.
        ApiClient.getInstance().cancelAccount(activity, code, object : ApiCallback<JBeanBase>() {
            override fun onError(code: Int, msg: String) {
                ToastUtil.show(activity, msg)
            }

            override fun onSuccess(bean: JBeanBase) {
                if (bean.code == 1) {
                    AnalyticsManager.getInstance().onEvent(activity, "logout")

                    // The user id is also the key GiftCollectActivity reads the collected game ids
                    // from.
                    AppSettings.getInstance().saveValue(null, UserManager2.getInstance().userId)
                    UserManager2.getInstance().logout(activity) {
                        // These four bus posts run inside the lambda handed to logout, not
                        // directly in onSuccess.
                        RxBus.getInstance().post("float_image_certification_hide")
                        RxBus.getInstance().post("float_image_first_coupon_show")
                        RxBus.getInstance().post("float_image_user_regression_hide")
                        RxBus.getInstance().post(LogoutEvent())

                    }
                    // The dialog is shown right after logout is called, without waiting for its
                    // lambda. Its button opens the "/vest/main" route, removes MainActivity from
                    // StateManager, then calls finishAll(true).
                    DialogUtils.showDialog(activity, "提示", "注销成功", DialogInterface.OnClickListener { dialog, which ->
                        ARouter.getInstance().build("/vest/main").navigation()
                        StateManager.getInstance().removeActivity(MainActivity::class.java)
                        StateManager.getInstance().finishAll(true)
                    }, null, false)
                }
            }

        })
    }

    private var reasonsAdapter: GiftReasonsAdapter? = null
    private fun initReasons() {
        // Builds the fixed reason list with the footer turned off; the four reasons are added in
        // display order.
        reasonsAdapter = GiftReasonsAdapter(this).apply {
            setEnableFooter(false)

        }
        reasonsAdapter?.setOnClickListener(object : GiftReasonsAdapter.OnReasonSelectListener{
            override fun onSelected(item: BeanGiftReasons) {
                // Choosing any reason re-enables applyBtn, which showSecondStep disabled.
                applyBtn.setEnabled(true)

                // etReason is cleared on every selection, so text typed for 其他原因 does not carry
                // over after switching reasons. The field is visible only while that reason is
                // selected.
                etReason.setText("")
                etReason.visibility = if ("其他原因" == item.getTitle()) View.VISIBLE else View.GONE
                selectedReason = item.getTitle()
            }
        })

        reasonsAdapter?.addItem(BeanGiftReasons("有其它常用账号"))
        reasonsAdapter?.addItem(BeanGiftReasons("隐私考虑"))
        reasonsAdapter?.addItem(BeanGiftReasons("内容不丰富，太少了，帮助不到我"))
        reasonsAdapter?.addItem(BeanGiftReasons("其他原因"))
    }

    private var timer: CountDownTimer? = null
    private var timerStarted: Boolean = false
    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops further ticks; onTick and onFinish also return early once the activity
        // is finishing.
        timer?.cancel()
    }

    /** 初始化获取验证码按钮 */
    private fun initCodeButton() {
        // If the user has no mobile2, an empty Observable is returned and no code is sent.
        // Otherwise the code is requested for that number with the fixed type string "9" and the
        // stored country code, and Observable.just(true) is returned.
        this.btnGetCode.init(60) {
            // 判断手机号
            val mobile2 = UserManager2.getInstance().mobile2
            if (TextUtils.isEmpty(mobile2)) {
                return@init Observable.empty<Boolean>()
            }
            // 发送验证码
            val countryCode = UserManager2.getInstance().countryCode
            GameBoxHelper.onSendCodeClicked(activity, mobile2, "9", countryCode.toString(), btnGetCode)
            return@init Observable.just(true)
        }
    }

    /**
     * 初始化注销原因列表
     */
    private fun initRecyclerView() {
        // reasonsAdapter comes from initReasons, which init runs first.
        rvReasons.setNestedScrollingEnabled(false)
        rvReasons.setLayoutManager(LinearLayoutManager(this))
        rvReasons.setAdapter(reasonsAdapter);

    }

    @BindView(R.id.applyBtn)
    lateinit var applyBtn: TextView

    @BindView(R.id.rvReasons)
    lateinit var rvReasons: RecyclerView

    @BindView(R.id.etReason)
    lateinit var etReason: EditText

    @BindView(R.id.btnGetCode)
    lateinit var btnGetCode: GetCodeButton

    @BindView(R.id.etSecurityCode)
    lateinit var etSecurityCode: EditText

    @BindView(R.id.llFirst)
    lateinit var llFirst: LinearLayout

    @BindView(R.id.llTwo)
    lateinit var llTwo: LinearLayout
    private var selectedReason: String? = null

    /**
     * 创建并返回一个设置好的倒计时器。
     */
    private fun createCountDownTimer(): CountDownTimer {
        // The timer ticks every 100 ms for timeoutMillis (15000 ms).
        return object : CountDownTimer(timeoutMillis, 100) {
            @SuppressLint("DefaultLocale")
            override fun onTick(millisUntilFinished: Long) {
                if (ActivityNavigator.isFinishing(activity)) {
                    return
                }
                // The +1 rounds the remaining seconds up. At 14950 ms left, 14950/1000 = 14, plus
                // 1 gives "申请注销 15s". At 900 ms left it shows 1s, so 0s never appears before
                // onFinish.
                applyBtn.setText(
                    String.format(
                        "申请注销 %ds",
                        millisUntilFinished / 1000 + 1
                    )
                )
            }

            override fun onFinish() {
                if (ActivityNavigator.isFinishing(activity)) {
                    return
                }
                // Restores the plain label and enables the button for the first click.
                applyBtn.setText("申请注销")
                applyBtn.setEnabled(true)
            }
        }
    }

    /**
     * 开始倒计时。
     */
    private fun startTimer() {
        // The new timer is kept in the field so onDestroy can cancel it; timerStarted stops it
        // from being started a second time.
        timer = createCountDownTimer()
        if (timerStarted) return
        timerStarted = true
        timer?.start()

    }

    /**
     * The checks run in order, and the first failure shows a toast and returns. Example: with a
     * mobile number and 其他原因 selected but etReason empty, it stops at the third check and the SMS
     * code is never read.
     */
    private fun checkInput() {
        val mobile2 = UserManager2.getInstance().mobile2
        if (TextUtils.isEmpty(mobile2)) {
            ToastUtils.showShort(getString(R.string.logoff_is_not_supported_temporarily))
            return
        }

        if (isEmpty(selectedReason)) {
            ToastUtils.showShort("请选择注销原因")
            return
        }
        if ("其他原因" == selectedReason && isEmpty(etReason.text.toString())) {
            ToastUtils.showShort("请填写其他原因")
            return
        }

        // The code is read only after the reason checks pass.
        val code = etSecurityCode.text.toString()
        if (isEmpty(code)) {
            // An empty code focuses the field and sets an inline error besides the toast.
            etSecurityCode.requestFocus()
            etSecurityCode.error = activity.getString(R.string.security_code)
            ToastUtils.showShort("请输入短信验证码")
            return
        }

        // The code is kept by the dialog and sent only if the user confirms.
        showConfirmDialog(code)
    }

    private fun showSecondStep() {
        llFirst.visibility = View.GONE
        llTwo.visibility = View.VISIBLE
        // The button stays disabled until onSelected enables it, and its label becomes 下一步.
        applyBtn.setEnabled(false)
        applyBtn.setText("下一步")
    }

    private fun showConfirmDialog(code:String) {
        val confirmDialog2 = ConfirmDialog2(activity)
        confirmDialog2.setTitleText("提示")
            .setContent("注销账号后，您账号的所有信息包括增值服务，都将自动清除，且无法恢复！")
            .setConfirmText("申请注销").setCancelText("我再想想").setOnClickCallback(
                object : ConfirmDialog2.OnClickCallback {
                    override fun onConfirm() {
                        submitLogoff(code)
                    }

                    // Cancel does nothing in the callback, so no request is sent.
                    override fun onCancel() {
                    }

                })
        confirmDialog2.show()
    }

    /**
     * 点击下一步
     */
    @OnClick(R.id.applyBtn)
    fun clickNext() {
        // The visibility of llFirst marks the step: while it is visible, the click only switches
        // to the second step; once it is gone, each click validates and may submit.
        if (llFirst.visibility == View.VISIBLE) {
            showSecondStep()
        } else {
            checkInput()
        }
    }
}
