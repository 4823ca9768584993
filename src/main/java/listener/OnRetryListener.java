/*
 * Has a single method, so a lambda can serve as the retry handler.
 */
package listener;

/**
 * 空布局的“点击重试”回调，见 HMEmptyLayout.setOnRetryListener
 */
public interface OnRetryListener {
    void onRetry();
}
