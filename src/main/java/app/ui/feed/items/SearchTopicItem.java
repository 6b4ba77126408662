/*
 * Binds one topic row in a topic search list and reports the chosen topic through createdCallback.
 * A topic with an empty id counts as not yet created: clicking it asks the presenter to create it
 * by name and forwards the result. A topic that has an id is forwarded directly.
 */
package app.ui.feed.items;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.tools.mvp.presenter.AppendSearchTopicPresenter;
import com.pelrotia.zhiqiu.common.entity.ItemTopicEntity;

import app.core.SingleCallback;
import app.databinding2.ImageTextPairBinding4;
import app.image.ImageLoader;
import app.list.presenter.BasePresenterModel;
import app.list.presenter.holder.BaseViewHolder;
import app.ui.util.ViewUtils;
import app.recycler.BaseAdapter;
import app.recycler.RecyclerViewHolder;

public class SearchTopicItem extends BasePresenterModel<AppendSearchTopicPresenter, SearchTopicItem.SearchTopicHolder> {

  public ItemTopicEntity topic;
  public boolean selected;
  /** Rows of the subscribed-topics list: those topics all exist, so no "create" hint is shown. */
  public boolean fromSubscribeList;
  public SingleCallback<ItemTopicEntity> createdCallback;

  public SearchTopicItem(ItemTopicEntity topic) {
    this.topic = topic;
  }

  @NonNull
  @Override
  public BaseAdapter.ViewHolderCreator<SearchTopicHolder> getViewHolderCreator() {
    return SearchTopicHolder::new;
  }

  @Override
  public int getLayoutRes() {
    return R.layout.image_text_pair;
  }

  public static class SearchTopicHolder extends BaseViewHolder<ImageTextPairBinding4> {

    public SearchTopicHolder(View view) {
      super(view);
    }
  }

  @Override
  public void bindData(@NonNull RecyclerViewHolder holder) {
    SearchTopicHolder binding = ((SearchTopicHolder) holder);
    // The hint shows only for an uncreated topic that is neither selected nor a subscribed row;
    // INVISIBLE rather than GONE keeps its space in the layout.
    binding.binding.firstText.setVisibility(
        TextUtils.isEmpty(topic.getId()) && !selected && !fromSubscribeList ? View.VISIBLE : View.INVISIBLE);
    binding.binding.secondImage.setVisibility(selected ? View.VISIBLE : View.GONE);
    ViewUtils.setOnClick(binding.itemView, view -> {
      if (TextUtils.isEmpty(topic.getId())) {
        // Without a presenter, a click on an uncreated topic does nothing.
        if (presenter == null) return;
        presenter.createItemTopic(topic.getName(), it -> {
          if (createdCallback != null) {
            createdCallback.accept(it);
          }
        });
      } else if (createdCallback != null) {
        createdCallback.accept(topic);
      }
    });
    binding.binding.secondText.setText(topic.getName());
    ImageLoader.displayImage(topic.icon, binding.binding.firstImage, null);
    // The image load is requested even for an empty icon; only the visibility hides it.
    binding.binding.firstImage.setVisibility(TextUtils.isEmpty(topic.icon) ? View.GONE : View.VISIBLE);
  }
}
