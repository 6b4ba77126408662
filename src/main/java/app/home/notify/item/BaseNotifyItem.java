package app.home.notify.item;

import android.view.View;

import app.core.SingleCallback;
import app.list.presenter.BasePresenter;
import app.list.presenter.BasePresenterModel;
import app.recycler.ListItem;
import app.ui.dialog.BasicAlertDialog;

/**
 * A row of the notifications tab. A long press asks whether the row's conversation should be
 * removed; closeCallback does the removal.
 */
public abstract class BaseNotifyItem<P extends BasePresenter, H extends ListItem.Holder> extends BasePresenterModel<P, H> {

    /** Removes the row and its conversation; null means the row cannot be removed. */
    public SingleCallback<BaseNotifyItem<?, ?>> closeCallback;

    /** Long press on itemView offers removal, when a closeCallback is set. */
    public final void bindClose(View itemView) {
        itemView.setOnLongClickListener(v -> {
            if (closeCallback == null) {
                return false;
            }
            BasicAlertDialog.AlertBuilder builder = new BasicAlertDialog.AlertBuilder(v.getContext(), BasicAlertDialog.DialogStyle.NORMAL);
            builder.message = "删除该会话？";
            builder.negativeText = "取消";
            builder.positiveText = "删除";
            builder.positiveListener = (dialog, type) -> {
                dialog.dismiss();
                closeCallback.accept(BaseNotifyItem.this);
            };
            builder.negativeListener = (dialog, type) -> dialog.dismiss();
            builder.build().show();
            return true;
        });
    }
}
