/*
 * Mirrors the shared tomato timer's state into one TomatoBinding. Each snapshot rebinds the
 * progress bar. In READY the title shows a fixed start prompt; in any other state it shows the
 * snapshot's info text and is hidden when that text is empty. Phase changes are handed to
 * PhaseNotifier with this listener as the source, and a reset changes nothing.
 */
package app.home.cell;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;

import app.databinding2.TomatoBinding;
import app.tomato.timer.PhaseNotifier;
import app.tomato.timer.PhaseType;
import app.tomato.timer.TimerListener;
import app.tomato.timer.TomatoTaskBean;

public class TomatoStateListener implements TimerListener {
    public final TomatoBinding binding;

    public TomatoStateListener(TomatoTaskItem item, TomatoBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onSnapshot(TomatoTaskBean bean) {
        binding.progressBar.bind(bean);

        // The early return keeps the READY prompt from being overwritten by the info text.
        if (bean.getState() == PhaseType.READY) {
            TextView titleText = binding.titleText;
            titleText.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(titleText, View.VISIBLE);
            binding.titleText.setText("点击开始番茄");
            return;
        }

        TextView titleText = binding.titleText;
        int visibility = TextUtils.isEmpty(bean.getInfo()) ? View.GONE : View.VISIBLE;
        titleText.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(titleText, visibility);
        binding.titleText.setText(bean.getInfo());
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onPhaseChanged(PhaseType state) {
        PhaseNotifier.dispatchPhase(this, state);
    }
}
