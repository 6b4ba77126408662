/*
 * Backs a paged high-school search list. Each search first fetches the device location and then
 * sends the keyword, start offset and coordinates in one request. HighSchoolListCallback receives
 * the reply and is given the page's start position. bindSchoolInfoDataModel turns each returned
 * address into a list item in the shared adapter. The load-more listener repeats the last keyword
 * at nextStart, so the keyword and offset fields are state shared between searching and paging.
 */
package com.pelrotia.zhiqiu.business.login.mvp.presenter;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelrotia.zhiqiu.business.login.api.SearchHighSchoolApi;
import com.pelrotia.zhiqiu.business.login.entity.HighSchoolInfoEntity;
import com.pelrotia.zhiqiu.common.entity.AddressInfoEntity;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

import app.list.ModelAdapter;
import app.list.presenter.BasePresenter;
import app.common.misc.LocationHelper;
import app.json.GsonUtils;
import app.login.view.PagedListView;
import app.net.config.RequestFactory;
import login.callbacks.HighSchoolListCallback;
import login.view.items.HighSchoolAddressItem;
import app.net.config.request.HttpRequest;
import app.ui.util.ViewUtils;

public class SelectHighSchoolPresenter extends BasePresenter<PagedListView> {

    public ModelAdapter adapter = new ModelAdapter();

    /**
     * Last keyword searched; the load-more listener reuses it, so it must be set before paging
     * starts.
     */
    public String keyword;

    /**
     * Offset sent with the next load-more request.
     */
    public int nextStart;

    /**
     * Appends one item per address to the adapter without clearing it, so consecutive pages
     * accumulate. The address list goes through ViewUtils.nonNull before the loop runs. Clicking
     * an item serializes the address to JSON and passes it to the view, if the view is still
     * attached.
     */
    public final void bindSchoolInfoDataModel(HighSchoolInfoEntity schoolInfo) {
        for (AddressInfoEntity it : ViewUtils.nonNull(schoolInfo.getList())) {
            HighSchoolAddressItem model = new HighSchoolAddressItem(it);
            model.listener = entity1 -> {
                if (view != null) {
                    view.appendItem(GsonUtils.toJson(entity1));
                }
            };
            adapter.addModel(model.setPresenter(this));
        }
    }

    @Override
    public void initRecyclerView(CommonRecyclerView recyclerView) {
        recyclerView.setCanLoadMore(true);
        recyclerView.setCanRefresh(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(adapter);
        // Paging reuses the stored keyword rather than asking the view for it again.
        recyclerView.setLoadMoreListener(() -> {
            searchSchoolByKeyword(keyword, nextStart);
        });
    }

    /**
     * 搜索学校
     * @param keyword 搜索关键字
     * @param position 起始位置
     */
    public void searchSchoolByKeyword(String keyword, int position) {
        // Stored before the asynchronous location lookup, so a load-more that fires in the
        // meantime uses the new keyword.
        this.keyword = keyword;
        // The request is built inside the location callback because latitude and longitude are
        // part of its parameters.
        LocationHelper.getInstance().getLocation(locationBean -> {
            HttpRequest request = RequestFactory.requestFor(this);
            request.setApi(new SearchHighSchoolApi()
                    .setKeyword(keyword)
                    .setStart(position)
                    .setLat(locationBean.getLatitude())
                    .setLng(locationBean.getLongitude()));
            // The position is passed along so the callback can tell the first page from later
            // pages.
            request.enqueue(new HighSchoolListCallback(SelectHighSchoolPresenter.this, position));
        });
    }
}
