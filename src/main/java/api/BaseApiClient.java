/*
 * Provides the base for the HTTP clients. init builds one OkHttp client, with HTTP/1.1 only,
 * 8-second timeouts and a fixed User-Agent, then asks the subclass's createRetrofit for the
 * service. buildRequest adds the user token to a parameter map and can replace the map with an
 * AES-encrypted payload whose key and IV travel RSA-encrypted. It then drops unusable entries and
 * posts the result as a form. subscribeRequest runs the call on the IO scheduler, parses the body
 * there, delivers to the callback on the main thread, and can end the subscription when the
 * activity is destroyed. init must run before any request, because client and service are null
 * until then.
 */
package api;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.NetworkUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

import app.crypto.CompressedAesUtil;
import app.crypto.RsaUtil;
import app.crypto.UserAgents;
import app.service.AppSettings;
import app.service.ChannelManager;
import app.service.UserManager2;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;

import util.GsonHelper;
import util.SystemUtils;

/**
 * 网络请求客户端基类
 */
public abstract class BaseApiClient extends ErrorHandler {

    /**
     * These fields are set by init; setBaseUrl later replaces only baseUrl and service, keeping
     * the same client.
     */
    public String appName;
    public String packageName;
    public String rawChannel;
    public OkHttpClient client;
    public String baseUrl;
    public HttpApi service;

    @Override
    public void init(Context context, String baseUrl) {
        super.init(context, baseUrl);
        packageName = context.getPackageName();
        appName = context.getResources().getString(com.xyzx.zxsq.R.string.app_name);
        rawChannel = ChannelManager.getInstance().resolveChannel(context);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.protocols(Collections.singletonList(Protocol.HTTP_1_1));
        builder.connectTimeout(8, TimeUnit.SECONDS);
        builder.readTimeout(8, TimeUnit.SECONDS);
        builder.writeTimeout(8, TimeUnit.SECONDS);
        // Every request has its User-Agent removed and then added again with one fixed value, so
        // exactly one such header is sent, whatever the caller set.
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request.Builder builder = chain.request().newBuilder();

                builder.removeHeader("User-Agent").addHeader("User-Agent", "okhttp/xmyy");

                return chain.proceed(builder.build());
            }
        });
        // The client must exist before setBaseUrl, because createRetrofit receives it.
        client = builder.build();
        Log.i("Ghunt", "init: setBaseUrl="+baseUrl);
        setBaseUrl(baseUrl);
    }

    /**
     * A LinkedHashMap keeps insertion order, so the fields go out in this order. raw_channel is
     * added only when it is non-empty. Any null value here is dropped later by removeEmptyValues
     * once the map passes through buildRequest.
     */
    public LinkedHashMap<String, String> buildCommonParams() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("versionCode", String.valueOf(versionCode));
        params.put("channel", ChannelManager.getInstance().getChannel());
        params.put("uuid", AppSettings.getInstance().getUuid());
        params.put("model", Build.MODEL);
        params.put("from", "6");
        params.put("packageName", packageName);
        params.put("appName", appName);
        if (!TextUtils.isEmpty(rawChannel))
            params.put("raw_channel", rawChannel);
        params.put("manufacturer", Build.MANUFACTURER);
        params.put("sdk_int", String.valueOf(Build.VERSION.SDK_INT));
        params.put("serial", SystemUtils.getSerial());
        params.put("imei", AppSettings.getInstance().getImei());
        params.put("android_id", AppSettings.getInstance().getAndroidId());
        return params;
    }

    /**
     * Encryption follows the inherited initialized flag, and the token is always added.
     */
    public RequestParams request(String url, LinkedHashMap<String, String> params) {
        return requestWithEncryption(url, params, initialized);
    }

    public RequestParams requestWithEncryption(String url, LinkedHashMap<String, String> params, boolean encrypt) {
        return buildRequest(url, params, encrypt, true);
    }

    /**
     * With withToken set, the token is written into the caller's own map, so that map is changed
     * and must not be null.
     */
    public RequestParams buildRequest(String url, LinkedHashMap<String, String> params, boolean encrypt, boolean withToken) {
        if (withToken) {
            params.put("token", UserManager2.getInstance().getToken());
        }
        RequestParams requestParams = new RequestParams();
        requestParams.url = url;
        requestParams.params = params;
        if (encrypt) {
            // 参数用随机 AES 密钥加密，密钥与 IV 经 RSA 公钥加密后一并发送
            if (aesKey == null || aesIv == null) {
                aesKey = UserAgents.randomBytes(32);
                aesIv = UserAgents.randomBytes(16);
                try {
                    encryptedKey = RsaUtil.encryptBytes(aesKey,
                            AppEnvironment.getInstance().getPublicKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCmhp7mF5m6COjZZbt7nxAfLcGm Tbv4gpa3UyAoUBzZpeKwNzXv3nG8xdHtyS0wSKzec5HzJaRkLo7uwuTV6xbBe5qK aC9GjiVioyIfnZdah/K3O8QUfweSC+m+zdQ//SlIvHqKjuTeHmKmMw4trzgKZh8w ZoCItar4caX4VvlLQwIDAQAB"));
                    encryptedIv = RsaUtil.encryptBytes(aesIv,
                            AppEnvironment.getInstance().getPublicKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCmhp7mF5m6COjZZbt7nxAfLcGm Tbv4gpa3UyAoUBzZpeKwNzXv3nG8xdHtyS0wSKzec5HzJaRkLo7uwuTV6xbBe5qK aC9GjiVioyIfnZdah/K3O8QUfweSC+m+zdQ//SlIvHqKjuTeHmKmMw4trzgKZh8w ZoCItar4caX4VvlLQwIDAQAB"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            try {
                // Entries are filtered, serialised to JSON, compressed and AES-encrypted. On
                // success, the whole form is replaced by four fields: code, data, key and iv. If
                // any step throws, params keeps the plain map and that is what gets posted.
                String data = CompressedAesUtil.encryptCompressed(GsonHelper.getGson().toJson(removeEmptyValues(params)), aesKey, aesIv);
                LinkedHashMap<String, String> map = new LinkedHashMap<>();
                map.put("code", "112");
                map.put("data", data);
                map.put("key", encryptedKey);
                map.put("iv", encryptedIv);
                params = map;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // This second filter drops any null among the four encrypted fields as well as nulls in a
        // plain map.
        LinkedHashMap<String, String> paramsToBeSend = removeEmptyValues(params);
        requestParams.observable = service.postForm(url, paramsToBeSend);
        return requestParams;
    }

    /**
     * An entry is kept only if its key is non-empty and its value is non-null; empty-string values
     * survive and order is preserved. For example, {a:"", b:null, "":"x"} becomes {a:""}. Null
     * keys are also dropped, because TextUtils.isEmpty(null) is true.
     */
    public LinkedHashMap<String, String> removeEmptyValues(LinkedHashMap<String, String> params) {
        LinkedHashMap<String, String> filtered = new LinkedHashMap<>();
        for (String key : params.keySet()) {
            String value = params.get(key);
            if (!TextUtils.isEmpty(key) && value != null) {
                filtered.put(key, value);
            }
        }
        return filtered;
    }

    /**
     * The service is rebuilt with the current client, so this method relies on init having built
     * that client first.
     */
    public final void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        this.service = createRetrofit(client, baseUrl).create(HttpApi.class);
    }

    public abstract Retrofit createRetrofit(OkHttpClient okHttpClient, String baseUrl);

    /**
     * This overload always binds to the activity lifecycle.
     */
    public <T> void subscribeObservable(
            final Activity activity,
            final ApiCallback<T> callback,
            final Class<T> tClass,
            final Observable<retrofit2.Response<ResponseBody>> observable) {
        subscribeObservableWith(activity, callback, tClass, observable, true);
    }

    /**
     * A ready observable is wrapped in a RequestParams whose url and params stay null, so it
     * shares the same subscribe path and error handling.
     */
    @SuppressWarnings("all")
    public <T> void subscribeObservableWith(
            final Activity activity,
            final ApiCallback<T> callback,
            final Class<T> tClass,
            final Observable<retrofit2.Response<ResponseBody>> observable,
            final boolean bindLifecycle
    ) {
        RequestParams requestParams = new RequestParams();
        requestParams.observable = observable;
        subscribeRequest(activity, callback, tClass, requestParams, bindLifecycle);
    }

    @SuppressWarnings("all")
    public <T> void subscribeRequest(
            final Activity activity,
            final ApiCallback<T> callback,
            final Class<T> tClass,
            final RequestParams requestParams
    ) {
        subscribeRequest(activity, callback, tClass, requestParams, true);
    }

    @SuppressWarnings("all")
    public <T> void subscribeRequest(
            final Activity activity,
            final ApiCallback<T> callback,
            final Class<T> tClass,
            final RequestParams requestParams,
            boolean bindLifeCycle
    ) {
        // When there is no connection, no request is made and the error handler receives a null
        // throwable.
        if (!NetworkUtils.isConnected()) {
            handleRequestError(null, activity, tClass, requestParams, callback);
            return;
        }
        // subscribeOn makes both the HTTP call and this map run on the IO scheduler. The body is
        // read only for a 2xx response; otherwise parseResponse receives null. string() reads the
        // body to the end and closes it.
        Observable<ApiResult<T>> apiResultObservable = requestParams.observable
                .subscribeOn(Schedulers.io())
                .map(new Function<retrofit2.Response<ResponseBody>, ApiResult<T>>() {
                    @Override
                    public ApiResult<T> apply(@NonNull retrofit2.Response<ResponseBody> response) throws Exception {
                        String responseData = null;
                        if (response.isSuccessful()) {
                            ResponseBody responseBody = response.body();
                            if (responseBody != null)
                                responseData = responseBody.string();
                        }
                        return parseResponse(activity, responseData, tClass);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
        // Binding applies only to an RxAppCompatActivity. From DESTROY on, the stream is cut off,
        // so neither consumer runs for a destroyed screen; other activity types get no such
        // cut-off.
        boolean lifecycleBinding = bindLifeCycle && activity instanceof RxAppCompatActivity;
        if (lifecycleBinding) {
            apiResultObservable = apiResultObservable.compose(((RxAppCompatActivity) activity).bindUntilEvent(ActivityEvent.DESTROY));
        }
        // observeOn above makes both consumers run on the main thread.
        apiResultObservable
                .subscribe(new Consumer<ApiResult<T>>() {
                    @Override
                    public void accept(ApiResult<T> result) throws Exception {
                        handleResult(result, activity, callback);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures from the network call, body reading or parseResponse arrive
                        // here together with the original requestParams.
                        handleRequestError(throwable, activity, tClass, requestParams, callback);
                    }
                });
    }

    /**
     * RequestParams holds what a request needs. url and params are set only by buildRequest. The
     * Retrofit RxJava observable is cold, so the HTTP call starts only when subscribeRequest
     * subscribes to it.
     */
    public static class RequestParams {
        public String url;
        public LinkedHashMap<String, String> params;
        public Observable<retrofit2.Response<ResponseBody>> observable;
    }

}
