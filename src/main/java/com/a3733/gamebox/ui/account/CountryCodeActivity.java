/*
 * Country and region dial-code picker. A listener object cannot travel in an Intent, so start
 * parks it in the static sListener. readIntentExtras moves it into the instance field and clears
 * the static. The list comes from the fixed countries() table. Picking a row calls chooseCountry,
 * which reports the choice and finishes; any other finish reports null. The chosen flag keeps the
 * listener to a single call per screen.
 */
package com.a3733.gamebox.ui.account;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.a3733.gamebox.adapter.CountryCodeAdapter;
import com.a3733.gamebox.bean.BeanCountry;
import com.a3733.gamebox.ui.BaseActivity;
import com.xyzx.zxsq.R;

import java.util.ArrayList;
import java.util.List;

import util.ActivityNavigator;

/**
 * 选择手机号的国家/地区区号：第一行是中国大陆，其后按拼音排列；选中后交给调用方的监听并关闭，
 * 直接返回时监听收到 null
 */
public class CountryCodeActivity extends BaseActivity {

    public interface OnCountrySelectListener {
        void onSelect(BeanCountry bean);
    }

    /** start 时的监听；一次只有一个选择界面 */
    public static OnCountrySelectListener sListener;

    public RecyclerView recyclerView;
    public CountryCodeAdapter adapter;
    public OnCountrySelectListener listener;
    /**
     * Set once a result has been delivered, so finish does not send a second, null result.
     */
    public boolean chosen;

    public static void start(Activity activity, OnCountrySelectListener listener) {
        sListener = listener;
        ActivityNavigator.start(activity, CountryCodeActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_country_code;
    }

    @Override
    public void readIntentExtras() {
        listener = sListener;
        // Cleared right after reading, so only the screen opened by this start call gets the
        // listener; any later read sees null.
        sListener = null;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("选择国家和地区");
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new CountryCodeAdapter(activity);
        recyclerView.setAdapter(adapter);
        // The adapter receives the table in its fixed order, with code 86 first.
        adapter.setItems(countries());
    }

    /**
     * 列表里点了一个国家
     */
    public void chooseCountry(BeanCountry country) {
        // Set before calling the listener so the finish() that follows does not also send null.
        chosen = true;
        if (listener != null) {
            listener.onSelect(country);
        }
        finish();
    }

    @Override
    public void finish() {
        // Covers back and any other finish without a pick. Example: the user presses back, so
        // chosen is false; onSelect(null) runs once and chosen becomes true.
        if (!chosen && listener != null) {
            chosen = true;
            listener.onSelect(null);
        }
        super.finish();
    }

    /**
     * Builds one table row from a dial code, display name and pinyin sort key.
     */
    public static BeanCountry country(int code, String name, String pinyin) {
        BeanCountry c = new BeanCountry();
        c.setCountryCode(code);
        c.setZhCountry(name);
        c.setCountryPinYin(pinyin);
        return c;
    }

    /**
     * 常用的国家和地区区号
     */
    public static List<BeanCountry> countries() {
        // A new list is built on each call. Code 1 appears twice (Canada and the United States),
        // so codes are not unique keys.
        List<BeanCountry> list = new ArrayList<>();
        list.add(country(86, "中国大陆", "zhongguodalu"));
        list.add(country(61, "澳大利亚", "aodaliya"));
        list.add(country(853, "中国澳门", "aomen"));
        list.add(country(49, "德国", "deguo"));
        list.add(country(7, "俄罗斯", "eluosi"));
        list.add(country(33, "法国", "faguo"));
        list.add(country(63, "菲律宾", "feilvbin"));
        list.add(country(82, "韩国", "hanguo"));
        list.add(country(1, "加拿大", "jianada"));
        list.add(country(60, "马来西亚", "malaixiya"));
        list.add(country(1, "美国", "meiguo"));
        list.add(country(81, "日本", "riben"));
        list.add(country(886, "中国台湾", "taiwan"));
        list.add(country(66, "泰国", "taiguo"));
        list.add(country(852, "中国香港", "xianggang"));
        list.add(country(65, "新加坡", "xinjiapo"));
        list.add(country(44, "英国", "yingguo"));
        list.add(country(84, "越南", "yuenan"));
        return list;
    }
}
