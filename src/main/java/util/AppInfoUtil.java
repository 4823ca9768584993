package util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import cn.melsavio.libraries.bean.BeanApkInfo;

/** Facts about this app, installed apps and apk files; installing and uninstalling. */
public class AppInfoUtil {

    // ---- this app ----

    public static String getVersionName(Context context) {
        return getVersionName(context, context.getPackageName());
    }

    public static int getVersionCode(Context context) {
        return getInstalledVersionCode(context, context.getPackageName());
    }


    public static int getStatusBarHeight(Activity activity) {
        return DensityUtils.getStatusBarHeight(activity.getResources());
    }

    // ---- installed apps ----

    private static PackageInfo getPackageInfo(Context context, String packageName, int flags) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(packageName, flags);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static boolean isInstalled(Context context, String packageName) {
        return getPackageInfo(context, packageName, 0) != null;
    }

    /** Version name of an installed package, "" when it is not installed. */
    public static String getVersionName(Context context, String packageName) {
        PackageInfo info = getPackageInfo(context, packageName, 0);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /** Version code of an installed package, 0 when it is not installed. */
    public static int getInstalledVersionCode(Context context, String packageName) {
        PackageInfo info = getPackageInfo(context, packageName, 0);
        return info == null ? 0 : info.versionCode;
    }

    /** Size of an installed package's apk, e.g. "35.2MB"; "" when it is not installed. */
    public static String getAppSize(Context context, String packageName) {
        PackageInfo info = getPackageInfo(context, packageName, 0);
        if (info == null || info.applicationInfo == null || info.applicationInfo.sourceDir == null) {
            return "";
        }
        return FormatUtils.formatFileSize(new File(info.applicationInfo.sourceDir).length());
    }

    /** The apps the user installed (no system apps, not this app). */
    public static List<BeanApkInfo> getInstalledApps(Context context) {
        List<BeanApkInfo> list = new ArrayList<>();
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            ApplicationInfo app = info.applicationInfo;
            if (app == null || (app.flags & ApplicationInfo.FLAG_SYSTEM) != 0
                    || info.packageName.equals(context.getPackageName())) {
                continue;
            }
            list.add(new BeanApkInfo(info.packageName, info.versionName, info.versionCode));
        }
        return list;
    }

    /**
     * Game license check: the installed package must be signed with the certificate whose MD5 the
     * server gives. Not installed, unsigned or no MD5 given: not valid.
     */
    @SuppressWarnings("deprecation")
    public static boolean verifyLicense(PackageManager pm, String packageName, String licenseMd5) {
        if (pm == null || TextUtils.isEmpty(packageName) || TextUtils.isEmpty(licenseMd5)) {
            return false;
        }
        try {
            PackageInfo info = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            if (info.signatures == null) {
                return false;
            }
            for (Signature signature : info.signatures) {
                if (licenseMd5.equalsIgnoreCase(Md5Util.toMd5Hex(signature.toByteArray()))) {
                    return true;
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return false;
    }

    // ---- apk files ----

    public static int getApkVersionCode(Context context, String apkPath) {
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(apkPath, 0);
        return info == null ? 0 : info.versionCode;
    }

    /** MD5 of the file's bytes, "" when it can't be read. */
    public static String getApkMd5(Context context, File file) {
        return Md5Util.fileMd5(file.getPath());
    }

    /**
     * The signing certificate of an apk file, read from its signed jar entries; null when the file
     * is not a signed apk.
     */
    public static Signature getApkSignature(String apkPath) {
        try (JarFile jar = new JarFile(apkPath)) {
            Enumeration<JarEntry> entries = jar.entries();
            byte[] buf = new byte[8192];
            while (entries.hasMoreElements()) {
                JarEntry entry = entries.nextElement();
                if (entry.isDirectory() || entry.getName().startsWith("META-INF/")) {
                    continue;
                }
                // certificates are known only after the entry was read to its end
                try (InputStream in = jar.getInputStream(entry)) {
                    while (in.read(buf) != -1) {
                        // read through
                    }
                }
                Certificate[] certs = entry.getCertificates();
                if (certs != null && certs.length > 0) {
                    return new Signature(certs[0].getEncoded());
                }
                return null;
            }
        } catch (IOException | java.security.cert.CertificateEncodingException | SecurityException e) {
            return null;
        }
        return null;
    }

    // ---- install / uninstall ----

    /** Opens the system installer for the apk (through this app's file provider from Android 7). */
    public static void installApk(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void installApk(Context context, String path) {
        installApk(context, new File(path));
    }

    /** Opens the system dialog that uninstalls the package. */
    public static void uninstallApp(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.show(context, e.getMessage());
        }
    }
}
