/*
 * Shows the trade-record screen. init sets the title, shows the toolbar without its bottom line,
 * marks a tip flag in AppSettings, and adds MyTradeFragment, created with argument 1, into the
 * R.id.fragment container.
 */
package com.a3733.gamebox.gift.views.activity

import android.view.View

import com.a3733.gamebox.ui.BaseActivity
import com.a3733.gamebox.ui.xiaohao.MyTradeFragment
import com.xyzx.zxsq.R

import app.service.AppSettings

import helper.FragmentHelper

class GiftMyTradeActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.gift_my_trade
    }

    override fun initData() {

    }

    override fun init() {
        setTitleText("交易记录")
        initToolbar()
        setToolbarLineViewVisibility(View.GONE)
        AppSettings.getInstance().markTipPolishSaleAccount()
        FragmentHelper.add(supportFragmentManager, MyTradeFragment.newInstance(1), R.id.fragment)
    }
}
