package app.client.core.business.share;

import android.view.View;

import com.pelrotia.zhiqiu.business.home.entity.ProfileCalendarEntity;
import com.pelrotia.zhiqiu.business.share.entity.ShareDataEntity;

import lib.app.core.business.share.ShareManager;
import share.sheet.ShareCalendarDialog;

/**
 * Mood calendar share: the sheet waits for the card image, which renderCalendar saves.
 */
public final class ShareViewHelper {

    private ShareViewHelper() {
    }

    public static final class ManagerHolder {
        public static final ShareManager INSTANCE = new ShareManager(ShareCalendarDialog.InstanceHolder.instance);
    }

    /**
     * Saves the rendered card as the share image; the file is named after the given id.
     */
    public static void renderCalendar(View view, long id, ShareDataEntity shareData) {
        ShareCalendarDialog.saveViewImage(view, id, shareData);
    }

    /**
     * One day column of the calendar card.
     */
    public static class MoodItemModel extends ShareCalendarDialog.CalendarShareItem {
        public MoodItemModel(ProfileCalendarEntity.CalendarShareDataBean data, int maxFeedNum) {
            super(data, maxFeedNum);
        }
    }
}
