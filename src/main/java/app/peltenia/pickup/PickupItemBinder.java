/*
 * Binds one picked-up paper ball into a list row, showing its prologue, its child labels and its
 * ball icon. Tapping the row hands the ball to PickupPresenter. Only the row at layout position 0
 * also shows a header with the title and the number of balls found.
 */
package app.peltenia.pickup;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.entity.MyPaperBallEntity;
import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.mvp.presenter.PickupPresenter;

import app.ui.util.ViewUtils;
import app.image.ImageLoader;
import app.databinding2.TextGridBinding;
import app.list.presenter.BasePresenterModel;
import app.list.presenter.holder.BaseViewHolder;

import app.recycler.RecyclerViewHolder;

import java.text.MessageFormat;

public class PickupItemBinder extends BasePresenterModel<PickupPresenter, PickupItemBinder.PickupViewHolder> {

    public MyPaperBallEntity.ListBean item;

    public int count;
    public String title;

    public PickupItemBinder(String title, MyPaperBallEntity.ListBean item, int count) {
        this.item = item;
        this.count = count;
        this.title = title;
    }

    @Override
    public void bindData(@NonNull RecyclerViewHolder holder) {
        PickupViewHolder viewHolder = (PickupViewHolder) holder;

        TextGridBinding binding = viewHolder.binding;
        LinearLayout linearLayout = binding.linearLayout;
        // Only the holder at layout position 0 shows the header, so the first row doubles as the
        // list header; position 0 gets VISIBLE and position 3 gets GONE.
        int headerVisibility = viewHolder.getLayoutPosition() == 0 ? View.VISIBLE : View.GONE;
        linearLayout.setVisibility(headerVisibility);
        VdsAgent.onSetViewVisibility(linearLayout, headerVisibility);

        viewHolder.binding.topText.setText(title);
        TextView rightText = viewHolder.binding.rightText;
        // The count text follows the same first-row rule as the header layout.
        int countVisibility = viewHolder.getLayoutPosition() == 0 ? View.VISIBLE : View.GONE;
        rightText.setVisibility(countVisibility);
        VdsAgent.onSetViewVisibility(rightText, countVisibility);

        // The count text is set on every row even where it is hidden; a count of 5 fills in the
        // placeholder as 5.
        viewHolder.binding.rightText.setText(MessageFormat.format("为你找到{0}个纸球", count));

        // A null or empty prologue falls back to the matching_people_say_nothing string.
        binding.leftText.setText(TextUtils.isEmpty(item.getPrologue()) ? ViewUtils.getString(R.string.matching_people_say_nothing) : item.getPrologue());

        binding.bottomText.setText(item.childLabelsToString());

        ImageLoader.displayImage(item.getBallIcon(), binding.imageView, null);

        // Tapping anywhere on the row passes this row's ball to the presenter's launch method.
        ViewUtils.bindClick(viewHolder.itemView, v -> {
            presenter.launchIMChatAndNotifyServerPickUpBall(item);
        });
    }

    @NonNull
    @Override
    public app.recycler.BaseAdapter.ViewHolderCreator<PickupViewHolder> getViewHolderCreator() {
        return PickupViewHolder::new;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_list_paper_ball;
    }

    public static class PickupViewHolder extends BaseViewHolder<TextGridBinding> {
        public PickupViewHolder(View view) {
            super(view);
        }
    }
}
