/*
 * Shows one timer phase as a circular progress ring with a remaining-time label, an optional
 * status line and an icon. The content comes from an inflated layout. bind copies the countdown,
 * the info text and the phase length into these child views. The ring's drag listener is passed
 * straight through to it.
 */
package com.pelrotia.zhiqiu.business.valmeto.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.widget.DragCircleProgressBar;

import app.tomato.timer.PhaseType;
import app.tomato.timer.TomatoTaskBean;
import app.util.DateUtils2;

public class TomatoProgressBar extends FrameLayout {

    public DragCircleProgressBar circleProgressBar;
    public TextView timeText;
    public TextView infoText;
    public ImageView statusIcon;
    /**
     * Read only in bind, so a change takes effect at the next bind.
     */
    public boolean hideInfo;

    public TomatoProgressBar(@NonNull Context context) {
        super(context);
        initViews();
    }

    public TomatoProgressBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public TomatoProgressBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        // Inflated with attachment to this layout, so the returned view is this frame and the
        // lookups search its children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.tcv_content_circleprogress, this, true);
        circleProgressBar = view.findViewById(R.id.arc_progress);
        timeText = view.findViewById(R.id.timeTv);
        infoText = view.findViewById(R.id.stateTv);
        statusIcon = view.findViewById(R.id.tag_iv);
    }

    public void bind(TomatoTaskBean taskBean) {
        // The countdown is multiplied by 1000 before formatting, so it is taken as seconds.
        String timeNewText = DateUtils2.formatMinuteSecond(taskBean.getCountDownDuration() * 1000L);
        timeText.setText(timeNewText);

        String info = taskBean.getInfo();
        // Hidden when hideInfo is set or the text is empty; the text is set either way.
        infoText.setVisibility(!hideInfo && !TextUtils.isEmpty(info) ? VISIBLE : GONE);
        infoText.setText(info);

        // During a rest phase the ring's full length is the rest duration, otherwise it is the
        // task's full time, and progress is the remaining countdown. Example: full time 1500 and
        // countdown 600 fill 40 percent of the ring.
        circleProgressBar.setMax(taskBean.getState() == PhaseType.REST ?
                taskBean.getRestDuration() : (int) taskBean.getFullTime());
        circleProgressBar.setProgress((int) taskBean.getCountDownDuration());
    }

    public DragCircleProgressBar getCircleProgressbar() {
        return circleProgressBar;
    }

    public void setChangeListener(DragCircleProgressBar.ProgressChangeListener pl) {
        circleProgressBar.setChangeListener(pl);
    }
}
