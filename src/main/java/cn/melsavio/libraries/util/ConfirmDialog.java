/*
 * A Dialog using the MyDialog style that shows a title and two text buttons from strings given at
 * construction. It forwards confirm, cancel and title long-press events to a single
 * ConfirmListener. onCreate calls init, which inflates the layout, binds the texts and listeners,
 * and sets the window width. The handlers call the listener directly, so setClicklistener must run
 * before the user can interact.
 */
package cn.melsavio.libraries.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.melsavio.libraries.R;

/**
 * 通用的逻辑
 */
public class ConfirmDialog extends Dialog {
    public Context context;
    public String title;
    public String confirmText;
    public String cancelText;

    public ConfirmDialog(Context context, String title, String confirmText, String cancelText) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.title = title;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
    }

    public void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.comon_dialog, null);
        this.setContentView(view);
        // The comon_dialog layout must hold views with ids title, confirm and cancel; a missing
        // one makes the setText call below throw.
        TextView title = view.findViewById(R.id.title);
        TextView confirm = view.findViewById(R.id.confirm);
        TextView cancel = view.findViewById(R.id.cancel);
        title.setText(this.title);
        confirm.setText(this.confirmText);
        cancel.setText(this.cancelText);

        //长按事件
        title.setOnLongClickListener(new LongClickListener());
        // One listener class serves both buttons and branches on the view id.
        confirm.setOnClickListener(new ButtonClickListener());
        cancel.setOnClickListener(new ButtonClickListener());

        Window window = this.getWindow();

        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Width is 80% of the screen width, e.g. 1080px gives 864px; the height attribute is left
        // as it was.
        lp.width = (int) (dm.widthPixels * 0.8); // 设置固定宽度
        window.setAttributes(lp); // 将属性设置给窗体
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Texts are bound only here, so changing title, confirmText or cancelText after the dialog
        // is first created does not update the views.
        init();
    }

    //监听接口
    public interface ConfirmListener {
        void onConfirm();
        void onCancel();
        /**
         * The title handler always passes true.
         */
        void onTitleLongClick(boolean longClick);
    }

    //设置监听
    public void setClicklistener(ConfirmListener listener) {
        this.listener = listener;
    }

    //实现监听事件
    public ConfirmListener listener;
    public class ButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Clicks from any other view id are ignored.
            int id = v.getId();
            if (id == R.id.confirm) {
                listener.onConfirm();
            } else if (id == R.id.cancel) {
                listener.onCancel();
            }
        }
    }

    //长按事件监听
    public class LongClickListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            listener.onTitleLongClick(true);
            // Returning false marks the long press as not consumed, so the view's default handling
            // still runs.
            return false;
        }
    }
}
