/*
 * Holds serializable account and binding data, with Lombok generating accessors, equality and
 * toString, plus two derived views of that data.
 */
package com.pelrotia.zhiqiu.business.setting.entity;

import android.text.TextUtils;

import app.helper.DialogManager;
import app.util.text.StringUtils;

import java.io.Serializable;

import lombok.Data;

@Data
public class AccountInfoEntity implements Serializable {
    public String uid;
    public String countryCode;
    public String mobile;
    public boolean bindWx;
    public boolean bindQQ;
    public boolean bindWb;
    public boolean bindPassword;
    public boolean isBand;
    public int idAuthPass;
    public String aliUserId;
    public String aliNickname;
    public int canUploadVideoDuration=180; //最大上传视频时长
    public String invitationCodeText;
    public String invitationCode;
    public String[] invitationCodeType;
    public boolean userIsBeForbiddenStudy;
    public int communityFeedShowType;

    /**
     * Returns mobile as is when it is empty or shorter than 7. Otherwise it masks the middle four
     * digits of each 3+4+4 digit run and prefixes "+" and countryCode, so with countryCode 86,
     * 13812345678 becomes +86138****5678. A number of 7 to 10 digits keeps all its digits but
     * still gets the prefix.
     */
    public String getSafeMobile() {
        if (StringUtils.isEmpty(mobile) || mobile.length() < 7) {
            return mobile;
        }
        String formattedMobile = mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        return DialogManager.newBuilder("+").append(countryCode).append(formattedMobile).toString();
    }

    /**
     * True when aliUserId is neither null nor empty.
     */
    public boolean hasBindAlipay() {
        return !TextUtils.isEmpty(aliUserId);
    }
}
