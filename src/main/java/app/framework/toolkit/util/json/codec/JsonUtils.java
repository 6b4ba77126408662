package app.framework.toolkit.util.json.codec;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelrotia.zhiqiu.common.entity.GotoBean;

import java.lang.reflect.Type;

/**
 * JSON through one shared Gson. Parsing returns null for empty or malformed input instead of
 * throwing.
 */
public class JsonUtils {
    public static final Gson GSON = new Gson();

    public static String toJson(Object obj) {
        return obj == null ? "" : GSON.toJson(obj);
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, cls);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static <T> T fromJson(String json, Type type) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The web link carried by a goto, or "" when it has none. */
    public static String parseLink(GotoBean gotoBean) {
        if (gotoBean == null || gotoBean.prm == null || gotoBean.prm.url == null) {
            return "";
        }
        return gotoBean.prm.url;
    }
}
