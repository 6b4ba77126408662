/*
 * Builds a year/month/day wheel picker with the bigkoo pickerview library and reports the user's
 * choice as a SelectedDate. The constructor only stores settings. buildPicker turns them into
 * PickerOptions, with the three enabled flags choosing which columns show, and returns the view
 * without showing it. Confirm goes to onTimeSelect, which zeroes disabled fields before calling
 * onDateSelected. Cancel dismisses the view and then calls onCancelled if it is set.
 */
package app.common.misc;

import android.content.Context;
import android.view.View;

import androidx.annotation.LayoutRes;

import com.pelrotia.zhiqiu.R;

import app.core.SingleCallback;
import app.ui.util.ViewUtils;
import app.util.DateUtils2;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;
import java.util.Date;

public class DatePickerBuilder {
    /**
     * Initial wheel position; null, a zero year or a disabled column falls back to fixed values in
     * buildPicker.
     */
    public SelectedDate selectedDate;

    /**
     * Must be non-null: onTimeSelect calls it without a check.
     */
    public SingleCallback<SelectedDate> onDateSelected;

    /**
     * Optional; skipped when null.
     */
    public SingleCallback<Void> onCancelled;

    public Context context;

    public boolean yearEnabled;

    public boolean monthEnabled;

    public boolean dayEnabled;

    @LayoutRes
    public int layoutRes;

    /**
     * How many years before the current one the earliest selectable date lies.
     */
    public int yearRange;

    public boolean cyclic;

    public DatePickerBuilder(SelectedDate selectedDate, SingleCallback<SelectedDate> onDateSelected, SingleCallback<Void> onCancelled, Context context, boolean yearEnabled, boolean monthEnabled, boolean dayEnabled, @LayoutRes int layoutRes, int yearRange, boolean cyclic) {
        this.selectedDate = selectedDate;
        this.onDateSelected = onDateSelected;
        this.onCancelled = onCancelled;
        this.context = context;
        this.yearEnabled = yearEnabled;
        this.monthEnabled = monthEnabled;
        this.dayEnabled = dayEnabled;
        this.layoutRes = layoutRes;
        this.yearRange = yearRange;
        this.cyclic = cyclic;
    }

    public TimePickerView buildPicker() {
        Calendar selectedCalendar = Calendar.getInstance();
        if(null!=this.selectedDate) {
            // A zero year counts as unset. Calendar months are zero-based and lenient by default,
            // so month 8 with day 0 rolls back to the last day of August, and a disabled day
            // likewise lands on the last day of the month before the chosen one. With a null
            // selectedDate the wheel starts on August 31 three years before the current year.
            selectedCalendar.set(yearEnabled&&0!=this.selectedDate.year ? this.selectedDate.year : selectedCalendar.get(Calendar.YEAR) - 3, monthEnabled ? this.selectedDate.month : 8, dayEnabled ? this.selectedDate.day : 0);
        }else{
            selectedCalendar.set(selectedCalendar.get(Calendar.YEAR) - 3, 8, 0);
        }

        Calendar startDate = Calendar.getInstance();
        // Earliest selectable date is August 31, yearRange years back, by the same day-0 rollover;
        // the latest is now, so future dates can't be picked.
        startDate.set(startDate.get(Calendar.YEAR) - yearRange, 8, 0);

        Calendar endDate = Calendar.getInstance();
        endDate.setTime(new Date());

        OnTimeSelectListener timeSelectListener = this::onTimeSelect;
        PickerOptions options = new PickerOptions(PickerOptions.TYPE_PICKER_TIME);
        options.context = context;
        options.timeSelectListener = timeSelectListener;
        options.date = selectedCalendar;
        options.startDate = startDate;
        options.endDate = endDate;
        options.layoutRes = layoutRes;
        options.customListener = NoopClickListener.INSTANCE;
        options.textSizeContent = 20;
        // Column switches in year, month, day, hour, minute, second order; the time columns stay
        // hidden.
        options.type = new boolean[]{yearEnabled, monthEnabled, dayEnabled, false, false, false};
        String titleText = ViewUtils.getString(R.string.birthday);
        String submitText = ViewUtils.getString(R.string.done);
        String cancelText = ViewUtils.getString(R.string.cancel);
        options.textContentTitle = titleText;
        options.textContentConfirm = submitText;
        options.textContentCancel = cancelText;
        // Empty unit labels leave the year, month and day wheels without suffix text.
        options.label_year = "";
        options.label_month = "";
        options.label_day = "";
        options.itemsVisibleCount = 7;
        options.lineSpacingMultiplier = 1.8F;
        options.isCenterLabel = false;
        options.x_offset_year = 40;
        options.x_offset_month = 0;
        options.x_offset_day = 0;
        options.x_offset_hours = 0;
        options.x_offset_minutes = 0;
        options.x_offset_seconds = 0;
        options.textColorOut = 0xFFBEBEBE;
        options.cyclic = cyclic;

        TimePickerView pvCustomTime = new TimePickerView(options);

        // Cancel dismisses the view first, then notifies onCancelled with null when it is set.
        pvCustomTime.cancelListener = view -> {
            pvCustomTime.dismiss();
            if (null != onCancelled) {
                onCancelled.accept(null);
            }
        };

        return pvCustomTime;
    }

    /**
     * Confirm handler: splits the chosen Date through DateUtils2 into year, month and day, with 0
     * for every disabled column, so a month-only picker yields year 0 and day 0.
     */
    public void onTimeSelect(Date date, View v) {
        int y = yearEnabled?DateUtils2.getYear(date.getTime()):0;
        int m = monthEnabled?DateUtils2.getMonth(date.getTime()):0;
        int d = dayEnabled?DateUtils2.getDayOfMonth(date.getTime()):0;
        SelectedDate selectedDate = new SelectedDate(y, m, d);
        onDateSelected.accept(selectedDate);
    }

    public static class SelectedDate{
        public int year;
        public int month;
        public int day;

        public SelectedDate(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        /**
         * Plain y-m-d with no zero padding, e.g. year 1990, month 5, day 3 gives "1990-5-3".
         */
        public String toDateString() {
            return this.year+"-"+this.month+"-"+this.day;
        }

        /**
         * Returns the result of DateUtils2.parseToSeconds on the y-m-d text, converted to a
         * string.
         */
        public String toDisplayText() {
            return new StringBuilder("").append(DateUtils2.parseToSeconds(toDateString())).toString();
        }
    }
}
