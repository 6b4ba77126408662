/*
 * Renders one feed as a cell in a profile share list. Each bind installs a click handler that
 * opens a photo or video detail screen and records tracking. It then empties the cell's frame
 * layout and refills it with a view chosen by feed kind and image count. Mood feeds get a
 * calendar-note view bound through CalendarNoteCell. Other feeds get one of ten layouts, one per
 * image count from 1 to 10, filled with description, title, an optional mood row and one image per
 * slot. getLayoutRes and getViewHolderCreator supply the outer layout and holder type that
 * bindData casts to.
 */
package app.home.cell;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.detail.activity.FeedPhotoDetailActivity;
import com.pelrotia.zhiqiu.business.detail.activity.FeedVideoDetailActivity;
import com.pelrotia.zhiqiu.business.home.mvp.presenter.notes.ProfileShareSelectFeedPresenter;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

import app.common.misc.TrackEvent;
import app.helper.DialogManager;
import app.databinding2.ItemCalendarNoteBinding;
import app.databinding2.ItemChatProfileShareFeedBinding;
import app.databinding2.ViewFeedEightBinding;
import app.databinding2.ViewFeedFiveBinding;
import app.databinding2.ViewFeedFourBinding;
import app.databinding2.ViewFeedNineBinding;
import app.databinding2.ViewFeedSevenBinding;
import app.databinding2.ViewFeedSingleBinding;
import app.databinding2.ViewFeedSixBinding;
import app.databinding2.ViewFeedTenBinding;
import app.databinding2.ViewFeedThirdBinding;
import app.databinding2.ViewFeedTwoBinding;
import app.image.ImageLoader;
import app.recycler.BaseAdapter;
import app.recycler.RecyclerViewHolder;
import app.list.presenter.holder.BaseViewHolder;
import app.list.presenter.BasePresenterModel;
import app.page.tracking.event.BrowseTracker;
import app.page.tracking.event.PagePosition;
import app.ui.util.ViewUtils;
import app.ui.click.ClickUtils;

import java.text.MessageFormat;
import java.util.Collections;

/**
 * A list model holding a single feed entity, typed to ProfileShareSelectFeedPresenter and its own
 * ViewHolder. It builds the feed's inner view on every bind rather than reusing inflated children.
 */
public class ProfileShareFeedItem extends BasePresenterModel<ProfileShareSelectFeedPresenter, ProfileShareFeedItem.ViewHolder> {

    /**
     * Public and mutable. It is read both at bind time and later inside the click lambda, so
     * reassigning it after a bind changes what the next click opens even before the cell is
     * rebound.
     */
    public ItemCommonFeedEntity feedEntity;

    /**
     * Stores the reference as given, with no null check. A null entity makes bindData throw at the
     * first isMoodFeed call.
     */
    public ProfileShareFeedItem(ItemCommonFeedEntity feedEntity) {
        this.feedEntity = feedEntity;
    }

    /**
     * Wires the click behaviour first, then rebuilds the content inside the frame layout. The
     * holder must be the type made by getViewHolderCreator, because it is cast without a check.
     */
    @Override
    public void bindData(@NonNull RecyclerViewHolder viewHolder) {
        // This cast throws ClassCastException if the adapter passes any other holder type.
        // super.bindData runs before any of this model's own work.
        ProfileShareFeedItem.ViewHolder holder = (ProfileShareFeedItem.ViewHolder) viewHolder;
        super.bindData(holder);
        // A fresh listener is set on every bind and replaces the previous one on a recycled item
        // view. The lambda reads feedEntity at click time, not at bind time.
        ClickUtils.setClickListener(holder.itemView, v -> {
            // Mood feeds always open the photo detail. Because of short-circuit evaluation, a mood
            // feed never reaches getImages().get(0), so its image list may be empty. A non-mood
            // feed opens the video detail only when its first image is a video, so its image list
            // needs at least one entry when clicked.
            if (feedEntity.isMoodFeed() || !ViewUtils.isVideo(feedEntity.getImages().get(0))) {
                // The photo detail receives only the feed id and user info, plus a false flag, a
                // source built from "profilePage" and PagePosition.personal.
                FeedPhotoDetailActivity.launchWithUserInfo(feedEntity.getFeedId(), feedEntity.getUserInfo(), false, ClickUtils.createSource("profilePage"), PagePosition.personal);
            } else {
                // Unlike the photo branch, the video detail receives the whole entity, with the
                // same false flag, source and page position.
                FeedVideoDetailActivity.launchVideoDetailWithPage(feedEntity, false, ClickUtils.createSource("profilePage"), PagePosition.personal);
            }
            // Both tracking calls run after either launch call, so every click records one
            // small-feed click event. It also records one browse click whose list holds just this
            // feed's id, tagged with PagePosition.other rather than personal.
            TrackEvent.SMALL_FEED_CLICK.traceWithPage();
            BrowseTracker.click.track(PagePosition.other, Collections.singletonList(feedEntity.getFeedId()));
        });
        ((ItemChatProfileShareFeedBinding) holder.binding).frameLayout.removeAllViews();
        // The frame layout was emptied just above, so a recycled holder never shows the previous
        // feed's content alongside the new one. Every early return below happens after that
        // clearing, which leaves the frame empty but still clickable.
        if (feedEntity.isMoodFeed()) {
            // The calendar-note layout is inflated anew on each bind and bound with data binding.
            // It is attached only when DataBindingUtil.bind returns a binding, since bind yields
            // null for a view that is not a data-binding layout root.
            View stateView = ViewUtils.inflate(R.layout.item_calendar_note);
            ItemCalendarNoteBinding binding = DataBindingUtil.bind(stateView);
            if (binding != null) {
                // A throwaway CalendarNoteCell is created only to reuse its bindCalendarBinding
                // logic on this binding. If the binding is null, nothing is added and the frame
                // stays empty.
                new CalendarNoteCell(feedEntity).bindCalendarBinding(binding);
                ((ItemChatProfileShareFeedBinding) holder.binding).frameLayout.addView(stateView);
            }
        } else {
            // Every case that ends in break assigns view, and the default case returns. This keeps
            // view definitely assigned at the addView call after the switch.
            View view;
            // one layout per image count
            switch (feedEntity.getImages().size()) {
                // Single-image layout. Its field names differ from the later layouts: firstText
                // holds the description, largerText the title, secondText and secondImage the mood
                // row, and firstImage the picture.
                case 1: {
                    view = ViewUtils.inflate(R.layout.view_feed_single);
                    ViewFeedSingleBinding singleFeedBinding = DataBindingUtil.bind(view);
                    // A null binding returns without adding anything. This same guard repeats in
                    // every case below.
                    if (singleFeedBinding == null) {
                        return;
                    }
                    singleFeedBinding.firstText.setText(feedEntity.getDesc());
                    LargerSizeTextView firstText = singleFeedBinding.largerText;
                    // The title is not set here directly; it is delegated to
                    // DialogManager.setFeedTitle with the whole entity and this layout's title
                    // view.
                    DialogManager.setFeedTitle(feedEntity, firstText);
                    // The mood row is shown only when getMoodInfo is non-null. Otherwise its text
                    // and icon are set to GONE so they take no space in the layout.
                    if (feedEntity.getMoodInfo() != null) {
                        singleFeedBinding.secondText.setVisibility(View.VISIBLE);
                        // Each text-view visibility change is followed by
                        // VdsAgent.onSetViewVisibility with the same view and value. The mood
                        // image views get no such call. Keep the pair together if visibility logic
                        // changes.
                        VdsAgent.onSetViewVisibility(singleFeedBinding.secondText, View.VISIBLE);
                        singleFeedBinding.secondImage.setVisibility(View.VISIBLE);
                        // MessageFormat substitutes the mood name for {0} after a fixed prefix.
                        // For example, name "Calm" yields the prefix followed by "Calm". Argument
                        // values are inserted as-is and not parsed as patterns.
                        singleFeedBinding.secondText.setText(MessageFormat.format("心情：{0}", feedEntity.getMoodInfo().getName()));
                        ImageLoader.displayImage(feedEntity.getMoodInfo().getIcon(), singleFeedBinding.secondImage, null);
                    } else {
                        singleFeedBinding.secondText.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(singleFeedBinding.secondText, View.GONE);
                        singleFeedBinding.secondImage.setVisibility(View.GONE);
                    }
                    // The single slot loads the guid of image index 0 through ImageLoader with a
                    // null third argument, as every image call in this method does.
                    ImageLoader.displayImage(feedEntity.getImages().get(0).getGuid(), singleFeedBinding.firstImage, null);
                    break;
                }
                // Two-image layout. It uses descText and titleText for the text and moodText and
                // moodIcon for the mood row. Images at indices 0 and 1 go to image1 and image2.
                case 2: {
                    view = ViewUtils.inflate(R.layout.view_feed_two);
                    ViewFeedTwoBinding twoFeedBinding = DataBindingUtil.bind(view);
                    if (twoFeedBinding == null) {
                        return;
                    }
                    twoFeedBinding.descText.setText(feedEntity.getDesc());
                    LargerSizeTextView largerText = twoFeedBinding.titleText;
                    DialogManager.setFeedTitle(feedEntity, largerText);
                    if (feedEntity.getMoodInfo() != null) {
                        twoFeedBinding.moodText.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(twoFeedBinding.moodText, View.VISIBLE);
                        twoFeedBinding.moodIcon.setVisibility(View.VISIBLE);
                        twoFeedBinding.moodText.setText(MessageFormat.format("心情：{0}", feedEntity.getMoodInfo().getName()));
                        ImageLoader.displayImage(feedEntity.getMoodInfo().getIcon(), twoFeedBinding.moodIcon, null);
                    } else {
                        twoFeedBinding.moodText.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(twoFeedBinding.moodText, View.GONE);
                        twoFeedBinding.moodIcon.setVisibility(View.GONE);
                    }
                    ImageLoader.displayImage(feedEntity.getImages().get(0).getGuid(), twoFeedBinding.image1, null);
                    ImageLoader.displayImage(feedEntity.getImages().get(1).getGuid(), twoFeedBinding.image2, null);
                    break;
                }
                // Three-image layout with positional names. leftTextView holds the description,
                // rightTextView the mood text and bottomRightImage the mood icon. Images at
                // indices 0, 1 and 2 fill top-left, top-right and bottom-left in list order.
                case 3: {
                    view = ViewUtils.inflate(R.layout.view_feed_third);
                    ViewFeedThirdBinding thirdFeedBinding = DataBindingUtil.bind(view);
                    if (thirdFeedBinding == null) {
                        return;
                    }
                    thirdFeedBinding.leftTextView.setText(feedEntity.getDesc());
                    LargerSizeTextView titleView = thirdFeedBinding.titleView;
                    DialogManager.setFeedTitle(feedEntity, titleView);
                    if (feedEntity.getMoodInfo() != null) {
                        thirdFeedBinding.rightTextView.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(thirdFeedBinding.rightTextView, View.VISIBLE);
                        thirdFeedBinding.bottomRightImage.setVisibility(View.VISIBLE);
                        thirdFeedBinding.rightTextView.setText(MessageFormat.format("心情：{0}", feedEntity.getMoodInfo().getName()));
                        ImageLoader.displayImage(feedEntity.getMoodInfo().getIcon(), thirdFeedBinding.bottomRightImage, null);
                    } else {
                        thirdFeedBinding.rightTextView.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(thirdFeedBinding.rightTextView, View.GONE);
                        thirdFeedBinding.bottomRightImage.setVisibility(View.GONE);
                    }
                    ImageLoader.displayImage(feedEntity.getImages().get(0).getGuid(), thirdFeedBinding.topLeftImage, null);
                    ImageLoader.displayImage(feedEntity.getImages().get(1).getGuid(), thirdFeedBinding.topRightImage, null);
                    ImageLoader.displayImage(feedEntity.getImages().get(2).getGuid(), thirdFeedBinding.bottomLeftImage, null);
                    break;
                }
                // Four-image layout. It has the same text and mood fields as the two-image case,
                // and images at indices 0 to 3 fill image1 to image4.
                case 4: {
                    view = ViewUtils.inflate(R.layout.view_feed_four);
                    ViewFeedFourBinding fourFeedBinding = DataBindingUtil.bind(view);
                    if (fourFeedBinding == null) {
                        return;
                    }
                    fourFeedBinding.descText.setText(feedEntity.getDesc());
                    LargerSizeTextView largerText = fourFeedBinding.titleText;
                    DialogManager.setFeedTitle(feedEntity, largerText);
                    if (feedEntity.getMoodInfo() != null) {
                        fourFeedBinding.moodText.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(fourFeedBinding.moodText, View.VISIBLE);
                        fourFeedBinding.moodIcon.setVisibility(View.VISIBLE);
                        fourFeedBinding.moodText.setText(MessageFormat.format("心情：{0}", feedEntity.getMoodInfo().getName()));
                        ImageLoader.displayImage(feedEntity.getMoodInfo().getIcon(), fourFeedBinding.moodIcon, null);
                    } else {
                        fourFeedBinding.moodText.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(fourFeedBinding.moodText, View.GONE);
                        fourFeedBinding.moodIcon.setVisibility(View.GONE);
                    }
                    ImageLoader.displayImage(feedEntity.getImages().get(0).getGuid(), fourFeedBinding.image1, null);
                    ImageLoader.displayImage(feedEntity.getImages().get(1).getGuid(), fourFeedBinding.image2, null);
                    ImageLoader.displayImage(feedEntity.getImages().get(2).getGuid(), fourFeedBinding.image3, null);
                    ImageLoader.displayImage(feedEntity.getImages().get(3).getGuid(), fourFeedBinding.image4, null);
                    break;
                }
                // From five images upward, the mood row has no text. Only moodIcon is shown or
                // hidden, with no VdsAgent call. Images at indices 0 to 4 fill image1 to image5.
                case 5: {
                    view = ViewUtils.inflate(R.layout.view_feed_five);
                    ViewFeedFiveBinding fiveFeedBinding = DataBindingUtil.bind(view);
                    if (fiveFeedBinding == null) {
                        return;
                    }
                    fiveFeedBinding.descText.setText(feedEntity.getDesc());
                    LargerSizeTextView largerText = fiveFeedBinding.titleText;
                    DialogManager.setFeedTitle(feedEntity, largerText);
                    if (feedEntity.getMoodInfo() != null) {
                        fiveFeedBinding.moodIcon.setVisibility(View.VISIBLE);
                        ImageLoader.displayImage(feedEntity.getMoodInfo().getIcon(), fiveFeedBinding.moodIcon, null);
                    } else {
                        fiveFeedBinding.moodIcon.setVisibility(View.GONE);
                    }
                    ImageLoader.displayImage(feedEntity.getImages().get(0).getGuid(), fiveFeedBinding.image1, null);
                    ImageLoader.displayImage(feedEntity.getImages().get(1).getGuid(), fiveFeedBinding.image2, null);
                    ImageLoader.displayImage(feedEntity.getImages().get(2).getGuid(), fiveFeedBinding.image3, null);
                    ImageLoader.displayImage(feedEntity.getImages().get(3).getGuid(), fiveFeedBinding.image4, null);
                    ImageLoader.displayImage(feedEntity.getImages().get(4).getGuid(), fiveFeedBinding.image5, null);
                    break;
                }
                // Six-image layout. It has the same icon-only mood handling as the five-image
                // case. Image index k fills slot image(k+1), so index 5 goes to image6.
                case 6: {
                    view = ViewUtils.inflate(R.layout.view_feed_six);
                    ViewFeedSixBinding sixFeedBinding = DataBindingUtil.bind(view);
                    if (sixFeedBinding == null) {
                        return;
                    }
                    sixFeedBinding.descText.setText(feedEntity.getDesc());
                    LargerSizeTextView largerText = sixFeedBinding.titleText;
                    DialogManager.setFeedTitle(feedEntity, largerText);
                    if (feedEntity.getMoodInfo() != null) {
                        sixFeedBinding.moodIcon.setVisibility(View.VISIBLE);
                        ImageLoader.displayImage(feedEntity.getMoodInfo().getIcon(), sixFeedBinding.moodIcon, null);
                    } else {
                        sixFeedBinding.moodIcon.setVisibility(View.GONE);
                    }
                    ImageLoader.displayImage(feedEntity.getImages().get(0).getGuid(), sixFeedBinding.image1, null);
                    ImageLoader.displayImage(feedEntity.getImages().get(1).getGuid(), sixFeedBinding.image2, null);
                    ImageLoader.displayImage(feedEntity.getImages().get(2).getGuid(), sixFeedBinding.image3, null);
                    ImageLoader.displayImage(feedEntity.getImages().get(3).getGuid(), sixFeedBinding.image4, null);
                    ImageLoader.displayImage(feedEntity.getImages().get(4).getGuid(), sixFeedBinding.image5, null);
                    ImageLoader.displayImage(feedEntity.getImages().get(5).getGuid(), sixFeedBinding.image6, null);
                    break;
                }
                // Seven-image layout with the same pattern. Indices 0 to 6 map to image1 to
                // image7.
                case 7: {
                    view = ViewUtils.inflate(R.layout.view_feed_seven);
                    ViewFeedSevenBinding sevenFeedBinding = DataBindingUtil.bind(view);
                    if (sevenFeedBinding == null) {
                        return;
                    }
                    sevenFeedBinding.descText.setText(feedEntity.getDesc());
                    LargerSizeTextView largerText = sevenFeedBinding.titleText;
                    DialogManager.setFeedTitle(feedEntity, largerText);
                    if (feedEntity.getMoodInfo() != null) {
                        sevenFeedBinding.moodIcon.setVisibility(View.VISIBLE);
                        ImageLoader.displayImage(feedEntity.getMoodInfo().getIcon(), sevenFeedBinding.moodIcon, null);
                    } else {
                        sevenFeedBinding.moodIcon.setVisibility(View.GONE);
                    }
                    ImageLoader.displayImage(feedEntity.getImages().get(0).getGuid(), sevenFeedBinding.image1, null);
                    ImageLoader.displayImage(feedEntity.getImages().get(1).getGuid(), sevenFeedBinding.image2, null);
                    ImageLoader.displayImage(feedEntity.getImages().get(2).getGuid(), sevenFeedBinding.image3, null);
                    ImageLoader.displayImage(feedEntity.getImages().get(3).getGuid(), sevenFeedBinding.image4, null);
                    ImageLoader.displayImage(feedEntity.getImages().get(4).getGuid(), sevenFeedBinding.image5, null);
                    ImageLoader.displayImage(feedEntity.getImages().get(5).getGuid(), sevenFeedBinding.image6, null);
                    ImageLoader.displayImage(feedEntity.getImages().get(6).getGuid(), sevenFeedBinding.image7, null);
                    break;
                }
                // Eight-image layout. Here the title view local is named titleView but reads the
                // binding's titleText field. Indices 0 to 7 map to image1 to image8.
                case 8: {
                    view = ViewUtils.inflate(R.layout.view_feed_eight);
                    ViewFeedEightBinding eightFeedBinding = DataBindingUtil.bind(view);
                    if (eightFeedBinding == null) {
                        return;
                    }
                    eightFeedBinding.descText.setText(feedEntity.getDesc());
                    LargerSizeTextView titleView = eightFeedBinding.titleText;
                    DialogManager.setFeedTitle(feedEntity, titleView);
                    if (feedEntity.getMoodInfo() != null) {
                        eightFeedBinding.moodIcon.setVisibility(View.VISIBLE);
                        ImageLoader.displayImage(feedEntity.getMoodInfo().getIcon(), eightFeedBinding.moodIcon, null);
                    } else {
                        eightFeedBinding.moodIcon.setVisibility(View.GONE);
                    }
                    ImageLoader.displayImage(feedEntity.getImages().get(0).getGuid(), eightFeedBinding.image1, null);
                    ImageLoader.displayImage(feedEntity.getImages().get(1).getGuid(), eightFeedBinding.image2, null);
                    ImageLoader.displayImage(feedEntity.getImages().get(2).getGuid(), eightFeedBinding.image3, null);
                    ImageLoader.displayImage(feedEntity.getImages().get(3).getGuid(), eightFeedBinding.image4, null);
                    ImageLoader.displayImage(feedEntity.getImages().get(4).getGuid(), eightFeedBinding.image5, null);
                    ImageLoader.displayImage(feedEntity.getImages().get(5).getGuid(), eightFeedBinding.image6, null);
                    ImageLoader.displayImage(feedEntity.getImages().get(6).getGuid(), eightFeedBinding.image7, null);
                    ImageLoader.displayImage(feedEntity.getImages().get(7).getGuid(), eightFeedBinding.image8, null);
                    break;
                }
                // Nine-image layout. Indices 0 to 8 map to image1 to image9, using the same
                // mood-icon handling as the cases above.
                case 9: {
                    view = ViewUtils.inflate(R.layout.view_feed_nine);
                    ViewFeedNineBinding nineFeedBinding = DataBindingUtil.bind(view);
                    if (nineFeedBinding == null) {
                        return;
                    }
                    nineFeedBinding.descText.setText(feedEntity.getDesc());
                    LargerSizeTextView titleView = nineFeedBinding.titleText;
                    DialogManager.setFeedTitle(feedEntity, titleView);
                    if (feedEntity.getMoodInfo() != null) {
                        nineFeedBinding.moodIcon.setVisibility(View.VISIBLE);
                        ImageLoader.displayImage(feedEntity.getMoodInfo().getIcon(), nineFeedBinding.moodIcon, null);
                    } else {
                        nineFeedBinding.moodIcon.setVisibility(View.GONE);
                    }
                    ImageLoader.displayImage(feedEntity.getImages().get(0).getGuid(), nineFeedBinding.image1, null);
                    ImageLoader.displayImage(feedEntity.getImages().get(1).getGuid(), nineFeedBinding.image2, null);
                    ImageLoader.displayImage(feedEntity.getImages().get(2).getGuid(), nineFeedBinding.image3, null);
                    ImageLoader.displayImage(feedEntity.getImages().get(3).getGuid(), nineFeedBinding.image4, null);
                    ImageLoader.displayImage(feedEntity.getImages().get(4).getGuid(), nineFeedBinding.image5, null);
                    ImageLoader.displayImage(feedEntity.getImages().get(5).getGuid(), nineFeedBinding.image6, null);
                    ImageLoader.displayImage(feedEntity.getImages().get(6).getGuid(), nineFeedBinding.image7, null);
                    ImageLoader.displayImage(feedEntity.getImages().get(7).getGuid(), nineFeedBinding.image8, null);
                    ImageLoader.displayImage(feedEntity.getImages().get(8).getGuid(), nineFeedBinding.image9, null);
                    break;
                }
                // Ten-image layout, the largest count handled. Indices 0 to 9 map to image1 to
                // image10.
                case 10: {
                    view = ViewUtils.inflate(R.layout.view_feed_ten);
                    ViewFeedTenBinding tenFeedBinding = DataBindingUtil.bind(view);
                    if (tenFeedBinding == null) {
                        return;
                    }
                    tenFeedBinding.descText.setText(feedEntity.getDesc());
                    LargerSizeTextView titleView = tenFeedBinding.titleText;
                    DialogManager.setFeedTitle(feedEntity, titleView);
                    if (feedEntity.getMoodInfo() != null) {
                        tenFeedBinding.moodIcon.setVisibility(View.VISIBLE);
                        ImageLoader.displayImage(feedEntity.getMoodInfo().getIcon(), tenFeedBinding.moodIcon, null);
                    } else {
                        tenFeedBinding.moodIcon.setVisibility(View.GONE);
                    }
                    ImageLoader.displayImage(feedEntity.getImages().get(0).getGuid(), tenFeedBinding.image1, null);
                    ImageLoader.displayImage(feedEntity.getImages().get(1).getGuid(), tenFeedBinding.image2, null);
                    ImageLoader.displayImage(feedEntity.getImages().get(2).getGuid(), tenFeedBinding.image3, null);
                    ImageLoader.displayImage(feedEntity.getImages().get(3).getGuid(), tenFeedBinding.image4, null);
                    ImageLoader.displayImage(feedEntity.getImages().get(4).getGuid(), tenFeedBinding.image5, null);
                    ImageLoader.displayImage(feedEntity.getImages().get(5).getGuid(), tenFeedBinding.image6, null);
                    ImageLoader.displayImage(feedEntity.getImages().get(6).getGuid(), tenFeedBinding.image7, null);
                    ImageLoader.displayImage(feedEntity.getImages().get(7).getGuid(), tenFeedBinding.image8, null);
                    ImageLoader.displayImage(feedEntity.getImages().get(8).getGuid(), tenFeedBinding.image9, null);
                    ImageLoader.displayImage(feedEntity.getImages().get(9).getGuid(), tenFeedBinding.image10, null);
                    break;
                }
                // Counts with no matching case return before addView. For example, a feed with 0
                // images or 11 images leaves the frame layout empty, though the click listener
                // above is already set.
                default:
                    return;
            }
            ((ItemChatProfileShareFeedBinding) holder.binding).frameLayout.addView(view);
        }
    }

    /**
     * Returns a constructor reference to the nested ViewHolder. Holders created this way are the
     * type that bindData casts its argument to, so both must change together.
     */
    @NonNull
    @Override
    public BaseAdapter.ViewHolderCreator<ViewHolder> getViewHolderCreator() {
        return ViewHolder::new;
    }

    /**
     * The outer cell layout must produce an ItemChatProfileShareFeedBinding with a frameLayout.
     * bindData casts holder.binding to that class and adds the per-feed view into that frame.
     */
    @Override
    public int getLayoutRes() {
        return R.layout.item_chat_profile_share_feed;
    }

    /**
     * A holder typed to the outer cell's binding. It adds no fields or behaviour of its own beyond
     * what BaseViewHolder provides.
     */
    public static class ViewHolder extends BaseViewHolder<ItemChatProfileShareFeedBinding> {

        /**
         * Passes the inflated item view straight to BaseViewHolder.
         */
        public ViewHolder(View view) {
            super(view);
        }
    }
}
