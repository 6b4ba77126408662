/*
 * Holds a topic to share and a list of feed image guids, and builds an IM share message from them.
 * After setTopicDetailInfo and setNewlyFeedInfoGuidList, a call to createShareUserDataForIM fills
 * shareTopicDataForIM. The message gets a randomly chosen feed cover as avatar, the topic name and
 * description, image urls from the guid list, and a goto_topic_detail jump carrying the topic id
 * and name.
 */
package com.pelrotia.zhiqiu.business.share.entity;

import androidx.fragment.app.FragmentActivity;

import com.pelrotia.zhiqiu.business.detail.entity.TopicDetailInfoEntity;
import com.pelrotia.zhiqiu.business.im.entity.CustomShareMessageData;
import com.pelrotia.zhiqiu.common.entity.GotoBean;

import app.ui.util.ViewUtils;
import app.media.url.BucketType;
import app.common.misc.SessionUtils;

import java.util.ArrayList;
import java.util.List;

public class ShareTopicData extends ShareDataEntity {
    public TopicDetailInfoEntity topicDetailInfo;
    public List<String> newlyFeedInfoGuidList;

    //用于IM发送的数据
    public CustomShareMessageData shareTopicDataForIM;

    public ShareTopicData(FragmentActivity activity) {
        super(activity, ShareDataType.TOPIC);
    }

    @Override
    public String getId() {
        // Only topicDetailInfo is null-checked here, so a null getTopic() still throws.
        return topicDetailInfo == null ? "" : topicDetailInfo.getTopic().getId();
    }

    /**
     * Needs topicDetailInfo with a non-null topic. The cover is picked at random, so two calls
     * with the same data can give different avatars.
     */
    public void createShareUserDataForIM(){
        shareTopicDataForIM = new CustomShareMessageData();
        shareTopicDataForIM.setAvatar(getShareCover(newlyFeedInfoGuidList));

        shareTopicDataForIM.setTitle(topicDetailInfo.getTopic().getName());
        shareTopicDataForIM.setContent(topicDetailInfo.getDesc());
        // Copies the urls from ViewUtils.toImageUrls into a new ArrayList before storing them as
        // pictures.
        ArrayList<String> list = new ArrayList<>(ViewUtils.toImageUrls(newlyFeedInfoGuidList));
        shareTopicDataForIM.setPictures(list);
        GotoBean gotoBean = new GotoBean();
        gotoBean.setA("goto_topic_detail");
        GotoBean.PrmBean prmBean = new GotoBean.PrmBean();
        prmBean.setId(topicDetailInfo.getTopic().getId());
        prmBean.setName(topicDetailInfo.getTopic().getName());
        gotoBean.setPrm(prmBean);
        shareTopicDataForIM.setGotoX(gotoBean);
    }

    public TopicDetailInfoEntity getTopicDetailInfo() {
        return topicDetailInfo;
    }

    public void setTopicDetailInfo(TopicDetailInfoEntity topicDetailInfo) {
        this.topicDetailInfo = topicDetailInfo;
    }

    public List<String> getNewlyFeedInfoGuidList() {
        return newlyFeedInfoGuidList;
    }

    public void setNewlyFeedInfoGuidList(List<String> newlyFeedInfoGuidList) {
        this.newlyFeedInfoGuidList = newlyFeedInfoGuidList;
    }

    /**
     * Picks one guid at random and passes it through SessionUtils.translate with BucketType.FEED.
     * Returns "" when ViewUtils.isEmptyList reports the list as empty, which keeps get(...) from
     * being called with no elements.
     */
    public String getShareCover(List<String> imgGuidList) {
        if (ViewUtils.isEmptyList(imgGuidList)) {
            return "";
        }
        // Math.random() lies in [0, 1), so the cast floors to an index from 0 to size-1. For
        // example, size 3 and a draw of 0.7 give 2.1, which becomes index 2.
        return SessionUtils.translate(imgGuidList.get((int) (Math.random() * imgGuidList.size())), BucketType.FEED);
    }

    public CustomShareMessageData getShareTopicDataForIM() {
        return shareTopicDataForIM;
    }

    public void setShareTopicDataForIM(CustomShareMessageData shareTopicDataForIM) {
        this.shareTopicDataForIM = shareTopicDataForIM;
    }
}
