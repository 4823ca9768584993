/*
 * A button that turns a server-opening reminder on or off and shows the current state. init()
 * supplies the activity, server and listener; onAttachedToWindow does nothing without a server, so
 * init() must come first. On attach the button renders its state, subscribes to RemindEvent on
 * RxBus and starts a per-second countdown timer that calls the listener; on detach it releases
 * both. A click checks notification permission and the remaining time, then sends an open or
 * cancel request. On success it stores the new status and broadcasts a RemindEvent, so other
 * buttons for the same server id update too.
 */
package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import com.a3733.gamebox.bean.BeanServer;
import com.a3733.gamebox.bean.BeanServerDao;
import com.a3733.gamebox.bean.JBeanServerRemind;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;

import app.service.AnalyticsManager;
import app.service.DaoManager;

import bus.RxBus;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import util.LoadingDialog;
import util.PermissionUtils;
import util.ToastUtil;

public class RemindMeButton extends FrameLayout {
    public static final boolean DEBUG = false;
    public static final String TAG = "RemindMeButton";

    /**
     * These status values are sent to the API and stored on the server bean. hasBeenSetRemind
     * treats only STATUS_OPEN as a set reminder.
     */
    public static final int STATUS_CANCEL = 0;
    public static final int STATUS_OPEN = 1;

    public Activity activity;
    public BeanServer server;
    public RemindListener listener;
    public CountDownTimer countdownTimer;
    public BeanServerDao serverDao;

    public NotificationManagerCompat notificationManager;
    public Disposable subscription;
    public TextView statusText;
    public int grayColor;

    /**
     * Main-thread handler that moves RxBus events onto the UI thread before they touch views.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public RemindMeButton(Context context) {
        super(context);
        initView(context);
    }

    public RemindMeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RemindMeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        grayColor = context.getResources().getColor(R.color.gray100);
        View contentView = inflate(context, R.layout.view_remind_me, this);
        statusText = contentView.findViewById(R.id.tvRemindMe);

        if (isInEditMode()) {
            return;
        }
        // In the layout editor everything below is skipped, since the preview only needs the
        // inflated label.
        serverDao = DaoManager.getInstance().getDaoSession().getBeanServerDao();
        notificationManager = NotificationManagerCompat.from(context);

        // throttleFirst keeps only the first click in any 500ms window, so a double tap sends one
        // request.
        RxView.clicks(this)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Clicks that arrive before init() has supplied a server are ignored.
                        if (server == null) {
                            return;
                        }

                        // 检测推送权限是否关闭
                        if (!notificationManager.areNotificationsEnabled()) {
                            PermissionUtils.showSettingsDialog(activity, null, "系统提醒功能未开启，无法成功提醒到您，去开启吧~");
                            return;
                        }

                        // Positive remaining seconds toggle the reminder according to the current
                        // status. Zero or less means the server has already opened, so only a
                        // toast is shown.
                        long countdownSecond = server.getRealCountdownSecond();
                        if (countdownSecond > 0) {
                            if (hasBeenSetRemind()) {
                                sendRemindRequest(STATUS_CANCEL, countdownSecond);
                            } else {
                                sendRemindRequest(STATUS_OPEN, countdownSecond);
                            }
                        } else {
                            ToastUtil.show(activity, "开服时间到啦，快进入游戏看看吧~");
                        }
                    }
                });
    }

    /**
     * Keeps this button in step with others showing the same server. Events for a different id are
     * ignored, as are events that arrive while no server or an id of 0 is set.
     */
    public final void subscribeRemindEvents() {
        subscription = RxBus.getDefault().toObservable(RemindEvent.class)
                .subscribe(new Consumer<RemindEvent>() {
                    @Override
                    public void accept(final RemindEvent event) throws Exception {
                        if (server == null || server.getId() == 0) {
                            return;
                        }

                        if (server.getId() != event.getId()) {
                            return;
                        }

                        // When an event is delivered off the main thread, the view update is
                        // re-posted to the main looper; otherwise it is applied directly.
                        if (Looper.myLooper() != Looper.getMainLooper()) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    server.setStatus(event.getStatus());
                                    applyCountdown(event.getCountdownSecond());
                                }
                            });
                        } else {
                            server.setStatus(event.getStatus());
                            applyCountdown(event.getCountdownSecond());
                        }
                    }
                });
    }

    /**
     * 已设置为提醒
     */
    public boolean hasBeenSetRemind() {
        // Requires a non-null server.
        return server.getStatus() == STATUS_OPEN; // 打开 开服
    }

    /**
     * Chooses the label and background from the remaining seconds and the status. A positive value
     * shows the cancel or remind label on the theme gradient; zero or less shows the opened label
     * on a different background. For example, applyCountdown(120) with status 1 shows the cancel
     * label.
     */
    public final void applyCountdown(long second) {
        if (second > 0) {
            if (hasBeenSetRemind()) {
                statusText.setText("取消");
                statusText.setTextColor(0xffffffff);
                setBackgroundResource(R.drawable.shape_gradient_theme_r6);
            } else {
                statusText.setText("提醒我");
                statusText.setTextColor(0xffffffff);
                setBackgroundResource(R.drawable.shape_gradient_theme_r6);
            }

        } else {
            statusText.setText("已开服");
            statusText.setTextColor(0xffffffff);
            setBackgroundResource(R.drawable.shape_gray_cf_r6);
        }
    }


    /**
     * Must be called before the view is attached to a window, because onAttachedToWindow and the
     * click handler read these values.
     */
    public void init(Activity activity, BeanServer server, RemindListener listener) {
        this.activity = activity;
        this.server = server;
        this.listener = listener;
    }

    /**
     * Called from onAttachedToWindow, and each call disposes the previous subscription before
     * replacing it.
     */
    public final void subscribeOnAttach() {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        if (getContext() != null) {
            subscribeRemindEvents();
        }

    }

    /**
     * Shows a loading dialog and sends the status for this server id. On success it stores the new
     * status, refreshes the label and broadcasts the change. On error it only dismisses the
     * dialog, so the stored status stays as it was.
     */
    public final void sendRemindRequest(final int status, final long countdownSecond) {
        if (server == null) {
            return;
        }

        LoadingDialog.showLoading(activity);
        ApiClient.getInstance().setServerRemind(String.valueOf(server.getId()),
                status, activity, new ApiCallback<JBeanServerRemind>() {
            @Override
            public void onSuccess(JBeanServerRemind result) {
                LoadingDialog.dismissProgressDialog();
                server.setStatus(status);
                if (status == STATUS_OPEN) {
                    applyCountdown(countdownSecond);
                    ToastUtil.show(activity, "已添加提醒");

                    AnalyticsManager.getInstance().onEvent(activity, "add_remind_server");
                } else if (status == STATUS_CANCEL) {
                    // After a cancel, the label is rebuilt from a fresh remaining-time value
                    // rather than the one captured at click time.
                    applyCountdown(server.getRealCountdownSecond());
                    ToastUtil.show(activity, "已取消提醒");
                }
                // The broadcast lets every subscribed button with this server id apply the same
                // status.
                RxBus.getDefault().post(new RemindEvent(server.getId(),
                        server.getStatus(), server.getCountdownSecond()));
            }

            @Override
            public void onError(int code, String errMsg) {
                LoadingDialog.dismissProgressDialog();
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isInEditMode()) {
            return;
        }

        // Cancels a timer left from an earlier attach before a new one is created.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }

        if (server == null) {
            return;
        }
        subscribeOnAttach();

        long countdown = server.getRealCountdownSecond();
        applyCountdown(countdown);

        // A server that has already opened still gets a timer, lasting 365 × 24 × 60 × 60 =
        // 31,536,000 seconds, so the listener keeps receiving a call each second.
        if (countdown <= 0) {
            countdown = 365 * 24 * 60 * 60;
        }

        // The value is in seconds; CountDownTimer counts milliseconds.
        countdownTimer = new RemindCountdownTimer(countdown * 1000, server, listener);
        countdownTimer.start();
    }

    @Override
    public void onDetachedFromWindow() {
        // Releasing the timer and the RxBus subscription on detach stops callbacks into a view
        // that is no longer in a window.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        if (subscription != null) {
            subscription.dispose();
            subscription = null;
        }

        super.onDetachedFromWindow();
    }

    /**
     * Payload broadcast over RxBus after a successful request: the server id, the new status and
     * the countdown in seconds.
     */
    public static class RemindEvent {
        public long id;
        public int status;
        public long countdownSecond;

        public RemindEvent(long id, int status, long countdownSecond) {
            this.id = id;
            this.status = status;
            this.countdownSecond = countdownSecond;
        }

        public long getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public long getCountdownSecond() {
            return countdownSecond;
        }
    }

    /**
     * Called on every timer tick and once more when the countdown finishes.
     */
    public interface RemindListener {
        void onCountdownChanged();
    }

    /**
     * Declared as an inner class so onFinish can call the enclosing button's applyCountdown. It
     * ticks every 1000ms.
     */
    public class RemindCountdownTimer extends CountDownTimer {

        public BeanServer server;
        public RemindListener listener;

        public RemindCountdownTimer(long millisInFuture, BeanServer server, RemindListener listener) {
            super(millisInFuture, 1000);
            this.server = server;
            this.listener = listener;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            listener.onCountdownChanged();
        }

        @Override
        public void onFinish() {
            // Re-reads the remaining time instead of assuming 0. Values under 3 seconds count as
            // opened, so a remainder of 1 or 2 seconds still shows the opened state.
            long second = server.getRealCountdownSecond();

            if (second < 3) {
                second = 0;
            }
            applyCountdown(second);
            listener.onCountdownChanged();
        }
    }
}
