/*
 * A ButterKnife binder for BaseDialog that holds only the target reference; unbind clears it, and
 * a second call throws IllegalStateException.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;

import butterknife.Unbinder;

/**
 * BaseDialog 的 ButterKnife 绑定；BaseDialog 自己没有绑定的视图，子类的 *_ViewBinding 在此之上绑定
 */
public class BaseDialog_ViewBinding implements Unbinder {

    public BaseDialog target;

    public BaseDialog_ViewBinding(BaseDialog target, View source) {
        this.target = target;
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
    }
}
