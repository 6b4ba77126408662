/*
 * Holds a user's profile data, with helpers that turn raw fields into display text: a formatted
 * birthday, a grade label looked up in the session's app configuration, and an official tag for
 * admin role 1. Equality and hashing depend on uid alone, so two instances with the same uid count
 * as the same user in sets, maps and list lookups, whatever their other fields hold.
 */
package com.pelrotia.zhiqiu.common.entity;

import android.text.TextUtils;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.setting.entity.GradeEntity;
import com.pelrotia.zhiqiu.business.valmeto.entity.TargetListEntity;

import app.ui.util.ViewUtils;
import app.util.DateUtils2;
import app.common.misc.SessionUtils;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class SimpleUserInfo implements Serializable {
    public String nickName;
    public String birthday;
    public String gender;
    public String uid;
    public String avatar;
    public boolean isBand;
    public String regCity;
    /**
     * Starts as a new AddressInfoEntity rather than null, so callers can read it before any
     * address is assigned.
     */
    public AddressInfoEntity schoolAddrInfo = new AddressInfoEntity();
    public String introduction;
    public long entranceTime;
    public int feedNum;
    public int fansNum;
    public int followNum;
    public int likeMarkNum;
    public int relation;
    public boolean isBlack;
    public boolean beBlack;
    public String stationLevel;
    public String desc;
    public String background;
    public boolean hiddenMarkList;
    public boolean hiddenCommunityList;
    public ItemEmoEntity lastEmo;
    public String mobile;
    public boolean register;
    public String smsContent; //App 分享时的邀请文案
    public int status;
    public int adminRole; // 1:官方
    // 上次学习时长
    public long studyDuration;
    public boolean userIsBeForbiddenWords;
    public boolean userHaveStudyLog;
    public boolean userRest;
    public TargetListEntity.ItemTarget targetInfo;
    public String grade;

    public boolean isSelf() {
        return ViewUtils.isCurrentUser(uid);
    }

    public boolean isUserLogout() {
        // Only status 2 counts as logged out. Every other value, including the default 0, returns
        // false.
        return status == 2;
    }

    public boolean hasFinishSexAndBirthDayInfo() {
        // Both fields must be non-empty; a missing birthday or a missing gender returns false.
        return !TextUtils.isEmpty(birthday) && !TextUtils.isEmpty(gender);
    }

    public String getTagNameByAdminRole() {
        if (adminRole == 1) {
            return ViewUtils.getString(R.string.string_medal_title_official_new);
        }
        // Any role other than 1 returns an empty string instead of null, so callers can show the
        // result directly.
        return "";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof SimpleUserInfo))
            return false;
        SimpleUserInfo that = (SimpleUserInfo) o;
        // Compares uid with String.equals on this object's uid, so the other object's uid may be
        // null without error.
        return getUid().equals(that.getUid());
    }

    @Override
    public int hashCode() {
        // Hashes only uid to stay consistent with equals.
        return Objects.hash(getUid());
    }

    public String getShowBirthDay() {
        String originBirthDay = ViewUtils.nullToEmpty(birthday);

        // A value that already contains a dash, such as "1990-05-01", is treated as formatted and
        // returned unchanged.
        if (originBirthDay.contains("-")) {
            return originBirthDay;
        }

        try {
            // A null birthday becomes "", which fails to parse here. Any non-numeric text ends in
            // the catch and the raw value is returned.
            long longofBirth = Long.parseLong(originBirthDay);
            String result = DateUtils2.formatDate(longofBirth);
            // Falls back to the raw numeric string when DateUtils2.formatDate returns an empty
            // result.
            return TextUtils.isEmpty(result) ? originBirthDay : result;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return originBirthDay;
    }

    /**
     * 获取等级对应的label
     */
    public String getGradeLabel() {
        if (TextUtils.isEmpty(grade)) {
            return "";
        }
        // Reads the grade list from the session-wide app config each time it is called; no result
        // is cached.
        List<GradeEntity> gradeEntities = SessionUtils.getInstance().getAppConfig().getAppConfig().getGradeConfig();
        if (ViewUtils.isEmpty(gradeEntities)) {
            return grade;
        }
        for (GradeEntity gradeEntity : gradeEntities) {
            if (grade.equals(gradeEntity.getValue())) {
                return gradeEntity.getLabel();
            }
        }
        // Reached when no configured value matches, so an unknown grade code is shown as is.
        return grade;
    }
}
