/*
 * Sorts server study records into day-keyed groups and checks labels already in an adapter.
 * groupByDay walks the records in order into a LinkedHashMap and keys each one with dayKey against
 * a reference time taken from startDate. isNewGroup scans the adapter's rows backwards to the
 * latest label item and reports whether that label differs from a given key.
 */
package app.support.record.util;

import com.pelrotia.zhiqiu.business.study_room.entity.StudyRecordListEntity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.recycler.BaseAdapter;
import app.recycler.ListItem;
import app.studyroom.adapter.StudyRecordLabelItem;

/**
 * Groups study records into day sections for the profile study record list.
 */
public final class StudyRecordGroupUtils {

    private StudyRecordGroupUtils() {
    }

    /**
     * Splits records by day, keeping the server order. Keys are "今天" / "昨天" relative to
     * startDate (server time), otherwise the date.
     */
    public static Map<String, List<StudyRecordListEntity.Item>> groupByDay(boolean refresh, List<StudyRecordListEntity.Item> list, long startDate) {
        Map<String, List<StudyRecordListEntity.Item>> map = new LinkedHashMap<>();
        if (list == null) {
            return map;
        }
        // startDate may be in seconds or in ms; a value of zero or below falls back to the device
        // clock.
        long now = toMillis(startDate);
        if (now <= 0) {
            now = System.currentTimeMillis();
        }
        for (StudyRecordListEntity.Item item : list) {
            if (item == null) {
                continue;
            }
            // Records with equal keys share one list even when they are not adjacent, and the map
            // keeps the order in which each key first appears.
            String key = dayKey(item.getTime(), now);
            List<StudyRecordListEntity.Item> items = map.get(key);
            if (items == null) {
                items = new java.util.ArrayList<>();
                map.put(key, items);
            }
            items.add(item);
        }
        return map;
    }

    /** True when the adapter's last record row belongs to another day than key (or there is none). */
    public static boolean isNewGroup(BaseAdapter adapter, String key) {
        if (adapter == null) {
            return true;
        }
        // Only the last label row counts and record rows after it are skipped; an empty list or a
        // list with no label gives true.
        for (int i = adapter.models.size() - 1; i >= 0; i--) {
            ListItem item = adapter.models.get(i);
            if (item instanceof StudyRecordLabelItem) {
                String label = ((StudyRecordLabelItem) item).label;
                return label == null || !label.equals(key);
            }
        }
        return true;
    }

    private static long toMillis(long time) {
        // Values below 10^11 are seconds.
        return time > 0 && time < 100000000000L ? time * 1000 : time;
    }

    private static String dayKey(String time, long now) {
        if (time == null) {
            return "";
        }
        String value = time.trim();
        long millis;
        // Only all-digit strings are read as times; any other text is used as its own key, cut to
        // its first ten characters.
        if (value.matches("\\d+")) {
            millis = toMillis(Long.parseLong(value));
        } else {
            return value.length() > 10 ? value.substring(0, 10) : value;
        }
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(millis);
        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(now);
        if (sameDay(day, today)) {
            return "今天";
        }
        int currentYear = today.get(Calendar.YEAR);
        // The year is read before stepping back a day, so the choice between the short and long
        // format follows the reference time's year.
        today.add(Calendar.DAY_OF_YEAR, -1);
        if (sameDay(day, today)) {
            return "昨天";
        }
        String pattern = day.get(Calendar.YEAR) == currentYear ? "M月d日" : "yyyy年M月d日";
        return new SimpleDateFormat(pattern, Locale.CHINA).format(day.getTime());
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
