/*
 * Turns a parsed response into a result or an exception, then reacts to login failures.
 * checkResponse passes through anything that is not a ResponseData envelope and returns envelopes
 * whose error code is 0. For any other code it throws. handleError, given that exception, starts
 * at most one logout at a time on the main thread and returns the exception unchanged.
 */
package app.net.config;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.common.misc.SessionUtils;
import app.net.config.api.ApiRequest;
import app.net.config.exception.RequestException;
import app.net.config.exception.ResponseException;
import app.net.config.exception.TokenException;

/**
 * 错误码处理: ec 0 is success; any other ec becomes a ResponseException carrying the envelope.
 * The not-logged-in codes also clear the local session and open the login page.
 */
public class ResponseHandler {

    //成功
    public static final int CODE_OK = 0;
    //未登录 / 登录失效
    public static final int CODE_NOT_LOGIN = 40101;
    //账号在其他设备登录
    public static final int CODE_KICKED_OUT = 40102;

    /**
     * Set while a logout is queued or running, so repeated token errors start only one. It is
     * volatile because it is set on the caller's thread and cleared on the main thread.
     */
    private static volatile boolean loggingOut;

    public Object checkResponse(ApiRequest api, Object result) throws Exception {
        if (result == null) {
            throw new RequestException("数据解析异常");
        }
        if (!(result instanceof ResponseData)) {
            return result;
        }
        ResponseData<?> data = (ResponseData<?>) result;
        int code = data.getErrorCode();
        if (code == CODE_OK) {
            return data;
        }
        // Falls back to a message built from the code, e.g. "请求失败(500)" for code 500 with an empty
        // message.
        String message = TextUtils.isEmpty(data.getErrorMsg()) ? "请求失败(" + code + ")" : data.getErrorMsg();
        if (code == CODE_NOT_LOGIN || code == CODE_KICKED_OUT) {
            throw new TokenException(message, data);
        }
        throw new ResponseException(message, data);
    }

    public Exception handleError(ApiRequest api, Exception e) {
        // Logs out only when a uid is still stored and no logout is pending. The exception is
        // returned either way.
        if (e instanceof TokenException && !SessionUtils.isUidEmpty() && !loggingOut) {
            loggingOut = true;
            new Handler(Looper.getMainLooper()).post(() -> {
                try {
                    SessionUtils.onLogoutDone(null);
                } finally {
                    loggingOut = false;
                }
            });
        }
        return e;
    }
}
