/*
 * A FrameLayout holding one code-created TextView that shows a level; setData(5) displays "Lv.5".
 * Every constructor builds the text view, so setData can be called right after construction.
 * Subscribing to clicks sets a click listener, which makes the view clickable, and only the first
 * click in each 500 ms window reaches the subscriber.
 */
package com.a3733.gamebox.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class LevelView extends FrameLayout {
    public TextView levelText;

    public LevelView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public LevelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public LevelView(@NonNull Context context, @Nullable AttributeSet attrs,
                      @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public final void initViews(Context context) {
        levelText = new TextView(context);
        addView(levelText);

        // The subscription is created once per view, inside initViews.
        RxView.clicks(this).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
            }
        });
    }

    public void setData(int level) {
        levelText.setText("Lv."+level);
    }

}
