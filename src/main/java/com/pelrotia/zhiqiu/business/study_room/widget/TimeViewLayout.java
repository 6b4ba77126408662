package com.pelrotia.zhiqiu.business.study_room.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.Scheduler;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.ObjectHelper;

import java.util.concurrent.TimeUnit;

public class TimeViewLayout extends FrameLayout {
    public TimeViewLayout(@NonNull Context context) {
        super(context);
    }

    public TimeViewLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeViewLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Disposable disposable;
    public long baseTime;

    /**
     * Ticks every second on the main thread and reports the base time plus the elapsed seconds.
     */
    public void start(long baseTime, Consumer<Long> cB) {
        // Set on every call, even while a timer is running. Ticks then overwrite it with their own
        // base.
        this.baseTime = baseTime;

        // Only one subscription exists at a time. Later calls reuse it, and it keeps the callback
        // from the first call.
        if (disposable == null) {
            Flowable<Long> interval = Flowable.interval(1L, TimeUnit.SECONDS);
            Flowable<Long> source = interval.onBackpressureDrop();
            Scheduler scheduler = AndroidSchedulers.mainThread();
            int bufferSize = Flowable.bufferSize();
            ObjectHelper.requireNonNull(scheduler, "scheduler is null");
            ObjectHelper.verifyPositive(bufferSize, "bufferSize");
            disposable = source.observeOn(scheduler, false, bufferSize)
                    .subscribe((Consumer<Long>) aLong -> {
                        // Adds the parameter captured at start, not the field, so values don't
                        // compound. Ticks count from zero after the first second, so one is added:
                        // with base 120, the tick carrying 5 reports and stores 126.
                        aLong += baseTime + 1;
                        this.baseTime = aLong;
                        cB.accept(aLong);

                    });
        }

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops ticks once the view leaves the window. Nothing here restarts them on reattach.
        stopTimer();
    }

    public void stopTimer() {
        if (disposable != null) {
            disposable.dispose();
            // Cleared so the next start builds a new subscription. A second stopTimer does
            // nothing.
            disposable = null;
        }
    }

    /**
     * Last reported value, or the start value before the first tick.
     */
    public long getCurrentTime() {
        return baseTime;
    }
}
