/*
 * A list of gift games loaded from GameService, with a search box that filters the loaded list
 * locally. onCreate calls initView, which registers the text watcher, builds the adapter and empty
 * view, then calls loadData. onRefresh reloads the list. A successful load fills the adapter and
 * keeps the full list in beanGiftNames. Each text change either restores that full list or shows
 * the titles that contain the query. There is no paging.
 */
package com.a3733.gamebox.gift.views.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import api.ApiCallback
import butterknife.BindView
import com.a3733.gamebox.gift.bean.BeanGiftPackageLib
import com.a3733.gamebox.gift.views.adapter.ActivitiesAdapter
import com.a3733.gamebox.ui.BaseRecyclerActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.xyzx.zxsq.R
import common.ImageLoader
import log.LogUtil
import service.GameService

@Route(path = "/vest/activity_entrance")
class ActivityEntranceActivity : BaseRecyclerActivity() {

    @BindView(R.id.et_search)
    lateinit var etSearch: EditText
    /**
     * Stays empty until the first successful load, so a search before then finds nothing.
     */
    var beanGiftNames: List<BeanGiftPackageLib.BeanGiftGame> = emptyList()
    /**
     * A reusable buffer for filter results that is cleared on every non-empty query. The adapter
     * gets a copy via toMutableList, so a later clear does not empty what is on screen.
     */
    var searchBeanGiftNames: MutableList<BeanGiftPackageLib.BeanGiftGame> = mutableListOf()
    private lateinit var activityAdapter: ActivitiesAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_layout_activity_entrance
    }

    override fun initData() {

    }
    override fun onRefresh() {
        loadData()
    }

    /**
     * Left empty because initView turns load-more off.
     */
    override fun onLoadMore() {
    }

    fun loadData() {
        GameService.instance.getGiftPackageLib(this, object : ApiCallback<BeanGiftPackageLib>() {
            override fun onError(code: Int, msg: String) {
                recyclerView.onOk(false, msg);
            }

            override fun onSuccess(lib: BeanGiftPackageLib?) {
                if (lib != null) {
                    // The response is serialized and logged only when the serialization returns
                    // text.
                    val json: String? = LogUtil.toJson(lib)
                    if (json != null) {
                        LogUtil.log(this, json)
                    }
                }
                if (lib == null) return
                // Passes the flag true, just as the search filter does when it swaps lists.
                activityAdapter.addItems(lib.data.game_list, true)

                // Stored after the adapter update; this full list is the source every later search
                // filters.
                beanGiftNames = lib.data.game_list
                recyclerView.onOk(false, "")
            }
        })
    }

    fun initView() {
        ImageLoader.attach(this)
        ImageLoader.setEnabled(this, true)
        recyclerView?.setLoadMoreEnabled(false)
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // 在文本变化之前调用
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // 在文本变化时调用
            }

            override fun afterTextChanged(s: Editable?) {
                // 在文本变化之后调用
                val inputText = s.toString().trim()
                // 在这里处理查询结果
                if (isEmpty(inputText)) {
                    activityAdapter.addItems(beanGiftNames.toMutableList(), true)
                } else {
                    searchBeanGiftNames.clear()
                    for (beanGiftName in beanGiftNames) {
                       // The match is a case-sensitive substring test. For example, "Hero" matches
                       // "Hero Saga", but "hero" does not.
                       if (beanGiftName.title.contains(inputText)) {
                           searchBeanGiftNames.add(beanGiftName);
                       }
                    }
                    activityAdapter.addItems(searchBeanGiftNames.toMutableList(), true)
                }
            }
        })
        // The adapter must exist before loadData, whose callback writes into the lateinit
        // activityAdapter. The watcher registered above only reads it once text changes.
        initAdapter()
        initEmptyView()
        loadData()

    }

    fun initEmptyView() {
        val emptyView = View.inflate(activity, R.layout.gift_layout_empty, null)
        emptyView.setBackgroundColor(Color.TRANSPARENT)
        val tvEmpty: TextView = emptyView.findViewById(R.id.tvEmpty)
        tvEmpty.setText(getString(R.string.none_gift_pack))
        // Shown whenever the list is empty, with the none_gift_pack text on a transparent
        // background.
        emptyLayout?.setEmptyView(emptyView)
    }

    fun initAdapter() {
        activityAdapter = ActivitiesAdapter(this)
        activityAdapter.setEnableFooter(false)
        recyclerView.setAdapter(activityAdapter)
        rootLayout?.setBackgroundColor(Color.WHITE)
    }
}
