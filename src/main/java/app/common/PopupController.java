/*
 * Runs a chain of startup popups on an activity, where each asynchronous API callback picks the
 * next step on success or on error. An update check comes first; whether the update is accepted or
 * cancelled, the channel ad, a delayed game-update check and a birthday check follow. The ad path
 * then moves through ad-and-coupon, first-coupon, certification and returning-user steps. State
 * shared between steps lives in AppSettings and UserManager: the coupon-dialog shown mark, the
 * last game-upgrade time, the auto-update opt-in and a decline counter.
 */
package app.common;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import cn.melsavio.libraries.bean.BeanApkInfo;

import com.a3733.gamebox.bean.BeanAction;
import com.a3733.gamebox.bean.BeanCoupon;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanUserEx;
import com.a3733.gamebox.bean.JBeanAdAndCoupon;
import com.a3733.gamebox.bean.JBeanCheckBirthday;
import com.a3733.gamebox.bean.JBeanCoupon;
import com.a3733.gamebox.bean.JBeanCouponFisrtReceive;
import com.a3733.gamebox.bean.JBeanFirstCoupon;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.bean.JBeanIndexExtra;
import com.a3733.gamebox.bean.JBeanUserEx;
import com.a3733.gamebox.bean.JBeanUserRegression;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.manage.AppManagerActivity;
import com.a3733.gamebox.widget.dialog.ActionAdDialog;
import com.a3733.gamebox.widget.dialog.CertificationCheckDialog;
import com.a3733.gamebox.widget.dialog.ChannelAdDialog;
import com.a3733.gamebox.widget.dialog.CheckBirthdayDialog;
import com.a3733.gamebox.widget.dialog.CommonDialog;
import com.a3733.gamebox.widget.dialog.GameCheckUpdateDialog;
import com.a3733.gamebox.widget.dialog.GetCouponDialog;
import com.a3733.gamebox.widget.dialog.IndexFirstReceiveCouponDialog2;
import com.a3733.gamebox.widget.dialog.OldUserComeBackDialog;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;
import app.service.AppSettings;
import app.service.UpdateChecker;
import service.UserManager;
import app.service.UserManager2;
import bus.RxBus;
import util.ActivityNavigator;
import util.AppInfoUtil;
import util.DateUtils;
import util.LoadingDialog;
import util.ToastUtil;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class PopupController {
    /**
     * Created lazily by getInstance; volatile lets the unlocked null check see a fully built
     * object.
     */
    public static volatile PopupController instance;
    /**
     * Replaced on every showPopups call; keeping it in a field holds the checker and its callback
     * while the check runs.
     */
    public UpdateChecker updateChecker;

    public static PopupController getInstance() {
        if (instance == null) {
            synchronized (PopupController.class) {
                if (instance == null) {
                    instance = new PopupController();
                }
            }
        }
        return instance;
    }

    public void showPopups(Activity activity) {
        // Stops before any check when ActivityNavigator reports the activity as finishing.
        if (ActivityNavigator.isFinishing(activity)) return;

        updateChecker = new UpdateChecker(activity);
        updateChecker.checkUpdate(false, true);
        // Both outcomes run the same three follow-ups, so the rest of the popups go ahead whether
        // or not the user takes the update.
        updateChecker.setCallback(new UpdateChecker.UpdateCallback() {
            @Override
            public void onUpdate() {
                showChannelAd(activity);
                postDelayedUpdateCheck(activity);
                checkBirthday(activity);
            }

            @Override
            public void onCancel() {
                showChannelAd(activity);
                postDelayedUpdateCheck(activity);
                checkBirthday(activity);
            }
        });
    }

    public final void showChannelAd(Activity activity) {
        // When the channel ad is shown, the chain ends here. Otherwise, including when the
        // dialog's own shouldShow rejects the bean, the flow moves on to showAdAndCoupon.
        if (UserManager.getInstance().isChannelAdEnabled()
                && UserManager.getInstance().getChannelAd() != null) {
            JBeanIndexExtra.ChannelAdInfoBean bean = UserManager.getInstance().getChannelAd();
            ChannelAdDialog dialog = new ChannelAdDialog(activity, bean);
            if (dialog.shouldShow(bean)) {
                dialog.show();
                return;
            }
        }
        showAdAndCoupon(activity);
    }

    public final void showAdAndCoupon(Activity activity) {
        ApiClient.getInstance().getAdAndCoupons(activity, new ApiCallback<JBeanAdAndCoupon>() {
            @Override
            public void onSuccess(JBeanAdAndCoupon bean) {
                JBeanAdAndCoupon.DataBean data = bean.getData();
                List<BeanCoupon> couponList = data.getCouponList();
                // Coupons already received (isGetStatus true) are removed in place through the
                // iterator, which avoids a ConcurrentModificationException. If all are removed,
                // showCouponDialog gets an empty list and shows nothing.
                if (couponList != null && !couponList.isEmpty()) {
                    Iterator<BeanCoupon> it = couponList.iterator();
                    while (it.hasNext()) {
                        if (it.next().isGetStatus()) it.remove();
                    }
                    showCouponDialog(activity, couponList);
                }

                // The coupon dialog above may already be open, so both dialogs can appear
                // together. A shown pop-up ad ends the chain; otherwise the flow goes on to
                // checkFirstReceive.
                BeanAction popAd = data.getPopAd();
                if (popAd != null) {
                    ActionAdDialog dialog = new ActionAdDialog(activity, popAd);
                    if (dialog.shouldShow(popAd)) {
                        dialog.show();
                        return;
                    }
                }
                checkFirstReceive(activity);
            }

            @Override
            public void onError(int i, String msg) {
                // A failed request still moves the chain forward.
                checkFirstReceive(activity);
            }
        });
    }

    public final void checkFirstReceive(Activity activity) {
        ApiClient.getInstance().isFirstCouponReceived(activity, new ApiCallback<JBeanCouponFisrtReceive>() {
            @Override
            public void onSuccess(JBeanCouponFisrtReceive bean) {
                // Users who already received the first coupon, or who are on the specific channel,
                // skip to certification; all others get the first-coupon offer.
                if (bean.getData().isIsReceive() || ChannelHelper.isCpsChannel(activity)) {
                    checkCertification(activity);
                } else {
                    checkFirstCoupon(activity);
                }
            }

            @Override
            public void onError(int i, String msg) {
                checkCertification(activity);
            }
        });
    }

    public final void checkFirstCoupon(Activity activity) {
        ApiClient.getInstance().getFirstCoupon(activity, new ApiCallback<JBeanFirstCoupon>() {
            @Override
            public void onSuccess(JBeanFirstCoupon bean) {
                JBeanFirstCoupon.DataBean data = bean.getData();
                // With null data, a successful response ends the chain. An error falls back to the
                // plain coupon list instead.
                if (data != null) {
                    showFirstReceiveCoupons(activity, data.getCoupon());
                }
            }

            @Override
            public void onError(int i, String msg) {
                showCouponsOnly(activity);
            }
        });
    }

    public final void showCouponsOnly(Activity activity) {
        // Time is taken in epoch seconds and formatted with DateUtils.DEFAULT_PATTERN. When it
        // equals the mark saved by showCouponDialog, the request is skipped entirely.
        long curTime = System.currentTimeMillis() / 1000;
        if (DateUtils.formatTime(curTime, DateUtils.DEFAULT_PATTERN)
                .equals(AppSettings.getInstance().getCouponDialogShowedData())) {
            return;
        }

        ApiClient.getInstance().getAdAndCoupons(activity, new ApiCallback<JBeanAdAndCoupon>() {
            @Override
            public void onSuccess(JBeanAdAndCoupon bean) {
                List<BeanCoupon> couponList = bean.getData().getCouponList();
                if (couponList != null && !couponList.isEmpty()) {
                    Iterator<BeanCoupon> it = couponList.iterator();
                    while (it.hasNext()) {
                        if (it.next().isGetStatus()) it.remove();
                    }
                    showCouponDialog(activity, couponList);
                }
            }

            @Override
            public void onError(int i, String msg) {}
        });
    }

    public final void showCouponDialog(Activity activity, List<BeanCoupon> couponList) {
        long timestamp = System.currentTimeMillis() / 1000;
        // The same guard is repeated because showAdAndCoupon reaches this method without going
        // through showCouponsOnly.
        if (DateUtils.formatTime(timestamp, DateUtils.DEFAULT_PATTERN)
                .equals(AppSettings.getInstance().getCouponDialogShowedData())) {
            return;
        }

        // An empty list returns before the shown mark is written, so no mark is recorded for an
        // empty dialog.
        if (couponList == null || couponList.isEmpty()) return;

        GetCouponDialog dialog = new GetCouponDialog(activity);
        dialog.setCouponList(couponList);
        dialog.setGetMode(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing this dialog makes receiveCoupon take its dismiss-and-toast branch.
                receiveCoupon(dialog, activity);
            }
        });
        dialog.show();

        // The mark is written only after the dialog is shown, which makes both guards above block
        // the dialog until the formatted time no longer matches.
        AppSettings.getInstance().setCouponDialogShowedData(System.currentTimeMillis() / 1000);
    }

    public final void receiveCoupon(GetCouponDialog dialog, Activity activity) {
        // Guests are sent to login; the coupon dialog stays open and no request is made.
        if (!UserManager2.getInstance().isLoggedIn()) {
            LoginActivity.start(activity);
            return;
        }

        // The loading indicator is dismissed in both the success and error callbacks.
        LoadingDialog.showLoading(activity);
        ApiClient.getInstance().getPushedCoupons(activity, new ApiCallback<JBeanCoupon>() {
            @Override
            public void onSuccess(JBeanCoupon bean) {
                LoadingDialog.dismissProgressDialog();
                // With no dialog to close, the fetched coupons open in a new dialog. An empty list
                // returns here, before the flags and the notice event below.
                if (dialog == null) {
                    List<BeanCoupon> couponList = bean.getData().getCouponList();
                    if (couponList == null || couponList.isEmpty()) return;

                    UserManager.getInstance().markCouponDialogShown(true);
                    GetCouponDialog d = new GetCouponDialog(activity);
                    d.setCouponList(couponList);
                    d.show();
                } else {
                    dialog.dismiss();
                    UserManager.getInstance().markCouponDialogShown(true);
                    String msg = bean.getMsg();
                    // Falls back to the localized success text when the server message is null or
                    // empty.
                    if (isEmptyText(msg)) msg = activity.getString(R.string.received_successfully);
                    ToastUtil.show(activity, msg);
                }
                // Both branches mark the notice as shown and post "show_notice" on RxBus.
                UserManager.getInstance().markNoticeShown(true);
                RxBus.getInstance().post("show_notice");
            }

            @Override
            public void onError(int i, String msg) {
                LoadingDialog.dismissProgressDialog();
            }
        });
    }

    public final void showFirstReceiveCoupons(Activity activity, List<JBeanFirstCoupon.CouponBean> list) {
        IndexFirstReceiveCouponDialog2 dialog = new IndexFirstReceiveCouponDialog2(activity);
        dialog.setList(list);
        // Whichever way the dialog ends (received, failed or closed), the flow continues to the
        // ordinary coupon list.
        dialog.setOnActionListener(new IndexFirstReceiveCouponDialog2.ReceiveCallback() {
            @Override
            public void onReceived() { showCouponsOnly(activity); }

            @Override
            public void onFailed() { showCouponsOnly(activity); }

            @Override
            public void onClose() { showCouponsOnly(activity); }
        });
        dialog.show();
    }

    public final void postDelayedUpdateCheck(Activity activity) {
        if (activity == null) return;
        // Runs 5000 ms later on the activity's main looper. The activity is checked again at that
        // point because it may have finished in the meantime, and only logged-in users go on.
        new Handler(activity.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ActivityNavigator.isFinishing(activity)) return;
                if (UserManager2.getInstance().isLoggedIn()) {
                    checkAutoUpdate(activity);
                }
            }
        }, 5000L);
    }

    public final void checkAutoUpdate(Activity activity) {
        // Allows at most one check per hour (3,600,000 ms). For example, a check 40 minutes ago
        // gives 2,400,000, which is below the limit, so this returns.
        long GTimestamp = AppSettings.getInstance().getGameUpgradeMillis();
        if (System.currentTimeMillis() - GTimestamp < 3600000) return;

        // A decline counter, declared final so the cancel listener can use it.
        final int installedAppTimes = AppSettings.getInstance().getInstalledAppTimes();

        if (AppSettings.getInstance().isCheckGameUpdate()) {
            checkGameUpdates(activity);
        } else if (installedAppTimes == 0 || installedAppTimes == 1) {
            CommonDialog dialog = new CommonDialog(activity, true);
            dialog.setMsg(activity.getString(R.string.automatic_update_requires_a_list_of_installed_devices));
            dialog.setTitle(activity.getString(R.string.turn_on_automatic_update));
            dialog.setPositiveBtn(activity.getString(R.string.confirm), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The opt-in is turned on before the check, so the flag test inside
                    // checkGameUpdates' callback passes.
                    AppSettings.getInstance().setCheckGameUpdate(true);
                    ToastUtil.show(activity, activity.getString(R.string.game_update_check_turned_on));
                    checkGameUpdates(activity);
                }
            });
            dialog.setCancelBtn(activity.getString(installedAppTimes == 0 ? R.string.not_required_for_the_time_being
                    : R.string.do_not_prompt_again), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppSettings.getInstance().setInstalledAppTimes(installedAppTimes + 1);
                    ToastUtil.show(activity, activity.getString(R.string.game_update_check_not_enabled));
                }
            });
            dialog.show();
        }
    }

    public final void checkGameUpdates(Activity activity) {
        List<BeanApkInfo> list = AppInfoUtil.getInstalledApps(activity);
        // With no installed apps, this returns before the timestamp is written, so the hourly
        // throttle is not started.
        if (list.isEmpty()) return;

        // The timestamp is set before the request, so a failed request still counts toward the
        // hourly limit.
        AppSettings.getInstance().setGameUpgradeMillis(System.currentTimeMillis());

        ApiClient.getInstance().checkGameUpgrade(list, activity, new ApiCallback<JBeanGameList>() {
            @Override
            public void onSuccess(JBeanGameList bean) {
                List<BeanGame> gameList = bean.getData().getList();
                if (gameList == null || gameList.isEmpty()) return;
                // The flag is checked again because the user may have turned it off while the
                // request was running.
                if (!AppSettings.getInstance().isCheckGameUpdate()) return;

                // The number of games with updates fills the format string; Locale.CHINA fixes how
                // that number is formatted.
                String title = String.format(Locale.CHINA, activity.getString(R.string.update_game_now), gameList.size());
                new GameCheckUpdateDialog(activity, title)
                        .setUserChooseGameUpdate(new GameCheckUpdateDialog.UserChooseCallback() {
                            @Override
                            public void onChoose(boolean check, boolean update) {
                                // The dialog's check choice overwrites the opt-in flag; choosing
                                // update opens the app manager with argument 2.
                                AppSettings.getInstance().setCheckGameUpdate(check);
                                if (update) {
                                    AppManagerActivity.start(activity, 2);
                                }
                            }
                        }).show();
            }

            @Override
            public void onError(int i, String msg) {}
        });
    }

    /**
     * True for null or zero-length text.
     */
    public final boolean isEmptyText(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public final void checkCertification(Activity activity) {
        // Guests go to showOldUserComeBack, which returns at once for them, so the chain ends
        // here.
        if (!UserManager2.getInstance().isLoggedIn()) {
            showOldUserComeBack(activity);
        } else {
            ApiClient.getInstance().getUserExInfo(activity, new ApiCallback<JBeanUserEx>() {
                @Override
                public void onSuccess(JBeanUserEx bean) {
                    BeanUserEx data = bean.getData();
                    // Missing data is replaced with an empty bean so the auth status can be read
                    // without a null check.
                    if (data == null) data = new BeanUserEx();
                    // Only status 2 continues to the returning-user step; any other value shows
                    // the certification dialog, which ends the chain.
                    if (data.getAuthStatus() == 2) {
                        showOldUserComeBack(activity);
                    } else {
                        new CertificationCheckDialog(activity).show();
                    }
                }

                @Override
                public void onError(int i, String msg) {
                    showOldUserComeBack(activity);
                }
            });
        }
    }

    public final void showOldUserComeBack(Activity activity) {
        if (!UserManager2.getInstance().isLoggedIn()) return;

        ApiClient.getInstance().isRegression(activity, new ApiCallback<JBeanUserRegression>() {
            @Override
            public void onError(int i, String msg) {}

            @Override
            public void onSuccess(JBeanUserRegression bean) {
                JBeanUserRegression.DataBean dataBean = bean.getData();
                // Nothing is shown when data is missing or the user is not marked as returning;
                // errors also end the chain silently.
                if (dataBean == null || !dataBean.isRegression()) return;

                OldUserComeBackDialog dialog = new OldUserComeBackDialog(activity);
                dialog.initData(dataBean);
                dialog.show();
            }
        });
    }

    public final void checkBirthday(Activity activity) {
        if (activity == null) return;
        ApiClient.getInstance().checkBirthday(false, activity, new ApiCallback<JBeanCheckBirthday>() {
            @Override
            public boolean shouldShowLoading() { return false; }

            @Override
            public void onError(int i, String msg) {}

            @Override
            public void onSuccess(JBeanCheckBirthday bean) {
                // The dialog opens only when getIsBirth is exactly 1.
                if (bean.getData() != null && bean.getData().getIsBirth() == 1) {
                    CheckBirthdayDialog dialog = new CheckBirthdayDialog(activity);
                    dialog.setContent(bean.getData().getContent());
                    dialog.show();
                }
            }
        });
    }
}
