/*
 * Abstract base for every share payload. It keeps the launching activity through a weak reference,
 * along with the chosen channel, the allowed channels, bottom cell types and share text.
 * handleCreateSharePicture renders a view to a bitmap, rounds its corners and saves it as a PNG in
 * the cache directory off the calling thread, optionally copying it to the album, then hands the
 * file path to the callback. The activity reference is transient, and deserialization replaces it
 * with an empty one, so get() can return null.
 */
package com.pelrotia.zhiqiu.business.share.entity;

import android.graphics.Bitmap;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.core.SingleCallback;
import app.media.save.MediaSaver;
import app.page.tracking.event.PagePosition;
import app.ui.util.ViewUtils;
import app.util.DisplayUtils;
import app.client.core.share.ShareChannel;

import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.UUID;

/**
 * 分享item基类
 */
public abstract class ShareDataEntity implements Serializable {
    /**
     * Weak so a held payload doesn't keep the activity alive; callers must check get() for null.
     */
    public transient WeakReference<FragmentActivity> activityReference;
    public int index;
    public String localImageUrl;
    public PagePosition position = PagePosition.other;
    public ShareChannel shareChannel;
    public ShareDataType shareDataType;
    /**
     * Defaults to every value of ShareChannel.
     */
    public ShareChannel[] canBeSharedChannels = ShareChannel.values(); //可以被分享的渠道
    /**
     * Defaults to true.
     */
    public boolean appendShareUid = true;//分享的数据是否拼接uid
    public List<ShareBottomCellType> shareBottomCellTypes;//底部分享框内容
    public String shearPlateText;


    public ShareDataEntity(FragmentActivity activity, ShareDataType type) {
        activityReference = new WeakReference<>(activity);
        shareDataType = type;
    }

    public WeakReference<FragmentActivity> getActivityReference() {
        return activityReference;
    }

    public ShareChannel[] getCanBeSharedChannels() {
        return canBeSharedChannels;
    }

    public int getIndex() {
        return index;
    }

    public String getLocalImageUrl() {
        return localImageUrl;
    }

    public PagePosition getPosition() {
        return position;
    }

    public List<ShareBottomCellType> getShareBottomCellTypes() {
        return shareBottomCellTypes;
    }

    public ShareChannel getShareChannel() {
        return shareChannel;
    }

    public ShareDataType getShareDataType() {
        return shareDataType;
    }

    public String getShearPlateText() {
        return shearPlateText;
    }


    public void handleCreateSharePicture(View view, boolean isSaveToAlbum, SingleCallback<String> callback) {
        // Uses the cached view bitmap and a correction of 0 dp.
        handleCreateSharePicture(true, view, 0, isSaveToAlbum, callback);
    }

    public void handleCreateSharePicture(boolean useCache, View targetView, int correction, boolean isSaveToAlbum, SingleCallback<String> callback) {
        Bitmap viewBitmap;
        if (useCache){
            // With useCache the existing view bitmap is read; otherwise a new one is drawn at the
            // view's current width and height.
            viewBitmap = ViewUtils.getViewBitmap(targetView);
        }else {
            viewBitmap = ViewUtils.createViewBitmap(targetView,targetView.getWidth(),targetView.getHeight());
        }
        if (viewBitmap == null) {
            // With no bitmap the callback is called at once with an empty string and nothing is
            // saved.
            callback.accept("");
            return;
        }
        // correction is given in dp and converted to pixels before clipping.
        Bitmap clippedBitmap = ViewUtils.clipRoundCorner(viewBitmap, DisplayUtils.dpToPx(correction), 15);
        // The save runs in the first lambda; its returned path is passed to the second.
        ViewUtils.runAsync(() -> {
            // A random UUID file name keeps successive shares from overwriting each other.
            String filePath = ViewUtils.getCacheDirPath() + "/" + UUID.randomUUID().toString() + ".png";
            return ViewUtils.saveBitmap(clippedBitmap, new File(filePath), Bitmap.CompressFormat.PNG);
        }, path -> {
            // 是否保存到系统相册
            if (isSaveToAlbum){
                // The album copy is made from the saved cache file, and the callback still
                // receives the cache path.
                MediaSaver.getInstance().saveImage(new File(path), false, null);
            }
            callback.accept(path);
        });
    }

    /**
     * Default no-op hook for subclasses to override.
     */
    public void initLocalImageUrl() {

    }

    /**
     * Default no-op; this base version never invokes the callback.
     */
    public void initLocalImageUrl(View view, SingleCallback<String> callback) {
    }

    public abstract String getId();


    public boolean isAppendShareUid() {
        return appendShareUid;
    }

    public void setActivityReference(WeakReference<FragmentActivity> activityReference) {
        this.activityReference = activityReference;
    }

    public void setAppendShareUid(boolean appendShareUid) {
        this.appendShareUid = appendShareUid;
    }

    public void setCanBeSharedChannels(ShareChannel[] canBeSharedChannels) {
        this.canBeSharedChannels = canBeSharedChannels;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setLocalImageUrl(String localImageUrl) {
        this.localImageUrl = localImageUrl;
    }

    public void setPosition(PagePosition position) {
        this.position = position;
    }

    public void setShareBottomCellTypes(List<ShareBottomCellType> shareBottomCellTypes) {
        this.shareBottomCellTypes = shareBottomCellTypes;
    }

    public void setShareChannel(ShareChannel shareChannel) {
        this.shareChannel = shareChannel;
    }

    public void setShareDataType(ShareDataType shareDataType) {
        this.shareDataType = shareDataType;
    }

    public void setShearPlateText(String shearPlateText) {
        this.shearPlateText = shearPlateText;
    }

    /**
     * Restores the other fields normally and sets an empty weak reference in place of the
     * transient activity field, which would otherwise be null.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        activityReference = new WeakReference<>(null);
    }



}
