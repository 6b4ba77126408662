/*
 * Builds the time-ordered notes list for a profile, loading pages from ItemUserNotesPageApi.
 * bindStaggeredFeedCardModel turns each feed into a TimeCell followed by either a mood
 * SmallFeedItem or a ProfileNoteCell. A date header is inserted whenever a feed's day differs from
 * the day of the last row. getLastModelTime reads that day back from the adapter, so a day that
 * spans two pages gets only one header. Feed edits and deletions reload the list through refresh.
 */
package com.pelrotia.zhiqiu.business.home.mvp.presenter.notes;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.chinatelecom.account.sdk.R;

import com.pelrotia.zhiqiu.business.home.api.BaseProfilePageApi;
import com.pelrotia.zhiqiu.business.home.api.ItemUserNotesPageApi;
import com.pelrotia.zhiqiu.business.home.entity.ItemUserProfilePageEntity;
import com.pelrotia.zhiqiu.business.tools.entity.FeedSecondEditEntity;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;

import app.home.cell.ProfileNoteCell;
import app.home.cell.TimeCell;
import app.publish.editor.SmallFeedItem;
import app.ui.feed.items.InfoTextItem;
import app.util.DateUtils2;
import app.ui.util.ViewUtils;
import ui.profile.UserProfileView;
import app.recycler.ListItem;

import java.util.Calendar;
import java.util.Date;

public class ProfileNoteSubTimePagePresenter extends BaseProfileNoteSubListPagePresenter<UserProfileView> {

    @Override
    public BaseProfilePageApi getApi(String uid) {
        return new ItemUserNotesPageApi(uid);
    }

    @Override
    public void bindStaggeredFeedCardModel(ItemUserProfilePageEntity pageEntity) {
        // An empty page adds the empty model only when the adapter has no rows; a later empty page
        // just stops.
        if (ViewUtils.isNullOrEmpty(pageEntity.getList())) {
            if (adapter.getItemCount() == 0) {
                adapter.addModel(view.getEmptyModel());
            }
            return;
        }

        for (ItemCommonFeedEntity entity : pageEntity.getList()) {
            // a new date header whenever the day changes
            if (getLastModelTime() == 0 || !DateUtils2.isSameDay(entity.getTime() * 1000L,
                    getLastModelTime() * 1000L)) {
                InfoTextItem titleItem = new InfoTextItem();
                titleItem.title = getTitleTime(entity.getTime());
                titleItem.textSize = 14;
                titleItem.centerIcon = true;
                titleItem.topMargin = 20;
                titleItem.textColorRes = R.color.black;
                // The header is inserted at the size read before the add, so its index matches the
                // notification.
                int titleSize = adapter.models.size();
                adapter.models.add(titleItem);
                adapter.notifyItemInserted(titleSize);
            }
            TimeCell timeCell = new TimeCell(entity);
            int timeSize = adapter.models.size();
            adapter.models.add(timeCell);
            adapter.notifyItemInserted(timeSize);
            // Both branches end the feed with a row type that getLastModelTime can read, and that
            // is what lets the next feed on the same day skip the header.
            if (entity.isMoodFeed()) {
                SmallFeedItem moodItem = new SmallFeedItem(entity, true);
                int moodSize = adapter.models.size();
                adapter.models.add(moodItem);
                adapter.notifyItemInserted(moodSize);
            } else {
                ProfileNoteCell noteCell = new ProfileNoteCell(entity);
                int noteSize = adapter.models.size();
                adapter.models.add(noteCell);
                adapter.notifyItemInserted(noteSize);
            }
        }
    }

    /**
     * Formats the date with formatDotDate and appends a weekday name. DAY_OF_WEEK runs from 1 for
     * Sunday to 7 for Saturday, so subtracting 1 gives an index from 0 to 6 into weekNamesCn, with
     * Sunday at 0. The Calendar uses the default time zone.
     */
    private String getTitleTime(long time) {
        String dataStr = DateUtils2.formatDotDate(time * 1000L);
        Date date = new Date(time * 1000L);
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int weekDay = c.get(Calendar.DAY_OF_WEEK) - 1;
        return dataStr + DateUtils2.weekNamesCn[weekDay];
    }

    @Override
    public RecyclerView.LayoutManager layoutManager() {
        return new LinearLayoutManager(view.getCurrentActivity());
    }


    @Override
    public void updateTargetFeedInfo(FeedSecondEditEntity entry) {
        refresh();
    }


    @Override
    public void deleteItemTargetFeed(String feedId) {
        refresh();
    }

    /**
     * Returns the time in seconds of the last row, when that row is a ProfileNoteCell or a mood
     * SmallFeedItem. Any other last row, or an empty adapter, gives 0, and 0 always starts a new
     * date header.
     */
    private long getLastModelTime() {
        if (adapter.getItemCount() == 0) {
            return 0;
        }
        ListItem listItem = adapter.getItem(adapter.getItemCount() - 1);
        if (listItem instanceof ProfileNoteCell) {
            return ((ProfileNoteCell) listItem).itemEntity.getTime();
        }
        if (listItem instanceof SmallFeedItem) {
            return ((SmallFeedItem) listItem).itemFeedData.getTime();
        }
        return 0;
    }

}
