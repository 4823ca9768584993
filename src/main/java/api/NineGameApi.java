/*
 * Fetches one page of game data through a single shared instance. The JSON body from
 * GameSyncRequest is posted to a fixed external URL. The reply is parsed as BeanUcGame through the
 * base subscribe path, tied to the activity's destroy event. Its Retrofit adds only the RxJava2
 * adapter, so responses arrive as raw bodies.
 */
package api;

import android.app.Activity;

import com.a3733.gamebox.bean.uc.BeanUcGame;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import app.service.GameSyncRequest;

public class NineGameApi extends BaseApiClient {

    public static final NineGameApi instance = new NineGameApi();

    public static NineGameApi getInstance() {
        return instance;
    }

    @Override
    public Retrofit createRetrofit(OkHttpClient okHttpClient, String baseUrl) {
        return new Retrofit.Builder().baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient).build();
    }

    /**
     * The page is passed unchanged to GameSyncRequest, and the body goes out as application/json.
     */
    public void fetchGameData(Activity activity, int page, ApiCallback<BeanUcGame> callback) {
        MediaType mediaType = MediaType.parse("application/json");
        String json = GameSyncRequest.getInstance().buildRequest(page).toString();
        RequestBody requestBody = RequestBody.create(mediaType, json);
        subscribeObservable(activity, callback, BeanUcGame.class,
                service.postBody("http://interface.9game.cn/datasync/getdata", requestBody));
    }

}
