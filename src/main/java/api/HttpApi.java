/*
 * Declares a Retrofit service whose four calls take a full URL through @Url and return an RxJava
 * Observable of the raw Response, leaving body decoding to callers.
 */
package api;

import io.reactivex.Observable;

import java.util.LinkedHashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface HttpApi {
    @GET
    @Streaming
    Observable<Response<ResponseBody>> getStream(@Url String url);

    @POST
    Observable<Response<ResponseBody>> postBody(@Url String url, @Body RequestBody body);

    @FormUrlEncoded
    @POST
    Observable<Response<ResponseBody>> postForm(@Url String url, @FieldMap LinkedHashMap<String, String> fields);

    @POST
    Observable<Response<ResponseBody>> postMultipart(@Url String url, @Body MultipartBody body);
}
