/*
 * Lists the user's coupons page by page in the recycler view that BaseRecyclerActivity provides.
 * onRefresh resets page to 1 and onLoadMore continues from the current page, and both call
 * loadCoupons. After a successful request, the adapter replaces its items when page is 1 and
 * appends them otherwise, and then page advances.
 */
package com.a3733.gamebox.gift.views.activity

import android.os.Bundle
import android.view.View
import com.a3733.gamebox.bean.BeanCoupon
import com.a3733.gamebox.bean.JBeanCoupon
import com.a3733.gamebox.gift.views.adapter.GiftVoucherAdapter
import com.a3733.gamebox.ui.BaseRecyclerActivity
import com.xyzx.zxsq.R
import api.ApiCallback
import api.ApiClient

class GiftVoucherActivity : BaseRecyclerActivity() {

    lateinit var mAdapter: GiftVoucherAdapter

    override fun getLayoutId(): Int {
        return R.layout.gift_activity_voucher
    }

    override fun initData() {

    }

    override fun init() {
        setTitleText("我的代金券")

        initToolbar()
        setToolbarLineViewVisibility(View.GONE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        rootLayout.setBackgroundResource(R.color.white)
        initRecyclerView()
        initEmptyView()
    }

    fun loadCoupons() {
        ApiClient.getInstance().getMyCoupons(activity, "0", page, object : ApiCallback<JBeanCoupon>() {
            override fun onError(code: Int, errMsg: String) {
                recyclerView.onNg(code, errMsg)
            }

            override fun onSuccess(couponBean: JBeanCoupon?) {
                var list: List<BeanCoupon>? = couponBean?.data?.couponList;

                // The second argument is true only on page 1, which clears the old items and does
                // not append to them.
                mAdapter.addItems(if (couponBean == null) null else couponBean.data.couponList.toMutableList(), page == 1)
                // onOk gets true only when this page returned at least one coupon.
                recyclerView.onOk(!list.isNullOrEmpty(), couponBean?.msg)
                // Only a successful load advances page, so after an error the next onLoadMore asks
                // for the same page again.
                page++
            }
        })
    }

    fun initEmptyView() {
        val emptyView = View.inflate(activity, R.layout.layout_xiao_hao_empty, null)
        emptyLayout.setEmptyView(emptyView)
    }

    fun initRecyclerView() {
        mAdapter = GiftVoucherAdapter(this)
        // The adapter is marked as showing the user's own coupons.
        mAdapter.isMine = true
        recyclerView.setAdapter(mAdapter);
        recyclerView.setPaddingTop(20)
    }

    override fun onRefresh() {
        page = 1
        loadCoupons()
    }

    override fun onLoadMore() {
        loadCoupons()
    }


}
