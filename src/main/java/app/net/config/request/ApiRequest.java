/*
 * Drives one call from a request definition to a callback: once both are set, the definition's
 * public fields plus configured common parameters become a POST body, OkHttp sends it
 * asynchronously, and transport failures are resent up to the configured count. A reply is parsed
 * through the configured ErrorListener into a ResponseData type worked out from the callback's
 * generic signature or the ResponseTypes table. Both outcomes are posted to the main thread and
 * dropped there if the owner's lifecycle is DESTROYED. The many builder method names all lead to
 * setApi and request.
 */
package app.net.config.request;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.reflect.TypeToken;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.LinkedHashMap;
import java.util.Map;

import app.common.misc.SessionUtils;
import app.json.GsonUtils;
import app.net.config.NetConfig;
import app.net.config.annotation.ApiFlag;
import app.net.config.annotation.ApiParam;
import app.net.config.annotation.ExcludeFromJson;
import app.net.config.annotation.ParamFlag;
import app.net.config.annotation.ParamName;
import app.net.config.annotation.RequestParam;
import app.net.config.callback.ResponseCallback;
import app.net.config.exception.RequestException;
import app.net.config.source.ErrorListener;
import app.net.config.type.ContentType;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 网络请求: one request from a definition ({@link app.net.config.api.ApiRequest}) to a callback.
 * <p>
 * The definition's public non-static fields are POSTed, form-encoded (multipart when a field is a
 * File), to base URL + prefix + getApi(). The reply envelope is parsed with Gson into the type the
 * callback declares (see {@link ResponseTypes} for callbacks without one) and handed to the callback
 * on the main thread. Nothing is delivered once the owner's lifecycle is destroyed.
 */
public class ApiRequest<T> implements RequestBuilder<T, Object>, HttpRequest<T, Object>, BaseRequest<T, Object>,
        BodyRequest<T, Object>, PostRequest<T, Object>, IRequest<T, Object>, RequestCall<T, Object>,
        ExecutableRequest<T, Object>, RequestExecutor<T, Object>, ApiRequestBuilder<T, Object>,
        HttpRequestBuilder<T, Object>, DefaultRequestBuilder<T, Object>, DefaultApiRequest<T, Object> {

    private static final String TAG = "ApiRequest";
    /**
     * Results, failures and retry resends are all posted through this main-looper handler, so
     * callbacks run on the UI thread whichever thread OkHttp used.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Used as the OkHttp request tag and, when it is a LifecycleOwner, to drop deliveries and
     * retries after destruction; may be null.
     */
    public final Object owner;
    public app.net.config.api.ApiRequest api;
    public ResponseCallback<?> callback;
    /**
     * Resends already made by this instance; it is never reset, so a second start on the same
     * instance shares the same retry allowance.
     */
    private int attempt;

    public ApiRequest(Object owner) {
        this.owner = owner;
    }

    // ---- 设置接口 ----

    @Override
    public ApiRequest<T> setApi(app.net.config.api.ApiRequest api) {
        this.api = api;
        // Sending needs both parts: setting the definition after a callback starts it here,
        // otherwise request() starts it; every further call with both present sends again.
        if (callback != null) {
            start();
        }
        return this;
    }

    /**
     * This and the following setters only delegate to setApi.
     */
    @Override
    public ApiRequest<T> api(app.net.config.api.ApiRequest api) {
        return setApi(api);
    }

    @Override
    public ApiRequest<T> withApi(app.net.config.api.ApiRequest api) {
        return setApi(api);
    }

    @Override
    public ApiRequest<T> setRequest(app.net.config.api.ApiRequest api) {
        return setApi(api);
    }

    @Override
    public ApiRequest<T> setBody(app.net.config.api.ApiRequest api) {
        return setApi(api);
    }

    @Override
    public ApiRequest<T> send(app.net.config.api.ApiRequest api) {
        return setApi(api);
    }

    @Override
    public ApiRequest<T> create(app.net.config.api.ApiRequest api) {
        return setApi(api);
    }

    @Override
    public app.net.config.api.ApiRequest getApi() {
        return api;
    }

    // ---- 发起请求 ----

    @Override
    public void request(ResponseCallback<?> callback) {
        // The callback is stored even without a definition, so a later setApi can start the call.
        this.callback = callback;
        if (api != null) {
            start();
        }
    }

    /**
     * This and the following methods only delegate to request.
     */
    @Override
    public void execute(ResponseCallback<?> callback) {
        request(callback);
    }

    @Override
    public void enqueue(ResponseCallback<?> callback) {
        request(callback);
    }

    @Override
    public void setCallback(ResponseCallback<?> callback) {
        request(callback);
    }

    @Override
    public void setResponseCallback(ResponseCallback<?> callback) {
        request(callback);
    }

    private void start() {
        NetConfig config = NetConfig.getInstance();
        ErrorListener listener = config.errorListener;
        // Definitions needing login are refused locally when no user id is stored; the error still
        // passes through onError so the configured handler can rewrite it.
        if (api.interceptByVisitor() && SessionUtils.isUidEmpty()) {
            // 游客模式拦截：需要登录的接口不发送
            deliverFail(listener.onError(api, new RequestException("请先登录")));
            return;
        }
        final Request request;
        try {
            // Building reads fields reflectively and the configuration; any RuntimeException there
            // is reported as a parameter failure instead of escaping to the caller.
            request = buildRequest(config);
        } catch (RuntimeException e) {
            deliverFail(listener.onError(api, new RequestException("请求参数异常", e)));
            return;
        }
        send(config, request);
    }

    private void send(final NetConfig config, final Request request) {
        final OkHttpClient client = config.client;
        // enqueue runs the callbacks below on an OkHttp thread, not the main thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Only transport failures are retried, and not for definitions that opt out or
                // owners already destroyed; with retryCount 2 the request is sent at most three
                // times.
                if (!api.abandonFailTry() && attempt < config.retryCount && !isDestroyed()) {
                    attempt++;
                    // The same built Request is resent after timeoutMillis, clamped at zero so a
                    // negative setting retries at once; the resend is scheduled on the main thread
                    // but enqueues again immediately.
                    MAIN.postDelayed(() -> send(config, request), Math.max(0, config.timeoutMillis));
                    return;
                }
                deliverFail(config.errorListener.onError(api, new RequestException("网络连接异常，请稍后重试", e)));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Every HTTP reply, including 4xx and 5xx, arrives here and is never retried.
                handleResponse(config, response);
            }
        });
    }

    private void handleResponse(NetConfig config, Response response) {
        ErrorListener listener = config.errorListener;
        // try-with-resources closes the body on every path, including the early return for a bad
        // status code.
        try (ResponseBody body = response.body()) {
            if (!response.isSuccessful()) {
                deliverFail(listener.onError(api, new RequestException("服务器异常(" + response.code() + ")")));
                return;
            }
            String text = body == null ? "" : body.string();
            // resolveType runs here, on the OkHttp thread.
            Object result = listener.parseResponse(api, text, resolveType());
            deliverSucceed(result);
        } catch (Exception e) {
            // RequestException and its subclasses, such as ApiResponseException, keep their type
            // and message; anything else, such as a JSON syntax error, becomes a generic parse
            // failure with the cause attached.
            Exception error = e instanceof RequestException ? e : new RequestException("数据解析异常", e);
            deliverFail(listener.onError(api, error));
        }
    }

    // ---- 请求体 ----

    private Request buildRequest(NetConfig config) {
        String url = buildUrl(config);
        // Later puts overwrite earlier keys, so precedence runs global params, then apiConfig
        // common params, then the definition's own fields; an overwritten key keeps its first
        // position in the LinkedHashMap.
        Map<String, Object> params = new LinkedHashMap<>();
        if (config.params != null) {
            params.putAll(config.params);
        }
        if (config.apiConfig != null) {
            params.putAll(config.apiConfig.getCommonParams());
        }
        params.putAll(collectParams(api));

        // Without apiConfig the body is form-encoded.
        ContentType type = config.apiConfig != null ? config.apiConfig.getType() : ContentType.FORM;
        RequestBody requestBody = buildBody(params, type);

        Request.Builder builder = new Request.Builder().url(url).post(requestBody);
        if (config.headers != null) {
            // Entries with a null key or value are skipped; header() replaces an earlier value of
            // the same name, so interceptor headers below win over these.
            for (Map.Entry<String, String> entry : config.headers.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    builder.header(entry.getKey(), entry.getValue());
                }
            }
        }
        if (config.interceptor != null) {
            for (Map.Entry<String, String> entry : config.interceptor.headersFor(api).entrySet()) {
                builder.header(entry.getKey(), entry.getValue());
            }
        }
        if (owner != null) {
            builder.tag(owner);
        }
        return builder.build();
    }

    private String buildUrl(NetConfig config) {
        // A null path counts as empty; an absolute http or https path bypasses base URL and prefix
        // entirely.
        String path = api.getApi();
        if (path == null) {
            path = "";
        }
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        // Example: base "b/", prefix "/v1", path "user/info" gives "b/v1", then "b/v1/user/info".
        String base = config.apiConfig.getBaseUrl();
        String prefix = config.apiConfig.getPrefix();
        StringBuilder sb = new StringBuilder(base);
        if (!TextUtils.isEmpty(prefix)) {
            appendSegment(sb, prefix);
        }
        appendSegment(sb, path);
        return sb.toString();
    }

    /**
     * If both sides have a slash the segment's first character is dropped, if neither has one a
     * slash is inserted, otherwise it is appended as is; an empty segment after a base without a
     * trailing slash still adds "/", and an empty builder takes the segment unchanged.
     */
    private static void appendSegment(StringBuilder sb, String segment) {
        boolean slashEnd = sb.length() > 0 && sb.charAt(sb.length() - 1) == '/';
        boolean slashStart = segment.startsWith("/");
        if (slashEnd && slashStart) {
            sb.append(segment, 1, segment.length());
        } else if (!slashEnd && !slashStart && sb.length() > 0) {
            sb.append('/').append(segment);
        } else {
            sb.append(segment);
        }
    }

    /**
     * Public non-static fields, inherited ones included. {@code @ParamName/@ApiParam("x")} rename a
     * field; bare markers (and enum fields, which only pick the path) are not sent; null is not sent.
     */
    public static Map<String, Object> collectParams(Object api) {
        Map<String, Object> params = new LinkedHashMap<>();
        // getFields has no fixed order, so when two fields send the same name whichever comes last
        // wins.
        for (Field field : api.getClass().getFields()) {
            int mod = field.getModifiers();
            if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()) {
                continue;
            }
            if (field.isAnnotationPresent(ApiFlag.class) || field.isAnnotationPresent(ParamFlag.class)
                    || field.isAnnotationPresent(RequestParam.class) || field.isAnnotationPresent(ExcludeFromJson.class)) {
                continue;
            }
            String name = field.getName();
            ParamName paramName = field.getAnnotation(ParamName.class);
            ApiParam apiParam = field.getAnnotation(ApiParam.class);
            // With both annotations present ParamName's value is used; an empty value marks a
            // path-only field that is not sent.
            if (paramName != null || apiParam != null) {
                String value = paramName != null ? paramName.value() : apiParam.value();
                if (TextUtils.isEmpty(value)) {
                    continue;
                }
                name = value;
            }
            // Enum-typed fields are never sent, even when renamed above.
            if (field.getType().isEnum()) {
                continue;
            }
            Object value;
            try {
                value = field.get(api);
            } catch (IllegalAccessException e) {
                // An unreadable field is skipped rather than failing the request.
                continue;
            }
            if (value != null) {
                params.put(name, value);
            }
        }
        return params;
    }

    private static RequestBody buildBody(Map<String, Object> params, ContentType type) {
        boolean hasFile = false;
        for (Object value : params.values()) {
            if (value instanceof File) {
                hasFile = true;
                break;
            }
        }
        // A File anywhere forces multipart even when JSON is configured.
        if (type == ContentType.JSON && !hasFile) {
            Map<String, Object> json = new LinkedHashMap<>(params);
            // Values go through Gson as they are, so nested objects stay nested instead of being
            // flattened to strings.
            return RequestBody.create(GsonUtils.gson.toJson(json), MediaType.get("application/json; charset=utf-8"));
        }
        if (hasFile) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                Object value = entry.getValue();
                if (value instanceof File) {
                    File file = (File) value;
                    // Each File becomes a part named by its key, carrying the file's own name and
                    // an octet-stream body.
                    builder.addFormDataPart(entry.getKey(), file.getName(),
                            RequestBody.create(file, MediaType.get("application/octet-stream")));
                } else {
                    builder.addFormDataPart(entry.getKey(), stringValue(value));
                }
            }
            return builder.build();
        }
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            builder.add(entry.getKey(), stringValue(entry.getValue()));
        }
        return builder.build();
    }

    /**
     * Scalars use String.valueOf, enums their constant name, anything else its Gson text; a List
     * of 1 and 2 is sent as "[1,2]" and a null from configured params as "null". Enums reach here
     * only from configured params, since enum fields are skipped earlier.
     */
    private static String stringValue(Object value) {
        if (value instanceof CharSequence || value instanceof Number || value instanceof Boolean
                || value instanceof Character) {
            return String.valueOf(value);
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        return GsonUtils.gson.toJson(value);
    }

    // ---- 响应类型 ----

    /**
     * The envelope type: the callback's type argument when it names the data type, otherwise the
     * table in {@link ResponseTypes}, otherwise plain JSON values.
     */
    private Type resolveType() {
        // Example: an anonymous HttpCallback<ResponseData<UserEntity>> gives UserEntity, so Gson
        // builds ResponseData<UserEntity>; a raw callback or ResponseData<Object> falls through to
        // the table.
        Type declared = callback == null ? null : callbackType(callback.getClass());
        Type dataType = null;
        if (declared instanceof ParameterizedType
                && ((ParameterizedType) declared).getRawType() == ResponseData.class) {
            // A callback typed with something other than ResponseData, such as
            // ResponseCallback<String>, leaves dataType null, yet the envelope is still delivered,
            // which then fails the cast in deliverSucceed.
            dataType = ((ParameterizedType) declared).getActualTypeArguments()[0];
        }
        if (!isConcrete(dataType)) {
            Type known = ResponseTypes.dataTypeOf(api.getClass());
            if (known != null) {
                dataType = known;
            }
        }
        if (!isConcrete(dataType) || dataType == Void.class) {
            // Void has no adapter on this JVM (its constructor is closed to reflection); its data is never read.
            dataType = Object.class;
        }
        // The result is always ResponseData with one concrete argument, which Gson uses to build
        // the envelope.
        return TypeToken.getParameterized(ResponseData.class, dataType).getType();
    }

    /**
     * Object, type variables and wildcards count as unknown so the table can supply a type; only a
     * parameterized type's direct arguments are checked, and an array is concrete when its
     * component is.
     */
    private static boolean isConcrete(Type type) {
        if (type == null || type == Object.class) {
            return false;
        }
        if (type instanceof TypeVariable || type instanceof WildcardType) {
            return false;
        }
        if (type instanceof ParameterizedType) {
            for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                if (arg instanceof TypeVariable) {
                    return false;
                }
            }
        }
        return !(type instanceof GenericArrayType) || isConcrete(((GenericArrayType) type).getGenericComponentType());
    }

    /**
     * The type argument given to ResponseCallback along the callback's class chain, or null when
     * the chain uses the raw type.
     */
    static Type callbackType(Class<?> clazz) {
        // Maps each class's type variables to what its subclass supplied, so a variable passed
        // down the chain resolves to its real argument.
        Map<TypeVariable<?>, Type> bindings = new LinkedHashMap<>();
        Class<?> current = clazz;
        while (current != null && current != Object.class) {
            Type superType = current.getGenericSuperclass();
            if (!(superType instanceof ParameterizedType)) {
                // A raw ResponseCallback parent means no type argument exists; any other raw
                // parent is passed over and the walk continues upward.
                if (current.getSuperclass() == ResponseCallback.class) {
                    return null;
                }
                current = current.getSuperclass();
                continue;
            }
            ParameterizedType parameterized = (ParameterizedType) superType;
            Class<?> raw = (Class<?>) parameterized.getRawType();
            TypeVariable<?>[] vars = raw.getTypeParameters();
            Type[] args = parameterized.getActualTypeArguments();
            for (int i = 0; i < vars.length && i < args.length; i++) {
                Type arg = args[i];
                // Example: for an anonymous HttpCallback<ResponseData<User>>, HttpCallback's T
                // binds to ResponseData<User>; at ResponseCallback<T> that bound T is replaced, so
                // ResponseData<User> is returned. Only a bare variable is substituted, not one
                // nested in another type.
                if (arg instanceof TypeVariable && bindings.containsKey(arg)) {
                    arg = bindings.get(arg);
                }
                bindings.put(vars[i], arg);
            }
            if (raw == ResponseCallback.class) {
                return bindings.get(vars[0]);
            }
            current = raw;
        }
        return null;
    }

    // ---- 回调 ----

    private boolean isDestroyed() {
        // Owners that are not LifecycleOwners never count as destroyed, so their deliveries always
        // run.
        if (owner instanceof LifecycleOwner) {
            Lifecycle lifecycle = ((LifecycleOwner) owner).getLifecycle();
            return lifecycle != null && lifecycle.getCurrentState() == Lifecycle.State.DESTROYED;
        }
        return false;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void deliverSucceed(final Object result) {
        // The callback is captured now, but destruction is checked only when the posted task runs,
        // since the owner may be destroyed in between.
        final ResponseCallback cb = callback;
        MAIN.post(() -> {
            if (cb == null || isDestroyed()) {
                return;
            }
            try {
                cb.onSucceed(result);
            } catch (ClassCastException e) {
                Log.e(TAG, "response type mismatch for " + api.getApi(), e);
                cb.onFail(new RequestException("数据解析异常", e));
            }
        });
    }

    private void deliverFail(final Exception e) {
        final ResponseCallback<?> cb = callback;
        // Logged at once on the calling thread, even if the delivery is later dropped.
        Log.w(TAG, "request failed: " + (api == null ? "" : api.getApi()) + " " + e);
        MAIN.post(() -> {
            if (cb == null || isDestroyed()) {
                return;
            }
            cb.onFail(e);
        });
    }
}
