/*
 * Renders a feed entity's mood card as a small staggered-grid cell. bindData casts the recycled
 * holder and hands its binding to bindPreview. bindPreview sizes the container to one column of
 * the small style and fills the card through MoodCardBinder. It then rounds the top corners of the
 * card background and draws a border in the mood's color.
 */
package app.home.cell;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cn.com.chinatelecom.account.sdk.R;

import com.pelrotia.zhiqiu.business.tools.entity.ItemMoodData;
import com.pelrotia.zhiqiu.business.tools.mvp.presenter.MoodPublishPreviewPresenter;
import com.pelrotia.zhiqiu.common.entity.FeedStyleType;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;
import com.pelrotia.zhiqiu.common.ui.widget.roundCorner.RoundFrameLayout;

import app.databinding2.ContainedCardBinding2;
import app.list.presenter.holder.BaseViewHolder;
import app.publish.ui.MoodCardBinder;
import app.ui.util.ViewUtils;
import app.ui.feed.items.BaseFeedItem;
import app.ui.shape.CornerDrawer;
import app.common.util.AppUtils;
import app.recycler.BaseAdapter;
import app.recycler.RecyclerViewHolder;

public class MoodPreviewFeedItem extends BaseFeedItem<MoodPublishPreviewPresenter, MoodPreviewFeedItem.MoodPreviewHolder> {
    @Override
    public int getLayoutRes() {
        return R.layout.item_staggered_mood_small_feed;
    }

    @Override
    public FeedStyleType feedStyleType() {
        return FeedStyleType.SMALL;
    }

    @Override
    public void bindData(@NonNull RecyclerViewHolder viewHolder) {
        bindPreview(((MoodPreviewHolder) viewHolder).binding);
    }

    @Override
    @NonNull
    public BaseAdapter.ViewHolderCreator<MoodPreviewHolder> getViewHolderCreator() {
        return MoodPreviewHolder::new;
    }

    /**
     * bindPreview reads getMoodInfo without a null check, so the entity passed here must carry
     * mood data.
     */
    public MoodPreviewFeedItem(ItemCommonFeedEntity itemFeedData) {
        this.itemFeedData = itemFeedData;
    }

    public void bindPreview(ContainedCardBinding2 holderBinding) {
        ItemMoodData mood = this.itemFeedData.getMoodInfo();
        ViewGroup.LayoutParams params = holderBinding.container.getLayoutParams();
        // Integer division splits the screen width, minus the style margin, evenly across the
        // column count. If the width were 1080, the margin 30 and the count 2, the cell would be
        // 525 px wide, and any odd pixel would be dropped.
        params.width = (AppUtils.getScreenWidth() - FeedStyleType.SMALL.margin()) / FeedStyleType.SMALL.showFeedCount();
        holderBinding.container.setLayoutParams(params);
        MoodCardBinder.INSTANCE.bindFeedMoodCard(holderBinding.includedLayout, this.itemFeedData);
        RoundFrameLayout frameLayout = holderBinding.includedLayout.backgroundImage;
        String borderColor = mood.getBorderColor();
        // A null or empty border color falls back to the black color resource; any other value
        // goes through AppUtils.parseColor.
        int borderColorInt = TextUtils.isEmpty(borderColor) ? ViewUtils.getColor(R.color.black) : AppUtils.parseColor(borderColor);
        // The cast requires the background's delegate to be a CornerDrawer. The radii change only
        // when the drawer has a context: 12 dp on top and square corners at the bottom.
        CornerDrawer drawer = (CornerDrawer) frameLayout.delegate;
        Context context = drawer.context;
        if (context != null) {
            drawer.radiusTopLeft = AppUtils.dpToPx(context, 12.0f);
            drawer.radiusTopRight = AppUtils.dpToPx(drawer.context, 12.0f);
            drawer.radiusBottomLeft = AppUtils.dpToPx(drawer.context, 0.0f);
            drawer.radiusBottomRight = AppUtils.dpToPx(drawer.context, 0.0f);
            // Re-applying the current size and invalidating makes an already attached view redraw
            // with the new radii. Without a view, only the fields change.
            if (drawer.view != null) {
                drawer.setSize(drawer.width, drawer.height);
                drawer.view.invalidate();
            }
        }
        // The stroke color and 1.5 width are set on every bind, whether or not the radii were
        // changed.
        frameLayout.setStrokeColor(borderColorInt);
        frameLayout.setStrokeWidth(1.5f);
    }

    public static class MoodPreviewHolder extends BaseViewHolder<ContainedCardBinding2> {
        public MoodPreviewHolder(View itemView) {
            super(itemView);
        }
    }
}
