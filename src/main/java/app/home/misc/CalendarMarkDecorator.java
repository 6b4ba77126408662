/*
 * Draws calendar day cells and replaces the default day drawing with an icon bitmap for days that
 * have one. setCalendarData loads icons inside a runAsync task into the bitmaps map and passes the
 * days without icons to setPointList. drawSolar later reads that map when cells are drawn. A day
 * is drawn only when its month equals the month field, which the caller must set.
 */
package app.home.misc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;

import com.pelrotia.zhiqiu.business.home.entity.ProfileCalendarEntity;

import app.image.ImageLoader;
import app.ui.util.ViewUtils;

import com.necer.calendar.ICalendar;
import com.necer.painter.InnerPainter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.LocalDate;

/**
 * 类描述：自定义日历角标
 */
public class CalendarMarkDecorator extends InnerPainter {
    /**
     * Keyed by day. It is written inside setCalendarData's runAsync task and read by drawSolar,
     * which is why it is wrapped as synchronized.
     */
    public Map<LocalDate, Bitmap> bitmaps = Collections.synchronizedMap(new HashMap<>());
    /**
     * Month of year in Joda's 1 to 12 numbering. It is 0 until assigned, and 0 matches no day, so
     * nothing is drawn.
     */
    public int month;
    public final Paint paint = new Paint();

    public CalendarMarkDecorator(Context context, ICalendar config) {
        super(context, config);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAntiAlias(true);
    }

    @Override
    public void drawSolar(Canvas canvas, RectF r2, LocalDate day, int textColor, int scale) {
        if (month != day.getMonthOfYear()) return;
        Bitmap bitmap = bitmaps.get(day);
        if (bitmap != null) {
            float padding = ViewUtils.dp(8);
            Rect srcRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            float width = r2.right - r2.left;
            float height = r2.bottom - r2.top;
            float bounds = Math.min(height, width);
            // The icon box spans bounds, the shorter side of the cell, inset 10dp left, 6dp right
            // and 8dp top and bottom. For a 48dp square cell that is x 10 to 42 and y 8 to 40, a
            // 32dp square.
            RectF dstRect = new RectF(r2.left + padding + ViewUtils.dp(2), r2.top + padding, r2.left + bounds - ViewUtils.dp(6), r2.top + bounds - padding);
            canvas.drawBitmap(bitmap, srcRect, dstRect, paint);
        } else {
            // A day with no icon falls back to the library's default text drawing.
            super.drawSolar(canvas, r2, day, textColor, scale);
        }
    }

    public void setCalendarData(List<ProfileCalendarEntity.CalendarDataBean> calendarData) {
        app.ui.util.ViewUtils.runAsync(() -> {
            List<LocalDate> days = new ArrayList<>();
            for (ProfileCalendarEntity.CalendarDataBean bean : calendarData) {
                if (TextUtils.isEmpty(bean.getIcon())) {
                    // getTime is treated as seconds, and multiplying by 1000L turns it into epoch
                    // millis in long arithmetic.
                    days.add(new LocalDate(bean.getTime() * 1000L));
                } else {
                    // Each icon is loaded with a direct loadBitmap call, one after another inside
                    // the task. Days with icons are kept out of the list handed to setPointList.
                    bitmaps.put(new LocalDate(bean.getTime() * 1000L), ImageLoader.loadBitmap(bean.getIcon()));
                }
            }
            return days;
        }, this::setPointList);
    }
}
