/*
 * List item for the tip that reveals folded level-2 comments, one page per tap. A mutable
 * CommentFoldState holds the ids, the paging cursor, the hidden count and whether more remain. A
 * tap shows linearLayout, waits 200 ms, asks the presenter for the page at nextStart, writes the
 * reply back into the state and re-renders. The state outlives any one binding, so rebinding keeps
 * the progress.
 */
package app.detail.feed.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.detail.entity.ItemLevel2Comment;
import com.pelrotia.zhiqiu.business.detail.mvp.presenter.FeedDetailPresenter;

import app.recycler.BaseAdapter;
import app.recycler.RecyclerViewHolder;
import app.list.presenter.BasePresenterModel;
import app.list.presenter.holder.BaseViewHolder;
import app.ui.util.ViewUtils;
import app.main.module.databinding.LoadFoldBinding;

public class FeedCommentFoldItem extends BasePresenterModel<FeedDetailPresenter<?>, FeedCommentFoldItem.CommentViewHolder> {

    public CommentFoldState state;

    public FeedCommentFoldItem(CommentFoldState state) {
        this.state = state;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_unfold_comment_tip;
    }

    @Override
    @NonNull
    public BaseAdapter.ViewHolderCreator<CommentViewHolder> getViewHolderCreator() {
        return CommentViewHolder::new;
    }

    @Override
    public void bindData(@NonNull RecyclerViewHolder holder) {
        final CommentViewHolder viewHolder = (CommentViewHolder) holder;
        final LoadFoldBinding binding = viewHolder.binding;
        renderFoldState(binding);
        ViewUtils.setClickListener(viewHolder.itemView, v -> {
            // Ignores taps while the tip text is hidden, which is both while a page is loading and
            // once hasMore is false, so one tap yields at most one request.
            if (binding.largeText.getVisibility() != View.VISIBLE) {
                return;
            }
            binding.linearLayout.setVisibility(View.VISIBLE);
            binding.largeText.setVisibility(View.GONE);
            binding.linearLayout.postDelayed(() -> {
                // The presenter may be gone when the 200 ms delay ends; then nothing loads and
                // linearLayout stays shown.
                if (presenter == null) {
                    return;
                }
                presenter.loadUnfoldCommentData(state.feedId, state.targetId, state.nextStart, (ItemLevel2Comment data) -> {
                    // The next tap continues from the cursor the reply returned; e.g. 12 hidden
                    // and a page of 5 leaves 7 in the tip text.
                    state.nextStart = data.getNextStart();
                    // 拉取多少条，隐藏多少条
                    state.commentCount -= ViewUtils.nonNullList(data.getList()).size();
                    state.hasMore = data.isRemain();
                    renderFoldState(binding);
                });
            }, 200L);
        });
    }

    public final void renderFoldState(LoadFoldBinding binding) {
        binding.largeText.setText(ViewUtils.getString(2131887296, state.commentCount));
        binding.largeText.setVisibility(state.hasMore ? View.VISIBLE : View.GONE);
        binding.linearLayout.setVisibility(View.GONE);
    }

    public static class CommentFoldState {
        public String targetId;
        public String feedId;
        public boolean hasMore;
        public int nextStart;
        public int commentCount;
    }

    public static class CommentViewHolder extends BaseViewHolder<LoadFoldBinding> {
        public CommentViewHolder(View itemView) {
            super(itemView);
        }
    }
}
