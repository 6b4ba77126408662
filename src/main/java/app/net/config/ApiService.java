/*
 * Declares two Retrofit multipart upload calls and a lazily built, cached service instance.
 * Holder.get rebuilds the service whenever the configured base URL changes. It builds on a copy of
 * the shared OkHttp client whose interceptor adds the configured static headers, then the header
 * provider's headers, to every request. Callers pass the uid as a query parameter and the chunk
 * metadata and bytes as parts.
 */
package app.net.config;

import android.text.TextUtils;

import java.util.Map;

import app.net.config.source.HeaderProvider;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * 文件上传接口 (Retrofit): multipart part uploads to the API host. The uid goes in the query; the
 * login token goes in the SESSIONID header like every other request.
 */
public interface ApiService {

    //分片上传（小文件，每片 100 KiB）
    @Multipart
    @POST("v1/source/upload/multiPartUpload")
    Call<ResponseBody> upload(@Query("uid") String uid,
                              @Part("type") RequestBody type,
                              @Part("guid") RequestBody guid,
                              @Part("length") RequestBody length,
                              @Part("offset") RequestBody offset,
                              @Part MultipartBody.Part source);

    //大文件分片上传（每片 1 MiB，partNum 从 1 开始）
    @Multipart
    @POST("v1/source/bigUpload/partUpload")
    Call<ResponseBody> uploadBigFile(@Query("uid") String uid,
                                     @Part("type") RequestBody type,
                                     @Part("guid") RequestBody guid,
                                     @Part("uploadId") RequestBody uploadId,
                                     @Part("partNum") RequestBody partNum,
                                     @Part MultipartBody.Part source);

    /**
     * One service per base URL, built on the configured OkHttp client.
     */
    final class Holder {
        /**
         * The cached service and the base URL it was built for. Both are read and written only
         * inside the synchronized get.
         */
        private static ApiService service;
        private static String serviceBaseUrl;

        private Holder() {
        }

        public static synchronized ApiService get() {
            NetConfig config = NetConfig.getInstance();
            String baseUrl = config.apiConfig.getBaseUrl();
            // Rebuilds on first use or when the configured base URL differs from the cached one.
            // TextUtils.equals treats two nulls as equal.
            if (service == null || !TextUtils.equals(baseUrl, serviceBaseUrl)) {
                OkHttpClient client = config.client.newBuilder()
                        .addInterceptor(chain -> {
                            Request.Builder builder = chain.request().newBuilder();
                            for (Map.Entry<String, String> entry : config.headers.entrySet()) {
                                // header() replaces any header of the same name, so provider
                                // headers added next override static ones, and both override
                                // headers already on the request.
                                builder.header(entry.getKey(), entry.getValue());
                            }
                            // Without a configured provider a default HeaderProvider is used.
                            // headersFor is passed null for every request.
                            HeaderProvider provider = config.interceptor != null ? config.interceptor : new HeaderProvider();
                            for (Map.Entry<String, String> entry : provider.headersFor(null).entrySet()) {
                                builder.header(entry.getKey(), entry.getValue());
                            }
                            return chain.proceed(builder.build());
                        })
                        .build();
                // Retrofit.Builder.baseUrl throws for an invalid URL or a path without a trailing
                // slash. No converter is added, so the calls take RequestBody parts and return raw
                // ResponseBody.
                service = new Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .client(client)
                        .build()
                        .create(ApiService.class);
                // Recorded only after a successful build, so a failed build leaves the previous
                // service and URL in place.
                serviceBaseUrl = baseUrl;
            }
            return service;
        }
    }
}
