/*
 * Posts one log entry as a form-encoded request, on a new background thread for each call, through
 * the OkHttpClient held by an HttpLogClient. uploadLog returns at once. Failures are only printed,
 * and the caller never learns the outcome.
 */
package auth.log;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class LogUploader {

    /**
     * Must be an HttpLogClient, because the upload thread casts it and uses its okHttpClient.
     */
    public LogTarget client = new HttpLogClient();

    public static final LogUploader INSTANCE = new LogUploader();


    /**
     * 日志上传
     */
    public void uploadLog(final String appId, final String source, final String log) {

        // Starts one thread per call, with no pooling or queueing, so a burst of failures starts
        // as many threads.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> params = new HashMap<>(4);
                params.put("appid", appId);
                params.put("source", source);
                params.put("client", "android");
                params.put("log", log);
                HttpLogClient httpLogClient = (HttpLogClient) client;
                FormBody.Builder formBuilder = new FormBody.Builder();
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.url("https://auth-log.example//login/index/logs");
                if (!params.isEmpty()) {
                    for (String key : params.keySet()) {
                        if (params.get(key) != null) {
                            formBuilder.add(key, params.get(key));
                        }
                    }
                    try {
                        // The body comes from HttpLogClient.buildParams, encoded as UTF-8. If that
                        // encoding fails, no body is set and the request goes out as a GET.
                        requestBuilder.post(RequestBody.create(
                                MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                                HttpLogClient.buildParams(params).toString().getBytes("UTF-8")));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                Request request = requestBuilder.build();
                Response[] response = new Response[1];
                try {
                    // Runs synchronously on this worker thread; reading the body with string()
                    // consumes it, which also closes the response in OkHttp.
                    response[0] = httpLogClient.okHttpClient.newCall(request).execute();
                    if (response[0].body() != null) {
                        response[0].body().string();
                    }
                } catch (UnknownHostException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
