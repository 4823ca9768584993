/*
 * Asks ConnectivityManager about the active network. getNetworkType reports its type or -1, and
 * isMobile and isWifi compare that result with the platform constants. checkNetwork counts the
 * network as usable only when it is both available and connected, and can show a toast when it is
 * not.
 */
package util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

@SuppressWarnings("unused")
public class NetworkUtils2 {

    public static final String TAG = "v";

    ////// 获取连接类型 //////////////////////////////////////////////

    /**
     * 获取活动网络的数据连接状态
     *
     * @param context
     * @return the active network type, such as
     *          {@link ConnectivityManager#TYPE_MOBILE} or
     *          {@link ConnectivityManager#TYPE_WIFI}; -1 when there is no active network
     */
    public static int getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        int networkType = 0;
        if (info != null) {
            networkType = info.getType();
        } else {
            // -1 matches no platform type. Returning the initial 0 would equal TYPE_MOBILE and
            // make isMobile report true with no network.
            networkType = -1;
        }
        return networkType;
    }

    ////// 判定网络是否可用 //////////////////////////////////////////////

    /**
     * 检查网络是否可用
     *
     * @param context
     * @param notice 是否提示用户
     */
    public static boolean checkNetwork(Context context, boolean notice) {
        ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        boolean available = false;
        if (info != null) {
            boolean isAvailable = info.isAvailable();   //网络设备(如wifi)的资源是否存在
            boolean isConnected = info.isConnected();   //网络设备的连接(关联)情况

            Logger.verbose(TAG, "isAvailable=" + isAvailable + ", isConnected=" + isConnected);

            // Both flags are required, because a network can be available while its connection is
            // not yet made.
            if (isAvailable && isConnected) {
                available =  true;
            }
        }

        // With no active network, info is null and available stays false, so the toast appears
        // whenever notice is set.
        if (!available && notice) {
            ToastUtil.show(context, "\u7f51\u7edc\u5df2\u65ad\u5f00");
        }
        return available;
    }

    public static boolean isMobile(Context context) {
        return getNetworkType(context) == ConnectivityManager.TYPE_MOBILE;
    }

    public static boolean isWifi(Context context) {
        return getNetworkType(context) == ConnectivityManager.TYPE_WIFI;
    }

}
