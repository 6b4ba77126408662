/*
 * Lets the user edit the title of a share card built from feeds chosen on the previous screen,
 * then publishes that card. launch stores the feeds and a total count in static fields, and
 * onCreate reads them to fill the title view with each feed's first image. On share, the laid-out
 * title view is captured as a bitmap and saved as a JPEG in the cache directory off the main
 * thread. The file is then uploaded, and the BiCallback built in onShareClick sends the share
 * request with the title, feed ids and an image URL. A loading dialog is shown before the capture
 * starts.
 */
package com.pelrotia.zhiqiu.business.home.ui.userprofile;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.home.api.UserProfileShareFeedsApi;
import com.pelrotia.zhiqiu.business.home.mvp.presenter.notes.ProfileShareSelectFeedPresenter;
import com.pelrotia.zhiqiu.common.entity.GotoBean;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;

import app.helper.DialogManager;
import app.core.BiCallback;
import app.net.config.RequestFactory;
import app.net.config.request.ApiRequest;
import app.net.config.request.RequestBuilder;
import app.net.config.request.RequestCall;
import app.upload.chunk.BaseUploader;
import app.ui.dialog.titlebar.TitleBarListener;
import app.ui.util.ViewUtils;
import app.media.url.BucketType;
import app.databinding2.ProfileShareHeaderBinding;
import app.home.profile.ShareSuccessCallback;
import app.home.profile.ShareUploadCallback;
import app.ui.InputBarHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ProfileShareModifyTitleActivity extends BaseMVPActivity<ProfileShareSelectFeedPresenter, ProfileShareHeaderBinding> {
    /**
     * Drives the inline title editor that onEditTitleClick opens over the card.
     */
    public final InputBarHelper titleEditHelper = new InputBarHelper();
    /**
     * Filled in by launch before the activity starts and read in onCreate and getFeedIds, so
     * launch must be the entry point. It is null when the activity is recreated after the process
     * was killed; onCreate then closes the screen.
     */
    public static List<ItemCommonFeedEntity> selectedFeeds;
    /**
     * Total count given by the picker and passed to bindCards in onCreate together with the card
     * images.
     */
    public static int allCount;

    /**
     * Only static fields carry the data, so a second launch replaces the previous selection before
     * the new activity reads it.
     */
    public static void launch(List<ItemCommonFeedEntity> feeds,
                              int totalCount) {
        selectedFeeds = feeds;
        allCount = totalCount;

        ViewUtils.startActivity(ProfileShareModifyTitleActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.profile_share_header;
    }

    /**
     * When the input is submitted, this performs the same divider click that dispatchTouchEvent
     * uses for outside touches, then copies the typed text into the title view.
     */
    public void onEditTitleClick(View view) {
        titleEditHelper.doInput(
                binding.containedBinding,
                binding.frameContainer,
                binding.dividerView,
                text -> {
                    binding.dividerView.performClick();
                    binding.titleView.setTitleOnly(binding.containedBinding.mentionInput.getInputText());
                }
        );
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A touch outside the input triggers the divider click, but the event is still dispatched
        // normally below, so the touched view reacts as well.
        if (DialogManager.isTouchOutsideInput(this, ev)) {
            if (presenter != null) {
                binding.dividerView.performClick();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Ids keep the order of selectedFeeds, and an empty selection gives an empty list.
     */
    public final List<String> getFeedIds() {
        ArrayList<String> ids = new ArrayList<>();
        for (ItemCommonFeedEntity selectedFeed : selectedFeeds) {
            ids.add(selectedFeed.getFeedId());
        }
        return ids;
    }

    public void onShareClick(View view) {

        // Built here but run only after the image upload, so it reads the title as it is at that
        // moment, not at click time.
        BiCallback<String, GotoBean.PrmBean> back = (titleUrl, prm) -> {
            RequestBuilder builder = RequestFactory.requestFor(this);
            builder.setRequest(
                    new UserProfileShareFeedsApi(
                        binding.titleView.getTitle(),
                        getFeedIds(),
                        titleUrl
                    )
                );
            RequestCall request = (ApiRequest) builder;

            request.enqueue(
                new ShareSuccessCallback(
                    this,
                    prm
                )
            );
        };

        // Shown first so it covers the capture, the save and the upload.
        showLoadingProgressDialog();
        // post runs the capture on a later main-thread pass, after pending layout, so the width
        // and height passed in reflect the view's current size.
        binding.titleView.post(() -> {
            Bitmap bitmap = ViewUtils.captureBitmap(binding.titleView, binding.titleView.getWidth(), binding.titleView.getHeight());

            // The JPEG is written off the main thread, and the saveBitmap result is passed to
            // uploadImage as the file path.
            ViewUtils.runAsync(
                () -> {
                    // A random UUID name keeps repeated shares from writing over each other's file
                    // in the cache directory.
                    String filePath = ViewUtils.getCacheDir() + "/" + UUID.randomUUID().toString() + ".jpg";
                    return ViewUtils.saveBitmap(bitmap, new File(filePath), Bitmap.CompressFormat.JPEG);
                },
                result -> uploadImage(back, result));
        });
    }

    /**
     * Uploads to the STATICS bucket, and ShareUploadCallback receives both the local path and the
     * request callback.
     */
    public void uploadImage(BiCallback<String, GotoBean.PrmBean> back, String filePath) throws Exception {
        BaseUploader.InstanceHolder.INSTANCE.uploadAsync(filePath, BucketType.STATICS, new ShareUploadCallback(this, filePath, back));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Nothing to show once the process was killed and the static list is gone.
        if (selectedFeeds == null) {
            finish();
            return;
        }
        // Takes the first image of each feed and skips feeds without images. For example, three
        // selected feeds of which one has no images give two guids.
        ArrayList<String> guids = new ArrayList<>();
        for (ItemCommonFeedEntity selectedFeed : selectedFeeds) {
            if (ViewUtils.isEmpty(selectedFeed.getImages())) {
                continue;
            }
            guids.add(((ItemCommonFeedEntity.ItemMedia) selectedFeed.getImages().get(0)).getGuid());
        }
        binding.titleView.bindCards(guids, "\u6211\u5728\u7eb8\u7403\uff0c\u8bb0\u5f55\u751f\u6d3b", allCount);
        ViewUtils.setClickListener(binding.textView, this::onEditTitleClick);
        ViewUtils.setClickListener(binding.label, this::onShareClick);
        binding.titleBar.setOnTitleBarClickListener(new TitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                ProfileShareModifyTitleActivity.this.finish();
            }
        });
    }
}
