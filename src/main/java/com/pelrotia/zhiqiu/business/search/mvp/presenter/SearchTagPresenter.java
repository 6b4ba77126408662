/*
 * Searches tags by keyword and shows them in groups under headings. Each page is a list of maps
 * from heading to tags. lastKey carries the last heading shown across pages, so a group that
 * continues onto the next page does not get its title again; a refresh resets it. Choosing a tag,
 * or creating one from the keyword with createTag, sends the tag back to the view as JSON through
 * setKeyword.
 */
package com.pelrotia.zhiqiu.business.search.mvp.presenter;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.internal.LinkedTreeMap;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.search.api.SearchTagApi;
import com.pelrotia.zhiqiu.business.search.mvp.entity.SearchTagEntity;
import com.pelrotia.zhiqiu.common.api.TagCreateApi;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

import app.home.item.SearchTagItem;
import app.search.view.SearchFilterView;
import app.net.config.RequestFactory;
import app.net.config.api.ApiRequest;
import app.net.config.callback.ResponseCallback;
import app.ui.feed.items.ItemSpacerCell;
import app.ui.feed.items.TitleSpacerCell;
import app.ui.refresh.ListDividerDecoration;
import app.ui.util.ViewUtils;
import app.util.DisplayUtils;
import app.json.GsonUtils;
import g.n0.b.q.tag.TagBean;

import java.util.List;

public class SearchTagPresenter extends BaseSearchPresenter<SearchFilterView, SearchTagEntity, String> {


    /**
     * An empty value means no heading has been shown yet, so the first group gets a title but no
     * spacer before it.
     */
    public String lastKey = "";

    /**
     * Walks each map in its iteration order. For example, page 1 {"A":[a1,a2]} adds title A, a1,
     * a2. Page 2 {"A":[a3],"B":[b1]} then adds a3 with no new title, followed by a 10dp spacer,
     * title B and b1.
     */
    private void bindSearchTagMode(List<LinkedTreeMap<String, List<TagBean>>> data) {
        if (ViewUtils.isEmpty(data)) {
            return;
        }
        for (LinkedTreeMap<String, List<TagBean>> map : data) {
            for (String key : map.keySet()) {
                List<TagBean> tags = map.get(key);
                // A heading with no tags is skipped completely and lastKey stays the same, so
                // empty groups never get a title or spacer.
                if (ViewUtils.isEmpty(tags)) continue;
                // The spacer goes only between two different groups, never before the first
                // heading.
                if (!TextUtils.isEmpty(lastKey) && !TextUtils.equals(lastKey, key)) {
                    ItemSpacerCell spacer = new ItemSpacerCell();
                    // color resource id
                    spacer.backgroundRes = R.color.white_00;
                    spacer.heightDp = 10;
                    int size = adapter.models.size();
                    adapter.models.add(spacer);
                    adapter.notifyItemInserted(size);
                }
                // Compared before lastKey is updated, so a title appears only when the heading
                // changes from the previous group.
                if (!key.equals(lastKey)) {
                    TitleSpacerCell title = new TitleSpacerCell(key, DisplayUtils.dp2px(3.0F));
                    int size = adapter.models.size();
                    adapter.models.add(title);
                    adapter.notifyItemInserted(size);
                }
                for (TagBean t : ViewUtils.safeList(tags)) {
                    adapter.addModel(new SearchTagItem(t).setPresenter(this));
                }
                // Updated after the group is added, so the next key, or the next page's first key,
                // is compared against it.
                lastKey = key;
            }
        }
    }

    /**
     * Creates a tag from the current keyword. On success it marks the tag as user-created and
     * selects it, just like a tag picked from the results.
     */
    public void createTag() {
        RequestFactory.requestFor(this)
                .api(new TagCreateApi(view.getKeyword()))
                .request(new ResponseCallback<ResponseData<TagBean>>(true) {
                    @Override
                    public void onSucceed(ResponseData<TagBean> responseData) {
                        responseData.getData().setType(TagBean.TagType.USER_CREATE.type);
                        onTagSelect(responseData.getData());
                    }
                });
    }

    @Override
    public void initRecyclerViewLayout(CommonRecyclerView recyclerView) {
        recyclerView.getRecyclerView()
                .addItemDecoration(new ListDividerDecoration(LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(15.0F)));
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
    }

    public void onRequestSuccess(SearchTagEntity data) {
        nextStart = data.getNextString();
        view.setCanLoadMore(data.isRemain());
        List<LinkedTreeMap<String, List<TagBean>>> list = data.getList();
        // An empty or missing list adds the view's empty model and skips grouping.
        if (ViewUtils.isEmpty(list)) {
            adapter.addModel(view.getEmptyModel());
            return;
        }
        bindSearchTagMode(list);
    }


    public void onTagSelect(TagBean tagBean) {
        // Without a view there is nothing to report the selection to.
        if (view == null)
            return;
        view.setKeyword(GsonUtils.toJson(tagBean));
    }

    @Override
    public ApiRequest generateApi(String start) {
        return new SearchTagApi(view.getKeyword(), start);
    }


    @Override
    public ResponseCallback<ResponseData<SearchTagEntity>> responseDataHttpCallback(final String start) {
        return new ResponseCallback<ResponseData<SearchTagEntity>>() {
            @Override
            public void onFail(Exception e) {
                doFail();
            }

            @Override
            public void onSucceed(ResponseData<SearchTagEntity> response) {
                if (response == null)
                    return;
                if (response.getData() == null)
                    return;
                if (isRefresh(start)) {
                    doClear();
                    // Reset on refresh so the first group of new results always gets its title,
                    // even if its heading matches the last one shown before.
                    lastKey = "";
                }
                if (view != null)
                    onRequestSuccess(response.getData());
            }

        };
    }
}
