package app.home.notify.item;

import android.view.View;

import androidx.annotation.NonNull;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.notify.entity.OperationActivitiesListEntity;
import com.pelrotia.zhiqiu.business.notify.entity.OperationActivitySessionEntity;

import app.databinding2.ImageTextBinding5;
import app.deeplink.OpenPolicy;
import app.image.ImageLoader;
import app.json.GsonUtils;
import app.list.presenter.BasePresenter;
import app.list.presenter.holder.BaseViewHolder;
import app.recycler.BaseAdapter;
import app.recycler.RecyclerViewHolder;
import app.ui.util.ViewUtils;

/**
 * One card of the operation-activity (or weekly-subject) list: sender avatar and name, banner
 * image, title, description and time. A tap follows the card's goto target.
 */
public class OperationActivityItem extends BaseNotifyItem<BasePresenter, OperationActivityItem.Holder> {

    public final OperationActivitiesListEntity.Item item;
    public final OperationActivitySessionEntity.Type type;

    public OperationActivityItem(OperationActivitiesListEntity.Item item, OperationActivitySessionEntity.Type type) {
        this.item = item;
        this.type = type;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_activity_card_view;
    }

    @NonNull
    @Override
    public BaseAdapter.ViewHolderCreator<Holder> getViewHolderCreator() {
        return Holder::new;
    }

    @Override
    public void bindData(@NonNull RecyclerViewHolder viewHolder) {
        ImageTextBinding5 binding = ((Holder) viewHolder).binding;
        ImageLoader.load(item.getAvatar(), binding.imageFirst);
        ImageLoader.load(item.getBanner(), binding.imageSecond);
        binding.textFirst.setText(item.getName());
        binding.textSecond.setText(item.getTimeDesc());
        binding.textFourth.setText(item.getTitle());
        binding.textThird.setText(item.getDesc());
        ViewUtils.setOnClick(viewHolder.itemView, v -> {
            if (item.getGotoX() != null) {
                ViewUtils.openGoto(GsonUtils.toJson(item.getGotoX()), OpenPolicy.ALWAYS);
            }
        });
    }

    public static class Holder extends BaseViewHolder<ImageTextBinding5> {
        public Holder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
