/*
 * Searches the members of one group by keyword, using an Integer page cursor. The group id is the
 * view's subtitle. Each member becomes a DiscordUserCellModel. The base class requests pages
 * through generateApi, and responseDataHttpCallback clears the list on refresh before
 * onRequestSuccess binds the page. When the view's filter is forResult, the more action on a cell
 * sends that member back to the view as JSON in the keyword.
 */
package com.pelrotia.zhiqiu.business.search.mvp.presenter;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelrotia.zhiqiu.business.discord.api.SearchDiscordMembersApi;
import com.pelrotia.zhiqiu.business.discord.entity.DiscordMemberListEntity;
import com.pelrotia.zhiqiu.business.discord.entity.MemberListEntity;
import com.pelrotia.zhiqiu.business.discord.mvp.model.DiscordUserCellModel;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

import app.search.view.NamedSearchView;
import app.net.config.api.ApiRequest;
import app.net.config.callback.ResponseCallback;
import app.ui.refresh.ListDividerDecoration;
import app.ui.util.ViewUtils;
import app.util.DisplayUtils;
import app.json.GsonUtils;

import java.util.List;

public class SearchDiscordMemberPresenter extends BaseSearchPresenter<NamedSearchView, MemberListEntity, Integer> {

    /**
     * Returns without adding anything on an empty list; onRequestSuccess decides on the
     * placeholder before calling this.
     */
    private void bindSearchTagMode(List<DiscordMemberListEntity.DiscordUserInfo> list) {
        if (ViewUtils.isEmpty(list)) {
            return;
        }
        for (DiscordMemberListEntity.DiscordUserInfo t : list) {
            // Each cell gets the filter's forResult flag, so how it behaves follows the mode the
            // view was opened in.
            DiscordUserCellModel discordUserCellModel = new DiscordUserCellModel(t, view.getFilter().forResult);
            // Every cell's more action goes through onMoreClick, which acts only in forResult
            // mode.
            discordUserCellModel.setMoreClickCallback(this::onMoreClick);
            int size = adapter.models.size();
            adapter.models.add(discordUserCellModel);
            adapter.notifyItemInserted(size);
        }
    }

    public void onMoreClick(DiscordMemberListEntity.DiscordUserInfo discordUserInfo) {
        // Outside forResult mode the click does nothing here.
        if (view.getFilter().forResult) {
            view.setKeyword(GsonUtils.toJson(discordUserInfo));
        }
    }


    @Override
    public void initRecyclerViewLayout(CommonRecyclerView recyclerView) {
        recyclerView.getRecyclerView()
                .addItemDecoration(new ListDividerDecoration(LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(15.0F)));
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
    }


    public void onRequestSuccess(MemberListEntity data) {
        // The cursor is stored even for an empty page, so nextStart always reflects the latest
        // response.
        nextStart = data.getNextStart();
        view.setCanLoadMore(data.isRemain());
        List<DiscordMemberListEntity.DiscordUserInfo> list = data.getList();
        // An empty page appends the placeholder only when no members are shown yet.
        if (ViewUtils.isEmpty(list)) {
            if (adapter.models.isEmpty()) {
                adapter.addModel(view.getEmptyModel());
            }
            return;
        }
        bindSearchTagMode(list);
    }

    @Override
    public ApiRequest generateApi(Integer start) {
        // The group id comes from the view's subtitle, together with the keyword and the numeric
        // start.
        return SearchDiscordMembersApi.builder().discordId(view.getSubtitle()).kw(view.getKeyword()).start(start).build();
    }

    @Override
    public ResponseCallback<ResponseData<MemberListEntity>> responseDataHttpCallback(Integer start) {
        return new ResponseCallback<ResponseData<MemberListEntity>>() {
            @Override
            public void onFail(Exception e) {
                // A failure only runs doFail, the base class's failure handling.
                doFail();
            }

            @Override
            public void onSucceed(ResponseData<MemberListEntity> response) {
                if (response == null)
                    return;
                if (response.getData() == null)
                    return;
                // A refresh clears old members before the new page is bound.
                if (isRefresh(start)) {
                    doClear();
                }
                if (view != null)
                    onRequestSuccess(response.getData());
            }

        };
    }
}
