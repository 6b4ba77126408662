/*
 * Turns a raw JSON response string into an object of the requested type. When the envelope has a
 * non-NONE "isServerKey" value and "isEncrypt" is true, its "data" field is passed through native
 * decryption. The decrypted text is then put back as a JSON array or object, and the whole
 * envelope is mapped by Gson. Any other envelope is mapped directly.
 */
package app.net.config;

import android.content.Context;
import android.text.TextUtils;

import com.talvetra.momosec.jni.MNative;
import com.pelrotia.zhiqiu.business.home.entity.PublicKeyType;

import app.common.util.AppUtils;
import app.json.GsonUtils;
import app.security.DeviceIdStore;
import app.security.KeyCodec;
import app.ui.util.ViewUtils;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 响应数据解码器
 */
public class ResponseDecoder {

    public Object parseResponse(String data, Type serviceType) {
        String decryptResult = "";

        try {
            JSONObject baseObj = new JSONObject(data);
            // An absent "isServerKey" is read as 0 and an absent "isEncrypt" as false, so only
            // envelopes that set both take the decryption path.
            PublicKeyType netType = PublicKeyType.of(baseObj.optInt("isServerKey"));
            boolean isEncrypt = baseObj.optBoolean("isEncrypt");
            if (netType != PublicKeyType.NONE && isEncrypt) {
                // A.数据解密
                String mainData = baseObj.optString("data");
                decryptResult = ResponseDecoder.this.decryptData(netType, mainData);

                AppUtils.logDebug("数据解密结果：" + decryptResult);

                // B.格式化数据
                String subData = ViewUtils.trimText(decryptResult);
                // The first character after trimming picks the container: "[1,2]" becomes a
                // JSONArray, and anything else must parse as a JSONObject.
                if (subData.startsWith("[")) {
                    JSONArray jsonArray = new JSONArray(decryptResult);
                    baseObj.put("data", jsonArray);
                } else {
                    JSONObject subObj = new JSONObject(decryptResult);
                    baseObj.put("data", subObj);
                }

                // C.创建实例
                Object responseData = GsonUtils.gson.fromJson(baseObj.toString(), serviceType);
                AppUtils.logJson(responseData != null ? GsonUtils.toJson(responseData) : "");
                return responseData;
            } else {
                return GsonUtils.gson.fromJson(data, serviceType);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (!TextUtils.isEmpty(decryptResult)) {
                AppUtils.logDebug("解析异常数据源：" + decryptResult);
            }
        }
        // Reached only after a JSONException, so malformed decrypted text falls back to mapping
        // the original envelope. Errors thrown by Gson are not caught and reach the caller.
        return GsonUtils.gson.fromJson(data, serviceType);
    }

    public final String decryptData(PublicKeyType netType, String data) {
        DeviceIdStore dis = DeviceIdStore.getInstance();
        if (netType == PublicKeyType.INIT_KEY) {
            // Both branches lock the shared DeviceIdStore instance, so decryptions do not run at
            // the same time.
            synchronized (dis) {
                try {
                    String mkey = null;
                    if (DeviceIdStore.publicKey != null && data != null) {
                        mkey = KeyCodec.encodeKey(DeviceIdStore.publicKey);
                        // The INIT_KEY case uses the encoded static public key and makes a single
                        // attempt; it yields null if the key or the data is missing.
                        mkey = MNative.b().h(data, mkey);
                    }
                    return mkey;
                } catch (Exception ignore) {
                }
            }
        } else {
            Context context = ViewUtils.appContext;
            synchronized (dis) {
                try {
                    String cmdKey = null;
                    String deviceKey = dis.getDeviceId(context);
                    if (deviceKey != null && data != null) {
                        int time = 0;
                        // Makes up to two attempts with the device ID as the key, and stops at the
                        // first non-null result.
                        while (time < 2 && cmdKey == null) {
                            cmdKey = MNative.b().h(data, deviceKey);
                            time++;
                        }
                    }
                    return cmdKey;
                } catch (Exception ignore) {
                }
            }
        }
        // Reached when the native call or key lookup throws, because the exception is swallowed.
        return null;
    }
}
