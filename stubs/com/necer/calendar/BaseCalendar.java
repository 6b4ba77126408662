// Stand-in for NCalendar com.necer.ncalendar (not served by Maven Central): a one-month date grid with paging,
// check modes, change listeners and a pluggable painter.
package com.necer.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.necer.enumeration.CheckModel;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.listener.OnCalendarMultipleChangedListener;
import com.necer.painter.CalendarPainter;
import com.necer.painter.InnerPainter;
import com.necer.utils.CalendarUtil;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Draws one month as a single View and turns pages on a horizontal fling without any slide
 * animation, unlike the NCalendar library, whose calendar pages through a ViewPager. The
 * calendar's own styled attributes are not read from the constructor's AttributeSet here, so XML
 * settings the library would apply have no effect.
 */
public abstract class BaseCalendar extends View implements ICalendar {
    private static final int COLUMNS = 7;
    private static final int ROW_HEIGHT_DP = 48;

    private LocalDate pageDate = LocalDate.now().withDayOfMonth(1);
    private List<LocalDate> pageDates = CalendarUtil.getMonthCalendarDateList(pageDate);
    private final List<LocalDate> totalCheckedDateList = new ArrayList<>();
    private CheckModel checkModel = CheckModel.SINGLE_DEFAULT_CHECKED;
    private CalendarPainter calendarPainter;
    private OnCalendarChangedListener onCalendarChangedListener;
    private OnCalendarMultipleChangedListener onCalendarMultipleChangedListener;
    private boolean scrollEnable = true;
    private boolean initialized;
    private LocalDate rangeStart;
    private final int[] clickDataLocation = new int[2];
    private final GestureDetector gestureDetector;
    private final RectF cell = new RectF();

    public BaseCalendar(Context context) {
        this(context, null);
    }

    public BaseCalendar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseCalendar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        calendarPainter = new InnerPainter(context, this);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                onCellClick(e);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (!scrollEnable || Math.abs(velocityX) < Math.abs(velocityY)) {
                    return false;
                }
                if (velocityX < 0) {
                    toNextPager();
                } else {
                    toLastPager();
                }
                return true;
            }
        });
        if (checkModel == CheckModel.SINGLE_DEFAULT_CHECKED) {
            totalCheckedDateList.add(LocalDate.now());
        }
    }

    /** First day of the month shown. */
    public LocalDate getPageDate() {
        return pageDate;
    }

    public void setScrollEnable(boolean scrollEnable) {
        this.scrollEnable = scrollEnable;
    }

    @Override
    public void setCheckMode(CheckModel checkModel) {
        this.checkModel = checkModel;
        totalCheckedDateList.clear();
        rangeStart = null;
        if (checkModel == CheckModel.SINGLE_DEFAULT_CHECKED) {
            totalCheckedDateList.add(CalendarUtil.isEqualsMonth(LocalDate.now(), pageDate) ? LocalDate.now() : pageDate);
        }
        invalidate();
    }

    @Override
    public CheckModel getCheckModel() {
        return checkModel;
    }

    @Override
    public List<LocalDate> getTotalCheckedDateList() {
        return totalCheckedDateList;
    }

    @Override
    public List<LocalDate> getCurrPagerCheckDateList() {
        List<LocalDate> list = new ArrayList<>();
        for (LocalDate date : totalCheckedDateList) {
            if (CalendarUtil.isEqualsMonth(date, pageDate)) {
                list.add(date);
            }
        }
        Collections.sort(list);
        return list;
    }

    @Override
    public void setCalendarPainter(CalendarPainter calendarPainter) {
        this.calendarPainter = calendarPainter;
        invalidate();
    }

    @Override
    public CalendarPainter getCalendarPainter() {
        return calendarPainter;
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        onCalendarChangedListener = listener;
    }

    public void setOnCalendarMultipleChangedListener(OnCalendarMultipleChangedListener listener) {
        onCalendarMultipleChangedListener = listener;
    }

    /** Screen x/y of the last tapped cell's centre. */
    public int[] getClickDataLocation() {
        return clickDataLocation;
    }

    /** Redraws after the checked list or the painter's data changed. */
    @Override
    public void notifyCalendar() {
        invalidate();
    }

    @Override
    public void toToday() {
        LocalDate today = LocalDate.now();
        if (checkModel == CheckModel.SINGLE_DEFAULT_CHECKED) {
            totalCheckedDateList.clear();
            totalCheckedDateList.add(today);
        }
        jumpToPage(today.withDayOfMonth(1), today, DateChangeBehavior.API);
    }

    @Override
    public void toNextPager() {
        jumpToPage(pageDate.plusMonths(1), null, DateChangeBehavior.PAGE);
    }

    @Override
    public void toLastPager() {
        jumpToPage(pageDate.minusMonths(1), null, DateChangeBehavior.PAGE);
    }

    private void jumpToPage(LocalDate firstOfMonth, LocalDate date, DateChangeBehavior behavior) {
        pageDate = firstOfMonth;
        pageDates = CalendarUtil.getMonthCalendarDateList(pageDate);
        requestLayout();
        if (date == null && checkModel == CheckModel.SINGLE_DEFAULT_CHECKED) {
            LocalDate old = totalCheckedDateList.isEmpty() ? pageDate : totalCheckedDateList.get(0);
            int day = Math.min(old.getDayOfMonth(), pageDate.dayOfMonth().getMaximumValue());
            date = pageDate.withDayOfMonth(day);
            totalCheckedDateList.clear();
            totalCheckedDateList.add(date);
        }
        invalidate();
        dispatchChange(date != null ? date : pageDate, behavior);
    }

    private void dispatchChange(LocalDate date, DateChangeBehavior behavior) {
        int year = pageDate.getYear();
        int month = pageDate.getMonthOfYear();
        if (onCalendarChangedListener != null) {
            onCalendarChangedListener.onCalendarChange(this, year, month, date, behavior);
        }
        if (onCalendarMultipleChangedListener != null
                && (checkModel == CheckModel.MULTIPLE || checkModel == CheckModel.MULTIPLE_RANGE)) {
            onCalendarMultipleChangedListener.onCalendarChange(this, year, month, getCurrPagerCheckDateList(),
                    new ArrayList<>(totalCheckedDateList), behavior);
        }
    }

    /** Week rows of the shown month (4 to 6). */
    private int rows() {
        return (pageDate.getDayOfWeek() % 7 + pageDate.dayOfMonth().getMaximumValue() + COLUMNS - 1) / COLUMNS;
    }

    /** As high as the shown month's week rows, a row {@link #ROW_HEIGHT_DP} high, unless the layout fixes the height. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.round(rows() * ROW_HEIGHT_DP * getResources().getDisplayMetrics().density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!initialized) {
            initialized = true;
            post(() -> dispatchChange(totalCheckedDateList.isEmpty() ? pageDate : totalCheckedDateList.get(0),
                    DateChangeBehavior.INITIALIZE));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    private void onCellClick(MotionEvent e) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        int column = (int) ((e.getX() - getPaddingLeft()) * COLUMNS / width);
        int rows = rows();
        int row = (int) ((e.getY() - getPaddingTop()) * rows / height);
        if (column < 0 || column >= COLUMNS || row < 0 || row >= rows) {
            return;
        }
        LocalDate date = pageDates.get(row * COLUMNS + column);
        int[] location = new int[2];
        getLocationOnScreen(location);
        clickDataLocation[0] = location[0] + getPaddingLeft() + (int) ((column + 0.5f) * width / COLUMNS);
        clickDataLocation[1] = location[1] + getPaddingTop() + (int) ((row + 0.5f) * height / rows);
        switch (checkModel) {
            case SINGLE_DEFAULT_CHECKED:
                totalCheckedDateList.clear();
                totalCheckedDateList.add(date);
                break;
            case SINGLE_DEFAULT_UNCHECKED:
                boolean wasChecked = totalCheckedDateList.contains(date);
                totalCheckedDateList.clear();
                if (!wasChecked) {
                    totalCheckedDateList.add(date);
                }
                break;
            case MULTIPLE:
                if (!totalCheckedDateList.remove(date)) {
                    totalCheckedDateList.add(date);
                }
                break;
            case MULTIPLE_RANGE:
                if (rangeStart == null) {
                    totalCheckedDateList.clear();
                    totalCheckedDateList.add(date);
                    rangeStart = date;
                } else {
                    LocalDate from = rangeStart.isBefore(date) ? rangeStart : date;
                    LocalDate to = rangeStart.isBefore(date) ? date : rangeStart;
                    totalCheckedDateList.clear();
                    for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
                        totalCheckedDateList.add(d);
                    }
                    rangeStart = null;
                }
                break;
        }
        if (!CalendarUtil.isEqualsMonth(date, pageDate)) {
            jumpToPage(date.withDayOfMonth(1), date, DateChangeBehavior.CLICK);
        } else {
            invalidate();
            dispatchChange(date, DateChangeBehavior.CLICK);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (calendarPainter == null) {
            return;
        }
        float width = (float) (getWidth() - getPaddingLeft() - getPaddingRight()) / COLUMNS;
        int rows = rows();
        float height = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / rows;
        LocalDate today = LocalDate.now();
        for (int i = 0; i < rows * COLUMNS; i++) {
            LocalDate date = pageDates.get(i);
            float left = getPaddingLeft() + (i % COLUMNS) * width;
            float top = getPaddingTop() + (i / COLUMNS) * height;
            cell.set(left, top, left + width, top + height);
            if (!CalendarUtil.isEqualsMonth(date, pageDate)) {
                calendarPainter.onDrawLastOrNextMonth(canvas, cell, date, totalCheckedDateList);
            } else if (date.equals(today)) {
                calendarPainter.onDrawToday(canvas, cell, date, totalCheckedDateList);
            } else {
                calendarPainter.onDrawCurrentMonthOrWeek(canvas, cell, date, totalCheckedDateList);
            }
        }
    }
}
