/*
 * Static helpers that parse date strings, compare calendar fields, format durations and turn epoch
 * times into Chinese or compact display text, including labels relative to the current clock.
 * SimpleDateFormat keeps mutable state, so reused formatters live in ThreadLocal fields and each
 * thread gets its own instance; one-off patterns build a fresh formatter per call. Units vary:
 * formatDate, formatDuration* and formatHoursMinutes* take seconds, and most others take
 * milliseconds. parseToSeconds returns seconds, while parseDate returns milliseconds. Calendar
 * fields and formatted text follow the default time zone.
 */
package app.util;

import app.helper.DialogManager;

import java.text.DecimalFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;

public class DateUtils2 {
  /**
   * 是否同一天
   */
  public static boolean isSameDay(long timeStrap1, long timeStrap2) {
    // Both stamps are formatted to whole seconds and parsed back, which drops the milliseconds.
    // They are then matched on era, year and day-of-year in the default time zone. A parse failure
    // is caught and gives false.
    try {
      Calendar curCal = Calendar.getInstance();
      Calendar nextCal = Calendar.getInstance();
      SimpleDateFormat curSdf = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
      SimpleDateFormat nextSdf = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
      String curStr = curSdf.format(timeStrap1);
      String nextStr = nextSdf.format(timeStrap2);
      Date curDate = curSdf.parse(curStr);
      Date nextDate = nextSdf.parse(nextStr);
      boolean flag = false;
      if (curDate != null && nextDate != null) {
        curCal.setTime(curDate);
        nextCal.setTime(nextDate);
        if ((curCal.get(Calendar.ERA) == nextCal.get(Calendar.ERA)) &&
            (curCal.get(Calendar.YEAR) == nextCal.get(Calendar.YEAR)) &&
            (curCal.get(Calendar.DAY_OF_YEAR) == nextCal.get(Calendar.DAY_OF_YEAR))) {
          flag = true;
        }
      }
      return flag;
    } catch (Exception e) {
      e.printStackTrace();
      return false;
    }
  }

  /**
   * Same round trip as isSameDay, but matched on era, year and month, so two days of one month
   * match while the same month in different years does not.
   */
  public static boolean isSameMonth(long timeStrap1, long timeStrap2) {
    try {
      Calendar curCal = Calendar.getInstance();
      Calendar nextCal = Calendar.getInstance();
      SimpleDateFormat curSdf = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
      SimpleDateFormat nextSdf = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
      String curStr = curSdf.format(timeStrap1);
      String nextStr = nextSdf.format(timeStrap2);
      Date curDate = curSdf.parse(curStr);
      Date nextDate = nextSdf.parse(nextStr);
      boolean flag = false;
      if (curDate != null && nextDate != null) {
        curCal.setTime(curDate);
        nextCal.setTime(nextDate);
        if (
          (curCal.get(Calendar.ERA) == nextCal.get(Calendar.ERA))
            && (curCal.get(Calendar.YEAR) == nextCal.get(Calendar.YEAR))
            && (curCal.get(Calendar.MONTH) == nextCal.get(Calendar.MONTH))
        ) {
          flag = true;
        }
      }
      return flag;
    } catch (Exception e) {
      e.printStackTrace();
      return false;
    }
  }

  /**
   * Parses a leading yyyy-MM-dd with the thread's dateFormat and returns local midnight in whole
   * epoch seconds. The ParsePosition overload returns null instead of throwing on a mismatch,
   * which yields 0, and any text after the date is ignored.
   */
  public static long parseToSeconds(String dateString) {
    try {
      Date date = dateFormat.get().parse(dateString,
          new ParsePosition(0));
      if (date != null) {
        return date.getTime() / 1000;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return 0;
  }

  /**
   * Epoch milliseconds of a "yyyy-MM-dd" or "yyyy-MM" date (local midnight of the first day), or
   * of a plain number of epoch seconds. Anything else gives 0.
   */
  public static long parseDate(String dateString) {
    if (dateString == null) return 0;
    String text = dateString.trim();
    // A run of 9 to 11 digits is read as epoch seconds and scaled to milliseconds, so "1700000000"
    // gives 1700000000000.
    if (text.matches("\\d{9,11}")) {
      return Long.parseLong(text) * 1000;
    }
    // The day pattern is tried first so that a day is kept when present. A year-month value fails
    // it for lack of a day, then parses under yyyy-MM as local midnight on the 1st.
    for (String pattern : new String[]{"yyyy-MM-dd", "yyyy-MM"}) {
      Date date = new SimpleDateFormat(pattern, Locale.CHINA).parse(text, new ParsePosition(0));
      if (date != null) {
        return date.getTime();
      }
    }
    return 0;
  }

  /**
   * Takes milliseconds and picks the largest whole unit with truncation, so a 90-second gap gives
   * 1分钟前 and 3 h 59 min gives 3小时前. A gap under a minute, equal times, or a later time not after
   * the earlier one all give 刚刚.
   */
  public static String formatTimeAgo(long earlyTime, long laterTime) {
    if (laterTime > earlyTime) {
      long diff = laterTime - earlyTime;
      long diffSeconds = diff / 1000;
      long diffMinutes = diff / (60 * 1000);
      long diffHours = diff / (60 * 60 * 1000);
      long diffDays = diff / (24 * 60 * 60 * 1000);
      if (diffSeconds < 60) {
        return "刚刚";
      } else if (diffMinutes < 60) {
        return DialogManager.joinLong(diffMinutes, "分钟前");
      } else if (diffHours < 24) {
        return DialogManager.joinLong(diffHours, "小时前");
      } else {
        return DialogManager.joinLong(diffDays, "天前");
      }
    }
    return "刚刚";
  }

  /**
   * Mirror of formatTimeAgo for a future end. Under a minute gives 马上, otherwise the largest whole
   * unit is shown with no 前 suffix, so 25 h gives 1天. An end at or before now gives 已经.
   */
  public static String formatTimeLeft(long endTime, long nowTime) {
    if (endTime > nowTime) {
      long diff = endTime - nowTime;
      long diffSeconds = diff / 1000;
      long diffMinutes = diff / (60 * 1000);
      long diffHours = diff / (60 * 60 * 1000);
      long diffDays = diff / (24 * 60 * 60 * 1000);
      if (diffSeconds < 60) {
        return "马上";
      } else if (diffMinutes < 60) {
        return DialogManager.joinLong(diffMinutes, "分钟");
      } else if (diffHours < 24) {
        return DialogManager.joinLong(diffHours, "小时");
      } else {
        return DialogManager.joinLong(diffDays, "天");
      }
    }
    return "已经";
  }

  /**
   * Uses fixed 365-day years and 30-day months against the current clock. For any reduce above
   * unit U, (reduce - U) / U + 1 equals reduce / U. So 90 minutes (5,400,000 ms) gives 1小时前 and 45
   * days gives 1个月前. A gap of one minute or less, or a future time, gives 刚刚.
   */
  public static String formatRelativeTime(long time) {
    long reduce = System.currentTimeMillis() - time;
    if (reduce > 31536000000L) {
      return String.valueOf((reduce - 31536000000L) / 31536000000L + 1) + "年" + "前";
    } else if (reduce > 2592000000L) {
      return String.valueOf((reduce - 2592000000L) / 2592000000L + 1) + "个月" + "前";
    } else if (reduce > 86400000L) {
      return String.valueOf((reduce - 86400000L) / 86400000L + 1) + "天" + "前";
    } else if (reduce > 3600000L) {
      return String.valueOf((reduce - 3600000L) / 3600000L + 1) + "小时" + "前";
    } else if (reduce > 60000L) {
      return String.valueOf((reduce - 60000L) / 60000L + 1) + "分钟" + "前";
    } else
      return "刚刚";
  }

  /**
   * Takes seconds and writes only the non-zero hour and minute parts, dropping leftover seconds.
   * So 3725 gives 1小时2分钟, 3600 gives 1小时, and anything under 60 gives an empty string. A null Long
   * throws on unboxing here and in the other Long-taking helpers.
   */
  public static String formatDurationCn(Long time) {
    int seconds = (int) (time % 60);
    int minutes = (int) ((time / 60) % 60);
    int hours = (int) ((time / 3600));
    StringBuilder sb = new StringBuilder();
    Formatter formatter = new Formatter(sb, Locale.getDefault());
    sb.setLength(0);
    if (hours > 0) {
      sb.append(hours);
      sb.append("小时");
    }
    if (minutes > 0) {
      sb.append(minutes);
      sb.append("分钟");
    }
    return sb.toString();
  }

  /**
   * Leading zero units are omitted but inner zeros stay: 3605 gives 1小时·0分钟·5秒, 65 gives 1分钟·5秒,
   * and 0 gives 0秒.
   */
  public static String formatDurationHmsCn(Long duration) {
    int seconds = (int) (duration % 60);
    int minutes = (int) ((duration / 60) % 60);
    int hours = (int) ((duration / 3600));
    StringBuilder sb = new StringBuilder();
    Formatter formatter = new Formatter(sb, Locale.getDefault());
    sb.setLength(0);
    if (hours > 0) {
      return formatter.format("%d小时·%d分钟·%d秒", hours, minutes, seconds).toString();
    } else if (minutes > 0) {
      return formatter.format("%d分钟·%d秒", minutes, seconds).toString();
    } else {
      return formatter.format("%d秒", seconds).toString();
    }
  }

  /**
   * %2d pads with a space rather than a zero, so 65 seconds gives " 1' 5"" and 3605 gives "1: 0'
   * 5"".
   */
  public static String formatDurationClock(Long duration) {
    int seconds = (int) (duration % 60);
    int minutes = (int) ((duration / 60) % 60);
    int hours = (int) ((duration / 3600));
    StringBuilder sb = new StringBuilder();
    Formatter formatter = new Formatter(sb, Locale.getDefault());
    sb.setLength(0);
    if (hours > 0) {
      return formatter.format("%d:%2d'%2d\"", hours, minutes, seconds).toString();
    } else if (minutes > 0) {
      return formatter.format("%2d'%2d\"", minutes, seconds).toString();
    } else {
      return formatter.format("%2d\"", seconds).toString();
    }
  }

  /**
   * Same unit rules as formatDurationHmsCn but with single-character labels, so 3725 gives 1时2分5秒.
   */
  public static String formatDurationHmsPlain(Long duration) {
    int seconds = (int) (duration % 60);
    int minutes = (int) ((duration / 60) % 60);
    int hours = (int) ((duration / 3600));
    StringBuilder sb = new StringBuilder();
    Formatter formatter = new Formatter(sb, Locale.getDefault());
    sb.setLength(0);
    if (hours > 0) {
      return formatter.format("%d时%d分%d秒", hours, minutes, seconds).toString();
    } else if (minutes > 0) {
      return formatter.format("%d分%d秒", minutes, seconds).toString();
    } else {
      return formatter.format("%d秒", seconds).toString();
    }
  }

  /**
   * Takes seconds and writes yyyy-MM-dd through the thread's dateFormat, so it pairs with
   * parseToSeconds for whole days in one time zone.
   */
  public static String formatDate(long timestamp) {// 时间戳秒值
    Date date = new Date(timestamp * 1000);
    return dateFormat.get().format(date);
  }

  /**
   * hh gives 12-hour 01–12 text, and Calendar.AM_PM (0 is AM) picks an ASCII suffix, so 13:05
   * gives 01:05PM and 00:30 gives 12:30AM.
   */
  public static String formatTimeAmPm(long timestamp) {// 毫秒
    Date date = new Date(timestamp);
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    String amPm;
    if (calendar.get(Calendar.AM_PM) == 0) {
      amPm = "AM";
    } else {
      amPm = "PM";
    }
    try {
      return hourMinuteFormat.get().format(timestamp) + amPm;
    } catch (Exception e) {
      return "";
    }
  }

  /**
   * Any exception from the per-thread formatter becomes an empty string, as in the other
   * try-wrapped formatters below.
   */
  public static String formatDateTimeCn(long timestamp) {// 毫秒
    try {
      return chineseDateTimeFormat.get().format(timestamp);
    } catch (Exception e) {
      return "";
    }
  }

  /**
   * Year plus zero-padded month with 年 and 月, using a new formatter on each call.
   */
  public static String formatYearMonthCn(long timestamp) {
    try {
      SimpleDateFormat chineseYearMonthFormat = new SimpleDateFormat("yyyy年MM月",
          Locale.getDefault());
      return chineseYearMonthFormat.format(timestamp);
    } catch (Exception e) {
      return "";
    }
  }

  public static String formatDateCn(long timestamp) {// 毫秒
    try {
      SimpleDateFormat chineseDateTimeFormat = new SimpleDateFormat("yyyy年MM月dd日",
          Locale.getDefault());
      return chineseDateTimeFormat.format(timestamp);
    } catch (Exception e) {
      return "";
    }
  }

  public static String formatDotDate(long timestamp) {// 毫秒
    try {
      return dotDateFormat.get().format(timestamp);
    } catch (Exception e) {
      return "";
    }
  }

  /**
   * Takes seconds. With both hours and leftover minutes, it adds the one-decimal hour fraction to
   * the whole hours as doubles: 5400 gives 1.5h, while 3700 rounds 1/60 to .0 and gives 1.0h. An
   * exact hour gives 1h. Under an hour it shows whole minutes, so 30 seconds gives 0m.
   */
  public static String formatHoursMinutesShort(long time) { // 秒
    long timeMillis = time * 1000;
    double hours = (int) (timeMillis * 1.0f / (1000f * 60 * 60));
    double temp = timeMillis - hours * 1000 * 60 * 60;
    int minutes = (int) (temp / (1000f * 60));
    if (hours > 0) {
      if (minutes == 0) {
        return ((int) hours) + "h";
      } else {// 保留一位小数
        try {
          return Double.parseDouble(new DecimalFormat("#.0").format(minutes * 1f / 60)) + hours
              + "h";
        } catch (Exception e) {
          return hours + "h";
        }
      }
    }
    return DialogManager.joinInt(minutes, "m");
  }

  /**
   * Splits seconds into whole hours and leftover whole minutes, dropping seconds: 3725 gives
   * 1小时2分钟, 7200 gives 2小时, and 59 gives 0分钟.
   */
  public static String formatHoursMinutesCn(long time) {// 秒
    long timeMillis = time * 1000;
    int hours = (int) (timeMillis / (1000 * 60 * 60));
    // 1000L makes the product long; hours times 3,600,000 in int arithmetic would overflow from
    // 597 hours upward.
    long temp = timeMillis - hours * 1000L * 60 * 60;
    int minutes = (int) (temp / (1000 * 60));
    if (hours > 0) {
      if (minutes == 0) {
        return DialogManager.joinInt(hours, "小时");
      } else {
        return hours + "小时" + minutes + "分钟";
      }
    }
    return DialogManager.joinInt(minutes, "分钟");
  }

  /**
   * Same split, with h and an apostrophe for minutes: 5400 gives 1h30' and 600 gives 10'.
   */
  public static String formatHoursMinutesQuote(long time) {// 秒
    long timeMillis = time * 1000;
    int hours = (int) (timeMillis / (1000 * 60 * 60));
    long temp = timeMillis - hours * 1000L * 60 * 60;
    int minutes = (int) (temp / (1000 * 60));
    if (hours > 0) {
      if (minutes == 0) {
        return DialogManager.joinInt(hours, "h");
      } else {
        return hours + "h" + minutes + "'";
      }
    }
    return DialogManager.joinInt(minutes, "'");
  }

  /**
   * Same split, but when hours and minutes are both zero the raw seconds are shown: 45 gives 45s,
   * 5400 gives 1h30m, and 3630 gives 1h.
   */
  public static String formatHoursMinutesMixed(long time) { // 秒
    long timeMillis = 1000 * time;
    int hours = (int) (timeMillis / (1000 * 60 * 60));
    long temp = timeMillis - hours * 1000L * 60 * 60;
    int minutes = (int) (temp / (1000 * 60));
    if (hours > 0) {
      if (minutes == 0) {
        return DialogManager.joinInt(hours, "h");
      } else {
        return hours + "h" + minutes + "m";
      }
    }
    if (minutes == 0) {// 分钟即秒级别
      return DialogManager.joinLong(time, "s");
    }
    return DialogManager.joinInt(minutes, "m");
  }

  public static int getDayOfMonth(long timestamp) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(new Date(timestamp));
    return calendar.get(Calendar.DAY_OF_MONTH);
  }

  /**
   * Fresh 24-hour formatter per call; formatSmartTime uses it for its time part.
   */
  public static String formatHourMinute24(long timestamp) {
    SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
    Date date = new Date(timestamp);
    return format.format(date);
  }

  /**
   * Takes milliseconds. Minutes are not wrapped at 60 and are padded only below 10, so 125000
   * gives 02:05 and 3725000 gives 62:05.
   */
  public static String formatMinuteSecond(long millis) {
    String minuteStr, secondStr;
    long minute = millis / (60 * 1000);
    millis -= minute * 60 * 1000;
    long second = millis / 1000;
    if (minute < 10) {
      minuteStr = "0" + minute;
    } else {
      minuteStr = minute + "";
    }
    if (second < 10) {
      secondStr = "0" + second;
    } else {
      secondStr = second + "";
    }
    return minuteStr + ":" + secondStr;
  }

  /**
   * Calendar.MONTH counts from 0, hence the +1 for a 1–12 result.
   */
  public static int getMonth(long timestamp) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(new Date(timestamp));
    return calendar.get(Calendar.MONTH) + 1;
  }

  /**
   * Month is made 1-based and the day has no zero padding. Both Calendars are set to the same
   * stamp, so the two reads describe one moment.
   */
  public static String formatMonthDayCn(long timestamp) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(new Date(timestamp));
    int month = calendar.get(Calendar.MONTH) + 1;
    calendar = Calendar.getInstance();
    calendar.setTime(new Date(timestamp));
    int day = calendar.get(Calendar.DAY_OF_MONTH);
    return month + "月" + day + "日";
  }

  public static int getYear(long timestamp) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(new Date(timestamp));
    return calendar.get(Calendar.YEAR);
  }


  /**
   * Labels a millisecond stamp against now. Today gets the day-part word and HH:mm; a one-day gap
   * gets 昨天 before that. Two to six days back in the same week of the month get a short weekday.
   * Other cases get month and day with the day-part, plus the year outside the current year. Day
   * gaps are computed only within one month, so the previous month's last day gets the month-day
   * form, not 昨天.
   */
  public static String formatSmartTime(long timestamp) {
    Calendar now = Calendar.getInstance();
    Calendar target = Calendar.getInstance();
    target.setTimeInMillis(timestamp);

    String timePeriod;
    String pattern;
    int hourOfDay = target.get(Calendar.HOUR_OF_DAY);
    // Bands by 24-hour hour: 0–5 凌晨, 6–11 上午, exactly 12 中午, 13–17 下午, 18–23 晚上. The word sits
    // beside 24-hour HH:mm, so 15:30 gives 下午15:30.
    if (hourOfDay < 6) {
      timePeriod = "凌晨";
    } else if (hourOfDay < 12) {
      timePeriod = "上午";
    } else if (hourOfDay == 12) {
      timePeriod = "中午";
    } else if (hourOfDay < 18) {
      timePeriod = "下午";
    } else {
      timePeriod = "晚上";
    }
    // The day-part word goes into the pattern unquoted. SimpleDateFormat treats only ASCII letters
    // as pattern letters, so the Chinese text is copied as is.
    pattern = "M月d日 " + timePeriod + "HH:mm";
    String fullPattern = "yyyy年M月d日 " + timePeriod + "HH:mm";
    boolean isSYeas;
    if (now.get(Calendar.YEAR) == target.get(Calendar.YEAR)) {
      isSYeas = true;
    } else {
      isSYeas = false;
    }

    if (isSYeas) {
      // 是同一年
      if (now.get(Calendar.MONTH) == target.get(Calendar.MONTH)) {
        // 是同一月
        switch (now.get(Calendar.DAY_OF_MONTH) - target.get(Calendar.DAY_OF_MONTH)) {
          case 0:
            // 当天
            return DialogManager.builderOf(timePeriod).append(formatHourMinute24(timestamp)).toString();
          case 1:
            // 昨天
            return DialogManager.builderStartingWith("昨天 ", timePeriod).append(formatHourMinute24(timestamp))
                .toString();
          // Negative gaps from future stamps in this month skip these cases and reach default.
          case 2:
          case 3:
          case 4:
          case 5:
          case 6:
            // Both stamps share the month, so equal WEEK_OF_MONTH means the same week under the
            // default first day of week. Sunday takes the month-day form. Other days index
            // weekNamesShortCn by DAY_OF_WEEK - 1, since SUNDAY is 1, and get HH:mm with no
            // day-part word.
            if (target.get(Calendar.WEEK_OF_MONTH) == now.get(Calendar.WEEK_OF_MONTH)) {
              // 同一周
              if (target.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                // 周日
                return formatWithPattern(timestamp, pattern);
              } else {
                return weekNamesShortCn[target.get(Calendar.DAY_OF_WEEK) - 1] + formatHourMinute24(timestamp);
              }
            } else {
              // 不同周
              return formatWithPattern(timestamp, pattern);
            }
          default:
            return formatWithPattern(timestamp, pattern);
        }
      } else {
        // 不同月
        return formatWithPattern(timestamp, pattern);
      }
    } else {
      // 不同年，附加年信息
      SimpleDateFormat format = new SimpleDateFormat(fullPattern, Locale.getDefault());
      // Any other year, earlier or later, uses the full pattern with 年.
      return format.format(new Date(timestamp));
    }
  }

  public static String formatWithPattern(long timestamp, String pattern) {
    SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
    return format.format(new Date(timestamp));
  }

  /**
   * Labels a Date against now, checked in order. A future date gives 1分钟前 and an earlier year
   * gives the full date. Two or more days back in this year give MM月dd日, and one day back gives 昨天
   * with HH:mm. Day gaps use day-of-year, so the previous year's last day shows the full date.
   */
  public static String formatSmartDate(Date date) {
    Date currentTime = new Date();
    if (currentTime.before(date)) {
      return "1分钟前";
    }

    // 目标的年份与年内天数
    Calendar targetCalendar = Calendar.getInstance();
    targetCalendar.setTime(date);
    int targetYear = targetCalendar.get(Calendar.YEAR);
    int targetDayOfYear = targetCalendar.get(Calendar.DAY_OF_YEAR);

    // 现在的年份与年内天数
    Calendar currentCalendar = Calendar.getInstance();
    currentCalendar.setTime(currentTime);
    int currentYear = currentCalendar.get(Calendar.YEAR);
    int currentDayOfYear = currentCalendar.get(Calendar.DAY_OF_YEAR);

    // 时间差距计算
    if (currentYear > targetYear) {
      return new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(date);
    } else if (currentDayOfYear - targetDayOfYear > 1) {
      return new SimpleDateFormat("MM月dd日", Locale.CHINA).format(date);
    } else if (currentDayOfYear - targetDayOfYear == 1) {
      return DialogManager.builderOf("昨天 ").append(new SimpleDateFormat("HH:mm", Locale.CHINA).format(date)).toString();
    } else {
      // Only the same day reaches here, so the gap is under 24 hours. A gap of 19 hours or more
      // shows just HH:mm, and under a minute gives 刚刚.
      long mis = Math.abs(currentTime.getTime() - date.getTime()) / 1000 / 60; // 时间差距当成分钟
      long hour = mis / 60;
      long minute = mis % 60;

      if (hour >= 19) {
        return new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
      } else if (mis < 1) {
        return "刚刚";
      } else {
        // The clock is read again and the gap recomputed. Minutes are floored at 1 and hours
        // capped at 19, and hours are used once at least one: 2 h 5 min gives 2小时前, and 7 min
        // gives 7分钟前.
        currentTime = new Date();
        if (currentTime.before(date)) {
          return "1分钟前";
        } else {
          Calendar target = Calendar.getInstance();
          target.setTime(date);
          Calendar current = Calendar.getInstance();
          current.setTime(currentTime);
          mis = Math.abs(currentTime.getTime() - date.getTime()) / 1000 / 60;
          hour = mis / 60;
          hour = hour > 19 ? 19 : hour;
          minute = mis % 60;
          minute = minute < 1 ? 1 : minute;
          long time = (hour >= 1 ? hour : minute);
          return (hour >= 1 ? DialogManager.joinLong(time, "小时前") : DialogManager.joinLong(time, "分钟前"));
        }

      }
    }
  }
  /**
   * Both arrays start at Sunday so that Calendar.DAY_OF_WEEK - 1 (SUNDAY is 1) indexes them.
   */
  public static String[] weekNamesCn = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
  public static String[] weekNamesShortCn = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

  /**
   * initialValue runs on each thread's first get(), so every thread holds its own SimpleDateFormat
   * and its mutable parse and format state.
   */
  public static final ThreadLocal<SimpleDateFormat> chineseDateTimeFormat = new ThreadLocal() {
    @Override
    public SimpleDateFormat initialValue() {
      return new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss", Locale.getDefault());
    }
  };
  public static final ThreadLocal<SimpleDateFormat> dotDateFormat = new ThreadLocal() {
    @Override
    public SimpleDateFormat initialValue() {
      return new SimpleDateFormat("yyyy.MM.dd",
          Locale.getDefault());
    }
  };
  // 以下格式实例创建后未被引用
  static {
    new ThreadLocal() {
      @Override
      public SimpleDateFormat initialValue() {
        return new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault());
      }
    };
    new ThreadLocal() {
      @Override
      public SimpleDateFormat initialValue() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
      }
    };
  }
  /**
   * Shared by parseToSeconds and formatDate, so its pattern governs both reading and writing of
   * dates.
   */
  public static final ThreadLocal<SimpleDateFormat> dateFormat = new ThreadLocal() {
    @Override
    public SimpleDateFormat initialValue() {
      return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    }
  };
  static {
    new ThreadLocal() {
      @Override
      public SimpleDateFormat initialValue() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'.000Z'", Locale.getDefault());
      }
    };
    new ThreadLocal() {
      @Override
      public SimpleDateFormat initialValue() {
        return new SimpleDateFormat("MM月dd日 HH:mm", Locale.getDefault());
      }
    };
  }
  /**
   * hh is the 12-hour clock; formatTimeAmPm appends its own AM/PM suffix.
   */
  public static final ThreadLocal<SimpleDateFormat> hourMinuteFormat = new ThreadLocal() {
    @Override
    public SimpleDateFormat initialValue() {
      return new SimpleDateFormat("hh:mm", Locale.getDefault());
    }
  };
  static {
    new ThreadLocal() {
      @Override
      public SimpleDateFormat initialValue() {
        return new SimpleDateFormat("hh:mm'ss", Locale.getDefault());
      }
    };
    new ThreadLocal() {
      @Override
      public SimpleDateFormat initialValue() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
      }
    };
    new ThreadLocal() {
      @Override
      public SimpleDateFormat initialValue() {
        return new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
      }
    };
    new ThreadLocal() {
      @Override
      public SimpleDateFormat initialValue() {
        return new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
      }
    };
    new ThreadLocal() {
      @Override
      public SimpleDateFormat initialValue() {
        return new SimpleDateFormat("yyyy.MM", Locale.getDefault());
      }
    };
    new ThreadLocal() {
      @Override
      public SimpleDateFormat initialValue() {
        return new SimpleDateFormat("yyyy-MM", Locale.getDefault());
      }
    };
    new ThreadLocal() {
      @Override
      public SimpleDateFormat initialValue() {
        return new SimpleDateFormat("mm:ss", Locale.getDefault());
      }
    };
  }
}
