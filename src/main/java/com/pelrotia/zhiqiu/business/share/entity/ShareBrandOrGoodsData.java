/*
 * Share payload for a brand or a goods item. It holds a BaseInfo and an optional list of recent
 * feed pictures. createShareBrandOrGoodsDataForIM turns these into a CustomShareMessageData whose
 * goto action opens either the goods or the tag detail page. baseInfo must be non-null before
 * getId or the create method runs, and newlyFeedInfoList should be set beforehand if its pictures
 * are to appear in the message.
 */
package com.pelrotia.zhiqiu.business.share.entity;

import androidx.fragment.app.FragmentActivity;

import com.pelrotia.zhiqiu.business.im.entity.CustomShareMessageData;
import com.pelrotia.zhiqiu.common.entity.GotoBean;

import app.ui.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌信息 数据
 */
public class ShareBrandOrGoodsData extends ShareDataEntity {

    /**
     * Stays null until createShareBrandOrGoodsDataForIM or the setter fills it.
     */
    public CustomShareMessageData shareBrandOrGoodsDataForIM;

    public BaseInfo baseInfo;
    /**
     * Read only when the IM message is built; changes made afterwards are not reflected in that
     * message.
     */
    public List<String> newlyFeedInfoList;

    public ShareBrandOrGoodsData(FragmentActivity activity, BaseInfo baseInfo) {
        super(activity, ShareDataType.BRAND_OR_GOODS);
        this.baseInfo = baseInfo;
    }

    /**
     * 创建用于发送给IM的数据
     */
    public void createShareBrandOrGoodsDataForIM() {
        shareBrandOrGoodsDataForIM = new CustomShareMessageData();
        shareBrandOrGoodsDataForIM.setAvatar(baseInfo.getIcon());
        shareBrandOrGoodsDataForIM.setTitle(baseInfo.getName());
        shareBrandOrGoodsDataForIM.setContent(baseInfo.getDesc());
        // The pictures are copied into a new ArrayList, so later edits to newlyFeedInfoList don't
        // reach the built message.
        shareBrandOrGoodsDataForIM.setPictures(new ArrayList<>(ViewUtils.safeList(newlyFeedInfoList)));
        GotoBean gotoBean = new GotoBean();
        // isGoods picks the action: true gives "goto_goods_detail", false gives "goto_tag_detail".
        gotoBean.setA(baseInfo.isGoods ? "goto_goods_detail" : "goto_tag_detail");
        GotoBean.PrmBean prmBean = new GotoBean.PrmBean();
        // The id comes through getId, which passes baseInfo's id through ViewUtils.safeString,
        // while the name is taken as is.
        prmBean.setId(getId());
        prmBean.setName(baseInfo.getName());
        gotoBean.setPrm(prmBean);
        shareBrandOrGoodsDataForIM.setGotoX(gotoBean);
    }

    public BaseInfo getBaseInfo() {
        return baseInfo;
    }

    @Override
    public String getId() {
        // Reads baseInfo directly, so this needs baseInfo to be set.
        return ViewUtils.safeString(baseInfo.getId());
    }

    public List<String> getNewlyFeedInfoList() {
        return newlyFeedInfoList;
    }

    public CustomShareMessageData getShareBrandOrGoodsDataForIM() {
        return shareBrandOrGoodsDataForIM;
    }

    public void setBaseInfo(BaseInfo baseInfo) {
        this.baseInfo = baseInfo;
    }

    public void setNewlyFeedInfoList(List<String> newlyFeedInfoList) {
        this.newlyFeedInfoList = newlyFeedInfoList;
    }

    public void setShareBrandOrGoodsDataForIM(CustomShareMessageData shareBrandOrGoodsDataForIM) {
        this.shareBrandOrGoodsDataForIM = shareBrandOrGoodsDataForIM;
    }


    // 基础信息
    public static class BaseInfo{
        public String id;
        public String name;
        public String icon;
        public String desc;
        public boolean isGoods;


        public BaseInfo(String id, String name, String icon, String desc, boolean isGoods) {
            this.id = id;
            this.name = name;
            this.icon = icon;
            this.desc = desc;
            this.isGoods = isGoods;
        }

        public static BaseInfoBuilder builder() {
            return new BaseInfoBuilder();
        }

        public String getDesc() {
            return desc;
        }

        public String getIcon() {
            return icon;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isGoods() {
            return isGoods;
        }

        /**
         * Any field left unset stays null or false; build() copies the current values on each
         * call, so one builder can produce several BaseInfo objects.
         */
        public static class BaseInfoBuilder {
            public String id;
            public String name;
            public String icon;
            public String desc;
            public boolean isGoods;

            public BaseInfo build() {
                return new BaseInfo(this.id, this.name, this.icon, this.desc, this.isGoods);
            }

            public BaseInfoBuilder desc(String desc) {
                this.desc = desc;
                return this;
            }

            public BaseInfoBuilder icon(String icon) {
                this.icon = icon;
                return this;
            }

            public BaseInfoBuilder id(String id) {
                this.id = id;
                return this;
            }

            public BaseInfoBuilder isGoods(boolean isGoods) {
                this.isGoods = isGoods;
                return this;
            }

            public BaseInfoBuilder name(String name) {
                this.name = name;
                return this;
            }

            @Override
            public String toString() {
                // Lists all five builder fields in declaration order.
                return "ShareBrandOrGoodsData.BaseInfo.BaseInfoBuilder(id=" + this.id + ", name=" + this.name + ", icon=" + this.icon + ", desc=" + this.desc + ", isGoods=" + this.isGoods + ")";
            }
        }
    }
}
