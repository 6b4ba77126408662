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

import n.d0;

/**
 * 网络配置
 */
public class ApiConfig implements DomainSource, TypeSource, ClientSource, ParamSource {

    public AppConfigInitEntity appConfig;

    /**
     * Reads the init entity once. A different entity set in SessionUtils later is not picked up.
     */
    public ApiConfig() {
        appConfig = SessionUtils.getConfig().getAppSource().getAppConfigInit();
    }

    //域名前缀
    @Override
    public String getPrefix() {
        return "";
    }

    //主站域名
    @Override
    public String getBaseUrl() {
        String apiBaseUrl = appConfig.getApiDomain();
        // A null or empty domain falls back to the fixed default URL, so this never returns empty.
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
    public d0 createClient() {
        return ClientFactory.create(this);
    }

}
