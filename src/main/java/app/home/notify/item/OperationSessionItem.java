package app.home.notify.item;

import android.view.View;

import androidx.annotation.NonNull;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.notify.entity.OperationActivitySessionEntity;
import com.pelrotia.zhiqiu.business.notify.entity.SystemNotifyData;
import com.pelrotia.zhiqiu.business.notify.ui.OperationActivitiesListActivity;

import app.databinding2.IconTextRowBindingBase;
import app.image.ImageLoader;
import app.list.presenter.BasePresenter;
import app.list.presenter.holder.BaseViewHolder;
import app.recycler.BaseAdapter;
import app.recycler.RecyclerViewHolder;
import app.ui.util.ViewUtils;
import app.util.DateUtils2;

/**
 * The operation-activity or weekly-subject conversation: its avatar, name, latest activity, time
 * and red count. A tap opens the activity list of that kind.
 */
public class OperationSessionItem extends BaseNotifyItem<BasePresenter, OperationSessionItem.Holder> {

    public final SystemNotifyData sessionData;

    public OperationSessionItem(SystemNotifyData sessionData) {
        this.sessionData = sessionData;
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
        OperationActivitySessionEntity.Session session = sessionData.getSession();
        if (session == null) {
            binding.imageView.setImageDrawable(null);
            binding.largerSizeTextView.setText("");
            binding.textView.setText("");
            binding.largerSizeTextView2.setText("");
            holder.itemView.setOnClickListener(null);
            return;
        }
        ImageLoader.load(session.getAvatar(), binding.imageView);
        binding.largerSizeTextView.setText(session.getName());
        String activity = session.getLastActivityName() == null ? "" : session.getLastActivityName();
        binding.textView.setText(session.getRedCount() > 0 ? "[" + session.getRedCount() + "] " + activity : activity);
        // The server time is in seconds.
        binding.largerSizeTextView2.setText(session.getTime() > 0
                ? DateUtils2.formatTimeAgo(session.getTime() * 1000L, System.currentTimeMillis()) : "");
        OperationActivitySessionEntity.Type type = session.getType() == null ? OperationActivitySessionEntity.Type.ACTIVITY : session.getType();
        ViewUtils.setOnClick(holder.itemView, v -> OperationActivitiesListActivity.launch(type));
    }

    public static class Holder extends BaseViewHolder<IconTextRowBindingBase> {
        public Holder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
