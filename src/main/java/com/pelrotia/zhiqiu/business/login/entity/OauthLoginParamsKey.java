/*
 * Names the third-party login map keys; UserRegisterApi compares each map key with these strings
 * to fill its fields of the same names.
 */
package com.pelrotia.zhiqiu.business.login.entity;

public enum OauthLoginParamsKey {
    UNIVERSE_INFO("universeInfo"),
    WX_CODE("wxCode"),
    WX_UNION_ID("wxUnionid"),
    QQ_CODE("qqCode"),
    QQ_UNION_ID("qqUnionid"),
    WB_CODE("wbCode"),
    WB_UNION_ID("wbUnionid");
    public String key;

    OauthLoginParamsKey(String key) {
        this.key = key;
    }
}
