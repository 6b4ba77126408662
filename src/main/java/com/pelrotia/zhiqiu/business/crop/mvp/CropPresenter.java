/*
 * Builds and tracks per-image crop parameters for a publish draft identified by a session id,
 * reading media and operate params from the draft cache taken from session config. initParams
 * fills the params map with blank entries for images that lack one, and changeCropImageParams
 * later looks up an entry from that same map, so initParams has to run first. The list builders
 * prefer images appended through SelectImageParam and fall back to the draft's media map when none
 * were appended. A leave dialog lets the user save the draft or reset its position, then finishes
 * the activity.
 */
package com.pelrotia.zhiqiu.business.crop.mvp;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.tools.entity.ItemMedia;
import com.pelrotia.zhiqiu.business.tools.entity.ItemPreparePublishData;
import com.pelrotia.zhiqiu.business.tools.entity.MediaKey;
import com.pelrotia.zhiqiu.common.entity.SelectImageParam;

import shared.app.core.databinding.LayoutActionDialogTipBinding;
import app.cache.entity.PublishDraftCache;
import app.crop.edit.ImageCropParams;
import app.crop.dialog.DialogDismisser;
import app.list.presenter.BasePresenter;
import app.common.misc.SessionUtils;
import app.list.presenter.PageView;
import app.util.UiUtils;
import app.ui.dialog.BottomDialog;
import app.client.core.common.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CropPresenter extends BasePresenter<PageView> {

    /**
     * Holds the map returned by the draft's getPictureOperateParams, keyed by MediaKey.getKey();
     * it stays null until initParams runs.
     */
    public Map<String, ImageCropParams> params;
    /**
     * Set by changeCropImageParams; it is null when the chosen key has no entry and keeps its old
     * value when the position is out of range.
     */
    public ImageCropParams currentImageCropParams;

    /**
     * Read once, when the presenter is constructed, from the session config; every draft lookup
     * below goes through it by session id.
     */
    public PublishDraftCache draftFeedDataProvider = SessionUtils.getConfig().getDraftCache();

    /**
     * 初始化参数
     *
     * @param sessionId                long
     * @param editImageConfigCacheData SelectImageParam
     */
    public void initParams(long sessionId, SelectImageParam editImageConfigCacheData) {
        // Either the appended images only, or every draft media key when nothing was appended.
        List<MediaKey> newUriList = getNotEditImageDataList(sessionId, editImageConfigCacheData);
        params = draftFeedDataProvider.getDraftData(sessionId).getOperateParams().getPictureOperateParams();
        for (MediaKey uri : newUriList) {
            // Keys that already have params are left untouched, so earlier crop settings survive;
            // only missing keys get a blank ImageCropParams with zero numbers, null references and
            // a false flag, keyed by the same string.
            if (!params.containsKey(uri.getKey())) {
                params.put(uri.getKey(), new ImageCropParams(0F, 0, 0, 0, 0F,0, 0, uri.getKey(), null, null, null, null, false));
            }
        }
    }

    /**
     * 获取待裁剪图片数据列表
     *
     * @param sessionId                Draft id
     * @param editImageConfigCacheData SelectImageParam
     * @return List
     */
    public List<MediaKey> getNotEditImageDataList(long sessionId, SelectImageParam editImageConfigCacheData) {

        // The map is a LinkedHashMap, so the fallback list follows the draft's insertion order.
        LinkedHashMap<MediaKey, ItemMedia> linkedHashMap = draftFeedDataProvider.getDraftData(sessionId).getMediaMap();

        List<MediaKey> newUriList = new ArrayList<>();

        // Appended images take priority: if there are any, only they are returned, for example 2
        // appended images with 5 in the draft gives a list of 2.
        if (editImageConfigCacheData != null && !CommonUtils.isEmpty(editImageConfigCacheData.getAppendImageList())) {
            List<ItemMedia> newList = editImageConfigCacheData.getAppendImageList();
            for (ItemMedia itemMedia : newList) {
                newUriList.add(new MediaKey(itemMedia.getMediaPath()));
            }
        }
        // Reached when the param is null or its append list is empty; then every draft key is used
        // in order.
        if (CommonUtils.isEmpty(newUriList)) {
            newUriList.addAll(linkedHashMap.keySet());
        }
        return newUriList;
    }

    /**
     * Same choice as getNotEditImageDataList, except the fallback builds new MediaKeys from each
     * ItemMedia's media path instead of reusing the map's keys.
     */
    public List<MediaKey> getNotEditImageDataListForSelect(long sessionId, SelectImageParam editImageConfigCacheData) {

        LinkedHashMap<MediaKey, ItemMedia> linkedHashMap = draftFeedDataProvider.getDraftData(sessionId).getMediaMap();

        List<MediaKey> newUriList = new ArrayList<>();

        if (editImageConfigCacheData != null && !CommonUtils.isEmpty(editImageConfigCacheData.getAppendImageList())) {
            List<ItemMedia> newList = editImageConfigCacheData.getAppendImageList();
            for (ItemMedia itemMedia : newList) {
                newUriList.add(new MediaKey(itemMedia.getMediaPath()));
            }
        }

        if (CommonUtils.isEmpty(newUriList)) {
            for (Map.Entry<MediaKey, ItemMedia> entry : linkedHashMap.entrySet()) {
                newUriList.add(new MediaKey(entry.getValue().getMediaPath()));
            }

        }


        return newUriList;
    }

    /**
     * Like the other builders, but in the fallback each image is swapped for its last operated
     * path when one was recorded.
     */
    public List<MediaKey> getLastUriDataList(long sessionId,  SelectImageParam editImageConfigCacheData) {
        ItemPreparePublishData data = draftFeedDataProvider.getDraftData(sessionId);
        LinkedHashMap<MediaKey, ItemMedia> linkedHashMap = data.getMediaMap();
        List<MediaKey> newUriList = new ArrayList<>();
        if (editImageConfigCacheData != null && !CommonUtils.isEmpty(editImageConfigCacheData.getAppendImageList())) {
            List<ItemMedia> newList = editImageConfigCacheData.getAppendImageList();
            for (ItemMedia itemMedia : newList) {
                newUriList.add(new MediaKey(itemMedia.getMediaPath()));
            }
        }

        if (CommonUtils.isEmpty(newUriList)) {
            // With no operate params, or an empty picture map, the raw draft keys are used
            // unchanged.
            if (data.getOperateParams() == null || data.getOperateParams().getPictureOperateParams().size() == 0) {
                newUriList.addAll(linkedHashMap.keySet());
            } else {
                Map<String, ImageCropParams> paramMap = getOperateParams(sessionId);
                // Walks draft images in order: a non-empty lastOperatePath replaces the key,
                // otherwise the key is kept, so keys A and B where only A has path P give [P, B].
                for (MediaKey key : linkedHashMap.keySet()) {
                    ImageCropParams op = paramMap.get(key.getKey());
                    if (op != null && !TextUtils.isEmpty(op.lastOperatePath)) {
                        newUriList.add(new MediaKey(op.lastOperatePath));

                    } else {
                        newUriList.add(key);
                    }
                }

            }
        }

        return newUriList;
    }


    /**
     * Returns the draft's picture params; when that map is null, builds a fresh HashMap with a
     * blank entry per draft key, which is handed back but not written into the draft.
     */
    public Map<String, ImageCropParams> getOperateParams(long sessionId) {
        LinkedHashMap<MediaKey, ItemMedia> linkedHashMap = draftFeedDataProvider.getDraftData(sessionId).getMediaMap();

        Map<String, ImageCropParams> paramMap = draftFeedDataProvider.getDraftData(sessionId).getOperateParams().getPictureOperateParams();

        if (paramMap == null) {
            paramMap = new HashMap<>();
            for (MediaKey uri : linkedHashMap.keySet()) {
                paramMap.put(uri.getKey(), new ImageCropParams(0F, 0, 0, 0, 0F,0, 0, uri.getKey(), null, null, null, null, false));
            }
        }
        return paramMap;
    }

    /**
     * 处理新增图片至数据管理对象
     *
     * @param sessionId                long
     * @param editImageConfigCacheData SelectImageParam
     */
    public void handleAppendNewImageToDraftData(long sessionId, SelectImageParam editImageConfigCacheData) {
        // Adds each appended image to the draft through the cache in list order; a null param or
        // empty list adds nothing.
        if (editImageConfigCacheData != null && !CommonUtils.isEmpty(editImageConfigCacheData.getAppendImageList())) {
            List<ItemMedia> newList = editImageConfigCacheData.getAppendImageList();
            for (ItemMedia itemMedia : newList) {
                draftFeedDataProvider.addMedia(itemMedia, sessionId);
            }

        }
    }

    /**
     * The list is rebuilt on each call; positions past its end are ignored and leave
     * currentImageCropParams as it was.
     */
    public void changeCropImageParams(long sessionId, int pos, SelectImageParam selectImageParam){
        if (pos >= getNotEditImageDataList(sessionId, selectImageParam).size()) return;
        MediaKey uri = getNotEditImageDataList(sessionId, selectImageParam).get(pos);
        currentImageCropParams = params.get(uri.getKey());
    }

    public Map<String, ImageCropParams> getParams() {
        return params;
    }

    public ImageCropParams getCurrentImageCropParams() {
        return currentImageCropParams;
    }

    public PublishDraftCache getDraftFeedDataProvider() {
        return draftFeedDataProvider;
    }

    /**
     * 判断是否应该显示多图编辑弹窗
     *
     * @param activity activity
     * @param sessionId long
     * @return boolean
     */
    public boolean shouldShowActionDialogTip(FragmentActivity activity, long sessionId) {
        // Shows the leave dialog and returns true at the first media item marked after-edit; with
        // none, including an empty map, no dialog is shown and false is returned.
        LinkedHashMap<MediaKey, ItemMedia> linkedHashMap = draftFeedDataProvider.getDraftData(sessionId).getMediaMap();

        for (Map.Entry<MediaKey, ItemMedia> entry:linkedHashMap.entrySet()) {
            if (entry.getValue().isAfterEdit()) {
                showActionDialogTip(activity, sessionId);
                return true;
            }
        }

        return false;
    }


    private void showActionDialogTip(FragmentActivity activity, long sessionId) {
        // No dialog for a missing or finishing activity, and none if the layout fails to bind.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        View actionDialogTip = UiUtils.inflate(R.layout.layout_action_dialog_tip);
        final LayoutActionDialogTipBinding binding = DataBindingUtil.bind(actionDialogTip);
        if (binding == null) return;
        final BottomDialog dialog = BottomDialog.createAndShow(activity, actionDialogTip);
        // Cancel only dismisses; save and discard also leave the screen.
        CommonUtils.setOnClickListener(binding.cancelButton, new DialogDismisser(dialog));
        CommonUtils.setOnClickListener(binding.saveDraftButton, v -> {
            dialog.dismiss();
            launchHomeAndSaveDraft(activity, sessionId, true);
        });
        // The discard button is hidden once the draft is already valid, so only a not-yet-valid
        // draft can be discarded here.
        binding.discardDraftButton.setVisibility(draftFeedDataProvider.getDraftData(sessionId).isValidDraft()
                ? View.GONE : View.VISIBLE);
        CommonUtils.setOnClickListener(binding.discardDraftButton, v -> {
            dialog.dismiss();
            launchHomeAndSaveDraft(activity, sessionId, false);
        });

    }

    /**
     * Save marks the draft valid and persists the cache before leaving; discard resets the draft
     * position instead. Both paths clear the editing flag, finish the activity and play the
     * slide-out-to-bottom animation.
     */
    private void launchHomeAndSaveDraft(FragmentActivity activity, long sessionId, boolean isSaveDraft) {
        if (isSaveDraft) {
            draftFeedDataProvider.getDraftData(sessionId).setValidDraft(true, sessionId);
            draftFeedDataProvider.save();
        } else {
            resetDraftInPosition(sessionId);
        }
        CommonUtils.setEditing(false);
        UiUtils.finishActivity(activity);
        activity.overridePendingTransition(0, R.anim.ease_out_bottom);
    }


    /**
     * 如果不是有效草稿，重置草稿编辑状态为全部可编辑
     *
     * @param sessionId Draft id
     */
    public void resetDraftInPosition(long sessionId) {
        // Valid drafts are left as they are; otherwise the draft position is set to NONE.
        if (!draftFeedDataProvider.getDraftData(sessionId).isValidDraft()) {
            draftFeedDataProvider.setDraftPosition(sessionId, ItemPreparePublishData.DraftInPosition.NONE);
        }
    }
}
