/*
 * Loads a user's study records into a linear list grouped by day, with paging driven by a string
 * token. A refresh calls loadData with an empty start, which first asks for the record info
 * summary and only then sends the list request. That request hands the start token and the info
 * entity to ProfileStudyRecordCallback. Binding a page stores the next token, groups the records
 * by day through StudyRecordGroupUtils, and inserts 10dp spacers between groups and after the last
 * page. Before each spacer it changes the background of the label item just above it.
 */
package com.pelrotia.zhiqiu.business.home.mvp.presenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.home.api.BaseProfilePageApi;
import com.pelrotia.zhiqiu.business.study_room.api.StudyRecordInfoApi;
import com.pelrotia.zhiqiu.business.study_room.api.StudyRecordListApi;
import com.pelrotia.zhiqiu.business.study_room.entity.StudyRecordInfoEntity;
import com.pelrotia.zhiqiu.business.study_room.entity.StudyRecordListEntity;
import com.pelrotia.zhiqiu.business.study_room.mvp.presenter.StudyRecordDetailPresenter;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

import ui.publish.ProfileStudyRecordCallback;
import ui.profile.ProfilePageView;
import app.studyroom.adapter.StudyRecordLabelItem;
import app.core.SingleCallback;
import app.net.config.RequestFactory;
import app.net.config.callback.ResponseCallback;
import app.net.config.request.ApiRequest;
import app.ui.feed.items.ItemSpacerCell;
import app.ui.refresh.ListDividerDecoration;
import app.ui.util.ViewUtils;
import app.common.util.AppUtils;
import app.recycler.ListItem;
import app.support.record.util.StudyRecordGroupUtils;

import java.util.List;
import java.util.Map;

public class ProfileStudyRecordPresenter extends BaseProfileListPagePresenter<ProfilePageView> {
    /**
     * 下一页的起始标记
     */
    public String nextString;

    @Override
    public RecyclerView.LayoutManager layoutManager() {
        return new LinearLayoutManager(ViewUtils.appContext);
    }

    /**
     * The list request is built inside the info callback, so it is sent only after
     * getStudyRecordInfoData calls back; the same start value goes to setStart and to the result
     * callback.
     */
    public void loadData(String start) {
        getStudyRecordInfoData(start, entity -> ((ApiRequest) RequestFactory.requestFor(this).withApi(getApi(view.getUid()).setStart(start)))
                .enqueue(new ProfileStudyRecordCallback(this, start, entity)));
    }

    @Override
    public BaseProfilePageApi getApi(String uid) {
        return new StudyRecordListApi(uid);
    }

    @NonNull
    @Override
    public RecyclerView.ItemDecoration getItemDecoration(CommonRecyclerView recyclerView) {
        // Gives the list 7dp of padding on the left and right, with none on the top or bottom.
        recyclerView.setRecyclerPadding(AppUtils.dp(7.0F), 0, AppUtils.dp(7.0F), 0);
        return new ListDividerDecoration(1, 0);
    }

    /**
     * refresh and startDate are passed only to groupByDay; entity supplies both the records and
     * the paging state.
     */
    public final void bindStudyRecordListModels(boolean refresh, StudyRecordListEntity entity, long startDate) {
        // The next-page token and the load-more flag are stored before the emptiness check, so an
        // empty last page still turns off loading more.
        nextString = entity.getNextString();
        if (view != null) {
            view.setCanLoadMore(entity.isRemain());
        }
        List<StudyRecordListEntity.Item> list = entity.getList();
        if (ViewUtils.isEmpty(entity.getList())) {
            // The empty placeholder is added only when the adapter holds nothing, so an empty
            // later page does not place it under records already shown.
            if (adapter.getItemCount() == 0) {
                if (view != null) {
                    adapter.addModel(view.getEmptyModel());
                }
            }
            return;
        }
        Map<String, List<StudyRecordListEntity.Item>> map = StudyRecordGroupUtils.groupByDay(refresh, list, startDate);
        if (!ViewUtils.isNotEmpty(map)) {
            return;
        }
        for (String key : map.keySet()) {
            // When the key starts a new group, the label above is given its closing background and
            // a 10dp spacer is appended before the group's first label.
            if (StudyRecordGroupUtils.isNewGroup(adapter, key)) {
                updateLastItemModelBackground(adapter.getItemCount() - 1);
                ItemSpacerCell spacerCell = new ItemSpacerCell();
                spacerCell.heightDp = 10;
                int size = adapter.models.size();
                adapter.models.add(spacerCell);
                adapter.notifyItemInserted(size);
            }
            List<StudyRecordListEntity.Item> items = map.get(key);
            if (ViewUtils.isEmpty(items)) {
                continue;
            }
            for (int i = 0; i < items.size(); i++) {
                StudyRecordListEntity.Item item = items.get(i);
                // Rechecked for every item against the adapter as it grows, because each new label
                // is added before the next item is checked.
                boolean showTitle = StudyRecordGroupUtils.isNewGroup(adapter, key);
                //显示标题
                StudyRecordLabelItem studyRecordLabelItem = new StudyRecordLabelItem(key, showTitle, item, showTitle ? 2131231307 : R.color.color_244);
                // Only the first item of the first group ever bound is highlighted; see
                // firstBindRecordCell.
                studyRecordLabelItem.highlighted = firstBindRecordCell(i);
                adapter.addModel(studyRecordLabelItem.setPresenter(new StudyRecordDetailPresenter()));
            }
        }
        // An empty next token marks the last page, so the final group is closed with its ending
        // background and a trailing 10dp spacer.
        if (TextUtils.isEmpty(entity.getNextString())) {
            updateLastItemModelBackground(adapter.getItemCount() - 1);
            ItemSpacerCell spacerCell = new ItemSpacerCell();
            spacerCell.heightDp = 10;
            int size = adapter.models.size();
            adapter.models.add(spacerCell);
            adapter.notifyItemInserted(size);
        }
    }


    /**
     * Returns true only for position 0 when no StudyRecordLabelItem exists in the adapter.
     * Example: [empty model, spacer] gives true.
     */
    private boolean firstBindRecordCell(int position) {
        if (position > 0) {
            return false;
        }
        for (int i = adapter.getItemCount() - 1; i >= 0; i--) {
            ListItem item = adapter.getItem(i);
            if (item instanceof StudyRecordLabelItem) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void refresh() {
        // An empty start makes getStudyRecordInfoData request the info summary and makes the list
        // load from the beginning.
        loadData("");
    }

    /**
     * Returns null until the first page has been bound, because nextString has no initial value.
     */
    public String getNextString() {
        return nextString;
    }

    //先请求记录信息，再请求记录列表，所以需要这种回调方式
    private void getStudyRecordInfoData(String start, SingleCallback<StudyRecordInfoEntity> callback) {
        if (!TextUtils.isEmpty(start)) {
            //加载更多时不请求记录信息
            callback.accept(null);
            return;
        }
        // With no view the callback is never called, so no list request is sent at all.
        if (view==null){
            return;
        }
        ((ApiRequest) RequestFactory.requestFor(this).withApi(new StudyRecordInfoApi(view.getUid())))
                .enqueue(new ResponseCallback() {

                    @Override
                    public void onFail(Exception error) {
                        //失败了也直接去请求下一个接口
                        callback.accept(null);
                    }

                    @Override
                    public void onSucceed(Object data) {
                        // A null response or null data calls back with null, as onFail does, so the
                        // list request is still sent.
                        ResponseData<StudyRecordInfoEntity> responseData = (ResponseData<StudyRecordInfoEntity>) data;
                        callback.accept(responseData == null ? null : responseData.getData());
                    }

                });
    }

    /**
     * 更新列表最后一个cell 背景
     */
    private void updateLastItemModelBackground(int position) {
        // Receives -1 when the adapter is empty (getItemCount() - 1), and in that case nothing is
        // changed.
        if (position < 0) {
            return;
        }
        ListItem lastItem = adapter.getItem(position);
        // Only a record label can be restyled; a spacer or an empty model in the last slot is left
        // alone.
        if (!(lastItem instanceof StudyRecordLabelItem)) {
            return;
        }
        StudyRecordLabelItem studyRecordLabelItem = (StudyRecordLabelItem) lastItem;
        // The closing background depends on whether this label shows its title, which gives the
        // two different end-of-group looks.
        studyRecordLabelItem.backgroundRes = studyRecordLabelItem.showLabel ? 2131231305 : 2131231306;
        adapter.notifyItemChanged(position);
    }
}
