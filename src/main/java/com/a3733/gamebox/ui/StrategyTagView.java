/*
 * Shows a title above a three-column vertical grid of strategy tags, fed by
 * StrategySelectedTagAdapter. Construction inflates the layout and wires the adapter. initData
 * then supplies the tags, preselects one by id and sets the title. Each tag click is passed on by
 * name to whatever OnTagClickListener has been set.
 */
package com.a3733.gamebox.ui;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.melsavio.libraries.widget.HMRecyclerView;

import com.a3733.gamebox.bean.BeanStrategyTag;
import com.a3733.gamebox.tab.adapter.StrategySelectedTagAdapter;
import com.a3733.gamebox.widget.BaseView;
import com.xyzx.zxsq.R;

import java.util.List;

/**
 * 攻略标签布局
 */
public class StrategyTagView extends BaseView {

    public TextView titleView;
    public HMRecyclerView recyclerView;
    public StrategySelectedTagAdapter adapter;
    public Activity activity;
    public OnTagClickListener onTagClickListener;

    public StrategyTagView(@NonNull Context context) {
        super(context);
        // The context is cast to Activity, so this view can only be created from an Activity
        // context; any other context throws ClassCastException here.
        activity = (Activity) context;
        initViews();
    }

    public StrategyTagView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        activity = (Activity) context;
        initViews();

    }

    public StrategyTagView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        activity = (Activity) context;
        initViews();
    }

    //加载布局等
    public final void initViews(){
        setContentView(R.layout.view_more_strategy_tag);
        titleView = findViewById(R.id.tvTitle);
        recyclerView = findViewById(R.id.rv);

        adapter = new StrategySelectedTagAdapter(activity);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new GridLayoutManager(activity, 3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // The listener is looked up at click time, so setOnClickCallback may be called before or
        // after this wiring; with no listener set, clicks are dropped.
        adapter.setOnClickCallback(new StrategySelectedTagAdapter.TagClickListener() {
            @Override
            public void onTagClick(String tagName) {
                if (onTagClickListener != null){
                    onTagClickListener.onTagClick(tagName);
                }
            }
        });
    }

    //初始化数据
    public void initData(List<BeanStrategyTag> tagList, String txt, String defaultId) {
        adapter.setItems(tagList);
        // Falls back to the first tag when no id equals defaultId; e.g. ids [a, b, c] with
        // defaultId b select position 1, and with defaultId z select position 0.
        int currentPosition = 0;
        for (int i = 0;i < adapter.getItems().size(); i++) {
            if (adapter.getItems().get(i).getId().equals(defaultId)){
                currentPosition = i;
                break;
            }
        }
        adapter.getSelectManager().select(currentPosition, true);
        titleView.setText(txt);
    }

    //设置标签点击事件回调
    public void setOnClickCallback(OnTagClickListener listener){
        this.onTagClickListener = listener;
    }

    public interface OnTagClickListener {
        void onTagClick(String tagName);
    }
}
