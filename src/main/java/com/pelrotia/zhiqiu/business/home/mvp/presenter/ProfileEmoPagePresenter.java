/*
 * Profile tab for a user's Emo entries, with publishing and deleting. loadData is overridden to
 * page by nextStart with ItemUserEmoPageApi for the view's uid, clear on refresh, and render each
 * entry as an EmoTextCell whose flag depends on the first entry's visibility. Publishing sends the
 * content and on success posts ProfileEmoFragment's update event; deleting removes the row, then
 * reloads from start 0. Loading and deleting need an attached view.
 */
package com.pelrotia.zhiqiu.business.home.mvp.presenter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrotia.zhiqiu.business.home.api.BaseProfilePageApi;
import com.pelrotia.zhiqiu.business.home.api.ItemUserEmoDeleteApi;
import com.pelrotia.zhiqiu.business.home.api.ItemUserEmoPageApi;
import com.pelrotia.zhiqiu.business.home.api.PublishEmoApi;
import com.pelrotia.zhiqiu.business.home.entity.UserEmoPageEntity;
import com.pelrotia.zhiqiu.business.home.ui.userprofile.ProfileEmoFragment;
import com.pelrotia.zhiqiu.common.entity.ItemEmoEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

import app.net.config.RequestFactory;
import app.net.config.callback.ResponseCallback;
import app.net.config.request.ApiRequest;
import app.net.config.request.RequestBuilder;
import app.ui.refresh.ListDividerDecoration;
import app.ui.util.ViewUtils;
import app.util.DisplayUtils;
import app.home.cell.EmoTextCell;
import ui.profile.ProfilePageView;
import app.common.misc.SessionUtils;

import java.util.List;

public class ProfileEmoPagePresenter extends BaseProfileListPagePresenter<ProfilePageView> {


    @Override
    public RecyclerView.LayoutManager layoutManager() {
        return new LinearLayoutManager(ViewUtils.appContext);
    }

    @NonNull
    @Override
    public RecyclerView.ItemDecoration getItemDecoration(CommonRecyclerView recyclerView) {
        // Padding is set as a side effect of asking for the decoration.
        recyclerView.setRecyclerPadding(DisplayUtils.dpToPx(12.0F), 0, DisplayUtils.dpToPx(12.0F), 0);
        return new ListDividerDecoration(RecyclerView.VERTICAL, 0);
    }

    @Override
    public BaseProfilePageApi getApi(String uid) {
        return new ItemUserEmoPageApi(uid);
    }

    /**
     * curStart is not read; the page start comes from the nextStart field.
     */
    @Override
    public void loadData(int curStart) {
        if (view == null) {
            return;
        }
        // While refreshing, the list becomes a single loading model and no request is sent.
        if (view.isRefreshing()) {
            this.adapter.clear();
            this.adapter.addModel(view.getLoadingInfo());
            return;
        }
        RequestBuilder request = RequestFactory.requestFor(this);
        request.setApi(getApi(view.getUid()).setStart(nextStart));
        ((ApiRequest) request).execute(new ResponseCallback() {
            @Override
            public void onFail(Exception exception) {
                // Failure ends the refresh and turns load-more off.
                super.onFail(exception);
                view.stopRefresh();
                view.setCanLoadMore(false);
            }

            @Override
            public void onSucceed(Object responseInfo) {
                ResponseData<UserEmoPageEntity> response = (ResponseData<UserEmoPageEntity>) responseInfo;
                if (response == null || response.getData() == null) {
                    return;
                }
                // nextStart still holds the requested start here; it is replaced just after.
                if (isRefresh(nextStart)) {
                    adapter.clear();
                    view.stopRefresh();
                }
                UserEmoPageEntity data = response.getData();
                nextStart = data.getNextStart();
                view.setCanLoadMore(data.isRemain());
                bindEmoCardModel(data.getList());
            }
        });
    }

    /**
     * An empty list adds the empty model only when the adapter has no rows, so an empty later page
     * leaves the list unchanged.
     */
    public void bindEmoCardModel(List<ItemEmoEntity> list) {
        if (ViewUtils.isEmpty(list)) {
            if (this.adapter.getItemCount() <= 0) {
                this.adapter.addModel(view.getEmptyModel());
            }
            return;
        }
        int addSeparateCount = 0;
        for (int i = 0; i < list.size(); i++) {
            ItemEmoEntity entity = list.get(i);
            // Trace: if entry 0 is visible to others, cell 0 gets false and cell 1 true; if not,
            // cell 0 gets true and cell 1 false. Later cells always get false, per page.
            if (i == 0 && entity.isOtherCanSee()) {
                addSeparateCount = 1;
            }
            EmoTextCell emoTextCell = new EmoTextCell(entity, (i == 0 && !entity.isOtherCanSee()) || (i == 1 && addSeparateCount >= 1));
            emoTextCell.setPresenter(this);
            // Each cell is appended at the current end with its own insert notification.
            int index = this.adapter.models.size();
            this.adapter.models.add(emoTextCell);
            this.adapter.notifyItemInserted(index);
        }
    }


    /**
     * Only the content is sent. A response with data saves getUid2 to the config cache, posts the
     * update event, and hides the keyboard when the view has an activity.
     */
    public void handlePublishEmoData(ItemEmoEntity entity) {
        RequestBuilder request = RequestFactory.requestFor(this);
        request.setApi(new PublishEmoApi(entity.getContent()));
        ((ApiRequest) request).execute(new ResponseCallback() {
            @Override
            public void onSucceed(Object responseInfo) {
                ResponseData responseData = (ResponseData) responseInfo;
                if (responseData == null || responseData.getData() == null) {
                    return;
                }
                SessionUtils.getConfig().getCache().saveUid(SessionUtils.getUid2());
                ProfileEmoFragment.postNoteUpdateEvent();
                if (view != null && view.getCurrentActivity() != null) {
                    ViewUtils.hideKeyboard(view.getCurrentActivity());
                }
            }
        });
    }


    public void deleteItem(int position, ItemEmoEntity currentEntity) {
        if (view == null) {
            return;
        }
        // The dialog is dismissed on both success and failure.
        view.showLoadingProgressDialog();
        RequestBuilder request = RequestFactory.requestFor(this);
        request.setApi(new ItemUserEmoDeleteApi(currentEntity.getEmoId()));
        ((ApiRequest) request).execute(new ResponseCallback(true) {
            @Override
            public void onFail(Exception exception) {
                super.onFail(exception);
                view.dismissLoadingDialog();
            }

            @Override
            public void onSucceed(Object responseInfo) {
                ResponseData responseData = (ResponseData) responseInfo;
                // position is read when the response arrives, so it must still point at the
                // deleted row then.
                adapter.removeModel(adapter.getModel(position));
                view.dismissLoadingDialog();
                // Reset first because loadData reads the field, not its argument.
                nextStart = 0;
                loadData(0);
            }
        });
    }
}
