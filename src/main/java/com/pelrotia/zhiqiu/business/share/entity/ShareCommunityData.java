/*
 * Community share payload. The constructor sets only the share type, so itemCommunityData must be
 * supplied through its setter before createShareCommunityDataForIM runs. That method copies icon,
 * name, introduction and description into a CustomShareMessageData, adds a single isPrivate extra,
 * and attaches a "goto_community_detail" action carrying only the community id.
 */
package com.pelrotia.zhiqiu.business.share.entity;

import androidx.fragment.app.FragmentActivity;

import com.pelrotia.zhiqiu.business.im.entity.CustomShareMessageData;
import com.pelrotia.zhiqiu.common.entity.GotoBean;
import com.pelrotia.zhiqiu.common.entity.ItemCommunityDataEntity;

import java.util.Collections;

/**
 * 社区 分享
 */
public class ShareCommunityData extends ShareDataEntity {

    public ItemCommunityDataEntity itemCommunityData;

    public CustomShareMessageData shareCommunityDataForIM;


    public ShareCommunityData(FragmentActivity activity) {
        super(activity, ShareDataType.COMMUNITY);
    }

    /**
     * 创建用于发送给IM的数据
     */
    public void createShareCommunityDataForIM() {
        // Reads itemCommunityData without a null check, unlike getId.
        shareCommunityDataForIM = new CustomShareMessageData();
        shareCommunityDataForIM.setAvatar(itemCommunityData.getIcon());
        shareCommunityDataForIM.setTitle(itemCommunityData.getName());
        shareCommunityDataForIM.setContent(itemCommunityData.getIntroduction());
        shareCommunityDataForIM.setSubTitle(itemCommunityData.getDesc());
        // Collections.singletonMap gives an immutable map holding only the isPrivate entry.
        shareCommunityDataForIM.setExtra(Collections.singletonMap("isPrivate", itemCommunityData.isPrivate()));
        GotoBean gotoBean = new GotoBean();
        gotoBean.setA("goto_community_detail");
        GotoBean.PrmBean prmBean = new GotoBean.PrmBean();
        // Only the id goes into the action parameters; no name is set, unlike the brand or goods
        // share.
        prmBean.setId(itemCommunityData.getId());
        gotoBean.setPrm(prmBean);
        shareCommunityDataForIM.setGotoX(gotoBean);

    }

    @Override
    public String getId() {
        // Returns an empty string until itemCommunityData is set.
        return itemCommunityData == null ? "" : itemCommunityData.getId();
    }

    public ItemCommunityDataEntity getItemCommunityData() {
        return itemCommunityData;
    }

    public CustomShareMessageData getShareCommunityDataForIM() {
        return shareCommunityDataForIM;
    }

    public void setItemCommunityData(ItemCommunityDataEntity itemCommunityData) {
        this.itemCommunityData = itemCommunityData;
    }

    public void setShareCommunityDataForIM(CustomShareMessageData shareCommunityDataForIM) {
        this.shareCommunityDataForIM = shareCommunityDataForIM;
    }

}
