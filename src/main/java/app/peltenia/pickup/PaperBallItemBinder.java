/*
 * Binds one of the user's own thrown paper balls into a list cell and handles its deletion.
 * bindData fills the TagFlowBase layout with the throw time, description, expiry, match and
 * prologue text. It greys the card when the ball is invalid and rebuilds the label row from the
 * parent label followed by the child labels. The delete button opens a non-cancelable confirm
 * dialog, and its positive button asks the MyPaperBallPresenter to delete the ball by id.
 */
package app.peltenia.pickup;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.entity.MyPaperBallEntity;
import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.mvp.presenter.MyPaperBallPresenter;

import app.ui.dialog.BasicAlertDialog;
import app.ui.util.ViewUtils;
import app.util.DateUtils2;
import app.util.UiUtils;
import app.databinding2.TagFlowBase;
import app.list.presenter.BasePresenterModel;
import app.list.presenter.holder.BaseViewHolder;

import app.helper.DialogManager;
import app.recycler.RecyclerViewHolder;

import java.text.MessageFormat;
import java.util.ArrayList;

public class PaperBallItemBinder extends BasePresenterModel<MyPaperBallPresenter, PaperBallItemBinder.PaperBallViewHolder> {

    public MyPaperBallEntity.ListBean item;

    public PaperBallItemBinder(MyPaperBallEntity.ListBean listBean) {
        this.item = listBean;
    }

    public void onDeleteClick(View view) {

        BasicAlertDialog.AlertBuilder builder = new BasicAlertDialog.AlertBuilder(ViewUtils.getActivity(), BasicAlertDialog.DialogStyle.NORMAL);
        builder.title = "是否要删除此纸球";
        BasicAlertDialog.AlertBuilder b = builder.setNegativeText(R.string.cancel);
        b.setPositiveText(R.string.tx_confirm);

        // The dialog cannot be cancelled, which leaves its cancel and confirm buttons to close it.
        b.cancelable = false;

        b.negativeListener = DismissListener.DISMISS_LISTENER;

        // The dialog is dismissed before the presenter is told to delete this ball's id.
        b.positiveListener = (dialog, buttonType) -> {
            dialog.dismiss();

            presenter.onPaperBallDeleted(item.getId());
        };

        DialogManager.show(b);
    }

    @Override
    public void bindData(@NonNull RecyclerViewHolder holder) {
        TagFlowBase binding = ((PaperBallViewHolder) holder).binding;

        boolean expired = item.isInvalid();

        // The L suffix makes this a long multiplication from seconds to milliseconds, so
        // 1,700,000,000 becomes 1,700,000,000,000 instead of overflowing int.
        binding.throwTimeText.setText(MessageFormat.format("{0}抛出", DateUtils2.formatRelativeTime(item.getTime() * 1000L)));

        binding.descText.setText(item.getDesc());

        // Valid balls get a pink background and invalid ones a light grey one, matching the
        // invalid mark shown just below.
        int backId = !expired ? R.color.color_pink_light : R.color.color_f2f2f2;
        binding.contentLayout.setBackground(UiUtils.createRoundDrawable(backId, 0, 0, UiUtils.dp2px(13.0F)));

        binding.invalidMark.setVisibility(expired ? View.VISIBLE : View.GONE);

        binding.expirationText.setText(DateUtils2.formatDateCn(item.getExpirationTime() * 1000L));
        binding.matchDescText.setText(item.getMatchAgeGenderDesc());

        // A null or empty prologue falls back to the no-reply string.
        binding.prologueText.setText(TextUtils.isEmpty(item.getPrologue()) ? ViewUtils.getString(R.string.string_no_replqy) : item.getPrologue());

        binding.interestLayout.setDragAdapter(new InterestDragAdapter(this));

        // The parent label goes first and all child labels follow, so the row always opens with
        // the top-level interest.
        ArrayList list = new ArrayList<>();
        list.add(item.getParentLabel());
        list.addAll(item.getChildLabels());

        // Views are cleared before items are added because the holder is reused, and otherwise
        // labels from the previously bound ball would remain.
        binding.interestLayout.removeAllViews();

        binding.interestLayout.getDragItemManager().addItems(list);
        binding.interestLayout.prepareItemsByCount(3);
        // Labels are display-only in this cell, so dragging is switched off.
        binding.interestLayout.setDraggable(false);

        ViewUtils.bindClick(binding.deleteButton, this::onDeleteClick);
    }

    @NonNull
    @Override
    public app.recycler.BaseAdapter.ViewHolderCreator<PaperBallViewHolder> getViewHolderCreator() {
        return PaperBallViewHolder::new;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_my_paper_ball_cell;
    }

    public static class PaperBallViewHolder extends BaseViewHolder<TagFlowBase> {

        public PaperBallViewHolder(View view) {
            super(view);
        }
    }
}
