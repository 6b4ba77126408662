/*
 * Shows one text entry on the profile emo page with its relative time, a background tinted by who
 * can see it, and an optional delete control. bindData wires two paths: tapping the icon opens a
 * bottom sheet built by showDeleteDialog, and confirming there asks the presenter to delete this
 * entry; tapping the expand control of the text opens the full content on a separate screen.
 */
package app.home.cell;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.home.mvp.presenter.ProfileEmoPagePresenter;
import com.pelrotia.zhiqiu.business.home.ui.userprofile.EmoLongTextDetailActivity;
import com.pelrotia.zhiqiu.common.entity.ItemEmoEntity;

import com.ctetin.expandabletextviewlibrary.app.StatusType;
import app.list.presenter.PresenterModel;
import app.list.presenter.holder.BaseViewHolder;
import app.util.DateUtils2;
import app.ui.util.ViewUtils;
import app.databinding2.ExpandableTextBinding3;
import app.databinding2.ThreeTextBinding7;
import app.ui.dialog.BottomDialog;
import app.util.UiUtils;
import app.recycler.RecyclerViewHolder;
import app.core.SingleCallback;

public class EmoTextCell extends PresenterModel<ProfileEmoPagePresenter, EmoTextCell.EmoTextHolder> {

    public ItemEmoEntity emoEntity;
    public boolean showDeleteButton;

    public EmoTextCell(ItemEmoEntity emoEntity, boolean showDeleteButton) {
        this.emoEntity = emoEntity;
        this.showDeleteButton = showDeleteButton;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_user_emo;
    }

    public static class EmoTextHolder extends BaseViewHolder<ExpandableTextBinding3> {
        public EmoTextHolder(View itemView) {
            super(itemView);
        }
    }

    @NonNull
    @Override
    public app.recycler.BaseAdapter.ViewHolderCreator<EmoTextHolder> getViewHolderCreator() {
        return EmoTextHolder::new;
    }

    @Override
    public void bindData(@NonNull RecyclerViewHolder holder) {
        final EmoTextHolder viewHolder = (EmoTextHolder) holder;
        final ExpandableTextBinding3 binding = viewHolder.binding;

        binding.expandableText.setContent(emoEntity.getContent());
        binding.firstLabel.setText(DateUtils2.formatRelativeTime(emoEntity.getTime() * 1000L));
        // Entries others can see get the canary yellow background and the rest get white; the last
        // argument to the rounded background is 9dp converted to pixels.
        int color = emoEntity.isOtherCanSee() ? R.color.canary_yellow : R.color.white;
        binding.linearContainer.setBackground(ViewUtils.createRoundedBackground(color, 0, 0, ViewUtils.dpToPx(9f)));
        // showDeleteButton only sets this container's visibility; the click listener below is
        // attached either way.
        binding.relativeContainer.setVisibility(showDeleteButton ? View.VISIBLE : View.GONE);
        UiUtils.setClickListener(binding.icon, v -> {
            showDeleteDialog(UiUtils.getCurrentActivity(), (result) -> {
                // The position is read when the user confirms, not at bind time, so it reflects
                // rows removed earlier; the Boolean handed to the callback is not inspected.
                presenter.deleteItem(viewHolder.getAdapterPosition(), emoEntity);
            });
        });
        binding.expandableText.expandOrContractClickListener = status -> {
            // Only the expand status is handled; contract events do nothing.
            if (status == StatusType.STATUS_EXPAND) {
                EmoLongTextDetailActivity.launch(emoEntity.getContent());
            }
        };
        binding.expandableText.needRealExpandOrContract = false;
    }

    public void showDeleteDialog(Activity activity, SingleCallback<Boolean> callback) {
        View deleteDialogView = ViewUtils.inflateLayout(R.layout.layout_long_click_action_sheet_dialog);
        ThreeTextBinding7 binding = DataBindingUtil.bind(deleteDialogView);
        // If the inflated layout has no data binding, bind returns null and no sheet is shown, so
        // the callback never fires.
        if (binding == null) return;

        BottomDialog bottomDialog = BottomDialog.createAndShow(activity, deleteDialogView);
        UiUtils.setClickListener(binding.thirdText, v -> {
            // The sheet is dismissed before the callback runs, so the delete starts with the sheet
            // already closed.
            bottomDialog.dismiss();
            if (callback != null) {
                callback.accept(Boolean.TRUE);
            }
        });
        // The middle action is hidden, leaving thirdText as the confirm action and firstText with
        // a DismissCallback over the same dialog.
        binding.secondText.setVisibility(View.GONE);
        UiUtils.setClickListener(binding.firstText, new DismissCallback(bottomDialog));
    }
}
