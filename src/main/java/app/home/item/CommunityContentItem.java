/*
 * Row model for moderating one community post. It shows the author or an anonymous placeholder,
 * the text, an image strip, the time and the reviewer, plus two toggle buttons. The post's
 * communitySelected value drives both buttons: 1 means featured, 2 means marked as a violation,
 * and any other value leaves both unselected. A tap sends the opposite action through the
 * presenter's contentHandle. Its callback writes the new value back into the item and then
 * repaints the buttons, partly through updateActions. Taps on the row or on the image strip open
 * the post's detail page.
 */
package app.home.item;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.recycler.BaseAdapter;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.community.activity.CommunityFeedDetailActivity;
import com.pelrotia.zhiqiu.business.search.mvp.entity.CommunityContentDescEntity;
import com.pelrotia.zhiqiu.business.search.mvp.presenter.SearchCommunityContentDescPresenter;
import com.pelrotia.zhiqiu.business.search.mvp.presenter.SearchCommunityContentDescPresenter.ContentHandleType;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;

import app.util.DateUtils2;
import app.util.DisplayUtils;
import app.ui.util.ViewUtils;
import app.image.ImageLoader;
import app.databinding2.ScrollableInfoBinding;
import app.list.presenter.BasePresenterModel;
import app.list.presenter.holder.BaseViewHolder;
import app.page.tracking.event.PagePosition;

import java.text.MessageFormat;
import java.util.Date;

public class CommunityContentItem extends BasePresenterModel<SearchCommunityContentDescPresenter, CommunityContentItem.CommunityContentViewHolder> {

    public CommunityContentDescEntity.ItemCommunityContentDescEntity item;

    public CommunityContentItem(CommunityContentDescEntity.ItemCommunityContentDescEntity item) {
        this.item = item;
    }

    @NonNull
    @Override
    public BaseAdapter.ViewHolderCreator<CommunityContentViewHolder> getViewHolderCreator() {
        return CommunityContentViewHolder::new;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_community_content_desc;
    }

    /**
     * Rounded fill with a 22dp corner value in the active color; getUnselectedBackground differs
     * only in the color resource.
     */
    public GradientDrawable getSelectedBackground() {
        return DisplayUtils.createRoundedDrawable(R.color.color_FF8C00, 0, 0, DisplayUtils.dpToPx(22.0F));
    }

    public GradientDrawable getUnselectedBackground() {
        return DisplayUtils.createRoundedDrawable(R.color.color_E5B3E4, 0, 0, DisplayUtils.dpToPx(22.0F));
    }

    @Override
    public void bindData(@NonNull CommunityContentViewHolder holder) {
        ScrollableInfoBinding binding = holder.binding;

        // An anonymous post never reads the user info and shows the default avatar and the
        // anonymous label instead.
        if (!item.getCommunityInfo().isAnonymous()) {
            ImageLoader.loadAvatar(item.getUserInfo().getAvatar(), binding.coverImage);
            binding.secondaryText.setText(item.getUserInfo().getNickName());
        } else {
            binding.coverImage.setImageResource(R.mipmap.ic_default_avatar);
            binding.secondaryText.setText(R.string.anonymous_user);
        }

        binding.firstLabel.setText(app.ui.util.ViewUtils.toPlainText(item.getDesc()));
        binding.scrollView.setVisibility(ViewUtils.isEmpty(item.getImages()) ? View.GONE : View.VISIBLE);
        // Thumbnails are added anew on every bind, so clearing first keeps a recycled holder from
        // keeping the images of the item it showed before.
        binding.tagContainer.removeAllViews();

        if (!ViewUtils.isEmpty(item.getImages())) {
            for (ItemCommonFeedEntity.ItemMedia media : item.getImages()) {
                // Each thumbnail is a fixed 100dp square with a 2dp gap on its right.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtils.dpToPx(100.0F), DisplayUtils.dpToPx(100.0F));
                params.rightMargin = DisplayUtils.dpToPx(2.0F);
                ImageView img = new ImageView(ViewUtils.appContext);
                ImageLoader.loadCircleBitmap(6, img, media.getGuid());
                binding.tagContainer.addView(img, params);
            }
        }

        Date date = new Date();
        // getTime holds seconds; multiplying by the long 1000L gives milliseconds in long
        // arithmetic, e.g. 90 becomes 90000.
        date.setTime(item.getTime() * 1000L);
        binding.thirdLabel.setText(DateUtils2.formatSmartDate(date));

        // Only the primary button's background is set here; updateActions sets its text and the
        // whole tertiary button.
        binding.primaryText.setBackground(item.getCommunityInfo().getCommunitySelected() == 1 ? getSelectedBackground() : getUnselectedBackground());
        updateActions(binding);

        // The reviewer line is shown only when a reviewer exists, as a fixed label followed by the
        // reviewer's nickname.
        if (item.getCommunityInfo().getCommunityReviewUser() != null) {
            binding.secondLabel.setVisibility(View.VISIBLE);
            binding.secondLabel.setText(MessageFormat.format("审核人：{0}", item.getCommunityInfo().getCommunityReviewUser().getNickName()));
        } else {
            binding.secondLabel.setVisibility(View.GONE);
        }

        ViewUtils.setClickListener(binding.primaryText, v -> {
            // With value 1 this sends UN_FEATURE, otherwise FEATURE. The callback stores 1 when it
            // receives FEATURE and 0 for anything else, so a featured post returns to 0, and a
            // post at 2 moves to 1, which clears its violation mark.
            presenter.contentHandle(item.getCommunityInfo().getCommunitySelected() == 1 ? ContentHandleType.UN_FEATURE : ContentHandleType.FEATURE, item.getFeedid(), type -> {
                item.getCommunityInfo().setCommunitySelected(type == ContentHandleType.FEATURE ? 1 : 0);
                binding.primaryText.setBackground(item.getCommunityInfo().getCommunitySelected() == 1 ? getSelectedBackground() : getUnselectedBackground());
                updateActions(binding);
            });
        });

        ViewUtils.setClickListener(binding.tertiaryText, v -> {
            // With value 2 this sends UN_VIOLATION, otherwise VIOLATION, and the callback stores 2
            // for VIOLATION and 0 otherwise. A featured post can be marked too, so the primary
            // background is repainted as well: going from 1 to 2 turns it back to unselected.
            presenter.contentHandle(item.getCommunityInfo().getCommunitySelected() == 2 ? ContentHandleType.UN_VIOLATION : ContentHandleType.VIOLATION, item.getFeedid(), type -> {
                item.getCommunityInfo().setCommunitySelected(type == ContentHandleType.VIOLATION ? 2 : 0);
                binding.primaryText.setBackground(item.getCommunityInfo().getCommunitySelected() == 1 ? getSelectedBackground() : getUnselectedBackground());
                updateActions(binding);
            });
        });

        // The row and the image strip get separate listeners, and both open the same detail page
        // for this post's feed id.
        ViewUtils.setClickListener(holder.itemView, this::onItemClick);
        ViewUtils.setClickListener(binding.tagContainer, this::onImageClick);
    }

    public void onItemClick(View v) {
        CommunityFeedDetailActivity.launchFeed(item.getFeedid(), PagePosition.other);
    }

    public void onImageClick(View v) {
        CommunityFeedDetailActivity.launchFeed(item.getFeedid(), PagePosition.other);
    }

    /**
     * Reads communitySelected each time it runs, so it must run after the value changes. It sets
     * the primary button's text and the tertiary button's background and text.
     */
    public final void updateActions(ScrollableInfoBinding binding) {
        binding.primaryText.setText(ViewUtils.getString(item.getCommunityInfo().getCommunitySelected() == 1 ? R.string.status_feature_selected : R.string.status_feature_unselected));
        binding.tertiaryText.setBackground(item.getCommunityInfo().getCommunitySelected() == 2 ? getSelectedBackground() : getUnselectedBackground());
        binding.tertiaryText.setText(ViewUtils.getString(item.getCommunityInfo().getCommunitySelected() == 2 ? R.string.status_violation_selected : R.string.status_violation_unselected));
    }

    public static class CommunityContentViewHolder extends BaseViewHolder<ScrollableInfoBinding> {
        public CommunityContentViewHolder(View itemView) {
            super(itemView);
        }
    }
}
