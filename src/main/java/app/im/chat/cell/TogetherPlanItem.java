/*
 * Binds one row of a together-plans list. Name and time text, colours and the check icon all
 * depend on isSelected, and a repeat indicator and an optional label are also shown. When the plan
 * has users, a strip shows two avatars, each with a finished or rejected status. The strip is
 * rebuilt in code on every bind. Taps on the check icon report the current state and plan through
 * checkListener, and taps on the row pass the item itself to itemClickListener; neither tap
 * changes any field here.
 */
package app.im.chat.cell;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.im.entity.RepeatType;
import com.pelrotia.zhiqiu.business.im.entity.TogetherPlanListEntity;
import com.pelrotia.zhiqiu.business.im.mvp.presenter.TogetherPlansPresenter;

import app.common.misc.SessionUtils;
import app.core.BiCallback;
import app.core.SingleCallback;
import app.ui.util.ViewUtils;
import app.image.ImageLoader;
import app.databinding2.ImageLinearBinding;
import app.list.presenter.BasePresenterModel;
import app.list.presenter.holder.BaseViewHolder;
import app.recycler.BaseAdapter;
import app.recycler.RecyclerViewHolder;

import java.util.List;

public class TogetherPlanItem extends BasePresenterModel<TogetherPlansPresenter, TogetherPlanItem.ViewHolder> {

    /**
     * When true, the row uses white text, hides the repeat icon and always shows the selected
     * check icon.
     */
    public boolean isSelected;
    public TogetherPlanListEntity.Item item;
    @DrawableRes
    public int backgroundRes;
    public boolean showLabel;
    /**
     * Adds 20dp of bottom padding to the row when true.
     */
    public boolean hasRightGap;

    public SingleCallback<TogetherPlanItem> itemClickListener;
    public BiCallback<Boolean, TogetherPlanListEntity.Item> checkListener;

    public TogetherPlanItem(boolean isSelected, @DrawableRes int backgroundRes, TogetherPlanListEntity.Item item) {
        this.isSelected = isSelected;
        this.backgroundRes = backgroundRes;
        this.item = item;
    }

    @Override
    public void bindData(@NonNull RecyclerViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ImageLinearBinding binding = viewHolder.binding;

        int dp20 = ViewUtils.dpToPx(20F);
        binding.llTab2.setBackgroundResource(backgroundRes);
        // Right padding is always 20dp; bottom padding comes only with hasRightGap.
        binding.llTab1.setPadding(0, 0, dp20, hasRightGap ? dp20 : 0);
        binding.tv2.setText(item.getName());
        binding.tv2.setTextColor(ViewUtils.getColor(isSelected ? R.color.white : R.color.black));

        binding.tv3.setText(item.getTimeDesc());
        binding.tv3.setTextColor(ViewUtils.getColor(isSelected ? R.color.white : R.color.black30));
        Drawable drawable = ViewUtils.getDrawable(R.mipmap._1440_button_negative);
        RepeatType repeatType = RepeatType.get(item.getRepeatType());
        // The repeat drawable shows only on unselected plans whose repeat type is not NONE.
        binding.tv3.setCompoundDrawables(null, null, isSelected || repeatType == RepeatType.NONE ? null : drawable, null);

        binding.tv1.setVisibility(showLabel ? View.VISIBLE : View.GONE);

        // 展示完成或拒绝
        List<TogetherPlanListEntity.ItemUser> userList = ViewUtils.safeList(item.getUserList());
        // These defaults take the first user for the current user's side and the last for the
        // other side. The loop then overrides them: the user matching the current uid wins one
        // side, and the last non-matching user takes the other. With a single user, both sides end
        // up as that same user, so the strip shows it twice.
        TogetherPlanListEntity.ItemUser finishOrRejectUser = ViewUtils.isEmptyList(userList) ? null : userList.get(0);
        TogetherPlanListEntity.ItemUser anotherUser = ViewUtils.isEmptyList(userList) ? null : userList.get(userList.size() - 1);
        for (TogetherPlanListEntity.ItemUser user : userList) {
            if (TextUtils.equals(user.getUid(), SessionUtils.getUid2())) {
                finishOrRejectUser = user;
            } else {
                anotherUser = user;
            }
        }
        // The finished mark appears only when the current user's side has finished and the row is
        // not selected.
        if (finishOrRejectUser != null && finishOrRejectUser.isFinish() && !isSelected) {
            binding.ivIcon.setImageResource(R.mipmap.dot_checkbox_register);
        } else {
            binding.ivIcon.setImageResource(isSelected ? R.mipmap.together_selected : R.mipmap.together_unselected);
        }
        // Both are non-null whenever the user list is non-empty, so only an empty list hides the
        // strip.
        if (finishOrRejectUser != null && anotherUser != null) {
            binding.llTab3.setVisibility(View.VISIBLE);
            // Clearing first keeps a recycled holder from stacking strips across rebinds.
            binding.llTab3.removeAllViews();

            Context context = binding.llTab3.getContext();

            //完成/拒绝
            int dp18 = ViewUtils.dpToPx(18F);

            LinearLayout linearLayout2 = new LinearLayout(context);
            linearLayout2.setOrientation(LinearLayout.HORIZONTAL);

            ImageView imageView2 = new ImageView(context);
            imageView2.setLayoutParams(new ViewGroup.LayoutParams(dp18, dp18));
            ImageLoader.loadAvatar(finishOrRejectUser.getAvatar(), imageView2);

            linearLayout2.addView(imageView2);

            //间隔
            Space space1 = new Space(context);
            space1.setLayoutParams(new ViewGroup.LayoutParams(ViewUtils.dpToPx(7F), ViewGroup.LayoutParams.WRAP_CONTENT));
            linearLayout2.addView(space1);

            //完成/拒绝文字
            TextView textView1 = new TextView(context);
            textView1.setTextSize(13F);
            textView1.setTextColor(ViewUtils.getColor(R.color.black));
            // Any user whose isFinish is false is labelled as rejected; there is no third status.
            textView1.setText(finishOrRejectUser.isFinish() ? ViewUtils.getString(R.string.together_finished) : ViewUtils.getString(R.string.together_rejected));
            linearLayout2.addView(textView1);

            binding.llTab3.addView(linearLayout2);

            Space space3 = new Space(context);
            // A 16dp gap separates the two user groups.
            space3.setLayoutParams(new ViewGroup.LayoutParams(ViewUtils.dpToPx(16F), ViewGroup.LayoutParams.WRAP_CONTENT));
            binding.llTab3.addView(space3);

            LinearLayout linearLayout4 = new LinearLayout(context);
            linearLayout4.setOrientation(LinearLayout.HORIZONTAL);

            ImageView imageView4 = new ImageView(context);
            imageView4.setLayoutParams(new ViewGroup.LayoutParams(dp18, dp18));
            ImageLoader.loadAvatar(anotherUser.getAvatar(), imageView4);

            linearLayout4.addView(imageView4);

            //间隔
            Space space5 = new Space(context);
            space5.setLayoutParams(new ViewGroup.LayoutParams(ViewUtils.dpToPx(7F), ViewGroup.LayoutParams.WRAP_CONTENT));
            linearLayout4.addView(space5);

            //完成/拒绝文字
            TextView textView2 = new TextView(context);
            textView2.setTextSize(13F);
            textView2.setTextColor(ViewUtils.getColor(R.color.black));
            // The other side uses the same rule: not finished is shown as rejected.
            textView2.setText(anotherUser.isFinish() ? ViewUtils.getString(R.string.together_finished) : ViewUtils.getString(R.string.together_rejected));
            linearLayout4.addView(textView2);

            binding.llTab3.addView(linearLayout4);
        } else {
            binding.llTab3.setVisibility(View.GONE);
        }

        ViewUtils.setClickListener(binding.ivIcon, v -> {
            if (checkListener != null) {
                // Passes the state as it was at bind time; the listener decides what the new state
                // should be.
                checkListener.accept(isSelected, item);
            }
        });

        ViewUtils.setClickListener(viewHolder.itemView, v -> {
            if (itemClickListener != null) {
                // Passes the whole item so the listener can read or change its fields before a
                // rebind.
                itemClickListener.accept(TogetherPlanItem.this);
            }
        });
    }

    @NonNull
    @Override
    public BaseAdapter.ViewHolderCreator<ViewHolder> getViewHolderCreator() {
        return ViewHolder::new;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.image_linear;
    }

    public static class ViewHolder extends BaseViewHolder<ImageLinearBinding> {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
