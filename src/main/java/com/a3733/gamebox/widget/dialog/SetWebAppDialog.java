/*
 * A confirmation dialog shown during a web game. Its positive button hands control to the caller
 * through OnChooseListener so the caller can leave the game, and its cancel button gets no click
 * handler of its own.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.view.View;

/**
 * 网页游戏的设置：退出游戏时回调 onChoose
 */
public class SetWebAppDialog extends CommonDialog {

    public OnChooseListener listener;

    public interface OnChooseListener {
        void onChoose();
    }

    public SetWebAppDialog(Activity activity) {
        super(activity, true);
        setTitle("设置");
        setMsg("确定要退出游戏吗？");
        setPositiveBtn("退出游戏", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no listener has been set, tapping the exit button calls nothing in this
                // class.
                if (listener != null) {
                    listener.onChoose();
                }
            }
        });
        setCancelBtn("继续游戏", null);
    }

    public void setOnChoose(OnChooseListener listener) {
        this.listener = listener;
    }
}
