/*
 * Builds a new OkHttp client on each call, with 15 seconds to connect, 30 to read, 60 to write,
 * and retries after a failed connection.
 */
package app.net.config.source;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 客户端工厂
 */
public final class ClientFactory {

    private ClientFactory() {
    }

    public static OkHttpClient create(Object source) {
        return new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();
    }
}
