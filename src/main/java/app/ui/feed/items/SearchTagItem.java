/*
 * Binds a tag search result row: a circular icon, the tag name, and a click that opens the goods
 * detail screen for that tag.
 */
package app.ui.feed.items;

import androidx.annotation.NonNull;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.detail.activity.DetailActivity;
import com.pelrotia.zhiqiu.business.detail.entity.GoodsEntity;
import com.pelrotia.zhiqiu.business.search.mvp.presenter.SearchTagPresenter;

import app.image.ImageLoader;
import app.home.item.SearchTagItem.SearchTagHolder;
import app.list.presenter.BasePresenterModel;
import app.ui.util.ViewUtils;
import g.n0.b.q.tag.TagBean;
import app.recycler.BaseAdapter;
import app.recycler.RecyclerViewHolder;

/**
 * The holder type is the SearchTagHolder from app.home.item.SearchTagItem, a different class with
 * the same simple name.
 */
public class SearchTagItem extends BasePresenterModel<SearchTagPresenter, SearchTagHolder> {

  public TagBean tag;

  public SearchTagItem(TagBean tag) {
    this.tag = tag;
  }

  @NonNull
  @Override
  public BaseAdapter.ViewHolderCreator<SearchTagHolder> getViewHolderCreator() {
    return SearchTagHolder::new;
  }

  @Override
  public int getLayoutRes() {
    return R.layout.item_goods_or_brand_search;
  }

  @Override
  public void bindData(@NonNull RecyclerViewHolder holder) {
    SearchTagHolder binding = ((SearchTagHolder) holder);
    ImageLoader.loadCircleBitmap(11, binding.binding.imageView, tag.getIcon());
    // The GoodsEntity is built at click time from the tag's id and name.
    ViewUtils.setOnClick(holder.itemView, view -> DetailActivity.startGoodsDetail(new GoodsEntity(tag.getId(), tag.getName())));
    binding.binding.textView.setText(tag.getName());
  }
}
