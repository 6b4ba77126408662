// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served by Maven Central): picker settings.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public static final int TYPE_PICKER_OPTIONS = 1;
    public static final int TYPE_PICKER_TIME = 2;

    public OnTimeSelectListener timeSelectListener;
    public View.OnClickListener cancelListener;
    public CustomListener customListener;
    /** year, month, day, hours, minutes, seconds columns. */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public boolean cyclic;
    public String label_year, label_month, label_day, label_hours, label_minutes, label_seconds;
    public int x_offset_year, x_offset_month, x_offset_day, x_offset_hours, x_offset_minutes, x_offset_seconds;
    public int layoutRes;
    public ViewGroup decorView;
    public Context context;
    public String textContentConfirm;
    public String textContentCancel;
    public String textContentTitle;
    public int textSizeContent = 18;
    public int textColorOut = 0xFFA8A8A8;
    public int textColorCenter = 0xFF2A2A2A;
    public int dividerColor = 0xFFD5D5D5;
    public float lineSpacingMultiplier = 1.6f;
    public boolean isCenterLabel;
    public int itemsVisibleCount = 9;
    public boolean cancelable = true;

    /**
     * The build type is ignored, so layoutRes stays 0 unless set, unlike the library, which picks
     * its built-in options or time layout from this argument.
     */
    public PickerOptions(int buildType) {
    }
}
