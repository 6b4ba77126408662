/*
 * Describes a list row with an icon, an optional image and one line of text, and binds it onto the
 * image_larger_text layout. bindData writes the same styled title into both text views, shows one
 * of them, wires the icon and row clicks, and can centre the title.
 */
package app.ui.feed.items;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelrotia.zhiqiu.R;

import app.core.SingleCallback;
import app.databinding2.ImageLargerTextBinding;
import app.image.ImageLoader;
import app.list.presenter.holder.BaseViewHolder;
import app.ui.util.ViewUtils;
import app.client.core.common.util.CommonUtils;
import app.recycler.BaseAdapter;
import app.recycler.ListItem;
import app.recycler.RecyclerViewHolder;

public class InfoTextItem extends ListItem<InfoTextItem.InfoTextHolder> {

  public String title;
  /**
   * A zero for either keeps the colour or size set in the layout.
   */
  public int textColorRes, textSize;
  /**
   * Zero leaves the cover image and its click action untouched.
   */
  public int iconRes;
  public String imageUrl;
  public boolean showTitle;
  public boolean centerIcon;
  public SingleCallback<View> iconClickAction;
  public SingleCallback<View> itemClickAction;
  public int topMargin;
  public int bottomMargin;

  @NonNull
  @Override
  public BaseAdapter.ViewHolderCreator<InfoTextHolder> getViewHolderCreator() {
    return InfoTextHolder::new;
  }

  @Override
  public int getLayoutRes() {
    return R.layout.image_larger_text;
  }

  public static class InfoTextHolder extends BaseViewHolder<ImageLargerTextBinding> {

    public InfoTextHolder(View view) {
      super(view);
    }
  }

  /**
   * Used on both title and subtitle, so both get the same text, color, size and margins. textSize
   * goes to setTextSize, which reads it as sp. Margins are dp, e.g. 8 becomes CommonUtils.dp(8)
   * px. The view's parent must give it margin params.
   */
  public final void applyTextStyle(@NonNull TextView textView) {
    textView.setText(title);
    if (textColorRes != 0) {
      textView.setTextColor(ViewUtils.getColor(textColorRes));
    }
    if (textSize != 0) {
      textView.setTextSize(textSize);
    }
    ((ViewGroup.MarginLayoutParams) textView.getLayoutParams()).topMargin = CommonUtils.dp(topMargin);
    ((ViewGroup.MarginLayoutParams) textView.getLayoutParams()).bottomMargin = CommonUtils.dp(bottomMargin);
    textView.requestLayout();
  }

  @Override
  public void bindData(@NonNull RecyclerViewHolder holder) {
    InfoTextHolder binding = ((InfoTextHolder) holder);
    applyTextStyle(binding.binding.ivTitle);
    applyTextStyle(binding.binding.tvDesc);
    // showTitle true hides ivTitle and shows tvDesc, and false does the reverse, so exactly one
    // text view is visible.
    binding.binding.ivTitle.setVisibility(showTitle ? View.GONE : View.VISIBLE);
    binding.binding.tvDesc.setVisibility(showTitle ? View.VISIBLE : View.GONE);
    if (iconRes != 0) {
      binding.binding.cover.setImageResource(iconRes);
      ViewUtils.setOnClick(binding.binding.cover, iconClickAction);
    }
    if (!TextUtils.isEmpty(imageUrl)) {
      // Loaded into ivLevel only when imageUrl is non-empty.
      ImageLoader.displayImage(imageUrl, binding.binding.ivLevel, null);
    }
    // Adds CENTER_IN_PARENT to ivTitle's params, so ivTitle's parent must give it RelativeLayout
    // params or the cast throws.
    if (centerIcon) {
      ((RelativeLayout.LayoutParams) binding.binding.ivTitle.getLayoutParams())
          .addRule(RelativeLayout.CENTER_IN_PARENT);
      binding.binding.ivTitle.requestLayout();
    }
    // A click anywhere on the row runs itemClickAction.
    ViewUtils.setOnClick(binding.itemView, itemClickAction);
  }
}
