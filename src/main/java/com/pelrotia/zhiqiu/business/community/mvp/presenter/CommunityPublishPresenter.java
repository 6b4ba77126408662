/*
 * Drives the community post editor and its publish flow. bindPublishModels builds the title,
 * description and bottom-bar models, and the bar is wired to the draft held by the inherited draft
 * provider. The handleActivityResult methods write picker results into that draft and rebind the
 * bar. The media handlers keep the adapter's media binders in step with the draft's media map.
 * Publishing validates the draft, transcodes the first item if it is an uncut video, uploads files
 * one at a time using the shared currentUploadIndex and alreadyFileTotalBytes, then posts the feed
 * and removes the draft on success.
 */
package com.pelrotia.zhiqiu.business.community.mvp.presenter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrotia.zhiqiu.business.community.api.CommunityPublishApi;
import com.pelrotia.zhiqiu.business.tools.entity.ItemMedia;
import com.pelrotia.zhiqiu.business.tools.entity.ItemPreparePublishData;
import com.pelrotia.zhiqiu.business.tools.entity.ItemPublishFeedEntity;
import com.pelrotia.zhiqiu.business.tools.entity.ItemUploadMedia;
import com.pelrotia.zhiqiu.business.tools.entity.MediaKey;
import com.pelrotia.zhiqiu.business.tools.entity.MediaOperateParams;
import com.pelrotia.zhiqiu.business.tools.entity.MediaSizeInfo;
import com.pelrotia.zhiqiu.business.tools.entity.PublishResponseEntity;
import com.pelrotia.zhiqiu.business.tools.entity.PublishType;
import com.pelrotia.zhiqiu.business.tools.mvp.presenter.PublishToolPreviewPresenter;
import com.pelrotia.zhiqiu.common.ForegroundServiceHelper;
import com.pelrotia.zhiqiu.common.entity.AddressInfoEntity;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;
import com.pelrotia.zhiqiu.common.entity.ItemCommunityDataEntity;
import com.pelrotia.zhiqiu.common.entity.ItemTopicEntity;
import com.pelrotia.zhiqiu.common.entity.UploadResourceEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.community.feed.ui.MediaItemBinder;
import app.community.feed.ui.PublishToolPreviewBinder;
import app.publish.editor.AudioPreviewItem;
import app.publish.editor.TitleInputBinder;
import publish.callback.PublishResultView;
import app.media.save.VideoCutParams;
import app.core.BiCallback;
import app.core.SingleCallback;
import app.net.config.RequestFactory;
import app.net.config.upload.UploadCallback;
import app.net.config.callback.HttpCallback;
import app.net.config.request.BaseRequest;
import app.net.config.request.BodyRequest;
import app.upload.chunk.BaseUploader;
import app.util.FileUtils;
import support.media.util.MediaUtils;
import app.util.ThreadUtils;
import app.util.ToastUtils;
import app.json.GsonUtils;
import app.media.url.BucketType;
import app.ui.util.ViewUtils;
import app.databinding2.IncludedBarBinding;
import app.common.misc.DownloadListener;
import app.common.misc.MediaInfoUtils;
import app.common.misc.TrackEvent;
import app.recycler.ListItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Relies on the inherited view, adapter, draft id and draft provider; view is cast to
 * PublishResultView wherever publish progress or results are shown.
 */
public class CommunityPublishPresenter extends PublishToolPreviewPresenter {
    /**
     * Stays null until bindPublishModels runs, so the title click and scroll handlers check it
     * before use.
     */
    public AudioPreviewItem feedDescriptionModel;
    /**
     * Index of the media item uploadResource is working on. It is set back to 0 after every item
     * has finished or an upload fails, so the next publish starts from the first item.
     */
    public int currentUploadIndex;
    /**
     * Prefix sums of file sizes filled by getFileTotalBytes: entry i holds the bytes of all files
     * before index i, e.g. sizes 3, 5, 2 give [0, 3, 8].
     */
    public long[] alreadyFileTotalBytes;

    /**
     * Read only when bindPublishModels creates the description model, so a listener set after
     * binding does not reach an existing model.
     */
    public SingleCallback<Integer> keyboardStateListener;

    /**
     * Bottom bar binder for anonymous, address, topic, community and media buttons; the result and
     * media handlers return early or skip updates while it is null.
     */
    public PublishToolPreviewBinder publishCustomBottomModel;

    /**
     * 绑定发布model
     */
    @Override
    public void bindPublishModels() {
        // 添加发布标题model
        appendPublishTitleModel(ViewUtils.getString(2131886751),
                v -> {
                    if (feedDescriptionModel == null) {
                        return;
                    }
                    feedDescriptionModel.reposition();
                });
        // 添加发布文案model
        feedDescriptionModel = appendFeedDescModel(view.getCoverView(), PublishType.COMMUNITY, keyboardStateListener);
        // 添加发布列表快捷选择model
        publishCustomBottomModel = appendBottomQuickSelectModel(view.getPreviewView());
        PublishToolPreviewBinder publishModel = publishCustomBottomModel;

        boolean fromSecondEdit = isFromSecondEdit();
        IncludedBarBinding binding = publishModel.holder.binding;
        binding.h.setVisibility(View.VISIBLE);

        // The draft looked up here is not null-checked, so a draft must exist for the current
        // draft id before binding.
        ItemPreparePublishData publishItemData = publishModel.presenter.getItemDataById(publishModel.presenter.getDraftId());
        final TextView studyText = binding.n;
        studyText.setVisibility(publishItemData.isAfterStudyFinish() ? View.VISIBLE : View.GONE);
        studyText.setText(publishItemData.getRoomStudyText());
        // 绑定匿名
        binding.a.setSelected(publishItemData.getAnonymous() == 1);
        ViewUtils.forEachView(Arrays.asList(binding.a, binding.k),
                action->publishModel.onAnonymousToggle(binding,publishItemData,action)
        );
        // 地址
        publishModel.bindAddress(binding, publishItemData);
        // 话题
        publishModel.bindTopics(binding, publishItemData);
        // 社区
        publishModel.bindCommunity(binding, publishItemData, false);
        // Passes false when the draft is reopened for a second edit; the media handlers pass true
        // once no media remains and false when a video is present.
        publishModel.updateActionButtons(!fromSecondEdit);

        ViewUtils.forEachView(Arrays.asList(binding.pictureButton, binding.videoButton),
                action -> publishModel.onMediaSelectClick(binding, action));

        ViewUtils.setOnClick(binding.b, PublishToolPreviewBinder::openFriendPicker);
    }

    public AudioPreviewItem getFeedDescriptionModel() {
        return feedDescriptionModel;
    }


    /**
     * Stores the address as JSON on the draft and saves before rebinding; a null address, holder
     * or draft leaves everything unchanged.
     */
    public void handleActivityResultForAddress(AddressInfoEntity addressInfoEntity) {
        if (publishCustomBottomModel == null) {
            return;
        }
        PublishToolPreviewPresenter presenter = publishCustomBottomModel.presenter;
        ItemPreparePublishData itemData = presenter.getItemDataById(presenter.getDraftId());
        if (addressInfoEntity == null
                || publishCustomBottomModel.holder == null
                || itemData == null) {
            return;
        }
        itemData.setAddressInfo(GsonUtils.toJson(addressInfoEntity));
        publishCustomBottomModel.presenter.getDraftFeedDataProvider().save();

        publishCustomBottomModel.bindAddress(publishCustomBottomModel.holder.binding, itemData);
    }

    /**
     * Drops the topic when checkDoubleSelectActivityTopic reports a clash; otherwise appends it
     * unless a topic with the same name exists. With topics "A" and "B", picking "B" leaves the
     * list unchanged.
     */
    public void handleActivityResultForTopic(ItemTopicEntity topicEntity) {
        if (publishCustomBottomModel == null) {
            return;
        }
        PublishToolPreviewPresenter presenter = publishCustomBottomModel.presenter;
        ItemPreparePublishData itemData = presenter.getItemDataById(presenter.getDraftId());
        if (topicEntity == null
                || itemData == null
                || publishCustomBottomModel.holder == null
                || publishCustomBottomModel.presenter.checkDoubleSelectActivityTopic(itemData.getTopics(), topicEntity)) {
            return;
        }
        List<ItemTopicEntity> topicEntityList;
        // A draft with no topic list gets a new list, which is then set back on the draft.
        if (itemData.getTopics() == null) {
            topicEntityList = new ArrayList<>();
        } else {
            topicEntityList = itemData.getTopics();
        }
        if (ViewUtils.isEmpty(topicEntityList)) {
            topicEntityList.add(topicEntity);
        } else {
            boolean isCanAppend = true;
            for (ItemTopicEntity oldTopic : topicEntityList) {
                if (TextUtils.equals(oldTopic.getName(), topicEntity.getName())) {
                    isCanAppend = false;
                }
            }
            if (isCanAppend) {
                topicEntityList.add(topicEntity);
            }
        }
        itemData.setTopics(topicEntityList);

        publishCustomBottomModel.bindTopics(publishCustomBottomModel.holder.binding, itemData);
    }

    /**
     * Copies the community id and name onto the draft and rebinds with true; any null piece aborts
     * without changes.
     */
    public void handleActivityResultForCommunity(ItemCommunityDataEntity communityData) {
        if (publishCustomBottomModel == null) {
            return;
        }
        PublishToolPreviewPresenter presenter = publishCustomBottomModel.presenter;
        ItemPreparePublishData itemData = presenter.getItemDataById(presenter.getDraftId());
        if (communityData == null
                || itemData == null
                || publishCustomBottomModel.holder == null) {
            return;
        }
        itemData.setCommunityId(communityData.getId());
        itemData.setCommunityName(communityData.getName());

        publishCustomBottomModel.bindCommunity(publishCustomBottomModel.holder.binding, itemData, true);
    }


    /**
     * Matches the tapped media guid against either the map key or the stored media path. The last
     * matching entry wins, and its key is also removed from the operate params.
     */
    public void handleDeleteItemPhoto(MediaItemBinder item) {
        ItemPreparePublishData itemDraftData = getDraftFeedDataProvider().findDraft(getDraftId());
        if (itemDraftData == null) {
            return;
        }
        ItemCommonFeedEntity.ItemMedia model = item.media;
        LinkedHashMap<MediaKey, ItemMedia> mediaEntityList = itemDraftData.getMediaMap();
        MediaKey deleteMediaKey = null;
        for (Map.Entry<MediaKey, ItemMedia> mediaEntity : mediaEntityList.entrySet()) {
            if (TextUtils.equals(model.getGuid(), mediaEntity.getKey().getKey())) {
                deleteMediaKey = mediaEntity.getKey();
            }
            if (TextUtils.equals(model.getGuid(), mediaEntity.getValue().getMediaPath())) {
                deleteMediaKey = mediaEntity.getKey();
            }
        }
        if (deleteMediaKey != null) {
            mediaEntityList.remove(deleteMediaKey);
        }
        MediaOperateParams operateParams = itemDraftData.getOperateParams();
        if (operateParams != null && deleteMediaKey != null) {
            operateParams.removeItem(deleteMediaKey.getKey());
        }
        itemDraftData.setMediaMap(mediaEntityList);

        // Once the draft has no media left, the action buttons are reset with true so media can be
        // picked again.
        if (publishCustomBottomModel != null
                && !ViewUtils.isNotEmpty(itemDraftData.getMediaMap())) {
            publishCustomBottomModel.updateActionButtons(true);
        }

        // Saves and removes the binder from the adapter even when no map entry matched.
        getDraftFeedDataProvider().save();
        adapter.removeModel(item);
    }


    /**
     * Acts only when a drag starts; other scroll states and an unbound description model are
     * ignored.
     */
    public void handleScrollStateChanged(int state) {
        if (feedDescriptionModel == null) {
            return;
        }

        if (feedDescriptionModel.binding != null) {
            if (state == RecyclerView.SCROLL_STATE_DRAGGING) {
                // 锁定输入
                feedDescriptionModel.ignoreFocusLoss = true;
                feedDescriptionModel.binding.mentionEditText.clearFocus();
            }
        }
    }


    /**
     * Removes every adapter model except the description and title models, then rebuilds the media
     * binders from the draft. The draft is not null-checked.
     */
    public void handleSelectMediaResource(ItemCommonFeedEntity feedEntity) {
        ItemPreparePublishData dataEntity = getDraftFeedDataProvider().findDraft(getDraftId());

        Iterator<ListItem> iterator = adapter.models.iterator();
        while (iterator.hasNext()) {
            ListItem model = iterator.next();
            if (model instanceof AudioPreviewItem) {
                AudioPreviewItem audioItem = (AudioPreviewItem) model;
                // The spacer under the description shows only when the draft has no media.
                boolean isHaveMedia = ViewUtils.isNotEmpty(dataEntity.getMediaMap());
                if (audioItem.binding == null) {
                    continue;
                }
                audioItem.binding.spacer.setVisibility(isHaveMedia ? View.GONE : View.VISIBLE);
                continue;
            }
            if (model instanceof TitleInputBinder) {
                continue;
            }
            // Removing through the iterator keeps the loop valid; the model is then also passed to
            // adapter.removeModel.
            iterator.remove();
            adapter.removeModel(model);
        }

        bindSelectMediaResourceModel(dataEntity, feedEntity);

        getDraftFeedDataProvider().save();
    }

    /**
     * With an empty media map it only resets the action buttons. Otherwise, a null feedEntity
     * builds items from the draft's map, and a non-null one reuses its images.
     */
    private void bindSelectMediaResourceModel(ItemPreparePublishData dataEntity, ItemCommonFeedEntity feedEntity) {
        LinkedHashMap<MediaKey, ItemMedia> mediaMapEntities = dataEntity.getMediaMap();
        if (!ViewUtils.isNotEmpty(mediaMapEntities)) {
            if (publishCustomBottomModel != null) {
                publishCustomBottomModel.updateActionButtons(true);
            }
            return;
        }

        List<ItemCommonFeedEntity.ItemMedia> mediaList = new ArrayList<>();
        if (feedEntity == null) {
            for (Map.Entry<MediaKey, ItemMedia> mapItem : mediaMapEntities.entrySet()) {
                ItemMedia value = mapItem.getValue();
                if (value == null) {
                    continue;
                }
                MediaSizeInfo itemSize = MediaInfoUtils.getSizeByType(value.getMediaPath(),value.getMediaType());

                // 如果存在进入二级页面之后,保存的剪切信息 需要将长宽同步
                VideoCutParams videoCutParams = dataEntity.getOperateParams() == null ? null : dataEntity.getOperateParams().getVideoOperateParam();
                if (value.getMediaType() == ItemMedia.MediaType.VIDEO && videoCutParams != null) {
                    itemSize.setWidth((int) videoCutParams.getVideoCutWidth());
                    itemSize.setHeight((int) videoCutParams.getVideoCutHeight());
                }

                // Duration comes from MediaUtils.getVideoDuration and is cast to int; it is
                // requested for images as well.
                ItemCommonFeedEntity.ItemMedia mediaItem = new ItemCommonFeedEntity.ItemMedia(value.getMediaPath(),
                        itemSize.getWidth(), itemSize.getHeight(), (int) MediaUtils.getVideoDuration(value.getMediaPath()), value.getMediaType().getExt(), null);
                mediaList.add(mediaItem);
            }
        } else {
            mediaList.addAll(ViewUtils.nonNullList(feedEntity.getImages()));
        }
        for (ItemCommonFeedEntity.ItemMedia media : mediaList) {
            // Any video in the list switches the action buttons with false, however many images
            // come with it.
            if (ViewUtils.isVideoMedia(media)) {
                if (publishCustomBottomModel != null) {
                    // 可选视频张数大于0的时候,隐藏掉添加视频按钮
                    publishCustomBottomModel.updateActionButtons(false);
                }
            }
            // Delete buttons appear only when items come from a passed feed entity, not when
            // rebuilt from the draft map.
            boolean isShowDelete = feedEntity != null;
            MediaItemBinder mediaItemBinder = new MediaItemBinder(media, isShowDelete);
            mediaItemBinder.callback = this::handleDeleteItemPhoto;
            adapter.addModel(mediaItemBinder.setPresenter(this));
        }
    }


    /**
     * 发布feed
     */
    public void startPublishCommunityFeed(long draftId) {
        ItemPreparePublishData dataEntity = getDraftFeedDataProvider().findDraft(draftId);
        ItemPublishFeedEntity feedEntity = new ItemPublishFeedEntity(dataEntity);
        List<ItemCommonFeedEntity.ItemMedia> images = feedEntity.getImages();

        // Validation runs only when there is no room study text. The checks, in order, are
        // community id, content, non-empty title and title length, each showing its own toast.
        if (TextUtils.isEmpty(dataEntity.getRoomStudyText())) {
            // 针对是否绑定了社区
            //校验选择社区
            if (TextUtils.isEmpty(feedEntity.getCommunityId())) {
                ToastUtils.show(2131886648);
                return;
            }

            if (dataEntity.isEmptyContent()) {
                ToastUtils.show(2131887158);
                return;
            }
            //校验标题长度
            if (TextUtils.isEmpty(feedEntity.getTitle())) {
                ToastUtils.show(2131887260);
                return;
            }

            // Length counts string chars: "abc" has length 3 and is rejected, while "abcd" passes.
            if (ViewUtils.nonNullString(feedEntity.getTitle()).length() < 4) {
                ToastUtils.show(2131887261);
                return;
            }

        }
        // The draft is marked valid and saved before any upload, so it persists if transcoding,
        // upload or the post fails.
        dataEntity.setValidDraft(true, draftId);
        getDraftFeedDataProvider().save();

        // With no media, the dialog jumps straight to 100 and the feed is posted without
        // uploading.
        if (ViewUtils.isEmpty(images)) {
            if (view != null) {
                ((PublishResultView) view).showDialog(ViewUtils.getString(2131887105), "");
                ((PublishResultView) view).setCount(100);
            }
            handlePostPublishDataToServer(feedEntity);
        } else {

            // Only the first item can be replaced. Its guid becomes the transcoded path, or stays
            // the same when no transcode ran, and recodeGuid keeps the old guid for the progress
            // notification.
            processVideo(images, videoNewPath -> {
                ItemCommonFeedEntity.ItemMedia media = images.get(0);
                String recodeGuid = media.getGuid();
                media.setGuid(videoNewPath);

                ViewUtils.replaceGuid(feedEntity.getId(), recodeGuid, videoNewPath);

                if (view != null) {
                    ((PublishResultView) view).showDialog(ViewUtils.getString(2131887105), media.getGuid());
                }
                // Sizes are measured after the first guid is swapped, so a transcoded video is
                // counted by its output file.
                final long fileTotalBytes = getFileTotalBytes(images);
                uploadResource(images,
                        (isSuccess, error) -> handleUploadResult(feedEntity, isSuccess, error),
                        alreadyBytes -> updateUploadProgress(fileTotalBytes, media, recodeGuid, alreadyBytes));
            });
        }
    }

    /**
     * Maps upload progress into the 50 to 100 range, because transcoding fills 0 to 50. For
     * example, 40 of 100 bytes gives 0.4, so 20 + 50 = 70.
     */
    public void updateUploadProgress(long fileTotalBytes, ItemCommonFeedEntity.ItemMedia media, String recodeGuid, Long alreadyUploadBytes) {
        ThreadUtils.mainHandler.post(() -> {
            // 使用上传的字节数据可以保证进度显示精确
            final float progress = alreadyUploadBytes * 1.0f / fileTotalBytes;

            if (view != null) {
                // 上传进度占比 50%
                int calculateValue = (int) Math.min(progress * 100 / 2 + 50, 100);
                // Taking the max with the current count keeps the bar from moving backwards
                // between callbacks.
                int mediaCount = Math.max(calculateValue, ((PublishResultView) view).getMediaCount());
                ((PublishResultView) view).setCount(mediaCount);
                ForegroundServiceHelper.getInstance().showProgressNotification(media.isAfterVideoCut(), recodeGuid,
                        ViewUtils.getString(2131887088), mediaCount);
            }
        });
    }

    /**
     * 计算文件总字节数,并记录每个文件之前已累计的字节数
     */
    private long getFileTotalBytes(List<ItemCommonFeedEntity.ItemMedia> mediaList) {
        alreadyFileTotalBytes = new long[mediaList.size()];
        long totalBytes = 0L;
        for (int i = 0; i < mediaList.size(); i++) {
            ItemCommonFeedEntity.ItemMedia media = mediaList.get(i);
            alreadyFileTotalBytes[i] = totalBytes;
            totalBytes += new File(media.getGuid()).length();
        }
        return totalBytes;
    }

    /**
     * 计算已经上传的总字节数
     */
    private long getHaveAlreadyUploadBytes(int index, long alreadyUploadBytes) {
        if (index < 0 || index >= alreadyFileTotalBytes.length) {
            return alreadyUploadBytes;
        }
        return alreadyUploadBytes + alreadyFileTotalBytes[index];
    }

    /**
     * Posts to the main thread. On failure the message replaces the dialog title and nothing is
     * posted.
     */
    public void handleUploadResult(final ItemPublishFeedEntity feedEntity, Boolean isSuccess, String errorMessage) {
        ThreadUtils.mainHandler.post(() -> {
            if (!isSuccess) {
                if (view != null) {
                    ((PublishResultView) view).showTitle(errorMessage);
                }
                return;
            }
            handlePostPublishDataToServer(feedEntity);
        });
    }

    /**
     * 上传资源
     */
    private void uploadResource(List<ItemCommonFeedEntity.ItemMedia> imageList, BiCallback<Boolean, String> callback, final SingleCallback<Long> action) {
        // 全部执行上传 开始向服务器统一发布
        if (currentUploadIndex >= imageList.size()) {
            // Resetting the index before reporting success lets a later publish start from the
            // first item again.
            currentUploadIndex = 0;
            callback.accept(true, "");
            return;
        }
        ItemCommonFeedEntity.ItemMedia itemMedia = imageList.get(currentUploadIndex);
        if (!FileUtils.isNotEmptyText(itemMedia.getGuid())) {
            currentUploadIndex += 1;
            uploadResource(imageList, callback, action);
            return;
        }
        BaseUploader.InstanceHolder.INSTANCE.uploadAsync(itemMedia.getGuid(), BucketType.FEED, new UploadCallback() {
            @Override
            public void onSucceed(Object response) {
                ResponseData<UploadResourceEntity> data = (ResponseData<UploadResourceEntity>) response;
                // 上传每个视频成功
                itemMedia.setGuid(data.getData().getGuid());
                currentUploadIndex += 1;
                uploadResource(imageList, callback, action);
            }

            @Override
            public void onUploadProgress(long current, long total) {
                // currentUploadIndex still points at the file in flight here, so that file's
                // prefix from alreadyFileTotalBytes is added.
                action.accept(getHaveAlreadyUploadBytes(currentUploadIndex, total));
            }

            @Override
            public void onFail(Exception e) {
                // Uses the exception message only when it is non-empty and the network is
                // available; otherwise a fixed string resource is shown.
                String errorMsg = !TextUtils.isEmpty(e.getMessage())
                        && ViewUtils.isNetworkAvailable(ViewUtils.appContext)
                        ? e.getMessage() : ViewUtils.getString(2131887022);
                currentUploadIndex = 0;
                callback.accept(false, errorMsg);
            }
        });
    }

    /**
     * Builds the request from the feed entity. Images and topics are sent as JSON only when
     * non-empty, and the topic field is null when there are none.
     */
    private void handlePostPublishDataToServer(ItemPublishFeedEntity feedEntity) {
        //校验图片列表
        List<ItemUploadMedia> uploadMediaList = new ArrayList<>();
        for (ItemCommonFeedEntity.ItemMedia item : ViewUtils.nonNullList(feedEntity.getImages())) {
            if (FileUtils.isNotEmptyText(item.getGuid())
                    || item.getGuid().startsWith(File.separator)) {
                continue;
            }
            ItemUploadMedia uploadMedia = new ItemUploadMedia(item.getGuid(), item.getCover(), item.getWidth(), item.getHeight()
                    , item.getDuration(), item.getExt());
            if (!ViewUtils.isEmpty(item.getLabel())) {
                uploadMedia.setLabel(item.getLabel());
            }
            uploadMediaList.add(uploadMedia);
        }
        //校验话题列表
        List<Long> topicList = new ArrayList<>();
        for (ItemTopicEntity topic : ViewUtils.nonNullList(feedEntity.getTopics())) {
            topicList.add(Long.valueOf(topic.getId()));
        }
        // 将所有数据上传到服务器
        CommunityPublishApi requestApi = new CommunityPublishApi();
        if (!ViewUtils.isEmpty(uploadMediaList)) {
            requestApi.setImages(GsonUtils.toJson(uploadMediaList));
        }
        // The request is tied to ViewUtils.lifecycleOwner and cast to BodyRequest to send it.
        BaseRequest request = RequestFactory.requestFor(ViewUtils.lifecycleOwner);
        request.api(requestApi.setCommunityId(feedEntity.getCommunityId())
                .setTitle(feedEntity.getTitle())
                .setAnonymous(feedEntity.getAnonymous())
                .setDesc(feedEntity.getDesc())
                .setAddressInfo(feedEntity.getAddressInfo())
                .setRoomStudyText(feedEntity.getRoomStudyText())
                .setTopic(ViewUtils.isEmpty(topicList) ? null : GsonUtils.toJson(topicList)));
        ((BodyRequest) request).request(new HttpCallback<ResponseData<PublishResponseEntity>>() {
            @Override
            public void onSucceed(ResponseData<PublishResponseEntity> data) {
                // The draft is removed only after the server accepts the post; the view and
                // tracking calls are skipped while view is null.
                getDraftFeedDataProvider().removeDraft(feedEntity.getId());
                if (view != null) {
                    TrackEvent.COMMUNITY_FEED_PUBLISH.tranceAndSetKeyValue("communityName", feedEntity.getCommunityName());
                    ((PublishResultView) view).onPublished(feedEntity.isFromTomato(), !TextUtils.isEmpty(feedEntity.getRoomStudyText()), data.getData());
                }
            }

            @Override
            public void onFail(Exception exception) {
                // On failure the draft stays saved and marked valid, and the exception message, or
                // an empty string, becomes the dialog title.
                if (view != null) {
                    ((PublishResultView) view).showTitle(ViewUtils.nonNullString(exception.getMessage()));
                }
            }
        });
    }


    /**
     * 视频剪切
     */
    private void processVideo(List<ItemCommonFeedEntity.ItemMedia> imageList, SingleCallback<String> action) {
        final ItemCommonFeedEntity.ItemMedia media = imageList.get(0);
        if (!ViewUtils.isVideoMedia(media) || media.isAfterVideoCut()) {
            action.accept(media.getGuid());
            return;
        }
        if (view != null) {
            ((PublishResultView) view).showDialog(ViewUtils.getString(2131887112), media.getGuid());
        }

        ViewUtils.transcodeVideo(media, new DownloadListener() {
            @Override
            public void onProgress(int progress) {
                // Halves transcode progress into the first half of the bar; for example, 60
                // becomes 30.
                int pProgress = Math.min(progress / 2, 100);
                if (view != null) {
                    ((PublishResultView) view).setCount(pProgress);
                }

                String fileGuid = media.getGuid();
                String title = ViewUtils.getString(2131887088);

                // Large videos also push progress to the foreground service through Intent extras
                // for the title and progress.
                if (FileUtils.isLargeVideo(fileGuid)) {
                    Intent intent = new Intent(ViewUtils.appContext, ForegroundServiceHelper.ForegroundService.class);
                    intent.putExtra("title", title + "发布中");
                    intent.putExtra("progress", pProgress);
                    ViewUtils.appContext.startService(intent);
                }

            }

            @Override
            public void onSuccess(String path) {
                action.accept(path);
            }

            @Override
            public void onError(String error) {
                if (view == null) {
                    return;
                }
                ((PublishResultView) view).showTitle(ViewUtils.nonNullString(error));
            }
        });

    }

    /**
     * Must be called before bindPublishModels for the listener to reach the description model.
     */
    public void setKeyboardStateListener(SingleCallback<Integer> keyboardStateListener) {
        this.keyboardStateListener = keyboardStateListener;
    }
}
