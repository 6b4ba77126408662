/*
 * Shows one saved media draft as a list card sized to a shared column width, with a cover image, a
 * video badge and the saved time. Tapping the card passes the ItemMedia to callback. The delete
 * button opens a non-cancelable confirmation whose positive button dismisses it and hands
 * timeMillis and this item to listener. Both callbacks are public fields read at tap time, and a
 * null one turns its tap into a no-op.
 */
package app.publish.editor;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.tools.entity.ItemMedia;

import app.core.BiCallback;
import app.core.SingleCallback;
import app.ui.dialog.BasicAlertDialog;
import app.ui.util.ViewUtils;
import app.client.core.common.util.CommonUtils;
import app.util.DateUtils2;
import app.image.ImageLoader;
import app.media.transform.RoundedCorners;
import app.client.main.databinding.DraftMediaBinding;
import app.list.presenter.BasePresenter;
import app.list.presenter.BasePresenterModel;
import app.list.presenter.holder.BaseViewHolder;
import app.recycler.BaseAdapter;
import app.recycler.RecyclerViewHolder;
import app.helper.DialogManager;

import java.util.Date;

public class DraftMediaItem extends BasePresenterModel<BasePresenter<?>, DraftMediaItem.DraftMediaViewHolder> {
    /**
     * Epoch milliseconds, shown as a formatted date and passed to listener as the first argument
     * when deletion is confirmed.
     */
    public final long timeMillis;
    public final ItemMedia media;
    public BiCallback<Long, DraftMediaItem> listener;
    public SingleCallback<ItemMedia> callback;

    public DraftMediaItem(long timeMillis, ItemMedia media) {
        this.timeMillis = timeMillis;
        this.media = media;
    }

    @Override
    public void bindData(@NonNull RecyclerViewHolder holder) {
        DraftMediaViewHolder viewHolder = (DraftMediaViewHolder) holder;
        DraftMediaBinding binding = viewHolder.binding;
        // One width drives both the cover and the content layout below it, so the card's parts
        // line up.
        int width = DialogManager.calcItemWidth(31.0F, CommonUtils.getScreenWidth(), 2);

        ViewGroup.LayoutParams coverLayoutParams = binding.coverImage.getLayoutParams();
        coverLayoutParams.width = width;
        // Height follows width by a fixed factor and is truncated by the int cast. For example,
        // width 300 gives 300 × 1.11627907 ≈ 334.9, so the height is 334.
        coverLayoutParams.height = (int) (width * 1.11627907f);
        binding.coverImage.setLayoutParams(coverLayoutParams);

        // The cover path is preferred, and the media path is the fallback when the cover is null
        // or empty, so a draft without a cover still shows an image.
        String mediaUrl = !TextUtils.isEmpty(media.getCoverPath()) ? media.getCoverPath() : media.getMediaPath();
        ImageLoader.loadRoundedBitmapDefault(13, binding.coverImage, mediaUrl, RoundedCorners.CornerType.TOP);

        ViewGroup.LayoutParams contentLayoutParams = binding.contentLayout.getLayoutParams();
        contentLayoutParams.width = width;
        binding.contentLayout.setLayoutParams(contentLayoutParams);

        // INVISIBLE rather than GONE keeps the icon's space for non-video media, so the layout
        // does not shift between video and non-video cards.
        binding.videoIcon.setVisibility(media.getMediaType() != ItemMedia.MediaType.VIDEO ? View.INVISIBLE : View.VISIBLE);

        Date date = new Date();
        date.setTime(timeMillis);
        binding.timeText.setText(DateUtils2.formatSmartDate(date));

        ViewUtils.setOnClick(binding.deleteButton, this::showDeleteConfirm);
        // callback is read at tap time, and a null callback makes the tap do nothing.
        ViewUtils.setOnClick(holder.itemView, view -> {
            if (callback != null) {
                callback.accept(media);
            }
        });
    }

    public void showDeleteConfirm(View view) {
        Activity activity = ViewUtils.getCurrentActivity();
        // Without a current activity, or with one that is finishing, no dialog can be shown, so
        // the tap is dropped.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        BasicAlertDialog.AlertBuilder alertBuilder = new BasicAlertDialog.AlertBuilder(activity, BasicAlertDialog.DialogStyle.NORMAL);

        // The builder is set non-cancelable before createConfirm, and the builder it returns
        // replaces the local one for the remaining setup.
        alertBuilder.cancelable = false;
        alertBuilder = DialogManager.createConfirm(
                alertBuilder,
                R.string.draft_delete_confirm_title,
                R.string.draft_delete_confirm_content,
                R.string.delete
        );

        // The dialog is dismissed before listener runs, and with no listener the confirmation
        // simply closes.
        alertBuilder.positiveListener = (iDialog, which) -> {
            iDialog.dismiss();
            BiCallback<Long, DraftMediaItem> _listener = listener;
            if (_listener != null) {
                _listener.accept(timeMillis, DraftMediaItem.this);
            }
        };

        DialogManager.showAlert(alertBuilder);
    }

    @NonNull
    @Override
    public BaseAdapter.ViewHolderCreator<DraftMediaViewHolder> getViewHolderCreator() {
        // Constructor reference that the adapter uses to wrap each view inflated from
        // getLayoutRes.
        return DraftMediaViewHolder::new;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_media_draft;
    }

    /**
     * bindData casts the generic holder to this type, so this item must be bound only to holders
     * from getViewHolderCreator.
     */
    public static class DraftMediaViewHolder extends BaseViewHolder<DraftMediaBinding> {
        public DraftMediaViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
