package app.common;

import android.app.Activity;

import com.a3733.gamebox.bean.JBeanIndexExtra;

import api.ApiCallback;
import api.ApiClient;
import app.service.AppManager;
import app.service.AppSettings;
import service.UserManager;

/**
 * Keeps the app config (api/index/extra) up to date while the main screen lives: init with that
 * screen, update to fetch again, setActivity(null) when it goes.
 */
public class AppConfig {

    private static final AppConfig INSTANCE = new AppConfig();

    private Activity mActivity;
    private boolean mLoading;

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    /** Binds the main screen; the splash screen has just loaded the config. */
    public void init(Activity activity) {
        setActivity(activity);
    }

    /** Fetches the config again; force asks the server to skip its cache. */
    public void update(boolean force) {
        // Held in a local so the callback keeps the screen it started with, even if
        // setActivity(null) runs meanwhile.
        final Activity activity = mActivity;
        // With no screen bound, or a fetch in flight, the call is dropped, not queued, so a
        // dropped call's force is lost.
        if (activity == null || mLoading) {
            return;
        }
        mLoading = true;
        String isVirtualPhone = AppSettings.getInstance().getIsVirtualPhone();
        ApiClient.getInstance().getIndexExtraWithFlags(activity, false, force, isVirtualPhone,
                new ApiCallback<JBeanIndexExtra>() {
                    @Override
                    public void onSuccess(JBeanIndexExtra result) {
                        // Cleared on both outcomes; missing either would block every later update.
                        mLoading = false;
                        JBeanIndexExtra.DataBean data = result.getData();
                        // A reply without data still ends the load but changes nothing.
                        if (data != null) {
                            UserManager.getInstance().updateIndexExtra(activity, data, false);
                            AppManager.getInstance().setConfigs(data.getConfigs());
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        mLoading = false;
                    }
                });
    }
}
