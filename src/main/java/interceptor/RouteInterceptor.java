/*
 * An ARouter interceptor that logs the target path and extras of each navigation, then passes the
 * postcard on unchanged, so it never blocks or redirects a route.
 */
package interceptor;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;

import util.Logger;

/** Sees every ARouter navigation of the gift screens: logs the route and lets it go on. */
@Interceptor(priority = 8)
public class RouteInterceptor implements IInterceptor {

    private static final String TAG = "RouteInterceptor";

    /**
     * ARouter calls this when it sets up its interceptors; here it only logs.
     */
    @Override
    public void init(Context context) {
        Logger.debug(TAG, "route interceptor ready");
    }

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        Logger.debug(TAG, "route " + postcard.getPath() + " " + postcard.getExtras());
        // Without onContinue the navigation would stall until ARouter's interceptor timeout. This
        // call hands the postcard to the next interceptor or the target.
        callback.onContinue(postcard);
    }
}
