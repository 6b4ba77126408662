/*
 * Keeps publish drafts in the sp_prepare_publish_data preferences file: a LinkedList of drafts, a
 * map of emo drafts and a draft counter. Lookups scan from the newest draft backward. findDraft
 * falls back to findValidDraft, which falls back to the newest draft of any user, so a lookup
 * returns null when the list is empty. Most mutators edit a draft's media map and then call save,
 * which rewrites the whole list, the emo map and the counter. createDraft and getMoodDraft change
 * the list without saving.
 */
package app.cache.entity;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.pelrotia.zhiqiu.business.tools.entity.ItemMedia;
import com.pelrotia.zhiqiu.business.tools.entity.ItemPreparePublishData;
import com.pelrotia.zhiqiu.business.tools.entity.MediaKey;
import com.pelrotia.zhiqiu.business.tools.entity.PublishType;
import com.pelrotia.zhiqiu.common.entity.ItemEmoEntity;

import app.crop.edit.ImageCropParams;
import app.common.misc.SessionUtils;
import app.prefs.PreferenceStore;
import app.ui.util.ViewUtils;
import app.json.GsonUtils;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;

public class PublishDraftCache extends PreferenceStore {

    public int draftCountTip;
    public LinkedList<ItemPreparePublishData> drafts;
    public Map<String, ItemEmoEntity> emoDrafts;
    /** Cleared by the old draft box when it opens; kept in memory only, not saved. */
    public boolean editing;

    public PublishDraftCache(Context context) {
        super(context, "sp_prepare_publish_data");
    }

    @Override
    public void onInit() {
        // A missing key is read as "[]", and a null parse result is replaced by an empty list, so
        // later scans never see a null list.
        drafts = GsonUtils.fromJsonType(prefs.getString("key_prepare_publish_data_list", "[]"), new TypeToken<LinkedList<ItemPreparePublishData>>() {
        }.getType());
        if (drafts == null) {
            drafts = new LinkedList<>();
        }

        draftCountTip = prefs.getInt("key_draft_count_tip", 0);

        emoDrafts = getMap("key_emo_draft_data", new TypeToken<Map<String, ItemEmoEntity>>() {
        }.getType());
    }

    /**
     * Expects a draft to exist, because with an empty list findDraft gives null. The loop stops at
     * the first entry that either blocks the add or is a video. Example: draft 5 holds [photo A,
     * video B]; A passes, B is removed, then the new media is added, giving [A, new]. The break
     * right after remove keeps the iterator from advancing over a changed map.
     */
    public void addMedia(ItemMedia entity, long draftId) {
        ItemPreparePublishData draft = findDraft(draftId);
        LinkedHashMap<MediaKey, ItemMedia> mediaMap = draft.getMediaMap();
        boolean add = true;
        for (Map.Entry<MediaKey, ItemMedia> entry : mediaMap.entrySet()) {
            // A path already present as a key blocks the add only when draftId is 1024.
            if (draftId == 1024 && TextUtils.equals(entity.getMediaPath(), entry.getKey().getKey())) {
                add = false;
                break;
            } else if (entry.getValue().getMediaType() == ItemMedia.MediaType.VIDEO) {
                mediaMap.remove(entry.getKey());
                break;
            }
        }
        if (add) {
            mediaMap.put(new MediaKey(entity.getMediaPath(), entity.isCover()), entity);
        }

        save();
    }

    /**
     * Removes every draft with that id, and each valid one lowers draftCountTip first. Example: a
     * tip of 3 and one valid draft with id 7 leaves a tip of 2.
     */
    public void removeDraft(long draftId) {
        Iterator<ItemPreparePublishData> it = drafts.iterator();
        while (it.hasNext()) {
            ItemPreparePublishData item = it.next();
            if (item.getId() == draftId) {
                if (item.isValidDraft()) {
                    draftCountTip--;
                    save();
                }
                it.remove();
            }
        }

        save();
    }

    public void removeEmoDraft(String url) {
        if (emoDrafts == null) {
            return;
        }
        emoDrafts.remove(url);

        save();
    }

    /**
     * Scans newest first, so with duplicate ids the latest wins; an unknown id returns the current
     * draft instead.
     */
    public ItemPreparePublishData findDraft(long draftId) {
        for (int i = drafts.size() - 1; i >= 0; i--) {
            ItemPreparePublishData item = drafts.get(i);
            if (draftId == item.getId()) {
                return item;
            }
        }

        return findValidDraft();
    }

    /**
     * Returns the current user's newest draft, or else the newest draft of anyone, or null when
     * the list is empty (peekLast).
     */
    public ItemPreparePublishData findValidDraft() {
        for (int i = drafts.size() - 1; i >= 0; i--) {
            ItemPreparePublishData item = drafts.get(i);
            if (ViewUtils.isCurrentUser(item.getUid())) {
                return item;
            }
        }

        return drafts.peekLast();
    }

    public LinkedHashMap<MediaKey, ItemMedia> getMediaMap() {
        ItemPreparePublishData draft = findValidDraft();
        // With no draft a new empty map comes back, and entries put into it are not stored.
        return draft == null ? new LinkedHashMap<>() : draft.getMediaMap();
    }

    /**
     * Appends a new draft when there is none, or when the latest is valid or failed to send;
     * otherwise it resets the latest in place to the given type. Nothing is saved.
     */
    public void createDraft(PublishType type) {
        ItemPreparePublishData lastDraft = findValidDraft();
        if (lastDraft == null || lastDraft.isValidDraft() || lastDraft.isFailInSending()) {
            drafts.addLast(new ItemPreparePublishData(type));
        } else {
            lastDraft.reset(type);
        }
    }

    /**
     * The newest mood draft of the current user; when there is none a mood draft is created first
     * (see createDraft). Nothing is saved here.
     */
    public ItemPreparePublishData getMoodDraft() {
        for (int i = drafts.size() - 1; i >= 0; i--) {
            ItemPreparePublishData item = drafts.get(i);
            if (item.publishType == PublishType.MOOD && ViewUtils.isCurrentUser(item.getUid())) {
                return item;
            }
        }
        // createDraft may reuse the current draft by resetting it to MOOD instead of appending
        // one, and findValidDraft then returns that draft.
        createDraft(PublishType.MOOD);
        return findValidDraft();
    }

    /**
     * Sets the cover path on every media item of the draft, skipping null values; with no draft or
     * an empty map, nothing changes and nothing is saved.
     */
    public void setCoverPath(long draftId, String path) {
        ItemPreparePublishData draft = findDraft(draftId);
        if (draft == null) {
            return;
        }

        LinkedHashMap<MediaKey, ItemMedia> mediaMap = draft.getMediaMap();
        if (!app.ui.util.ViewUtils.isNotEmpty(mediaMap)) {
            return;
        }

        for (Map.Entry<MediaKey, ItemMedia> entry : mediaMap.entrySet()) {
            ItemMedia item = entry.getValue();
            if (item == null) {
                continue;
            }
            item.setCoverPath(path);
        }

        save();
    }

    public void save() {
        putList("key_prepare_publish_data_list", drafts);
        putMap("key_emo_draft_data", emoDrafts);
        prefs.edit().putInt("key_draft_count_tip", draftCountTip).apply();
    }

    /**
     * If the draft has a cover entry, its key and media path are renamed to cropPath, the map is
     * rebuilt so the renamed key rehashes, and the result is saved. Otherwise default crop
     * parameters are stored under cropPath and a new cover picture is added.
     */
    public void replaceCover(long draftId, String cropPath) {
        ItemPreparePublishData draft = findDraft(draftId);
        LinkedHashMap<MediaKey, ItemMedia> mediaMap = draft.getMediaMap();
        for (Map.Entry<MediaKey, ItemMedia> entry : mediaMap.entrySet()) {
            if (entry.getKey().isCover()) {
                entry.getKey().setKey(cropPath);
                entry.getValue().setMediaPath(cropPath);
                draft.setMediaMap(new LinkedHashMap<>(mediaMap));
                save();
                return;
            }
        }
        ImageCropParams param = new ImageCropParams(0, 0, 0, 0, 0, 0, 0,
                null, null, null, null, null, true);
        draft.getOperateParams().getPictureOperateParams().put(cropPath, param);
        MediaKey key = new MediaKey(cropPath, true);
        ItemMedia value = new ItemMedia(cropPath, true);
        value.setMediaType(ItemMedia.MediaType.PICTURE);
        mediaMap.put(key,value);

        save();
    }

    /**
     * A valid draft always gets NONE, and any other draft gets the given position.
     */
    public void setDraftPosition(long draftId, ItemPreparePublishData.DraftInPosition position) {
        ItemPreparePublishData draft = findDraft(draftId);
        draft.setDraftInPosition(draft.isValidDraft() ? ItemPreparePublishData.DraftInPosition.NONE : position);
        save();
    }

    /**
     * Returns true when the media was added. Example: a path not yet in the map drops the first
     * video entry and then adds the new media; a path already present is removed.
     */
    public boolean toggleMedia(ItemMedia data, long draftId) {
        LinkedHashMap<MediaKey, ItemMedia> mediaMap = findDraft(draftId).getMediaMap();
        MediaKey key = SessionUtils.findMediaKey(mediaMap, data.getMediaPath());
        boolean add = key == null;
        if (add) {
            for (Map.Entry<MediaKey, ItemMedia> entry : mediaMap.entrySet()) {
                if (entry.getValue().getMediaType() == ItemMedia.MediaType.VIDEO) {
                    mediaMap.remove(entry.getKey());
                    break;
                }
            }
            mediaMap.put(new MediaKey(data.getMediaPath(), data.isCover()), data);
        } else {
            mediaMap.remove(key);
        }

        save();

        return add;
    }

    /**
     * Like findDraft, these return the current draft for an unknown id.
     */
    public ItemPreparePublishData getDraftData(long draftId) {
        return findDraft(draftId);
    }

    public ItemPreparePublishData getDraft(long draftId) {
        return findDraft(draftId);
    }

    /** The draft being edited now (the current user's latest). */
    public ItemPreparePublishData getPublishData() {
        return findValidDraft();
    }

    public LinkedHashMap<MediaKey, ItemMedia> getMediaMap2() {
        return getMediaMap();
    }

    public LinkedHashMap<MediaKey, ItemMedia> getMediaKeyMap() {
        return getMediaMap();
    }

    public void saveMedia(ItemMedia entity, long draftId) {
        addMedia(entity, draftId);
    }

    /** Writes the drafts to storage after an edit; the other names do the same. */
    public void saveDraft() {
        save();
    }

    public void commit() {
        save();
    }

    public void persist() {
        save();
    }

    public void notifyChanged() {
        save();
    }

    public void saveDrafts() {
        save();
    }

    public void deleteDraft(long draftId) {
        removeDraft(draftId);
    }

    /** Same as {@link #findValidDraft()}. */
    public ItemPreparePublishData getCurrentDraft() {
        return findValidDraft();
    }

    public void updateDraftInPosition(long draftId, ItemPreparePublishData.DraftInPosition position) {
        setDraftPosition(draftId, position);
    }

    public void updateDraftPosition(long draftId, ItemPreparePublishData.DraftInPosition position) {
        setDraftPosition(draftId, position);
    }

    /**
     * Replaces the media stored under originalPath by the edited file at newPath, keeping the crop
     * parameters of the edit.
     */
    public void updateMedia(long draftId, String originalPath, Map<String, ImageCropParams> params, String newPath) {
        ItemPreparePublishData draft = findDraft(draftId);
        if (draft == null || TextUtils.isEmpty(newPath)) {
            return;
        }
        // Only the first entry whose key matches originalPath is renamed.
        for (Map.Entry<MediaKey, ItemMedia> entry : draft.getMediaMap().entrySet()) {
            if (TextUtils.equals(entry.getKey().getKey(), originalPath)) {
                entry.getKey().setKey(newPath);
                if (entry.getValue() != null) {
                    entry.getValue().setMediaPath(newPath);
                }
                break;
            }
        }
        // The renamed key hashes anew: a fresh map files every entry under its current hash.
        draft.setMediaMap(new LinkedHashMap<>(draft.getMediaMap()));
        // The crop parameters are looked up under the old path first, then under the new one. If
        // neither is found, or the draft has no operate params, only the rename is saved.
        ImageCropParams param = params == null ? null : params.get(originalPath);
        if (param == null && params != null) {
            param = params.get(newPath);
        }
        if (param != null && draft.getOperateParams() != null) {
            if (draft.getOperateParams().pictureOperateParams == null) {
                draft.getOperateParams().pictureOperateParams = new LinkedHashMap<>();
            }
            draft.getOperateParams().pictureOperateParams.put(newPath, param);
        }
        save();
    }
}
