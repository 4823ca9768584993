/*
 * Shows an icon whose selected state reflects a game's trade status code and explains that status
 * in a one-button dialog when tapped. The constructors inflate the layout straight into this view
 * and keep its image. setIvStatusTrade sets the icon state from the code, hides the whole view for
 * unknown codes, and subscribes to clicks that open the matching message.
 */
package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.a3733.gamebox.widget.dialog.Common3Dialog;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class GameStatusTradeView extends LinearLayout {

    public ImageView imageView;

    public GameStatusTradeView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public GameStatusTradeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GameStatusTradeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        // With this view as root, the layout's children are attached to it, so view is this view
        // itself.
        View view = View.inflate(getContext(), R.layout.game_status_trade_view, this);
        imageView = view.findViewById(R.id.imageView);
    }

    public final void showDialog(Activity activity, String msg) {
        Common3Dialog dialog = new Common3Dialog(activity);
        dialog.setMsg(msg);
        // The single button has no listener of its own.
        dialog.setPositiveBtn("知道了", null);
        dialog.show();
    }

    /**
     * 1 leaves the icon unselected and 0 selects it; any other code hides the view.
     */
    public void setIvStatusTrade(Activity activity, int status) {
        if (status == 1) {
            imageView.setSelected(false);
        } else if (status == 0) {
            imageView.setSelected(true);
        } else {
            setVisibility(GONE);
        }
        // Clicks are throttled to one per 1000 ms; for codes other than 0 and 1 a tap shows
        // nothing.
        RxView.clicks(imageView).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (status == 1) {
                            showDialog(activity, "该游戏暂不支持小号出售服务");
                        } else if (status == 0) {
                            showDialog(activity, "该游戏支持小号出售服务");
                        }

                    }
                });

    }

}
