/*
 * Shows one TagBean as a search row with an icon and its name. A user-created tag shows a fixed
 * create icon, and a click on its row asks the presenter to create a tag. Any other tag loads its
 * icon as a circle image, and a click reports that tag to the presenter.
 */
package app.home.item;

import android.view.View;

import androidx.annotation.NonNull;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.search.mvp.presenter.SearchTagPresenter;

import app.image.ImageLoader;
import app.databinding2.ImageLargeTextBinding;
import app.list.presenter.BasePresenterModel;
import app.list.presenter.holder.BaseViewHolder;
import g.n0.b.q.tag.TagBean;
import app.ui.util.ViewUtils;
import app.recycler.RecyclerViewHolder;
import app.recycler.BaseAdapter.ViewHolderCreator;

public class SearchTagItem extends BasePresenterModel<SearchTagPresenter, SearchTagItem.SearchTagHolder> {
    public TagBean tag;
    public SearchTagItem(TagBean tagBean) {
        this.tag = tagBean;
    }

    @Override
    public void bindData(@NonNull RecyclerViewHolder holder) {
        SearchTagHolder myHolder = (SearchTagHolder) holder;
        // Both branches set the row listener, so a recycled holder never keeps the previous tag's
        // click action.
        if (tag.isUserCreate()) {
            myHolder.binding.imageView.setImageResource(R.mipmap.icon_tag_create);
            ViewUtils.setClickListener(myHolder.itemView, v -> {
                // presenter is inherited from BasePresenterModel and must be attached before any
                // click, since it is used without a check.
                presenter.createTag();
            });
        } else {
            ImageLoader.loadCircleBitmap(11, myHolder.binding.imageView, tag.getIcon());
            ViewUtils.setClickListener(myHolder.itemView, v -> {
                presenter.onTagSelect(tag);
            });
        }
        myHolder.binding.textView.setText(tag.getName());
    }

    @NonNull
    @Override
    public ViewHolderCreator<SearchTagHolder> getViewHolderCreator() {
        return SearchTagHolder::new;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_goods_or_brand_search;
    }

    public static class SearchTagHolder extends BaseViewHolder<ImageLargeTextBinding> {
        public SearchTagHolder(View itemView) {
            super(itemView);
        }
    }
}
