/*
 * Turns server responses and failures into results or on-screen reactions for API calls.
 * parseResponse reads the JSON envelope, decrypts the data field when the code is 2 or 3, and maps
 * the body with Gson into an ApiResult. handleResult then passes the data to onSuccess, or sends
 * the code and message to handleErrorMessage. handleErrorMessage shows a toast, opens a dialog or
 * logs the user out depending on the negative code, and then calls the callback's onError, except
 * for a debounced token error. init must run before parseResponse, because gson and the AES key
 * and IV are set there.
 */
package api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.a3733.gamebox.bean.BeanPoints;
import com.a3733.gamebox.bean.BeanResult;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanBaseBoolean;
import com.a3733.gamebox.bean.JBeanInt;
import com.a3733.gamebox.ui.account.CertificationActivity;
import com.a3733.gamebox.ui.account.LoginVerifyCodeActivity;
import com.a3733.gamebox.widget.dialog.BindPhoneDialog;
import com.a3733.gamebox.widget.dialog.CommonDialog;
import com.a3733.gamebox.widget.dialog.ConfirmDialog2;
import com.google.gson.Gson;
import com.xyzx.zxsq.R;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.common.ActionDispatcher;
import app.crypto.CompressedAesUtil;
import app.crypto.RsaUtil;
import app.crypto.UserAgents;
import app.service.AnalyticsManager;
import app.service.AppSettings;
import app.service.UpdateChecker;
import app.service.UserManager2;

import util.ActivityNavigator;
import util.AppInfoUtil;
import util.GsonHelper;
import util.Logger;
import util.ToastUtil;

public abstract class ErrorHandler {
    public static final String TAG = "f";
    /**
     * When set, errors are logged with Log.e, and request failures carry the exception type and
     * message in their text.
     */
    public static boolean debugMode;

    public int versionCode;
    public Gson gson;
    /**
     * RSA-encrypted copies of aesKey and aesIv, set by init; they stay null if the encryption
     * throws on the first run.
     */
    public String encryptedKey;
    public String encryptedIv;
    /**
     * Fallback AES key and IV for code-3 responses that carry no key and iv of their own.
     */
    public byte[] aesKey;
    public byte[] aesIv;
    /**
     * Time in milliseconds of the last token error that was handled, used for the one-second
     * debounce in handleErrorMessage.
     */
    public long lastTokenErrorTime;
    public boolean initialized;

    /**
     * Runs RsaUtil.publicDecrypt on the text with the app's RSA public key; parseResponse uses it
     * to recover the data field of code-2 responses.
     */
    public String rsaEncrypt(String text) {
        return RsaUtil.publicDecrypt(text, AppEnvironment.getInstance().getPublicKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCmhp7mF5m6COjZZbt7nxAfLcGm Tbv4gpa3UyAoUBzZpeKwNzXv3nG8xdHtyS0wSKzec5HzJaRkLo7uwuTV6xbBe5qK aC9GjiVioyIfnZdah/K3O8QUfweSC+m+zdQ//SlIvHqKjuTeHmKmMw4trzgKZh8w ZoCItar4caX4VvlLQwIDAQAB"));
    }

    /**
     * Maps the client-side codes used in this class to localized text: -10006 is no network,
     * -10005 is an empty response, -10003 is a JSON failure, -10002 is a timeout and -10001 is a
     * request failure. Any other code gets the unknown-error string.
     */
    public final String getErrorMessage(Activity activity, int errCode) {
        switch (errCode) {
            case -10006: return activity.getString(R.string.network_disconnected);
            case -10005: return activity.getString(R.string.no_data_obtained);
            case -10003: return activity.getString(R.string.json_parsing_exception);
            case -10002: return activity.getString(R.string.network_connection_timeout);
            case -10001: return activity.getString(R.string.network_request_failed);
            default: return activity.getString(R.string.unknown_error);
        }
    }

    /**
     * Makes a new random 32-byte key and 16-byte IV, which are AES-256 sized. It sends them to the
     * server only in RSA-encrypted form. The baseUrl argument is not read.
     */
    public void init(Context context, String baseUrl) {
        this.gson = GsonHelper.getGson();
        this.versionCode = AppInfoUtil.getVersionCode(context);
        // Each init call replaces both the key and the IV, and with them their encrypted copies.
        this.aesKey = UserAgents.randomBytes(32);
        this.aesIv = UserAgents.randomBytes(16);
        try {
            this.encryptedKey = RsaUtil.encryptBytes(aesKey, AppEnvironment.getInstance().getPublicKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCmhp7mF5m6COjZZbt7nxAfLcGm Tbv4gpa3UyAoUBzZpeKwNzXv3nG8xdHtyS0wSKzec5HzJaRkLo7uwuTV6xbBe5qK aC9GjiVioyIfnZdah/K3O8QUfweSC+m+zdQ//SlIvHqKjuTeHmKmMw4trzgKZh8w ZoCItar4caX4VvlLQwIDAQAB"));
            this.encryptedIv = RsaUtil.encryptBytes(aesIv, AppEnvironment.getInstance().getPublicKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCmhp7mF5m6COjZZbt7nxAfLcGm Tbv4gpa3UyAoUBzZpeKwNzXv3nG8xdHtyS0wSKzec5HzJaRkLo7uwuTV6xbBe5qK aC9GjiVioyIfnZdah/K3O8QUfweSC+m+zdQ//SlIvHqKjuTeHmKmMw4trzgKZh8w ZoCItar4caX4VvlLQwIDAQAB"));
        } catch (Exception e) {
            // On failure the plain key and IV stay set, but encryptedKey and encryptedIv keep
            // their previous values.
            e.printStackTrace();
        }
    }

    /**
     * Passes a null message, so handleErrorMessage falls back to the localized text for errCode.
     */
    public void handleError(int errCode, Activity activity, ApiCallback callback) {
        handleErrorMessage(errCode, null, activity, callback);
    }

    public void handleErrorMessage(int errCode, String msg, Activity activity, ApiCallback callback) {
        // Keeps the server text before substitution, because the -10 dialog shows only what the
        // server sent, which may be empty.
        String rawMsg = msg;
        // With no activity the message stays as given, possibly null, because the resource lookup
        // needs one.
        if (TextUtils.isEmpty(msg) && activity != null) {
            msg = getErrorMessage(activity, errCode);
        }

        // Codes -1, -30 and -10 get no toast here, and -30 and -10 show dialogs instead. A
        // callback can also suppress the toast by returning false from shouldShowLoading. Example:
        // errCode -11 with a null callback shows a toast and then logs out.
        if (errCode != -1 && errCode != -30 && errCode != -10 && (callback == null || callback.shouldShowLoading())) {
            ToastUtil.show(activity, msg);
        }

        if (debugMode) {
            Log.e(TAG, "onNg errCode -> " + errCode + ", errMsg -> " + msg);
        }

        // Without an activity no dialog or navigation is possible, so only the callback is told.
        if (activity == null) {
            if (callback != null) {
                callback.onError(errCode, msg);
            }
            return;
        }

        switch (errCode) {
            case -30:
                CommonDialog dialog = new CommonDialog(activity, false);
                dialog.setMsg(msg);
                dialog.setPositiveBtn(activity.getString(R.string.got_it), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                dialog.show();
                // If the dialog did not appear, the message still reaches the user as a toast.
                if (!dialog.isShowing()) {
                    ToastUtil.show(activity, msg);
                }
                break;
            case -11:
                // -11: log out, then in onLogout close this activity and open the code-login
                // screen, prefilled with the last login phone when one is stored.
                AnalyticsManager.getInstance().onEvent(activity, "logout");
                UserManager2.getInstance().logout(activity, new UserManager2.LogoutCallback() {
                    @Override
                    public void onLogout() {
                        activity.finish();
                        Intent intent = new Intent(activity, LoginVerifyCodeActivity.class);
                        String userPhone = AppSettings.getInstance().getUserLoginPhone();
                        if (!TextUtils.isEmpty(userPhone)) {
                            intent.putExtra("name", userPhone);
                        }
                        activity.startActivity(intent);
                    }
                });
                break;
            case -10:
                // Passes rawMsg, not the substituted msg, so the HTML shown is exactly what the
                // server sent.
                showOpenDialog(activity, rawMsg);
                break;
            case -9:
                ToastUtil.show(activity, msg);
                ActivityNavigator.start(activity, CertificationActivity.class);
                break;
            case -8:
                new BindPhoneDialog(activity).show();
                break;
            case -6:
                // No update check runs on an activity that is already finishing.
                if (ActivityNavigator.isFinishing(activity)) {
                    break;
                }
                new UpdateChecker(activity).check();
                break;
            case -3:
            case -2:
                // Ignore repeated token errors arriving within one second
                long currentTime = System.currentTimeMillis();
                if (currentTime - lastTokenErrorTime < 1000) {
                    // Returning here skips the onError call below, so a debounced duplicate
                    // reaches no callback. Example: errors at 0 ms and 600 ms mean the second is
                    // dropped, while one at 1200 ms is handled because 1200 - 0 is at least 1000.
                    return;
                }
                lastTokenErrorTime = currentTime;
                AnalyticsManager.getInstance().onEvent(activity, "token_error");
                UserManager2.getInstance().logout(activity, new UserManager2.LogoutCallback() {
                    @Override
                    public void onLogout() {
                        if (callback != null) {
                            // The login page is shown only through the callback; with no callback
                            // the user is just logged out.
                            callback.showLoginPage(activity);
                        }
                    }
                });
                break;
        }

        // Reached by every case of the switch, including those that opened a dialog or started a
        // logout.
        if (callback != null) {
            callback.onError(errCode, msg);
        }
    }

    /**
     * Turns a transport failure into error code -10001; cls and request are not read. A null
     * throwable is treated as no network, code -10006.
     */
    public void handleRequestError(Throwable th, Activity activity, Class<?> cls, BaseApiClient.RequestParams request, ApiCallback callback) {
        if (th == null) {
            handleError(-10006, activity, callback);
            return;
        }

        String errMsg;
        if (activity != null) {
            errMsg = activity.getString(R.string.network_request_error);
        } else {
            // Fixed fallback text, used when no activity is available to look up the string
            // resource.
            errMsg = "\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u540e\u91cd\u8bd5~";
        }
        if (debugMode) {
            // Example: with debugMode on and a SocketTimeoutException with message m, the text
            // becomes the base message + "(SocketTimeoutException)-m".
            String withType = errMsg + "(" + th.getClass().getSimpleName() + ")";
            th.printStackTrace();
            errMsg = withType + "-" + th.getMessage();
        }
        handleErrorMessage(-10001, errMsg, activity, callback);
    }

    public <T> void handleResult(ApiResult<T> result, Activity activity, ApiCallback<T> callback) {
        T data = result.getData();
        // Data being present means success; otherwise the result's code and message go to
        // handleErrorMessage.
        if (data == null) {
            handleErrorMessage(result.getCode(), result.getMsg(), activity, callback);
        } else {
            List<BeanPoints> points = result.getPoints();
            // Points, when present, are shown before onSuccess runs, through the callback's
            // dialog, or as a toast of the formatted rules when there is no callback.
            if (points != null && !points.isEmpty()) {
                if (callback != null) {
                    callback.showPointsDialog(activity, points);
                } else {
                    ToastUtil.show(activity, ApiCallback.formatPointsRules(points));
                }
            }
            if (callback != null) {
                callback.onSuccess(data);
            }
        }
    }

    public <T> ApiResult<T> parseResponse(Activity activity, String response, Class<T> cls) {
        // Data is set only on success, and a null data field is what handleResult reads as
        // failure. Empty input gives code -10005 and unparsable JSON gives code -10003.
        ApiResult<T> result = new ApiResult<>();
        if (TextUtils.isEmpty(response)) {
            result.setCode(-10005);
            return result;
        }

        BeanResult bean = new BeanResult();
        JSONObject json = null;
        try {
            json = new JSONObject(response);
            // The opt getters turn missing keys into 0 or empty strings rather than errors, so a
            // missing code reads as 0.
            bean.setCode(json.optInt("code"));
            bean.setMsg(json.optString("msg"));
            bean.setData(json.optString("data"));
            bean.setKey(json.optString("key"));
            bean.setIv(json.optString("iv"));
            bean.setIp(json.optString("ip"));
            bean.setTime(json.optLong("time"));
        } catch (Exception e) {
            bean.setCode(-10003);
            bean.setMsg(activity != null ? activity.getString(R.string.json_parsing_failed) : null);
        }

        // Starts as the raw body and is replaced by the rewritten JSON only when decryption
        // succeeds.
        String decryptedData = response;
        // Code 2: data is RSA-encrypted; code 3: data is AES-encrypted
        if (bean.getCode() == 2 || bean.getCode() == 3) {
            if (json != null) {
                try {
                    json.remove("code");
                    // The code is rewritten to 1, so the bean that Gson builds later passes the
                    // code != 1 check as a success.
                    json.put("code", 1);
                    json.remove("data");
                    String decrypted;
                    if (bean.getCode() == 2) {
                        decrypted = rsaEncrypt(bean.getData());
                    } else {
                        // Uses the key and IV from init, unless the response brings its own key
                        // and iv, which are RSA-decrypted with the public key.
                        byte[] key = aesKey;
                        byte[] iv = aesIv;
                        if (!TextUtils.isEmpty(bean.getKey()) && !TextUtils.isEmpty(bean.getIv())) {
                            key = RsaUtil.publicDecryptBytes(bean.getKey(), AppEnvironment.getInstance().getPublicKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCmhp7mF5m6COjZZbt7nxAfLcGm Tbv4gpa3UyAoUBzZpeKwNzXv3nG8xdHtyS0wSKzec5HzJaRkLo7uwuTV6xbBe5qK aC9GjiVioyIfnZdah/K3O8QUfweSC+m+zdQ//SlIvHqKjuTeHmKmMw4trzgKZh8w ZoCItar4caX4VvlLQwIDAQAB"));
                            iv = RsaUtil.publicDecryptBytes(bean.getIv(), AppEnvironment.getInstance().getPublicKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCmhp7mF5m6COjZZbt7nxAfLcGm Tbv4gpa3UyAoUBzZpeKwNzXv3nG8xdHtyS0wSKzec5HzJaRkLo7uwuTV6xbBe5qK aC9GjiVioyIfnZdah/K3O8QUfweSC+m+zdQ//SlIvHqKjuTeHmKmMw4trzgKZh8w ZoCItar4caX4VvlLQwIDAQAB"));
                        }
                        decrypted = CompressedAesUtil.decryptCompressed(bean.getData(), key, iv);
                    }

                    // The decrypted text is put back as the type the target class expects. It
                    // becomes an object or array when it starts like JSON, an int for JBeanInt,
                    // and a boolean for JBeanBaseBoolean, where "true" in any case or "1" is true.
                    // Otherwise it stays a string. Example: "1" with JBeanBaseBoolean becomes
                    // true.
                    if (decrypted.startsWith("{")) {
                        json.put("data", new JSONObject(decrypted));
                    } else if (decrypted.startsWith("[")) {
                        json.put("data", new JSONArray(decrypted));
                    } else if (cls.getName().equals(JBeanInt.class.getName())) {
                        json.put("data", Integer.parseInt(decrypted));
                    } else if (cls.getName().equals(JBeanBaseBoolean.class.getName())) {
                        json.put("data", "true".equalsIgnoreCase(decrypted) || "1".equals(decrypted));
                    } else {
                        json.put("data", decrypted);
                    }

                    decryptedData = json.toString();
                    Logger.info("-->http decode:", decryptedData);
                } catch (Exception e) {
                    // A failure while decrypting or rebuilding leaves decryptedData as the raw
                    // body. Parsing still continues below, so the result's code comes from the
                    // bean that Gson builds from that body.
                    bean.setCode(-10003);
                    bean.setMsg(activity != null ? activity.getString(R.string.json_parsing_failed) : null);
                }
            } else {
                bean.setCode(0);
                bean.setMsg(activity.getString(R.string.json_parsing_failed));
            }
        } else if (bean.getCode() <= 0) {
            // Non-positive codes end here with no data, including -10003 from a JSON failure and a
            // missing code, so handleResult treats them as errors.
            result.setData(null);
            result.setCode(bean.getCode());
            result.setMsg(bean.getMsg());
            return result;
        }

        T data;
        try {
            // Gson maps the whole envelope, not only data, onto cls.
            data = gson.fromJson(decryptedData, cls);
        } catch (Exception e) {
            e.printStackTrace();
            result.setCode(-10003);
            return result;
        }

        result.setData(data);
        // For JBeanBase results the bean's own code decides: any code but 1 clears the data and
        // copies the code and message, while points are kept either way.
        if (data instanceof JBeanBase) {
            JBeanBase baseBean = (JBeanBase) data;
            int code = baseBean.getCode();
            if (code != 1) {
                result.setData(null);
                result.setCode(code);
                result.setMsg(baseBean.getMsg());
            }
            result.setPoints(baseBean.getPoints());
        }

        return result;
    }

    /**
     * The msg is shown as HTML. Confirming hands the activity to ActionDispatcher.openSvip, and
     * cancelling does nothing.
     */
    public final void showOpenDialog(final Activity activity, String msg) {
        ConfirmDialog2 dialog = new ConfirmDialog2(activity);
        dialog.setContentHtml(msg);
        dialog.setConfirmText(activity.getString(R.string.to_open));
        dialog.setOnClickCallback(new ConfirmDialog2.OnClickCallback() {
            @Override
            public void onConfirm() {
                ActionDispatcher.openSvip(activity);
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.show();
    }

    /**
     * Non-static inner class, so each instance belongs to an ErrorHandler. Its code defaults to 0
     * and is meaningful only when data is null.
     */
    public class ApiResult<T> {
        public T data;
        public int code;
        public String msg;
        public List<BeanPoints> points;

        public T getData() {
            return data;
        }

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        public List<BeanPoints> getPoints() {
            return points;
        }

        public void setData(T data) {
            this.data = data;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setPoints(List<BeanPoints> points) {
            this.points = points;
        }
    }
}
