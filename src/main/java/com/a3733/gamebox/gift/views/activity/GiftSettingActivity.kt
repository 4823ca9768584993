/*
 * A settings screen with one personalized on/off switch. init sets up the toolbar without its
 * bottom line and sets the title. It then calls initPersonalizedSwitch, which pads the row's
 * right-hand image, gives it a selector background, and takes its selected state from AppSettings.
 * Each tap that ClickUtils.isFastClick does not reject flips the stored setting and the image's
 * selected state together.
 */
package com.a3733.gamebox.gift.views.activity

import android.view.View
import android.widget.ImageView

import butterknife.BindView

import com.a3733.gamebox.ui.BaseActivity
import com.a3733.gamebox.widget.YConstraintLayout
import com.xyzx.zxsq.R

import app.common.TextHighlighter

import app.service.AppSettings

import util.DensityUtils

import util.ClickUtils

class GiftSettingActivity : BaseActivity() {

    @BindView(R.id.yclPersonalized)
    lateinit var yclPersonalized: YConstraintLayout

    override fun getLayoutId(): Int {
        return R.layout.gift_activity_setting
    }

    override fun initData() {

    }

    override fun init() {
        super.init()
        initToolbar()
        setToolbarLineViewVisibility(View.GONE)
        setTitleText(getString(R.string.setting))

        initPersonalizedSwitch()
    }

    fun initPersonalizedSwitch() {
        val ivPersonalized = yclPersonalized.ivRight
        // Only the third padding argument is non-zero: 20dp converted to pixels.
        TextHighlighter.setPadding(
            ivPersonalized,
            0,
            0,
            DensityUtils.dp2px(20F),
            0
        )
        ivPersonalized.setBackgroundResource(R.drawable.selector_personalized_switch)
        // The initial state comes from the stored setting, so reopening the screen shows the last
        // saved value.
        ivPersonalized.isSelected = AppSettings.isOpenPersonalizedSwitch()
        ivPersonalized.setOnClickListener {
            togglePersonalized(ivPersonalized, it)
        }
    }

    companion object {
        /**
         * The new value is computed from AppSettings, not from the view, so the view and the
         * stored setting stay in step. The parameter v is not read.
         */
        private fun togglePersonalized(ivPersonalized: ImageView, v: View) {
            // A tap that isFastClick reports as too quick changes nothing.
            if (!ClickUtils.isFastClick()) {
                val checked: Boolean = !AppSettings.isOpenPersonalizedSwitch()
                ivPersonalized.isSelected = checked
                AppSettings.setOpenPersonalizedSwitch(checked)
            }
        }
    }

}
