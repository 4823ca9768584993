/*
 * Hosts five tab fragments in one container, switched through a radio group. Each fragment is
 * created lazily on first use and then kept. Switching hides the visible fragment and either shows
 * the target or adds it for the first time, and currentFragment records which one is visible. Home
 * is shown at start. Posting the string "game_list" on RxBus checks the second tab, and the check
 * listener then switches to the classify fragment.
 */
package com.a3733.gamebox.gift.views.activity

import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import butterknife.BindView
import com.a3733.gamebox.gift.views.fragments.GiftClassifyFragment
import com.a3733.gamebox.gift.views.fragments.GiftHomeFragment
import com.a3733.gamebox.gift.views.fragments.GiftMyFragment
import com.a3733.gamebox.ui.xiaohao.trade.TransactionFragment
import com.a3733.gamebox.gift.views.fragments.WelfareCenterFragment
import com.a3733.gamebox.ui.BaseTabActivity
import com.a3733.gamebox.widget.ScaleAnimRadioGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.xyzx.zxsq.R
import io.reactivex.disposables.Disposable
import util.ActivityNavigator
import bus.RxBus

@Route(path = "/vest/main")
class MainActivity : BaseTabActivity() {

    @BindView(R.id.rgTab)
    lateinit var rgTab: ScaleAnimRadioGroup

    /**
     * Disposed in onDestroy before the superclass call.
     */
    private var subscribe: Disposable? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_layout_main
    }

    override fun initData() {

    }

    override fun init() {
        super.init()

        ActivityNavigator.setStatusBarLightMode(this, true)
        initRxBus()

        // The listener is registered before the first switch, so tab checks made from now on,
        // including bus events, switch fragments.
        rgTab.setOnCheckedChangeListener { group, checkedId ->
            onTabChecked(group, checkedId)
        }
        // The home fragment is shown directly at start, without a tab being checked.
        switchFragment(homeFragment)
    }

    override fun onDestroy() {
        RxBus.dispose(subscribe)
        super.onDestroy()
    }

    fun initRxBus() {
        // Calling check triggers the listener set in init, which moves to the classify fragment.
        subscribe = RxBus.getDefault().toObservable(String::class.java).subscribe { s ->
            if ("game_list" == s) rgTab.check(R.id.rbTab2)
        }
    }

    /**
     * The by lazy delegates build each fragment once, so a tab keeps its instance and state
     * between visits.
     */
    val transFragment: Fragment by lazy { TransactionFragment.newInstance() }
    val classifyFragment: Fragment by lazy { GiftClassifyFragment.newInstance() }
    val welfareFragment: Fragment by lazy { WelfareCenterFragment.newInstance() }
    val homeFragment: Fragment by lazy { GiftHomeFragment.newInstance() }
    val myFragment: Fragment by lazy { GiftMyFragment.newInstance() }

    private var currentFragment: Fragment? = null;
    private fun onTabChecked(radioGroup: RadioGroup, checkedId: Int) {
        // Tabs 1, 4 and 5 set light status-bar mode, while tabs 2 and 3 leave it unchanged.
        // Unknown ids do nothing.
        when (checkedId) {
            R.id.rbTab1 -> {
                ActivityNavigator.setStatusBarLightMode(this, true)
                switchFragment(homeFragment)
            }
            R.id.rbTab2 -> {
                switchFragment(classifyFragment)
            }
            R.id.rbTab3 -> {
                switchFragment(transFragment)
            }
            R.id.rbTab4 -> {
                ActivityNavigator.setStatusBarLightMode(this, true)
                switchFragment(welfareFragment)
            }
            R.id.rbTab5 -> {
                ActivityNavigator.setStatusBarLightMode(this, true)
                switchFragment(myFragment)
            }
            else -> {
            }
        }
    }

    fun switchFragment(targetFragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        // On the first call nothing is visible yet, so nothing is hidden.
        if (currentFragment != null) {
            transaction.hide(currentFragment!!)
        }
        // Fragments already added are only shown again, so each one is added to layoutContainer at
        // most once.
        if (targetFragment.isAdded) {
            transaction.show(targetFragment)
        } else {
            transaction.add(R.id.layoutContainer, targetFragment)
        }
        // This commit can still run after the state has been saved, where a normal commit would
        // throw.
        transaction.commitAllowingStateLoss()
        // Pending transactions run right away, so isAdded is already true if the same fragment is
        // chosen again.
        supportFragmentManager.executePendingTransactions()
        currentFragment = targetFragment
    }

}
