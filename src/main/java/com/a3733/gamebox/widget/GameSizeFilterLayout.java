/*
 * Drop-down panel that lists size options in a grid over a dimmed background. onFinishInflate
 * finds the bg and rvSizeFilter children, so the inflated layout must contain both. setSizeList
 * builds the adapter and grid; show fades the background in and slides the list down from the top,
 * while hide plays the reverse and sets the panel to GONE when the fade ends. Tapping the
 * background or picking an item hides the panel, and the listener is told of each selection, show
 * and hide.
 */
package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.a3733.gamebox.adapter.GameFilterAdapter;
import com.a3733.gamebox.bean.BeanIdTitle;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class GameSizeFilterLayout extends FrameLayout {

    public View background;
    public RecyclerView recyclerView;
    public GameFilterAdapter adapter;
    public GameSizeFilterLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The adapter exists only after setSizeList has run.
     */
    public BeanIdTitle getSelectedItem() {
        return adapter.getSelectedItem();
    }

    public void hide() {
        // isShown is false when this view or any ancestor is hidden, so hiding an unseen panel
        // does nothing.
        if (!isShown())
            return;

        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_hide_1_0);
        background.startAnimation(anim);

        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.translate_to_top);
        recyclerView.startAnimation(animation);
        // GONE is set only when the fade ends, so the panel stays visible while both animations
        // play.
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // onHide is called at once, before the hide animations finish.
        if (listener != null) {
            listener.onHide();
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        background = findViewById(R.id.bg);
        recyclerView = (RecyclerView) findViewById(R.id.rvSizeFilter);

        // In layout preview mode the views are found but no click handling is set up.
        if (isInEditMode())
            return;

        // A tap on the dimmed background closes the panel; repeat taps within 1000 ms are dropped.
        RxView.clicks(background).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                hide();
            }
        });

    }

    public OnSizeSelectedListener listener;
    public void setOnSizeSelectedListener(OnSizeSelectedListener listener) {
        this.listener = listener;
    }

    public void setSizeList(List<BeanIdTitle> items) {
        // Four columns by default.
        setSizeList(items, 4);
    }

    public void show() {
        if (isShown())
            return;

        setVisibility(VISIBLE);

        background.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.alpha_show_0_1));
        recyclerView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.translate_from_top));

        if (listener != null) {
            listener.onShow();
        }
    }

    public void setSizeList(List<BeanIdTitle> items, int cols) {
        // A new adapter replaces any earlier one on each call; the context must be an Activity
        // because of this cast.
        adapter = new GameFilterAdapter((Activity) getContext());
        adapter.setOnItemClickListener(new GameFilterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BeanIdTitle item, int pos) {
                // The selection is updated first, so the listener receives the item just tapped,
                // and the panel then closes.
                adapter.refreshItems(pos);
                if (listener != null) {
                    listener.onItemSelected(adapter.getItem(pos));
                }
                hide();
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.setItems(items);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), cols));
    }

    public interface OnSizeSelectedListener {
        void onItemSelected(BeanIdTitle item);
        void onHide();
        void onShow();
    }

}
