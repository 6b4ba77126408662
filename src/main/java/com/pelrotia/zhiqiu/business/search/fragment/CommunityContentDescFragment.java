/*
 * Abstract base for the content-manager tabs, each of which supplies a type code through getType.
 * It uses the plain recycler_view layout and its own empty text, and it loads the list as soon as
 * the view is inflated.
 */
package com.pelrotia.zhiqiu.business.search.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import app.databinding2.RecyclerViewBinding;
import app.search.view.TypedSearchView;
import app.ui.feed.items.TextBlockItem;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.search.mvp.presenter.SearchCommunityContentDescPresenter;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

public abstract class CommunityContentDescFragment<P extends SearchCommunityContentDescPresenter> extends BaseSearchFragment<P, RecyclerViewBinding> implements TypedSearchView {
    @Override
    public int getLayoutResId() {
        return R.layout.recycler_view;
    }

    @Override
    public TextBlockItem getEmptyModel() {
        TextBlockItem model = new TextBlockItem();
        model.subheading = getString(R.string.community_search_content_desc_empty);
        return model;
    }

    @Override
    public CommonRecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    public void onInflated(View view, @Nullable Bundle savedInstanceState) {
        super.onInflated(view, savedInstanceState);
        // Called after super.onInflated, so the presenter already holds the list when loading
        // starts.
        refresh();
    }

    @Override
    public void refresh() {
        super.refresh();
        // Each refresh reloads the content-manager list after the base refresh has run.
        presenter.loadContentManagerList("");
    }
}
