package app.calendar;

/**
 * Weekday labels of the mood card, indexed by Joda-Time day of week minus one (Monday = 0).
 */
public final class WeekdayNames {

    public static final String[] weekdayTitles = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};

    public static final String[] weekdaySubtitles = {"MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY", "SUNDAY"};

    private WeekdayNames() {
    }
}
