/*
 * Saves a shared feed to the device album along one of three paths. A video or GIF is downloaded
 * and saved. A feed image, or a mood feed's local share image, is saved as is. Otherwise a card
 * with the author, title, caption and image is laid out off screen, captured as a bitmap, written
 * as a JPEG and saved. generateShareImage picks the path and stores its non-cancelable progress
 * dialog in the inherited dialog field, which the paths close with dismissDialog: directly, in the
 * capture callback, or through ShareSaveListener once MediaSaver finishes a video.
 */
package app.share.dialog;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.share.entity.ShareDataEntity;
import com.pelrotia.zhiqiu.business.share.entity.ShareItemFeedData;
import com.pelrotia.zhiqiu.business.tools.entity.MediaSizeInfo;
import com.pelrotia.zhiqiu.common.entity.FeedStyleType;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;

import app.common.misc.MediaInfoUtils;
import app.common.misc.SessionUtils;
import app.core.SingleCallback;
import app.databinding2.ImagePairBinding;
import app.image.ImageLoader;
import app.media.save.MediaSaver;
import app.media.url.BucketType;
import app.media.url.MediaFormat2;
import app.ui.dialog.ProgressDialog;
import app.client.core.common.util.CommonUtils;
import app.util.ThreadUtils;
import app.util.ToastUtils;
import app.ui.util.ViewUtils;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class FeedSharePresenter extends ShareDialogBase {

    public FeedSharePresenter(FragmentActivity activity) {
        super(activity);
    }

    /**
     * Saves the shared feed's media to the album, or renders a share image of the feed and saves that.
     * @param shareImage true to save the feed's own media, false to render a share image
     * @param entity     share data, must be a feed
     */
    public void generateShareImage(boolean shareImage, ShareDataEntity entity) {
        // Only feed share data is handled, and the check runs before any dialog is built, so other
        // types fail without leaving a progress dialog open.
        if (!(entity instanceof ShareItemFeedData)) {
            throw new RuntimeException("目前只支持 feed 分享生成分享图，请检查！！！");
        }
        ShareItemFeedData data = (ShareItemFeedData)entity;
        ItemCommonFeedEntity itemFeedData = data.getItemFeedData();
        // The progress dialog is built only while the activity is alive; otherwise the dialog
        // field keeps whatever it held before, and dismissDialog acts on that.
        if(activity != null && !activity.isFinishing()){
            ProgressDialog.ProgressBuilder builder = new ProgressDialog.ProgressBuilder(activity);
            builder.message = "";
            builder.cancelable = false;
            builder.backgroundRes = R.drawable.bg_corner_left_label_selected;
            dialog = builder.build();
            dialog.show();
            VdsAgent.showDialog(dialog);
        }
        ItemCommonFeedEntity.ItemMedia media;
        List<ItemCommonFeedEntity.ItemMedia> imageList = itemFeedData.getImages();
        // Mood feeds have no media to pick, so media stays null and they fall to the last branch;
        // for other feeds entity.getIndex() must be a valid position in the image list, or get
        // throws.
        if (itemFeedData.isMoodFeed()) {
            media = null;
        }
        else {
            media = imageList.get(entity.getIndex());
        }
        // Branch order matters: a video feed is tested before the GIF extension, so its media is
        // saved as a video; each download callback receives the path of the fetched file.
        if (media != null && ViewUtils.isVideoFeed(itemFeedData)) {
            ViewUtils.download(ViewUtils.getVideoUrl(media.getGuid()),
                                s -> shareFeedFile(itemFeedData, s));
        }
        else if (media != null && ViewUtils.isGifExt(media.getExt())) {
            ViewUtils.download(ViewUtils.getGifUrl(media.getGuid()), s -> shareFeedFileDirect(itemFeedData, s));
        }
        else {
            // When shareImage is false, a card is inflated from image_pair_item, filled from the
            // feed and captured, instead of saving the raw media.
            if (!shareImage) {
                View childView = ViewUtils.inflate(R.layout.image_pair_item);
                ItemCommonFeedEntity feed = data.getItemFeedData();
                ImagePairBinding binding = DataBindingUtil.bind(childView);
                if (binding == null) {
                    return;
                }
                // Non-mood feeds show their first image, sized with the DETAIL style's media size
                // so the captured card keeps that layout.
                ItemCommonFeedEntity.ItemMedia bestMedia = CommonUtils.getFirst(feed.getImages());
                if (bestMedia != null && !feed.isMoodFeed()) {
                    MediaSizeInfo sizeInfo = ViewUtils.getMediaSize(bestMedia, FeedStyleType.DETAIL);
                    ViewGroup.LayoutParams layoutParams = binding.rightImage.getLayoutParams();
                    layoutParams.width = sizeInfo.getWidth();
                    layoutParams.height = sizeInfo.getHeight();
                    binding.rightImage.setLayoutParams(layoutParams);

                    ImageLoader.displayImage(bestMedia.getGuid(), binding.rightImage, null);
                }
                if (feed.isMoodFeed()) {
                    ViewGroup.LayoutParams layoutParams = binding.rightImage.getLayoutParams();
                    // Mood feeds show the local share image, sized from the file's own dimensions.
                    MediaSizeInfo sizeInfo = MediaInfoUtils.readImageSize(feed.getMoodFeedSharePath());
                    layoutParams.width = sizeInfo.getWidth();
                    layoutParams.height = sizeInfo.getHeight();
                    binding.rightImage.setLayoutParams(layoutParams);

                    ImageLoader.displayImage(feed.getMoodFeedSharePath(), binding.rightImage, null);
                }

                SimpleUserInfo userInfo = feed.getUserInfo();
                binding.leftText.setText(userInfo.getNickName());
                ImageLoader.loadAvatar(userInfo.getAvatar(), binding.leftImage);

                binding.rightText.setText(feed.getTitle());
                int titleVisibility = TextUtils.isEmpty(feed.getTitle()) ? View.GONE : View.VISIBLE;
                binding.rightText.setVisibility(titleVisibility);
                VdsAgent.onSetViewVisibility(binding.rightText, titleVisibility);

                binding.captionText.setText(CommonUtils.formatText(feed.getDesc()));
                // The caption is hidden when the description is empty and for every mood feed,
                // whatever its description.
                int captionVisibility =
                        TextUtils.isEmpty(feed.getDesc()) || feed.isMoodFeed() ? View.GONE : View.VISIBLE;
                binding.captionText.setVisibility(captionVisibility);
                VdsAgent.onSetViewVisibility(binding.captionText, captionVisibility);

                // give the detached view time to load its images before capturing it
                ThreadUtils.postDelayedWithDelay(() ->
                        captureViewAsImage(childView, success -> {
                    // A null result counts as failure; either way the progress dialog is closed
                    // after the toast.
                    if(success != null && success) {
                        ToastUtils.show(R.string.crop_preview_share_image_preview_toast_save_success);
                        dismissDialog();
                    }else {
                        ToastUtils.show(R.string.common_save_failed);
                        dismissDialog();
                    }
                }), 500);
            }
            else {
                // A mood feed's share image is already a local file, so it is saved without a
                // download, and the toast and dismissal follow the call at once.
                if (itemFeedData.isMoodFeed()) {
                    MediaSaver.getInstance().saveImage(new File(itemFeedData.getMoodFeedSharePath()), true, itemFeedData);
                    ToastUtils.show(R.string.saved_to_album);
                    dismissDialog();
                    return;
                }
                // Other feeds download the L format of the media from the FEED bucket, then save
                // it to the album through shareFeedFileAfterSave.
                ViewUtils.download(SessionUtils.translateWith(media != null ? media.getGuid() : "", BucketType.FEED, MediaFormat2.L),
                        path -> shareFeedFileAfterSave(itemFeedData, path));
            }
        }
    }

    /**
     * The view is captured on the calling thread, and a null bitmap reports false at once;
     * otherwise a background task writes the bitmap as a JPEG under a random UUID name in the save
     * directory and hands the resulting path to saveAndNotify.
     */
    public final void captureViewAsImage(View view, SingleCallback<Boolean> action) {
        Bitmap bitmap = CommonUtils.captureView(view);
        if (bitmap == null) {
            action.accept(false);
            return;
        }
        CommonUtils.runOnBackground(() -> {
            String fileName = CommonUtils.getSaveDir() + "/" + UUID.randomUUID().toString() + ".jpg";
            return CommonUtils.saveBitmap(bitmap, new File(fileName), Bitmap.CompressFormat.JPEG);
        }, path -> saveAndNotify(action, (String) path));
    }

    /**
     * Adds the written file to the album with no feed attached and reports TRUE to the callback.
     */
    public static void saveAndNotify(SingleCallback<Boolean> action, String path) {
        MediaSaver.getInstance().saveImage(new File(path), true, null);
        action.accept(Boolean.TRUE);
    }

    /**
     * The listener is set on the singleton before saveVideo starts, replacing any earlier one, so
     * the toast and dismissal come from ShareSaveListener rather than from here.
     */
    public void shareFeedFile(ItemCommonFeedEntity feed, String path) {
        MediaSaver.getInstance().progressListener = new ShareSaveListener(this);
        MediaSaver.getInstance().saveVideo(new File(path), feed);
    }

    /**
     * Used for GIFs: the file is saved with the feed, and the dialog closes as soon as saveImage
     * returns.
     */
    public void shareFeedFileDirect(ItemCommonFeedEntity feed, String path) {
        MediaSaver.getInstance().saveImage(new File(path), true, feed);
        ToastUtils.show(R.string.saved_to_album);
        dismissDialog();
    }

    /**
     * Used for downloaded feed images, with the same steps as shareFeedFileDirect.
     */
    public void shareFeedFileAfterSave(ItemCommonFeedEntity feed, String path) {
        MediaSaver.getInstance().saveImage(new File(path), true, feed);
        ToastUtils.show(R.string.saved_to_album);
        dismissDialog();
    }
}
