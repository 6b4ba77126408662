/*
 * Shows an elapsed time as six separate digits, HH:MM:SS, in a layout that every constructor
 * inflates and binds once through initBinding. setElapsedTime relies on that binding already being
 * in place.
 */
package com.pelrotia.zhiqiu.business.study_room.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.ui.util.ViewUtils;
import app.databinding2.SixTextBindingBase;

import com.pelrotia.zhiqiu.R;
import java.text.MessageFormat;

public class StudyTimeView extends FrameLayout {
    public SixTextBindingBase binding;

    public StudyTimeView(@NonNull Context context) {
        super(context);
        initBinding();
    }

    public StudyTimeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBinding();
    }

    public StudyTimeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding();
    }

    /**
     * Splits the total into hours, minutes and seconds: 3725 gives 1 h 2 min 5 s, shown as the
     * digits 0 1 0 2 0 5. Hours above 99 don't fit two digits, so 123 h shows 12 in the tens field
     * and 3 in the units field.
     */
    public void setElapsedTime(long seconds) {
        int sec = (int) (seconds % 60);
        int min = (int) (seconds / 60 % 60);
        int hr = (int) (seconds / 3600);

        binding.hourTens.setText(MessageFormat.format("{0}", hr / 10));
        binding.hourUnits.setText(MessageFormat.format("{0}", hr % 10));
        binding.minuteTens.setText(MessageFormat.format("{0}", min / 10));
        binding.minuteUnits.setText(MessageFormat.format("{0}", min % 10));
        binding.secondTens.setText(MessageFormat.format("{0}", sec / 10));
        binding.secondUnits.setText(MessageFormat.format("{0}", sec % 10));
    }

    public final void initBinding() {
        // The layout is inflated without a parent and added with wrap-content size, so the view
        // sizes itself to the digits.
        View view = ViewUtils.inflate(R.layout.layout_study_time_view);
        binding = DataBindingUtil.bind(view);
        this.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    }
}
