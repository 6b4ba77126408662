/*
 * Binds a block of up to three texts (a heading, a coloured subheading and a body) into the
 * title_text layout. Each empty text is hidden, and the container's height and margins are set in
 * dp.
 */
package app.ui.feed.items;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.pelrotia.zhiqiu.R;

import app.core.SingleCallback;
import app.databinding2.TitleTextBinding4;
import app.ui.util.ViewUtils;
import app.client.core.common.util.CommonUtils;
import app.recycler.BaseAdapter;
import app.recycler.ListItem;
import app.recycler.RecyclerViewHolder;
import app.list.presenter.holder.BaseViewHolder;
import app.support.text.TextChecks;

public class TextBlockItem extends ListItem<TextBlockItem.TextBlockHolder> {

  public String subheading;
  public int headingColorRes;
  public String body, heading;
  /**
   * topMargin defaults to 100 dp; minHeight at 0 keeps the layout's own height.
   */
  public int topMargin = 100, bottomMargin, minHeight;
  public SingleCallback<View> clickAction;

  @NonNull
  @Override
  public BaseAdapter.ViewHolderCreator<TextBlockHolder> getViewHolderCreator() {
    return TextBlockHolder::new;
  }

  @Override
  public int getLayoutRes() {
    return R.layout.title_text;
  }

  public static class TextBlockHolder extends BaseViewHolder<TitleTextBinding4> {

    // Height of the container as inflated, recorded at the first bind.
    private Integer layoutHeight;

    public TextBlockHolder(View view) {
      super(view);
      // Set once when the holder is created, not on each bind.
      ViewUtils.setFullSpan(itemView, true);
    }
  }

  @Override
  public void bindData(@NonNull RecyclerViewHolder holder) {
    TextBlockHolder binding = ((TextBlockHolder) holder);
    binding.binding.actionText.setText(heading);
    binding.binding.subtitleText.setText(subheading);
    // Zero falls back to home_third_text_light for the subheading colour.
    binding.binding.subtitleText.setTextColor(ViewUtils.getColor(
        headingColorRes == 0 ? R.color.home_third_text_light : headingColorRes));
    binding.binding.titleText.setText(body);
    binding.binding.actionText.setVisibility(TextChecks.isEmpty(heading) ? View.GONE : View.VISIBLE);
    binding.binding.subtitleText.setVisibility(TextChecks.isEmpty(subheading) ? View.GONE : View.VISIBLE);
    binding.binding.titleText.setVisibility(TextChecks.isEmpty(body) ? View.GONE : View.VISIBLE);
    ViewGroup.MarginLayoutParams layoutParams =
        ((ViewGroup.MarginLayoutParams) binding.binding.container.getLayoutParams());
    // Recording the inflated height once lets a recycled holder return to it after an earlier item
    // set a fixed height.
    if (binding.layoutHeight == null) {
      binding.layoutHeight = layoutParams.height;
    }
    // A positive minHeight sets the height outright: 60 gives CommonUtils.dp(60) px. A value of 0
    // or less restores the recorded height.
    if (minHeight > 0) {
      layoutParams.height = CommonUtils.dp(minHeight);
    } else {
      layoutParams.height = binding.layoutHeight;
    }
    layoutParams.topMargin = CommonUtils.dp(topMargin);
    layoutParams.bottomMargin = CommonUtils.dp(bottomMargin);
    binding.binding.container.setLayoutParams(layoutParams);
    // Only the body text is clickable.
    ViewUtils.setOnClick(binding.binding.titleText, clickAction);
  }
}
