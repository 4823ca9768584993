/*
 * Radio group that enlarges the checked child to 1.1 times its size and shrinks the previously
 * checked one back to 1.0. It then passes each change on to a listener set from outside. It
 * listens to itself, so setOnCheckedChangeListener is redirected to a stored field instead of
 * replacing that internal hook.
 */
package com.a3733.gamebox.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.IdRes;

public class ScaleAnimRadioGroup extends RadioGroup implements RadioGroup.OnCheckedChangeListener {

    public View checkedView;
    public OnCheckedChangeListener userListener;

    public ScaleAnimRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Calls the parent's setter directly because the override below only stores the listener.
        super.setOnCheckedChangeListener(this);
    }

    /**
     * Animates both axes together over 200 ms.
     */
    public final void animateScale(View view, float from, float to) {
        ValueAnimator anim = ValueAnimator.ofFloat(from, to);
        anim.setDuration(200);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                view.setScaleX(value);
                view.setScaleY(value);
            }
        });
        anim.start();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // 缩小旧的选中项
        if (checkedView != null) {
            // checkedView is null before the first check, so the first selection only enlarges.
            animateScale(checkedView, 1.1f, 1.0f);
        }

        // 放大新的选中项
        View newCheckedView = findViewById(checkedId);
        if (newCheckedView != null) {
            animateScale(newCheckedView, 1.0f, 1.1f);
            checkedView = newCheckedView;
        }

        if (userListener != null) {
            userListener.onCheckedChanged(group, checkedId);
        }
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        // 保存用户设置的监听器，防止覆盖内部监听器
        this.userListener = listener;
    }
}
