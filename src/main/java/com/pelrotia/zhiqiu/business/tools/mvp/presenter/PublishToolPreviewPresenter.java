/*
 * Holds the state of a publish preview screen: a list adapter that subclasses fill with editor
 * models, the id of the draft being edited, and the feed being re-edited, if there is one.
 * initIntentData picks the mode. With no feed in the intent, it works on a normal draft and copies
 * that draft's pictures into the cache directory in the background. With a feed, it turns the feed
 * into a draft stored under SECOND_EDIT_ID. publishFeedSecondEdit later reads that draft back,
 * uploads audio, images or a transcoded video as needed, and posts the edit to the server,
 * reporting progress and the result to the view on the main thread. Upload progress is mapped onto
 * one byte range through alreadyFileTotalBytes, which getFileTotalBytes must fill before any
 * upload starts.
 */
package com.pelrotia.zhiqiu.business.tools.mvp.presenter;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.tools.api.FeedSecondEditApi;
import com.pelrotia.zhiqiu.business.tools.api.SearchFeedAddressApi;
import com.pelrotia.zhiqiu.business.tools.entity.FeedSecondEditEntity;
import com.pelrotia.zhiqiu.business.tools.entity.ItemMedia;
import com.pelrotia.zhiqiu.business.tools.entity.ItemPreparePublishData;
import com.pelrotia.zhiqiu.business.tools.entity.ItemPublishFeedEntity;
import com.pelrotia.zhiqiu.business.tools.entity.MediaKey;
import com.pelrotia.zhiqiu.business.tools.entity.MediaOperateParams;
import com.pelrotia.zhiqiu.business.tools.entity.MediaSizeInfo;
import com.pelrotia.zhiqiu.business.tools.entity.PublishType;
import com.pelrotia.zhiqiu.common.entity.AddressInfoEntity;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;
import com.pelrotia.zhiqiu.common.entity.ItemCommunityDataEntity;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;
import com.pelrotia.zhiqiu.common.entity.ItemTopicEntity;
import com.pelrotia.zhiqiu.common.entity.LocationBean;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.list.presenter.BasePresenter;
import app.list.ModelAdapter;
import app.community.feed.ui.PublishToolPreviewBinder;
import app.crop.edit.ImageCropParams;
import app.publish.editor.TitleInputBinder;
import app.publish.editor.AudioPreviewItem;
import app.publish.editor.PublishToolItem;
import app.publish.editor.PublishMediaStrip;
import app.publish.editor.PublishToolPreviewItem;
import search.address.AddressListCallback;
import publish.callback.PublishResultView;
import app.core.SingleCallback;
import app.net.config.RequestFactory;
import app.net.config.callback.ResponseCallback;
import app.net.config.request.RequestBuilder;
import app.net.config.request.ApiRequest;
import app.ui.util.ViewUtils;
import app.client.core.common.util.CommonUtils;
import app.util.FileUtils;
import app.util.ToastUtils;
import app.util.ThreadUtils;
import app.media.url.BucketType;
import app.json.GsonUtils;
import app.cache.entity.PublishDraftCache;
import app.common.misc.SessionUtils;
import app.common.misc.LocationHelper;
import app.common.misc.DownloadListener;
import app.common.util.AppUtils;
import g.n0.b.q.tag.TagBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class PublishToolPreviewPresenter extends BasePresenter<PublishResultView> {
    /**
     * One cache holds both ordinary drafts and the second-edit draft; every draft lookup in this
     * class goes through it.
     */
    public final PublishDraftCache draftFeedDataProvider = SessionUtils.getInstance().getDraftCache();
    public ModelAdapter adapter = new ModelAdapter();
    /**
     * Starting byte offset of each media file in the current upload batch, audios first. It is
     * rebuilt by getFileTotalBytes and read by the progress reporters, and stays null until the
     * first batch.
     */
    public long[] alreadyFileTotalBytes;
    /**
     * Set in initIntentData. copyPicturesToCache looks up its draft by this id, so it must be set
     * before that copy runs.
     */
    public long draftId;
    public PublishType publishType;
    /**
     * A non-null value switches the presenter into second-edit mode; see isFromSecondEdit.
     */
    public ItemCommonFeedEntity itemFeedData;
    /**
     * Fixed draft id used in place of a real draft id whenever itemFeedData is set. The draft is
     * removed from the cache only after the server accepts the edit.
     */
    public static final long SECOND_EDIT_ID = 1024L;

    /**
     * Implementations build the screen by calling the append methods below, which add models to
     * adapter.
     */
    public abstract void bindPublishModels();

    /**
     * Unlike the other append methods, this one does not add the binder to adapter, so the caller
     * must place it.
     */
    public PublishToolPreviewBinder appendBottomQuickSelectModel(View itemView) {
        PublishToolPreviewBinder model = new PublishToolPreviewBinder(itemView);
        model.setPresenter(this);
        return model;
    }

    /**
     * The strip is built with the current publishType, so setPublishType has to be called first.
     */
    public PublishMediaStrip appendSelectedMediaModel() {
        PublishMediaStrip publishMediaStrip = new PublishMediaStrip(publishType);
        adapter.addModel(publishMediaStrip.setPresenter(this));
        return publishMediaStrip;
    }

    public PublishToolPreviewItem appendTopicAndLocationModel() {
        PublishToolPreviewItem model = new PublishToolPreviewItem();
        adapter.addModel(model.setPresenter(this));
        return model;
    }

    /**
     * The listener is stored on the model as its offsetCallback, not kept by the presenter.
     */
    public AudioPreviewItem appendFeedDescModel(View itemView, PublishType publishType, SingleCallback<Integer> voicePlayOverListener) {
        AudioPreviewItem model = new AudioPreviewItem(itemView, publishType);
        model.offsetCallback = voicePlayOverListener;
        adapter.addModel(model.setPresenter(this));
        return model;
    }

    public void appendNotesBottomCheckModel() {
        adapter.addModel(new PublishToolItem().setPresenter(this));
    }

    public void appendPublishTitleModel(String title, SingleCallback<Void> focusListener) {
        TitleInputBinder model = new TitleInputBinder(title);
        model.onFocusCallback = focusListener;
        adapter.addModel(model.setPresenter(this));
    }

    /**
     * In second-edit mode the id argument is ignored and the fixed second-edit draft is returned
     * instead.
     */
    public ItemPreparePublishData getItemDataById(long id) {
        boolean secondEdit = isFromSecondEdit();
        return getDraftFeedDataProvider().findDraft(secondEdit ? SECOND_EDIT_ID : id);
    }

    /**
     * Runs on a background thread through checkAndSaveToCache. It rewrites media paths in place on
     * the draft found by draftId and does not call save on the cache itself.
     */
    public void copyPicturesToCache() {
        for (Map.Entry<MediaKey, ItemMedia> entry : draftFeedDataProvider.findDraft(draftId).getMediaMap().entrySet()) {
            ItemMedia value = entry.getValue();
            // only pictures that are not in the cache directory yet are copied
            if (value.getMediaType() != ItemMedia.MediaType.PICTURE || FileUtils.isInCacheDir(value.getMediaPath())) {
                continue;
            }
            // A fresh UUID name per picture keeps two copies made from the same source from
            // overwriting each other.
            String targetPath = FileUtils.getCacheDirPath() + UUID.randomUUID() + ".jpg";
            String mediaPath = value.getMediaPath();
            if (!TextUtils.equals(mediaPath, targetPath)) {
                FileInputStream inputStream = null;
                FileOutputStream outputStream = null;
                boolean copied = false;
                try {
                    File file = new File(targetPath);
                    // If the parent directory neither exists nor can be created, no copy is made
                    // and copied stays false.
                    if (file.getParentFile().exists() || file.getParentFile().mkdirs()) {
                        inputStream = new FileInputStream(mediaPath);
                        outputStream = new FileOutputStream(targetPath);
                        // The file is copied in 1 KB chunks until read returns -1 at end of
                        // stream.
                        byte[] buffer = new byte[1024];
                        int read;
                        while ((read = inputStream.read(buffer)) != -1) {
                            outputStream.write(buffer, 0, read);
                        }
                        copied = true;
                    }
                } catch (Exception e) {
                    // Any failure to open, read or write leaves copied false. The streams are
                    // still closed below.
                    e.printStackTrace();
                } finally {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // On a failed copy the picture keeps its original path, and the loop moves on to
                // the next media item.
                if (!copied) {
                    continue;
                }
            }
            // Only reached after a successful copy, so the draft never points at a partly written
            // file.
            value.setMediaPath(targetPath);
        }
    }

    /**
     * Activity topics are the ids in the session config's topicIds. This returns true and shows a
     * toast when the selection already holds one of them and the new topic is also one. For
     * example, with ids [a, b], a selection of [a, c] and a new topic b, the result is true. A new
     * topic c gives false. An empty or null selection gives false with no toast.
     */
    public boolean checkDoubleSelectActivityTopic(List<ItemTopicEntity> selectTopicList, ItemTopicEntity itemTopicEntity) {
        List<String> activityTopicIdList = ViewUtils.safeList(SessionUtils.getInstance().getConfig().topicIds);
        boolean findOrgTopic = false;
        if (ViewUtils.isEmpty(selectTopicList)) {
            return false;
        }
        for (ItemTopicEntity topic : ViewUtils.safeList(selectTopicList)) {
            if (activityTopicIdList.contains(topic.id)) {
                findOrgTopic = true;
                break;
            }
        }
        if (findOrgTopic && activityTopicIdList.contains(itemTopicEntity.id)) {
            ToastUtils.show(R.string.multiple_sports_cannot_be_added);
        }
        return findOrgTopic && activityTopicIdList.contains(itemTopicEntity.id);
    }

    public void initIntentData(Intent intent) {
        // itemFeedData must be parsed before isFromSecondEdit is called, because that method only
        // tests this field.
        itemFeedData = GsonUtils.fromJson(intent.getStringExtra("key_item_feed_data"), ItemCommonFeedEntity.class);
        boolean secondEdit = isFromSecondEdit();
        // The default value is evaluated before the call, so findValidDraft runs in normal mode
        // even when the intent carries a draft id.
        draftId = intent.getLongExtra("key_item_draft_id", secondEdit ? SECOND_EDIT_ID : draftFeedDataProvider.findValidDraft().getId());
        if (!secondEdit) { // 跳转进来需要保存图片到我们的目录
            checkAndSaveToCache();
            // Records in the draft that it is now at the publish preview step.
            getDraftFeedDataProvider().setDraftPosition(getDraftId(), ItemPreparePublishData.DraftInPosition.PUBLISH_PREVIEW);
        } else { // 修改信息 数据有点不一样 需要理清下
            prepareSecondEditFeedData(itemFeedData);
        }
    }

    /**
     * Returns as soon as it meets a video, giving video params built from that item's size and
     * labels, or a gif, giving null. Otherwise it collects crop params keyed by guid for every
     * picture. For example, [picture A, picture B] gives image params with two entries, while
     * [picture A, video] gives only the video params, and A's entry is dropped.
     */
    private MediaOperateParams feedData2MediaParam(List<ItemCommonFeedEntity.ItemMedia> publishImages) {
        HashMap<String, ImageCropParams> imageCropParamsHashMap = new HashMap<>();
        for (ItemCommonFeedEntity.ItemMedia itemFeedImage : publishImages) {
            List<TagBean> tagBeans = ViewUtils.safeList(itemFeedImage.getLabel());
            for (TagBean tagBean : tagBeans) {
                // Labels are first flagged as video. The picture branch below resets them to
                // non-video and makes them draggable and editable.
                tagBean.setVideo(true);
            }
            if (CommonUtils.isVideo(itemFeedImage)) {
                return MediaOperateParams.ofVideo(null, itemFeedImage.getWidth(), itemFeedImage.getHeight(), tagBeans, null, null, null, "");
            } else if (CommonUtils.isGif(itemFeedImage.getExt())) { // gif类型
                return null;
            } else {
                for (TagBean tagBean : tagBeans) {
                    tagBean.setVideo(false);
                    tagBean.setCanDrag(true);
                    tagBean.setCanEdit(true);
                }
                // Pictures from an existing feed get zero crop values and carry only their labels.
                ImageCropParams imageCropParams = new ImageCropParams(0.0f, 0, 0, 0, 0.0f, 0, 0, null, tagBeans, null, null, null, false);
                imageCropParamsHashMap.put(itemFeedImage.getGuid(), imageCropParams);
            }
        }
        return MediaOperateParams.ofImage(imageCropParamsHashMap);
    }

    public void checkAndSaveToCache() {
        // Keeps the file copying off the calling thread. The draft's media paths change later,
        // whenever the copy finishes.
        ViewUtils.runAsync(this::copyPicturesToCache);
    }

    /**
     * Picture notes run this chain: upload the audios, then startSecondEditUpload, then
     * uploadAudioForSecondEdit on the main thread, which sets the voice description and uploads
     * the images, then saveImagesAndPostSecondEdit, then postSecondEdit2Server. The draft's first
     * media decides whether the video path is taken instead.
     */
    private void handleNoteFeedSecondEdit(ItemPreparePublishData lastPublishData, FeedSecondEditEntity feedSecondEditEntity, SingleCallback<Boolean> callback) {
        ItemPublishFeedEntity itemPublishFeedEntity = new ItemPublishFeedEntity(lastPublishData);
        boolean isVideo = lastPublishData.getFirstItemMedia().getMediaType() == ItemMedia.MediaType.VIDEO;
        if (isVideo) {
            handleNoteVideoFeedSecondEdit(itemPublishFeedEntity, feedSecondEditEntity, callback);
            return;
        }
        List<ItemCommonFeedEntity.ItemMedia> audios = itemPublishFeedEntity.getAudios();
        List<ItemCommonFeedEntity.ItemMedia> images = itemPublishFeedEntity.getImages();
        // Called with audios before images, so the offset array lists audios first. Progress
        // indexes therefore need shifting during the image upload.
        long fileTotalBytes = getFileTotalBytes(images, audios);
        if (view != null) {
            view.showDialog(ViewUtils.getString(R.string.dialog_submitting), "");
        }
        // This shared counter is reset to 0 before every upload batch in this class.
        CommonUtils.uploadCounter = 0;
        List<ItemCommonFeedEntity.ItemMedia> audioItems = ViewUtils.safeList(audios);
        CommonUtils.uploadListWithBucket(audioItems, BucketType.FEED, (uploadAudioSuccess, msg) -> {
            startSecondEditUpload(itemPublishFeedEntity, feedSecondEditEntity, images, callback, audios, fileTotalBytes, uploadAudioSuccess, msg);
        }, (isSuccess, total) -> {
            reportUploadProgress(fileTotalBytes, isSuccess, total);
        });
    }

    public void startSecondEditUpload(ItemPublishFeedEntity itemPublishFeedEntity, FeedSecondEditEntity feedSecondEditEntity, List<ItemCommonFeedEntity.ItemMedia> images, SingleCallback<Boolean> callback, List<ItemCommonFeedEntity.ItemMedia> audios, long fileTotalBytes, Boolean uploadAudioSuccess, String msg) {
        // Hops to the main thread before the image upload starts. A failed audio upload ends the
        // edit as failed, and the message is not used here.
        if (Boolean.FALSE.equals(uploadAudioSuccess)) {
            notifySecondEditResult(callback, false);
            return;
        }
        ThreadUtils.mainHandler.post(() -> uploadAudioForSecondEdit(itemPublishFeedEntity, feedSecondEditEntity, images, callback, audios, fileTotalBytes));
    }

    public void uploadAudioForSecondEdit(ItemPublishFeedEntity itemPublishFeedEntity, FeedSecondEditEntity feedSecondEditEntity, List<ItemCommonFeedEntity.ItemMedia> images, SingleCallback<Boolean> callback, List<ItemCommonFeedEntity.ItemMedia> audios, long fileTotalBytes) {
        // The audio upload has finished by this point, so voiceDesc is serialized from the audios
        // as they stand after that upload.
        feedSecondEditEntity.setVoiceDesc(CommonUtils.mediaToJson(itemPublishFeedEntity.getAudios()));
        CommonUtils.uploadCounter = 0;
        List<ItemCommonFeedEntity.ItemMedia> imagesFix = ViewUtils.safeList(images);
        // Image progress goes through reportAudioUploadProgress, which shifts each image index
        // past the local audios in alreadyFileTotalBytes.
        CommonUtils.uploadList(imagesFix, (uploadSuccess, urls) -> saveImagesAndPostSecondEdit(itemPublishFeedEntity, feedSecondEditEntity, callback, uploadSuccess, urls), (isSuccess, total) -> reportAudioUploadProgress(audios, fileTotalBytes, isSuccess, total));
    }

    /**
     * A failed image upload ends the edit as failed. On success the images are serialized on the
     * main thread, using an empty string when the JSON is null, and the server's answer goes back
     * through notifySecondEditResult.
     */
    public void saveImagesAndPostSecondEdit(ItemPublishFeedEntity itemPublishFeedEntity, FeedSecondEditEntity feedSecondEditEntity, SingleCallback<Boolean> callback, Boolean uploadImageSuccess, String urls) {
        if (Boolean.FALSE.equals(uploadImageSuccess)) {
            notifySecondEditResult(callback, false);
            return;
        }
        ThreadUtils.mainHandler.post(() -> {
            String imagesJson = ViewUtils.nullToEmpty(CommonUtils.mediaToJson(itemPublishFeedEntity.getImages()));
            feedSecondEditEntity.setImages(imagesJson);
            postSecondEdit2Server(result -> notifySecondEditResult(callback, result), feedSecondEditEntity);
        });
    }

    /**
     * A video with cuts is transcoded first. Transcoding fills the 0 to 50 percent range and the
     * upload that follows fills 50 to 100. A video without cuts is posted as is, with its cover
     * uploaded first when the cover passes FileUtils.isNotEmptyText.
     */
    private void handleNoteVideoFeedSecondEdit(ItemPublishFeedEntity itemPublishFeedEntity, FeedSecondEditEntity feedSecondEditEntity, SingleCallback<Boolean> callback) {
        ItemCommonFeedEntity.ItemMedia itemMedia = itemPublishFeedEntity.getImages().get(0);
        MediaOperateParams operateParams = itemMedia.getMediaOperateParams();
        boolean sourceFileCut = operateParams != null
                && operateParams.getVideoOperateParam() != null &&
                !ViewUtils.isEmpty(operateParams.getVideoOperateParam().getVideoCuts());
        // a cut video gets a new local file before it is uploaded
        if (sourceFileCut) {
            if (view != null) {
                view.showDialog(ViewUtils.getString(R.string.dialog_submitting), "");
            }
            CommonUtils.transcodeVideo(itemMedia, new DownloadListener() {
                @Override
                public void onProgress(int progress) {
                    Runnable runnable = () -> {
                        if (view != null) {
                            // Transcode progress is halved, so 80 percent of transcoding shows as
                            // 40.
                            int result = Math.min(progress / 2, 100);
                            view.setCount(result);
                        }
                    };
                    ThreadUtils.mainHandler.post(runnable);
                }

                @Override
                public void onSuccess(String path) {
                    CommonUtils.uploadCounter = 0;
                    // The media's guid now points at the transcoded file, so the upload sends the
                    // new file, not the original.
                    itemMedia.setGuid(path);
                    uploadAfterSecondEditVideoResource(itemPublishFeedEntity, feedSecondEditEntity, callback);
                }

                @Override
                public void onError(String msg) {
                    Runnable error = () -> {
                        if (view != null) {
                            // The failure callback and the title only happen if the view is still
                            // attached when the runnable runs.
                            callback.accept(false);
                            view.showTitle(ViewUtils.getString(R.string.string_resource_upload_failured));
                        }
                    };
                    ThreadUtils.mainHandler.post(error);
                }
            });
            return;
        }
        // In this branch the caller's callback goes to postSecondEdit2Server directly, not through
        // notifySecondEditResult.
        String imagesJson = CommonUtils.mediaToJson(itemPublishFeedEntity.getImages());
        feedSecondEditEntity.setImages(imagesJson);
        if (!TextUtils.isEmpty(itemMedia.getCover()) && FileUtils.isNotEmptyText(itemMedia.getCover())) {
            uploadSecondEditVideoCover(itemPublishFeedEntity, feedSecondEditEntity, callback);
        } else {
            postSecondEdit2Server(callback, feedSecondEditEntity);
        }

    }

    /**
     * Once the cover upload finishes, the images are serialized again, so any change the upload
     * made to the media is part of the request. Progress is shown as a plain percent through
     * showUploadProgress.
     */
    private void uploadSecondEditVideoCover(ItemPublishFeedEntity itemPublishFeedEntity, FeedSecondEditEntity feedSecondEditEntity, SingleCallback<Boolean> callback) {
        if (view != null) {
            view.showDialog(ViewUtils.getString(R.string.dialog_submitting), "");
        }
        ItemCommonFeedEntity.ItemMedia firstItemMedia = itemPublishFeedEntity.getImages().get(0);
        CommonUtils.uploadCover(firstItemMedia, result -> {
            String imagesJson = CommonUtils.mediaToJson(itemPublishFeedEntity.getImages());
            feedSecondEditEntity.setImages(imagesJson);
            postSecondEdit2Server(callback, feedSecondEditEntity);
        }, PublishToolPreviewPresenter.this::showUploadProgress);
    }

    private void postSecondEdit2Server(SingleCallback<Boolean> callback, FeedSecondEditEntity feedSecondEditEntity) {
        // The Gson output is passed through fixMoodInfoNUll2String before it becomes the request
        // body.
        String jsonString = GsonUtils.gsonWithExclusions.toJson(feedSecondEditEntity);
        RequestBuilder request = RequestFactory.requestFor(ViewUtils.requestOwner);
        request.api(new FeedSecondEditApi(feedSecondEditEntity.getFeedId(),
                fixMoodInfoNUll2String(jsonString, feedSecondEditEntity)));
        ((ApiRequest) request).request(new ResponseCallback(true) {

            @Override
            public void onSucceed(Object data) {
                ResponseData responseData = (ResponseData) data;
                // The second-edit draft is dropped only on success. On failure it stays in the
                // cache.
                getDraftFeedDataProvider().removeDraft(SECOND_EDIT_ID);
                ItemCommonFeedEntity feedEntity = (ItemCommonFeedEntity) responseData.getData();
                if (feedEntity != null) {
                    ItemCommunityDataEntity communityInfo = feedEntity.getCommunityInfo();
                    // The community info returned by the server replaces whatever the entity held
                    // before it is broadcast.
                    feedSecondEditEntity.setCommunityInfo(communityInfo);
                }
                // Listeners subscribe under the entity's simple class name to receive the edited
                // feed.
                LiveEventBus.get(FeedSecondEditEntity.class.getSimpleName(), FeedSecondEditEntity.class).post(feedSecondEditEntity);
                callback.accept(true);
            }

            @Override
            public void onFail(Exception e) {
                callback.accept(false);
            }
        });

    }

    /**
     * Replaces the moodInfo field with the mood object serialized as a JSON string, or with an
     * empty string when there is none. The server therefore gets a string, not a nested object.
     * For example, a mood object {"k":1} becomes "{\"k\":1}". If the Gson output cannot be parsed,
     * it is returned unchanged.
     */
    private String fixMoodInfoNUll2String(String jsonString, FeedSecondEditEntity feedSecondEditEntity) {
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            String moodInfo = feedSecondEditEntity.getMoodInfo() == null ? "" : GsonUtils.gsonWithExclusions.toJson(feedSecondEditEntity.getMoodInfo());
            jsonObject.put("moodInfo", moodInfo);
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonString;
    }

    /**
     * Everything runs on the main thread, and nothing happens, not even the callback, if the view
     * has been detached by then. Success also pushes the progress to 100 and tells the view the
     * publish is done.
     */
    public void notifySecondEditResult(SingleCallback<Boolean> callback, Boolean result) {
        Runnable runnable = () -> {
            if (view != null) {
                if (result) {
                    callback.accept(true);
                    view.setCount(100);
                    view.onPublished(false, false, null);
                } else {
                    callback.accept(false);
                    view.showTitle(ViewUtils.getString(R.string.string_resource_upload_failured));
                }
            }
        };
        ThreadUtils.mainHandler.post(runnable);
    }

    /**
     * Runs after transcoding, so the byte total counts only the images. Progress is reported in
     * the 50 to 100 percent band.
     */
    private void uploadAfterSecondEditVideoResource(ItemPublishFeedEntity itemPublishFeedEntity, FeedSecondEditEntity
            feedSecondEditEntity, SingleCallback<Boolean> callback) {
        long fileTotalBytes = getFileTotalBytes(itemPublishFeedEntity.getImages(), null);
        List<ItemCommonFeedEntity.ItemMedia> images = itemPublishFeedEntity.getImages();
        CommonUtils.uploadListWithBucket(images, BucketType.FEED, (result, urls) -> {
            if (Boolean.FALSE.equals(result)) {
                notifySecondEditResult(callback, false);
                return;
            }
            String resourceUrls = CommonUtils.mediaToJson(itemPublishFeedEntity.getImages());
            feedSecondEditEntity.setImages(resourceUrls);
            postSecondEdit2Server(callback, feedSecondEditEntity);
        }, (isSuccess, total) -> reportVideoUploadProgress(fileTotalBytes, isSuccess, total));

    }

    /**
     * Builds one list of audios, then images, and records each local file's starting byte offset
     * in alreadyFileTotalBytes. Entries that are not files keep offset 0 and add nothing. For
     * example, sizes 100, a missing file, then 300 give offsets [0, 0, 100] and a total of 400. It
     * must run before an upload starts, because the progress callbacks index into this array.
     */
    private long getFileTotalBytes(List<ItemCommonFeedEntity.ItemMedia> images, List<ItemCommonFeedEntity.ItemMedia> audios) {
        List<ItemCommonFeedEntity.ItemMedia> totalMedia = new ArrayList<>();
        if (!ViewUtils.isEmpty(audios)) {
            totalMedia.addAll(audios);
        }
        if (!ViewUtils.isEmpty(images)) {
            totalMedia.addAll(images);
        }
        alreadyFileTotalBytes = new long[totalMedia.size()];
        int index = 0;
        long fileTotalBytes = 0;
        for (ItemCommonFeedEntity.ItemMedia itemMedia : totalMedia) {
            File file = new File(itemMedia.getGuid());
            if (file.isFile()) {
                alreadyFileTotalBytes[index] = fileTotalBytes;
                fileTotalBytes += file.length();
            }
            index++;
        }
        return fileTotalBytes;
    }

    /**
     * Copies the fields of the stored second-edit draft into the request entity. Topics are sent
     * twice: as a JSON array of ids and as the topic objects. Only NOTES and MOOD go through media
     * upload. Other types, such as COMMUNITY, post the text fields straight away.
     */
    public void publishFeedSecondEdit(PublishType publishType, SingleCallback<Boolean> callback) {
        ItemPreparePublishData lastPublishData = getDraftFeedDataProvider().findDraft(SECOND_EDIT_ID);
        String add = ViewUtils.nullToEmpty(lastPublishData.getTitle());
        FeedSecondEditEntity feedSecondEditEntity = new FeedSecondEditEntity();
        feedSecondEditEntity.setFeedId(getItemFeedData().getFeedId());
        feedSecondEditEntity.setTitle(add);
        feedSecondEditEntity.setAddressInfo(ViewUtils.nullToEmpty(lastPublishData.getAddressInfo()));
        feedSecondEditEntity.setDesc(lastPublishData.getDesc());
        feedSecondEditEntity.setIsPrivate(lastPublishData.getIsPrivate());
        feedSecondEditEntity.setAnonymous(lastPublishData.getAnonymous());
        feedSecondEditEntity.setIsMoodFeed(lastPublishData.getIsMoodFeed());
        feedSecondEditEntity.setMoodInfo(lastPublishData.getMoodInfo());
        List<String> topics = new ArrayList<>();
        // A null topic list becomes an empty JSON array, not null.
        for (ItemTopicEntity it : ViewUtils.safeList(lastPublishData.getTopics())) {
            topics.add(it.getId());
        }
        String result = GsonUtils.toJson(topics);
        feedSecondEditEntity.setTopic(result);
        feedSecondEditEntity.setTopics(lastPublishData.getTopics());
        boolean isVideo = publishType == PublishType.NOTES || publishType == PublishType.MOOD;
        if (isVideo) {
            handleNoteFeedSecondEdit(lastPublishData, feedSecondEditEntity, callback);
        } else {
            postSecondEdit2Server(callback, feedSecondEditEntity);
        }
    }

    /**
     * The offset array lists the local audios before the images, so an image index is shifted by
     * their count. For example, with 2 local audios, image index 0 reads offset slot 2, and that
     * offset plus its progress divided by the total gives the percent.
     */
    public void reportAudioUploadProgress(List<ItemCommonFeedEntity.ItemMedia> audios, long fileTotalBytes, Integer
            index, Long progress) {

        Runnable runnable = () -> {
            if (view != null) {
                int haveProgress = index + getLocalAudioSize(audios);
                long haveUpload = getHaveAlreadyUploadBytes(haveProgress, progress);
                float v = (1.0f * haveUpload) / fileTotalBytes;
                int i = (int) (v * 100);
                view.setCount(i);
            }
        };
        ThreadUtils.mainHandler.post(runnable);
    }

    /**
     * An index outside the array falls back to the raw progress. For example, with offsets [0,
     * 100], index 1 and progress 50 give 150, while index 5 gives 50.
     */
    private long getHaveAlreadyUploadBytes(int haveProgress, long progress) {
        long haveUpload;
        if (haveProgress >= 0 && haveProgress < alreadyFileTotalBytes.length) {
            haveUpload = alreadyFileTotalBytes[haveProgress] + progress;
        } else {
            haveUpload = progress;
        }
        return haveUpload;
    }

    /**
     * Counts only the audios whose guid passes FileUtils.isNotEmptyText. A null list gives 0.
     */
    private int getLocalAudioSize(List<ItemCommonFeedEntity.ItemMedia> audios) {
        int localSize = 0;
        for (ItemCommonFeedEntity.ItemMedia it : ViewUtils.safeList(audios)) {
            if (!FileUtils.isNotEmptyText(it.getGuid())) {
                continue;
            }
            localSize++;
        }
        return localSize;
    }

    /**
     * The fraction is computed on the calling thread, and only the view update is posted. For
     * example, a total of 400, index 1 at offset 100 and progress 100 give 200/400, which shows as
     * 50.
     */
    public void reportUploadProgress(long fileTotalBytes, Integer haveProgress, Long progress) {
        long haveUpload = getHaveAlreadyUploadBytes(haveProgress, progress);
        float value = (1.0f * haveUpload) / fileTotalBytes;
        Runnable runnable = () -> {
            if (view != null) {
                view.setCount((int) (value * 100));
            }
        };
        ThreadUtils.mainHandler.post(runnable);
    }

    public void reportVideoUploadProgress(long fileTotalBytes, Integer haveProgress, Long progress) {
        Runnable runnable = () -> {
            long haveUpload = getHaveAlreadyUploadBytes(haveProgress, progress);
            float value = (1.0f * haveUpload) / fileTotalBytes;
            // Maps the upload onto the 50 to 100 band that follows transcoding. For example, half
            // the bytes uploaded gives 50/2 + 50 = 75.
            int result = (int) ((value * 100) / 2.0f + 50.0f);
            result = (int) Math.min(result, 100.0f);
            if (view != null) {
                // The count never drops below the value the view returns from getMediaCount, so
                // the shown number does not go backwards.
                result = Math.max(result, view.getMediaCount());
                view.setCount(result);
            }
        };
        ThreadUtils.mainHandler.post(runnable);
    }


    /**
     * Shows the given percent as is, on the main thread.
     */
    public void showUploadProgress(Integer progress) {
        Runnable runnable = () -> {
            if (view != null) {
                view.setCount(progress);
            }
        };
        ThreadUtils.mainHandler.post(runnable);
    }

    /**
     * If no location is available and location permission is missing, getLocationInfo never calls
     * back, so dataCallback is never invoked. The search uses an empty keyword and starts at 0.
     */
    public void getOutsideAddressInfoData(LocationBean locationBean, SingleCallback<List<AddressInfoEntity>> dataCallback) {
        List<AddressInfoEntity> dataList = new ArrayList<>();
        getLocationInfo(locationBean, location -> {
            RequestBuilder request = RequestFactory.requestFor(this);
            ((ApiRequest) request.api(new SearchFeedAddressApi().setKeyword("").setStart(0).setLat(location.getLatitude()).setLng(location.getLongitude())))
                    .request(new AddressListCallback(this, dataCallback, dataList));
        });
    }

    private void getLocationInfo(LocationBean locationBean, SingleCallback<LocationBean> locationCallback) {
        // A passed location is used only if both coordinates are non-empty. Otherwise the device
        // location is requested.
        if (locationBean != null && !ViewUtils.isEmptyValue(locationBean.getLatitude()) && !ViewUtils.isEmptyValue(locationBean.getLongitude())) {
            locationCallback.accept(locationBean);
            return;
        }
        if (!CommonUtils.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            return;
        }
        LocationHelper.getInstance().getLocation(locationCallback);
    }

    /**
     * Must be called before appendSelectedMediaModel, which builds its strip with this value.
     */
    public void setPublishType(PublishType publishType) {
        this.publishType = publishType;
    }

    public PublishType getPublishType() {
        return publishType;
    }

    public ModelAdapter getAdapter() {
        return adapter;
    }

    public long getDraftId() {
        return draftId;
    }

    public PublishDraftCache getDraftFeedDataProvider() {
        return draftFeedDataProvider;
    }

    /**
     * Builds a draft from a published feed under SECOND_EDIT_ID, so that the editor can work on it
     * like any other draft. The draft is a community draft when the feed belongs to a community,
     * and a notes draft otherwise. The community fields stay null or false when the feed has no
     * community info.
     */
    public void prepareSecondEditFeedData(ItemCommonFeedEntity itemFeedData) {
        ItemPreparePublishData lastPublishData = new ItemPreparePublishData(itemFeedData.isCommunityFeed() ? PublishType.COMMUNITY : PublishType.NOTES);
        ItemCommunityDataEntity communityInfo = itemFeedData.getCommunityInfo();
        lastPublishData.setId(SECOND_EDIT_ID);
        lastPublishData.setAnonymous(communityInfo != null && communityInfo.isAnonymous() ? 1 : 0);
        lastPublishData.setCommunityId(communityInfo == null ? null : communityInfo.getId());
        lastPublishData.setCommunityName(communityInfo == null ? null : communityInfo.getName());
        lastPublishData.setRoomStudyText(communityInfo != null ? communityInfo.getRoomStudyText() : null);
        lastPublishData.setFromTomato(communityInfo != null && communityInfo.isFromTomato());
        lastPublishData.setTitle(itemFeedData.getTitle());
        lastPublishData.setDesc(itemFeedData.getDesc());
        // The @-mentioned users are parsed back out of the description text.
        List<SimpleUserInfo> atUserList = AppUtils.parseAtUsers(itemFeedData.getDesc());
        lastPublishData.setAtUserList(atUserList);
        // The address is stored as JSON when the feed has one, and as an empty string otherwise.
        boolean isMoodType = itemFeedData.getAddressInfo() == null ? false : true;
        lastPublishData.setAddressInfo(
                (isMoodType ? GsonUtils.toJson(itemFeedData.getAddressInfo()) : ""));
        lastPublishData.setIsPrivate(itemFeedData.getIsPrivate());
        lastPublishData.setTopics(itemFeedData.getTopic());
        lastPublishData.setIsMoodFeed(itemFeedData.getIsMoodFeed());
        lastPublishData.setMoodInfo(itemFeedData.getMoodInfo());
        // A LinkedHashMap keeps the media in the feed's order.
        LinkedHashMap<MediaKey, ItemMedia> mediaMap = new LinkedHashMap<>();
        List<ItemCommonFeedEntity.ItemMedia> itemFeedImages = itemFeedData.getImages();
        // The bound uses safeList, so a null image list gives zero iterations and get is never
        // called on it.
        for (int i = 0; i < ViewUtils.safeList(itemFeedImages).size(); i++) {
            ItemCommonFeedEntity.ItemMedia itemFeedImage = itemFeedImages.get(i);
            ItemMedia itemMedia = new ItemMedia();
            itemMedia.setSizeInfo(new MediaSizeInfo(itemFeedImage.getWidth(), itemFeedImage.getHeight()));
            itemMedia.setMediaPath(itemFeedImage.getGuid());
            ItemMedia.MediaType mediaType;
            if (CommonUtils.isVideo(itemFeedImage)) {
                mediaType = ItemMedia.MediaType.VIDEO;
            } else if (CommonUtils.isGif(itemFeedImage.getExt())) {
                mediaType = ItemMedia.MediaType.GIF;
            } else {
                mediaType = ItemMedia.MediaType.PICTURE;
            }
            itemMedia.setMediaType(mediaType);
            if (mediaType == ItemMedia.MediaType.VIDEO) {
                // Only a video carries a cover path into the draft.
                itemMedia.setCoverPath(itemFeedImage.getCover());
            }
            MediaKey key = new MediaKey(itemFeedImage.getGuid(), itemMedia.isCover());
            key.setMediaType(mediaType);
            mediaMap.put(key, itemMedia);

        }
        // Operate params are only built when there is media, because feedData2MediaParam would
        // otherwise return empty image params.
        if (!ViewUtils.isEmpty(itemFeedImages)) {
            lastPublishData.setOperateParams(feedData2MediaParam(itemFeedImages));
        }
        lastPublishData.setMediaMap(mediaMap);
        lastPublishData.setAudios(itemFeedData.getVoiceDesc());
        // The new draft is added to the list and saved right away, so getItemDataById and
        // publishFeedSecondEdit can find it by SECOND_EDIT_ID.
        getDraftFeedDataProvider().drafts.add(lastPublishData);
        getDraftFeedDataProvider().save();
    }

    public ItemCommonFeedEntity getItemFeedData() {
        return itemFeedData;
    }

    /**
     * Second-edit mode depends only on whether the intent's feed data parsed to a non-null value.
     */
    public boolean isFromSecondEdit() {
        return itemFeedData != null;
    }

    public long[] getAlreadyFileTotalBytes() {
        return alreadyFileTotalBytes;
    }
}
