/*
 * Renders one entry in the profile notes list ordered by time: description text, an optional mood
 * icon and a circular thumbnail of the first media item. A tap on the row opens the video or photo
 * detail screen depending on that first media item, then records a small-feed click and a browse
 * click for the feed id.
 */
package app.home.cell;

import android.view.View;

import androidx.annotation.NonNull;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.detail.activity.FeedPhotoDetailActivity;
import com.pelrotia.zhiqiu.business.detail.activity.FeedVideoDetailActivity;
import com.pelrotia.zhiqiu.business.home.mvp.presenter.notes.ProfileNoteSubTimePagePresenter;
import com.pelrotia.zhiqiu.business.tools.entity.ItemMoodData;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;

import app.list.presenter.BasePresenterModel;
import app.list.presenter.holder.BaseViewHolder;
import app.databinding2.TwoImageTextBinding;
import app.common.misc.TrackEvent;
import app.page.tracking.event.BrowseTracker;
import app.page.tracking.event.PagePosition;
import app.image.ImageLoader;
import app.ui.util.ViewUtils;
import app.util.UiUtils;
import app.recycler.RecyclerViewHolder;

import java.util.Collections;

public class ProfileNoteCell extends BasePresenterModel<ProfileNoteSubTimePagePresenter, ProfileNoteCell.ProfileNoteHolder> {

    public ItemCommonFeedEntity itemEntity;

    public ProfileNoteCell(ItemCommonFeedEntity itemEntity) {
        this.itemEntity = itemEntity;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_feed_by_time;
    }

    public static class ProfileNoteHolder extends BaseViewHolder<TwoImageTextBinding> {
        public ProfileNoteHolder(View itemView) {
            super(itemView);
        }
    }

    @NonNull
    @Override
    public app.recycler.BaseAdapter.ViewHolderCreator<ProfileNoteHolder> getViewHolderCreator() {
        return ProfileNoteHolder::new;
    }

    @Override
    public void bindData(@NonNull RecyclerViewHolder holder) {
        final ProfileNoteHolder viewHolder = (ProfileNoteHolder) holder;
        final TwoImageTextBinding binding = viewHolder.binding;
        binding.textView.setText(itemEntity.getDesc());
        ItemMoodData moodInfo = itemEntity.getMoodInfo();
        // Without mood info the icon view is hidden, so a recycled row does not keep showing an
        // earlier entry's icon.
        if (moodInfo == null) {
            binding.secondImage.setVisibility(View.GONE);
        } else {
            binding.secondImage.setVisibility(View.VISIBLE);
            ImageLoader.displayImage(moodInfo.getIcon(), binding.secondImage, null);
        }
        // Only the first media item is used, here and in the click handler, so the entity must
        // hold at least one image; 13 is passed through unchanged.
        ImageLoader.loadCircleBitmap(13, binding.firstImage,
                itemEntity.getImages().get(0).getGuid());
        // The listener captures this cell's itemEntity and is set again on every bind, so a
        // recycled holder opens the entry it now shows.
        UiUtils.setClickListener(viewHolder.itemView, v -> {
            if (ViewUtils.isVideoMedia(itemEntity.getImages().get(0))) {
                // Both detail screens get the page name "profilePage" and PagePosition.personal,
                // while the browse click below is recorded under PagePosition.other.
                FeedVideoDetailActivity.launchVideoDetailWithPage(itemEntity, false, UiUtils.wrapText("profilePage"), PagePosition.personal);
            } else {
                FeedPhotoDetailActivity.launchWithUserInfo(itemEntity.getFeedId(), itemEntity.getUserInfo(), false, UiUtils.wrapText("profilePage"), PagePosition.personal);
            }
            TrackEvent.SMALL_FEED_CLICK.traceWithPage();
            BrowseTracker.click.track(PagePosition.other, Collections.singletonList(itemEntity.getFeedId()));
        });
    }
}
