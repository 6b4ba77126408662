/*
 * Drives a publish preview screen from a draft held in the session's draft cache: the draft picked
 * by draftId is turned into a horizontal list with one model per media item, plus an optional
 * empty placeholder. Drag reorders and deletes are written back into the draft's media map and
 * saved at once. Outside the list, it copies non-video media into the app cache on a background
 * thread and looks up a location to search for nearby addresses. It also builds a fixed-id draft
 * from an existing feed for second editing and posts that edit. setDraftId should come before the
 * list is set up, because every list method reads the draft through draftId.
 */
package com.pelrotia.zhiqiu.business.tools.mvp.presenter;

import android.Manifest;
import android.graphics.Outline;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.business.tools.api.FeedSecondEditApi;
import com.pelrotia.zhiqiu.business.tools.api.SearchFeedAddressApi;
import com.pelrotia.zhiqiu.business.tools.entity.FeedSecondEditEntity;
import com.pelrotia.zhiqiu.business.tools.entity.ItemMedia;
import com.pelrotia.zhiqiu.business.tools.entity.ItemPreparePublishData;
import com.pelrotia.zhiqiu.business.tools.entity.MediaKey;
import com.pelrotia.zhiqiu.business.tools.entity.MediaOperateParams;
import com.pelrotia.zhiqiu.business.tools.entity.PublishType;
import com.pelrotia.zhiqiu.common.entity.AddressInfoEntity;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;
import com.pelrotia.zhiqiu.common.entity.LocationBean;

import app.config.dialog.Dialogs.ResultCallback;
import com.pelrotia.zhiqiu.common.http.HttpRequests;
import app.net.config.callback.LoadingHttpCallback;
import app.net.config.request.PostRequest;
import app.net.config.request.RequestBuilder;
import app.util.UiUtils;
import app.json.GsonUtils;
import app.ui.refresh.ListDividerDecoration;
import app.cache.entity.PublishDraftCache;
import lib.app.core.databinding.TitleDescBinding;
import app.publish.ui.DragItemTouchCallback;
import search.address.AddressListCallback;
import framework.app.base.feature.tools.preview.model.PublishPreviewImageModel;
import app.core.SingleCallback;
import app.list.ModelAdapter;
import app.list.presenter.BasePresenter;
import app.list.presenter.BasePresenterModel;
import app.list.presenter.PageView;
import app.common.misc.LocationHelper;
import app.common.misc.SessionUtils;
import app.client.core.common.util.CommonUtils;
import app.recycler.ListItem;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Shared state is the adapter, the drag callback and the draft cache; each list method rereads the
 * draft rather than keeping a copy.
 */
public class PublishPreviewPresenter extends BasePresenter<PageView> {

    /**
     * Fixed id for the second-edit draft: prepareSecondEditFeedData stores the draft under it, and
     * publishFeedSecondEdit removes it after a successful request.
     */
    public static final long SECOND_EDIT_ID = 1024L;
    /**
     * Stays 0 until setDraftId is called, so earlier reads go to whatever draft getDraft returns
     * for 0.
     */
    public long draftId;
    public ModelAdapter imageAdapter = new ModelAdapter();
    /**
     * Stays null in second-edit mode and before initPublishPreviewImageRecyclerview; while it is
     * null, updatePreviewImagesWhenAppendData does nothing.
     */
    public DragItemTouchCallback dragItemImageCallback;
    /**
     * Taken from the session once, when the presenter is constructed.
     */
    public PublishDraftCache draftFeedDataProvider = SessionUtils.getInstance().getDraftManager();

    public void setDraftId(long draftId) {
        this.draftId = draftId;
    }

    /**
     * 调整图片排序,保存到model
     */
    private void adjustPrepareImagesSort(ModelAdapter adapter) {
        // Rebuilt from scratch so that LinkedHashMap insertion order matches the adapter order
        // after a drag; keys are recreated from each media's current path.
        LinkedHashMap<MediaKey, ItemMedia> mediaMap = new LinkedHashMap<>();
        //遍历image adapter获取到当前的顺序,重新放入 mediaMap
        ItemPreparePublishData publishData = draftFeedDataProvider.getDraft(draftId);
        for (ListItem iItem : adapter.models) {
            if (iItem instanceof PublishPreviewImageModel) {
                PublishPreviewImageModel itemPhoto = (PublishPreviewImageModel) iItem;
                ItemMedia itemMedia = itemPhoto.media;
                // The placeholder has type NONE, so skipping it keeps it out of the saved media.
                if (itemMedia.getMediaType() == ItemMedia.MediaType.NONE) {
                    continue;
                }
                mediaMap.put(new MediaKey(itemMedia.getMediaPath()), itemMedia);
            }
        }
        // Replacing the map and then calling saveDrafts persists the new order straight away.
        publishData.setMediaMap(mediaMap);
        //保存草稿
        draftFeedDataProvider.saveDrafts();
    }

    public void initPublishPreviewImageRecyclerview(final TitleDescBinding binding, boolean isFromSecondEdit){
        //预览图片列表适配器
        RecyclerView recyclerView = binding.previewRecyclerView;
        recyclerView.setItemAnimator(null);

        // Adds 7dp of spacing between the horizontally laid out previews.
        recyclerView.addItemDecoration(new ListDividerDecoration(0, UiUtils.dp2px(7)));
        recyclerView.setLayoutManager(new LinearLayoutManager(UiUtils.appContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(imageAdapter);

        //预览图片的圆角
        recyclerView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), UiUtils.dp2px(6));
            }
        });
        // The outline only clips the list's contents when clipping to the outline is turned on.
        recyclerView.setClipToOutline(true);

        //加载展示数据
        this.bindSelectImagesDataModel(isFromSecondEdit);

        if (!isFromSecondEdit) {
            // 图片拖动排序
            dragItemImageCallback = new DragItemTouchCallback(imageAdapter, imageAdapter.getItemCount() - 1);
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(dragItemImageCallback);
            itemTouchHelper.attachToRecyclerView(recyclerView);
            // After every completed drag, the adapter order is written back to the draft.
            dragItemImageCallback.dragItemCompleteCallback = moved ->{
                adjustPrepareImagesSort(imageAdapter);
            };
        }
    }

    public void checkAndSaveToCache(){
        // The copy does file I/O, so it runs off the calling thread.
        UiUtils.runInBackground(this::copyMediaToCache);
    }

    public void copyMediaToCache() {
        ItemPreparePublishData publishData = draftFeedDataProvider.getDraft(draftId);
        LinkedHashMap<MediaKey, ItemMedia> mediaMap = publishData.getMediaMap();
        // Only each value's path changes below; the map keys keep the path they were created with.
        for (Map.Entry<MediaKey, ItemMedia> mediaEntry : mediaMap.entrySet()) {
            ItemMedia media = mediaEntry.getValue();
            if (media.getMediaType() == ItemMedia.MediaType.VIDEO) {
                //视频不copy
                continue;
            }
            // Skips files already under the app cache directory, so a second run does not copy
            // them again.
            if (media.getMediaPath().startsWith(UiUtils.appContext.getCacheDir().getAbsolutePath())) {
                continue;
            }
            // The new file name is the current time in milliseconds, a random UUID and ".jpg",
            // inside the cache directory.
            String newFile = CommonUtils.getCacheDirPath() + File.separator + System.currentTimeMillis() + "_" + UUID.randomUUID() + ".jpg";
            boolean copied = false;
            if (!TextUtils.equals(media.getMediaPath(), newFile)) {
                FileInputStream inputStream = null;
                FileOutputStream outputStream = null;
                try {
                    File file = new File(newFile);
                    // If the parent folder is missing and mkdirs fails, copied stays false and the
                    // media keeps its old path.
                    boolean dirReady = file.getParentFile().exists();
                    if (!dirReady) {
                        //先创建路径
                        dirReady = file.getParentFile().mkdirs();
                    }
                    if (dirReady) {
                        inputStream = new FileInputStream(media.getMediaPath());
                        outputStream = new FileOutputStream(newFile);
                        // Copies in 1 KB chunks until read returns -1 at end of file.
                        byte[] buffer = new byte[1024];
                        int length;
                        while ((length = inputStream.read(buffer)) != -1) {
                            outputStream.write(buffer, 0, length);
                        }
                        copied = true;
                    }
                } catch (Exception e) {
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
                            // A failed close of the output marks the copy as failed, so the media
                            // is not pointed at a file that may be incomplete.
                            copied = false;
                            e.printStackTrace();
                        }
                    }
                }
            }
            //替换到内部cache
            if (copied) {
                // The path is switched only after a full copy, so on any exception the media still
                // points at the original file.
                media.setMediaPath(newFile);
            }
        }
    }

    /**
     * 绑定界面选中的图片信息数据
     * Returns whether the empty placeholder was added.
     */
    private boolean bindSelectImagesDataModel(boolean isFromSecondEdit) {
        // Returns false and adds no models when the draft is missing or its media map is empty.
        ItemPreparePublishData publishData = draftFeedDataProvider.getDraft(draftId);
        if (publishData == null) {
            return false;
        }
        LinkedHashMap<MediaKey, ItemMedia> mediaMap = publishData.getMediaMap();
        if (!CommonUtils.isNotEmpty(mediaMap)) {
            return false;
        }
        // The placeholder is only offered outside second-edit mode, and any video in the map turns
        // it off.
        boolean showDefaultEmpty = true;
        if (isFromSecondEdit) {
            showDefaultEmpty = false;
        }
        // Appends one model per non-null media in map order, notifying each insertion at the end
        // of the list.
        for (Map.Entry<MediaKey, ItemMedia> mediaEntry : mediaMap.entrySet()) {
            ItemMedia media = mediaEntry.getValue();
            if (media == null) {
                continue;
            }
            if (media.getMediaType() == ItemMedia.MediaType.VIDEO) {
                //视频
                showDefaultEmpty = false;
            }
            BasePresenterModel itemModel = new PublishPreviewImageModel(media, draftId, isFromSecondEdit);
            itemModel.presenter = this;
            int position = imageAdapter.models.size();
            imageAdapter.models.add(itemModel);
            imageAdapter.notifyItemInserted(position);
        }
        // For example, 3 pictures give 4 items and return true, while 9 pictures give 9 items and
        // return false.
        if (showDefaultEmpty && mediaMap.size() < 9) {
            ItemMedia defaultEmpty = new ItemMedia();
            defaultEmpty.setMediaType(ItemMedia.MediaType.NONE);
            // The placeholder is always built with second-edit mode off.
            BasePresenterModel emptyModel = new PublishPreviewImageModel(defaultEmpty, draftId, false);
            emptyModel.presenter = this;
            int position = imageAdapter.models.size();
            imageAdapter.models.add(emptyModel);
            imageAdapter.notifyItemInserted(position);
            return true;
        }
        return false;
    }

    /**
     * 删除选中的图片
     */
    public void handleDeleteItemPhoto(PublishPreviewImageModel clickItem) {
        ItemPreparePublishData publishData = draftFeedDataProvider.getDraft(draftId);
        if (publishData == null) {
            return;
        }
        LinkedHashMap<MediaKey, ItemMedia> mediaMap = publishData.getMediaMap();
        MediaKey mediaKey = null;
        ItemMedia itemMedia = clickItem.media;
        // A match on either the key or the value's current path counts, because copyMediaToCache
        // may have changed the value's path while the key keeps the original; when several entries
        // match, the last one wins.
        for (Map.Entry<MediaKey, ItemMedia> mediaEntry : mediaMap.entrySet()) {
            if (TextUtils.equals(itemMedia.getMediaPath(), mediaEntry.getKey().getKey())) {
                mediaKey = mediaEntry.getKey();
            }
            if (TextUtils.equals(itemMedia.getMediaPath(), mediaEntry.getValue().getMediaPath())) {
                mediaKey = mediaEntry.getKey();
            }
        }
        if (mediaKey != null) {
            mediaMap.remove(mediaKey);
        }
        // Operation settings stored under the same key string are dropped with the media.
        MediaOperateParams operateParams = publishData.getOperateParams();
        if (operateParams != null && mediaKey != null) {
            operateParams.removeItem(mediaKey.getKey());
        }
        publishData.setMediaMap(mediaMap);
        draftFeedDataProvider.saveDrafts();
        // The draft is saved before the model leaves the adapter; no placeholder is added back
        // here.
        imageAdapter.removeModel(clickItem);
    }

    /**
     * 更新预览界面图片数据
     */
    public void updatePreviewImagesWhenAppendData() {
        if (imageAdapter != null && dragItemImageCallback != null) {
            // Rebuilds every model from the saved draft, then resets the drag callback's fixed
            // position for the new count.
            imageAdapter.clearModels();
            boolean placeholderAdded = bindSelectImagesDataModel(false);
            // Nine items with no placeholder means nine media, so the limit is -1. Otherwise it is
            // the index of the last item; for example, 5 items give 4.
            int shouldSwapSize = imageAdapter.getItemCount() == 9 && !placeholderAdded ? -1 : imageAdapter.getItemCount() - 1;
            dragItemImageCallback.fixationPosition = shouldSwapSize;
        }
    }

    public PublishDraftCache getDraftFeedDataProvider() {
        return draftFeedDataProvider;
    }

    /**
     * 定位回调
     *
     * @param locationBean     定位数据
     * @param retrofitCallBack 回调
     */
    private void getLocationInfo(final LocationBean locationBean, final ResultCallback<LocationBean> retrofitCallBack) {
        // A passed location is used directly only when both coordinates are non-empty; otherwise
        // the device location is requested.
        if (locationBean != null && !UiUtils.isEmptyValue(locationBean.getLatitude()) && !UiUtils.isEmptyValue(locationBean.getLongitude())) {
            retrofitCallBack.onResult(locationBean);
        } else {
            List<String> depPerms = Collections
                    .singletonList(Manifest.permission.ACCESS_FINE_LOCATION);
            boolean depOk = XXPermissions.isGranted(UiUtils.appContext, depPerms);
            // Without fine location permission it returns silently, so the callback is never
            // called.
            if (!depOk) {
                return;
            }
            LocationHelper locationHelper = LocationHelper.getInstance();
            locationHelper.getLocation(retrofitCallBack::onResult);
        }
    }

    public void getOutsideAddressInfoData(LocationBean locationBean, ResultCallback<List<AddressInfoEntity>> retrofitCallBack) {
        // A new list for each call, handed to AddressListCallback as the collection its results go
        // into.
        List<AddressInfoEntity> addressInfoDataModels = new ArrayList<>();
        getLocationInfo(locationBean, location -> {
            // Searches with an empty keyword from offset 0 around the resolved coordinates.
            RequestBuilder builder = HttpRequests.with(this);
            ((PostRequest) builder.api(new SearchFeedAddressApi()
                    .setKeyword("")
                    .setStart(0)
                    .setLat(location.getLatitude())
                    .setLng(location.getLongitude())))
                    .request(new AddressListCallback(this, (SingleCallback<List<AddressInfoEntity>>) retrofitCallBack::onResult, addressInfoDataModels));
        });
    }

    public void prepareSecondEditFeedData(ItemCommonFeedEntity feedEntity) {
        //模版
        ItemPreparePublishData publishData = new ItemPreparePublishData(PublishType.NOTES);
        publishData.setId(SECOND_EDIT_ID);
        getDraftFeedDataProvider().drafts.add(publishData);

        //填充图片
        publishData.setTitle(feedEntity.getTitle());
        publishData.setDesc(feedEntity.getDesc());
        // The address is stored as JSON, or as an empty string when the feed has none.
        publishData.setAddressInfo(feedEntity.getAddressInfo() == null ? "" : GsonUtils.toJson(feedEntity.getAddressInfo()));
        publishData.setIsPrivate(feedEntity.getIsPrivate());
        LinkedHashMap<MediaKey, ItemMedia> mediaMap = new LinkedHashMap<>();
        List<ItemCommonFeedEntity.ItemMedia> beforeImages = feedEntity.getImages();
        // Each image's guid is used as both the media path and the map key; the type is video or
        // picture depending on UiUtils.isVideo.
        for (int index = 0; index < beforeImages.size(); index++) {
            ItemCommonFeedEntity.ItemMedia beforeImage = beforeImages.get(index);
            ItemMedia afterImage = new ItemMedia();
            afterImage.setMediaPath(beforeImage.getGuid());
            afterImage.setMediaType(UiUtils.isVideo(beforeImage) ? ItemMedia.MediaType.VIDEO : ItemMedia.MediaType.PICTURE);
            mediaMap.put(new MediaKey(beforeImage.getGuid()), afterImage);
        }
        publishData.setMediaMap(mediaMap);
        getDraftFeedDataProvider().saveDrafts();
    }

    public long getDraftId() {
        return draftId;
    }

    public void publishFeedSecondEdit(String id, final ResultCallback<Boolean> retrofitCallBack) {
        // Reads the cache's current draft, not the one picked by draftId, and sends only the
        // title, address, description and privacy flag.
        ItemPreparePublishData publishData = getDraftFeedDataProvider().getCurrentDraft();
        // 请求数据
        final FeedSecondEditEntity secondEditEntity = new FeedSecondEditEntity();
        secondEditEntity.setFeedId(id);
        secondEditEntity.setTitle(UiUtils.nullToEmpty(publishData.getTitle()));
        secondEditEntity.setAddressInfo(UiUtils.nullToEmpty(publishData.getAddressInfo()));
        secondEditEntity.setDesc(UiUtils.nullToEmpty(publishData.getDesc()));
        secondEditEntity.setIsPrivate(publishData.getIsPrivate());
        RequestBuilder builder = HttpRequests.with(this);
        // The entity is serialized to JSON and passed to the api together with the feed id.
        FeedSecondEditApi api = new FeedSecondEditApi(id, GsonUtils.gson.toJson(secondEditEntity));
        builder.api(api);
        ((PostRequest) builder)
                .request(new LoadingHttpCallback(true) {
                    @Override
                    public void onSucceed(Object data) {
                        // On success, the fixed-id draft is removed, the edited entity is posted
                        // on LiveEventBus under the entity's simple class name, and then the
                        // caller gets true; the callback is called only here.
                        getDraftFeedDataProvider().removeDraft(SECOND_EDIT_ID);
                        LiveEventBus.get(FeedSecondEditEntity.class.getSimpleName(), FeedSecondEditEntity.class)
                                .post(secondEditEntity);
                        retrofitCallBack.onResult(true);
                    }
                });
    }
}
