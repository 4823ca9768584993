/*
 * Status layer over a list with three outcomes. startLoading shows the spinner, onOk either hides
 * the layer or shows the empty message, and onNg either hides it or shows the error message and
 * arms retry. The error flag, set only by onNg on an empty list, gates the shared click handler,
 * so clicking an empty message does nothing while clicking after a failure calls the
 * OnRetryListener. A custom empty view, when set, replaces the built-in text for both empty and
 * error states.
 */
package cn.melsavio.libraries.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import listener.OnRetryListener;

/**
 * 列表的状态层：加载中、空数据、加载失败（点击重试）；有数据时隐藏自己。
 * 可以用 setEmptyView 换成自定义的空布局，空和失败都显示它，文字由 OnEmptyListener 设置。
 */
public class HMEmptyLayout extends FrameLayout {

    /**
     * 显示空布局时回调，用于设置自定义空布局上的文字
     */
    public interface OnEmptyListener {
        void onEmpty(String msg);

        void onError(String msg);
    }

    public static final String DEFAULT_EMPTY = "暂无数据";
    public static final String DEFAULT_ERROR = "加载失败，点击重试";

    public ProgressBar loadingView;
    public TextView tvMessage;
    public View emptyView;
    public OnEmptyListener emptyListener;
    public OnRetryListener retryListener;
    /**
     * True only between an onNg on an empty list and the next startLoading, onOk or onNg on a
     * non-empty list.
     */
    public boolean error;

    public HMEmptyLayout(Context context) {
        this(context, null);
    }

    public HMEmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadingView = new ProgressBar(context);
        // Spinner and message are centred children. Both are set GONE at the end of the
        // constructor, so nothing shows until a state method runs.
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        tvMessage = new TextView(context);
        tvMessage.setGravity(Gravity.CENTER);
        tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvMessage.setTextColor(0xff999999);
        addView(tvMessage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        OnClickListener retry = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (error && retryListener != null) {
                    retryListener.onRetry();
                }
            }
        };
        tvMessage.setOnClickListener(retry);
        // Listening on the whole layout as well makes its full area a retry target, not only the
        // text.
        setOnClickListener(retry);
        loadingView.setVisibility(GONE);
        tvMessage.setVisibility(GONE);
    }

    public void setOnRetryListener(OnRetryListener listener) {
        this.retryListener = listener;
    }

    public void setEmptyView(View view) {
        setEmptyView(view, null);
    }

    /**
     * 换成自定义的空布局
     */
    public void setEmptyView(View view, OnEmptyListener listener) {
        if (emptyView != null) {
            // The previous custom view is removed first, so repeated calls keep at most one custom
            // view.
            removeView(emptyView);
        }
        emptyView = view;
        emptyListener = listener;
        if (view != null) {
            // A view can have only one parent and addView fails if it is still attached, so it is
            // detached from its old parent here.
            if (view.getParent() != null) {
                ((android.view.ViewGroup) view.getParent()).removeView(view);
            }
            addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            view.setVisibility(GONE);
        }
    }

    /**
     * 显示加载中
     *
     * @param showProgress 是否显示进度圈；false 时只盖住内容
     */
    public void startLoading(boolean showProgress) {
        error = false;
        setVisibility(VISIBLE);
        // With showProgress false the layer is visible but blank, covering the list content
        // without a spinner.
        loadingView.setVisibility(showProgress ? VISIBLE : GONE);
        tvMessage.setVisibility(GONE);
        if (emptyView != null) emptyView.setVisibility(GONE);
    }

    /**
     * 加载成功且有数据
     */
    public void onOk() {
        onOk(false, null);
    }

    /**
     * 加载成功
     *
     * @param isEmpty 数据是否为空，为空时显示空布局
     * @param msg     空布局的提示，为 null 时用默认文字
     */
    public void onOk(boolean isEmpty, String msg) {
        error = false;
        loadingView.setVisibility(GONE);
        if (!isEmpty) {
            setVisibility(GONE);
            return;
        }
        // A null or empty msg falls back to DEFAULT_EMPTY. The listener receives the same text
        // that is shown.
        String text = TextUtils.isEmpty(msg) ? DEFAULT_EMPTY : msg;
        showMessage(text);
        if (emptyListener != null) emptyListener.onEmpty(text);
    }

    /**
     * 加载失败
     *
     * @param isEmpty 列表是否为空；不为空时保留已有内容，只隐藏自己
     * @param msg     失败原因
     */
    public void onNg(boolean isEmpty, String msg) {
        loadingView.setVisibility(GONE);
        // On a failure while items are already shown, those items stay visible, the layer hides,
        // and no retry is armed.
        if (!isEmpty) {
            error = false;
            setVisibility(GONE);
            return;
        }
        error = true;
        String text = TextUtils.isEmpty(msg) ? DEFAULT_ERROR : msg;
        // A retry line is appended only to a caller's message; for example, "Network error"
        // becomes "Network error\n点击重试". A null msg shows DEFAULT_ERROR unchanged, and the
        // listener always gets the text without the appended line.
        showMessage(TextUtils.isEmpty(msg) ? text : msg + "\n点击重试");
        if (emptyListener != null) emptyListener.onError(text);
    }

    public void showMessage(String text) {
        setVisibility(VISIBLE);
        // With a custom view the text is not displayed here. It reaches that view only through the
        // OnEmptyListener calls in onOk and onNg.
        if (emptyView != null) {
            tvMessage.setVisibility(GONE);
            emptyView.setVisibility(VISIBLE);
        } else {
            tvMessage.setText(text);
            tvMessage.setVisibility(VISIBLE);
        }
    }
}
