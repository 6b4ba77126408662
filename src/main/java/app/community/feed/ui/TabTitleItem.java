/*
 * Binds one tab title row, taking its text, selection styling and two background images from
 * public fields that the owner sets before binding. A tap passes the holder's current adapter
 * position to clickListener, so the callback gets the row index at tap time rather than at bind
 * time.
 */
package app.community.feed.ui;

import android.graphics.Typeface;
import android.view.View;

import androidx.annotation.NonNull;

import cn.com.chinatelecom.account.sdk.R;

import com.pelrotia.zhiqiu.business.community.mvp.presenter.CommunitySquarePresenter;

import app.core.SingleCallback;
import app.databinding2.ThreeImageTextBinding;
import app.recycler.BaseAdapter;
import app.recycler.RecyclerViewHolder;
import app.list.presenter.BasePresenterModel;
import app.list.presenter.holder.BaseViewHolder;
import app.ui.util.ViewUtils;

public class TabTitleItem extends BasePresenterModel<CommunitySquarePresenter, TabTitleItem.TabTitleHolder> {
    public String title;
    /**
     * Drives the text color, the bold typeface and the indicator image. An unselected indicator is
     * INVISIBLE, so it keeps its space and the text does not shift.
     */
    public boolean selected;
    public int startBackground;
    public int endBackground;
    public SingleCallback<Integer> clickListener;

    public TabTitleItem(String title) {
        this.title = title;
    }

    @Override
    public void bindData(@NonNull RecyclerViewHolder holder) {
        TabTitleHolder viewHolder = (TabTitleHolder) holder;

        viewHolder.binding.textView.setText(title);
        viewHolder.binding.textView.setTextColor(ViewUtils.getColor(selected ? R.color.black : R.color.color_70));
        viewHolder.binding.textView.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        viewHolder.binding.firstImage.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        // startBackground is applied to thirdImage and endBackground to secondImage as resource
        // ids.
        viewHolder.binding.thirdImage.setBackgroundResource(startBackground);
        viewHolder.binding.secondImage.setBackgroundResource(endBackground);
        ViewUtils.setClickListener(viewHolder.itemView, v -> {
            // With no listener assigned, taps are ignored.
            if(clickListener == null) return;
            clickListener.accept(viewHolder.getAdapterPosition());
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_community_left_tab;
    }

    @NonNull
    @Override
    public BaseAdapter.ViewHolderCreator<TabTitleHolder> getViewHolderCreator() {
        return TabTitleHolder::new;
    }

    public static class TabTitleHolder extends BaseViewHolder<ThreeImageTextBinding> {

        public TabTitleHolder(View itemView) {
            super(itemView);
        }
    }
}
