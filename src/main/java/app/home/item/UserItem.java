/*
 * Row model for one user in a follow list, showing the avatar, the nickname, an optional
 * description and a follow button bound to the same user. Tapping the row opens that user's
 * profile page.
 */
package app.home.item;

import android.text.TextUtils;

import android.view.View;

import androidx.annotation.NonNull;

import app.recycler.BaseAdapter;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.home.ui.userprofile.UserMainPageActivity;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;

import app.list.presenter.BasePresenter;
import app.list.presenter.BasePresenterModel;
import app.list.presenter.holder.BaseViewHolder;
import app.page.tracking.event.PagePosition;
import app.image.ImageLoader;
import app.databinding2.FollowItemBinding4;

public class UserItem extends BasePresenterModel<BasePresenter<?>, UserItem.UserItemViewHolder> {

    public SimpleUserInfo user;

    public UserItem(SimpleUserInfo user) {
        this.user = user;
    }

    @NonNull
    @Override
    public BaseAdapter.ViewHolderCreator<UserItemViewHolder> getViewHolderCreator() {
        return UserItemViewHolder::new;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.follow_item_4;
    }

    @Override
    public void bindData(@NonNull UserItemViewHolder holder) {
        ImageLoader.loadAvatar(user.getAvatar(), holder.binding.avatarImage);
        holder.binding.nameText.setText(user.getNickName());
        // The description is set even when empty; the next line decides whether it is shown.
        holder.binding.descText.setText(user.getDesc());
        // Visibility follows TextUtils.isEmpty on the description: true hides the view, false shows it.
        holder.binding.descText.setVisibility(TextUtils.isEmpty(user.getDesc()) ? View.GONE : View.VISIBLE);
        // The follow button is bound to this item's user, with false and PagePosition.other as the
        // remaining arguments.
        holder.binding.followButton.bindUser(user, false, PagePosition.other);

        // Uses the platform setOnClickListener directly, which replaces any listener a recycled
        // row had. The uid is read when the tap happens.
        holder.itemView.setOnClickListener(v -> UserMainPageActivity.launch(user.getUid()));
    }

    public static class UserItemViewHolder extends BaseViewHolder<FollowItemBinding4> {
        public UserItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
