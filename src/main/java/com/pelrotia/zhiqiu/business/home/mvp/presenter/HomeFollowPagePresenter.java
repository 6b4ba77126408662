/*
 * Drives the follow tab's feed list: one ModelAdapter holds every row, and a CommonRecyclerView is
 * wired for pull-to-refresh and load-more. A refresh first asks for the followed-community list
 * and then for a feed page, so the filter banner row goes in before the feed rows. Load-more skips
 * the community call and passes an empty list, so no second banner is added. The cursors nextStart
 * and nextString are reset on refresh and replaced from each successful page, and isRefresh reads
 * them to decide whether a response replaces the list or extends it. The remaining public methods
 * find single rows by feed id and patch, select or remove them in place.
 */
package com.pelrotia.zhiqiu.business.home.mvp.presenter;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.opensource.svgaplayer.SVGAImageView;
import com.pelrotia.zhiqiu.business.community.entity.CommunityFeedPosition;
import com.pelrotia.zhiqiu.business.home.api.FollowCommunityApi;
import com.pelrotia.zhiqiu.business.home.entity.FollowFilterType;
import com.pelrotia.zhiqiu.business.home.entity.FollowReqParam;
import com.pelrotia.zhiqiu.business.home.entity.HomeFollowPageEntity;
import com.pelrotia.zhiqiu.business.home.entity.ItemCommunityBannerData;
import com.pelrotia.zhiqiu.business.tools.entity.FeedSecondEditEntity;
import com.pelrotia.zhiqiu.common.entity.AddressInfoEntity;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;
import com.pelrotia.zhiqiu.common.entity.ItemCommunityDataEntity;
import com.pelrotia.zhiqiu.common.entity.ItemCommunityTabEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

import app.common.util.AppUtils;
import app.community.feed.ui.HotFeedItem;
import app.community.feed.ui.ItemCommunityFeedModel;
import ui.profile.HomeNotifyView;
import app.home.cell.FeedItem;
import app.home.cell.FollowFilterBannerItem;
import app.core.SingleCallback;
import app.net.config.RequestFactory;
import app.net.config.callback.ResponseCallback;
import app.net.config.request.ApiRequest;
import app.net.config.request.RequestBuilder;
import app.emoji.FeedExposureTracker;
import app.page.tracking.event.PagePosition;
import app.ui.util.ViewUtils;
import app.json.GsonUtils;
import app.ui.feed.items.TextBlockItem;
import app.list.ModelAdapter;
import app.recycler.ListItem;
import media.audio.EventDispatcher;

import java.util.Collections;
import java.util.List;

/**
 * Presenter for the follow page. The filter held in itemBanner decides both which API serves the
 * feed and which cursor marks the first page.
 */
public class HomeFollowPagePresenter extends ItemFeedStylePresenter<HomeNotifyView> {

    public final ModelAdapter adapter = new ModelAdapter();
    /**
     * Paging cursor used by the MIXTURE and ONLY_NOTES filters (see isRefresh). It is copied from
     * each successful response.
     */
    public int nextStart;
    /**
     * Paging cursor used by every other filter. It is reset together with nextStart so both
     * filters start from the first page.
     */
    public String nextString;
    /**
     * Current filter selection. It defaults to MIXTURE with an empty id until the banner or a
     * publish callback replaces it.
     */
    public ItemCommunityBannerData itemBanner = new ItemCommunityBannerData(FollowFilterType.MIXTURE, "");
    public FeedExposureTracker exposureHelper;

    /**
     * Falls back to the top activity when no view is attached.
     */
    public FragmentActivity getActivity() {
        return view == null ? ViewUtils.getTopActivity() : view.getActivity();
    }

    /**
     * Must run before the first load, because onSucceed calls exposureHelper.schedule() on a
     * refresh and the tracker is only created here.
     */
    public void initHomeFollowRecyclerView(CommonRecyclerView refreshView) {
        exposureHelper = new FeedExposureTracker();
        exposureHelper.bind(refreshView.getRecyclerView(), adapter, PagePosition.follow);

        refreshView.setCanLoadMore(true);
        refreshView.setCanRefresh(true);
        refreshView.setLayoutManager(new LinearLayoutManager(refreshView.getContext()));
        refreshView.setAdapter(adapter);
        // Load-more reuses the current cursors and filter. It passes an empty community list, so
        // bindFollowCommunityBannerModel returns early and no banner row is added again.
        refreshView.setLoadMoreListener(() -> {
            FollowReqParam param = new FollowReqParam(nextStart, nextString, itemBanner.getId(), itemBanner.getFilterType());
            loadFollowFeedListData(param, Collections.emptyList());
        });
        // Both cursors are cleared so that isRefresh is true when the response arrives, which
        // makes the list clear before the new page is bound.
        refreshView.setPullRefreshListener(() -> {
            nextStart = 0;
            nextString = "";
            loadFollowPageListData(nextStart);
        });
    }

    /**
     * A failed community request yields null, which becomes an empty list. The feed still loads,
     * just without a banner. pageStart is fixed at call time, but nextString is read when the
     * callback runs.
     */
    public void loadFollowPageListData(int pageStart) {
        getFollowCommunityData(result -> {
            FollowReqParam param = new FollowReqParam(pageStart, nextString, itemBanner.getId(), itemBanner.getFilterType());
            loadFollowFeedListData(param, result == null ? Collections.emptyList() : result.getList());
        });
    }

    /**
     * The filter type builds its own API object from the param, so each filter can hit a different
     * endpoint with the same cursor fields.
     */
    private void loadFollowFeedListData(FollowReqParam param, List<ItemCommunityDataEntity> communityData) {
        RequestBuilder request = RequestFactory.requestFor(this);
        request.setApi(param.getFilterType().getApi(param));
        ((ApiRequest) request).execute(new ResponseCallback<ResponseData<HomeFollowPageEntity>>() {

            @Override
            public void onSucceed(ResponseData<HomeFollowPageEntity> result) {
                if (result == null || result.getData() == null) {
                    return;
                }
                HomeFollowPageEntity homeFollowPageEntity = result.getData();
                // Both isRefresh checks must come before the cursors are overwritten below.
                // Otherwise a first page would look like a load-more and the old rows would not be
                // cleared.
                if (isRefresh()) {
                    adapter.clearModels();
                    view.stopRefresh();
                }
                view.setCanLoadMore(homeFollowPageEntity.isRemain());
                // The banner is bound before the feeds. After a clear on refresh this makes it the
                // first row.
                bindFollowCommunityBannerModel(communityData);
                bindFollowPageFeedModel(homeFollowPageEntity.getList(), homeFollowPageEntity.isRemain());

                if (isRefresh()) {
                    exposureHelper.schedule();
                }

                nextStart = homeFollowPageEntity.getNextStart();
                nextString = homeFollowPageEntity.getNextString();
            }

            @Override
            public void onFail(Exception e) {
                view.stopRefresh();
                view.setCanLoadMore(false);
            }
        });
    }

    /**
     * Example: MIXTURE with nextStart 0 gives true. TARGET_COMMUNITY with nextString "abc" gives
     * false whatever nextStart holds.
     */
    public boolean isRefresh() {
        FollowFilterType filterType = itemBanner.getFilterType();
        if (filterType == FollowFilterType.MIXTURE || filterType == FollowFilterType.ONLY_NOTES) {
            return nextStart == 0;
        }
        return TextUtils.isEmpty(nextString);
    }

    private void bindFollowPageFeedModel(List<ItemCommonFeedEntity> feedList, boolean isHaveNext) {
        // A placeholder is shown only when the page is empty and the adapter holds at most one
        // row, such as just the banner. An empty load-more page on a filled list adds nothing.
        if (ViewUtils.isEmpty(feedList) && adapter.getItemCount() <= 1) {
            if(itemBanner.getFilterType() != FollowFilterType.TARGET_COMMUNITY) {
                // Filters other than TARGET_COMMUNITY use the view's empty model. A target
                // community gets a text tip built from a string resource instead.
                adapter.addModel(view.getEmptyModel());
            } else {
                TextBlockItem emptyTip = new TextBlockItem();
                emptyTip.subheading = ViewUtils.getString(2131886278);
                int insertPosition = adapter.items.size();
                // Appends straight to items and announces the single insertion.
                adapter.items.add(emptyTip);
                adapter.notifyItemInserted(insertPosition);
            }
            return;
        }
        if (feedList == null) {
            return;
        }
        for (int feedIndex = 0; feedIndex < feedList.size(); feedIndex++) {
            ItemCommonFeedEntity data = feedList.get(feedIndex);
            // Community feeds go to AppUtils one at a time, so rows keep the order of feedList.
            // Other feeds are added only if they have images or are mood feeds, and any other feed
            // is dropped.
            if (data.isCommunityFeed()) {
                AppUtils.bindCommunityFeed(CommunityFeedPosition.FOLLOW, adapter, Collections.singletonList(data), view);
            } else {
                if (!ViewUtils.isEmpty(data.getImages()) || data.isMoodFeed()) {
                    // The FeedItem is given its position as the adapter count before insertion,
                    // plus whether this page held exactly one feed.
                    adapter.addModel(new FeedItem(data, adapter.getItemCount(), feedList.size() == 1).setPresenter(this));
                }
            }
        }
    }

    private void bindFollowCommunityBannerModel(List<ItemCommunityDataEntity> result) {
        if (ViewUtils.isEmpty(result)) {
            return;
        }
        // The banner shows the community list with the current filter marked. Picking an entry
        // stores it as the filter and then calls view.onPageReady.
        FollowFilterBannerItem bannerItem = new FollowFilterBannerItem(result, itemBanner);
        bannerItem.setPresenter(this);
        bannerItem.listener = data -> {
            setItemBanner(data);
            view.onPageReady();
        };
        int insertPosition = adapter.items.size();
        adapter.items.add(bannerItem);
        adapter.notifyItemInserted(insertPosition);
    }

    /**
     * On failure the callback receives null, and loadFollowPageListData turns that into an empty
     * list.
     */
    public void getFollowCommunityData(SingleCallback<ItemCommunityTabEntity> callback) {
        RequestBuilder request = RequestFactory.requestFor(this);
        request.setApi(new FollowCommunityApi());
        ((ApiRequest) request).execute(new ResponseCallback<ResponseData<ItemCommunityTabEntity>>() {

            @Override
            public void onSucceed(ResponseData<ItemCommunityTabEntity> result) {
                callback.accept(result.getData());
            }

            @Override
            public void onFail(Exception e) {
                callback.accept(null);
            }
        });
    }

    public ModelAdapter getAdapter() {
        return adapter;
    }

    public ItemCommunityBannerData getItemBanner() {
        return itemBanner;
    }

    public void setItemBanner(ItemCommunityBannerData itemBanner) {
        this.itemBanner = itemBanner;
    }

    /**
     * Only FeedItem rows are searched, and only the first with a matching feed id gets the new
     * currentPage and is redrawn.
     */
    public void notifyChangeToSelectItem(String feedId, int pos) {
        if (adapter == null) {
            return;
        }
        List items = adapter.items;
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            if (item instanceof FeedItem) {
                ItemCommonFeedEntity feedItemData = ((FeedItem) item).getItemFeedData();
                if (feedItemData != null && TextUtils.equals(feedItemData.getFeedId(), feedId)) {
                    ((FeedItem) item).currentPage = pos;
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    /**
     * Stores the selection and marks it on the first banner row only.
     */
    public void selectItemInFilter(ItemCommunityBannerData result) {
        setItemBanner(result);
        for (int i = 0; i < adapter.items.size(); i++) {
            Object item = adapter.items.get(i);
            if (item instanceof FollowFilterBannerItem) {
                ((FollowFilterBannerItem) item).current = result;
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }


    /**
     * 更新特定的feed
     * @param secondEditEntity 编辑后的feed数据
     */
    public void updateTargetFeedInfo(FeedSecondEditEntity secondEditEntity) {
        List items = adapter.items;
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            // Three row types carry feed data, and only the first row whose feed id matches is
            // rewritten in place and redrawn. Topics are replaced only when the edit holds some;
            // every other field is overwritten as given, and the address arrives as JSON and is
            // parsed here.
            if (item instanceof FeedItem || item instanceof ItemCommunityFeedModel|| item instanceof HotFeedItem) {
                Object target = null;
                if(item instanceof FeedItem){
                    target = ((FeedItem) item).getItemFeedData();
                }
                if(item instanceof ItemCommunityFeedModel){
                    target = ((ItemCommunityFeedModel) item).getItemFeedData();
                }
                if(item instanceof HotFeedItem){
                    target = ((HotFeedItem) item).getItemFeedData();
                }
                if(target == null){
                    continue;
                }
                ItemCommonFeedEntity feedEntity = (ItemCommonFeedEntity)target;
                if (TextUtils.equals(feedEntity.getFeedId(), secondEditEntity.getFeedId())) {
                    feedEntity.setAddressInfo(GsonUtils.fromJson(secondEditEntity.getAddressInfo(), AddressInfoEntity.class));
                    feedEntity.setTitle(secondEditEntity.getTitle());
                    feedEntity.setDesc(secondEditEntity.getDesc());
                    feedEntity.setIsPrivate(secondEditEntity.getIsPrivate());
                    feedEntity.setVoiceDesc(secondEditEntity.getAudios());
                    feedEntity.setImages(secondEditEntity.getImageList());
                    feedEntity.setMoodInfo(secondEditEntity.getMoodInfo());
                    if(!ViewUtils.isEmpty(secondEditEntity.getTopics())){
                        feedEntity.setTopic(secondEditEntity.getTopics());
                    }
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }
    /**
     * 删除特定的feed
     * @param feedId 要删除的feed id
     */
    public void deleteTargetFeed(String feedId) {
        // The loop stops right after removeModel, so it does not go on walking the items list it
        // iterates.
        for (Object item : adapter.items) {
            if (item instanceof FeedItem || item instanceof ItemCommunityFeedModel|| item instanceof HotFeedItem) {
                ItemCommonFeedEntity feedEntity = null;
                if(item instanceof FeedItem){
                    feedEntity = ((FeedItem) item).getItemFeedData();
                }
                if(item instanceof ItemCommunityFeedModel){
                    feedEntity = ((ItemCommunityFeedModel) item).getItemFeedData();
                }
                if(item instanceof HotFeedItem){
                    feedEntity = ((HotFeedItem) item).getItemFeedData();
                }
                if (feedEntity != null && TextUtils.equals(feedEntity.getFeedId(), feedId)) {
                    adapter.removeModel((ListItem<?>) item);
                    break;
                }
            }
        }
    }

    /**
     * After a publish, both cursors are reset and the filter is switched before a full reload, so
     * the reload counts as a refresh and clears the list.
     */
    public void publishFinishLoad(ItemCommunityBannerData result) {
        nextStart = 0;
        nextString = "";
        setItemBanner(result);
        loadFollowPageListData(nextStart);
    }



    /**
     * Scans the visible rows. The last visible FeedItem with a running audio animation is the one
     * stopped; for example, if rows 3 to 6 are visible and rows 4 and 6 are animating, row 6 is
     * chosen. The cast relies on the LinearLayoutManager set in initHomeFollowRecyclerView.
     */
    public void delegatePause(CommonRecyclerView refreshView) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) refreshView.getRecyclerView().getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        int endPosition = layoutManager.findLastVisibleItemPosition();
        FeedItem cacheItem = null;
        while (firstPosition <= endPosition) {
            ListItem anyModel = adapter.getModel(firstPosition++);
            if (anyModel instanceof FeedItem) {
                FeedItem model = (FeedItem) anyModel;
                if ( model.audioAnimation != null && model.audioAnimation.isAnimating()) {
                    cacheItem = model;
                }
            }
        }
        if (cacheItem == null) {
            return;
        }
        SVGAImageView audioAnimation = cacheItem.audioAnimation;
        audioAnimation.stopAnimation(audioAnimation.getClearsAfterStop());
        // The pause event is dispatched only when the thread is idle, after the animation has
        // stopped.
        ViewUtils.runWhenIdle(() -> EventDispatcher.getInstance().dispatchPause());
    }

}
