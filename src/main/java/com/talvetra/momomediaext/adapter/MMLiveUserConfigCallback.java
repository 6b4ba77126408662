/*
 * Receives the result of MMLiveEngine.setConfig; the base version only logs success with appTag
 * and userId, or failure with its code and message.
 */
package com.talvetra.momomediaext.adapter;

import com.galravan.mdlog.MDLog;

/**
 * MMLiveEngine.setConfig回调，默认实现只记录日志
 **/
public class MMLiveUserConfigCallback {
    public static final String TAG = "MMLiveUserConfigCallback";

    public void onConfigSuccess(String appTag, String userId) {
        MDLog.i(TAG, "onConfigSuccess: appTag:" + appTag + ", userId:" + userId);
    }

    public void onConfigFailed(int errorCode, String message) {
        MDLog.e(TAG, "onConfigFailed: " + errorCode + ", " + message);
    }
}
