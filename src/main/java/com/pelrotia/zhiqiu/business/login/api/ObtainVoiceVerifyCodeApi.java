/*
 * Voice verify-code request that keeps BaseLoginApi's visitor and retry answers but overrides
 * getApi to post to the voice phone-code endpoint.
 */
package com.pelrotia.zhiqiu.business.login.api;

/**
 * description：获取用户语音验证码
 */
public final class ObtainVoiceVerifyCodeApi extends BaseLoginApi {

    public String countryCode;
    public String mobile;
    /**
     * No default is given, so setDeviceId must supply it or it stays null.
     */
    public String deviceId;

    @Override
    public String getApi() {
        return "v1/common/verify/voicePhoneCode";
    }

    public ObtainVoiceVerifyCodeApi setCountryCode(String countryCode) {
        this.countryCode = countryCode;
        return this;
    }

    public ObtainVoiceVerifyCodeApi setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public ObtainVoiceVerifyCodeApi setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }
}
