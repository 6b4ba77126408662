/*
 * Holds everything about one post being prepared for publishing, with its media in an
 * insertion-ordered map keyed by MediaKey, its text, community, privacy and mention fields, and
 * flags for where the post came from. Media queries walk that map in insertion order, so the first
 * entry added acts as the lead item and only non-cover entries count toward the nine-item limit.
 * deleteItemMedia keeps the map and operateParams in step by removing the same key from both.
 * reset brings an instance back to a fresh state for reuse, and DraftInPosition reopens the screen
 * a saved draft was left on.
 */
package com.pelrotia.zhiqiu.business.tools.entity;

import android.text.TextUtils;

import com.pelrotia.zhiqiu.business.crop.cut.ui.CropImageActivity;
import com.pelrotia.zhiqiu.business.crop.cut.ui.CropVideoActivity;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;
import com.pelrotia.zhiqiu.common.entity.ItemTopicEntity;
import com.pelrotia.zhiqiu.common.entity.LocationBean;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;

import app.ui.util.ViewUtils;
import app.util.FileUtils;
import app.util.MediaTypeUtils;
import app.cache.entity.PublishDraftCache;
import app.common.misc.SessionUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lombok.Data;

/**
 * desc ：准备开始进入发布的逻辑
 */
@Data
public class ItemPreparePublishData implements Serializable {
    /**
     * Set from the current time in milliseconds both by the constructor and by reset, so reusing
     * an instance gives it a new id.
     */
    public long id/*唯一id*/;
    public String uid;
    /*草稿本地是否有效 如果图片有效删除状态也需要置为false*/
    public boolean validDraft;
    public boolean failInSending;

    public boolean fromQuickPublish;//快速选择图片
    public boolean fromUseGuide;//来自使用指南（图文）

    /**
     * A LinkedHashMap, so iteration follows insertion order and the first media added is the one
     * the getters return.
     */
    public LinkedHashMap<MediaKey, ItemMedia> mediaMap;//图片或者视频
    public MediaOperateParams operateParams;

    public LocationBean pictureLocation;//显示的拍摄位置

    public String title;
    public String desc;
    public String communityId;
    public String communityName;
    public String roomStudyText;
    public boolean fromTomato;
    public int isPrivate;//0公开，1所有人不可见，2关注可见，关注后不可见，3好友可见，
    public int anonymous;//0不匿名，1匿名
    public String addressInfo;
    public List<ItemTopicEntity> topics;
    public boolean saveAlbum;
    public List<SimpleUserInfo> atUserList;//@用户的列表
    public DraftInPosition draftInPosition;
    public PublishType publishType;

    public List<ItemCommonFeedEntity.ItemMedia> audios;
    public ItemMoodData moodInfo;
    public int isMoodFeed;

    public ItemPreparePublishData(PublishType publishType) {
        this.mediaMap = new LinkedHashMap<>();
        this.operateParams = MediaOperateParams.of();
        this.draftInPosition = DraftInPosition.NONE;
        this.id = System.currentTimeMillis();
        this.uid = SessionUtils.getUid2();
        this.atUserList= new ArrayList<>();
        this.publishType = publishType;
    }

    /**
     * Returns the first non-null value in insertion order, or null when the map is empty or every
     * value is null; checkPhotoPathValid relies on that null.
     */
    public ItemMedia getItemMedia() {
        ItemMedia itemMedia = null;
        Iterator<Map.Entry<MediaKey, ItemMedia>> iterator = getMediaMap().entrySet()
                .iterator();
        while (iterator.hasNext()) {
            Map.Entry<MediaKey, ItemMedia> next = iterator.next();
            if (next.getValue() == null) {
                continue;
            }
            itemMedia = next.getValue();
            break;
        }
        return itemMedia;
    }

    /**
     * Total bytes on disk of all media files, where a path whose file no longer exists adds 0;
     * e.g. files of 1000 and 2500 bytes plus one deleted file give 3500.
     */
    public long size() {
        if (mediaMap.size() == 0) {
            return 0;
        }
        long size = 0;
        Iterator<Map.Entry<MediaKey, ItemMedia>> iterator = mediaMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<MediaKey, ItemMedia> entry = iterator.next();
            ItemMedia value = entry.getValue();
            File file = new File(value.getMediaPath());
            if (file.exists()) {
                size += file.length();
            }
        }
        return size;
    }
    /**
     * Counts only entries that are not covers, so a cover never uses up a slot; e.g. nine photos
     * plus one cover is ten entries but returns 9.
     */
    public int getMediaRealSize() {
        if (mediaMap.size() == 0) {
            return 0;
        }
        int truePhotoSize=0;
        Iterator<Map.Entry<MediaKey, ItemMedia>> iterator = mediaMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<MediaKey, ItemMedia> entry = iterator.next();
            ItemMedia value = entry.getValue();
            if(!value.isCover()){
                truePhotoSize++;
            }
        }
        return truePhotoSize;
    }
    /**
     * Matches path against either the key string or the stored media path; the loop does not stop
     * at a match, so if several entries match, the last one in order is removed.
     */
    public void deleteItemMedia(String path) {
        LinkedHashMap<MediaKey, ItemMedia> mediaMap = getMediaMap();
        MediaKey removeKey = null;
        for (Map.Entry<MediaKey, ItemMedia> entry : mediaMap.entrySet()) {
            if (TextUtils.equals(path, entry.getKey().getKey())) {
                removeKey = entry.getKey();
            }
            if (TextUtils.equals(path, entry.getValue().getMediaPath())) {
                removeKey = entry.getKey();
            }
        }
        if (removeKey != null) {
            mediaMap.remove(removeKey);
        }
        MediaOperateParams operateParams = getOperateParams();
        if (operateParams != null && removeKey != null) {
            // Removes the same key string from the edit parameters, so edits for the deleted media
            // do not outlive it.
            operateParams.removeItem(removeKey.getKey());
        }
        setMediaMap(mediaMap);
    }

    /**
     * Unlike getItemMedia, returns a new empty ItemMedia rather than null when the map is empty,
     * but it returns the first value as stored, even if that value is null.
     */
    public ItemMedia getFirstItemMedia() {
        ItemMedia itemMedia = new ItemMedia();
        if (ViewUtils.isNotEmpty(mediaMap)) {
            for (MediaKey key : mediaMap.keySet()) {
                itemMedia = mediaMap.get(key);
                break;
            }
        }
        return itemMedia;
    }

    public boolean checkPhotoPathValid() {
        ItemMedia item = getItemMedia();
        return item != null && FileUtils.isNotEmptyText(item.getMediaPath());
    }

    public boolean isAfterStudyFinish() {
        // True only when a study text is present and the post did not come from the tomato flow.
        return !fromTomato && !TextUtils.isEmpty(roomStudyText);
    }

    /**
     * Only community posts can count as empty: the description is null, blank or whitespace-only
     * and the media map holds nothing.
     */
    public boolean isEmptyContent() {
        return (publishType == PublishType.COMMUNITY)
                &&(TextUtils.isEmpty(desc)||TextUtils.isEmpty(desc.trim()))&&(!ViewUtils.isNotEmpty(mediaMap));
    }

    /**
     * Restores the constructor defaults and clears every content field, giving a new id and uid;
     * validDraft is left as it was.
     */
    public void reset(PublishType publishType) {
        id = System.currentTimeMillis();
        setId(id);
        uid = SessionUtils.getUid2();
        setUid(uid);
        mediaMap = new LinkedHashMap<>();
        setMediaMap(mediaMap);
        audios = new ArrayList<>();
        setAudios(audios);
        title = null;
        setTitle(title);
        desc = null;
        setDesc(desc);
        communityId = null;
        setCommunityId(communityId);
        communityName = null;
        setCommunityName(communityName);
        anonymous = 0;
        setAnonymous(anonymous);
        failInSending = false;
        setFailInSending(failInSending);
        addressInfo = null;
        setAddressInfo(addressInfo);
        isPrivate = 0;
        setIsPrivate(isPrivate);
        saveAlbum = false;
        setSaveAlbum(saveAlbum);
        pictureLocation = null;
        setPictureLocation(pictureLocation);
        fromQuickPublish = false;
        setFromQuickPublish(fromQuickPublish);
        fromUseGuide = false;
        setFromUseGuide(fromUseGuide);
        roomStudyText = null;
        setRoomStudyText(roomStudyText);
        fromTomato = false;
        setFromTomato(fromTomato);
        // The type comes from the argument rather than being cleared, so the same instance can be
        // reused for a different kind of post.
        this.publishType = publishType;
        setPublishType(publishType);
        topics = new ArrayList<>();
        setTopics(topics);
        draftInPosition = DraftInPosition.NONE;
        setDraftInPosition(draftInPosition);
        atUserList = new ArrayList<>();
        setAtUserList(atUserList);
        moodInfo = null;
        setMoodInfo(moodInfo);
        isMoodFeed = 0;
        setIsMoodFeed(isMoodFeed);
        operateParams = MediaOperateParams.of();
        setOperateParams(operateParams);
    }

    /**
     * Marking a draft valid also raises the draft-count tip, saves the cache and sets that draft's
     * stored position back to NONE; marking it invalid changes only the field.
     */
    public void setValidDraft(boolean validDraft, long draftId) {
        this.validDraft = validDraft;
        if (validDraft) {
            PublishDraftCache publishDraftCache = SessionUtils.getConfig().getDraftCache();
            publishDraftCache.draftCountTip++;
            publishDraftCache.save();
            publishDraftCache.setDraftPosition(draftId, DraftInPosition.NONE);
        }
    }

    /**
     * Nine non-cover media fill the post; covers are not counted.
     */
    public boolean isFull() {
        return getMediaRealSize() >= 9;
    }

    /**
     * Each draft position knows how to reopen its own screen through launch.
     */
    public enum DraftInPosition {
        NONE {
            @Override
            public void launch(String path) {
            }
        },
        /**
         * Reopens image cropping and ignores the path.
         */
        CROP_EDIT {
            @Override
            public void launch(String path) {
                CropImageActivity.launch();
            }
        },
        VIDEO_CROP_EDIT {
            @Override
            public void launch(String path) {
                CropVideoActivity.launch(path);
            }
        },
        /**
         * Picks the video or image preview from the path's media type and passes -1L as the id.
         */
        PUBLISH_PREVIEW {
            @Override
            public void launch(String path) {
                if (MediaTypeUtils.isVideo(path)) {
                    CropVideoActivity.launchFromDraft(path, -1L);
                } else {
                    CropImageActivity.launchDraftPreview(-1L);
                }
            }
        };

        /**
         * Every constant must supply launch; NONE supplies one that does nothing.
         */
        public abstract void launch(String path);
    }

}
