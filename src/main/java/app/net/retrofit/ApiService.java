/*
 * Declares the backend endpoints as Retrofit methods in the Java form of Kotlin suspend functions:
 * each returns Object and takes a Continuation last. GET calls pass isDebug as a query parameter,
 * and POST calls send form-encoded fields. ApiServiceDefaults supplies the default argument for
 * getVersions when a caller omits isDebug.
 */
package app.net.retrofit;

import app.base.ConfigHolder;

import com.pelnerix.etool.base.data.api.HttpResult;
import com.pelnerix.etool.base.data.entity.ImageResponse;
import com.pelnerix.etool.base.data.entity.OSSTicketResponse;
import com.pelnerix.etool.base.data.entity.PackageResponse;
import com.pelnerix.etool.base.data.entity.QuanResponse;
import com.pelnerix.etool.base.data.entity.SettingsResponse;
import com.pelnerix.etool.base.data.entity.ToolListResponse;

import kotlin.coroutines.Continuation;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {
    /**
     * Settings, versions and tools return their response entity directly, while the oss and POST
     * endpoints wrap theirs in HttpResult.
     */
    @GET("api/settings")
    Object getSettings(@Query("isDebug")
    boolean isDebug, Continuation<? super SettingsResponse> continuation);

    @GET("api/versions")
    Object getVersions(@Query("isDebug")
    boolean isDebug, Continuation<? super PackageResponse> continuation);


    @GET("api/tools")
    Object getTools(@Query("isDebug")
    boolean isDebug, Continuation<? super ToolListResponse> continuation);

    @GET("api/oss")
    Object getOssTicket(Continuation<? super HttpResult<OSSTicketResponse>> continuation);

    @FormUrlEncoded
    @POST("api/imageColor")
    Object postImageColor(@Field("url")
    String url, Continuation<? super HttpResult<ImageResponse>> continuation);

    @FormUrlEncoded
    @POST("api/humanSeg")
    Object postHumanSeg(@Field("url")
    String url, Continuation<? super HttpResult<ImageResponse>> continuation);

    @FormUrlEncoded
    @POST("api/quan")
    Object postQuan(@Field("content")
    String content, Continuation<? super HttpResult<QuanResponse>> continuation);

    final class ApiServiceDefaults {
        /**
         * Bit 0 of defaultsMask set means isDebug was omitted and is taken from
         * ConfigHolder.config.debug; for example, mask 1 uses the config flag, while mask 0 keeps
         * the value passed in.
         */
        public static Object getVersions$default(ApiService apiService, boolean isDebug, Continuation continuation, int defaultsMask, Object marker) {
            if ((defaultsMask & 1) != 0) {
                isDebug = ConfigHolder.config.debug;
            }
            return apiService.getVersions(isDebug, continuation);
        }
    }
}
