/*
 * Loads pages of the user's wish list into the shared list adapter, and submits a new wish with
 * optional goods pictures. Each page response goes through responseDataHttpCallback into
 * onRequestSuccess. That step stores the next cursor and sets whether more can load. It then adds
 * one WishListItem per entry, or the view's empty model, and tells the view whether to show its
 * submit button. submitWish turns goodsPictureList into media entries and uploads them when there
 * are any. It then moves to the main thread and posts the title, content and remaining guids as
 * JSON. getFileTotalBytes must run before getHaveAlreadyUploadBytes, since it fills the prefix
 * array that method reads.
 */
package com.pelrotia.zhiqiu.business.shoppingMall.mvp.presenter;

import android.text.TextUtils;
import android.util.Patterns;

import com.pelrotia.zhiqiu.business.shoppingMall.api.SubmitWishApi;
import com.pelrotia.zhiqiu.business.shoppingMall.api.WishListApi;
import com.pelrotia.zhiqiu.business.shoppingMall.entity.WishListEntity;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.simplepage.mvp.preseneter.BaseSimpleListPresenter;

import app.core.BiCallback;
import app.core.SingleCallback;
import app.net.config.RequestFactory;
import app.net.config.api.ApiRequest;
import app.net.config.callback.ResponseCallback;
import app.net.config.request.BodyRequest;
import app.net.config.request.RequestBuilder;
import app.ui.util.ViewUtils;
import app.client.core.common.util.CommonUtils;
import app.util.FileUtils;
import app.util.ThreadUtils;
import app.media.url.BucketType;
import app.json.GsonUtils;
import app.shoppingmall.items.WishListItem;
import app.main.module.business.shop.ui.view.ToggleListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;

public class WishListPresenter
        extends BaseSimpleListPresenter<ToggleListener, WishListEntity, String> {
    /**
     * Picture paths, set by callers through this public field or the list from
     * getGoodsPictureList. getMediaList and getFileTotalBytes read it at call time, so it must be
     * filled before submitting or measuring.
     */
    public List<String> goodsPictureList = new ArrayList<>();
    // Bytes of all files before each index, used for upload progress
    public long[] alreadyFileTotalBytes;

    @Override
    public ApiRequest getApi(String start) {
        return new WishListApi(start);
    }

    @Override
    public ResponseCallback<ResponseData<WishListEntity>> responseDataHttpCallback(String start) {
        return new ResponseCallback<ResponseData<WishListEntity>>() {
            @Override
            public void onFail(final Exception e) {
                super.onFail(e);
                doFail();
            }

            @Override
            public void onSucceed(final ResponseData<WishListEntity> data) {
                // A null body or null data is dropped without any change, so the list, cursor and
                // load-more state all stay as they were.
                if (data != null && data.getData() != null) {
                    // refresh runs only for a refresh start, and always before the new page is
                    // added.
                    if (isRefresh(start)) {
                        refresh();
                    }
                    // onRequestSuccess and bindFeedCardModel dereference view, so binding happens
                    // only while a view is attached.
                    if (view != null) {
                        onRequestSuccess(data.getData());
                    }
                }
            }
        };
    }

    /**
     * Stores the cursor for the next page before binding, so the next load continues after this
     * page. It assumes view is non-null.
     */
    public void onRequestSuccess(final WishListEntity data) {
        nextStart = data.getNextStart();
        view.setCanLoadMore(data.isRemain());
        bindFeedCardModel(data.getList());
    }

    private void bindFeedCardModel(final List<WishListEntity.ListBean> list) {
        if (view != null) {
            // The submit button shows only when this page or earlier pages have items, since the
            // empty model carries its own submit button.
            view.onToggled(!ViewUtils.isEmpty(list) || adapter.getItemCount() > 0);
        }
        // An empty page adds the empty model only when the adapter holds nothing yet. For example,
        // an empty first page gives a count of 0, adds the empty model and calls onToggled(false),
        // while an empty later page after real items adds nothing.
        if (ViewUtils.isEmpty(list)) {
            if (adapter.getItemCount() <= 0) {
                adapter.add(view.getEmptyModel());
            }
            return;
        }
        for (final WishListEntity.ListBean item : list) {
            // Each item gets this presenter so it can call back into it.
            final WishListItem model = new WishListItem(item).setPresenter(this);
            adapter.add(model);
        }
    }

    /**
     * A blank title returns without calling either callback. With no pictures, the wish is posted
     * right away on the calling thread. Otherwise, the upload reports progress through
     * uploadBiCallback, and its result is routed through submitWishOnMainThread.
     */
    public void submitWish(String wishTitle, String wishContent, BiCallback<Integer, Long> uploadBiCallback,
                           SingleCallback<String> callback) {
        if (TextUtils.isEmpty(wishTitle)) {
            return;
        }
        final List<ItemCommonFeedEntity.ItemMedia> files = getMediaList();
        if (ViewUtils.isEmpty(files)) {
            handleSubmitWish(wishTitle, wishContent, files, callback);
        } else {
            CommonUtils.uploadListWithBucket(files, BucketType.STATICS, (suc, res) -> {
                submitWishOnMainThread(wishTitle, wishContent, files, callback, suc, res);
            }, uploadBiCallback);
        }
    }

    public void submitWishOnMainThread(String wishTitle, String wishContent, List files, SingleCallback<String> callback
            , Boolean suc, String res) {
        // Posting to the main handler runs the request and callback on the main thread, whatever
        // thread the upload result arrived on. When the upload failed, it returns without posting
        // the wish or calling callback.
        ThreadUtils.mainHandler.post(() -> {
            if (!suc) {
                return;
            }
            handleSubmitWish(wishTitle, wishContent, files, callback);
        });
    }

    private void handleSubmitWish(String wishTitle, String wishContent, List<ItemCommonFeedEntity.ItemMedia> files,
                                  SingleCallback<String> callback) {
        final List<String> fileGuidList = new ArrayList<>();
        for (final ItemCommonFeedEntity.ItemMedia media : files) {
            // Only guids that are non-empty and do not name an existing local file are sent, so an
            // entry still holding a local path is left out.
            if (!new File(media.getGuid()).isFile() &&
                    !TextUtils.isEmpty(media.getGuid())) {
                fileGuidList.add(media.getGuid());
            }
        }
        final RequestBuilder request = RequestFactory.create(this);
        // The guids go as one JSON array string; with no pictures this is an empty array.
        final SubmitWishApi api = new SubmitWishApi(GsonUtils.toJson(fileGuidList), wishTitle, wishContent);
        request.api(api);
        ((BodyRequest) request).request(new ResponseCallback<ResponseData>(true) {
            @Override
            public void onFail(final Exception e) {
                super.onFail(e);
                if (callback != null) {
                    // A failure reaches the same callback as an empty string, while success passes
                    // the response's error message.
                    callback.accept("");
                }
            }

            @Override
            public void onSucceed(final ResponseData data) {
                if (callback != null) {
                    callback.accept(data.getErrorMsg());
                }
            }
        });
    }

    public String getClipboardGoodsUrl() {
        // Returns only the first web URL found anywhere in the clipboard text, so text with a link
        // in the middle yields just the link; it returns an empty string when nothing matches.
        final String pastContent = ViewUtils.getClipboardText();
        final Matcher matcher = Patterns.WEB_URL.matcher(pastContent);
        if (matcher.find()) {
            return matcher.group();
        }
        return "";
    }

    public List<String> getGoodsPictureList() {
        return this.goodsPictureList;
    }

    /**
     * Wraps each picture path in an ItemMedia, in list order; with no pictures it returns an
     * immutable empty list.
     */
    private List<ItemCommonFeedEntity.ItemMedia> getMediaList() {
        if (ViewUtils.isEmpty(goodsPictureList)) {
            return Collections.emptyList();
        }
        final ArrayList<ItemCommonFeedEntity.ItemMedia> result = new ArrayList<>();
        for (String item : goodsPictureList) {
            result.add(new ItemCommonFeedEntity.ItemMedia(item));
        }
        return result;
    }

    /**
     * Also records, for each file, the bytes of all files before it. For example, sizes of 100,
     * 250 and 50 give the array [0, 100, 350] and a return value of 400. A path that is not a
     * readable file counts as 0 bytes, as File.length reports.
     */
    public long getFileTotalBytes() {
        final List<ItemCommonFeedEntity.ItemMedia> files = getMediaList();
        alreadyFileTotalBytes = new long[files.size()];
        long bytes = 0;
        for (int i = 0; i < files.size(); i++) {
            final ItemCommonFeedEntity.ItemMedia item = files.get(i);
            alreadyFileTotalBytes[i] = bytes;
            bytes += new File(item.getGuid()).length();
        }
        return bytes;
    }

    /**
     * Turns per-file progress into overall progress: with the array above, index 1 and curr 30
     * give 130. An out-of-range index returns curr unchanged. getFileTotalBytes must have run
     * first, since the array is null until then.
     */
    public long getHaveAlreadyUploadBytes(final int index, final long curr) {
        if (index < 0 || index >= alreadyFileTotalBytes.length) {
            return curr;
        }
        return alreadyFileTotalBytes[index] + curr;
    }

    public long[] getAlreadyFileTotalBytes() {
        return this.alreadyFileTotalBytes;
    }
}
