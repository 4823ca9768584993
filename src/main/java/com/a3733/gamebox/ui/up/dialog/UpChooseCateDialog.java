/*
 * Bottom sheet for picking up to MAX_COUNT categories for an upload. show(selected) seeds the
 * checked list, opens the sheet, and then either fetches the categories from the server or rebinds
 * the ones already fetched. bindCates draws one CheckBox per category, and checking or unchecking
 * a box edits the shared checked list. The confirm button closes the sheet and hands the listener
 * a copy of that list.
 */
package com.a3733.gamebox.ui.up.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridLayout;
import android.widget.TextView;

import com.a3733.gamebox.bean.JBeanUpCate;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.xyzx.zxsq.R;

import java.util.ArrayList;
import java.util.List;

import api.ApiCallback;
import api.ApiClient;
import util.ToastUtil;

/**
 * 上传资源时选分类（最多 2 种）：分类从服务器取，确定回调 onCateSelected
 */
public class UpChooseCateDialog extends BottomSheetDialog {

    /**
     * Upper limit on checked categories. A box checked beyond it is unchecked again at once and a
     * toast is shown.
     */
    public static final int MAX_COUNT = 2;

    public Activity activity;
    public CateSelectListener listener;
    public GridLayout glCates;
    public TextView tvEmpty;
    /**
     * Categories from the server, cached after a successful load. Null until then, or when the
     * response carried no data.
     */
    public List<JBeanUpCate.BeanUpCateItem> cates;
    /**
     * Current selection, compared by id. show seeds it and the checkbox listeners edit it.
     */
    public final List<JBeanUpCate.BeanUpCateItem> checked = new ArrayList<>();

    public interface CateSelectListener {
        void onCateSelected(List<JBeanUpCate.BeanUpCateItem> cates);
    }

    public UpChooseCateDialog(Activity activity, CateSelectListener listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
        View view = View.inflate(activity, R.layout.dialog_up_choose_cate, null);
        setContentView(view);
        glCates = view.findViewById(R.id.glCates);
        tvEmpty = view.findViewById(R.id.tvEmpty);
        view.findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (UpChooseCateDialog.this.listener != null) {
                    // A copy is passed so the listener keeps its own list even when the next show
                    // clears checked.
                    UpChooseCateDialog.this.listener.onCateSelected(new ArrayList<>(checked));
                }
            }
        });
    }

    /**
     * @param selected 已选的分类，打开时勾上
     */
    public void show(List<JBeanUpCate.BeanUpCateItem> selected) {
        // Clearing before adding makes each show start from the caller's selection, dropping boxes
        // that were ticked last time but never confirmed.
        checked.clear();
        if (selected != null) {
            checked.addAll(selected);
        }
        show();
        // Only the first show, or a show after a load that returned no list, goes to the server.
        if (cates == null) {
            loadCates();
        } else {
            bindCates();
        }
    }

    public final void loadCates() {
        ApiClient.getInstance().getUpCategories(activity, new ApiCallback<JBeanUpCate>() {
            @Override
            public void onSuccess(JBeanUpCate bean) {
                cates = bean.getData() == null ? null : bean.getData().getList();
                bindCates();
            }

            @Override
            public void onError(int code, String msg) {
                // On failure the server message is written into tvEmpty, and the grid is left as
                // it was.
                tvEmpty.setText(msg);
            }
        });
    }

    /**
     * Matches by id rather than by object, since preselected items and fetched items may be
     * different instances. An item with a null id in checked never matches.
     */
    public final boolean isChecked(JBeanUpCate.BeanUpCateItem cate) {
        for (JBeanUpCate.BeanUpCateItem item : checked) {
            if (item.getId() != null && item.getId().equals(cate.getId())) {
                return true;
            }
        }
        return false;
    }

    public final void bindCates() {
        // Old views are removed first, so rebinding on a later show does not add a second set of
        // boxes.
        glCates.removeAllViews();
        if (cates == null || cates.isEmpty()) {
            tvEmpty.setText("暂无分类");
            tvEmpty.setVisibility(View.VISIBLE);
            return;
        }
        tvEmpty.setVisibility(View.GONE);
        for (final JBeanUpCate.BeanUpCateItem cate : cates) {
            final CheckBox cb = new CheckBox(activity);
            cb.setText(cate.getTitle());
            cb.setTextColor(Color.parseColor("#333333"));
            // The checked state is set before the listener is attached, so restoring the selection
            // does not add these items to checked a second time.
            cb.setChecked(isChecked(cate));
            cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        if (checked.size() >= MAX_COUNT) {
                            // Unchecking here fires this listener again with false; the removal
                            // loop then finds nothing, because the item was never added. Example:
                            // with two items checked, tapping a third shows the toast and leaves
                            // checked at size 2.
                            cb.setChecked(false);
                            ToastUtil.show(activity, "最多可选择" + MAX_COUNT + "种分类");
                            return;
                        }
                        checked.add(cate);
                    } else {
                        // Walks backwards so that removing an index does not skip the next entry.
                        // It drops every entry with this id, duplicates included.
                        for (int i = checked.size() - 1; i >= 0; i--) {
                            if (checked.get(i).getId() != null && checked.get(i).getId().equals(cate.getId())) {
                                checked.remove(i);
                            }
                        }
                    }
                }
            });
            glCates.addView(cb);
        }
    }
}
