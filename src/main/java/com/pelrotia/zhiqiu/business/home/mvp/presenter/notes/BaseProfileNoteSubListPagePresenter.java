/*
 * Base presenter for profile note sub-pages that show feeds in a two-column staggered grid with
 * offset paging. initRecyclerView wires an exposure tracker, spacing, the layout manager, the
 * shared adapter and a load-more listener that calls loadData with nextStart. refresh resets
 * nextStart to 0. loadData sends the request from the subclass's getApi; on success it clears the
 * rows when the load is a refresh, stores the next offset and lets selfHandleBindModel take the
 * page before the default card binding. deleteItemTargetFeed and updateTargetFeedInfo patch rows
 * already loaded after a feed changes elsewhere.
 */
package com.pelrotia.zhiqiu.business.home.mvp.presenter.notes;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.pelrotia.zhiqiu.business.home.api.BaseProfilePageApi;
import com.pelrotia.zhiqiu.business.home.entity.ItemUserProfilePageEntity;
import com.pelrotia.zhiqiu.business.home.mvp.presenter.HomeFindPagePresenter;
import com.pelrotia.zhiqiu.business.tools.entity.FeedSecondEditEntity;
import com.pelrotia.zhiqiu.business.tools.mvp.presenter.MoodPublishPreviewPresenter;
import com.pelrotia.zhiqiu.common.entity.AddressInfoEntity;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

import app.home.cell.SmallFeedCell;
import ui.profile.UserProfileView;
import app.publish.editor.SmallFeedItem;
import app.emoji.FeedExposureTracker;
import app.net.config.RequestFactory;
import app.net.config.callback.ResponseCallback;
import app.net.config.request.ApiRequest;
import app.page.tracking.event.PagePosition;
import app.ui.refresh.StaggeredSpacingDecoration;
import app.ui.util.ViewUtils;
import app.common.util.AppUtils;
import app.json.GsonUtils;
import app.list.ModelAdapter;
import app.list.presenter.BasePresenter;
import app.recycler.ListItem;

import java.util.List;

/**
 * 我的笔记/瀑布流页面
 */
public abstract class BaseProfileNoteSubListPagePresenter<V extends UserProfileView> extends BasePresenter<V> {
    /**
     * Number of grid columns used by layoutManager.
     */
    public static final int SPAN_COUNT = 2;
    /**
     * The one adapter shared by the recycler view, the exposure tracker and every bind, delete and
     * update method.
     */
    public ModelAdapter adapter = new ModelAdapter();

    /**
     * Offset returned by the server for the next page; 0 means the first page, and loadData always
     * requests from this field.
     */
    public int nextStart;
    /**
     * Created in initRecyclerView, so it is null until that runs, yet a refresh response calls
     * schedule on it.
     */
    public FeedExposureTracker exposureHelper;

    /**
     * 绑定瀑布流card
     */
    public void bindStaggeredFeedCardModel(ItemUserProfilePageEntity entity) {
        List<ItemCommonFeedEntity> feedEntityList = entity.getList();
        if (ViewUtils.isEmpty(feedEntityList)) {
            // The empty placeholder is added only when no rows exist, for example after a refresh
            // cleared the list.
            if (adapter.getItemCount() <= 0) {
                adapter.addModel(view.getEmptyModel());
            }
            return;
        }
        for (int i = 0; i < feedEntityList.size(); i++) {
            ItemCommonFeedEntity feedEntity = feedEntityList.get(i);
            // Decides the source label handed to the card: "UserView" for the signed-in user's own
            // feed and "OtherProfileView" for anyone else's.
            boolean self = AppUtils.isSelf(feedEntity.getUserInfo().getUid());
            if (feedEntity.isMoodFeed()) {
                SmallFeedItem feedCardCell = new SmallFeedItem(feedEntity, true, !self ? "OtherProfileView" : "UserView");
                feedCardCell.source = PagePosition.personal;
                feedCardCell.setPresenter(new MoodPublishPreviewPresenter());
                // Appends and notifies just the inserted position, so existing cards are not
                // rebound.
                int size = adapter.models.size();
                adapter.models.add(feedCardCell);
                adapter.notifyItemInserted(size);
            } else {
                // A feed that is not a mood feed gets a card only when it has images; feeds with
                // no images are skipped.
                if (!ViewUtils.isEmpty(feedEntity.getImages())) {
                    SmallFeedCell smallFeedCell = new SmallFeedCell(feedEntity, true, !self ? "OtherProfileView" : "UserView");
                    smallFeedCell.traceSource = PagePosition.personal;
                    smallFeedCell.setPresenter(new HomeFindPagePresenter());
                    int size = adapter.models.size();
                    adapter.models.add(smallFeedCell);
                    adapter.notifyItemInserted(size);
                }
            }
        }
    }

    @Override
    public void initRecyclerView(CommonRecyclerView recyclerView) {
        // A fresh tracker is bound on each call, tied to this adapter and the personal page
        // position.
        exposureHelper = new FeedExposureTracker();
        exposureHelper.bind(recyclerView.getRecyclerView(), adapter, PagePosition.personal);

        // Pull-to-refresh is off for this list, while load more starts on and is later set from
        // each response's remain flag.
        recyclerView.setCanRefresh(false);
        recyclerView.setCanLoadMore(true);
        recyclerView.getRecyclerView().addItemDecoration(getItemDecoration(recyclerView));
        recyclerView.setLayoutManager(layoutManager());
        recyclerView.setAdapter(adapter);
        // Loading more sends the stored offset; after refresh this is 0, after a page it is that
        // page's next start.
        recyclerView.setLoadMoreListener(() -> loadData(nextStart));
    }

    public RecyclerView.LayoutManager layoutManager() {
        return new StaggeredGridLayoutManager(SPAN_COUNT, StaggeredGridLayoutManager.VERTICAL);
    }

    @NonNull
    public RecyclerView.ItemDecoration getItemDecoration(CommonRecyclerView recyclerView) {
        recyclerView.setRecyclerPadding(AppUtils.dp(7.0F), 0, AppUtils.dp(7.0F), 0);
        return new StaggeredSpacingDecoration(2, 7, 7, 0);
    }


    /**
     * start only decides whether this is a refresh; the request itself always uses the nextStart
     * field.
     */
    public void loadData(int start) {
        if (view == null) {
            return;
        }
        BaseProfilePageApi api = getApi(view.getUid());
        // A subclass that returns no API makes this method send nothing, which is how the calendar
        // page turns off paging.
        if (api == null) {
            return;
        }
         ((ApiRequest) RequestFactory.requestFor(this).withApi(getApi(view.getUid()).setStart(nextStart)))
                .enqueue(new ResponseCallback() {
                    @Override
                    public void onFail(Exception e) {
                        // On failure the refresh indicator stops and load more is switched off, so
                        // the list stops asking for further pages.
                        super.onFail(e);
                        view.stopRefresh();
                        view.setCanLoadMore(false);
                    }

                    @Override
                    public void onSucceed(Object data) {
                        ResponseData<ItemUserProfilePageEntity> responseData = (ResponseData<ItemUserProfilePageEntity>) data;
                        // A response with no data leaves the rows, the offset and the load-more
                        // state unchanged.
                        if (responseData == null || responseData.getData() == null) {
                            return;
                        }
                        // On a refresh the old rows are cleared before binding, so the first page
                        // replaces the list instead of being appended to it.
                        if (isRefresh(start)) {
                            adapter.clear();
                            view.stopRefresh();
                            exposureHelper.schedule();
                        }
                        ItemUserProfilePageEntity entity = responseData.getData();
                        // The next offset is stored before binding, so the following load-more
                        // continues from where this page ended.
                        nextStart = entity.getNextStart();
                        view.setCanLoadMore(entity.isRemain());
                        boolean isRemain = entity.isRemain();
                        // A subclass can bind the page itself by returning true; otherwise the
                        // default grid card binding runs.
                        boolean handle = selfHandleBindModel(isRefresh(start), adapter, entity.getList(), isRemain);
                        if (!handle) {
                            bindStaggeredFeedCardModel(entity);
                        }
                    }
                });
    }

    /**
     * Hook for subclasses; the default false leaves binding to bindStaggeredFeedCardModel.
     */
    public boolean selfHandleBindModel(boolean refresh, ModelAdapter adapter, List<ItemCommonFeedEntity> feedEntityList, boolean isRemain) {
        return false;
    }

    public void refresh() {
        // The offset is reset first because loadData requests from nextStart, not from its
        // argument.
        nextStart = 0;
        loadData(0);
    }

    /**
     * May return null, in which case loadData sends no request.
     */
    public abstract BaseProfilePageApi getApi(String uid);

    public ModelAdapter getAdapter() {
        return adapter;
    }

    public void deleteItemTargetFeed(String feedId) {
        if (adapter == null) {
            return;
        }
        List<ListItem> items = adapter.models;
        // Walks backwards so removals don't shift indices still to be visited; every row with a
        // matching feed id is removed.
        for (int i = items.size() - 1; i >= 0; i--) {
            ListItem item = items.get(i);
            if (!(item instanceof SmallFeedCell) && !(item instanceof SmallFeedItem)) {
                continue;
            }
            ItemCommonFeedEntity feedData = null;
            if (item instanceof SmallFeedCell) {
                feedData = ((SmallFeedCell) item).getItemFeedData();
            }
            if (item instanceof SmallFeedItem) {
                feedData = ((SmallFeedItem) item).getItemFeedData();
            }
            if (feedData == null) {
                continue;
            }
            if (TextUtils.equals(feedData.getFeedId(), feedId)) {
                adapter.remove(item);
            }
        }
    }

    public void updateTargetFeedInfo(FeedSecondEditEntity editEntity) {
        if (adapter == null) {
            return;
        }
        List<ListItem> items = adapter.models;
        // Walks forward and stops at the first match; the index doubles as the position to notify.
        for (int i = 0; i < items.size(); i++) {
            ListItem item = items.get(i);
            if (!(item instanceof SmallFeedCell) && !(item instanceof SmallFeedItem)) {
                continue;
            }
            ItemCommonFeedEntity feedData = null;
            if (item instanceof SmallFeedCell) {
                feedData = ((SmallFeedCell) item).getItemFeedData();
            }
            if (item instanceof SmallFeedItem) {
                feedData = ((SmallFeedItem) item).getItemFeedData();
            }
            if (feedData == null) {
                continue;
            }
            if (TextUtils.equals(feedData.getFeedId(), editEntity.getFeedId())) {
                // The address is held as a JSON string in the edit and is parsed before being set
                // on the entity shared with the row.
                feedData.setAddressInfo(GsonUtils.fromJson(editEntity.getAddressInfo(), AddressInfoEntity.class));
                feedData.setTitle(editEntity.getTitle());
                feedData.setDesc(editEntity.getDesc());
                feedData.setIsPrivate(editEntity.getIsPrivate());
                feedData.setVoiceDesc(editEntity.getAudios());
                feedData.setImages(editEntity.getImageList());
                feedData.setMoodInfo(editEntity.getMoodInfo());
                adapter.notifyItemChanged(i);
                break;
            }

        }
    }
}
