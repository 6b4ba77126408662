/*
 * A debug panel of two stacked, scrollable text areas built in code. A bold monospaced status pane
 * sits on top and takes a quarter of the height, and an event pane below takes three quarters,
 * through weights 1 and 3 over zero heights. setStatusLog replaces the status text. setEventLog
 * adds a timestamped entry to a bounded buffer, shows the whole buffer and scrolls the event pane
 * to its end.
 */
package com.pelrotia.zhiqiu.business.study_room.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.ui.util.ViewUtils;

import com.pelrotia.zhiqiu.R;
import java.text.SimpleDateFormat;

public class SDKLogView extends LinearLayout {
    public TextView eventView;
    public TextView statusView;
    public ScrollView eventScroll;
    public ScrollView statusScroll;
    /**
     * Holds every event entry shown in eventView; appendLog trims it from the front before each
     * append.
     */
    public StringBuffer logBuffer = new StringBuffer("");

    public SDKLogView(Context context) {
        this(context, null);
    }

    public SDKLogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        statusView = new TextView(context);
        eventView = new TextView(context);
        statusScroll = new ScrollView(context);
        eventScroll = new ScrollView(context);

        LinearLayout.LayoutParams statusScrollParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                0);
        statusScrollParams.weight = 1;
        statusScroll.setLayoutParams(statusScrollParams);
        // 全透明的红色
        statusScroll.setBackgroundColor(0x00FF0000);
        statusScroll.setVerticalScrollBarEnabled(true);
        statusScroll.setScrollbarFadingEnabled(true);

        LinearLayout.LayoutParams statusParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        statusView.setLayoutParams(statusParams);
        statusView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        statusView.setTypeface(Typeface.MONOSPACE, Typeface.BOLD);
        statusView.setPadding(dpToPx(context, 2),dpToPx(context, 2),dpToPx(context, 2),dpToPx(context, 2));
        statusView.setTextColor(Color.RED);
        statusScroll.addView(statusView);

        LinearLayout.LayoutParams eventScrollParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                0);
        eventScrollParams.weight = 3;
        eventScroll.setLayoutParams(eventScrollParams);
        // 全透明的蓝色
        eventScroll.setBackgroundColor(0x000000FF);
        eventScroll.setVerticalScrollBarEnabled(true);
        eventScroll.setScrollbarFadingEnabled(true);

        LinearLayout.LayoutParams eventParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        eventView.setLayoutParams(eventParams);
        eventView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        eventView.setPadding(dpToPx(context, 2),dpToPx(context, 2),dpToPx(context, 2),dpToPx(context, 2));
        eventView.setTextColor(ViewUtils.getColor(R.color.red_1));
        eventScroll.addView(eventView);

        addView(statusScroll);
        addView(eventScroll);
    }

    /**
     * Rounds to the nearest pixel: 2 dp at density 2.75 gives 5.5 + 0.5 = 6.
     */
    public final int dpToPx(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public void setStatusLog(String log) {
        statusView.setText(log);
    }

    public void setEventLog(String log) {
        // The whole buffer is set as the text on every call, not just the new entry.
        appendLog(log);
        eventView.setText(logBuffer);

        ScrollView scrollView = eventScroll;
        View contentView = eventView;
        if (scrollView == null || contentView == null) {
            return;
        }
        // Scrolls to the content height minus the viewport height, clamped at 0 when the content
        // is shorter. Both heights come from the last measure pass, before the new text has been
        // laid out.
        int diff = (contentView.getMeasuredHeight() - (scrollView.getMeasuredHeight()));
        if (diff < 0) {
            diff = 0;
        }
        scrollView.scrollTo(0, diff);
    }

    public void appendLog(String log) {
        // format receives the millisecond timestamp as a Long, which DateFormat accepts as a
        // Number; the time is shown in the default time zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss.SSS");
        String timeLabel = dateFormat.format(System.currentTimeMillis());
        // Trimming runs before the append, so the buffer can exceed 3000 characters by the size of
        // the new entry. For example, at 3050 characters made of a newline plus a 60-character
        // entry and the rest, the first pass removes the newline and the second removes the 60
        // characters, leaving 2989 that begin with the next entry's newline.
        while (logBuffer.length() > 3000) {
            int len = logBuffer.indexOf("\n");
            // A leading newline has index 0; deleting one character lets the next pass remove the
            // following line. With no newline left, the rest is one entry and goes whole.
            if (len == 0) {
                len = 1;
            } else if (len < 0) {
                len = logBuffer.length();
            }
            logBuffer.delete(0, len);
        }
        // Every entry begins with a newline, so the displayed text starts with an empty line.
        logBuffer.append("\n").append("[").append(timeLabel).append("]").append(log);
    }
}
