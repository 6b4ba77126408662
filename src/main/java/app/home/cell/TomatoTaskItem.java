/*
 * A home-screen cell for the tomato timer card: a compact progress bar that opens
 * TomatoTaskActivity when tapped. bindData restyles the TomatoProgressBar, then registers a
 * TomatoStateListener with the TomatoTaskStateMachine singleton, which from then on pushes state
 * into that binding. The item holds only one listener at a time. If the same item is bound into
 * several holders, only the last one bound keeps receiving updates.
 */
package app.home.cell;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.home.mvp.presenter.HomeStudyRoomPresenter;
import com.pelrotia.zhiqiu.business.valmeto.ui.TomatoTaskActivity;
import com.pelrotia.zhiqiu.business.valmeto.widget.TomatoProgressBar;

import app.databinding2.TomatoBinding;
import app.recycler.BaseAdapter;
import app.recycler.RecyclerViewHolder;
import app.list.presenter.BasePresenterModel;
import app.list.presenter.holder.BaseViewHolder;
import app.tomato.timer.TomatoTaskStateMachine;
import app.ui.util.ViewUtils;
import app.util.UiUtils;

public class TomatoTaskItem extends BasePresenterModel<HomeStudyRoomPresenter, TomatoTaskItem.ViewHolder> {

    /** The listener of the latest bind; the fragment removes it when its view goes. */
    public TomatoStateListener stateListener;

    @Override
    public int getLayoutRes() {
        return R.layout.tomato_task_view;
    }

    @Override
    @NonNull
    public BaseAdapter.ViewHolderCreator<ViewHolder> getViewHolderCreator() {
        return ViewHolder::new;
    }

    @Override
    public void bindData(@NonNull RecyclerViewHolder baseHolder) {
        TomatoBinding binding = ((ViewHolder) baseHolder).binding;
        ViewUtils.setOnClick(binding.getRoot(), v -> TomatoTaskActivity.launch());

        // Compact style of the progress bar for the home card
        TomatoProgressBar progressBar = binding.progressBar;
        int padding = UiUtils.dp(3.0F);
        // Bottom padding is 5dp more than the other sides. If dp(3) is 9px and dp(5) is 15px, the
        // padding is 9, 9, 9 and 24.
        progressBar.setPadding(padding, padding, padding, UiUtils.dp(5.0F) + padding);
        progressBar.circleProgressBar.setProgressBackgroundStrokeWidth(UiUtils.dp(4.0F));
        progressBar.circleProgressBar.setProgressStrokeWidth(UiUtils.dp(4.0F));
        progressBar.timeText.setTextSize(22.0F);
        TextView infoText = progressBar.infoText;
        infoText.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(infoText, View.GONE);
        // infoText is hidden and hideInfo is set. Timer info reaches the card through titleText in
        // TomatoStateListener instead.
        progressBar.hideInfo = true;

        // Each bind replaces the previous bind's listener with one that writes to this holder's binding.
        TomatoTaskStateMachine.instance.listeners.remove(stateListener);
        stateListener = new TomatoStateListener(this, binding);
        TomatoTaskStateMachine.instance.addListener(stateListener);
    }

    public static class ViewHolder extends BaseViewHolder<TomatoBinding> {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
