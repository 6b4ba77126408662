/*
 * Carries the registration and login fields gathered across screens, serializable so it can be
 * passed between activities. deviceId is filled in from DeviceUtils when an instance is created.
 * GENDER maps stored gender codes to an icon resource and a display name, with NONE as the
 * fallback.
 */
package com.pelrotia.zhiqiu.business.login.entity;

import com.pelrotia.zhiqiu.R;

import app.common.util.AppUtils;
import app.core.main.common.utils.DeviceUtils;

import java.io.Serializable;
import java.util.Map;

import lombok.Data;

@Data
public class RegisterParams implements Serializable {
    public String countryCode;
    public String mobile;
    public String inputCode;
    public String nickName;
    public String gender;
    public String avatar;
    public String schoolAddrInfo;
    public String useInvitationCode;
    public String deviceId = DeviceUtils.getDeviceId();
    public int entranceTime;
    public String avatarFeedImages;

    /**
     * Separate key-value parameters for third-party login, kept apart from the phone fields.
     */
    public Map<String, String> thirdLoginParams;

    public enum GENDER {
        /**
         * 男
         */
        MAN("1", R.drawable.ic_gender_man) {
            @Override
            public String getShowName() {
                return AppUtils.getString(R.string.reset_info_gender_man);
            }
        },
        /**
         * 女
         */
        WOMEN("2", R.drawable.ic_gender_woman) {
            @Override
            public String getShowName() {
                return AppUtils.getString(R.string.reset_info_gender_woman);
            }
        },
        NONE("3", R.drawable.ic_gender_woman) {
            @Override
            public String getShowName() {
                // NONE shows an empty name rather than a string resource.
                return "";
            }
        },
        ;

        public String value;
        public int resId;

        GENDER(String value, int resId) {
            this.value = value;
            this.resId = resId;
        }

        public abstract String getShowName();

        /**
         * Scans every constant for an exact value match, so "2" gives WOMEN; null or an unknown
         * code such as "5" falls through to NONE, never null.
         */
        public static GENDER getGenderByValue(String gender) {
            for (GENDER value : GENDER.values()) {
                if (value.value.equals(gender)) {
                    return value;
                }
            }
            return NONE;
        }
    }
}
