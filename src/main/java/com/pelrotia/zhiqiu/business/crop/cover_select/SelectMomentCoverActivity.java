/*
 * Lets the user choose a cover for a video moment and returns the saved image as the activity
 * result. showCoverDialog shows a bottom sheet on the top activity with three actions: close it,
 * pick a frame from the video (which opens this activity), or pick from the album. On creation,
 * the video path and the RecyclerView go to SelectMomentPresenter, after a download when needed.
 * The CropBitmapView methods put bitmaps into the two image views. Pressing the title bar's right
 * button saves the cover to a new JPEG and finishes with its path.
 */
package com.pelrotia.zhiqiu.business.crop.cover_select;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.crop.mvp.presenter.SelectMomentPresenter;
import com.pelrotia.zhiqiu.common.entity.SelectImageParam;
import com.pelrotia.zhiqiu.common.preview.SelectImageAlbumActivity;

import app.crop.callback.CropBitmapView;
import app.databinding2.ListTitleBinding;
import app.databinding2.LinearTextsBinding4;
import app.ui.dialog.BottomDialog;
import app.ui.dialog.titlebar.TitleBarListener;
import app.ui.util.ViewUtils;
import app.common.util.AppUtils;
import app.util.FileUtils;
import app.util.ToastUtils;

import app.helper.DialogManager;

public class SelectMomentCoverActivity extends BaseMVPActivity<SelectMomentPresenter, ListTitleBinding> implements
        CropBitmapView, TitleBarListener {

    /**
     * Closes the dialog, then opens this activity from whichever activity is on top. The video
     * path goes under KEY_VIDEO_PATH, with request code 9001.
     */
    public static void dismissAndStartCover(BottomDialog dialog, String path, View view) {
        dialog.dismiss();
        ViewUtils.startActivity(ViewUtils.getTopActivity(), DialogManager.createBundle("KEY_VIDEO_PATH", path),
                SelectMomentCoverActivity.class, 9001);
    }

    public static void showCoverDialog(String videoPath) {
        Activity topActivity = ViewUtils.getTopActivity();
        // No dialog is shown when there is no live top activity to attach it to.
        if (topActivity == null || topActivity.isFinishing()) {
            return;
        }

        View selectGif = AppUtils.inflate(R.layout.layout_publish_preview_select_moment_dialog);
        LinearTextsBinding4 textsBinding = DataBindingUtil.bind(selectGif);
        // If the inflated layout yields no binding, the method returns before any dialog is
        // created.
        if (textsBinding == null) {
            return;
        }

        BottomDialog bottomDialog = BottomDialog.createAndShow(topActivity, selectGif);

        ViewUtils.setOnClick(textsBinding.textView1, v -> bottomDialog.dismiss());
        ViewUtils.setOnClick(textsBinding.textView2, v -> dismissAndStartCover(bottomDialog, videoPath, v));
        ViewUtils.setOnClick(textsBinding.textView3, v -> {
            bottomDialog.dismiss();
            // Album picking shares request code 9001 with the frame picker.
            SelectImageAlbumActivity.startForResult(ViewUtils.getTopActivity(),
                    SelectImageParam.builder().simpleStyle(true).build(), 9001);
        });
    }

    @Override
    public void showScaledBitmap(ImageView.ScaleType scaleType, Bitmap bitmap) {
        binding.imageFirst.setScaleType(scaleType);
        binding.imageFirst.setImageBitmap(bitmap);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_moment_cover;
    }

    /**
     * Makes the frame list horizontal and registers this activity for title-bar clicks. Both
     * branches of onCreate call it only after presenter.init.
     */
    public final void setupRecycler() {
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.titleBar.setOnTitleBarListener(this);
    }

    @Override
    public void setCropBitmap(Bitmap bitmap) {
        binding.imageSecond.setImageBitmap(bitmap);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra("KEY_VIDEO_PATH");
        // When this check fails, a download task is built from the path and run asynchronously
        // behind a loading dialog. The other branch hands the path straight to the presenter.
        if (!FileUtils.isNotEmptyText(path)) {
            showLoadingProgressDialog();
            AppUtils.downloadAsync(AppUtils.buildDownloadTask(path), path1 -> {
                dismissLoadingDialog();
                // An empty downloaded path is reported as a failed download, and the presenter is
                // then never initialised.
                if (TextUtils.isEmpty(path1)) {
                    ToastUtils.showToast("资源下载失败！");
                    return;
                }
                presenter.init(path1, binding.recyclerView);
                setupRecycler();
                // The activity's own onResume can pass before the download finishes, so the
                // presenter's resume step is repeated once it has a path.
                presenter.onResume();
            });
        } else {
            presenter.init(path, binding.recyclerView);
            setupRecycler();
        }
    }

    @Override
    public void onLeftClick(View view) {
        finish();
    }

    @Override
    public void onTitleClick(View view) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // In the download branch this can run before presenter.init has been given a path.
        presenter.onResume();
    }

    @Override
    public void onRightClick(View view) {
        // Naming the file by the current millisecond gives each save its own file in the save
        // directory.
        String path = ViewUtils.getSaveDir() + "/" + System.currentTimeMillis() + ".jpg";
        // Only a successful save sets the result, with the path under key_select_item_picture, and
        // closes the activity. On failure the screen stays open.
        if (presenter.onSaveCoverBmp(path)) {
            Intent intent = new Intent();
            intent.putExtra("key_select_item_picture", path);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    public void onFloatingButtonClick(View view) {

    }
}
