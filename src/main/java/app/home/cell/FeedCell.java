/*
 * Binds one note entry in the profile calendar list: its time, a first-image thumbnail, an
 * optional mood row and the description. A click opens the note's video or photo detail page and
 * records click tracking. The cell keeps the feed entity it was created with and reads it on every
 * bind.
 */
package app.home.cell;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.detail.activity.FeedPhotoDetailActivity;
import com.pelrotia.zhiqiu.business.detail.activity.FeedVideoDetailActivity;
import com.pelrotia.zhiqiu.business.home.mvp.presenter.notes.ProfileNoteSubCalendarPagePresenter;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;

import app.page.tracking.event.BrowseTracker;
import app.page.tracking.event.PagePosition;
import app.ui.util.ViewUtils;
import app.util.DateUtils2;
import app.util.DisplayUtils;
import app.image.ImageLoader;
import app.databinding2.ImageRowBinding;
import app.list.presenter.BasePresenterModel;
import app.list.presenter.holder.BaseViewHolder;
import app.common.misc.TrackEvent;
import app.recycler.BaseAdapter;
import app.recycler.RecyclerViewHolder;

import java.util.Collections;

/**
 * 笔记条目
 */
public class FeedCell extends BasePresenterModel<ProfileNoteSubCalendarPagePresenter, FeedCell.FeedHolder> {

    public ItemCommonFeedEntity feed;

    public FeedCell(ItemCommonFeedEntity note) {
        feed = note;
    }

    @Override
    public @NonNull BaseAdapter.ViewHolderCreator<FeedHolder> getViewHolderCreator() {
        return FeedHolder::new;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_vertical_feed;
    }

    @Override
    public void bindData(@NonNull RecyclerViewHolder holder) {
        FeedHolder feedHolder = (FeedHolder) holder;

        ImageRowBinding binding = feedHolder.binding;
        // Feed time is in seconds, so it is scaled to milliseconds before formatting; 1700000000
        // becomes 1700000000000.
        binding.thirdText.setText(DateUtils2.formatTimeAmPm(feed.getTime() * 1000L));
        // Assumes the feed has at least one image; the first image's guid drives the circular
        // thumbnail.
        ImageLoader.loadCircleBitmap(13, binding.leftImage, feed.getImages().get(0).getGuid());
        // Without mood info the whole mood row is hidden, and each visibility change is also
        // passed to VdsAgent.
        if (feed.getMoodInfo() == null) {
            binding.rowLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(binding.rowLayout, View.GONE);
        } else {
            binding.rowLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(binding.rowLayout, View.VISIBLE);
            ImageLoader.displayImage(feed.getMoodInfo().getIcon(), binding.rightImage, null);
            binding.secondText.setText(feed.getMoodInfo().getName());
            // The fourth text is shown only when the mood has a non-empty name.
            int nameVisibility = TextUtils.isEmpty(feed.getMoodInfo().getName()) ? View.GONE : View.VISIBLE;
            binding.fourthText.setVisibility(nameVisibility);
            VdsAgent.onSetViewVisibility(binding.fourthText, nameVisibility);
        }

        binding.firstText.setText(feed.getDesc());
        ViewUtils.setOnClick(feedHolder.itemView, v -> {
            // The first image picks the target: a video opens the video detail page and anything
            // else opens the photo detail page. Both are tagged with the profile page param.
            if (DisplayUtils.isVideo(feed.getImages().get(0))) {
                FeedVideoDetailActivity.launchVideoDetailWithPage(feed, false, ViewUtils.buildPageParam("profilePage"), PagePosition.personal);
            } else {
                FeedPhotoDetailActivity.launchWithUserInfo(feed.getFeedId(),feed.getUserInfo(), false, ViewUtils.buildPageParam("profilePage"), PagePosition.personal);
            }
            // Tracking runs after the launch call, once per click, with the feed id wrapped in a
            // one-element list.
            TrackEvent.SMALL_FEED_CLICK.traceWithPage();
            BrowseTracker.click.track(PagePosition.other, Collections.singletonList(feed.getFeedId()));
        });
    }

    public static class FeedHolder extends BaseViewHolder<ImageRowBinding> {

        public FeedHolder(View itemView) {
            super(itemView);
        }
    }
}
