package com.talvetra.momomediaext.filter.beauty;

import android.content.Context;

import imaging.gl.pipeline.filter.PlayerListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The beauty stage of the live filter: runs one of the beauty engines (0 the old one, 1 Doki,
 * 2 ByteDance with makeup) and keeps the face values, lookup filter and warp settings it is given.
 * Frames pass on to its targets.
 */
public class BeautyFilterAdapter extends PlayerListener {

    public final Context context;

    public int beautyType = -1;

    public ByteDanceHelper.IFaceDetectCompleteListener faceDetectCompleteListener;

    /** Face values by type (big_eye, thin_face, skin_smooth, skin_whitening ...). */
    public final Map<String, Float> faceBeautyValues = new ConcurrentHashMap<>();

    /** ByteDance values by "type/key": beauty, makeup and makeup style items. */
    public final Map<String, Float> byteDanceValues = new ConcurrentHashMap<>();

    public String lookupPath;
    public float lookupIntensity = 1.0F;
    public float warpScaleFactor = 1.0F;
    public boolean smoothEnabled = true;
    public int warpType;
    public float thinFace;
    public float bigEye;

    public BeautyFilterAdapter(Context context) {
        this.context = context;
    }

    public void setOnFaceDetectCompleteListener(ByteDanceHelper.IFaceDetectCompleteListener listener) {
        this.faceDetectCompleteListener = listener;
    }

    public void switchBeauty(int type) {
        this.beautyType = type;
    }

    public void changeLookupFilter(String path) {
        this.lookupPath = path;
    }

    public void updateLookupFilterIntensity(float intensity) {
        this.lookupIntensity = intensity;
    }

    public void updateFaceBeautyValue(String type, float value) {
        if (type != null) {
            faceBeautyValues.put(type, value);
        }
    }

    public void changeWarpScaleFactor(float factor) {
        this.warpScaleFactor = factor;
    }

    public void switchSmoothFilter(boolean enable) {
        this.smoothEnabled = enable;
    }

    public void changeFaceWarp(int warpType, float thinFace, float bigEye) {
        this.warpType = warpType;
        this.thinFace = thinFace;
        this.bigEye = bigEye;
    }

    public boolean updateByteDanceFaceBeautyValue(String type, String key, float value) {
        return putByteDanceValue("beauty", type, key, value);
    }

    public boolean updateMakeupValue(String type, String key, float value) {
        return putByteDanceValue("makeup", type, key, value);
    }

    public boolean updateMakeupStyleValue(String type, String key, float value) {
        return putByteDanceValue("style", type, key, value);
    }

    /** Takes off every makeup item of the type; false when none was on. */
    public boolean removeMakeup(String type) {
        return removeByteDanceValues("makeup/" + type + "/");
    }

    public boolean removeMakeupStyle(String type, String style) {
        return removeByteDanceValues("style/" + type + "/" + style);
    }

    private boolean putByteDanceValue(String group, String type, String key, float value) {
        if (beautyType != 2 || type == null || key == null) {
            return false;
        }
        byteDanceValues.put(group + "/" + type + "/" + key, value);
        return true;
    }

    private boolean removeByteDanceValues(String prefix) {
        boolean removed = false;
        for (String k : byteDanceValues.keySet()) {
            if (k.startsWith(prefix)) {
                byteDanceValues.remove(k);
                removed = true;
            }
        }
        return removed;
    }
}
