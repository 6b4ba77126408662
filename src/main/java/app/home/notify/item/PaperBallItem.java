package app.home.notify.item;

import android.view.View;

import androidx.annotation.NonNull;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.im.ThrowBallRespondActivity;
import com.pelrotia.zhiqiu.business.notify.entity.PaperBallMsgNotifyData;

import app.databinding2.IconTextRowBindingBase;
import app.list.presenter.BasePresenter;
import app.list.presenter.holder.BaseViewHolder;
import app.recycler.BaseAdapter;
import app.recycler.RecyclerViewHolder;
import app.ui.util.ViewUtils;
import app.util.DateUtils2;

/**
 * The paper-ball messages entry: the latest reply to a thrown ball and its time. A tap opens the
 * list of replies.
 */
public class PaperBallItem extends BaseNotifyItem<BasePresenter, PaperBallItem.Holder> {

    public final PaperBallMsgNotifyData paperBallData;

    public PaperBallItem(PaperBallMsgNotifyData paperBallData) {
        this.paperBallData = paperBallData;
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
        binding.largerSizeTextView.setText("纸球消息");
        binding.textView.setText(paperBallData.getLastMessageContent() == null ? "" : paperBallData.getLastMessageContent());
        long time = paperBallData.getLastMessageTimestamp();
        binding.largerSizeTextView2.setText(time > 0 ? DateUtils2.formatTimeAgo(time, System.currentTimeMillis()) : "");
        ViewUtils.setOnClick(holder.itemView, v -> ViewUtils.launchActivity(ThrowBallRespondActivity.class));
    }

    public static class Holder extends BaseViewHolder<IconTextRowBindingBase> {
        public Holder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
