/*
 * An overlay list for picking a price type, with a background that closes the choice. When the
 * view is inflated from XML, onFinishInflate inflates item_xiaohao_game_type into it and binds the
 * background and list. initXiaoHaoPriceType must then be called to store the listener and fill the
 * list. The same listener receives both item picks, through the adapter, and null when the
 * background is touched. show and hide animate the background and list together and guard against
 * repeating their current state.
 */
package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.widget.HMRecyclerView;

import com.a3733.gamebox.adapter.XiaoHaoTradePriceTypeAdapter;
import com.a3733.gamebox.bean.BeanIdTitle;
import com.xyzx.zxsq.R;

import java.util.List;

public class XiaoHaoTradePriceType extends FrameLayout {

    /**
     * Stays null until initXiaoHaoPriceType gets a non-empty list, which is why refreshStatus
     * checks it.
     */
    public XiaoHaoTradePriceTypeAdapter adapter;
    public OnItemSelectListener listener;

    public interface OnItemSelectListener {
        void onItemSelected(BeanIdTitle idTitle);
    }

    @BindView(R.id.bg)
    View bg;
    @BindView(R.id.rvXiaoHaoGameType)
    HMRecyclerView rvXiaoHaoGameType;

    /**
     * onFinishInflate runs only when the view is inflated from XML, so bg and rvXiaoHaoGameType
     * stay null if the view is only built with a constructor in code.
     */
    public XiaoHaoTradePriceType(@NonNull Context context) {
        super(context);
    }

    public XiaoHaoTradePriceType(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public XiaoHaoTradePriceType(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Passing this as the root attaches the layout as a child, and ButterKnife then fills the
        // @BindView fields through XiaoHaoTradePriceType_ViewBinding.
        View view = View.inflate(getContext(), R.layout.item_xiaohao_game_type, this);
        ButterKnife.bind(this, view);
        bg.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // touching the dimmed background reports an empty selection
                if (event.getAction() == MotionEvent.ACTION_DOWN && getSelectListener(XiaoHaoTradePriceType.this) != null) {
                    getSelectListener(XiaoHaoTradePriceType.this).onItemSelected(null);
                }
                // Returns true for every touch, so no touch on the background reaches the views
                // behind the overlay.
                return true;
            }
        });
    }

    public static OnItemSelectListener getSelectListener(XiaoHaoTradePriceType instance) {
        return instance.listener;
    }

    /**
     * The listener is stored even for null or empty data, but then no layout manager or adapter is
     * set, the list stays empty, and refreshStatus does nothing.
     */
    public void initXiaoHaoPriceType(Activity activity, List<BeanIdTitle> data, OnItemSelectListener listener) {
        this.listener = listener;
        if (data != null && !data.isEmpty()) {
            adapter = new XiaoHaoTradePriceTypeAdapter(activity, listener);
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            rvXiaoHaoGameType.setLayoutManager(layoutManager);
            rvXiaoHaoGameType.setAdapter(adapter);
            adapter.addItems(data, true);
        }
    }

    public void refreshStatus(String statusType) {
        if (adapter != null) {
            adapter.setDefaultStatus(statusType);
        }
    }

    public void show() {
        // isShown is also false when an ancestor is hidden, and the early return keeps a second
        // call from restarting the entry animations.
        if (isShown()) {
            return;
        }
        setVisibility(VISIBLE);
        bg.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.alpha_show_0_1));
        rvXiaoHaoGameType.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.translate_from_top));
    }

    public void hide() {
        if (!isShown()) {
            return;
        }
        // Only the alpha animation has an end listener, so the list slides out in parallel and the
        // whole view goes GONE when the fade ends.
        Animation alphaHide = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_hide_1_0);
        bg.startAnimation(alphaHide);
        rvXiaoHaoGameType.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.translate_to_top));
        alphaHide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Visibility changes only here, after the fade, so the view stays on screen while
                // it animates out.
                setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }
}
