/*
 * Double-flow list for a label detail page, ordered either by hotness or by recency; the creator
 * sets type, subtitle and sortKey, type picks the tab title, and subtitle is returned as the
 * label.
 */
package com.pelrotia.zhiqiu.business.detail.fragment.sublist;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.detail.mvp.presenter.TagBrandDetailPresenter;
import com.pelrotia.zhiqiu.common.doubleflow.fragment.BaseDoubleFlowFragment;

import app.feed.detail.contract.NamedTypedItem;
import app.ui.feed.items.TextBlockItem;
import app.page.tracking.event.PagePosition;
import app.ui.util.ViewUtils;
import app.search.pager.SearchOrder;

/**
 * 标签详情列表
 */
public class TagDetailListFragment extends BaseDoubleFlowFragment<TagBrandDetailPresenter>
        implements NamedTypedItem {

    public String type;
    public String subtitle;
    public String sortKey;

    @Override
    public PagePosition getPagePosition() {
        return PagePosition.label;
    }

    @Override
    public boolean hasMoreData() {
        return false;
    }

    @Override
    public String getLabel() {
        return subtitle;
    }

    @Override
    public String title() {
        // type must be set before this runs because it is dereferenced here; a type equal to
        // SearchOrder.HOT.value gives the hot-recommendation title, and any other value gives the
        // latest title.
        return ViewUtils.getString(type.equals(SearchOrder.HOT.value)
                ? R.string.common_hot_recommendation : R.string.common_latest);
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
        // Stores the key and ignores currentPosition.
        this.sortKey = sortKey;
    }

    @Override
    public TextBlockItem getEmptyModel() {
        // Empty-list placeholder: the empty-label string with a minimum height of 100.
        TextBlockItem textBlockItem = new TextBlockItem();
        textBlockItem.subheading = ViewUtils.getString(R.string.label_detail_list_empty);
        textBlockItem.minHeight = 100;
        return textBlockItem;
    }
}
