/*
 * Base seek-bar listener with empty bodies for the progress-change and start-tracking callbacks,
 * so subclasses override only what they need, while stop-tracking is forwarded to VdsAgent.
 */
package com.pelrotia.zhiqiu.common.listener;

import android.widget.SeekBar;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public abstract class SimpleSeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {

    /**
     * A subclass that overrides this without calling super loses the VdsAgent notification.
     */
    @Override
    @Instrumented
    public void onStopTrackingTouch(SeekBar seekBar) {
        VdsAgent.onStopTrackingTouch(this, seekBar);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {}

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}

}
