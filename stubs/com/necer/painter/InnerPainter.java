// Stand-in for NCalendar com.necer.ncalendar (not served by Maven Central): default cell painter (day number,
// checked circle, today colour, points under marked days).
package com.necer.painter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.necer.calendar.ICalendar;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws only the day number, a circle behind checked dates and a point under listed dates. Unlike
 * the NCalendar library's default painter, it draws no lunar text and no holiday or workday marks.
 */
public class InnerPainter implements CalendarPainter {
    protected final Context mContext;
    protected final ICalendar mCalendar;
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final List<LocalDate> mPointList = new ArrayList<>();
    protected int solarTextColor = Color.BLACK;
    protected int todayTextColor = 0xFFE53935;
    protected int checkedBackgroundColor = 0xFFE53935;
    protected int otherMonthAlpha = 90;

    public InnerPainter(Context context, ICalendar calendar) {
        mContext = context;
        mCalendar = calendar;
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    /** Days that get a small point under their number. */
    public void setPointList(List<LocalDate> list) {
        mPointList.clear();
        if (list != null) {
            mPointList.addAll(list);
        }
        mCalendar.notifyCalendar();
    }

    @Override
    public void onDrawToday(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> totalCheckedDateList) {
        boolean checked = totalCheckedDateList.contains(localDate);
        if (checked) {
            drawCheckedBackground(canvas, rectF, 255);
        }
        drawSolar(canvas, rectF, localDate, checked ? Color.WHITE : todayTextColor, 255);
        drawPoint(canvas, rectF, localDate, checked ? Color.WHITE : todayTextColor, 255);
    }

    @Override
    public void onDrawCurrentMonthOrWeek(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> totalCheckedDateList) {
        boolean checked = totalCheckedDateList.contains(localDate);
        if (checked) {
            drawCheckedBackground(canvas, rectF, 255);
        }
        drawSolar(canvas, rectF, localDate, checked ? Color.WHITE : solarTextColor, 255);
        drawPoint(canvas, rectF, localDate, checked ? Color.WHITE : checkedBackgroundColor, 255);
    }

    @Override
    public void onDrawLastOrNextMonth(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> totalCheckedDateList) {
        boolean checked = totalCheckedDateList.contains(localDate);
        if (checked) {
            drawCheckedBackground(canvas, rectF, otherMonthAlpha);
        }
        drawSolar(canvas, rectF, localDate, checked ? Color.WHITE : solarTextColor, otherMonthAlpha);
        drawPoint(canvas, rectF, localDate, checkedBackgroundColor, otherMonthAlpha);
    }

    protected void drawCheckedBackground(Canvas canvas, RectF rectF, int alpha) {
        mCirclePaint.setColor(checkedBackgroundColor);
        mCirclePaint.setAlpha(alpha);
        canvas.drawCircle(rectF.centerX(), rectF.centerY(), Math.min(rectF.width(), rectF.height()) * 0.4f, mCirclePaint);
    }

    /** Draws the day number centred in the cell. */
    protected void drawSolar(Canvas canvas, RectF rectF, LocalDate date, int color, int alpha) {
        mTextPaint.setColor(color);
        mTextPaint.setAlpha(alpha);
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        float baseline = rectF.centerY() - (metrics.ascent + metrics.descent) / 2f;
        canvas.drawText(String.valueOf(date.getDayOfMonth()), rectF.centerX(), baseline, mTextPaint);
    }

    protected void drawPoint(Canvas canvas, RectF rectF, LocalDate date, int color, int alpha) {
        if (!mPointList.contains(date)) {
            return;
        }
        mCirclePaint.setColor(color);
        mCirclePaint.setAlpha(alpha);
        float radius = Math.max(2f, Math.min(rectF.width(), rectF.height()) * 0.05f);
        canvas.drawCircle(rectF.centerX(), rectF.bottom - radius * 3, radius, mCirclePaint);
    }
}
