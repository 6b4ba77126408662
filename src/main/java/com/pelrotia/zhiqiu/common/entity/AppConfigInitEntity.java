/*
 * Holds the app's startup configuration: flags for invitation-code and registration screens,
 * domains, icons, sort and menu settings, host lists and grade data. Lombok's @Data supplies
 * accessors, but the hand-written getters below replace the generated ones for three domains and
 * the host list. Those getters normalise what callers get, so callers should read through them
 * rather than the public fields.
 */
package com.pelrotia.zhiqiu.common.entity;

import android.text.TextUtils;

import com.pelrotia.zhiqiu.business.setting.entity.GradeEntity;

import app.core.AppConfig;
import app.ui.util.ViewUtils;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class AppConfigInitEntity implements Serializable {

    /**
     * yyds图标
     */
    @Data
    public static class LikeIcon {
        public String light;
        public String dark;
    }

    /**
     * 活动入口
     */
    @Data
    public static class ActivityInit {
        public String icon;
        public String bubbleIcon;
    }

    public boolean profileShowInvitationCode; // 是否显示邀请码入口
    public boolean regShowInvitationCodeFrame; // 是否显示邀请码框
    public boolean regShowInvitationCodeSkipButton; // 是否显示跳过填写邀请码
    public String h5Domain;
    public String cdnDomain;
    public String apiDomain;
    public LikeIcon yydsIcon;
    public int homePageTopSortV2;
    public ActivityInit activityInit;
    public int registerMobileOrWx;
    public boolean registerAvatarShowSkipButton; // 是否显示头像页"跳过"按钮
    public boolean registerUploadFirstFeed; // 是否显示手动发帖页面
    public List<String> validHosts; // 可信域名
    public List<String> registerUploadFirstFeedImages; // 注册动态页面图片链接
    public List<GradeEntity> gradeConfig;
    public List<String> registerRandAvatar; // 注册时-随机头像链接
    public boolean hideMoreMenu; // 聊天页是否隐藏右上角更多菜单

    /**
     * Lombok does not generate a getter that already exists, so this method is what callers get;
     * the domain gains one trailing slash, so a value "x" becomes "x/".
     */
    public String getApiDomain() {
        // A null or empty domain yields "" with no slash, so callers that join a path onto it get
        // the bare path.
        return TextUtils.isEmpty(apiDomain) ? "" : apiDomain + "/";
    }

    public String getCdnDomain() {
        return TextUtils.isEmpty(cdnDomain) ? "" : cdnDomain + "/";
    }

    public String getH5Domain() {
        return TextUtils.isEmpty(h5Domain) ? "" : h5Domain + "/";
    }

    public List<String> getValidHosts() {
        // When ViewUtils.isEmpty reports the configured list empty, the built-in
        // AppConfig.trustedHosts list is returned instead, so callers get the fallback list rather
        // than the empty one.
        return ViewUtils.isEmpty(validHosts) ? AppConfig.trustedHosts : validHosts;
    }
}
