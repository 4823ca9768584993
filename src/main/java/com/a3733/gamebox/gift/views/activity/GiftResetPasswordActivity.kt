/*
 * Resets a password by phone number. init wires the code button with 60 and sendVerifyCode as its
 * callback. sendVerifyCode returns an empty Observable when the phone field is blank. Otherwise it
 * hands the send off to GameBoxHelper and emits true. submit checks phone, code, password length
 * and the repeated password, stopping at the first failure. It then calls resetPassword, which
 * shows a loading dialog and dismisses it on both outcomes. Only success shows the server message
 * and closes the screen.
 */
package com.a3733.gamebox.gift.views.activity

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.EditText

import butterknife.BindView
import butterknife.OnClick

import com.a3733.gamebox.bean.JBeanBase
import com.a3733.gamebox.ui.BaseActivity
import com.a3733.gamebox.widget.GetCodeButton
import com.xyzx.zxsq.R

import io.reactivex.Observable
import io.reactivex.ObservableSource

import api.ApiCallback
import api.ApiClient

import app.common.GameBoxHelper

import util.KeyboardUtil
import util.LoadingDialog
import util.ToastUtil

/**
 * 找回密码
 */
class GiftResetPasswordActivity : BaseActivity() {

    @BindView(R.id.etPassword)
    lateinit var etPassword: EditText

    @BindView(R.id.etPasswordAgain)
    lateinit var etPasswordAgain: EditText

    @BindView(R.id.etPhone)
    lateinit var etPhone: EditText

    @BindView(R.id.etSecurityCode)
    lateinit var etSecurityCode: EditText

    @BindView(R.id.btnGetCode)
    lateinit var btnGetCode: GetCodeButton

    override fun getLayoutId(): Int {
        return R.layout.gift_activity_reset_password
    }

    /**
     * The keyboard is hidden through etPhone before closing. This also runs after a successful
     * reset, because that path calls finish.
     */
    override fun finish() {
        KeyboardUtil.hideKeyboard(activity, etPhone)
        super.finish()
    }

    override fun initData() {

    }

    override fun init() {
        super.init()
        initToolbar()
        setTitleText("重置密码")
        // The code is actually sent through this callback, not through the getCode click handler.
        btnGetCode.init(60) { sendVerifyCode(it) }
    }

    /**
     * The parameter o is not read. An empty Observable emits nothing, while just(true) emits a
     * single true after the send is requested.
     */
    private fun sendVerifyCode(o: Any): ObservableSource<Boolean> {
        val phone = getInputText(etPhone)
        if (isEmpty(phone)) {
            etPhone.requestFocus()
            etPhone.setError(getString(R.string.please_enter_your_mobile_number), ColorDrawable(Color.TRANSPARENT))
            return Observable.empty<Boolean>()
        }

        // The phone, the two fixed string arguments and the button are passed on unchanged to
        // GameBoxHelper.
        GameBoxHelper.onSendCodeClicked(activity, phone, "4", "0", btnGetCode)
        return Observable.just(true)
    }

    fun resetPassword(phone: String, code: String, password: String) {
        LoadingDialog.showLoading(activity)
        ApiClient.getInstance().resetPassword(phone, code, "86", password, activity, object : ApiCallback<JBeanBase>() {
            override fun onSuccess(bean: JBeanBase) {
                LoadingDialog.dismissProgressDialog()
                ToastUtil.show(this@GiftResetPasswordActivity.activity, bean.msg)
                finish()
            }

            // Errors only close the dialog. No message is shown here, and the screen stays open.
            override fun onError(code: Int, errMsg: String) {
                LoadingDialog.dismissProgressDialog()
            }
        })
    }

    @OnClick(R.id.btnGetCode)
    fun getCode() {
        // This handler only flags an empty phone field and never sends a code.
        val phone = getInputText(etPhone)
        if (isEmpty(phone)) {
            etPhone.requestFocus()
            etPhone.setError(getString(R.string.please_enter_your_mobile_number), ColorDrawable(Color.TRANSPARENT))
        }
    }

    @OnClick(R.id.btnSubmit)
    fun submit() {
        // The checks run in a fixed order, and the first failure takes focus and stops. For
        // example, with a phone entered but the code left empty, the error lands on etSecurityCode
        // and nothing is submitted.
        val phone = getInputText(etPhone)
        if (isEmpty(phone)) {
            etPhone.requestFocus()
            etPhone.setError(getString(R.string.please_enter_your_mobile_number), ColorDrawable(Color.TRANSPARENT))
            return
        }

        val code = getInputText(etSecurityCode)
        if (isEmpty(code)) {
            etSecurityCode.requestFocus()
            etSecurityCode.setError(getString(R.string.security_code))
            return
        }

        val password = getInputText(etPassword)
        if (isEmpty(password)) {
            etPassword.requestFocus()
            etPassword.setError(getString(R.string.please_enter_a_new_password))
            return
        }

        // The minimum length is 6 characters: "12345" is rejected and "123456" passes.
        if (password.length < 6) {
            etPassword.requestFocus()
            etPassword.setError(getString(R.string.the_new_password_cannot_be_less_than_6_digits))
            return
        }

        val passwordAgain = getInputText(etPasswordAgain)
        // On a mismatch the error is set on etPassword, not on etPasswordAgain, and focus is not
        // moved.
        if (password != passwordAgain) {
            etPassword.setError("两次输入的密码不一致")
            return
        }
        resetPassword(phone, code, password)
    }


}
