/*
 * Builds the registration request entirely in the constructor from a RegisterParams snapshot plus
 * device and cached app state. Form fields are copied from params, and device fields come from
 * MDevice, ViewUtils and Build. Position and registration mode come from CacheManager's app config
 * cache. Third-party fields are picked out of the params' login map by the OauthLoginParamsKey
 * names. There are no setters, so changed input needs a new instance.
 */
package com.pelrotia.zhiqiu.business.login.api;

import android.os.Build;
import android.text.TextUtils;

import com.talvetra.hdata.android.MDevice;
import com.pelrotia.zhiqiu.business.login.entity.OauthLoginParamsKey;
import com.pelrotia.zhiqiu.business.login.entity.RegisterParams;
import com.pelrotia.zhiqiu.common.entity.LocationBean;

import app.net.config.api.ApiRequest;
import app.ui.util.ViewUtils;
import app.cache.CacheManager;
import app.common.misc.SessionUtils;

import java.util.Map;

public class UserRegisterApi implements ApiRequest {

    /**
     * Field initialisers run before the constructor body, so deviceId is set first; the same
     * session UUID also seeds mmuid below.
     */
    public String deviceId = SessionUtils.getUuid();
    public String countryCode;
    public String mobile;
    public String verifyCode;
    public String nickName;
    public String gender;
    public String avatar;
    public String schoolAddrInfo;
    public long entranceTime;
    public String mmuid;
    public String model;
    public String rom;
    public double lat;
    public double lng;
    public String avatarFeedImages;
    public int registerMobileOrWx;
    public String useInvitationCode;
    public String universeInfo;
    public String wxCode;
    public String wxUnionid;
    public String qqCode;
    public String qqUnionid;
    public String wbCode;
    public String wbUnionid;

    public UserRegisterApi(RegisterParams params) {
        countryCode = params.getCountryCode();
        mobile = params.getMobile();
        verifyCode = params.getInputCode();
        nickName = params.getNickName();
        gender = params.getGender();
        avatar = params.getAvatar();
        schoolAddrInfo = params.getSchoolAddrInfo();
        entranceTime = params.getEntranceTime();
        useInvitationCode = params.getUseInvitationCode();
        // The identifier is computed by MDevice from the application context and the session UUID,
        // not taken from params.
        mmuid = MDevice.getmmuid(ViewUtils.appContext, SessionUtils.getUuid());
        // An empty brand falls back to the device name alone; otherwise brand and model are joined
        // by one space, e.g. brand "X" and model "Y" give "X Y".
        model = TextUtils.isEmpty((ViewUtils.getBrand())) ? ViewUtils.getDeviceName() : ViewUtils.getBrand() + " " + ViewUtils.getModel();
        // Example: a release of "12" gives "Android 12".
        rom = "Android " + Build.VERSION.RELEASE;
        // With no cached location, both coordinates become 0 instead of throwing.
        LocationBean curLocation = CacheManager.instance.getAppConfigCache().getCachedLocation();
        lat = curLocation == null ?  0 : curLocation.getLatitude();
        lng = curLocation == null ?  0 : curLocation.getLongitude();
        avatarFeedImages = params.getAvatarFeedImages();
        // The registration mode comes from the cached app config, not from params.
        registerMobileOrWx = CacheManager.instance.getAppConfigCache().getAppConfig().getRegisterMobileOrWx();

        Map<String, String> loginParams = params.getThirdLoginParams();
        // Keys are taken from ViewUtils.nonNullMap's result, while each value is read from
        // loginParams itself.
        Map<String, String> paramsMap = ViewUtils.nonNullMap(loginParams);
        // Each key is tested against every OauthLoginParamsKey string; TextUtils.equals tolerates
        // nulls, and keys that match none are ignored. The key strings are distinct, so a matching
        // key fills exactly one field, e.g. "wxCode" sets only wxCode, and fields with no key in
        // the map stay null.
        for (String key : paramsMap.keySet()) {
            if (TextUtils.equals(OauthLoginParamsKey.UNIVERSE_INFO.key, key)) {
                universeInfo = loginParams.get(key);
            }
            if (TextUtils.equals(OauthLoginParamsKey.WX_CODE.key, key)) {
                wxCode = loginParams.get(key);
            }
            if (TextUtils.equals(OauthLoginParamsKey.WX_UNION_ID.key, key)) {
                wxUnionid = loginParams.get(key);
            }
            if (TextUtils.equals(OauthLoginParamsKey.QQ_CODE.key, key)) {
                qqCode = loginParams.get(key);
            }
            if (TextUtils.equals(OauthLoginParamsKey.QQ_UNION_ID.key, key)) {
                qqUnionid = loginParams.get(key);
            }
            if (TextUtils.equals(OauthLoginParamsKey.WB_CODE.key, key)) {
                wbCode = loginParams.get(key);
            }
            if (TextUtils.equals(OauthLoginParamsKey.WB_UNION_ID.key, key)) {
                wbUnionid = loginParams.get(key);
            }
        }
    }

    @Override
    public boolean abandonFailTry() {
        return false;
    }

    @Override
    public String getApi() {
        return "v1/account/register/index";
    }

    @Override
    public boolean interceptByVisitor() {
        return false;
    }
}
