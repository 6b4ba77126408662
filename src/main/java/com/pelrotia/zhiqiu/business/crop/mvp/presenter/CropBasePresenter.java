/*
 * Keeps per-media edit parameters for a publish draft and builds the media lists that the crop
 * screens show. The draft cache from the session config is the shared store. initParams binds
 * params to the draft's picture parameters, and the index-based lookups turn an index into a media
 * key through getNotEditImageDataList, then into its parameters. Lists come from a selection's
 * appended images when there are any. Otherwise they come from the draft's media map, with edited
 * paths substituted and the cover moved to the front when edits exist. On leaving, any edited
 * media triggers a bottom dialog to keep or discard the draft before the activity finishes.
 */
package com.pelrotia.zhiqiu.business.crop.mvp.presenter;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.tools.entity.ItemMedia;
import com.pelrotia.zhiqiu.business.tools.entity.ItemPreparePublishData;
import com.pelrotia.zhiqiu.business.tools.entity.MediaKey;
import com.pelrotia.zhiqiu.common.entity.SelectImageParam;

import app.beauty2.FilterParam;
import app.cache.entity.PublishDraftCache;
import app.common.misc.SessionUtils;
import app.common.util.AppUtils;
import app.crop.dialog.DialogDismisser;
import app.crop.edit.ImageCropParams;
import app.databinding2.ThreeTextBinding;
import app.list.presenter.BasePresenter;
import app.list.presenter.PageView;
import app.ui.dialog.BottomDialog;
import app.ui.util.ViewUtils;
import app.client.core.common.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * description：编辑图片 Presenter
 */
public class CropBasePresenter<V extends PageView> extends BasePresenter<V> {
    /**
     * 记录所有图片/视频编辑的操作过的参数
     */
    public Map<String, ImageCropParams> params;
    /**
     * 记录原始数据（草稿数据）
     */
    public PublishDraftCache draftFeedDataProvider;
    /**
     * 草稿 id
     */
    public long draftId;
    /**
     * 选取图片/视频的对象
     */
    public SelectImageParam selectImageParam;
    /**
     * Position in the current media list, set only by changeCropImageParams when the index is in
     * range.
     */
    public int currentIndex;
    /**
     * Parameters of the media at currentIndex, looked up by its key; null when params has no entry
     * for that key.
     */
    public ImageCropParams currentImageOperateParams;

    public CropBasePresenter() {
        // Drafts are read from and written to this cache for the presenter's whole life.
        this.draftFeedDataProvider = SessionUtils.getConfig().getDraftCache();
    }


    /**
     * Must run before the index-based methods, since they read draftId, selectImageParam and
     * params.
     */
    public void initParams(long draftId, SelectImageParam selectImageParam) {
        this.draftId = draftId;
        this.selectImageParam = selectImageParam;
        List<MediaKey> keyList = getNotEditImageDataList(this.draftId, this.selectImageParam);
        // The draft must exist and its picture-parameter map must be non-null, since entries are
        // added to the returned map directly.
        this.params = draftFeedDataProvider.findDraft(this.draftId).getOperateParams().getPictureOperateParams();
        for (MediaKey key : keyList) {
            // Existing entries, with any earlier edits, are kept; only keys without an entry get a
            // default record of zeros and nulls, with the key passed as its path.
            if (params.containsKey(key.getKey())) {
                continue;
            }
            String path = key.getKey();
            params.put(key.getKey(), new ImageCropParams(0, 0, 0, 0, 0, 0, 0, path, null, null, null, null, false));
        }
        // Hook called last, once params has an entry for every listed key.
        initData();
    }

    /**
     * 在 initParams 调用后初始化，可重写处理
     */
    public void initData() {
    }

    /**
     * 切换当前操作的图片参数
     *
     * @param currentIndex 图片在列表中的 index
     */
    public void changeCropImageParams(long draftId, int currentIndex, SelectImageParam selectImageParam) {
        // Only an index past the end is rejected, leaving the current selection unchanged; the
        // list is built from the passed draft and selection, not from the stored fields.
        if (currentIndex >= getNotEditImageDataList(draftId, selectImageParam).size()) {
            return;
        }
        this.currentIndex = currentIndex;
        String imageKey = getNotEditImageDataList(draftId, selectImageParam).get(currentIndex).getKey();
        // May be null if initParams added no entry for this key, for example when the passed
        // selection differs from the stored one.
        currentImageOperateParams = this.params.get(imageKey);
    }


    /**
     * 清空滤镜和贴纸参数
     */
    public void clearFilterAndStickerParam(int index) {
        // The index must resolve to a key present in params, since the fields of the result are
        // assigned directly.
        ImageCropParams param = this.getImageCropParamsByIndex(index);
        assert param != null;
        // The filter and both sticker lists are replaced by fresh empty values; the record's crop
        // values are kept.
        param.filterParam = new FilterParam();
        param.textStickerParams = new ArrayList<>();
        param.imageStickerParams = new ArrayList<>();
    }

    public void setDraftId(long draftId) {
        this.draftId = draftId;
    }

    /**
     * 获取参数
     */
    public ImageCropParams getImageCropParamsByIndex(int index) {
        // Uses the stored draft and selection; an index outside the list throws, and a key without
        // an entry yields null.
        String path = getNotEditImageDataList(this.draftId, this.selectImageParam).get(index).getKey();
        return this.params.get(path);
    }

    public Map<String, ImageCropParams> getParams() {
        return params;
    }

    public PublishDraftCache getDraftFeedDataProvider() {
        return draftFeedDataProvider;
    }

    public ImageCropParams getCurrentImageOperateParams() {
        return currentImageOperateParams;
    }

    public long getDraftId() {
        return draftId;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    /**
     * 获取草稿中的图片操作参数，为空时按 mediaMap 新建
     *
     * @param draftId 草稿Id
     * @return 草稿中图片操作记录
     */
    public Map<String, ImageCropParams> getOperateParams(long draftId) {
        // Both lookups require a draft for draftId.
        LinkedHashMap<MediaKey, ItemMedia> mediaMap = draftFeedDataProvider.findDraft(draftId).getMediaMap();
        Map<String, ImageCropParams> operateParams = draftFeedDataProvider.findDraft(draftId).getOperateParams().getPictureOperateParams();
        // When the draft has no picture-parameter map, a fresh one with a default record per media
        // key is built and returned; this method does not store it on the draft.
        if (operateParams == null) {
            operateParams = new HashMap<>();
            // A separate reference is needed because the lambda may only capture effectively final
            // variables, and operateParams was reassigned above.
            Map<String, ImageCropParams> finalOperateParams = operateParams;
            mediaMap.forEach((mediaKey, itemMedia) -> {
                String key = mediaKey.getKey();
                String path = mediaKey.getKey();
                finalOperateParams.put(key, new ImageCropParams(0, 0, 0, 0, 0, 0, 0, path, null, null, null, null, false));
            });
        }
        return operateParams;
    }

    /**
     * 获取mediaMap中的ItemMedia数据（展示用）
     *
     * @param draftId 草稿Id
     * @return 图片展示列表
     */
    public List<MediaKey> getLastUriDataList(long draftId,
                                             SelectImageParam selectImageParam) {
        // A missing draft yields an empty list rather than an error.
        ItemPreparePublishData data = draftFeedDataProvider.findDraft(draftId);
        if (data == null) {
            return new ArrayList<>();
        }
        LinkedHashMap<MediaKey, ItemMedia> mediaMap = data.getMediaMap();
        List<MediaKey> mediaKeys = new ArrayList<>();
        // Appended images from the selection take priority; when any exist, the draft's media map
        // is not used at all.
        if (selectImageParam != null && !ViewUtils.isEmpty(selectImageParam.getAppendImageList())) {
            for (ItemMedia itemMedia : selectImageParam.getAppendImageList()) {
                MediaKey key = new MediaKey(itemMedia.getMediaPath());
                key.setMediaType(itemMedia.getMediaType());
                mediaKeys.add(key);
            }
        }

        if (ViewUtils.isEmpty(mediaKeys)) {
            /**
             * A: 如果 operateParams 为 null，或者没有具体的 PictureParams 可操作参数，则直接返回原始的mediaMap映射的key
             * B: 否则，在原始的key之上操作 PictureParams 的参数
             */
            if (data.getOperateParams() == null || data.getOperateParams().getPictureOperateParams().size() == 0) {
                // The LinkedHashMap's insertion order is kept here, and the cover is not moved to
                // the front.
                mediaKeys.addAll(mediaMap.keySet());
            } else {
                /**
                 * 操作通用的 ImageParams 参数列表
                 */
                Map<String, ImageCropParams> copyOperateParams = getOperateParams(draftId);
                mediaMap.forEach((mediaKey, itemMedia) -> {
                    ImageCropParams lastOperateParams = copyOperateParams.get(mediaKey.getKey());
                    // Edited media are replaced by a key for their last output path that keeps the
                    // original cover flag and media type; unedited media keep their own key.
                    if (lastOperateParams != null && !TextUtils.isEmpty(lastOperateParams.lastOperatePath)) {
                        // Covers are inserted at index 0, so map [a, b(cover), c] with b edited to
                        // b2 gives [b2, a, c].
                        if (mediaKey.isCover()) {
                            mediaKeys.add(0, new MediaKey(lastOperateParams.lastOperatePath, true, mediaKey.getMediaType()));
                        } else {
                            mediaKeys.add(new MediaKey(lastOperateParams.lastOperatePath,false, mediaKey.getMediaType()));
                        }
                    } else {
                        if (mediaKey.isCover()) {
                            mediaKeys.add(0, mediaKey);
                        } else {
                            mediaKeys.add(mediaKey);
                        }
                    }
                });
            }
        }
        return mediaKeys;
    }

    /**
     * 获取不包含封面的路径列表（展示用）
     *
     * @param draftId 草稿Id
     * @return 图片展示列表
     */
    public List<String> getLastUriListNotContainsCover(long draftId,
                                                       SelectImageParam selectImageParam) {
        // Only the last cover key found is removed, through List.remove, which drops the first
        // element equal to it.
        List<MediaKey> dataList = getLastUriDataList(draftId, selectImageParam);
        MediaKey mediaKey = null;
        for (MediaKey key : dataList) {
            if (key.isCover()) {
                mediaKey = key;
            }
        }
        if (mediaKey != null) {
            dataList.remove(mediaKey);
        }
        List<String> strings = new ArrayList<>();
        // Returns the plain key strings in list order, so [cover, a, b] gives [a, b].
        for (MediaKey key : dataList) {
            strings.add(key.getKey());
        }
        return strings;
    }

    /**
     * 获取图片展示列表
     * A: appendImageList 不为空，那么使用 appendImageList 覆盖原本的 mediaMap
     * B: 否则，使用原本的 mediaMap 数据
     *
     * @return 图片展示列表
     */
    public List<MediaKey> getNotEditImageDataList(long draftId,
                                                  SelectImageParam selectImageParam) {
        // Same priority as getLastUriDataList: appended images win, and only without them is the
        // draft list built.
        List<MediaKey> mediaKeys = new ArrayList<>();
        if (selectImageParam != null && !ViewUtils.isEmpty(selectImageParam.getAppendImageList())) {
            for (ItemMedia itemMedia : selectImageParam.getAppendImageList()) {
                MediaKey key = new MediaKey(itemMedia.getMediaPath());
                key.setMediaType(itemMedia.getMediaType());
                mediaKeys.add(key);
            }
        }
        if (ViewUtils.isEmpty(mediaKeys)) {
            return getLastUriDataList(draftId, selectImageParam);
        }
        return mediaKeys;
    }

    /**
     * 得到最新的图片列表
     *
     * @param draftId 草稿Id
     * @return MediaKey 列表
     */
    public List<MediaKey> getNotEditImageDataListForSelect(long draftId,
                                                           SelectImageParam selectImageParam) {
        // Follows the same steps as getNotEditImageDataList, so the same inputs give the same
        // list.
        List<MediaKey> keyList = new ArrayList<>();
        if (selectImageParam != null && !ViewUtils.isEmpty(selectImageParam.getAppendImageList())) {
            for (ItemMedia itemMedia : selectImageParam.getAppendImageList()) {
                MediaKey key = new MediaKey(itemMedia.getMediaPath());
                key.setMediaType(itemMedia.getMediaType());
                keyList.add(key);
            }
        }
        if (ViewUtils.isEmpty(keyList)) {
            return getLastUriDataList(draftId, selectImageParam);
        }
        return keyList;
    }

    /**
     * 得到原始的图片列表，封面排在首位
     *
     * @param draftId 草稿Id
     * @return MediaKey 列表
     */
    public List<MediaKey> getNotEditOrigImageDataList(long draftId,
                                                      SelectImageParam selectImageParam) {
        // There is no null check here, so the draft must exist; edited paths are ignored and the
        // original keys are returned.
        ItemPreparePublishData data = draftFeedDataProvider.findDraft(draftId);
        LinkedHashMap<MediaKey, ItemMedia> mediaMap = data.getMediaMap();
        List<MediaKey> keyList = new ArrayList<>();
        if (selectImageParam != null && !ViewUtils.isEmpty(selectImageParam.getAppendImageList())) {
            for (ItemMedia itemMedia : selectImageParam.getAppendImageList()) {
                MediaKey key = new MediaKey(itemMedia.getMediaPath());
                key.setMediaType(itemMedia.getMediaType());
                keyList.add(key);
            }
        }
        if (ViewUtils.isEmpty(keyList)) {
            // Each cover key is put at index 0, so the cover leads even when it was added after
            // other media.
            mediaMap.forEach((mediaKey, itemMedia) -> {
                if (mediaKey.isCover()){
                    keyList.add(0, mediaKey);
                }else {
                    keyList.add(mediaKey);
                }
            });
        }
        return keyList;
    }

    /**
     * 草稿无效时将草稿位置重置为 NONE
     */
    public void resetDraftInPosition() {
        // Requires an existing draft; valid drafts keep their position, and invalid ones are set
        // to NONE.
        if (!draftFeedDataProvider.findDraft(draftId).isValidDraft()) {
            draftFeedDataProvider.setDraftPosition(draftId, ItemPreparePublishData.DraftInPosition.NONE);
        }
    }

    /**
     * append图片到原本的草稿中
     *
     * @param newMediaData media
     * @param draftId      草稿id
     */
    public void handleAppendNewImageToDraftData(long draftId,
                                                SelectImageParam newMediaData) {
        // A null selection or an empty append list leaves the draft untouched.
        if (newMediaData == null) {
            return;
        }
        if (ViewUtils.isEmpty(newMediaData.getAppendImageList())) {
            return;
        }
        for (ItemMedia item : newMediaData.getAppendImageList()) {
            // Items are added one by one in selection order.
            draftFeedDataProvider.addMedia(item, draftId);
        }
    }

    private void showActionDialogTip(FragmentActivity activity, long draftId) {
        // No dialog is shown for a missing or finishing activity, but shouldShowActionDialogTip
        // still returns true.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        View view = CommonUtils.inflate(R.layout.item_three_text);
        ThreeTextBinding binding = DataBindingUtil.bind(view);
        // Binding the inflated view can give null, and then no dialog is shown.
        if (binding == null) {
            return;
        }
        BottomDialog dialog = BottomDialog.createAndShow(activity, view);
        // The first option only closes the dialog and leaves the user on the editor.
        ViewUtils.setClickListener(binding.firstText, new DialogDismisser(dialog));
        ViewUtils.setClickListener(binding.secondText, v -> {
            dialog.dismiss();
            // The second option keeps the draft and closes the screen.
            launchHomeAndSaveDraft(activity, draftId, true);
        });
        // The discard option is hidden once the draft is valid, so a saved draft cannot be dropped
        // from here.
        binding.thirdText.setVisibility(draftFeedDataProvider.findDraft(draftId).isValidDraft() ? View.GONE : View.VISIBLE);
        ViewUtils.setClickListener(binding.thirdText, v -> {
            dialog.dismiss();
            launchHomeAndSaveDraft(activity, draftId, false);
        });
    }

    private void launchHomeAndSaveDraft(FragmentActivity activity, long draftId, boolean isSaveDraft) {

        if (isSaveDraft) {
            //点击保留草稿，修改标记
            draftFeedDataProvider.findDraft(draftId).setValidDraft(true, draftId);
            // Saving right after the flag change writes the now-valid draft through the cache.
            draftFeedDataProvider.save();
        } else {
            //不保留草稿时重置草稿位置
            resetDraftInPosition();
        }
        // Draft refresh is switched off on both paths before the screen finishes.
        AppUtils.setNeedRefreshDraft(false);
        ViewUtils.finishActivity(activity);
        // Called right after finish so that the close uses a bottom-to-top exit slide and no enter
        // animation.
        activity.overridePendingTransition(0, R.anim.anim_bottom_to_top_exit);
    }

    public boolean shouldShowActionDialogTip(FragmentActivity activity) {
        boolean shouldShowActionDialogTip = false;
        // Reads the stored draftId, so the draft must exist.
        Map<MediaKey, ItemMedia> mediaMap = draftFeedDataProvider.findDraft(draftId).getMediaMap();
        for (MediaKey mediaKey : mediaMap.keySet()) {
            ItemMedia itemMedia = mediaMap.get(mediaKey);
            // Each key is looked up in the map it came from, so itemMedia is present unless the
            // map holds a null value.
            assert itemMedia != null;
            // The first edited item is enough; an empty map or no edited media gives false, and
            // the caller then handles back itself.
            if (itemMedia.isAfterEdit()) {
                shouldShowActionDialogTip = true;
                break;
            }
        }
        if (shouldShowActionDialogTip) {
            // The dialog decides later whether the draft is kept; this method only reports that it
            // tried to show it.
            showActionDialogTip(activity, draftId);
        }
        return shouldShowActionDialogTip;
    }
}
