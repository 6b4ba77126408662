/*
 * Builds a detail screen from a collapsing app bar, an optional subclass header and backdrop, a
 * tab strip over a pager of child list fragments, and pull-to-refresh. onCreateView restores the
 * detail entity from saved JSON or creates an empty one, builds the pages, wires the listeners and
 * inflates the header, in that order. Subclasses supply the header layout, the header binding and
 * one page fragment per tab. All pages share one scroll listener that slides the floating button
 * in and out. refresh rebinds the header and reloads only the visible page.
 */
package com.pelrotia.zhiqiu.business.detail.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPFragment;
import com.pelrotia.zhiqiu.business.detail.entity.BaseDetailEntity;
import com.pelrotia.zhiqiu.common.entity.ItemTopicEntity;

import app.core.SingleCallback;
import app.aspect.SingleClick;
import app.core.pager.BasePagerAdapter;
import app.ui.util.ViewUtils;
import app.json.GsonUtils;
import app.databinding2.ProfileHeaderBinding;
import app.list.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDetailFragment<Presenter extends BasePresenter, HeadViewBinding extends ViewDataBinding> extends BaseMVPFragment<Presenter, ProfileHeaderBinding> implements View.OnClickListener {
    /**
     * Stays null when getHeadLayoutId returns 0, because addHeadView then inflates nothing.
     */
    public HeadViewBinding headBinding;
    /**
     * Set by the caller or restored from saved state, and never null once onCreateView has run.
     */
    public BaseDetailEntity detailEntity;
    public BasePagerAdapter pagerAdapter;
    public String pageTag;
    /**
     * Passed to createPageFragment as its pageTag argument for every tab.
     */
    public String sourceId;

    /**
     * True while the floating button is slid away, so each scroll direction starts its animation
     * only once rather than on every scroll event.
     */
    public boolean headerHidden;

    public boolean hasHeadView() {
        return false;
    }

    /**
     * Returning 0 means no header is inflated.
     */
    public abstract int getHeadLayoutId();

    /**
     * Called after the header is inflated and again on every refresh, including when no header
     * exists, so it must cope with repeated calls and a null headBinding.
     */
    public abstract void bindHeader();

    /**
     * setupPages calls this once per tab entity with the detail id and sourceId, and attaches the
     * shared scroll listener to each result.
     */
    public abstract BaseMVPFragment<?, ?> createPageFragment(ItemTopicEntity item, String detailId, String pageTag);

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_base_detail;
    }

    public boolean showsFloatingButton() {
        return false;
    }

    public void onHeaderClicked() {
    }


    @Override
    public void onInflated(View root, Bundle savedInstanceState) {

    }

    /**
     * Forwards the collapse ratio, from 0 when expanded to 1 when collapsed, if a listener is set.
     */
    public void notifyOffset(float ratio) {
        if (this.offsetListener != null) this.offsetListener.accept(ratio);
    }

    public SingleCallback<Float> offsetListener;

    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Full collapse is reached at 240 px; for example an offset of -120 gives 0.5, and -600 is
        // clamped to 1.0.
        notifyOffset(Math.min(Math.abs(verticalOffset) / 240.0f, 1.0f));
        // An offset of 0 means the app bar is fully expanded, so pull-to-refresh only works then
        // and does not compete with collapsing.
        if (verticalOffset >= 0) {
            this.binding.refreshLayout.setEnabled(true);
        } else {
            this.binding.refreshLayout.setEnabled(false);
        }
    }

    public void setupPages() {
        // Touching the child fragment manager before the fragment is attached would fail.
        if (!isAdded()) return;
        this.pagerAdapter = new BasePagerAdapter(this.getChildFragmentManager());
        List<ItemTopicEntity> entities = getTabEntities();
        // With no tabs the new adapter is never attached to the pager.
        if (ViewUtils.isEmpty(entities)) return;
        for (ItemTopicEntity entity : entities) {
            this.pagerAdapter.fragments.add(createPageFragment(entity, detailEntity.getId(), sourceId)
                    .setRecyclerScrollListener(scrollListener)
            );
        }
        // An offscreen limit equal to the tab count keeps every page alive, so switching tabs does
        // not recreate them.
        this.binding.pager.setOffscreenPageLimit(entities.size());
        this.binding.pager.setAdapter(pagerAdapter);
        this.binding.tabs.setViewPager(binding.pager);
        // Selects the first tab in the strip so it matches the pager's starting page.
        this.binding.tabs.onPageSelected(0);
    }

    public void onRefresh() {
        this.refresh();
        // The spinner is cleared as soon as refresh returns, not when any loading finishes.
        this.binding.refreshLayout.setRefreshing(false);
    }

    /**
     * The default is two tabs, newest then hot, in that order; subclasses may override this.
     */
    public List<ItemTopicEntity> getTabEntities() {
        List<ItemTopicEntity> entities = new ArrayList<>();
        entities.add(ItemTopicEntity.newest());
        entities.add(ItemTopicEntity.hot());
        return entities;
    }

    public String getTitleText() {
        // For example, a name of "Travel" gives the title "#Travel".
        return "#" + detailEntity.getName();
    }

    @Override
    public String title() {
        return getTitleText();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ViewUtils.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        dispatchClick(this, v);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // An entity already set by the caller wins over saved state; the key must match the one
        // written in onSaveInstanceState.
        if (detailEntity == null && null != savedInstanceState) {
            detailEntity = GsonUtils.fromJson(savedInstanceState.getString("key_recycle_data"), BaseDetailEntity.class);
        }
        // This fallback keeps the getId and getName calls in setupPages and getTitleText from
        // dereferencing null.
        if (null == detailEntity) detailEntity = new BaseDetailEntity();
        this.setupPages();

        this.binding.appBar.addOnOffsetChangedListener(this::onOffsetChanged);

        // Refresh starts disabled, and onOffsetChanged turns it on once the app bar reports an
        // offset of 0 or more.
        this.binding.refreshLayout.setEnabled(false);
        this.binding.refreshLayout.setOnRefreshListener(this::onRefresh);

        this.binding.background.setOnClickListener(this);
        this.binding.background.setVisibility(showsFloatingButton() ? View.VISIBLE : View.GONE);
        this.binding.backdrop.setVisibility(hasHeadView() ? View.VISIBLE : View.GONE);
        // Sizes the backdrop to the screen width at a 2:1 ratio; for example a 1080 px screen
        // gives 1080 by 540. The cast requires the backdrop's parent to be a FrameLayout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.binding.backdrop.getLayoutParams();
        params.width = ViewUtils.getScreenWidth();
        params.height = (int) (ViewUtils.getScreenWidth() / 2f);
        this.binding.backdrop.requestLayout();
        // This runs last, so bindHeader sees a fully wired layout.
        addHeadView();
        return view;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved as JSON under the same key that onCreateView reads on recreation.
        outState.putString("key_recycle_data", GsonUtils.toJson(detailEntity));
    }

    /**
     * One instance is shared by every page fragment, so headerHidden reflects whichever list
     * scrolled last.
     */
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (!showsFloatingButton()) return;
            // A negative dy, scrolling back toward the top, shows the button's parent again; a
            // positive dy moves it 150 dp down out of view.
            if (dy < 0) {
                if (headerHidden) {
                    headerHidden = false;
                    // 显示
                    ((View) binding.background.getParent()).animate().translationY(0);
                }
            } else if (dy > 0) {
                if (!headerHidden) {
                    headerHidden = true;
                    // 隐藏
                    ((View) binding.background.getParent()).animate().translationY(ViewUtils.dpToPx(150.0F));
                }
            }
        }
    };

    public void addHeadView() {
        if (getHeadLayoutId() == 0) return;
        View head = ViewUtils.inflateLayout(getHeadLayoutId());
        // Binds the inflated view to its generated binding class, typed as HeadViewBinding.
        this.headBinding = DataBindingUtil.bind(head);
        this.binding.header.addView(head);
        this.bindHeader();
    }

    @Override
    public void refresh() {
        this.bindHeader();
        // Only the page currently shown is refreshed; the other kept-alive pages keep their old
        // data.
        if (null != pagerAdapter && !pagerAdapter.fragments.isEmpty()) {
            int index = binding.pager.getCurrentItem();
            pagerAdapter.fragments.get(index).refresh();
        }

    }


    /**
     * Only a click on the floating button view calls onHeaderClicked; clicks on any other view are
     * ignored.
     */
    public static void dispatchClick(BaseDetailFragment<?, ?> context, View v) {
        if (v == context.binding.background) {
            context.onHeaderClicked();
        }
    }

}
