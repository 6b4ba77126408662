/*
 * Loads notifications of one type, page by page with an integer cursor, and turns each one into a
 * MemberCell whose description joins the item text and a relative time. When isRefresh(start)
 * holds, the response callback clears the list through refresh. It then calls onRequestSuccess,
 * which stores the next cursor, updates the load-more state when a view is attached, and builds
 * the rows. A switch on each item's banner type sets the avatar size and the click, link and
 * target fields, and items of other types add no row.
 */
package com.pelrotia.zhiqiu.common.simplepage.mvp.preseneter;

import com.pelrotia.zhiqiu.business.home.entity.HomeNotifyBannerEntity;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.simplepage.api.NotifyListByTypeApi;
import com.pelrotia.zhiqiu.common.simplepage.entity.NotifyListByTypeEntity;

import app.pagelist.view.HasType;
import app.ui.feed.items.MemberCell;
import app.util.DateUtils2;
import app.net.config.callback.ResponseCallback;
import app.net.config.api.ApiRequest;
import app.ui.util.ViewUtils;

import java.util.List;

public class NotifyListByTypePresenter extends BaseSimpleListPresenter<HasType, NotifyListByTypeEntity, Integer> {

    @Override
    public ApiRequest getApi(Integer start) {
        // With no view attached, the type falls back to PRAISE_AND_MARK, so a request can still be
        // built.
        return new NotifyListByTypeApi(start, view == null ? HomeNotifyBannerEntity.BannerType.PRAISE_AND_MARK.type : view.getType());
    }

    @Override
    public ResponseCallback<ResponseData<NotifyListByTypeEntity>> responseDataHttpCallback(final Integer start) {
        return new ResponseCallback<ResponseData<NotifyListByTypeEntity>>() {
            @Override
            public void onSucceed(ResponseData<NotifyListByTypeEntity> value) {
                if (value == null || value.getData() == null) {
                    return;
                }
                if (isRefresh(start)) {
                    refresh();
                }
                // There is no view check here; onRequestSuccess guards only the load-more update.
                onRequestSuccess(value.getData());
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                doFail();
            }
        };
    }

    public void onRequestSuccess(NotifyListByTypeEntity entity) {
        // The cursor is saved even when the view is gone, so a later load-more continues from this
        // page.
        nextStart = entity.getNextStart();
        if (view != null) {
            view.setCanLoadMore(entity.isRemain());
        }
        bindFeedCardModel(entity.getList(), entity.getType());
    }

    private void bindFeedCardModel(List<NotifyListByTypeEntity.NotifyItemByTypeBean> infoList, int type) {
        if (ViewUtils.isEmpty(infoList)) {
            // The empty model is added only when no rows exist yet.
            if (adapter.getItemCount() <= 0)
                adapter.addModel(view.getEmptyModel());
            return;
        }
        for (NotifyListByTypeEntity.NotifyItemByTypeBean item : infoList) {
            final SimpleUserInfo userInfo = item.getUser();
            // This changes the user object in place, setting its description to the content, a
            // space, and the formatted time. The 1000L factor makes the product a long, so a value
            // of 3,000,000 becomes 3,000,000,000, which would overflow int but fits in a long.
            userInfo.setDesc(item.getContent() + " " + DateUtils2.formatRelativeTime(item.getTime() * 1000L));
            HomeNotifyBannerEntity.BannerType bannerType = HomeNotifyBannerEntity.BannerType.get(item.getType());
            MemberCell cell;
            // the cell layout depends on the position of the banner type in its enum
            switch (bannerType.ordinal()) {
                // Position 0 gives a 55dp non-clickable cell whose avatar is replaced by the
                // item's picture and which carries the item's goto target.
                case 0:
                    cell = new MemberCell(userInfo);
                    cell.avatarSizeDp = 55;
                    cell.isClickable = false;
                    cell.avatarUrl = item.getPicture();
                    cell.gotoBean = item.getGotoX();
                    break;
                // Position 1 gives a smaller 40dp cell, copies the anonymous flag into isSelf, and
                // shows the comment as link text.
                case 1:
                    cell = new MemberCell(userInfo);
                    cell.avatarSizeDp = 40;
                    cell.isSelf = item.isAnonymous();
                    cell.linkText = item.getComment();
                    cell.isClickable = false;
                    cell.avatarUrl = item.getPicture();
                    cell.gotoBean = item.getGotoX();
                    break;
                // Position 2 gives a plain 55dp cell with the default click behaviour.
                case 2:
                    cell = new MemberCell(userInfo);
                    cell.avatarSizeDp = 55;
                    break;
                default:
                    // continue skips the insert below, so any other position adds no row.
                    continue;
            }
            int size = adapter.models.size();
            adapter.models.add(cell);
            adapter.notifyItemInserted(size);
        }
    }
}
