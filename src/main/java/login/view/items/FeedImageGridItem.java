/*
 * Builds a grid of circular images from the register config's first feed image list, inside one
 * full-width container. The first row takes images 0 to 2, then the rest fill rows of three, with
 * a shorter last row filling only its leading slots. Rows are inflated and added afresh on each
 * bind, so the container holds only the current bind's views.
 */
package login.view.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.login.mvp.presenter.CountrySelectPagePresenter;

import app.common.misc.SessionUtils;
import app.databinding2.LinearContainerBinding3;
import app.databinding2.ThreeImageBinding2;
import app.databinding2.ThreeImageBinding4;
import app.image.ImageLoader;
import app.list.presenter.BasePresenterModel;
import app.list.presenter.holder.BaseViewHolder;
import app.ui.util.ViewUtils;
import app.recycler.BaseAdapter;
import app.recycler.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FeedImageGridItem extends BasePresenterModel<CountrySelectPagePresenter, FeedImageGridItem.FeedImageGridHolder> {

    /**
     * When true, no rows are added and the container stays empty.
     */
    public boolean compact;

    public FeedImageGridItem(boolean compact) {
        this.compact = compact;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_feed_image_grid;
    }

    @NonNull
    @Override
    public BaseAdapter.ViewHolderCreator<FeedImageGridHolder> getViewHolderCreator() {
        return FeedImageGridHolder::new;
    }

    @Override
    public void bindData(@NonNull RecyclerViewHolder holder) {
        final FeedImageGridHolder gridHolder = (FeedImageGridHolder) holder;
        ViewUtils.setFullSpan(holder.itemView, true);
        // The list is read from the session config on every bind rather than held by the item.
        final List<String> list = SessionUtils.getConfig().getAppConfig().getRegisterConfig().getRegisterUploadFirstFeedImages();
        FeedImageGridHolder holder1 = gridHolder;
        LinearLayout linearLayout = holder1.binding.linearLayout;
        // Holders are reused, so views left from an earlier bind must be removed before rows are
        // added again.
        linearLayout.removeAllViews();
        // With fewer than three images there is no full first row, so the container stays empty.
        if (list.size() < 3) {
            return;
        }
        // Checked after the size test; either way the container is left empty.
        if (compact) {
            return;
        }
        // The first row always shows the first three images
        View viewTop = ViewUtils.inflate(R.layout.item_feed_image_grid_first_row);
        // If binding the inflated row fails, the method stops with no rows added.
        final ThreeImageBinding4 viewTopBinding = DataBindingUtil.bind(viewTop);
        if (viewTopBinding == null) {
            return;
        }
        // Every image in the grid is loaded with the same first argument, in this row and the
        // later ones.
        ImageLoader.loadCircleBitmap(13, viewTopBinding.firstImage, list.get(0));
        ImageLoader.loadCircleBitmap(13, viewTopBinding.secondImage, list.get(1));
        ImageLoader.loadCircleBitmap(13, viewTopBinding.thirdImage, list.get(2));
        linearLayout.addView(viewTop);

        // Remaining images go three per row; a short last row fills only its leading slots
        for (int i=3; i<list.size(); ) {
            // With eight images: i=3 gives 6, not over 8, so images 3 to 5 fill a full row; i=6
            // gives 9 > 8, so this branch puts images 6 and 7 into the first two slots.
            if (i + 3 > list.size()) {
                final View viewLast = ViewUtils.inflate(R.layout.item_feed_image_grid_row);
                final ThreeImageBinding2 binding1 = DataBindingUtil.bind(viewLast);
                if (binding1 == null) {
                    return;
                }
                List<ImageView> lastImageViews = new ArrayList<>();
                lastImageViews.add(binding1.firstImage);
                lastImageViews.add(binding1.secondImage);
                lastImageViews.add(binding1.thirdImage);
                // j-i is 0, 1 or 2 here, because the branch runs only when fewer than three images
                // remain.
                for (int j=i; j<list.size(); j++) {
                    ImageLoader.loadCircleBitmap(13, lastImageViews.get(j-i), list.get(j));
                }
                linearLayout.addView(viewLast);
                // The short row is always the last one, so returning here ends the loop as well.
                return;
            }
            // Each read advances i, so after three reads i points at the first image of the next
            // row, which lets the loop header omit an increment.
            final String fst = list.get(i++);
            final String snd = list.get(i++);
            final String thd = list.get(i++);
            final View view = ViewUtils.inflate(R.layout.item_feed_image_grid_row);
            final ThreeImageBinding2 rowBinding = DataBindingUtil.bind(view);
            if (rowBinding == null) {
                return;
            }
            ImageLoader.loadCircleBitmap(13, rowBinding.firstImage, fst);
            ImageLoader.loadCircleBitmap(13, rowBinding.secondImage, snd);
            ImageLoader.loadCircleBitmap(13, rowBinding.thirdImage, thd);
            linearLayout.addView(view);
        }
    }

    public static class FeedImageGridHolder extends BaseViewHolder<LinearContainerBinding3> {
        public FeedImageGridHolder(View itemView) {
            super(itemView);
        }
    }
}
