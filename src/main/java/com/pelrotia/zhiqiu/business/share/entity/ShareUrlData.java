/*
 * Describes a plain link share. The url comes from the constructor, and the image, text, subtitle
 * and H5-or-feed flag are set afterwards through setters. It has no entity id and turns
 * appendShareUid off.
 */
package com.pelrotia.zhiqiu.business.share.entity;

import androidx.fragment.app.FragmentActivity;

public class ShareUrlData extends ShareDataEntity {
    /**
     * 分享的图片网址
     */
    public String shareImg;
    /**
     * 分享的文字
     */
    public String shareText;
    /**
     * 分享的url
     */
    public String url;

    /**
     * 子标题
     */
    public String subTitle;

    /**
     * 分享的是H5还是feed
     */
    public int shareH5orFeed;

    public ShareUrlData(FragmentActivity activity, String shareUrl) {
        super(activity, ShareDataType.SHARE_LINK);
        this.url = shareUrl;
        // appendShareUid is inherited from ShareDataEntity and is set to false here for every link
        // share. This runs after super, so it overrides whatever the parent constructor left in
        // that field.
        appendShareUid = false;
    }

    @Override
    public String getId() {
        // Always returns "", whatever url is set.
        return "";
    }

    public int getShareH5orFeed() {
        return shareH5orFeed;
    }

    public void setShareH5orFeed(int shareH5orFeed) {
        this.shareH5orFeed = shareH5orFeed;
    }

    public String getShareImg() {
        return shareImg;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getShareText() {
        return shareText;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
