/*
 * Shows one feed entry as a selectable preview card in a recycler list, where the presenter caps
 * how many entries can be picked. bindData first restores the selection marker from the selected
 * field and wires a tap handler that flips it, refusing new picks once presenter.canAddSelect()
 * says no. It then empties the card's frame and inflates one preview into it: mood feeds go
 * through MoodPreviewFeedItem, and other feeds get a layout picked by image count, from one to
 * ten. getLayoutRes and getViewHolderCreator tell the adapter which root layout to inflate and how
 * to wrap it in ProfileShareSelectFeedHolder, whose binding supplies the marker image and the
 * frame.
 */
package app.home.cell;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.home.mvp.presenter.notes.ProfileShareSelectFeedPresenter;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;

import app.databinding2.ContainedCardBinding2;
import app.databinding2.FeedEightImageBinding;
import app.databinding2.FeedFiveImageBinding;
import app.databinding2.FeedFourImageBinding;
import app.databinding2.FeedNineImageBinding;
import app.databinding2.FeedSevenImageBinding;
import app.databinding2.FeedSixImageBinding;
import app.databinding2.FeedTenImageBinding;
import app.databinding2.FeedTwoImageBinding;
import app.databinding2.ImageFrameBinding4;
import app.databinding2.ImageFrameTextBinding;
import app.databinding2.ImageTextPairBinding3;
import app.helper.DialogManager;
import app.image.ImageLoader;
import app.recycler.BaseAdapter;
import app.recycler.RecyclerViewHolder;
import app.list.presenter.BasePresenterModel;
import app.list.presenter.holder.BaseViewHolder;
import app.util.ToastUtils;
import app.ui.util.ViewUtils;
import app.ui.click.ClickUtils;

import java.text.MessageFormat;

/**
 * List model pairing ProfileShareSelectFeedPresenter with its holder; one instance exists per feed
 * entry, and it keeps that entry's selection across rebinds of recycled holders.
 */
public class ProfileShareSelectFeedItem extends BasePresenterModel<ProfileShareSelectFeedPresenter,
        ProfileShareSelectFeedItem.ProfileShareSelectFeedHolder> {
    
    /**
     * Feed entry shown by this card; set once by the constructor and read again on every bind to
     * decide the preview layout, text and images.
     */
    public ItemCommonFeedEntity feed;
    
    /**
     * Selection state of this entry. It is written only from the marker's visibility after a tap,
     * and bindData reads it to restore the marker when a holder is reused.
     */
    public boolean selected;
    
    public ProfileShareSelectFeedItem(ItemCommonFeedEntity feed) {
        this.feed = feed;
    }
    
    /**
     * Runs each time the adapter attaches this model to a holder, possibly a holder that last
     * showed another entry, so every view it touches is reset here.
     */
    @Override
    public void bindData(@NonNull RecyclerViewHolder holder) {
        // The cast holds because getViewHolderCreator builds this holder type for this model's
        // layout.
        ProfileShareSelectFeedHolder h = (ProfileShareSelectFeedHolder) holder;
        super.bindData(h);
        // Restores the marker from the field instead of trusting the view, because a reused holder
        // may still show another entry's marker; without this line selections would appear on the
        // wrong rows after scrolling.
        h.binding.imageView.setVisibility(selected ? View.VISIBLE : View.GONE);
        // Tap rule: removing a selection is always allowed, while adding one needs
        // presenter.canAddSelect(). For example, when the cap is reached and this entry is
        // unmarked, a tap shows a toast saying the limit is reached and changes nothing; tapping a
        // marked entry still unmarks it.
        ClickUtils.setOnClick(h.itemView, v -> {
            // A hidden marker means the tap would add a selection, so only that case consults the
            // presenter's limit.
            if (h.binding.imageView.getVisibility() == View.GONE && !presenter.canAddSelect()) {
                ToastUtils.show("已到上限！");
                return;
            }
            // Flips the marker, then derives selected from the resulting visibility, so the field
            // and the view always agree after a tap.
            h.binding.imageView.setVisibility(h.binding.imageView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            selected = h.binding.imageView.getVisibility() == View.VISIBLE;
        });
        // Clears any preview left by an earlier bind of this holder; without it, each rebind would
        // stack another card inside the frame.
        h.binding.frameLayout.removeAllViews();
        
        // Mood feeds use their own preview regardless of how many images the entry carries.
        if (feed.isMoodFeed()) {
            View view = ViewUtils.inflate(R.layout.contained_card);
            // DataBindingUtil.bind returns null when the view has no binding; then nothing is
            // added and the frame stays empty.
            ContainedCardBinding2 lb = DataBindingUtil.bind(view);
            if (lb != null) {
                // Delegates filling the mood card to MoodPreviewFeedItem so this item only hosts
                // the result.
                new MoodPreviewFeedItem(feed).bindPreview(lb);
                h.binding.frameLayout.addView(view);
            }
        }
        else {
            // Stays null for any image count outside 1 to 10, including an empty list, so such
            // entries get no preview and the frame is left empty.
            View view = null;
            // The image count both picks the layout and bounds the indexes read below, so each
            // case reads exactly that many images.
            int size = feed.getImages().size();
            switch (size) {
                case 1:
                    // Single-image card: description as title, label text from
                    // DialogManager.bindLabel, optional mood line and icon, and the one image on
                    // the left.
                    view = ViewUtils.inflate(R.layout.feed_one_image);
                    ImageFrameTextBinding binding = DataBindingUtil.bind(view);
                    // Returning here ends the whole bind, not just the switch; the marker and tap
                    // handler are already set, but the frame is left empty.
                    if (binding == null) return;
                    binding.titleText.setText(feed.getDesc());
                    DialogManager.bindLabel(feed, binding.countText);
                    // With mood info the subtitle and icon are shown; without it both are hidden,
                    // so the card does not depend on the layout's default visibility.
                    if (feed.getMoodInfo() != null) {
                        binding.subtitleText.setVisibility(View.VISIBLE);
                        // Each subtitle visibility change in the one to four image cases is
                        // followed by a matching VdsAgent.onSetViewVisibility call with the same
                        // view and value; keep the pair together when editing.
                        VdsAgent.onSetViewVisibility(binding.subtitleText, View.VISIBLE);
                        binding.rightImage.setVisibility(View.VISIBLE);
                        // MessageFormat puts the mood name into {0}, so a mood named "calm" gives
                        // the prefix followed by "calm".
                        binding.subtitleText.setText(MessageFormat.format("心情：{0}",
                                feed.getMoodInfo().getName()));
                        ImageLoader.displayImage(feed.getMoodInfo().getIcon(), binding.rightImage,
                                null);
                    }
                    else {
                        binding.subtitleText.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(binding.subtitleText, View.GONE);
                        binding.rightImage.setVisibility(View.GONE);
                    }
                    
                    
                    
                    // Index 0 exists because this case runs only when the list has exactly one
                    // image.
                    ImageLoader.displayImage(feed.getImages().get(0).getGuid(), binding.leftImage,
                            null);
                    
                    break;
                // Two-image card: same title, label and mood handling as the single-image case,
                // but the mood icon goes to moodImage and the images fill firstImage and
                // secondImage.
                case 2:
                    view = ViewUtils.inflate(R.layout.feed_two_image);
                    FeedTwoImageBinding twoBinding = DataBindingUtil.bind(view);
                    if (twoBinding == null) return;
                    twoBinding.titleText.setText(feed.getDesc());
                    DialogManager.bindLabel(feed, twoBinding.countText);
                    if (feed.getMoodInfo() != null) {
                        twoBinding.subtitleText.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(twoBinding.subtitleText, View.VISIBLE);
                        twoBinding.moodImage.setVisibility(View.VISIBLE);
                        twoBinding.subtitleText.setText(MessageFormat.format("心情：{0}",
                                feed.getMoodInfo().getName()));
                        ImageLoader.displayImage(feed.getMoodInfo().getIcon(), twoBinding.moodImage,
                                null);
                    }
                    else {
                        twoBinding.subtitleText.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(twoBinding.subtitleText, View.GONE);
                        twoBinding.moodImage.setVisibility(View.GONE);
                    }
                    ImageLoader.displayImage(feed.getImages().get(0).getGuid(),
                            twoBinding.firstImage,
                            null);
                    ImageLoader.displayImage(feed.getImages().get(1).getGuid(),
                            twoBinding.secondImage,
                            null);
                    break;
                // Three-image card uses different field names: firstText holds the description,
                // largeText the label, secondText the mood line, fourthImage the mood icon, and
                // firstImage to thirdImage the feed images.
                case 3:
                    view = ViewUtils.inflate(R.layout.image_text_pair3);
                    ImageTextPairBinding3 binding3 = DataBindingUtil.bind(view);
                    if (binding3 == null) return;
                    binding3.firstText.setText(feed.getDesc());
                    DialogManager.bindLabel(feed, binding3.largeText);
                    if (feed.getMoodInfo() != null) {
                        binding3.secondText.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(binding3.secondText, View.VISIBLE);
                        binding3.fourthImage.setVisibility(View.VISIBLE);
                        binding3.secondText.setText(MessageFormat.format("心情：{0}",
                                feed.getMoodInfo().getName()));
                        ImageLoader.displayImage(feed.getMoodInfo().getIcon(), binding3.fourthImage,
                                null);
                    }
                    else {
                        binding3.secondText.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(binding3.secondText, View.GONE);
                        binding3.fourthImage.setVisibility(View.GONE);
                    }
                    ImageLoader.displayImage(feed.getImages().get(0).getGuid(),
                            binding3.firstImage,
                            null);
                    ImageLoader.displayImage(feed.getImages().get(1).getGuid(),
                            binding3.secondImage, null);
                    ImageLoader.displayImage(feed.getImages().get(2).getGuid(),
                            binding3.thirdImage, null);
                    break;
                // Four-image card: same handling as the two-image case, with images 0 to 3 spread
                // over four image views.
                case 4:
                    view = ViewUtils.inflate(R.layout.feed_four_image);
                    FeedFourImageBinding fourBinding = DataBindingUtil.bind(view);
                    if (fourBinding == null) return;
                    fourBinding.titleText.setText(feed.getDesc());
                    DialogManager.bindLabel(feed, fourBinding.countText);
                    if (feed.getMoodInfo() != null) {
                        fourBinding.subtitleText.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(fourBinding.subtitleText, View.VISIBLE);
                        fourBinding.moodImage.setVisibility(View.VISIBLE);
                        fourBinding.subtitleText.setText(MessageFormat.format("心情：{0}",
                                feed.getMoodInfo().getName()));
                        ImageLoader.displayImage(feed.getMoodInfo().getIcon(), fourBinding.moodImage,
                                null);
                    }
                    else {
                        fourBinding.subtitleText.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(fourBinding.subtitleText, View.GONE);
                        fourBinding.moodImage.setVisibility(View.GONE);
                    }
                    ImageLoader.displayImage(feed.getImages().get(0).getGuid(),
                            fourBinding.firstImage,
                            null);
                    ImageLoader.displayImage(feed.getImages().get(1).getGuid(),
                            fourBinding.secondImage, null);
                    ImageLoader.displayImage(feed.getImages().get(2).getGuid(),
                            fourBinding.thirdImage, null);
                    ImageLoader.displayImage(feed.getImages().get(3).getGuid(),
                            fourBinding.fourthImage, null);
                    break;
                // From five images on, the cards have no mood subtitle; only the mood icon is
                // toggled, and no VdsAgent call is made.
                case 5:
                    view = ViewUtils.inflate(R.layout.feed_five_image);
                    FeedFiveImageBinding binding0 = DataBindingUtil.bind(view);
                    if (binding0 == null) return;
                    binding0.titleText.setText(feed.getDesc());
                    DialogManager.bindLabel(feed, binding0.countText);
                    if (feed.getMoodInfo() != null) {
                        binding0.moodImage.setVisibility(View.VISIBLE);
                        ImageLoader.displayImage(feed.getMoodInfo().getIcon(), binding0.moodImage,
                                null);
                    }
                    else {
                        binding0.moodImage.setVisibility(View.GONE);
                    }
                    // Images are bound in list order, index 0 to 4, to firstImage through
                    // fifthImage; the count check above keeps every index in range.
                    ImageLoader.displayImage(feed.getImages().get(0).getGuid(),
                            binding0.firstImage,
                            null);
                    ImageLoader.displayImage(feed.getImages().get(1).getGuid(),
                            binding0.secondImage, null);
                    ImageLoader.displayImage(feed.getImages().get(2).getGuid(),
                            binding0.thirdImage, null);
                    ImageLoader.displayImage(feed.getImages().get(3).getGuid(),
                            binding0.fourthImage, null);
                    ImageLoader.displayImage(feed.getImages().get(4).getGuid(),
                            binding0.fifthImage, null);
                    break;
                // Six-image card: title, label and mood icon as in the five-image case, images 0
                // to 5 to first through sixth.
                case 6:
                    view = ViewUtils.inflate(R.layout.feed_six_image);
                    FeedSixImageBinding binding1 = DataBindingUtil.bind(view);
                    if (binding1 == null) return;
                    binding1.titleText.setText(feed.getDesc());
                    DialogManager.bindLabel(feed, binding1.countText);
                    if (feed.getMoodInfo() != null) {
                        binding1.moodImage.setVisibility(View.VISIBLE);
                        ImageLoader.displayImage(feed.getMoodInfo().getIcon(), binding1.moodImage,
                                null);
                    }
                    else {
                        binding1.moodImage.setVisibility(View.GONE);
                    }
                    ImageLoader.displayImage(feed.getImages().get(0).getGuid(),
                            binding1.firstImage,
                            null);
                    ImageLoader.displayImage(feed.getImages().get(1).getGuid(),
                            binding1.secondImage, null);
                    ImageLoader.displayImage(feed.getImages().get(2).getGuid(),
                            binding1.thirdImage, null);
                    ImageLoader.displayImage(feed.getImages().get(3).getGuid(),
                            binding1.fourthImage, null);
                    ImageLoader.displayImage(feed.getImages().get(4).getGuid(),
                            binding1.fifthImage, null);
                    ImageLoader.displayImage(feed.getImages().get(5).getGuid(),
                            binding1.sixthImage, null);
                    break;
                // Seven-image card: same pattern, images 0 to 6 to first through seventh.
                case 7:
                    view = ViewUtils.inflate(R.layout.feed_seven_image);
                    FeedSevenImageBinding binding2 = DataBindingUtil.bind(view);
                    if (binding2 == null) return;
                    binding2.titleText.setText(feed.getDesc());
                    DialogManager.bindLabel(feed, binding2.countText);
                    if (feed.getMoodInfo() != null) {
                        binding2.moodImage.setVisibility(View.VISIBLE);
                        ImageLoader.displayImage(feed.getMoodInfo().getIcon(), binding2.moodImage,
                                null);
                    }
                    else {
                        binding2.moodImage.setVisibility(View.GONE);
                    }
                    ImageLoader.displayImage(feed.getImages().get(0).getGuid(),
                            binding2.firstImage,
                            null);
                    ImageLoader.displayImage(feed.getImages().get(1).getGuid(),
                            binding2.secondImage, null);
                    ImageLoader.displayImage(feed.getImages().get(2).getGuid(),
                            binding2.thirdImage, null);
                    ImageLoader.displayImage(feed.getImages().get(3).getGuid(),
                            binding2.fourthImage, null);
                    ImageLoader.displayImage(feed.getImages().get(4).getGuid(),
                            binding2.fifthImage, null);
                    ImageLoader.displayImage(feed.getImages().get(5).getGuid(),
                            binding2.sixthImage, null);
                    ImageLoader.displayImage(feed.getImages().get(6).getGuid(),
                            binding2.seventhImage, null);
                    break;
                // Eight-image card: same pattern, images 0 to 7 to first through eighth.
                case 8:
                    view = ViewUtils.inflate(R.layout.feed_eight_image);
                    FeedEightImageBinding eightBinding = DataBindingUtil.bind(view);
                    if (eightBinding == null) return;
                    eightBinding.titleText.setText(feed.getDesc());
                    DialogManager.bindLabel(feed, eightBinding.countText);
                    if (feed.getMoodInfo() != null) {
                        eightBinding.moodImage.setVisibility(View.VISIBLE);
                        ImageLoader.displayImage(feed.getMoodInfo().getIcon(), eightBinding.moodImage,
                                null);
                    }
                    else {
                        eightBinding.moodImage.setVisibility(View.GONE);
                    }
                    ImageLoader.displayImage(feed.getImages().get(0).getGuid(),
                            eightBinding.firstImage,
                            null);
                    ImageLoader.displayImage(feed.getImages().get(1).getGuid(),
                            eightBinding.secondImage, null);
                    ImageLoader.displayImage(feed.getImages().get(2).getGuid(),
                            eightBinding.thirdImage, null);
                    ImageLoader.displayImage(feed.getImages().get(3).getGuid(),
                            eightBinding.fourthImage, null);
                    ImageLoader.displayImage(feed.getImages().get(4).getGuid(),
                            eightBinding.fifthImage, null);
                    ImageLoader.displayImage(feed.getImages().get(5).getGuid(),
                            eightBinding.sixthImage, null);
                    ImageLoader.displayImage(feed.getImages().get(6).getGuid(),
                            eightBinding.seventhImage, null);
                    ImageLoader.displayImage(feed.getImages().get(7).getGuid(),
                            eightBinding.eighthImage, null);
                    break;
                // Nine-image card: same pattern, images 0 to 8 to first through ninth.
                case 9:
                    view = ViewUtils.inflate(R.layout.feed_nine_image);
                    FeedNineImageBinding binding4 = DataBindingUtil.bind(view);
                    if (binding4 == null) return;
                    binding4.titleText.setText(feed.getDesc());
                    DialogManager.bindLabel(feed, binding4.countText);
                    if (feed.getMoodInfo() != null) {
                        binding4.moodImage.setVisibility(View.VISIBLE);
                        ImageLoader.displayImage(feed.getMoodInfo().getIcon(), binding4.moodImage,
                                null);
                    }
                    else {
                        binding4.moodImage.setVisibility(View.GONE);
                    }
                    ImageLoader.displayImage(feed.getImages().get(0).getGuid(),
                            binding4.firstImage,
                            null);
                    ImageLoader.displayImage(feed.getImages().get(1).getGuid(),
                            binding4.secondImage, null);
                    ImageLoader.displayImage(feed.getImages().get(2).getGuid(),
                            binding4.thirdImage, null);
                    ImageLoader.displayImage(feed.getImages().get(3).getGuid(),
                            binding4.fourthImage, null);
                    ImageLoader.displayImage(feed.getImages().get(4).getGuid(),
                            binding4.fifthImage, null);
                    ImageLoader.displayImage(feed.getImages().get(5).getGuid(),
                            binding4.sixthImage, null);
                    ImageLoader.displayImage(feed.getImages().get(6).getGuid(),
                            binding4.seventhImage, null);
                    ImageLoader.displayImage(feed.getImages().get(7).getGuid(),
                            binding4.eighthImage, null);
                    ImageLoader.displayImage(feed.getImages().get(8).getGuid(), binding4.ninthImage,
                            null);
                    break;
                // Ten-image card, the largest count handled; any longer list falls through the
                // switch with no preview.
                case 10:
                    view = ViewUtils.inflate(R.layout.feed_ten_image);
                    FeedTenImageBinding binding5 = DataBindingUtil.bind(view);
                    if (binding5 == null) return;
                    binding5.titleText.setText(feed.getDesc());
                    DialogManager.bindLabel(feed, binding5.countText);
                    if (feed.getMoodInfo() != null) {
                        binding5.moodImage.setVisibility(View.VISIBLE);
                        ImageLoader.displayImage(feed.getMoodInfo().getIcon(), binding5.moodImage,
                                null);
                    }
                    else {
                        binding5.moodImage.setVisibility(View.GONE);
                    }
                    ImageLoader.displayImage(feed.getImages().get(0).getGuid(),
                            binding5.firstImage,
                            null);
                    ImageLoader.displayImage(feed.getImages().get(1).getGuid(),
                            binding5.secondImage, null);
                    ImageLoader.displayImage(feed.getImages().get(2).getGuid(),
                            binding5.thirdImage, null);
                    ImageLoader.displayImage(feed.getImages().get(3).getGuid(),
                            binding5.fourthImage, null);
                    ImageLoader.displayImage(feed.getImages().get(4).getGuid(),
                            binding5.fifthImage, null);
                    ImageLoader.displayImage(feed.getImages().get(5).getGuid(),
                            binding5.sixthImage, null);
                    ImageLoader.displayImage(feed.getImages().get(6).getGuid(),
                            binding5.seventhImage, null);
                    ImageLoader.displayImage(feed.getImages().get(7).getGuid(),
                            binding5.eighthImage, null);
                    ImageLoader.displayImage(feed.getImages().get(8).getGuid(),
                            binding5.ninthImage, null);
                    ImageLoader.displayImage(feed.getImages().get(9).getGuid(),
                            binding5.tenthImage, null);
                    break;
            }
            // Only a case that inflated and bound a layout reaches here with a view, so unhandled
            // counts add nothing to the frame.
            if (view != null) h.binding.frameLayout.addView(view);
        }
        
        
    }
    
    /**
     * Adapter hook that builds the holder around the inflated root layout.
     */
    @NonNull
    @Override
    public BaseAdapter.ViewHolderCreator<ProfileShareSelectFeedHolder> getViewHolderCreator() {
        // Constructor reference: the adapter passes the inflated item view and gets back a holder
        // whose binding provides the marker and the frame.
        return ProfileShareSelectFeedHolder::new;
    }
    
    /**
     * Root layout for every card; the holder's ImageFrameBinding4 must be the binding of this
     * layout, or the views read in bindData would be missing.
     */
    @Override
    public int getLayoutRes() {
        return R.layout.item_share_select_feed;
    }
    
    /**
     * Holder that adds nothing to BaseViewHolder; it only fixes the binding type so bindData can
     * reach the marker image and the frame that hosts the preview.
     */
    public static class ProfileShareSelectFeedHolder extends BaseViewHolder<ImageFrameBinding4> {
        
        public ProfileShareSelectFeedHolder(View itemView) {
            super(itemView);
        }
        
    }
}
