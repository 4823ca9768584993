/*
 * Activity base that updates the drag flag in dispatchTouchEvent, before any child view handles
 * the event. The result is exposed both as the public dragging field and through isDragging.
 */
package cn.melsavio.libraries.base;

import android.view.MotionEvent;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * 所有 Activity 的基类：RxAppCompatActivity（请求随 Activity 销毁而取消），并记录手指是否正在屏幕上拖动，
 * 拖动时列表里的倒计时、下载进度等可以暂停刷新，保证滑动流畅。
 */
public class BasicActivity extends RxAppCompatActivity {

    public final String tag = getClass().getSimpleName();
    public boolean dragging;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // ACTION_DOWN already counts, so a plain tap also sets the flag until ACTION_UP. Pointer
        // down or up events of extra fingers fall through and leave it unchanged.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                dragging = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        // The flag changes before the event reaches the view tree, so children handling this same
        // event already see the new state.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * @return 手指是否正按在屏幕上拖动
     */
    public boolean isDragging() {
        return dragging;
    }
}
