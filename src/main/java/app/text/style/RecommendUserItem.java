/*
 * List item model that shows a sticker's preview icon and a font-download state. An empty icon URL
 * falls back to the app logo. While loading is true, the progress bar is shown and a task posted
 * every 2000 ms polls for the sticker's font file, hiding the bar once the file exists. Otherwise
 * secondImage is shown only when a font is named but its file is missing. hideTask and hideHolder
 * persist across bindData calls, so repeated binds reuse one Runnable.
 */
package app.text.style;

import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.recommend.mvp.presenter.RecommendUserPresenter;

import app.camera.resource.CameraResourceLoader;
import app.databinding2.ProgressImageBinding;
import app.image.ImageLoader;
import app.list.presenter.holder.BaseViewHolder;
import app.list.presenter.BasePresenterModel;
import app.util.ThreadUtils;
import app.recycler.BaseAdapter.ViewHolderCreator;

public class RecommendUserItem extends BasePresenterModel<RecommendUserPresenter, RecommendUserItem.RecommendUserViewHolder> {

    public StickerParam stickerParam;
    public boolean loading;
    public Runnable hideTask;
    private RecommendUserViewHolder hideHolder;

    public RecommendUserItem(StickerParam stickerParam) {
        this.stickerParam = stickerParam;
    }

    // Re-checks every 2 seconds until the font file exists, then hides the progress bar.
    public final void scheduleProgressHide(RecommendUserViewHolder holder) {
        holder.getAdapterPosition();
        // Kept in a field because the task is built only once, and it hides the bar on the holder
        // from the latest call, not the one the lambda first captured.
        hideHolder = holder;
        // A single Runnable instance lets removeCallbacks match and drop the earlier posting
        // before reposting.
        if (hideTask == null) {
            hideTask = () -> {
                ThreadUtils.removeCallbacks(hideTask);
                if (CameraResourceLoader.hasTypefaceFile(stickerParam.getFont())) {
                    holder.getAdapterPosition();
                    ProgressBar progressBar = hideHolder.binding.progressBar;
                    progressBar.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(progressBar, View.GONE);
                } else {
                    holder.getAdapterPosition();
                    // Recursing through the method reposts the same task another 2000 ms later.
                    scheduleProgressHide(hideHolder);
                }
            };
        }
        ThreadUtils.removeCallbacks(hideTask);
        ThreadUtils.postDelayedWithDelay(hideTask, 2000L);
    }

    @Override
    public void bindData(@NonNull RecommendUserViewHolder holder) {
        super.bindData(holder);
        if (TextUtils.isEmpty(stickerParam.getPreviewIcon())) {
            holder.binding.firstImage.setImageResource(R.mipmap.icon_logo);
        } else {
            ImageLoader.displayImage(stickerParam.getPreviewIcon(), holder.binding.firstImage, null);
        }

        if (loading) {
            holder.binding.secondImage.setVisibility(View.GONE);
            ProgressBar progressBar = holder.binding.progressBar;
            progressBar.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(progressBar, View.VISIBLE);
            scheduleProgressHide(holder);
        } else {
            // Empty font gives GONE, and a font whose file exists gives GONE. Only a named font
            // without a file, e.g. "X" not yet downloaded, gives VISIBLE.
            holder.binding.secondImage.setVisibility(TextUtils.isEmpty(stickerParam.getFont()) || CameraResourceLoader.hasTypefaceFile(stickerParam.getFont()) ? View.GONE : View.VISIBLE);
            ProgressBar progressBar = holder.binding.progressBar;
            progressBar.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(progressBar, View.GONE);
        }
    }

    @Override
    @NonNull
    public ViewHolderCreator<RecommendUserViewHolder> getViewHolderCreator() {
        return RecommendUserViewHolder::new;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_moment_sticker_item;
    }

    /**
     * Typed with ProgressImageBinding, which supplies firstImage, secondImage and progressBar.
     */
    public static class RecommendUserViewHolder extends BaseViewHolder<ProgressImageBinding> {

        public RecommendUserViewHolder(View view) {
            super(view);
        }
    }
}
