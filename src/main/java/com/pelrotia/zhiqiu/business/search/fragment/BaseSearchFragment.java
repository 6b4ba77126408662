/*
 * Shared base for the search tabs: it keeps the current keyword and search config, hands the
 * subclass's CommonRecyclerView to the presenter once the view is inflated, and maps load-more and
 * refresh callbacks onto that list. Subclasses supply getRecyclerView and usually override
 * setKeyword2 to start a load. When the list starts being dragged inside SearchActivity, the
 * search bar's keyboard is hidden.
 */
package com.pelrotia.zhiqiu.business.search.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.list.presenter.BasePresenter;
import widget.keyboard.panel.util.PanelUtils;
import app.databinding2.SearchTabsBinding;
import app.search.ui.SearchLauncher.SearchConfig;
import app.search.view.SearchBaseView;
import app.ui.util.ViewUtils;
import app.ui.feed.items.TextBlockItem;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPFragment;
import com.pelrotia.zhiqiu.business.search.activity.SearchActivity;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

public abstract class BaseSearchFragment<P extends BasePresenter, Binding extends ViewDataBinding> extends BaseMVPFragment<P, Binding> implements SearchBaseView {

    /**
     * Written by setKeyword2, by onSearch and directly by subclasses, and read back through
     * getKeyword.
     */
    public String keyword;
    /**
     * Never assigned in this class, so it can be null; subclasses check for null before reading
     * it.
     */
    public SearchConfig searchConfig;

    @Override
    public String getKeyword() {
        return keyword;
    }

    @Override
    public SearchConfig getFilter() {
        return searchConfig;
    }

    /**
     * Only stores the keyword here; subclasses override it to also start a load.
     */
    public void setKeyword2(String keyword) {
        this.keyword = keyword;
    }


    /**
     * Does nothing by default; subclasses override it to react to a search.
     */
    public void onSearch(boolean force, String keyword) {
    }

    /**
     * Built from getTitleResId, so a subclass that overrides only that id changes this title too.
     */
    public String getTitle2() {
        return ViewUtils.getString(getTitleResId());
    }

    public int getTitleResId() {
        return R.string.search_text_tab_friend2;
    }


    // Returns the chosen keyword to the calling activity and closes it
    @Override
    public void setKeyword(String keyword) {
        Intent intent = new Intent();
        intent.putExtra("key_data", keyword);
        Activity activity = getCurrentActivity();
        // With no attached activity the keyword is dropped and no result is set.
        if (activity == null) {
            return;
        }
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public TextBlockItem getEmptyModel() {
        TextBlockItem model = new TextBlockItem();
        model.subheading = getString(R.string.search_no_data_text);
        return model;
    }


    @Override
    public void onInflated(View view, @Nullable Bundle savedInstanceState) {
        // The presenter gets the list before the scroll listener is added; getRecyclerView reads
        // the binding, so this only works after inflation.
        presenter.initRecyclerView(getRecyclerView());
        getRecyclerView().recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Reacts only when a drag begins, not when the list is settling or idle.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    FragmentActivity activity = getCurrentActivity();
                    // The cast assumes that SearchActivity's binding is a SearchTabsBinding.
                    if (activity instanceof SearchActivity) {
                        PanelUtils.hideKeyboard(((SearchTabsBinding) ((SearchActivity) activity).binding).searchBar.editText);
                    }
                }
            }
        });
    }

    @Override
    public void setCanLoadMore(boolean canLoadMore) {
        // Ends the running load-more before setting whether more pages may be loaded.
        getRecyclerView().finishLoadMore();
        getRecyclerView().setCanLoadMore(canLoadMore);
    }

    @Override
    public void stopRefresh() {
        getRecyclerView().setRefreshing(false);
    }

    public abstract CommonRecyclerView getRecyclerView();
}
