/*
 * Lets the user set a countdown length in minutes by dragging around a circular progress bar. With
 * drag enabled, a press starts dragging and each move maps the touch angle to progress. That
 * progress is shown as formatted time in the host screen's binding. Release stores the progress as
 * countdown minutes, refreshes TomatoTaskStateMachine, sets the task duration in seconds and makes
 * the progress the bar's new max. With drag disabled, every event goes straight to the base class.
 * The change listener is always cast to TomatoTaskActivity.DragProgressListener.
 */
package com.pelrotia.zhiqiu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.business.valmeto.ui.TomatoTaskActivity;
import com.pelrotia.zhiqiu.business.valmeto.widget.TomatoProgressBar;
import com.pelrotia.zhiqiu.common.ui.widget.CircleProgressbar;

import app.tomato.timer.TomatoTaskStateMachine;
import app.core.AppConfig;
import app.util.DateUtils2;
import app.databinding2.ValmeToBinding;

public class DragCircleProgressBar extends CircleProgressbar {

    public boolean enableDrag;

    public DragCircleProgressBar(Context context) {
        super(context);
    }

    public DragCircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * True from an accepted press until release. Moves only update progress while it is set.
     */
    public boolean dragging=false;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enableDrag) return super.onTouchEvent(event);
        int action=event.getAction();
        int x=(int) event.getX();
        int y=(int) event.getY();
        switch (action){
            case MotionEvent.ACTION_DOWN:
                // Distance of the touch from the view centre, computed with integer halves of
                // width and height.
                double hypot = Math.hypot(x - getWidth() / 2, y - getHeight() / 2);
                boolean onRing=hypot>=0&&hypot<=1000;
                if (onRing){
                    dragging=true;
                    updateProgressFromTouch(x,y);
                    return true;
                }
                return super.onTouchEvent(event);
            case MotionEvent.ACTION_MOVE:
                if (dragging){
                    updateProgressFromTouch(x,y);
                    return true;
                }
                return super.onTouchEvent(event);
            case MotionEvent.ACTION_UP:
                // The save steps below run on every release while drag is enabled and a listener
                // is set, even if no drag began.
                dragging=false;
                invalidate();
                if (changeListener!=null) {
                    getMax();
                    int progress = getProgress();
                    TomatoTaskActivity.DragProgressListener listener = (TomatoTaskActivity.DragProgressListener) changeListener;
                    // Progress counts minutes. For example, 25 gives a 25-minute countdown, a
                    // duration of 1500 seconds and a max of 25.
                    AppConfig.setCountdownMinutes(progress);
                    TomatoTaskStateMachine.instance.refresh();
                    TomatoTaskActivity.updateTaskDuration(listener.host, progress * 60);
                    ((ValmeToBinding) listener.host.binding).progressBar.getCircleProgressbar().setMax(progress);
                }
                break;
        }
        // UP breaks out of the switch, so the base class also receives the release.
        return super.onTouchEvent(event);
    }

    public final void updateProgressFromTouch(int x,int y){
        int centerX=getWidth()/2;
        int centerY=getHeight()/2;
        // atan2 gives -π to π. Dividing by π gives -1 to 1, and adding 2 gives 1 to 3.
        double radian=Math.atan2(y-centerY,x-centerX)/Math.PI+2;
        // Rotates zero to the top and runs clockwise. Touching above the centre gives atan2 =
        // -π/2, so 1.5 becomes 2.0 and then 0. Touching to the right gives 0, so 2 becomes 0.5.
        // Touching below gives 1.0.
        radian=(radian%2+0.5)%2;
        // With max 60, a touch to the right gives 0.5 × 60 / 2 = 15 and a touch below gives 30.
        double v=radian*getMax()/2;
        int progress=(int) v;
        // Values under 5 are dropped and the previous progress stays. Dragging just past the top
        // never sets 0 to 4.
        if (progress<5)return;
        setProgress(progress);
        if (changeListener!=null) {
            getMax();
            int current = getProgress();
            TomatoTaskActivity.DragProgressListener listener = (TomatoTaskActivity.DragProgressListener) changeListener;
            TomatoProgressBar progressBar = ((ValmeToBinding) TomatoTaskActivity.bindingOf(listener.host)).progressBar;
            // Minutes converted to milliseconds, so 25 becomes 1,500,000.
            String time = DateUtils2.formatMinuteSecond(current * 1000 * 60L);
            progressBar.timeText.setText(time);
            TextView hint = ((ValmeToBinding) listener.host.binding).statusText;
            // The status text is hidden while dragging, and VdsAgent is told of the change.
            hint.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(hint, View.GONE);
        }
        invalidate();
    }

    public ProgressChangeListener changeListener;

    public void setChangeListener(ProgressChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public void setEnableDrag(boolean enableDrag) {
        this.enableDrag = enableDrag;
    }

    public interface ProgressChangeListener{
    }
}
