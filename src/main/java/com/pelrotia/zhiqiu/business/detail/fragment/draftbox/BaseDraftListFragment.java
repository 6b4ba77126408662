/*
 * Provides the base fragment for a draft-box tab that shows saved drafts of one publish type in a
 * list the presenter fills. Subclasses supply the draft type, side spacing and layout manager.
 * onInflated wires them into the shared recycler sheet, and onResume asks the presenter to bind
 * the drafts for that type.
 */
package com.pelrotia.zhiqiu.business.detail.fragment.draftbox;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPFragment;
import com.pelrotia.zhiqiu.business.detail.mvp.presenter.DraftListPresenter;
import com.pelrotia.zhiqiu.business.tools.entity.PublishType;

import app.databinding2.RecyclerSheetBinding;
import app.feed.detail.contract.PublishItemProvider;
import app.ui.feed.items.TextBlockItem;

public abstract class BaseDraftListFragment<P extends DraftListPresenter> extends BaseMVPFragment<P, RecyclerSheetBinding> implements PublishItemProvider {

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_simple_list_page;
    }

    public abstract PublishType getDraftType();

    public abstract int getItemSpacing();

    public abstract RecyclerView.LayoutManager createLayoutManager();

    @Override
    public void onInflated(View view, Bundle savedInstanceState) {
        // Removing the item animator means no change animations run when the presenter rebinds the
        // list on each resume.
        binding.recyclerView.getRecyclerView().setItemAnimator(null);
        // Load-more and pull-to-refresh are both turned off, because the full draft list arrives
        // through bindDraftDataList rather than paging.
        binding.recyclerView.setCanLoadMore(false);
        binding.recyclerView.setCanRefresh(false);
        // The same spacing is used as left and right padding, for example 20dp on each side in the
        // community tab.
        int padding = getItemSpacing();
        binding.recyclerView.setRecyclerPadding(padding, 0, padding, 0);
        binding.recyclerView.setLayoutManager(createLayoutManager());
        // The adapter comes from the presenter, so the presenter must already exist when the view
        // is inflated.
        binding.recyclerView.setAdapter(presenter.getAdapter());
    }

    @Override
    public void onResume() {
        super.onResume();
        // This reloads on every resume, so the list shows drafts that changed while the fragment
        // was paused.
        presenter.bindDraftDataList(getDraftType());
    }

    @Override
    public TextBlockItem getEmptyModel() {
        TextBlockItem model = new TextBlockItem();
        model.subheading = getString(2131886819);
        return model;
    }
}
