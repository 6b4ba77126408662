/*
 * Builds request headers from the cached account: the login token goes under SESSIONID when
 * present, otherwise the returned map is empty.
 */
package app.net.config.source;

import android.text.TextUtils;

import com.pelrotia.zhiqiu.common.entity.CommonUserInfoEntity;

import java.util.LinkedHashMap;
import java.util.Map;

import app.cache.CacheManager;
import app.net.config.api.ApiRequest;

/**
 * 请求头: adds the login token as SESSIONID (the header the web pages send too).
 */
public class HeaderProvider {

    public static final String HEADER_SESSION = "SESSIONID";

    public Map<String, String> headersFor(ApiRequest api) {
        Map<String, String> headers = new LinkedHashMap<>();
        String token = getToken();
        // A null or empty token adds no header, so logged-out requests carry an empty map.
        if (!TextUtils.isEmpty(token)) {
            headers.put(HEADER_SESSION, token);
        }
        return headers;
    }

    public static String getToken() {
        // A missing user record or any runtime failure reaching the cache yields null instead of
        // throwing.
        try {
            CommonUserInfoEntity entity = CacheManager.Holder.instance.getAccountCache().userInfo;
            return entity == null ? null : entity.token;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
