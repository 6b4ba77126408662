/*
 * A list item that shows a comment count beside an icon. Clicking the icon spins it one full turn.
 * Once the spin has had time to finish, the click is forwarded to an optional listener.
 */
package app.community.feed.ui;

import android.view.View;

import androidx.annotation.NonNull;

import com.pelrotia.zhiqiu.R;

import app.databinding2.ImageTextBinding3;
import app.list.presenter.holder.BaseViewHolder;
import app.recycler.BaseAdapter.ViewHolderCreator;
import app.recycler.ListItem;
import app.recycler.RecyclerViewHolder;
import app.util.UiUtils;
import app.util.ThreadUtils;
import app.ui.util.ViewUtils;

public class CommentCountModel extends ListItem<CommentCountModel.CommentCountHolder> {
  /**
   * Read only in bindData, so a new value shows up only after the item is bound again.
   */
  public int commentCount;
  
  /**
   * Read when the delayed click fires rather than when the item is bound, so a listener assigned
   * after binding still receives the click.
   */
  public View.OnClickListener clickListener;

  public CommentCountModel(int commentCount) {
    this.commentCount = commentCount;
  }

  @Override
  public int getLayoutRes() {
    return R.layout.image_text;
  }

  @NonNull
  @Override
  public ViewHolderCreator<CommentCountHolder> getViewHolderCreator() {
    return CommentCountHolder::new;
  }

  @Override
  public void bindData(@NonNull RecyclerViewHolder holder) {
    final ImageTextBinding3 binding = ((CommentCountHolder) holder).binding;
    binding.textView.setText(UiUtils.getString(R.string.community_community_comment_count, String.valueOf(this.commentCount)));
    UiUtils.setOnClick(binding.imageView, v -> {
      // The spin lasts 500 ms, and the listener call is posted with the same 500 ms delay, so the
      // click is delivered after the animation ends.
      binding.imageView.startAnimation(ViewUtils.rotateAnimation(0.0f, 360.0f, 500L));
      ThreadUtils.postDelayedWithDelay(() -> {
        View.OnClickListener listener = clickListener;
        // The null check happens after the delay, so a listener cleared during the spin is simply
        // skipped.
        if (null != listener) {
          listener.onClick(v);
        }
      }, 500L);
    });
  }

    
    public static class CommentCountHolder extends BaseViewHolder<ImageTextBinding3> {
        public CommentCountHolder(View root) {
            super(root);
        }
        
    }

}
