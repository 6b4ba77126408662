/*
 * Describes the notification header banners as a list of items. Each item has a numeric type, a
 * name, an icon and a redCount. The type resolves to a BannerType that supplies a title and a
 * default image, and any unknown type maps to PRAISE_AND_MARK.
 */
package com.pelrotia.zhiqiu.business.home.entity;

import app.ui.util.ViewUtils;
import com.pelrotia.zhiqiu.R;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class HomeNotifyBannerEntity implements Serializable {
    public List<BannerItem> list;

    @Data
    public static class BannerItem implements Serializable {
        public int type;
        public String name;
        public String icon;

        /**
         * Looks the type up on every call, so a changed type field shows at once; for example,
         * type 3 gives FANS and type 7 gives PRAISE_AND_MARK.
         */
        public BannerType getBannerType() {
            return BannerType.get(type);
        }

        public int redCount;

        public BannerItem(int type) {
            this.type = type;
        }
    }

    public enum BannerType {
        /**
         * The getString calls run once, when the enum class is initialised, so each title keeps
         * the value returned at that moment.
         */
        PRAISE_AND_MARK(1, ViewUtils.getString(2131887119), R.mipmap.icon_notification_head_heart),
        COMMEND_AND_AT(2, ViewUtils.getString(2131886555), R.mipmap.icon_notification_head_comment),
        FANS(3, ViewUtils.getString(2131886505), R.mipmap.icon_notification_head_fans);

        public static BannerType get(int type) {
            for (BannerType bannerType: values()) {
                if (bannerType.type == type) {
                    return bannerType;
                }
            }
            return PRAISE_AND_MARK;
        }

        public int type, defaultBgId;
        public String title;

        BannerType(int type, String title, int bgId) {
            this.type = type;
            this.title = title;
            this.defaultBgId = bgId;
        }
    }
}
