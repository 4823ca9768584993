// Stand-in for the resource class of the Tencent GDT ads AAR (not served). In a full build aapt gives every
// library package an R with the app's merged ids; the app reads only string.app_name from it.
package com.qq.e;

public final class R {
    public static final class string {
        public static final int app_name = com.xyzx.zxsq.R.string.app_name;
    }
}
