/*
 * Gathers static device helpers that use system services and start intents: vibration, dialling,
 * chat and group links through the mqqwpa scheme, email, clipboard, stack dumps and device
 * identifiers. getUniqueId combines getAndroidId, getSerial and randomInt into one UUID.
 * openQqChat, openQqGroup and sendEmail catch a failed startActivity and show a message through
 * DialogUtils.
 */
package util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;

import java.security.SecureRandom;
import java.util.Random;
import java.util.UUID;

import config.DebugConfig;

@SuppressWarnings({"deprecation", "unused"})
public class SystemUtils {

    public static final String TAG = "u";

    // Vibrator.vibrate needs the VIBRATE permission in the manifest, and the duration is in
    // milliseconds.
    public static void vibrate2(Activity inst, long milliseconds) {
        Vibrator vib = (Vibrator) inst.getSystemService(Context.VIBRATOR_SERVICE);
        vib.vibrate(milliseconds);
    }

    // A null or empty number only shows a toast. Otherwise the intent is sent from the confirm
    // listener. ACTION_DIAL opens the dialer with the number filled in and does not place the
    // call, so no call permission is needed.
    public static void dialPhone(final Activity activity, final String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(activity, "\u624b\u673a\u53f7\u4e3a\u7a7a");
            return;
        }
        DialogUtils.showConfirm(activity, "\u62e8\u6253\u7535\u8bdd " + phone + " \uff1f", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + phone));
                activity.startActivity(intent);
            }
        });
    }

    public static void openQqChat(Activity activity, String qq) {
        if (TextUtils.isEmpty(qq)) {
            ToastUtil.show(activity, "QQ\u53f7\u4e3a\u7a7a");
            return;
        }
        String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq;
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // startActivity throws ActivityNotFoundException when no installed app handles the scheme,
        // and that exception ends up in this catch.
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            if (DebugConfig.isDebug()) {
                e.printStackTrace();
            }
            DialogUtils.showMessage(activity, "\u672a\u68c0\u6d4b\u5230QQ");
        }
    }

    public static void copyToClipboard(Context context, String text) {
        // 得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("simple text", text);
        cmb.setPrimaryClip(clip);
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(@NonNull Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(@NonNull Context context) {
        // Returns null when READ_PHONE_STATE is not granted or when the telephony call throws.
        String imei = null;
        try {
            if (PermissionUtils.hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                imei = tm.getDeviceId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imei;
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getSerial() {
        String serial;
        // From Android O the serial comes from Build.getSerial, which needs READ_PHONE_STATE, so
        // it is null without that permission. Older versions read the Build.SERIAL field directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            serial = null;
            try {
                if (PermissionUtils.hasPermission(Utils.getApp(), Manifest.permission.READ_PHONE_STATE)) {
                    serial = Build.getSerial();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            serial = Build.SERIAL;
        }
        return serial;
    }

    /**
     * 获取唯一id
     * 高位取自 Android ID，低位取自序列号或 OAID，缺失时使用随机数
     */
    @SuppressLint("MissingPermission")
    public static String getUniqueId(@NonNull Context context, String oaid) {
        String androidId, serial;
        long dataH;

        androidId = getAndroidId(context);
        if (androidId == null) {
            // The random fallbacks give a different id on each call, so the id stays the same only
            // while the android id and the serial or oaid are present.
            dataH = randomInt();
        } else {
            // hashCode gives an int that widens to a signed long, so each half of the UUID varies
            // in only 32 bits. For example, a hash of -1 fills all 64 high bits with ones.
            dataH = androidId.hashCode();
        }

        serial = getSerial();

        long dataL = 0;
        // The low half uses the serial first, skipping empty values and Build.UNKNOWN in any
        // letter case. If there is no usable serial it uses the oaid argument, and after that a
        // random number.
        if (TextUtils.isEmpty(serial) || Build.UNKNOWN.equalsIgnoreCase(serial)) {
            if (TextUtils.isEmpty(oaid)) {
                dataL = randomInt();
            } else {
                dataL = oaid.hashCode();
            }
        } else {
            dataL = serial.hashCode();
        }

        String sid = new UUID(dataH, dataL).toString();

        // Logger.debug checks DebugConfig, so this line is logged only in debug builds.
        Logger.debug("uuid", "androidId= " + androidId
                + ",mostSigBits= " + dataH
                + ",serial= " + serial
                + ",OAID= " + oaid
                + ",leastSigBits= " + dataL
                + ",UUID= " + sid);
        return sid;
    }

    public static void logStackTrace() {
        printStackTrace(TAG + " printStackTrace");
    }

    // Prints to standard output, not to Log. The dump also holds the frames of
    // Thread.getStackTrace and of this method, so the caller's frame appears further down.
    public static void printStackTrace(String tag) {
        if (!DebugConfig.isDebug()) {
            return;
        }
        if ( !TextUtils.isEmpty(tag) ) {
            System.out.println(tag);
        }
        StackTraceElement[] stackElements = Thread.currentThread().getStackTrace();
        for (StackTraceElement stackElement : stackElements){
            System.out.println("\tat " + stackElement);
        }
    }

    public static int randomInt() {
        try {
            // If no provider offers SHA1PRNG, getInstance throws and java.util.Random is used
            // instead.
            return SecureRandom.getInstance("SHA1PRNG").nextInt();
        } catch (Exception e) {
            return new Random().nextInt();
        }
    }

    public static void sendEmail(Activity activity, String address, String subject, String content) {
        // ACTION_SENDTO with a mailto URI offers only email apps, and if none is installed the
        // catch shows a message.
        Intent myIntent = new Intent(Intent.ACTION_SENDTO);
        myIntent.setData(Uri.parse("mailto:" + address));
        myIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        myIntent.putExtra(Intent.EXTRA_TEXT, content);
        try {
            activity.startActivity(myIntent);
        } catch (Exception ex) {
            ex.printStackTrace();
            DialogUtils.showMessage(activity, "\u672a\u627e\u5230\u76f8\u5173\u5e94\u7528");
        }
    }

    public static void openQqGroup(Activity activity, String groupNumber) {
        if (TextUtils.isEmpty(groupNumber)) {
            ToastUtil.show(activity, "\u7fa4\u53f7\u4e3a\u7a7a");
            return;
        }
        String url = "mqqwpa://card/show_pslcard?card_type=group&uin=" + groupNumber;
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            if (DebugConfig.isDebug()) {
                e.printStackTrace();
            }
            DialogUtils.showMessage(activity, "\u672a\u68c0\u6d4b\u5230QQ");
        }
    }

    public static void copyPlainText(Context context, String text) {
        // Uses the older android.text.ClipboardManager interface on the same service that
        // copyToClipboard reaches through ClipData.
        android.text.ClipboardManager cmb = (android.text.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(text);
    }

}
