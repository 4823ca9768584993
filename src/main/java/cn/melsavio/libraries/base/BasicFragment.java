/*
 * Fragment base that tracks one attach-to-destroy cycle. onAttach caches the host activity and
 * clears the destroyed flag, and onDestroy sets it, so an instance attached again starts out not
 * destroyed.
 */
package cn.melsavio.libraries.base;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * Fragment 基类：RxFragment，提供日志 tag、ButterKnife 绑定目标、所在的 Activity 和销毁标记
 */
public class BasicFragment extends RxFragment {

    public final String tag = getClass().getSimpleName();
    /**
     * ButterKnife.bind 的目标，默认是 fragment 自己
     */
    public Object bindTarget = this;
    public Activity activity;
    /**
     * onDestroy 之后为 true，异步回调据此放弃更新界面
     */
    public boolean destroyed;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Read after super.onAttach so the host is set. The field is not cleared on detach and may
        // still hold the old host afterwards.
        activity = getActivity();
        destroyed = false;
    }

    @Override
    public void onDestroy() {
        destroyed = true;
        super.onDestroy();
    }

    public boolean isEmpty(CharSequence s) {
        return TextUtils.isEmpty(s);
    }
}
