/*
 * Double-flow list of goods for a label detail page; the creator fills type, subtitle and sortKey,
 * and the interface getters hand them back, with subtitle served as the URL.
 */
package com.pelrotia.zhiqiu.business.detail.fragment.sublist;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.detail.mvp.presenter.GoodsDetailPresenter;
import com.pelrotia.zhiqiu.common.doubleflow.fragment.BaseDoubleFlowFragment;

import app.feed.detail.contract.TypedItem;
import app.ui.feed.items.TextBlockItem;
import app.page.tracking.event.PagePosition;
import app.ui.util.ViewUtils;

/**
 * 标签商品
 */
public class GoodsDetailListFragment extends BaseDoubleFlowFragment<GoodsDetailPresenter>
        implements TypedItem {

    /**
     * Public field set before the fragment is shown and returned by getType.
     */
    public String type;
    public String subtitle;
    public String sortKey;

    @Override
    public PagePosition getPagePosition() {
        return PagePosition.label;
    }

    @Override
    public String getUrl() {
        // subtitle doubles as the URL for this page.
        return subtitle;
    }

    @Override
    public boolean hasMoreData() {
        return false;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getSortKey() {
        return sortKey;
    }

    @Override
    public void setSortKey(int currentPosition, String sortKey) {
        // Stores the new key and ignores currentPosition.
        this.sortKey = sortKey;
    }

    @Override
    public TextBlockItem getEmptyModel() {
        // Placeholder for an empty list: the empty-label string with a minimum height of 100.
        TextBlockItem textBlockItem = new TextBlockItem();
        textBlockItem.subheading = ViewUtils.getString(R.string.label_detail_list_empty);
        textBlockItem.minHeight = 100;
        return textBlockItem;
    }
}
