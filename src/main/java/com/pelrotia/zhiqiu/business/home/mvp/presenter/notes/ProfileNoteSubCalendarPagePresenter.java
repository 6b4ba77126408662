/*
 * Calendar variant of the note sub-page: a NoteCalendarCell stays at position 0 and the feeds
 * uploaded on the chosen day are listed below it. initData must run first; it adds the cell and a
 * date listener that converts the chosen date to seconds and fetches that day's uploads. Each
 * fetch replaces every row after the calendar with note or feed cells, or with the empty model.
 * getApi returns null, so the inherited paging sends nothing. refresh instead redraws the calendar
 * marks and reloads the selected day, and deletions and edits simply trigger a refresh.
 */
package com.pelrotia.zhiqiu.business.home.mvp.presenter.notes;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrotia.zhiqiu.business.home.api.BaseProfilePageApi;
import com.pelrotia.zhiqiu.business.home.api.ProfileCalendarApi;
import com.pelrotia.zhiqiu.business.home.api.UploadListByDayApi;
import com.pelrotia.zhiqiu.business.home.entity.ItemUserProfilePageEntity;
import com.pelrotia.zhiqiu.business.home.entity.ProfileCalendarEntity;
import com.pelrotia.zhiqiu.business.tools.entity.FeedSecondEditEntity;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.home.cell.CalendarNoteCell;
import app.home.cell.FeedCell;
import app.home.cell.NoteCalendarCell;
import ui.profile.UserProfileView;
import app.home.misc.CalendarMarkDecorator;
import app.core.SingleCallback;
import app.net.config.RequestFactory;
import app.net.config.callback.ResponseCallback;
import app.net.config.request.ApiRequest;
import app.ui.util.ViewUtils;
import app.recycler.ListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的笔记/日程页面
 */
public class ProfileNoteSubCalendarPagePresenter extends BaseProfileNoteSubListPagePresenter<UserProfileView> {
    /**
     * Always the first adapter row; getAndBindFeedData keeps index 0 and replaces everything after
     * it.
     */
    public NoteCalendarCell calendarModel;
    /**
     * 选中日期（秒）
     */
    public long startTime;


    public void initData() {
        calendarModel = (NoteCalendarCell) new NoteCalendarCell().setPresenter(this);

        adapter.addModel(calendarModel);

        calendarModel.dateListener = (date) -> {
            // Milliseconds to seconds, as the day API takes them: a date at 1,700,000,000,000 ms
            // becomes 1,700,000,000; the value is kept for later refreshes.
            startTime = date.toDate().getTime() / 1000;
            getAndBindFeedData(startTime);
        };
    }


    private void getAndBindFeedData(long time) {
        ((ApiRequest) RequestFactory.requestFor(this).withApi(new UploadListByDayApi(view.getUid(), time)))
                .enqueue(new ResponseCallback() {
                    @Override
                    public void onSucceed(Object data) {
                        ResponseData<ItemUserProfilePageEntity> pageEntityResponseData = (ResponseData<ItemUserProfilePageEntity>) data;

                        // Rows are collected first and removed afterwards, because removing while
                        // walking indices would shift the list; starting at 1 keeps the calendar.
                        List<ListItem> removeItems = new ArrayList<>();
                        for (int i = 1; i < adapter.getItemCount(); i++) {
                            removeItems.add(adapter.getItem(i));
                        }
                        for (ListItem removeItem : removeItems) {
                            adapter.remove(removeItem);
                        }
                        // A missing data object or an empty list shows the empty model beneath the
                        // calendar.
                        if (pageEntityResponseData.getData() == null || ViewUtils.isEmpty(pageEntityResponseData.getData().getList())) {
                            adapter.addModel(view.getEmptyModel());
                        } else {
                            for (ItemCommonFeedEntity feedEntity : pageEntityResponseData.getData().getList()) {
                                // Mood feeds become note cells and all other feeds become plain
                                // feed cells; unlike the grid page, feeds without images are not
                                // skipped.
                                if (feedEntity.isMoodFeed()) {
                                    CalendarNoteCell noteCell = new CalendarNoteCell(feedEntity);
                                    int size = adapter.models.size();
                                    adapter.models.add(noteCell);
                                    adapter.notifyItemInserted(size);
                                } else {
                                    FeedCell feedCell = new FeedCell(feedEntity);
                                    int size = adapter.models.size();
                                    adapter.models.add(feedCell);
                                    adapter.notifyItemInserted(size);
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void refresh() {
        // Resets nextStart; the inherited loadData then returns at once because getApi is null.
        super.refresh();
        // binding is set only after the cell has been bound; clearing the cached mark bitmaps and
        // rebinding the current page makes the marks redraw.
        if (calendarModel.binding != null) {
            CalendarMarkDecorator calendarPainter = (CalendarMarkDecorator) calendarModel.calendar.getCalendarPainter();
            calendarPainter.bitmaps.clear();
            calendarModel.bindCalendarPage(calendarModel.binding, calendarModel.pageIndex);
        }
        // A zero startTime means no day has been picked yet, so there is no day list to reload.
        if (startTime == 0) {
            return;
        }
        getAndBindFeedData(startTime);
    }
    @Override
    public void deleteItemTargetFeed(String feedId) {
        // Rather than patching rows in place, a deletion reloads the calendar marks and the
        // selected day.
        refresh();
    }

    @Override
    public void updateTargetFeedInfo(FeedSecondEditEntity feedSecondEditEntity) {
        refresh();
    }

    /**
     * Fetches calendar data for the given time range for the view's uid and passes the response's
     * data to the callback; no failure handler is set, so a failed request never calls back.
     */
    public void getCalendarData(long startTime, long endTime, SingleCallback<ProfileCalendarEntity> callback) {
        ((ApiRequest) RequestFactory.requestFor(this).withApi(new ProfileCalendarApi(view.getUid(), startTime, endTime)))
                .enqueue(new ResponseCallback() {
                    @Override
                    public void onSucceed(Object data) {
                        ResponseData<ProfileCalendarEntity> responseData = (ResponseData<ProfileCalendarEntity>) data;
                        callback.accept(responseData.getData());
                    }
                });
    }

    @Override
    public RecyclerView.LayoutManager layoutManager() {
        // A single-column list replaces the base staggered grid, so the calendar can span the full
        // width.
        return new LinearLayoutManager(view.getCurrentActivity());
    }

    @Override
    public BaseProfilePageApi getApi(String uid) {
        // Returning null turns off the inherited paged request in loadData.
        return null;
    }
}
