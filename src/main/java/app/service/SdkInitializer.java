package app.service;

import android.app.Application;

import com.umeng.commonsdk.UMConfigure;

import config.DebugConfig;

/**
 * Starts the umeng common SDK (device ids such as the OAID) once the user has accepted the
 * privacy terms and the main screen is up; later calls do nothing.
 */
public class SdkInitializer {

    private static final String UMENG_APP_KEY = "YOUR_UMENG_APP_KEY";

    private static final SdkInitializer INSTANCE = new SdkInitializer();

    private boolean mInitialized;

    public static SdkInitializer getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Application application) {
        // Guarded under the lock, so only the first call starts the SDK.
        if (mInitialized) {
            return;
        }
        mInitialized = true;
        UMConfigure.setLogEnabled(DebugConfig.isEnabled());
        // Reports the privacy terms as accepted, so this must run only after the user has accepted
        // them.
        UMConfigure.submitPolicyGrantResult(application, true);
        // The channel is read once, here.
        UMConfigure.init(application, UMENG_APP_KEY, ChannelManager.getInstance().getChannel(),
                UMConfigure.DEVICE_TYPE_PHONE, "");
    }
}
