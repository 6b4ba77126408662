/*
 * Row model for a user list that shows one user's avatar and nickname and opens a chat with that
 * user when the row is tapped. getViewHolderCreator, getLayoutRes and bindData are the three
 * overrides that supply the holder, the layout and the binding step, which fills the
 * ImageTextBinding the holder carries.
 */
package app.home.item;

import android.view.View;

import androidx.annotation.NonNull;

import app.recycler.BaseAdapter;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.im.IMChatMsgActivity;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;

import app.list.presenter.BasePresenter;
import app.list.presenter.BasePresenterModel;
import app.list.presenter.holder.BaseViewHolder;
import app.ui.util.ViewUtils;
import app.image.ImageLoader;
import app.databinding2.ImageTextBinding;

public class ChatUserItem extends BasePresenterModel<BasePresenter<?>, ChatUserItem.ChatUserViewHolder> {

    public SimpleUserInfo user;

    public ChatUserItem(SimpleUserInfo user) {
        this.user = user;
    }

    @NonNull
    @Override
    public BaseAdapter.ViewHolderCreator<ChatUserViewHolder> getViewHolderCreator() {
        return ChatUserViewHolder::new;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.image_text;
    }

    @Override
    public void bindData(@NonNull ChatUserViewHolder holder) {
        ImageLoader.loadAvatar(user.getAvatar(), holder.binding.imageView);
        holder.binding.textView.setText(user.getNickName());

        // The listener is set on each bind, and the uid is read from this item's user only when
        // the tap happens, so the chat always matches the user this item holds.
        ViewUtils.setClickListener(holder.itemView, v -> {
            IMChatMsgActivity.launch(user.getUid());
        });
    }

    public static class ChatUserViewHolder extends BaseViewHolder<ImageTextBinding> {
        public ChatUserViewHolder(View itemView) {
            super(itemView);
        }
    }
}
