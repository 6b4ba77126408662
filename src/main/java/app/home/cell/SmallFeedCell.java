/*
 * Binds a small staggered feed card: the first media item decides the cover image, its size and
 * which marker views appear, and the entity supplies title, author, like count and mood. The like
 * button is drawn from the shared LIKE type and registered with it as an observer of this feed
 * through a weak reference. A tap on the card goes to onItemClick, which either opens the entity's
 * goto data as a scheme for non-normal feeds or opens the video or photo detail screen and then
 * records click tracking with traceSource.
 */
package app.home.cell;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.detail.activity.FeedPhotoDetailActivity;
import com.pelrotia.zhiqiu.business.detail.activity.FeedVideoDetailActivity;
import com.pelrotia.zhiqiu.business.home.entity.ImageTextButtonType;
import com.pelrotia.zhiqiu.business.home.mvp.presenter.HomeFindPagePresenter;
import com.pelrotia.zhiqiu.business.tools.entity.ItemMoodData;
import com.pelrotia.zhiqiu.business.tools.entity.MediaSizeInfo;
import com.pelrotia.zhiqiu.common.entity.FeedStyleType;
import com.pelrotia.zhiqiu.common.entity.GotoBean;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;

import app.ui.feed.items.BaseFeedItem;
import app.page.tracking.event.BrowseTracker;
import app.page.tracking.event.PagePosition;
import app.image.ImageLoader;
import app.media.transform.RoundedCorners;
import app.media.url.MediaFormat2;
import app.util.TextFormatUtils;
import app.ui.util.ViewUtils;
import app.json.GsonUtils;
import app.databinding2.SmallFeedBinding;
import app.deeplink.OpenPolicy;
import app.common.misc.TrackEvent;
import app.common.util.AppUtils;
import app.list.presenter.holder.BaseViewHolder;
import app.util.UiUtils;
import app.recycler.RecyclerViewHolder;

import java.lang.ref.WeakReference;
import java.util.Collections;

/**
 * 小尺寸样式的作品卡片
 */
public class SmallFeedCell extends BaseFeedItem<HomeFindPagePresenter, SmallFeedCell.SmallFeedHolder> {

    /**
     * When true, taps on the like button are ignored, and the value is passed on to the detail
     * screen launch.
     */
    public boolean autoPlay;

    /**
     * Wrapped by UiUtils.wrapText and passed as the page name to the detail screen; the
     * one-argument constructor leaves it null.
     */
    public String pageName;
    /**
     * Must be true, together with a private flag of 1 on the entity, for the private marker to
     * show.
     */
    public boolean showPrivateTag;
    /**
     * Used for like-click tracing, the detail launch and browse tracking; stays PagePosition.other
     * unless a caller sets it.
     */
    public PagePosition traceSource = PagePosition.other;

    public SmallFeedCell(ItemCommonFeedEntity itemFeedData) {
        this.itemFeedData = itemFeedData;
    }

    public SmallFeedCell(ItemCommonFeedEntity itemFeedData, String pageName) {
        this.itemFeedData = itemFeedData;
        this.pageName = pageName;
    }

    public SmallFeedCell(ItemCommonFeedEntity itemFeedData, boolean showPrivateTag, String pageName) {
        this.itemFeedData = itemFeedData;
        this.showPrivateTag = showPrivateTag;
        this.pageName = pageName;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_staggered_feed_card;
    }

    @Override
    public FeedStyleType feedStyleType() {
        return FeedStyleType.SMALL;
    }

    public static class SmallFeedHolder extends BaseViewHolder<SmallFeedBinding> {

        public SmallFeedHolder(View itemView) {
            super(itemView);
        }
    }

    @NonNull
    @Override
    public app.recycler.BaseAdapter.ViewHolderCreator<SmallFeedHolder> getViewHolderCreator() {
        return SmallFeedHolder::new;
    }

    @Override
    public void bindData(@NonNull RecyclerViewHolder holder) {
        final SmallFeedHolder viewHolder = (SmallFeedHolder) holder;
        final SmallFeedBinding binding = viewHolder.binding;
        // 格子作品尺寸设定
        ItemCommonFeedEntity.ItemMedia itemMedia = itemFeedData.getImages().get(0);
        // A GIF counts as a live photo and never as a video, even when isVideoMedia accepts it, so
        // it gets neither the video marker nor the video image view.
        boolean isVideo = ViewUtils.isVideoMedia(itemMedia) && !ViewUtils.isGifExt(itemMedia.getExt());
        boolean isLivePhoto = ViewUtils.isLivePhotoExt(itemMedia.getExt()) || ViewUtils.isGifExt(itemMedia.getExt());

        binding.d.setVisibility(isLivePhoto ? View.VISIBLE : View.GONE);
        //视频标记
        binding.j.setVisibility(isVideo ? View.VISIBLE : View.INVISIBLE);
        binding.b.setVisibility(itemFeedData.withAudioFeed() ? View.VISIBLE : View.GONE);
        binding.f.setVisibility(showPrivateTag && itemFeedData.getIsPrivate() == 1 ? View.VISIBLE : View.GONE);
        // This reads the visibility just set on binding.f, so it must stay after that statement;
        // the view shows only for an entry under review owned by the current user while the
        // private marker is hidden.
        binding.g.setVisibility(itemFeedData.isUnderReview()
                && binding.f.getVisibility() == View.GONE
                && ViewUtils.isCurrentUser(itemFeedData.getUserInfo().getUid()) ? View.VISIBLE : View.GONE);

        MediaSizeInfo size = ViewUtils.getMediaSize(itemMedia, FeedStyleType.SMALL);
        ViewGroup.LayoutParams params = binding.c.getLayoutParams();
        // The same LayoutParams object goes to both image views, so they share the computed
        // small-style size whichever one is shown.
        params.height = size.getHeight();
        params.width = size.getWidth();
        binding.c.setLayoutParams(params);
        binding.i.setLayoutParams(params);

        String url = ViewUtils.getMediaUrl(itemMedia);
        // The cover loads into binding.i for videos and binding.c otherwise, with only the top
        // corners rounded; the two visibility calls below show just the view that got the image.
        ImageLoader.loadRoundedBitmapDefault(FeedStyleType.SMALL.radius(), isVideo ? binding.i : binding.c, url, RoundedCorners.CornerType.TOP);
        binding.i.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        binding.c.setVisibility(isVideo ? View.GONE : View.VISIBLE);

        // An empty title falls back to the description; if both are empty the text view is hidden.
        final String title = !TextUtils.isEmpty(itemFeedData.getTitle())
                ? itemFeedData.getTitle() : itemFeedData.getDesc();
        binding.l.setText(AppUtils.normalizeText(UiUtils.wrapText(title)));

        binding.l.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);

        SimpleUserInfo userInfo = itemFeedData.getUserInfo();
        ImageLoader.loadAvatar(userInfo.getAvatar(), binding.h, MediaFormat2.S);
        binding.n.setText(userInfo.getNickName());

        binding.a.setVisibility(itemFeedData.isNormalNoteFeed() ? View.VISIBLE : View.GONE);
        // A like count of 0 shows empty text instead of "0"; other counts go through formatCount.
        binding.a.setText(itemFeedData.getLikeNum() == 0 ? "" : TextFormatUtils.formatCount(itemFeedData.getLikeNum()));
        binding.a.setImageResource(itemFeedData.isLike() ? ImageTextButtonType.LIKE.selectResId : ImageTextButtonType.LIKE.normalResId);
        // Because the registration holds only a weak reference, it does not keep the button view
        // alive after the holder goes away.
        ImageTextButtonType.LIKE.registerObserve(itemFeedData, new WeakReference<>(binding.a));

        UiUtils.setClickListener(binding.a, v -> {
            if (this.autoPlay) return;
            clickFeedLikeButton(itemFeedData, traceSource);
        });

        UiUtils.setClickListener(viewHolder.itemView, v -> onItemClick(itemMedia, v));

        ItemMoodData moodInfo = itemFeedData.getMoodInfo();
        String icon = moodInfo == null ? "" : moodInfo.getIcon();
        binding.k.setVisibility(moodInfo != null ? View.VISIBLE : View.GONE);
        binding.m.setText(moodInfo != null ? moodInfo.getName() : "");
        ImageLoader.displayImage(icon, binding.e, null);
    }

    public void onItemClick(ItemCommonFeedEntity.ItemMedia itemMedia, View v) {
        GotoBean moduleInfo = itemFeedData.getGotoX();
        // Feeds that are not normal notes but carry goto data open that data as a JSON scheme and
        // skip both the detail launch and the tracking.
        if (!itemFeedData.isNormalNoteFeed() && moduleInfo != null) {
            ViewUtils.openScheme(GsonUtils.toJson(moduleInfo), OpenPolicy.ALWAYS_NOT);
            return;
        }
        //打开feed大图页面需要依赖feedId
        if (TextUtils.isEmpty(itemFeedData.getFeedId())) {
            // A missing feed id is taken from the goto parameters, or set to an empty string when
            // there are none; the entity is changed in place, so later clicks and the tracking
            // below see the new value.
            GotoBean.PrmBean prmBean = moduleInfo == null ? null : moduleInfo.getPrm();
            itemFeedData.setFeedId(prmBean == null ? "" : prmBean.getFeedId());
        }
        // Unlike the marker logic in bindData, this check does not exclude GIFs, so a GIF that
        // isVideoMedia accepts opens the video detail screen.
        if (ViewUtils.isVideoMedia(itemMedia)) {
            FeedVideoDetailActivity.launchVideoDetailWithPage(itemFeedData, autoPlay, UiUtils.wrapText(pageName), traceSource);
        } else {
            FeedPhotoDetailActivity.launchWithUserInfo(itemFeedData.getFeedId(), itemFeedData.getUserInfo(), autoPlay, UiUtils.wrapText(pageName), traceSource);
        }

        TrackEvent.SMALL_FEED_CLICK.traceWithPage();
        BrowseTracker.click.track(traceSource, Collections.singletonList(itemFeedData.getFeedId()));
    }


}
