/*
 * Opens a two-tab game list for one category or theme. The start() overloads put class id, title,
 * the theme flag and, when a BeanGameCate is given, its id as type_id into the intent;
 * readIntentExtras() reads them back, using empty strings for missing ids. onCreate() then adds
 * two BtnBtGameListFragment pages for the same class id under the hot and newest labels.
 */
package com.a3733.gamebox.ui.index;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.a3733.gamebox.bean.BeanGameCate;
import com.a3733.gamebox.ui.BaseTabActivity;
import com.xyzx.zxsq.R;

import util.ActivityNavigator;

/**
 * 按分类或专题列出的游戏：“最热”“最新”两页（BtnBtGameListFragment），页面加载时向这里取类型、大小和是否专题
 */
public class BtnBtGameListActivity extends BaseTabActivity {

    public String classId;
    public String title;
    /** 专题时是专题（分类标签）的 id，否则是类型筛选 */
    public String typeId;
    /**
     * Always empty here, because readIntentExtras() sets it to "" whatever the intent holds.
     */
    public String sizeId;
    public boolean isTheme;

    public static void start(Activity activity, String classId, String title) {
        // Shortcut for a plain category, with the theme flag off and no type id.
        start(activity, classId, title, false);
    }

    public static void start(Activity activity, String classId, String title, boolean isTheme) {
        Intent intent = new Intent(activity, BtnBtGameListActivity.class);
        intent.putExtra("class_id", classId);
        intent.putExtra("title", title);
        intent.putExtra("is_theme", isTheme);
        ActivityNavigator.start(activity, intent);
    }

    /**
     * 打开一个游戏分类标签（专题）下的游戏
     */
    public static void start(Activity activity, String classId, String title, BeanGameCate cate) {
        Intent intent = new Intent(activity, BtnBtGameListActivity.class);
        intent.putExtra("class_id", classId);
        // An empty title falls back to the cate's title; for example title "" with a cate titled
        // "Action" sends "Action".
        intent.putExtra("title", TextUtils.isEmpty(title) && cate != null ? cate.getTitle() : title);
        // The theme flag follows whether a cate was given, so a null cate opens the plain category
        // without a type id.
        intent.putExtra("is_theme", cate != null);
        if (cate != null) {
            intent.putExtra("type_id", cate.getId());
        }
        ActivityNavigator.start(activity, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tablayout;
    }

    @Override
    public void readIntentExtras() {
        Intent intent = getIntent();
        classId = intent.getStringExtra("class_id");
        title = intent.getStringExtra("title");
        typeId = intent.getStringExtra("type_id");
        isTheme = intent.getBooleanExtra("is_theme", false);
        if (classId == null) {
            classId = "";
        }
        if (typeId == null) {
            typeId = "";
        }
        sizeId = "";
    }

    @Override
    public void initToolbar() {
        setTitleText(title == null ? "" : title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both tabs share the class id and differ only in the second argument, "1" for the hot tab
        // and "3" for the newest tab.
        pagerAdapter.addItem(BtnBtGameListFragment.newInstance(classId, "1"), getString(R.string.coupon_all_hot));
        pagerAdapter.addItem(BtnBtGameListFragment.newInstance(classId, "3"), getString(R.string.newest));
        setupTabs();
    }

    public String getTypeId() {
        return typeId;
    }

    public String getSizeId() {
        return sizeId;
    }

    public boolean isTheme() {
        return isTheme;
    }
}
