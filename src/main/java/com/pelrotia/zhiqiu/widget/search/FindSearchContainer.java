/*
 * Shows search-discovery entries as a two-column vertical staggered grid of icon-and-title cards
 * and routes each tap either to a link handler or back to a recent-search listener. The
 * constructor inflates the paged list layout, takes its list view and installs the grid manager
 * and spacing decoration. setFlowData then fills a new adapter with one card per entry. A tap uses
 * the entry's goto payload when it is non-null and serializes to non-empty JSON; otherwise it
 * hands the entry title to the listener, so setOnRecentSearchStateChangeListener must be called
 * before such taps.
 */
package com.pelrotia.zhiqiu.widget.search;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.search.mvp.entity.SearchFindEntityList;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

import app.list.ModelAdapter;
import app.ui.feed.items.InfoTextItem;
import app.ui.refresh.StaggeredSpacingDecoration;
import app.deeplink.OpenPolicy;
import app.ui.util.ViewUtils;
import app.framework.toolkit.util.json.codec.JsonUtils;
import g.n0.b.q.search.RecentSearchListener;

public class FindSearchContainer extends FrameLayout {

    public RecentSearchListener recentSearchListener;
    public CommonRecyclerView recyclerView;

    public FindSearchContainer(Context context) {
        this(context, null, 0);
    }

    public FindSearchContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FindSearchContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View inflate = inflater.inflate(R.layout.widget_common_recycler_view_with_page, this, true);
        recyclerView = inflate.findViewById(R.id.rv_list);

        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));

        StaggeredSpacingDecoration dividerItemDecoration = new StaggeredSpacingDecoration(2, 0, 15, 0);
        recyclerView.getRecyclerView().addItemDecoration(dividerItemDecoration);
    }

    public void setFlowData(SearchFindEntityList data) {
        // Each call installs a fresh adapter, so earlier entries are dropped rather than appended
        // to.
        ModelAdapter adapter = new ModelAdapter();
        recyclerView.setAdapter(adapter);
        for (SearchFindEntityList.SearchFindEntity entity : data.getList()) {
            InfoTextItem itemModel = new InfoTextItem();

            itemModel.title = entity.getTitle();
            itemModel.textSize = 16;
            itemModel.textColorRes = cn.com.chinatelecom.account.sdk.R.color.black;
            itemModel.imageUrl = entity.getIcon();
            // The lambda captures this iteration's entity, so each card acts on its own entry and
            // not on the last one in the list.
            itemModel.itemClickAction = it -> {
                // An entry whose goto object is null or serializes to an empty string falls
                // through to the listener and is searched by its title instead.
                if (entity.getGotoX() != null && !TextUtils.isEmpty(JsonUtils.toJson(entity.getGotoX()))) {
                    ViewUtils.handleGoto(JsonUtils.toJson(entity.getGotoX()), OpenPolicy.ALWAYS_NOT);
                } else {
                    recentSearchListener.onItemSelected(entity.getTitle());
                }
            };

            adapter.models.add(itemModel);
            // Reports one insertion at the index of the newly added card. For example, the third
            // entry is announced at position 2.
            adapter.notifyItemInserted(adapter.models.size() - 1);
        }

    }

    public void setOnRecentSearchStateChangeListener(RecentSearchListener recentSearchListener) {
        this.recentSearchListener = recentSearchListener;
    }

}
