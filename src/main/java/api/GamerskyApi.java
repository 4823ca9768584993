/*
 * Fetches content feeds in three styles. Home-feed calls put a JSON request inside a fixed
 * envelope and post it as plain text to absolute URLs. Wallpaper and paged-list calls run an
 * HttpTask with form parameters and report to a PageCallback. News and circle calls use the base
 * request pipeline, which adds the token and may encrypt, against URLs passed through outsideUrl.
 * A single shared instance serves all callers.
 */
package api;

import android.app.Activity;
import android.os.Build;

import com.a3733.gamebox.bean.JBeanHomeHot;
import com.a3733.gamebox.bean.JBeanHomeHotDetail;
import com.a3733.gamebox.bean.JBeanZybCircle;
import com.a3733.gamebox.bean.JBeanZybCircleComment;
import com.a3733.gamebox.bean.JBeanZybNews;
import com.a3733.gamebox.bean.JBeanZybNewsComment;
import com.a3733.gamebox.bean.JBeanZybNewsDetail;

import java.util.LinkedHashMap;

import app.service.AppSettings;

import app.http.HttpTask;
import app.http.PageCallback;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * 游民星空 接口
 */
public class GamerskyApi extends BaseApiClient {

    /**
     * Static fields are initialised in textual order, so this instance exists before osVersion,
     * deviceId and deviceModel are assigned; buildEnvelope reads those fields only later, when
     * called.
     */
    public static final GamerskyApi instance = new GamerskyApi();

    public static GamerskyApi getInstance() {
        return instance;
    }

    @Override
    public Retrofit createRetrofit(OkHttpClient client, String baseUrl) {
        return new Retrofit.Builder().baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client).build();
    }

    /**
     * 首页 热门
     */
    public void fetchHomeHot(Activity activity, String parentNodeId, String type,
                             String nodeIds, String pageIndex,
                             ApiCallback<JBeanHomeHot> callback) {
        // With literal keys these puts should not throw. In org.json, putting a null value removes
        // the key, so a null argument leaves that field out of the request.
        JSONObject json = new JSONObject();
        try {
            json.put("parentNodeId", parentNodeId);
            json.put("type", type);
            json.put("nodeIds", nodeIds);
            json.put("pageIndex", pageIndex);
            // The page size is fixed at 20 and sent as a string.
            json.put("elementsCountPerPage", "20");
        } catch (Exception e) {
            e.printStackTrace();
        }
        MediaType mediaType = MediaType.parse("text/plain");
        RequestBody requestBody = RequestBody.create(mediaType, buildEnvelope(json));
        // subscribeObservable ties this call to the activity's destroy event.
        subscribeObservable(activity, callback, JBeanHomeHot.class,
                service.postBody("http://appapi2.gamersky.com/v2/AllChannelList", requestBody));
    }

    /**
     * 首页 热门 详情
     */
    public void fetchHomeHotDetail(Activity activity,
                                   String contentId, String pageIndex,
                                   ApiCallback<JBeanHomeHotDetail> callback) {
        JSONObject json = new JSONObject();
        try {
            json.put("contentId", contentId);
            json.put("pageIndex", pageIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
        MediaType mediaType = MediaType.parse("text/plain");
        RequestBody requestBody = RequestBody.create(mediaType, buildEnvelope(json));
        subscribeObservable(activity, callback, JBeanHomeHotDetail.class,
                service.postBody("http://appapi2.gamersky.com/v2/TwoArticle", requestBody));
    }

    // 获取壁纸列表
    public void fetchWallpapers(Activity activity, String url, int page, PageCallback callback) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("action", "l");
        params.put("albumsTag", "wallpaper");
        // Page 1 sends the literal text "null" as p, and any other page sends its number; page 3
        // gives "3".
        String pageNumStr = "null";
        if (page != 1) {
            pageNumStr = String.valueOf(page);
        }
        params.put("p", pageNumStr);
        params.put("ver", "439");
        params.put("os", "2");
        params.put("channel", "yingyongbao");
        params.put("uid", "");
        params.put("token", "");
        // The URL goes through outsideUrl here, while fetchAlbum below passes its url unchanged.
        new HttpTask(activity, AppEnvironment.getInstance().outsideUrl(url), params, callback).execute();
    }

    // 获取壁纸图集
    public void fetchAlbum(Activity activity, String url, String id, PageCallback callback) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("action", "d");

        params.put("ver", "439");
        params.put("os", "2");
        params.put("channel", "yingyongbao");
        params.put("uid", "");
        params.put("token", "");
        params.put("albumId", id);
        new HttpTask(activity, url, params, callback).execute();
    }

    // 按页码请求列表
    public void fetchPagedList(Activity activity, String url, int page, PageCallback callback) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("page", String.valueOf(page));
        // Only the page number is sent; page 2 gives "2".
        new HttpTask(activity, AppEnvironment.getInstance().outsideUrl(url), params, callback).execute();
    }

    // 资讯 新闻 列表
    public void fetchNewsList(Activity activity, String gameTabId, int page, ApiCallback<JBeanZybNews> callback) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("game_tag_id", gameTabId);
        params.put("page", String.valueOf(page));
        // request() adds the user token and encrypts whenever the client is initialized, so these
        // news calls get the same form handling as the app's other API calls.
        subscribeRequest(activity, callback, JBeanZybNews.class, request(AppEnvironment.getInstance().outsideUrl("http://api2.boxapi.example/api/ios_data/getBoxNewsList"), params));
    }

    // 资讯 新闻 详情
    public void fetchNewsDetail(Activity activity, String newId, ApiCallback<JBeanZybNewsDetail> callback) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("new_id", newId);
        subscribeRequest(activity, callback, JBeanZybNewsDetail.class, request(AppEnvironment.getInstance().outsideUrl("http://api2.boxapi.example/api/ios_data/getBoxNewsInfo"), params));
    }

    // 资讯 新闻 详情 评论列表
    public void fetchNewsComments(Activity activity, String newId,
                                  int type, ApiCallback<JBeanZybNewsComment> callback) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("new_id", newId);
        params.put("type", String.valueOf(type));
        subscribeRequest(activity, callback, JBeanZybNewsComment.class, request(AppEnvironment.getInstance().outsideUrl("http://api2.boxapi.example/api/ios_data/getBoxNewsComment"), params));
    }

    // 资讯 圈子 列表
    public void fetchCircleList(Activity activity, String gameTabId, int type,
                                int page, ApiCallback<JBeanZybCircle> callback) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("game_tag_id", gameTabId);
        params.put("type", String.valueOf(type));
        params.put("page", String.valueOf(page));
        subscribeRequest(activity, callback, JBeanZybCircle.class, request(AppEnvironment.getInstance().outsideUrl("http://api2.boxapi.example/api/ios_data/getBoxQuanZi"), params));
    }

    // 资讯 圈子 评论
    public void fetchCircleComments(Activity activity, String userId, String quanziId,
                                    int type, ApiCallback<JBeanZybCircleComment> callback) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("user_id", userId);
        params.put("quanzi_id", quanziId);
        params.put("type", String.valueOf(type));
        subscribeRequest(activity, callback, JBeanZybCircleComment.class, request(AppEnvironment.getInstance().outsideUrl("http://api2.boxapi.example/api/ios_data/getBoxQuanZiComment"), params));
    }

    public static final String osVersion = Build.VERSION.RELEASE;
    /**
     * The value is read from AppSettings once, when the class is initialised; a later change in
     * AppSettings is not seen by buildEnvelope.
     */
    public static final String deviceId = AppSettings.getInstance().getImei();
    public static final String deviceModel = Build.MODEL;

    /**
     * The caller's JSON is nested under "request" next to fixed app, OS and device fields; for
     * example, {"contentId":"5","pageIndex":"1"} ends up as the value of "request". Any exception
     * is swallowed, and whatever was built so far is returned as text.
     */
    public final String buildEnvelope(JSONObject request) {
        JSONObject envelope = new JSONObject();
        try {
            envelope.put("app", "GSAPP");
            envelope.put("os", "android");
            envelope.put("osVersion", osVersion);
            envelope.put("appVersion", "4.8.9");
            envelope.put("deviceId", deviceId);
            envelope.put("deviceType", deviceModel);
            envelope.put("request", request);
        } catch (Exception e) {
        }
        return envelope.toString();
    }

}
