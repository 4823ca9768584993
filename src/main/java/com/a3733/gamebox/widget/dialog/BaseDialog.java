/*
 * All of the setup runs inside the BaseDialog constructor. So getTitle, getLayoutId and the three
 * hooks run before the subclass's own field initialisers and constructor body, and they must not
 * depend on those fields. Subclasses override only the hooks they need and can use the public
 * activity, rootView and tvTitle fields.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * 带标题的对话框基类：标题（getTitle()）下面是 getLayoutId() 的布局，绑定 ButterKnife 后依次调用
 * initView、initData、initListener
 */
public abstract class BaseDialog extends Dialog {

    public Activity activity;
    public View rootView;
    public TextView tvTitle;

    public BaseDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        // This is requested before setContentView, as Android requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(0xffffffff);
        tvTitle = new TextView(activity);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvTitle.setTextColor(0xff333333);
        // 14dp converted to pixels and truncated, then used on all four sides of the title.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
                activity.getResources().getDisplayMetrics());
        tvTitle.setPadding(padding, padding, padding, padding);
        String title = getTitle();
        tvTitle.setText(title);
        // A null or empty title removes the title row from layout.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        layout.addView(tvTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Inflating against the parent without attaching gives the root view LinearLayout params
        // from its layout file; it is then added by hand.
        rootView = LayoutInflater.from(activity).inflate(getLayoutId(), layout, false);
        layout.addView(rootView);
        setContentView(layout);
        // Binding comes after setContentView so the views exist, and before the hooks so they can
        // use the bound fields.
        ButterKnife.bind(this, layout);
        initView();
        initData();
        initListener();
    }

    public abstract int getLayoutId();

    public abstract String getTitle();

    public void initView() {
        // 默认没有额外的视图设置
    }

    public void initData() {
        // 默认没有数据要填
    }

    public void initListener() {
        // 默认没有监听要设
    }

    /**
     * Returns the field's trimmed text, so input of only spaces becomes empty.
     */
    public String getString(EditText editText) {
        return editText.getText().toString().trim();
    }

    public boolean isEmpty(CharSequence s) {
        return TextUtils.isEmpty(s);
    }
}
