/*
 * Holds process-wide network settings in one shared instance. getInstance throws until something
 * assigns instance, and no code here assigns it. The constructor creates empty params, extras and
 * headers maps, so they start out non-null.
 */
package app.net.config;

import app.net.config.listener.ListenerAdapter;
import app.net.config.source.ErrorListener;
import app.net.config.source.HeaderProvider;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * 配置信息
 */
public final class NetConfig {

    /**
     * Volatile, so a value assigned on one thread is visible to every caller of getInstance.
     */
    public static volatile NetConfig instance;
    public int retryCount = 3;  //请求错误次数
    public boolean cacheEnabled = false; //缓存开关，默认关闭
    public boolean enabled;     //禁用开关
    public boolean debug;       //调试日志开关
    /**
     * 2000 ms, which is two seconds.
     */
    public long timeoutMillis = 2000;//请求等待超时时间，单位毫秒
    public ApiConfig apiConfig; //网络配置类
    public SessionState session; //登录信息
    public HeaderProvider interceptor = new HeaderProvider();   //拦截器
    public ErrorListener errorListener = new ListenerAdapter(null, null);        //错误监听
    public OkHttpClient client;       //网络客户端
    public Map<String, Object> params;      //请求参数
    public Map<String, Object> extras;      //附加字段
    public Map<String, String> headers;     //请求头

    public NetConfig(OkHttpClient client) {
        this.client = client;
        this.params = new HashMap<>();
        this.extras = new HashMap<>();
        this.headers = new HashMap<>();
    }

    public static NetConfig getInstance() {
        if (instance == null) {
            // Failing fast here gives callers a clear message instead of a NullPointerException
            // later.
            throw new IllegalStateException("You haven't initialized the configuration yet");
        }
        return instance;
    }
}
