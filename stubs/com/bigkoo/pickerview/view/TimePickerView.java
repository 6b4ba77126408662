// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served by Maven Central): a bottom sheet
// with year/month/day(/hour/minute/second) wheels bounded by start and end dates; confirm reports the date.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView {
    private static final String[] WHEEL_IDS = {"year", "month", "day", "hour", "min", "second"};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final PickerOptions options;
    private final Context context;
    private final FrameLayout rootView;
    private final WheelView[] wheels = new WheelView[6];
    private final List<List<Integer>> values = new ArrayList<>();
    /** Tapping "cancel" (and outside, when cancelable) runs this; by default it dismisses. */
    public View.OnClickListener cancelListener;
    private boolean showing;
    private Dialog window;

    public TimePickerView(PickerOptions pickerOptions) {
        options = pickerOptions;
        context = pickerOptions.context;
        // options.cancelListener is never read. The cancel button and outside taps run this field
        // instead, and it only dismisses unless replaced. The library calls the options' cancel
        // listener on cancel and then dismisses, and an outside tap there just dismisses.
        cancelListener = v -> dismiss();
        rootView = new FrameLayout(context);
        rootView.setBackgroundColor(0x60000000);
        rootView.setOnClickListener(v -> {
            if (options.cancelable) {
                cancelListener.onClick(v);
            }
        });
        View content = options.layoutRes != 0
                ? LayoutInflater.from(context).inflate(options.layoutRes, rootView, false)
                : defaultLayout();
        content.setClickable(true);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        rootView.addView(content, lp);
        if (options.customListener != null) {
            options.customListener.customLayout(content);
        }
        bindButtons(content);
        bindWheels(content);
    }

    private View defaultLayout() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        bar.setPadding(pad, pad, pad, pad);
        TextView cancel = new TextView(context);
        cancel.setText(options.textContentCancel != null ? options.textContentCancel : context.getString(android.R.string.cancel));
        cancel.setTag("cancel");
        TextView title = new TextView(context);
        title.setText(options.textContentTitle);
        title.setGravity(Gravity.CENTER);
        TextView submit = new TextView(context);
        submit.setText(options.textContentConfirm != null ? options.textContentConfirm : context.getString(android.R.string.ok));
        submit.setTag("submit");
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        layout.addView(bar);
        LinearLayout row = new LinearLayout(context);
        row.setTag("timepicker");
        layout.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    private int id(String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    private View find(View content, String name) {
        int id = id(name);
        View view = id != 0 ? content.findViewById(id) : null;
        return view != null ? view : content.findViewWithTag(name);
    }

    private void bindButtons(View content) {
        View submit = find(content, "btnSubmit");
        if (submit == null) {
            submit = find(content, "submit");
        }
        View cancel = find(content, "btnCancel");
        if (cancel == null) {
            cancel = find(content, "cancel");
        }
        if (submit != null) {
            submit.setOnClickListener(v -> {
                returnData(v);
                dismiss();
            });
        }
        if (cancel != null) {
            cancel.setOnClickListener(v -> cancelListener.onClick(v));
        }
    }

    private void bindWheels(View content) {
        View container = find(content, "timepicker");
        for (int i = 0; i < 6; i++) {
            View found = find(content, WHEEL_IDS[i]);
            if (found instanceof WheelView) {
                wheels[i] = (WheelView) found;
            } else if (options.type[i] && container instanceof LinearLayout) {
                wheels[i] = new WheelView(context);
                ((LinearLayout) container).addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            values.add(new ArrayList<>());
            if (wheels[i] == null) {
                continue;
            }
            WheelView wheel = wheels[i];
            wheel.setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            wheel.setCyclic(options.cyclic);
            wheel.setTextSize(options.textSizeContent);
            wheel.setLineSpacingMultiplier(options.lineSpacingMultiplier);
            wheel.setItemsVisibleCount(options.itemsVisibleCount);
            wheel.setTextColorOut(options.textColorOut);
            wheel.setTextColorCenter(options.textColorCenter);
            wheel.setDividerColor(options.dividerColor);
            String[] labels = {options.label_year, options.label_month, options.label_day,
                    options.label_hours, options.label_minutes, options.label_seconds};
            // isCenterLabel and the x_offset_ fields are not applied to the wheels, unlike the
            // library, which passes them to each WheelView.
            wheel.setLabel(labels[i]);
            final int column = i;
            wheel.setOnItemSelectedListener(index -> refill(column + 1));
        }
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        refill(0, date);
    }

    private Calendar selected() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        Calendar fallback = options.date != null ? options.date : Calendar.getInstance();
        for (int i = 0; i < 6; i++) {
            int value = fallback.get(FIELDS[i]);
            if (wheels[i] != null && !values.get(i).isEmpty()) {
                value = values.get(i).get(wheels[i].getCurrentItem());
                if (i == 1) {
                    value -= 1;
                }
            }
            if (i == 2) {
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                value = Math.min(value, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            }
            calendar.set(FIELDS[i], value);
        }
        return calendar;
    }

    private void refill(int fromColumn) {
        refill(fromColumn, selected());
    }

    /** Rebuilds the item lists of the given column and the ones after it, keeping the date inside the bounds. */
    private void refill(int fromColumn, Calendar wanted) {
        Calendar start = options.startDate;
        Calendar end = options.endDate;
        if (start != null && wanted.before(start)) {
            wanted = (Calendar) start.clone();
        }
        if (end != null && wanted.after(end)) {
            wanted = (Calendar) end.clone();
        }
        for (int i = fromColumn; i < 6; i++) {
            Calendar probe = (Calendar) wanted.clone();
            int min = probe.getActualMinimum(FIELDS[i]);
            int max = probe.getActualMaximum(FIELDS[i]);
            if (i == 0) {
                // Without bounds the year column spans 100 years on either side of the date,
                // unlike the library, whose default years run from 1900 to 2100.
                min = start != null ? start.get(Calendar.YEAR) : wanted.get(Calendar.YEAR) - 100;
                max = end != null ? end.get(Calendar.YEAR) : wanted.get(Calendar.YEAR) + 100;
            } else {
                if (start != null && sameUpTo(wanted, start, i)) {
                    min = start.get(FIELDS[i]);
                }
                if (end != null && sameUpTo(wanted, end, i)) {
                    max = end.get(FIELDS[i]);
                }
            }
            int shift = i == 1 ? 1 : 0;
            List<Integer> list = values.get(i);
            list.clear();
            for (int v = min; v <= max; v++) {
                list.add(v + shift);
            }
            int current = Math.max(min, Math.min(max, wanted.get(FIELDS[i])));
            wanted.set(FIELDS[i], current);
            if (wheels[i] != null) {
                wheels[i].setAdapter(new ArrayWheelAdapter<>(list));
                wheels[i].setCurrentItem(current - min);
            }
        }
    }

    private static boolean sameUpTo(Calendar a, Calendar b, int column) {
        for (int i = 0; i < column; i++) {
            if (a.get(FIELDS[i]) != b.get(FIELDS[i])) {
                return false;
            }
        }
        return true;
    }

    /** Reports the date on the wheels to the time select listener. */
    public void returnData(View clickView) {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(selected().getTime(), clickView);
        }
    }

    public boolean isShowing() {
        return showing;
    }

    /**
     * Over the given decor view, else in a window of its own over the page's windows (a sheet the page shows
     * included), as the library's dialog mode shows it.
     */
    public void show() {
        if (showing) {
            return;
        }
        // No slide-in or slide-out animation plays here or in dismiss, unlike the library, which
        // animates the sheet from and to the bottom.
        ViewGroup decor = options.decorView;
        if (decor != null) {
            decor.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            // Without a decor view this opens a Dialog, unlike the library's non-dialog mode,
            // which adds the view to the activity's content view.
            Activity activity = activity(context);
            if (activity == null) {
                return;
            }
            if (window == null) {
                window = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
                window.setContentView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                window.setOnDismissListener(d -> showing = false);
            }
            window.show();
        }
        showing = true;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        if (window != null) {
            window.dismiss();
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null && options.decorView != null) {
            parent.removeView(rootView);
        }
        showing = false;
    }

    private static Activity activity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
