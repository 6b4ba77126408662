package app.home.notify.item;

import android.view.View;

import androidx.annotation.NonNull;

import com.galravan.photon.im.PhotonIMSession;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.im.IMChatMsgActivity;
import com.pelrotia.zhiqiu.business.notify.entity.IMChatSessionData;

import app.databinding2.IconTextRowBindingBase;
import app.im.chat.session.PaperBallSessionManager;
import app.image.ImageLoader;
import app.list.presenter.BasePresenter;
import app.list.presenter.holder.BaseViewHolder;
import app.recycler.BaseAdapter;
import app.recycler.RecyclerViewHolder;
import app.ui.util.ViewUtils;
import app.util.DateUtils2;

/**
 * One IM conversation: the other user's avatar and name, the last message, its time and the
 * unread count. A tap opens the chat.
 */
public class IMSessionItem extends BaseNotifyItem<BasePresenter, IMSessionItem.Holder> {

    public IMChatSessionData chatSession;

    public IMSessionItem(IMChatSessionData chatSession) {
        this.chatSession = chatSession;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_activity_session_view;
    }

    @NonNull
    @Override
    public BaseAdapter.ViewHolderCreator<Holder> getViewHolderCreator() {
        return Holder::new;
    }

    @Override
    public void bindData(@NonNull RecyclerViewHolder viewHolder) {
        Holder holder = (Holder) viewHolder;
        IconTextRowBindingBase binding = holder.binding;
        PhotonIMSession session = chatSession.getItemSession();
        binding.largerSizeTextView.setText(session.chatWith);
        String summary = PaperBallSessionManager.SingletonHolder.INSTANCE.getLastMsgSummary(session);
        binding.textView.setText(session.unreadCount > 0 ? "[" + session.unreadCount + "] " + summary : summary);
        binding.largerSizeTextView2.setText(session.lastMsgTime > 0
                ? DateUtils2.formatTimeAgo(session.lastMsgTime, System.currentTimeMillis()) : "");
        final String chatWith = session.chatWith;
        PaperBallSessionManager.SingletonHolder.INSTANCE.fetchUserInfo(session.chatType, chatWith, userInfo -> {
            // The holder may show another session by the time the user info arrives.
            if (userInfo == null || holder.model != this) {
                return;
            }
            binding.largerSizeTextView.setText(userInfo.getNickName());
            ImageLoader.load(userInfo.getAvatar(), binding.imageView);
        });
        ViewUtils.setOnClick(holder.itemView, v -> IMChatMsgActivity.launch(chatWith));
        bindClose(holder.itemView);
    }

    public static class Holder extends BaseViewHolder<IconTextRowBindingBase> {
        public Holder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
