/*
 * Shows a bottom-anchored category picker: the constructor inflates the layout, binds views, sizes
 * the window and wires clicks, then requests categories from the API. When they arrive, an extra
 * all-categories entry with id 0 is put first and the list is shown in a three-column grid whose
 * adapter writes each tapped item's id into selectedId. Confirm reports selectedId to the listener
 * and dismisses; the close icon dismisses without reporting.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.a3733.gamebox.adapter.UpGameTypeFilterAdapter;
import com.a3733.gamebox.bean.JBeanUpCate;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import api.ApiCallback;
import api.ApiClient;

public class UpFilterDialog extends Dialog {
    @BindView(R.id.rvCate)
    RecyclerView rvCate;
    @BindView(R.id.btnConfirm)
    TextView btnConfirm;
    @BindView(R.id.ivClose)
    ImageView ivClose;

    public OnCateSelectedListener listener;
    /**
     * Starts as the caller's default and changes only through the adapter's selection callback, so
     * confirming before any tap reports the default.
     */
    public int selectedId;
    public UpGameTypeFilterAdapter adapter;
    public Activity activity;

    public interface OnCateSelectedListener {
        void onSelected(int cateId);
    }

    public UpFilterDialog(@NonNull Activity activity, OnCateSelectedListener listener, int defaultSelectedId) {
        super(activity, R.style.DialogStyleBottom);
        this.activity = activity;
        this.listener = listener;
        this.selectedId = defaultSelectedId;

        // The no-title feature has to be requested before setContentView, which Android otherwise
        // rejects.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View contentView = View.inflate(activity, R.layout.dialog_up_filter, null);
        setContentView(contentView);
        setCanceledOnTouchOutside(true);
        // Binding has to follow inflation because the views are looked up inside contentView.
        ButterKnife.bind(this, contentView);

        setWindowStyle();
        bindClicks();
        loadCategories();
    }

    public final void loadCategories() {
        ApiClient.getInstance().getUpCategories(activity, new ApiCallback<JBeanUpCate>() {
            @Override
            public void onSuccess(JBeanUpCate jBeanCateList) {
                List<JBeanUpCate.BeanUpCateItem> cateItems = jBeanCateList.getData().getList();
                List<JBeanUpCate.BeanUpCateItem> items = new ArrayList<>();
                JBeanUpCate.BeanUpCateItem item = new JBeanUpCate.BeanUpCateItem();
                // The synthetic entry uses id "0", so choosing it sets selectedId to 0.
                item.setId("0");
                item.setTitle("全部");
                items.add(item);
                items.addAll(cateItems);

                adapter = new UpGameTypeFilterAdapter(activity, new UpGameTypeFilterAdapter.ItemSelectListener() {
                    @Override
                    public void onItemSelected(JBeanUpCate.BeanUpCateItem item) {
                        // Ids go through Integer.parseInt, so each category id must be a numeric
                        // string or the tap throws NumberFormatException.
                        selectedId = Integer.parseInt(item.getId());
                    }
                });
                adapter.setDefaultStatus(selectedId);
                GridLayoutManager glm = new GridLayoutManager(activity, 3);
                rvCate.setLayoutManager(glm);
                rvCate.setAdapter(adapter);
                adapter.addItems(items, true);
            }

            // Errors are ignored, so the grid stays empty and confirm still reports the default
            // selection.
            @Override
            public void onError(int code, String msg) {
            }
        });
    }

    public final void bindClicks() {
        // Further clicks within 1000 ms are dropped, so a double tap does not call the listener
        // twice.
        RxView.clicks(btnConfirm)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object blank) throws Exception {
                        if (listener != null) {
                            listener.onSelected(selectedId);
                        }
                        UpFilterDialog.this.dismiss();
                    }
                });

        RxView.clicks(ivClose)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object blank) throws Exception {
                        UpFilterDialog.this.dismiss();
                    }
                });
    }

    public final void setWindowStyle() {
        Window window = getWindow(); //得到对话框的窗口
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        // Full width at the bottom with wrapped height makes the dialog a bottom sheet as tall as
        // its content.
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
    }
}
