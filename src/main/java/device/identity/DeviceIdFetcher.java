/*
 * Produces a device id string, first from a cached server response and otherwise by posting a
 * payload built from device data, with a small retry limit. fetchDeviceId sets the shared context,
 * a random token and overrideId before DeviceInfo.buildPayload reads them, so that order must
 * hold. Two preference entries keep state between calls: one holds the raw server response, the
 * other a serial derived from the payload. When neither the cache nor the network yields an id, a
 * value derived from that serial is used.
 */
package device.identity;

import android.content.Context;

import com.momosec.mmuid.android.Native;

import app.common.util.AppUtils;
import app.error.HexUtils;
import app.error.SimInfo;
import app.error.ThrowableHandler;

import com.pelrotia.zhiqiu.common.http.HttpClient;

import app.lib.base.text.StringDecoder;

import java.util.HashMap;

import org.json.JSONObject;

public class DeviceIdFetcher {

    /**
     * Store name and keys are shared with DeviceInfo.buildPayload, which reads storeKeyA, so both
     * classes must agree on them.
     */
    public static String storeName = StringDecoder.decode(new byte[]{});
    public static String storeKeyA = StringDecoder.decode(new byte[]{});
    public static String storeKeyB = StringDecoder.decode(new byte[]{});
    public static String overrideId = null;

    public static String fetchDeviceId(Context context, String rsaString) {
        // Must come before buildPayload, whose getScreenSize dereferences appContext and whose
        // payload embeds config.
        AppContextHolder.appContext = context;
        // New token on each call: random groups of 8, 4, 4, 4 and 12 characters joined by decoded
        // separators, 32 random characters in all.
        AppContextHolder.config = AppUtils.randomString(8) +
                StringDecoder.decode(new byte[]{}) +
                AppUtils.randomString(4) +
                StringDecoder.decode(new byte[]{}) +
                AppUtils.randomString(4) +
                StringDecoder.decode(new byte[]{}) +
                AppUtils.randomString(4) +
                StringDecoder.decode(new byte[]{}) +
                AppUtils.randomString(12);

        // Runs before payload building, which reads SimInfo for the IMEI permission flag and the
        // SIM serial.
        SimInfo.init(context);
        String deviceId = null;
        try {
            DeviceIdFetcher.overrideId = rsaString;

//            判断是否之前是否请求过数据
            String oldApiResp = AppUtils.getPref(DeviceIdFetcher.storeName, storeKeyB);
            // Built even on a cache hit, because the serial step below derives its value from this
            // payload.
            String payload = DeviceInfo.buildPayload(context, AppContextHolder.config);//得到 JSON串
            if (!AppUtils.isEmpty(oldApiResp)) {
                // Cache exists
                byte[] oldBytes = oldApiResp.getBytes();
                // The cache holds the raw response, so the id is derived again with command 107 on
                // every call.
                byte[] oldRaw = Native.doCommand(oldBytes, 107);
                deviceId = new String(oldRaw);
            }
//            如果不存在,则请求网络
            if (AppUtils.isEmpty(deviceId) || deviceId.equals(StringDecoder.decode(new byte[]{}))) {
//                请求api地址
                String url = StringDecoder.decode(new byte[]{});

                // Payload bytes pass through command 101 and are hex-encoded into the single form
                // parameter.
                String encodedPayload = HexUtils.toHex(Native.doCommand(payload.getBytes(), 101));
                HashMap params = new HashMap();
                params.put(StringDecoder.decode(new byte[]{}), encodedPayload);
                int tryCount = 0;

                String respData = null;

                // Only a reply with both marker strings and a zero code field counts an attempt
                // and loops. For example, three such replies take tryCount from 0 to 3 and leave
                // deviceId null. Every other outcome, including an empty reply, ends the loop.
                while (tryCount < 3) {
                    try {
//                        请求数据
                        respData = HttpClient.post(url, params);
//                        返回为空,退出
                        if (AppUtils.isEmpty(respData)) break;

                        if (respData.contains(StringDecoder.decode(new byte[]{})) && respData.contains(StringDecoder.decode(new byte[]{}))) {
                            if (new JSONObject(respData).optInt(StringDecoder.decode(new byte[]{})) == 0) {
                                tryCount++;
                                continue;
                            }
                            break;
                        }

                        byte[] rawByte = respData.getBytes();
                        byte[] oldRaw = Native.doCommand(rawByte, 107);
                        deviceId = new String(oldRaw);

                        try {
                            String bKey = storeKeyB;
                            // Stores the raw response, not the id; a failed write is logged and
                            // the derived id is kept.
                            AppUtils.setPref(storeName, bKey, respData);
                        } catch (Exception e) {
                            deviceId = new String(oldRaw);
                            ThrowableHandler.logException(e);
                        }

                        break;
                    } catch (Exception e) {
                        // Network or parse errors are logged and end the loop without a retry.
                        ThrowableHandler.logException(e);
                        break;
                    }
                }
            }

            String aSerial = AppUtils.getPref(DeviceIdFetcher.storeName, storeKeyA);
            String newSerial = new String(Native.doCommand(payload.getBytes(), 108));
            // A stored serial is kept unless command 109 turns it into an empty or placeholder
            // value; then a valid newSerial replaces it.
            if (AppUtils.isEmpty(aSerial)) {
//                如果之前 aSerial 没有数据,且 newSerial 有数据,则将其存储到 sharedpreferences 中.
                if (!AppUtils.isEmpty(newSerial) && !newSerial.equals(StringDecoder.decode(new byte[]{}))) {
                    AppUtils.setPref(storeName, storeKeyA, newSerial);
                }
            } else {
                String aSerialRaw = new String(Native.doCommand(aSerial.getBytes(), 109));
                if (AppUtils.isEmpty(aSerialRaw) || aSerialRaw.equals(StringDecoder.decode(new byte[]{}))) {
//                    如果 aSerial 不为空, 但处理后的数据无效, 则用 newSerial 覆盖.
                    if (!AppUtils.isEmpty(newSerial) && !newSerial.equals(StringDecoder.decode(new byte[]{}))) {
                        AppUtils.setPref(storeName, storeKeyA, newSerial);
                    }
                }
            }
//            如果 deviceId 仍为空,则使用 newSerial 经处理后的数据
            if (AppUtils.isEmpty(deviceId) || deviceId.equals(StringDecoder.decode(new byte[]{}))) {
                // Fallback id derived from newSerial with command 100.
                String decoded = new String(Native.doCommand(newSerial.getBytes(), 100));
                if (AppUtils.isEmpty(decoded) && decoded.equals(StringDecoder.decode(new byte[]{}))) {

                    return deviceId;
                }
                deviceId = decoded;
            }
        } catch (Exception e) {
            // Any failure above is logged, and the id reached so far, possibly null, is returned.
            ThrowableHandler.logException(e);
        }

        return deviceId;
    }
}
