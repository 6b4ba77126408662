/*
 * Shows one saved feed draft as a list card. bindData sizes the card, prints the saved time, draws
 * the mood card and wires two kinds of tap. Tapping the card root or its spacer view fires
 * callback. Tapping the image view opens a non-cancelable delete confirmation, and only its
 * positive button passes timeMillis and this item to listener. Both callbacks are public fields
 * read at tap time, so they can be set after binding, and a null one makes its tap do nothing
 * beyond closing the dialog.
 */
package app.publish.editor;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.detail.mvp.presenter.DraftListPresenter;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;

import app.publish.ui.MoodCardBinder;
import app.core.BiCallback;
import app.core.SingleCallback;
import app.ui.dialog.BasicAlertDialog;
import app.ui.util.ViewUtils;
import app.client.core.common.util.CommonUtils;
import app.util.DateUtils2;
import app.databinding2.ContainedCardBinding;
import app.list.presenter.BasePresenterModel;
import app.list.presenter.holder.BaseViewHolder;
import app.recycler.BaseAdapter;
import app.recycler.RecyclerViewHolder;
import app.helper.DialogManager;

import java.util.Arrays;
import java.util.Date;

public class DraftFeedItem extends BasePresenterModel<DraftListPresenter, DraftFeedItem.DraftFeedViewHolder> {
    /**
     * Epoch milliseconds, shown through DateUtils2.formatSmartDate and handed to listener as the
     * first argument when deletion is confirmed.
     */
    public final long timeMillis;
    public final ItemCommonFeedEntity feedEntity;
    public BiCallback<Long, DraftFeedItem> listener;
    public SingleCallback<Void> callback;

    public DraftFeedItem(long timeMillis, ItemCommonFeedEntity feedEntity) {
        this.timeMillis = timeMillis;
        this.feedEntity = feedEntity;
    }

    @Override
    public void bindData(@NonNull RecyclerViewHolder holder) {
        DraftFeedViewHolder viewHolder = (DraftFeedViewHolder) holder;
        ContainedCardBinding binding = viewHolder.binding;
        // The same width is applied to the mood card root and to the linear container so the two
        // stay aligned. The layout params are changed and then reassigned because setLayoutParams
        // is what requests a new layout.
        int width = DialogManager.calcItemWidth(31.0F, CommonUtils.getScreenWidth(), 2);

        ViewGroup.LayoutParams containedBindingLayoutParams = binding.containedBinding.getRoot().getLayoutParams();
        containedBindingLayoutParams.width = width;
        binding.containedBinding.getRoot().setLayoutParams(containedBindingLayoutParams);

        ViewGroup.LayoutParams linearContainerLayoutParams = binding.linearContainer.getLayoutParams();
        linearContainerLayoutParams.width = width;
        binding.linearContainer.setLayoutParams(linearContainerLayoutParams);

        Date date = new Date();
        date.setTime(timeMillis);
        binding.textView.setText(DateUtils2.formatSmartDate(date));

        MoodCardBinder.INSTANCE.bindFeedMoodCard(binding.containedBinding, feedEntity);

        ViewUtils.setOnClick(binding.imageView, this::showDeleteConfirm);

        ViewUtils.setOnClickList(Arrays.asList(viewHolder.itemView, binding.containedBinding.spaceView),
                i -> {
                    // The field is read once into a local, so the null check and the call use the
                    // same reference even if the field is reassigned in between.
                    SingleCallback<Void> callback = this.callback;
                    if (callback != null) {
                        callback.accept(null);
                    }
                });
    }

    public void showDeleteConfirm(View view) {
        Activity activity = ViewUtils.getCurrentActivity();
        // A dialog needs a live activity window, so with no current activity, or one that is
        // finishing, the tap is ignored.
        if (activity == null || activity.isFinishing()) return;
        
        BasicAlertDialog.AlertBuilder alertBuilder = new BasicAlertDialog.AlertBuilder(activity, BasicAlertDialog.DialogStyle.NORMAL);

        // The builder is marked non-cancelable before createConfirm, so it closes only through its
        // buttons. The builder returned by createConfirm is the one used from here on.
        alertBuilder.cancelable = false;
        alertBuilder = DialogManager.createConfirm(
                alertBuilder,
                R.string.draft_delete_confirm_title,
                R.string.draft_delete_confirm_content,
                R.string.delete
        );

        // The dialog is dismissed first, then listener gets the time and this item. With no
        // listener the confirmation just closes and nothing else happens.
        alertBuilder.positiveListener = (iDialog, which) -> {
            iDialog.dismiss();
            BiCallback<Long, DraftFeedItem> _listener = listener;
            if (_listener != null) {
                _listener.accept(timeMillis, DraftFeedItem.this);
            }
        };

        DialogManager.showAlert(alertBuilder);
    }

    @NonNull
    @Override
    public BaseAdapter.ViewHolderCreator<DraftFeedViewHolder> getViewHolderCreator() {
        // Constructor reference that the adapter uses to wrap each view inflated from getLayoutRes
        // in a DraftFeedViewHolder.
        return DraftFeedViewHolder::new;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_feed_draft;
    }

    /**
     * bindData casts the generic holder to this type, so this item must only be bound to holders
     * made by getViewHolderCreator.
     */
    public static class DraftFeedViewHolder extends BaseViewHolder<ContainedCardBinding> {
        public DraftFeedViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
