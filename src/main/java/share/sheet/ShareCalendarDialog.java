/*
 * Singleton share sheet for calendar shares, plus two helpers. A static method snapshots a view to
 * a JPEG in the cache directory and stores that path on the share entity. A list item draws one
 * feed-count bar. needsImageCapture reports true until the path is set, so the base dialog ignores
 * taps on its custom bottom cells until the snapshot is saved.
 */
package share.sheet;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.home.entity.ProfileCalendarEntity;
import com.pelrotia.zhiqiu.business.share.entity.ShareDataEntity;

import app.ui.util.ViewUtils;
import app.common.util.AppUtils;
import app.image.ImageLoader;
import app.databinding2.ViewImageTextBinding;
import app.list.presenter.BasePresenter;
import app.list.presenter.BasePresenterModel;
import app.list.presenter.holder.BaseViewHolder;
import app.recycler.RecyclerViewHolder;

import java.io.File;

public class ShareCalendarDialog extends ShareDialogBase {

    public static final class InstanceHolder {
        public static final ShareCalendarDialog instance = new ShareCalendarDialog();
    }

    private ShareCalendarDialog() {
    }

    public static void saveViewImage(View view, long finalInviteId, ShareDataEntity shareDataEntity) {
        // The bitmap is taken on the calling thread at the view's current size, so the view must
        // already be laid out; only the file write runs in the background.
        Bitmap bitmap = ViewUtils.viewToBitmap(view, view.getWidth(), view.getHeight());
        ViewUtils.runAsync(() -> {
                    // The file is named by invite id, e.g. id 42 gives <cache>/42.jpg, so a later
                    // save for the same id reuses that name.
                    String path = ViewUtils.getCachePath() + "/" + finalInviteId + ".jpg";
                    return ViewUtils.saveBitmap(bitmap, new File(path), Bitmap.CompressFormat.JPEG);
                },
                s -> shareDataEntity.setLocalImageUrl(s));
    }

    public static class CalendarShareItem extends BasePresenterModel<BasePresenter<?>, CalendarShareItem.CalendarItemHolder> {
        /**
         * The feed count that maps to a full 130dp bar.
         */
        public final int maxFeedNum;
        public final ProfileCalendarEntity.CalendarShareDataBean data;

        public CalendarShareItem(ProfileCalendarEntity.CalendarShareDataBean data, int maxFeedNum) {
            this.data = data;
            this.maxFeedNum = maxFeedNum;
        }

        @Override
        public int getLayoutRes() {
            return R.layout.item_share_mood_bar;
        }

        @NonNull
        @Override
        public app.recycler.BaseAdapter.ViewHolderCreator<CalendarItemHolder> getViewHolderCreator() {
            return CalendarItemHolder::new;
        }

        @Override
        public void bindData(@NonNull RecyclerViewHolder holder) {
            ViewImageTextBinding binding = ((CalendarItemHolder) holder).binding;
            binding.textView.setText(ViewUtils.formatCount(data.getFeedNum()));
            ImageLoader.displayImage(data.getIcon(), binding.imageView, null);
            // The 1.0f factor forces float division: feedNum 50 and max 100 give 0.5 rather than
            // 0, and 130 * 0.5 sets a 65dp overlay height.
            float overlayRatio = data.getFeedNum() * 1.0f / maxFeedNum;
            ViewGroup.LayoutParams layoutParams = binding.overlayView.getLayoutParams();
            layoutParams.height = AppUtils.dp2px(130 * overlayRatio);
            binding.overlayView.setLayoutParams(layoutParams);
        }

        public static class CalendarItemHolder extends BaseViewHolder<ViewImageTextBinding> {

            public CalendarItemHolder(View itemView) {
                super(itemView);
            }
        }
    }

    @Override
    public boolean needsImageCapture(ShareDataEntity shareDataEntity) {
        return TextUtils.isEmpty(shareDataEntity.getLocalImageUrl());
    }
}
