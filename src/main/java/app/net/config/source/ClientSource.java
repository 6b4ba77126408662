/*
 * Declares one method that hands back an OkHttp client.
 */
package app.net.config.source;

import okhttp3.OkHttpClient;

/**
 * 客户端配置
 */
public interface ClientSource {

    OkHttpClient createClient();
}
