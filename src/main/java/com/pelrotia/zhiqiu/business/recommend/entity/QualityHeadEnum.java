/*
 * Builds the head view of a quality recommendation card from one QualityItemBean. Each constant
 * matches an integer showType code and inflates its own layout. It binds that layout with data
 * binding and copies in the title, description, icon, user or like count. getByShowType picks the
 * constant for a code. Every variant colors its text through the two color helpers, which switch
 * from white tones to dark tones in half-screen mode. Each getCardHeadView call inflates a new
 * view.
 */
package com.pelrotia.zhiqiu.business.recommend.entity;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.com.chinatelecom.account.sdk.R;

import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;

import app.ui.util.ViewUtils;
import app.image.ImageLoader;
import app.databinding2.IconTextStatBinding;
import app.databinding2.IconTextStatBinding2;
import app.databinding2.ImageTextBinding17;
import app.databinding2.LargerTextBinding3;

public enum QualityHeadEnum {
    TOPIC_COMMUNITY_SEARCH(1) {
        @Override
        public View getCardHeadView(QualityRecommendEntity.QualityItemBean qualityItemBean) {
            View view = ViewUtils.inflate(R.layout.item_quality_head_topic);
            ImageTextBinding17 topicCommunitySearchBinding = DataBindingUtil.bind(view);
            // If the binding is null, the new layout comes back unfilled; each variant makes the
            // same check.
            if (topicCommunitySearchBinding == null) {
                return view;
            }
            topicCommunitySearchBinding.valueText.setText(qualityItemBean.getTitle());
            topicCommunitySearchBinding.nameText.setText(qualityItemBean.getDesc());
            // The title takes the title color and the description takes the dimmer info color,
            // both chosen by half-screen mode.
            topicCommunitySearchBinding.valueText.setTextColor(getTitleTextColorIDByMode(qualityItemBean.isHalfScreen()));
            topicCommunitySearchBinding.nameText.setTextColor(getInfoTextColorIDByMode(qualityItemBean.isHalfScreen()));
            // A null or empty icon URL hides the image view, but displayImage is still called with
            // it.
            topicCommunitySearchBinding.iconImage.setVisibility(TextUtils.isEmpty(qualityItemBean.getIcon()) ?
                    View.GONE : View.VISIBLE);
            ImageLoader.displayImage(qualityItemBean.getIcon(), topicCommunitySearchBinding.iconImage, null);
            return view;
        }
    },
    USER(2) {
        @Override
        public View getCardHeadView(QualityRecommendEntity.QualityItemBean qualityItemBean) {
            View view = ViewUtils.inflate(R.layout.item_quality_head_user);
            IconTextStatBinding2 binding = DataBindingUtil.bind(view);
            if (binding == null) {
                return view;
            }
            SimpleUserInfo user = qualityItemBean.getUser();
            // With no user, the method returns before any text is set, so the description stays
            // empty too.
            if (user == null) {
                return view;
            }
            ImageLoader.loadAvatar(user.getAvatar(), binding.avatarImage);
            // Here countText holds the nickname and nameText holds the description.
            binding.countText.setText(user.getNickName());
            binding.nameText.setText(qualityItemBean.getDesc());
            int color = getTitleTextColorIDByMode(qualityItemBean.isHalfScreen());
            int infoTextColorID = getInfoTextColorIDByMode(qualityItemBean.isHalfScreen());
            binding.nameText.setTextColor(infoTextColorID);
            binding.countText.setTextColor(color);
            return view;
        }
    },
    H5(3) {
        @Override
        public View getCardHeadView(QualityRecommendEntity.QualityItemBean qualityItemBean) {
            View view = ViewUtils.inflate(R.layout.item_quality_head_h5);
            LargerTextBinding3 binding = DataBindingUtil.bind(view);
            if (binding == null) {
                return view;
            }
            binding.largerText.setText(qualityItemBean.getTitle());
            int color = getTitleTextColorIDByMode(qualityItemBean.isHalfScreen());
            binding.largerText.setTextColor(color);
            return view;
        }
    },
    FEED(4) {
        @Override
        public View getCardHeadView(QualityRecommendEntity.QualityItemBean qualityItemBean) {
            View view = ViewUtils.inflate(R.layout.item_quality_head_feed);
            IconTextStatBinding binding = DataBindingUtil.bind(view);
            if (binding == null) {
                return view;
            }
            SimpleUserInfo user = qualityItemBean.getUser();
            // A missing user only skips the avatar and nickname here; the like count and title are
            // still filled in.
            if (user != null) {
                ImageLoader.loadAvatar(user.getAvatar(), binding.iconImage);
                binding.subtitleText.setText(user.getNickName());
            }
            // The like count is shown as plain digits, so 0 becomes "0" and 1200 becomes "1200".
            binding.titleText.setText(String.valueOf(qualityItemBean.getLikeNum()));
            binding.countText.setText(qualityItemBean.getTitle());
            int infoTextColorID = getInfoTextColorIDByMode(qualityItemBean.isHalfScreen());
            int textColorID = getTitleTextColorIDByMode(qualityItemBean.isHalfScreen());
            binding.subtitleText.setTextColor(infoTextColorID);
            binding.titleText.setTextColor(textColorID);
            binding.countText.setTextColor(textColorID);
            // Half-screen cards give the title two lines and full cards give it one.
            binding.countText.setMaxLines(qualityItemBean.isHalfScreen() ? 2 : 1);
            return view;
        }
    };
    /**
     * Integer code matched against QualityItemBean.showType; the constants use the values 1 to 4.
     */
    public int showType;
    QualityHeadEnum(int showType) {
        this.showType = showType;
    }

    public abstract View getCardHeadView(QualityRecommendEntity.QualityItemBean qualityItemBean);

    /**
     * Scans the four constants in order, and a code with no match falls back to
     * TOPIC_COMMUNITY_SEARCH instead of null. For example, 3 gives H5, while 0 or 7 give
     * TOPIC_COMMUNITY_SEARCH.
     */
    public static QualityHeadEnum getByShowType(int showType) {
        for (QualityHeadEnum value : QualityHeadEnum.values()) {
            if (value.showType == showType) {
                return value;
            }
        }
        return QualityHeadEnum.TOPIC_COMMUNITY_SEARCH;
    }

    /**
     * Resolves the secondary text color: color_150 in half-screen mode, white_70 otherwise.
     */
    public int getInfoTextColorIDByMode(boolean isHalfScreen) {
        return ViewUtils.getColor(isHalfScreen ? R.color.color_150 : R.color.white_70);
    }

    /**
     * Main text color: black in half-screen mode, white otherwise.
     */
    public int getTitleTextColorIDByMode(boolean isHalfScreen) {
        return ViewUtils.getColor(isHalfScreen ? R.color.black : R.color.white);
    }
}
