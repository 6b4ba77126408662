/*
 * Lets the user set the current community's cover, either by picking and cropping an image or by
 * tapping one of the example covers the presenter loads. The two choices are kept in `coverPath`
 * and `selectedExampleCover`, and choosing one clears the other. The title bar's right button
 * commits whichever is set. The screen reads `CommunityManagerActivity.currentCommunity` in
 * `onCreate`, so that field must already be set, as `launchWithCommunity` does.
 */
package com.pelrotia.zhiqiu.business.setting.activity.community;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.crop.cut.ui.CropAvatarActivity;
import com.pelrotia.zhiqiu.business.setting.entity.CommunityExampleCoverEntity;
import com.pelrotia.zhiqiu.business.setting.mvp.presenter.CommunityAddCoverPresenter;

import app.aspect.SingleClick;
import app.util.DisplayUtils;
import app.util.ToastUtils;
import app.image.ImageLoader;
import app.ui.dialog.titlebar.TitleBarListener;
import app.ui.util.ViewUtils;
import app.databinding2.TitleBarLayoutBinding4;
import app.list.presenter.PageView;
import com.zhihu.matisse.listener.OnCropListener;

public class CommunityAddCoverActivity
        extends BaseMVPActivity<CommunityAddCoverPresenter, TitleBarLayoutBinding4>
        implements PageView, View.OnClickListener, TitleBarListener {

    /**
     * Local path of the picked image. An empty string or null means no image was picked.
     */
    public String coverPath;
    /**
     * Example cover the user tapped. Null when none is chosen or after an image was picked.
     */
    public CommunityExampleCoverEntity.ItemExampleCoverEntity selectedExampleCover;

    /**
     * Only `contentLayout` opens the picker. The lambda starts a background crop of the first
     * selected item (`result.get(0)`), and `CoverPickCallback` receives the outcome.
     */
    private static void handleCoverClick(CommunityAddCoverActivity activity, View view) {
        if (view == activity.binding.contentLayout) {
            CropAvatarActivity.requestSelect(activity, new CoverPickCallback(activity), (activity1, permissions, result) -> CropAvatarActivity.startCropAsBackground(activity1, result.get(0)));
        }
    }

    public static void launch() {
        ViewUtils.startActivityNoExtras(CommunityAddCoverActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_community_add_cover;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding.contentLayout.setOnClickListener(this);
        binding.titleBar.setListener(this);

        // The callback rebuilds the thumbnail row from scratch. `removeAllViews` keeps repeated
        // loads from adding duplicate thumbnails.
        presenter.loadExampleCover(list -> {
            binding.bottomLayout.removeAllViews();
            for (CommunityExampleCoverEntity.ItemExampleCoverEntity entity : list) {
                ImageView imageView = new ImageView(this);
                // Each thumbnail is a 60dp square with a 5dp gap on its right.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DisplayUtils.dpToPx(60), DisplayUtils.dpToPx(60));
                lp.rightMargin = (DisplayUtils.dpToPx(5));
                ImageLoader.loadCircleBitmap(6, imageView, entity.getImage());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                binding.bottomLayout.addView(imageView, lp);
                // Tapping a thumbnail previews that example in `moreIcon` and makes it the pending
                // choice. The same large preview slot is used for picked images.
                ViewUtils.setClickCallback(imageView, v -> {
                    ImageLoader.loadCircleBitmap(13, binding.moreIcon, entity.getImage());
                    // Clearing the path makes `onRightClick` send the example's guid instead of
                    // uploading an old picked file.
                    coverPath = "";
                    selectedExampleCover = entity;
                    binding.backIcon.setVisibility(View.GONE);
                });
            }
        });

        // Previews the community's existing background, if it has one, until the user chooses
        // something else.
        String background = CommunityManagerActivity.currentCommunity.getBackground();
        if (!TextUtils.isEmpty(background)) {
            ImageLoader.loadCircleBitmap(13, binding.moreIcon, background);
            binding.backIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLeftClick(View view) {
        ViewUtils.finishSafely(this);
    }

    /**
     * A picked image takes priority over an example. With neither set, the screen just reports
     * success and closes. The loading dialog shown here is dismissed only in `onSuccess`.
     */
    @Override
    public void onRightClick(View view) {
        showLoadingProgressDialog();
        if (!TextUtils.isEmpty(coverPath)) {
            presenter.commitCommunityAvatar(coverPath, result -> {
                onSuccess();
            });
        } else if (selectedExampleCover != null) {
            presenter.notifyBackgroundChangeToServer(selectedExampleCover.getGuid(), result -> {
                onSuccess();
            });
        } else {
            onSuccess();
        }
    }

    /**
     * Shared end step for all three branches of `onRightClick`: it hides the loading dialog, shows
     * a success toast and closes the screen.
     */
    public final void onSuccess() {
        dismissLoadingDialog();
        ToastUtils.show("封面设置成功");
        ViewUtils.finishSafely(this);
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        handleCoverClick(this, v);
    }

    @Override
    public void onTitleClick(View view) {

    }

    public void onFloatingButtonClick(View view) {

    }

    // Receives the picked cover image and shows it in place of the example covers.
    static class CoverPickCallback implements OnCropListener {

        private final CommunityAddCoverActivity activity;

        CoverPickCallback(CommunityAddCoverActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(Uri pickerValue) {
            // A null result is ignored, so any earlier choice stays as it was.
            if (pickerValue == null) {
                return;
            }

            // Storing the path and nulling the example makes a later commit upload this file.
            activity.coverPath = pickerValue.getPath();
            activity.selectedExampleCover = null;
            activity.binding.backIcon.setVisibility(View.GONE);
            ImageLoader.loadCircleBitmap(13, activity.binding.moreIcon, activity.coverPath);
        }

        @Override
        public void onError() {
            // Shows a string resource as a toast when the crop reports an error.
            ToastUtils.show(ViewUtils.getStringById(2131886264));
        }
    }
}
