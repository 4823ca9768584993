/*
 * Shows a static about screen: it sets up the toolbar without its divider line, sets the title,
 * and fills tvVersion with the app's version name.
 */
package com.a3733.gamebox.gift.views.activity

import android.view.View
import android.widget.TextView

import butterknife.BindView

import com.a3733.gamebox.ui.BaseActivity
import com.xyzx.zxsq.R

import util.AppInfoUtil

class GiftAboutActivity : BaseActivity() {

    @BindView(R.id.tvVersion)
    lateinit var tvVersion: TextView

    override fun getLayoutId(): Int = R.layout.gift_activity_about

    /**
     * Nothing is loaded here; the whole screen is filled in init.
     */
    override fun initData() {
    }

    override fun init() {
        super.init()
        initToolbar()
        setToolbarLineViewVisibility(View.GONE)
        setTitleText("关于我们")
        tvVersion.text = AppInfoUtil.getVersionName(activity)
    }
}
