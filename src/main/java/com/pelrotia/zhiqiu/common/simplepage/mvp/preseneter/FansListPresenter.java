/*
 * Loads the fans of the user id given by the view, page by page with an integer cursor, and shows
 * each fan as a MemberCell whose more action opens a delete confirmation. When isRefresh(start)
 * holds, the response callback clears the list through refresh. onRequestSuccess then stores the
 * next cursor, updates the load-more state and appends the rows. Confirming the dialog sends
 * FansDeleteApi for that fan and passes the result to FansListSucceedCallback together with the
 * captured index.
 */
package com.pelrotia.zhiqiu.common.simplepage.mvp.preseneter;

import android.view.View;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.search.mvp.entity.ItemUserInfoEntity;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.simplepage.api.FansDeleteApi;
import com.pelrotia.zhiqiu.common.simplepage.api.FansListApi;

import app.fans.list.FansListSucceedCallback;
import app.net.config.RequestFactory;
import app.pagelist.view.HasUid;
import app.ui.dialog.BasicAlertDialog;
import app.ui.feed.items.MemberCell;
import app.helper.DialogManager;
import app.net.config.callback.ResponseCallback;
import app.net.config.api.ApiRequest;
import app.net.config.request.RequestExecutor;
import app.ui.util.ViewUtils;

import java.util.List;

public class FansListPresenter extends BaseSimpleListPresenter<HasUid, ItemUserInfoEntity, Integer> {
    @Override
    public ApiRequest getApi(Integer start) {
        // The uid is read from the view without a null check, so the view must be attached when
        // this runs.
        return new FansListApi(start, view.getUid());
    }

    @Override
    public ResponseCallback<ResponseData<ItemUserInfoEntity>> responseDataHttpCallback(final Integer start) {
        return new ResponseCallback<ResponseData<ItemUserInfoEntity>>() {
            @Override
            public void onSucceed(ResponseData<ItemUserInfoEntity> value) {
                // A null body or null data leaves the list and the load-more state unchanged.
                if (value == null || value.getData() == null) {
                    return;
                }
                if (isRefresh(start)) {
                    refresh();
                }
                if (view != null)
                    onRequestSuccess(value.getData());
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                doFail();
            }
        };
    }

    public void onRequestSuccess(ItemUserInfoEntity entity) {
        // The cursor is saved first, so the next load-more continues after this page.
        nextStart = entity.getNextStart();
        view.setCanLoadMore(entity.isRemain());
        bindFeedCardModel(entity.getList());
    }

    private void bindFeedCardModel(List<SimpleUserInfo> infoList) {
        if (ViewUtils.isEmpty(infoList)) {
            // The empty model is added only when no rows exist yet, so earlier pages survive an
            // empty final page.
            if (adapter.getItemCount() <= 0)
                adapter.addModel(view.getEmptyModel());
            return;
        }
        for (int i = 0; i < infoList.size(); i++) {
            SimpleUserInfo userInfo = infoList.get(i);
            // The lambda can capture only effectively final locals, so i is copied. The copy is
            // the item's index within this page.
            int finalI = i;
            MemberCell cell = new MemberCell(userInfo);
            cell.moreCallback = v -> showDeleteFanDialog(userInfo, finalI, v);
            cell.avatarSizeDp = 55;
            // With 3 rows already present, the new cell lands at index 3 and notifyItemInserted(3)
            // is sent.
            int size = adapter.models.size();
            adapter.models.add(cell);
            adapter.notifyItemInserted(size);
        }
    }

    public void showDeleteFanDialog(SimpleUserInfo userInfo, int pos, View v) {
        // Returns when the view is detached, because the dialog needs the current activity.
        if (view == null) return;
        BasicAlertDialog.Builder builder = DialogManager.applyTexts(
                new BasicAlertDialog.Builder(view.getCurrentActivity()), 2131887125, R.string.text_cancel, R.string.text_confirm);
        builder.positiveListener = (dialog1, which) -> {
            // The dialog is dismissed before the delete request is queued. Only the positive
            // button gets a listener here, so cancelling sends nothing.
            dialog1.dismiss();
            RequestExecutor executor = RequestFactory.requestFor(this);
            executor.setApi(new FansDeleteApi(userInfo.getUid()));
            executor.enqueue(new FansListSucceedCallback(this, true, pos));
        };
        DialogManager.show(builder);
    }
}
