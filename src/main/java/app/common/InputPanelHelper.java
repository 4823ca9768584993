package app.common;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches the window of an activity and tells when the soft keyboard opens or closes, with its
 * height in px.
 */
public class InputPanelHelper implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface InputPanelListener {
        void onKeyboardShown(int height);

        void onKeyboardHidden(int height);
    }

    private final View mRoot;
    private final InputPanelListener mListener;
    private final Rect mVisible = new Rect();
    private int mKeyboardHeight;

    public InputPanelHelper(Activity activity, InputPanelListener listener) {
        mRoot = activity.getWindow().getDecorView();
        mListener = listener;
        mRoot.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        mRoot.getWindowVisibleDisplayFrame(mVisible);
        int screenHeight = mRoot.getRootView().getHeight();
        // The covered strip is everything below the visible frame, against the root view's full
        // height.
        int hidden = screenHeight - mVisible.bottom;
        // a covered strip of more than 15% of the screen is the keyboard, not the navigation bar
        boolean shown = hidden > screenHeight * 0.15f;
        // A height of 0 means closed; each open and close is reported once, not on every layout.
        if (shown && mKeyboardHeight == 0) {
            // The height stays at the first value seen; resizes while open are not reported.
            mKeyboardHeight = hidden;
            mListener.onKeyboardShown(hidden);
        } else if (!shown && mKeyboardHeight != 0) {
            int last = mKeyboardHeight;
            mKeyboardHeight = 0;
            mListener.onKeyboardHidden(last);
        }
    }
}
