/*
 * Shows a single mood card as the preview of a mood draft. bindPublishModels clears the adapter
 * and appends a card built from the draft's mood info, description and picture. Before that, on a
 * first edit with no background, it fills in a default background from the app config. notifyUI
 * and notifyUIWhenSelectPicture then patch one field of the card at position 0 and redraw it. Both
 * do nothing when position 0 is not a MoodCardItem.
 */
package com.pelrotia.zhiqiu.business.tools.mvp.presenter;

import android.text.TextUtils;

import com.pelrotia.zhiqiu.business.tools.entity.ItemMedia;
import com.pelrotia.zhiqiu.business.tools.entity.ItemMoodBgData;
import com.pelrotia.zhiqiu.business.tools.entity.ItemMoodData;
import com.pelrotia.zhiqiu.business.tools.entity.ItemPreparePublishData;
import com.pelrotia.zhiqiu.business.tools.entity.MoodCardData;

import app.ui.util.ViewUtils;
import app.common.misc.SessionUtils;
import app.publish.editor.MoodCardItem;
import app.recycler.ListItem;

public class MoodPublishPreviewPresenter extends PublishToolPreviewPresenter {

    private void appendMoodCardModel() {
        ItemPreparePublishData provider = getDraftFeedDataProvider().findDraft(getDraftId());
        ItemMoodData moodBgData = provider.getMoodInfo();
        ItemMedia itemMedia = provider.getItemMedia();
        // With no item media on the draft, the card gets an empty picture path.
        String picturePath = itemMedia == null ? "" : provider.getItemMedia().getMediaPath();
        //如果当前为第一次编辑，且未选择背景,需要塞一个默认的背景进入。
        if (!isFromSecondEdit() && TextUtils.isEmpty(moodBgData.getMoodBackground())) {
            // When the configured backgrounds give no default, the four style fields are set to
            // empty strings, but the mood text is still set from the mood's name.
            ItemMoodBgData defaultBgData = ViewUtils.getMoodBgData(SessionUtils.getConfig().getAppConfig().moodBackgrounds);
            moodBgData.setMoodBackground(defaultBgData == null ? "" : defaultBgData.getMoodBackground());
            moodBgData.setBorderColor(defaultBgData == null ? "" : defaultBgData.getBorderColor());
            moodBgData.setYearLineColor(defaultBgData == null ? "" : defaultBgData.getYearLineColor());
            moodBgData.setWeekLineColor(defaultBgData == null ? "" : defaultBgData.getWeekLineColor());
            moodBgData.setMoodText(moodBgData.getName());
        }
        // The card is appended after clearModels, so it sits at position 0, where both notify
        // methods look for it.
        MoodCardItem moodCardModel = new MoodCardItem(true, view.getCoverView(), MoodCardData.builder()
                .draftId(provider.getId())
                .moodDesc(provider.getDesc())
                .moodInfo(moodBgData)
                .picture(picturePath)
                .build());
        moodCardModel.setPresenter(this);
        int size = adapter.models.size();
        adapter.models.add(moodCardModel);
        adapter.notifyItemInserted(size);
    }

    @Override
    public void bindPublishModels() {
        adapter.clearModels();
        appendMoodCardModel();
    }

    public void notifyUI(long draftId) {
        ListItem item = adapter.getModel(0);
        if (!(item instanceof MoodCardItem)) return;
        ((MoodCardItem) item).moodCard.draftId = draftId;
        adapter.notifyItemChanged(0);
    }

    public void notifyUIWhenSelectPicture(String picture) {//刷新逻辑【有图片】
        ListItem item = adapter.getModel(0);
        if (!(item instanceof MoodCardItem)) return;
        ((MoodCardItem) item).moodCard.picture = picture;
        adapter.notifyItemChanged(0);
    }
}
