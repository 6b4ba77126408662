/*
 * Runs one sort order of the notes search through the base paging flow with an Integer cursor.
 * generateApi builds SearchNoteApi from the view's keyword, hint, placeholder and cursor. The
 * reply callback clears the list on a refresh and passes the data to onRequestSuccess, which
 * stores nextStart, sets load-more and appends SmallFeedCell cards. The cards are laid out in a
 * two-column staggered grid.
 */
package com.pelrotia.zhiqiu.business.search.mvp.presenter;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.pelrotia.zhiqiu.business.home.entity.HomeFindPageEntity;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;
import com.pelrotia.zhiqiu.business.search.api.SearchNoteApi;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

import app.home.cell.SmallFeedCell;
import app.net.config.api.ApiRequest;
import app.net.config.callback.ResponseCallback;
import app.search.view.HintedSearchView;
import app.ui.refresh.StaggeredSpacingDecoration;
import app.ui.util.ViewUtils;

import java.util.List;

/**
 * One sort order of the notes search (v1/search/feed/index): the view's hint is the sort key
 * (hot/new) and its placeholder the media filter; results show as small feed cards in two columns.
 */
public class SearchNotesSubPresenter extends BaseSearchPresenter<HintedSearchView, HomeFindPageEntity, Integer> {

    /**
     * Column count shared by the spacing decoration and the layout manager; both must use the same
     * value or the spacing will not match the columns.
     */
    private static final int SPAN_COUNT = 2;

    @Override
    public void initRecyclerViewLayout(CommonRecyclerView recyclerView) {
        // 7dp of side padding converted to pixels; at density 3 this is 21px on each side.
        int dp = ViewUtils.dp2px(7f);
        recyclerView.setRecyclerPadding(dp, 0, dp, 0);
        // The decoration is added before the layout manager is set.
        recyclerView.getRecyclerView().addItemDecoration(new StaggeredSpacingDecoration(SPAN_COUNT, 7, 7, 0));
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(SPAN_COUNT, StaggeredGridLayoutManager.VERTICAL));
    }

    /**
     * Public, but the view and data are dereferenced without checks; the reply callback calls it
     * only after checking both.
     */
    public void onRequestSuccess(HomeFindPageEntity data) {
        nextStart = data.getNextStart();
        view.setCanLoadMore(data.isRemain());
        bindFeedCardModel(data.getList());
    }

    private void bindFeedCardModel(List<ItemCommonFeedEntity> list) {
        if (ViewUtils.isEmpty(list)) {
            // The placeholder appears only when nothing was found at all.
            if (adapter.getItemCount() == 0) {
                // Only in an empty adapter, so a short last page adds nothing.
                adapter.addModel(view.getEmptyModel());
            }
            return;
        }
        for (ItemCommonFeedEntity feedEntity : list) {
            // Each card is inserted at the old size and announced individually, e.g. with 6 cards
            // the next is inserted at index 6.
            int size = adapter.models.size();
            adapter.models.add(new SmallFeedCell(feedEntity, "SearchFeedView"));
            adapter.notifyItemInserted(size);
        }
    }

    @Override
    public ApiRequest generateApi(Integer start) {
        // The cursor is passed twice, as the Integer and as its text, e.g. 20 and "20".
        return new SearchNoteApi(view.getKeyword(), view.getHint(), view.getPlaceholder(), start, String.valueOf(start));
    }

    @Override
    public ResponseCallback<ResponseData<HomeFindPageEntity>> responseDataHttpCallback(Integer start) {
        return new ResponseCallback<ResponseData<HomeFindPageEntity>>() {
            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                doFail();
            }

            @Override
            public void onSucceed(ResponseData<HomeFindPageEntity> result) {
                // A null reply or null data returns before doClear, so a failed refresh keeps the
                // old cards.
                if (result == null || result.getData() == null) {
                    return;
                }
                if (isRefresh(start)) {
                    doClear();
                }
                if (view == null) return;
                onRequestSuccess(result.getData());
            }
        };
    }
}
