// Stand-in for NCalendar com.necer.ncalendar (not served by Maven Central): how taps check dates.
package com.necer.enumeration;

public enum CheckModel {
    /** One checked date; a page change checks a date on the new page. */
    SINGLE_DEFAULT_CHECKED,
    /** At most one checked date, nothing checked by default. */
    SINGLE_DEFAULT_UNCHECKED,
    /** Any number of dates, each tap toggles one. */
    MULTIPLE,
    /** Two taps check the range between them (inclusive); a third tap starts over. */
    MULTIPLE_RANGE
}
