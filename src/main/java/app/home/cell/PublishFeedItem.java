/*
 * Drives one pending post from media upload to the publish request, and shows each stage in a
 * status row with a progress bar, a retry button and a cancel button. bindData shows the thumbnail
 * and starts showPublishState. Mood posts upload their images and then call publish. Other posts
 * upload audio first and then run a PublishFeedCallback. startPublish transcodes a first video
 * when needed, and PublishResultCallback passes the result to uploadMedia, whose success leads to
 * publish. Progress from every stage goes onto the one bar through the shared mediaOffsets array.
 * The draft in draftStore is flagged and saved when sending fails, and removed on success; a
 * failure also registers a network listener that restarts the whole flow.
 */
package app.home.cell;

import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.home.mvp.presenter.HomeFollowPagePresenter;
import com.pelrotia.zhiqiu.business.tools.api.PublishFeedApi;
import com.pelrotia.zhiqiu.business.tools.entity.ItemPreparePublishData;
import com.pelrotia.zhiqiu.business.tools.entity.ItemPublishFeedEntity;
import com.pelrotia.zhiqiu.common.ForegroundServiceHelper;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;
import com.pelrotia.zhiqiu.common.entity.ItemTopicEntity;
import com.pelrotia.zhiqiu.common.http.receiver.NetWorkChangeReceiver;

import app.cache.entity.PublishDraftCache;
import app.common.misc.SessionUtils;
import app.common.misc.TrackEvent;
import app.core.BiCallback;
import app.core.SingleCallback;
import app.databinding2.ProgressImageBinding3;
import app.image.ImageLoader;
import app.json.GsonUtils;
import app.list.presenter.BasePresenterModel;
import app.list.presenter.holder.BaseViewHolder;
import app.media.save.MediaSaver;
import app.media.transform.RoundedCorners;
import app.media.url.BucketType;
import app.net.config.RequestFactory;
import app.net.config.request.ApiRequest;
import app.net.config.callback.ResponseCallback;
import app.ui.util.ViewUtils;
import app.common.util.AppUtils;
import app.util.FileUtils;
import app.util.ThreadUtils;
import app.recycler.BaseAdapter;
import app.recycler.RecyclerViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PublishFeedItem extends BasePresenterModel<HomeFollowPagePresenter, PublishFeedItem.PublishFeedHolder> {
    /**
     * Called with this item when the cancel button is clicked; it may be null.
     */
    public SingleCallback<PublishFeedItem> cancelCallback;
    public final PublishDraftCache draftStore;
    /**
     * Called with this item after the publish request succeeds, or when publish finds nothing to
     * send; it may be null.
     */
    public SingleCallback<PublishFeedItem> finishCallback;
    /**
     * Start byte offset of each file in the list currently uploading. It is rebuilt by
     * computeMediaOffsets for each stage and read by offsetFor.
     */
    public long[] mediaOffsets;
    public final ItemPublishFeedEntity publishEntity;
    /**
     * The retry listener registered in NetWorkChangeReceiver.listeners. It is kept so it can be
     * removed, and it is nulled afterwards so repeated removals do nothing.
     */
    private SingleCallback<NetworkInfo> networkCallback;

    private void removeNetworkCallback() {
        if (this.networkCallback != null) {
            NetWorkChangeReceiver.listeners.remove(this.networkCallback);
            this.networkCallback = null;
        }
    }

    /**
     * The callback runs on the main thread with a null argument; success and msg are not passed
     * on.
     */
    public static void postCallback(SingleCallback callback, Boolean success, String msg) {
        ThreadUtils.mainHandler.post(() -> callback.accept(null));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_publish_feed_status;
    }

    @Override
    @NonNull
    public BaseAdapter.ViewHolderCreator<PublishFeedHolder> getViewHolderCreator() {
        return PublishFeedHolder::new;
    }

    /**
     * The draft is flagged as failing and saved before any upload starts, so the stored flag stays
     * set while sending is under way. The cancel handler clears it.
     */
    public PublishFeedItem(ItemPreparePublishData itemPublishData) {
        this.publishEntity = new ItemPublishFeedEntity(itemPublishData);
        this.draftStore = SessionUtils.getConfig().getDraftCache();
        itemPublishData.setFailInSending(true);
        this.draftStore.save();
    }

    @Override
    public void bindData(@NonNull RecyclerViewHolder viewHolder) {
        PublishFeedHolder holder = (PublishFeedHolder) viewHolder;
        ItemCommonFeedEntity.ItemMedia media = ViewUtils.firstItem(this.publishEntity.getImages());
        // With no media the URL is empty; with an empty cover the media guid is used; otherwise
        // the cover is used. Mood posts then use the mood icon instead.
        String mediaUrl = media == null ? "" : TextUtils.isEmpty(media.getCover()) ? media.getGuid() : media.getCover();
        if (this.publishEntity.isMoodFeed()) {
            mediaUrl = this.publishEntity.getMoodInfo().getIcon();
        }
        String text = ViewUtils.getString(2131887105);
        setStatusText(holder, text, media);
        ImageLoader.loadRoundedBitmapDefault(6, holder.binding.secondImage, mediaUrl, RoundedCorners.CornerType.ALL);
        // The third image acts as the retry button and restarts the whole flow through
        // showUploading.
        ViewUtils.setClickListener(holder.binding.thirdImage, view -> showUploading(holder));
        // Cancel drops the retry listener and notifies the owner. It keeps the draft but clears
        // its failing flag.
        ViewUtils.setClickListener(holder.binding.firstImage, view -> {
            removeNetworkCallback();
            SingleCallback<PublishFeedItem> callback = this.cancelCallback;
            if (callback != null) {
                callback.accept(this);
            }
            ItemPreparePublishData draftData = this.draftStore.findDraft(this.publishEntity.getId());
            if (draftData == null) {
                return;
            }
            draftData.setFailInSending(false);
            this.draftStore.save();
        });
        // The video badge shows only when the first media is a video.
        holder.binding.fourthImage.setVisibility((media == null || !AppUtils.isVideo(media)) ? View.GONE : View.VISIBLE);
        // Every bind restarts the publish flow from the beginning.
        showPublishState(holder, this.publishEntity);
    }

    public final void showPublishState(PublishFeedHolder holder, ItemPublishFeedEntity entity) {
        // Drops any pending retry listener so that a network change during an active upload does
        // not start a second run.
        removeNetworkCallback();
        if (entity.isMoodFeed()) {
            List<ItemCommonFeedEntity.ItemMedia> images = entity.getImages();
            holder.binding.largeText.setText(ViewUtils.getString(2131887105));
            holder.binding.progressBar.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.binding.progressBar, View.VISIBLE);
            holder.binding.firstImage.setVisibility(View.GONE);
            holder.binding.thirdImage.setVisibility(View.GONE);
            // A mood post with no images publishes at once. forceNext true makes publish send the
            // request even though the image guid string is empty.
            if (ViewUtils.isEmpty(images)) {
                publish(holder, this.publishEntity, true);
            } else {
                // The offsets must exist before the upload starts, because the progress callbacks
                // read them through offsetFor.
                long totalSize = computeMediaOffsets(images);
                BiCallback<Boolean, String> resultCallback = (success, msg) -> onImagesUploaded(holder, success, msg);
                BiCallback<Integer, Long> progressCallback = (index, offset) -> updateProgress(totalSize, holder, index, offset);
                AppUtils.uploadListWithBucket(images, BucketType.FEED, resultCallback, progressCallback);
            }
            return;
        }
        PublishFeedCallback callback = new PublishFeedCallback(this, entity, holder);
        // The static upload counter in AppUtils is reset before each upload chain.
        AppUtils.uploadCount = 0;
        List<ItemCommonFeedEntity.ItemMedia> audios = entity.getAudios();
        if (ViewUtils.isEmpty(audios)) {
            // With no audio, the callback runs right away on the current thread with a null
            // argument.
            callback.accept(null);
        } else {
            long totalSize = computeMediaOffsets(audios);
            BiCallback<Boolean, String> resultCallback = (success, msg) -> {
                if (!success) {
                    ThreadUtils.mainHandler.post(() -> showFailure(holder, msg));
                    return;
                }
                postCallback(callback, success, msg);
            };
            BiCallback<Integer, Long> progressCallback = (index, offset) -> {
                // Audio uses only the lower half of the bar. With files of 400 and 600 bytes, the
                // offsets are [0, 400] and the total is 1000; index 1 at offset 100 gives 500 /
                // 1000 × 100 / 2 = 25.
                int progress = (int) Math.min(offsetFor(index.intValue(), offset.longValue()) * 1.0f / totalSize * 100.0f / 2.0f, 100.0f);
                holder.binding.progressBar.setProgress(progress);
            };
            AppUtils.uploadListWithBucket(audios, BucketType.FEED, resultCallback, progressCallback);
        }
    }

    public void updateProgress(long count, PublishFeedHolder holder, Integer index, Long offset) {
        ThreadUtils.mainHandler.post(() -> {
            // The bar never moves backwards. With offsets [0, 300] and a total of 1000, index 1 at
            // offset 200 gives 50. If the total is 0, infinity is capped at 100 and NaN casts to
            // 0.
            int currentProgress = Math.max((int) Math.min(offsetFor(index.intValue(), offset.longValue()) * 1.0f / count * 100.0f, 100.0f), holder.binding.progressBar.getProgress());
            holder.binding.progressBar.setProgress(currentProgress);
        });
    }

    public void onImagesUploaded(PublishFeedHolder holder, Boolean success, String msg) {
        ThreadUtils.mainHandler.post(() -> {
            if (!success) {
                showFailure(holder, msg);
                return;
            }
            publish(holder, this.publishEntity, true);
        });
    }

    /**
     * images must hold at least one entry, or get(0) throws; only the first entry is checked for
     * transcoding.
     */
    public void startPublish(ItemPublishFeedEntity entity, PublishFeedHolder holder, Void unused) {
        List<ItemCommonFeedEntity.ItemMedia> images = entity.getImages();
        AppUtils.uploadCount = 0;
        PublishResultCallback callback = new PublishResultCallback(this, images, entity, holder);
        ItemCommonFeedEntity.ItemMedia media = images.get(0);
        // A media item that is not a video, or has already been cut, skips transcoding and uses
        // its current guid as the path.
        if (!AppUtils.isVideo(media) || media.isAfterVideoCut()) {
            callback.accept(media.getGuid());
            return;
        }
        // The bar restarts at 0, and PublishUploadListener fills it to 50 while transcoding runs.
        setStatusText(holder, ViewUtils.getString(2131887112), media);
        holder.binding.progressBar.setProgress(0);
        AppUtils.transcodeVideo(media, new PublishUploadListener(this, holder, media, callback));
    }

    public void uploadMedia(List images, ItemPublishFeedEntity entity, PublishFeedHolder holder, String cutGuid) {
        ItemCommonFeedEntity.ItemMedia media = (ItemCommonFeedEntity.ItemMedia) images.get(0);
        // hasAudio is also true for a video, so its upload fills the upper half of the bar after
        // transcoding has filled the lower half.
        boolean hasAudio = AppUtils.isVideo(media) || !ViewUtils.isEmpty(entity.getAudios());
        String oldGuid = media.getGuid();
        media.setGuid(cutGuid);
        // The guid swap is also recorded through AppUtils.replaceGuid under the feed id. oldGuid
        // is kept for the progress notification.
        AppUtils.replaceGuid(entity.getId(), oldGuid, cutGuid);
        setStatusText(holder, ViewUtils.getString(2131887105), media);
        holder.binding.progressBar.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(holder.binding.progressBar, View.VISIBLE);
        holder.binding.firstImage.setVisibility(View.GONE);
        holder.binding.thirdImage.setVisibility(View.GONE);
        // Computed after the swap, so the first entry's size comes from the file at cutGuid.
        long totalSize = computeMediaOffsets(images);
        BiCallback<Boolean, String> resultCallback = (success, msg) -> onMediaUploaded(holder, entity, media, cutGuid, success, msg);
        BiCallback<Integer, Long> progressCallback = (index, offset) -> updateUploadProgress(totalSize, hasAudio, holder, media, oldGuid, index, offset);
        // This stage calls uploadList without a bucket, unlike the mood and audio stages.
        AppUtils.uploadList(images, resultCallback, progressCallback);
    }

    public void onMediaUploaded(PublishFeedHolder holder, ItemPublishFeedEntity entity, ItemCommonFeedEntity.ItemMedia media, String cutGuid, Boolean success, String msg) {
        ThreadUtils.mainHandler.post(() -> {
            if (!success) {
                showFailure(holder, msg);
                return;
            }
            ItemPreparePublishData preparePublishData = this.draftStore.findDraft(entity.getId());
            // The cut file is saved to the album only when the draft still exists, has the
            // save-album option set, and the media is a video.
            if (preparePublishData != null && preparePublishData.isSaveAlbum() && AppUtils.isVideo(media)) {
                MediaSaver.getInstance().saveVideo(new File(cutGuid), null);
            }
            // forceNext false lets publish skip the request when the image guid string is empty.
            publish(holder, entity, false);
        });
    }

    public void updateUploadProgress(long count, boolean hasAudio, PublishFeedHolder holder, ItemCommonFeedEntity.ItemMedia media, String oldGuid, Integer index, Long offset) {
        ThreadUtils.mainHandler.post(() -> {
            // With hasAudio true, a total of 1000 and a position of 500, the bar shows 25 + 50 =
            // 75; without audio it shows 50. The value is capped at 100 and never drops below the
            // current value.
            int currentProgress = Math.max((int) Math.min(offsetFor(index.intValue(), offset.longValue()) * 1.0f / count * 100.0f / (hasAudio ? 2 : 1) + (hasAudio ? 50 : 0), 100.0f), holder.binding.progressBar.getProgress());
            holder.binding.progressBar.setProgress(currentProgress);
            // The notification receives the pre-swap guid, whether the media was cut, and the same
            // percentage as the bar.
            ForegroundServiceHelper.getInstance().showProgressNotification(media.isAfterVideoCut(), oldGuid, ViewUtils.getString(2131887048), currentProgress);
        });
    }

    /**
     * Shared by the retry button and the network listener. It resets the bar, hides the buttons
     * and the error label, then reruns showPublishState.
     */
    public final void showUploading(PublishFeedHolder holder) {
        holder.binding.progressBar.setProgress(0);
        holder.binding.progressBar.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(holder.binding.progressBar, View.VISIBLE);
        holder.binding.firstImage.setVisibility(View.GONE);
        holder.binding.thirdImage.setVisibility(View.GONE);
        setStatusText(holder, ViewUtils.getString(2131887105), null);
        holder.binding.label.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(holder.binding.label, View.GONE);
        showPublishState(holder, this.publishEntity);
    }

    public final void showFailure(PublishFeedHolder holder, String msg) {
        ItemPreparePublishData data = this.draftStore.findDraft(this.publishEntity.getId());
        // When the draft is gone, the whole row is hidden instead of showing a retry state.
        if (data == null) {
            View view = holder.itemView;
            view.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(view, View.GONE);
            return;
        }
        holder.binding.progressBar.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(holder.binding.progressBar, View.GONE);
        holder.binding.firstImage.setVisibility(View.VISIBLE);
        holder.binding.thirdImage.setVisibility(View.VISIBLE);
        setStatusText(holder, ViewUtils.getString(2131887104), null);
        holder.binding.label.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(holder.binding.label, View.VISIBLE);
        // An empty message is replaced by a fallback string resource.
        holder.binding.label.setText(TextUtils.isEmpty(msg) ? ViewUtils.getString(2131887103) : msg);
        // Retry the upload once the network changes
        removeNetworkCallback();
        // Any network change, whatever its info, posts a full restart on the main thread. Removing
        // the old listener first keeps at most one listener per item.
        this.networkCallback = info -> ThreadUtils.mainHandler.post(() -> showUploading(holder));
        NetWorkChangeReceiver.listeners.add(this.networkCallback);
        // The draft is marked valid and failing and then persisted, so it survives for a later
        // retry.
        data.setValidDraft(true, this.publishEntity.getId());
        data.setFailInSending(true);
        this.draftStore.save();
    }

    public final void publish(PublishFeedHolder holder, ItemPublishFeedEntity entity, boolean forceNext) {
        boolean hasVideo;
        String shareCoverJoin = AppUtils.joinGuids(entity.getImages());
        String voiceDescJoin = AppUtils.joinGuids(entity.getAudios());
        // hasVideo is true when the joined image guids are non-empty or when forceNext is set.
        if (!TextUtils.isEmpty(shareCoverJoin)) {
            hasVideo = true;
        } else {
            hasVideo = forceNext;
        }
        // With nothing to send, the item finishes and its draft is deleted without any request.
        if (!hasVideo) {
            if (this.finishCallback != null) {
                this.finishCallback.accept(this);
            }
            this.draftStore.removeDraft(entity.getId());
            return;
        }
        ArrayList topicIds = new ArrayList<>();
        // A null topic list is treated as empty. Topic ids are sent as a JSON array, or as null
        // when there are none.
        for (ItemTopicEntity topicEntity : ViewUtils.nonNull(entity.getTopics())) {
            topicIds.add(topicEntity.getId());
        }
        ApiRequest request = RequestFactory.requestFor(ViewUtils.lifecycleOwner);
        request.setBody(new PublishFeedApi().setTitle(entity.getTitle()).setDesc(entity.getDesc()).setIsPrivate(entity.getIsPrivate()).setAddressInfo(entity.getAddressInfo()).setTopic(ViewUtils.isEmpty(topicIds) ? null : GsonUtils.toJson(topicIds)).setVoiceDesc(voiceDescJoin).setIsMoodFeed(entity.getIsMoodFeed()).setMoodInfo(GsonUtils.gsonWithExclusions.toJson(entity.getMoodInfo())).setImages(shareCoverJoin));
        final PublishFeedHolder publishFeedHolder = holder;
        final ItemPublishFeedEntity itemPublishFeedEntity2 = entity;
        request.enqueue(new ResponseCallback() {
            @Override
            public void onSucceed(Object response) {
                // On success the owner is notified, the draft is removed, and one tracking event
                // is sent depending on whether this is a mood post.
                if (PublishFeedItem.this.finishCallback != null) {
                    PublishFeedItem.this.finishCallback.accept(PublishFeedItem.this);
                }
                PublishFeedItem.this.draftStore.removeDraft(itemPublishFeedEntity2.getId());
                if (itemPublishFeedEntity2.isMoodFeed()) {
                    TrackEvent.MOOD_FEED_RELEASE.trace();
                    return;
                }
                TrackEvent.FEED_PUBLISH.trace();
            }

            @Override
            public void onFail(Exception e) {
                // The fallback string is used when the exception has no message or when the app
                // context is no longer alive.
                String msg = (TextUtils.isEmpty(e.getMessage()) || !ViewUtils.isContextAlive(ViewUtils.appContext)) ? ViewUtils.getString(2131887022) : e.getMessage();
                PublishFeedItem.this.showFailure(publishFeedHolder, msg);
            }
        });
    }

    /**
     * Turns a within-file offset into a position across the whole list. With offsets [0, 300],
     * index 1 at offset 200 gives 500. A negative or out-of-range index returns the offset
     * unchanged.
     */
    public final long offsetFor(int index, long offset) {
        if (index < 0) {
            return offset;
        }
        long[] offsets = this.mediaOffsets;
        return index >= offsets.length ? offset : offsets[index] + offset;
    }

    public final void setStatusText(PublishFeedHolder holder, String txt, ItemCommonFeedEntity.ItemMedia image) {
        holder.binding.largeText.setText(txt);
        // For a large video file, a different string resource replaces the text that was just set.
        if (image != null && FileUtils.isLargeVideo(image.getGuid())) {
            holder.binding.largeText.setText(2131886685);
        }
    }

    public static class PublishFeedHolder extends BaseViewHolder<ProgressImageBinding3> {
        public PublishFeedHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Each entry gets the total size of the files before it, reading each guid as a local path.
     * Sizes of 300 and 700 give [0, 300] and return 1000. A missing file counts as 0 because
     * File.length returns 0.
     */
    public final long computeMediaOffsets(List<ItemCommonFeedEntity.ItemMedia> medias) {
        this.mediaOffsets = new long[medias.size()];
        long totalSize = 0L;
        for (int i = 0; i < medias.size(); i++) {
            ItemCommonFeedEntity.ItemMedia media = medias.get(i);
            this.mediaOffsets[i] = totalSize;
            totalSize += new File(media.getGuid()).length();
        }
        return totalSize;
    }
}
