/*
 * Base fragment that inflates its layout once and reuses it, binds views with ButterKnife, and
 * keeps throttled click subscriptions so onDestroy can dispose of them. It also merges several
 * visibility signals into one shown/hidden callback. onHiddenChanged, onResume/onPause and
 * setUserVisibleHint all feed dispatchShownChange. That method records the state in shown, reports
 * the first true dispatch separately, and drops one dispatch when needsPopulate is set.
 * onShownChanged is the hook subclasses override; its base version only keeps a debug counter, so
 * overrides should call super.
 */
package cn.melsavio.libraries.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.melsavio.libraries.R;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Collection;
import java.util.concurrent.TimeUnit;

import config.DebugConfig;

import util.Logger;

public abstract class HMBaseFragment extends BasicFragment {
    public View rootView;
    public Unbinder unbinder;
    public CompositeDisposable disposables;
    /**
     * Debug-only balance counter of shown dispatches that should swing between 0 and 1; it stays 0
     * in non-debug builds because updateShownCount returns early.
     */
    public int shownCount;
    /**
     * Cleared on the first true dispatch, so firstShown is reported at most once per fragment
     * instance.
     */
    public boolean firstShowPending = true;
    /**
     * Set once onActivityCreated runs; until then setUserVisibleHint records the hint but does not
     * dispatch.
     */
    public boolean activityCreated = false;
    /**
     * Set by setNeedPopulate; while true, the next dispatchShownChange does nothing except reset
     * this flag.
     */
    public boolean needsPopulate = false;

    /**
     * Last state passed to dispatchShownChange; onResume and onPause read it so the same state is
     * not dispatched twice.
     */
    public boolean shown = false;
    /**
     * Mirrors the last onHiddenChanged value; while true, resume and pause dispatch nothing.
     */
    public boolean hidden = false;

    public abstract int getLayoutId();

    public abstract void initData();

    public abstract void initView(View v, ViewGroup container, Bundle savedInstanceState);

    /**
     * 绑定防抖动的RxView点击事件
     *
     * @param view     绑定的View
     * @param consumer 回调
     */
    public void bindThrottledClick(View view, Consumer<Object> consumer) {
        // Created on first use. onDestroy only clears it, so bindings made later reuse the same
        // container.
        if (disposables == null) disposables = new CompositeDisposable();
        // throttleFirst passes the first click and ignores further clicks for 1000 ms: clicks at
        // 0, 400 and 1200 ms reach the consumer at 0 and 1200 only.
        Disposable disposable = RxView.clicks(view)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(consumer);
        Logger.info(tag, disposable.toString());
        disposables.add(disposable);
        Logger.info(tag, "size>>  " + disposables.size());
    }

    /**
     * 获得文本输入控件输入的文本，经过了trim()的处理
     *
     * @param view 文本输入控件，比如TextView、EditText
     * @return 返回空字符串或没有首尾空白符的文本
     */
    public String getTextTrimmed(TextView view) {
        return view.getText().toString().trim();
    }

    public boolean isEmptyText(CharSequence s) {
        // True for null as well as for a zero-length sequence.
        return TextUtils.isEmpty(s);
    }

    public boolean isEmptyCollection(Collection<?> collection) {
        // A null collection counts as empty.
        return collection == null || collection.isEmpty();
    }

    /**
     * activity创建的时候执行这个方法
     *
     * @param savedInstanceState 参数
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = getView();
        // getView is null if onCreateView produced no view, so the background is only set when a
        // view exists.
        if (view != null) {
            view.setBackgroundResource(R.color.app_bg);//设置背景色
        }
        activityCreated = true;
    }

    /**
     * fragment创建的时候执行这个方法
     *
     * @param savedInstanceState 参数
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so initData must not touch views.
        initData();
    }

    /**
     * 创建fragment对应的控件
     *
     * @param inflater           填充器，用于将xml描述的布局转换成Java Class的View类型对象
     * @param container          父容器
     * @param savedInstanceState 参数
     * @return 返回xml描述的布局对应的View类型对象
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view is inflated and cached on the first call; later calls return the same instance,
        // so binding and initView run only once per fragment instance.
        if (rootView == null) {
            // Inflated with a null parent, so the root element's layout parameters are not
            // resolved against the container.
            rootView = inflater.inflate(getLayoutId(), null);
            // 绑定ButterKnife框架
            unbinder = ButterKnife.bind(bindTarget, rootView);
            initView(rootView, container, savedInstanceState);
        } else {
            // A View can have only one parent, so a cached view still attached to its previous
            // container is detached before it is returned for re-adding.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != unbinder)
            unbinder.unbind();
        if (null != disposables) {
            // Disposes of every click subscription; the size logged afterwards is 0.
            disposables.clear();
            Logger.info(tag, "size>>  " + disposables.size());
        }
    }

    /**
     * Flag hidden change
     *
     * @param hidden hidden
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        Logger.verbose(tag, "onHiddenChanged -> " + hidden);
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        // The fragment counts as visible when it is not hidden, so hiding dispatches false and
        // showing dispatches true.
        dispatchShownChange(!hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        // 只有在未隐藏、对用户可见并且当前处于显示状态时，才dispatch false
        if (!hidden && getUserVisibleHint() && shown) {
            dispatchShownChange(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 只有在未隐藏、对用户可见并且当前未显示时，才dispatch true
        if (!hidden && getUserVisibleHint() && !shown) {
            dispatchShownChange(true);
        }
    }

    public void onShownChanged(boolean shown, boolean firstShown) {
        // The base behavior only tracks the debug counter; an override that skips super loses that
        // check.
        updateShownCount(shown);
    }


    public void setNeedPopulate() {
        Logger.debug(tag, "setNeedPopulate");
        needsPopulate = true;
    }

    /**
     * activity创建后才分发显示状态的变化
     *
     * @param isVisibleToUser Is Visible to User or not
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Logger.verbose(tag, "setUserVisibleHint -> " + isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        // ViewPager can set the hint before the view exists; such early calls are not dispatched,
        // and the onResume check later picks up a visible hint instead.
        if (activityCreated) {
            dispatchShownChange(isVisibleToUser);
        }
    }

    public final void dispatchShownChange(boolean isShown) {
        // 需要重新填充时跳过这一次分发
        if (needsPopulate) {
            // A skipped dispatch leaves shown and firstShowPending untouched.
            needsPopulate = false;
            return;
        }

        this.shown = isShown;
        // Only a true dispatch consumes the pending first show; a false dispatch before any true
        // one is passed on with firstShown false.
        if (isShown && firstShowPending) {
            firstShowPending = false;
            Logger.debug(tag, "isFirstShown");
            onShownChanged(true, true);
        } else {
            onShownChanged(isShown, false);
        }
    }

    /**
     * 更新当前fragment的是否显示数量计数
     *
     * @param isShown 是否显示
     */
    public final void updateShownCount(boolean isShown) {
        // Counting and logging happen only in debug builds.
        if (!DebugConfig.isDebug()) {
            return;
        }
        if (isShown) {
            shownCount++;
            String msg = "onShownChanged -> true, " + shownCount;
            // A count of 1 after a show is the balanced case; anything else is logged as an error,
            // for example two shows in a row give 2.
            if (shownCount == 1) {
                Logger.info(tag, msg);
            } else {
                Logger.error(tag, msg);
            }
        } else {
            shownCount--;
            String msg = "onShownChanged -> false, " + shownCount;
            // Returning to 0 is balanced; a hide without a prior show gives -1 and is logged as an
            // error.
            if (shownCount == 0) {
                Logger.warn(tag, msg);
            } else {
                Logger.error(tag, msg);
            }
        }
    }

    /**
     * 当前的fragment是否显示状态
     *
     * @return 返回显示状态
     */
    public boolean isShown() {
        return shown;
    }
}
