/*
 * Runs a wish-submission form that takes a description, an optional source link and a strip of
 * picked pictures, then hands them to WishListPresenter for upload. The picture list lives in the
 * presenter; this screen only rebuilds its thumbnails from that list after each add or delete. On
 * submit, the presenter's progress callbacks drive a progress dialog that is created on the first
 * report and updated on later ones. The final message callback either dims the button again or
 * shows a toast and closes the screen. The submit button's alpha doubles as its enabled flag,
 * where 1 means enabled and below 1 means disabled.
 */
package com.pelrotia.zhiqiu.business.shoppingMall.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.shoppingMall.mvp.presenter.WishListPresenter;
import com.pelrotia.zhiqiu.common.entity.SelectImageParam;
import com.pelrotia.zhiqiu.common.preview.SelectImageAlbumActivity;

import app.client.core.module.mall.ui.RoundedOutlineProvider;
import app.ui.input.TextChangeWatcher;
import app.util.ThreadUtils;
import app.util.ToastUtils;
import app.util.UiUtils;
import app.image.ImageLoader;
import app.media.transform.RoundedCorners;
import app.ui.dialog.BottomDialog;
import app.main.module.common.ui.widget.ProgressDialog;
import app.ui.util.ViewUtils;
import app.databinding2.EditTextScrollBinding;

import java.util.List;

public class WishSubmitActivity extends BaseMVPActivity<WishListPresenter, EditTextScrollBinding> {

    /**
     * Request code for the album picker; onActivityResult only reads a returned picture path when
     * the result carries this code.
     */
    private static final int REQUEST_CODE_PICTURE = 40004;
    /**
     * Stays null until the first progress report, then holds the same dialog for the rest of the
     * upload so later reports update it instead of creating another.
     */
    public ProgressDialog uploadDialog;

    public static void launch() {
        ViewUtils.startActivityNoExtras(WishSubmitActivity.class);
    }

    /**
     * Rebuilds the strip from scratch, so the views always match the presenter's current list; an
     * empty or null list leaves the strip blank.
     */
    public final void showPictures(List<String> picList) {
        binding.linearLayout.removeAllViews();
        if (ViewUtils.isNullOrEmpty(picList)) {
            return;
        }

        for (String filePath : picList) {
            ImageView imageView = new ImageView(this);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(UiUtils.dp2px(110f), UiUtils.dp2px(110f));
            imageView.setLayoutParams(params);
            // Each thumbnail is a fixed 110dp square with 6px-style rounding applied by the
            // loader, followed by a 7dp gap.
            ImageLoader.loadRoundedBitmapDefault(6, imageView, filePath, RoundedCorners.CornerType.ALL);
            binding.linearLayout.addView(imageView);
            // The click handler captures this picture's path, so deleting removes exactly the file
            // whose thumbnail was tapped.
            ViewUtils.setClickCallback(imageView, v -> {
                showDeleteDialog(filePath, v);
            });

            Space space = new Space(this);
            ViewGroup.LayoutParams spaceParams = new ViewGroup.LayoutParams(UiUtils.dp2px(7f), ViewGroup.LayoutParams.WRAP_CONTENT);
            space.setLayoutParams(spaceParams);
            binding.linearLayout.addView(space);
        }

        // Posted so the scroll runs after the new children are laid out; scrolling to the right
        // end keeps the most recently added picture in view.
        binding.scrollView.post(() -> binding.scrollView.fullScroll(View.FOCUS_RIGHT));
    }

    public void showDeleteDialog(String filePath, View v) {
        // The dialog attaches to whatever activity is in front, and nothing is shown if none
        // exists or it is closing.
        Activity activity = ViewUtils.getCurrentActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        View dialogView = UiUtils.inflate(R.layout.xd_pop_delete_picture);
        TextView yes = dialogView.findViewById(R.id.tvPopupYesDelete);
        TextView no = dialogView.findViewById(R.id.tvPopupNoDelete);
        BottomDialog dialog = BottomDialog.createAndShow(activity, dialogView);

        ViewUtils.setClickCallback(no, v1 -> {
            dialog.dismiss();
        });

        ViewUtils.setClickCallback(yes, v1 -> {
            dialog.dismiss();
            // Removes by value from the presenter's list, so with duplicate paths only the first
            // equal entry goes; the strip is then rebuilt from what remains.
            presenter.getGoodsPictureList().remove(filePath);
            showPictures(presenter.getGoodsPictureList());
        });
    }

    public final void updateUploadProgress(int curF, long fileCurrent, long fileTotal) {
        String message = ViewUtils.getStringById(R.string.uploading_progress);
        // Progress is the uploaded byte count for the current file index over the total of all
        // files, e.g. 500 of 2000 bytes gives 0.25 and a bar value of 25.
        float progress = presenter.getHaveAlreadyUploadBytes(curF, fileCurrent) * 1.0f / fileTotal;

        if (uploadDialog != null) {
            ProgressDialog progressDialog = uploadDialog;
            if (progressDialog.builder != null) {
                progressDialog.builder.message = message;
                progressDialog.messageView.setText(message);
            }
            // Negative ratios are clamped to 0 before the value is sent to the dialog.
            progressDialog.setProgress((int) Math.max(0, progress * 100));
        } else {
            ProgressDialog.Builder builder = new ProgressDialog.Builder(this);
            builder.message = message;
            builder.cancelable = false;
            // The first report only creates and shows the dialog without setting a progress value;
            // the value starts appearing from the next report.
            uploadDialog = new ProgressDialog(builder.context, builder, null);
            // When the screen is closing the dialog is still stored but never shown.
            if (isFinishing()) {
                return;
            }
            uploadDialog.show();
            VdsAgent.showDialog(uploadDialog);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Clears the clipboard after leaving, which pairs with onResume pre-filling the link field
        // from the clipboard.
        ViewUtils.clearClipboard();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A picker that returns no Intent adds nothing.
        if (data == null) {
            return;
        }

        //选择照片
        if (requestCode == REQUEST_CODE_PICTURE) {
            String picturePath = data.getStringExtra("key_select_item_picture");
            // Appends the returned path, then redraws the whole strip.
            presenter.getGoodsPictureList().add(picturePath);
            showPictures(presenter.getGoodsPictureList());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding.scrollView.setOutlineProvider(new RoundedOutlineProvider(this));
        // Clips the picture strip to the rounded outline so thumbnails do not draw past its
        // corners.
        binding.scrollView.setClipToOutline(true);

        ViewUtils.setClickCallback(binding.imageView, view -> {
            //选图
            SelectImageParam selectImageParam = SelectImageParam
                    .builder()
                    .simpleStyle(true)
                    .build();
            SelectImageAlbumActivity.startForResult(
                    this,
                    selectImageParam,
                    REQUEST_CODE_PICTURE);
        });
        ViewUtils.setClickCallback(binding.titleBar.getLeftView(), view -> {
            onBackPressed();
        });

        ViewUtils.setClickCallback(binding.largeTextView, view -> {
            //防连点
            if (binding.largeTextView.getAlpha() < 1f) {
                return;
            }

            Editable description = binding.firstEditText.getText();
            Editable originLinkEditable = binding.secondEditText.getText();
            String descriptionText = description == null ? "" : description.toString();
            String originLink = originLinkEditable == null ? "" : originLinkEditable.toString();
            // The total is read once before submitting, so every progress report divides by the
            // same byte count.
            long fileTotal = presenter.getFileTotalBytes();
            // Dims the button at once so repeated taps are ignored until the description is edited
            // again.
            binding.largeTextView.setAlpha(0.35f);
            presenter.submitWish(descriptionText, originLink, (curF, bytesUpToNow) -> {
                //update upload progress
                ThreadUtils.post(() -> {
                    updateUploadProgress(curF, bytesUpToNow, fileTotal);
                });
            }, msg -> {
                // An empty message closes the dialog and keeps the button dimmed, while a
                // non-empty one is toasted before the screen closes.
                if (TextUtils.isEmpty(msg)) {
                    if (uploadDialog != null && !isFinishing()) {
                        uploadDialog.dismiss();
                    }
                    binding.largeTextView.setAlpha(0.35f);
                } else {
                    ToastUtils.show(msg);
                    if (uploadDialog != null) {
                        uploadDialog.dismiss();
                    }
                    ViewUtils.finishSafely(this);
                }
            });
        });

        // The button starts disabled and is only enabled by the watcher below once the description
        // has non-blank text.
        binding.largeTextView.setAlpha(0.35f);
        binding.firstEditText.addTextChangedListener(new TextChangeWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                String text = charSequence.toString();
                // Whitespace-only text counts as empty, so "   " keeps the button dimmed.
                if (TextUtils.isEmpty(text.trim())) {
                    binding.largeTextView.setAlpha(0.35f);
                } else {
                    binding.largeTextView.setAlpha(1f);
                }
            }

        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume and fills an empty link field with the presenter's clipboard value;
        // a link already in the field is kept.
        binding.secondEditText.post(() -> {
            if (binding.secondEditText.length() > 0) {
                return;
            }
            String clipboard = presenter.getClipboardGoodsUrl();
            binding.secondEditText.setText("");
            binding.secondEditText.setText(clipboard);
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wish_submit;
    }
}
