/*
 * Supplies the network layer's base URL, request content type and HTTP client through the four
 * source interfaces it implements. The base URL is resolved per call from three places in turn:
 * the system property named by BACKEND_PROPERTY, then the API domain in the session's app config,
 * then a fixed fallback address. getHost simply returns that URL.
 */
package app.net.config;

import android.text.TextUtils;

import com.pelrotia.zhiqiu.common.entity.AppConfigInitEntity;

import app.common.misc.SessionUtils;
import app.core.AppConfig;
import app.net.config.source.ClientFactory;
import app.net.config.source.ClientSource;
import app.net.config.source.DomainSource;
import app.net.config.source.ParamSource;
import app.net.config.source.TypeSource;
import app.net.config.type.ContentType;

import okhttp3.OkHttpClient;

/**
 * 网络配置
 */
public class ApiConfig implements DomainSource, TypeSource, ClientSource, ParamSource {

    public AppConfigInitEntity appConfig;

    public ApiConfig() {
        // Read once at construction, so a later change to the session config is not seen by this
        // instance; it may be null, which getBaseUrl guards against.
        appConfig = SessionUtils.getConfig().getAppSource().getAppConfig();
    }

    //域名前缀
    @Override
    public String getPrefix() {
        return "";
    }

    //主站域名
    @Override
    public String getBaseUrl() {
        // A backend set by system property (e.g. a local stand-in) wins over the configured domain.
        String override = getOverrideUrl();
        if (!TextUtils.isEmpty(override)) {
            return override;
        }
        // Both a null config and an empty domain fall through to the fallback below.
        String apiBaseUrl = appConfig == null ? null : appConfig.getApiDomain();
        if (TextUtils.isEmpty(apiBaseUrl)) {
            apiBaseUrl = AppConfig.apiBaseUrl;
            apiBaseUrl = "https://api.app.example/";
        }
        return apiBaseUrl;
    }

    //请求类型
    @Override
    public ContentType getType() {
        return ContentType.FORM;
    }

    //创建客户端
    @Override
    public OkHttpClient createClient() {
        // Passes this instance, so the client factory can read this class's settings.
        return ClientFactory.create(this);
    }

    //主机地址
    public String getHost() {
        return getBaseUrl();
    }

    /**
     * System property {@value #BACKEND_PROPERTY}, e.g. "http://127.0.0.1:8080/"; a slash is added
     * when missing. Unset means the configured domain.
     */
    public static String getOverrideUrl() {
        String url = System.getProperty(BACKEND_PROPERTY);
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return url.endsWith("/") ? url : url + "/";
    }

    public static final String BACKEND_PROPERTY = "app.backend.url";
}
