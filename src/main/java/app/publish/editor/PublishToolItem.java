/*
 * Binds the publish option row's two toggles, private posting and save to album, to the current
 * draft. It reads the draft by the presenter's draft id and sets each icon's selected state from
 * it. Tapping an icon or its label flips the icon, writes the new value into the draft and saves
 * the draft cache. The save-to-album icon and its label are hidden when the presenter reports a
 * second edit.
 */
package app.publish.editor;

import android.view.View;

import androidx.annotation.NonNull;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.tools.entity.ItemPreparePublishData;
import com.pelrotia.zhiqiu.business.tools.mvp.presenter.PublishToolPreviewPresenter;

import app.databinding2.IconPairTextBinding;
import app.list.presenter.BasePresenterModel;
import app.list.presenter.holder.BaseViewHolder;
import app.recycler.RecyclerViewHolder;
import app.recycler.BaseAdapter.ViewHolderCreator;
import app.client.core.common.util.CommonUtils;

import java.util.Arrays;

public class PublishToolItem extends BasePresenterModel<PublishToolPreviewPresenter, PublishToolItem.PublishToolHolder> {

    @Override
    @NonNull
    public ViewHolderCreator<PublishToolHolder> getViewHolderCreator() {
        return PublishToolHolder::new;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.publish_notes_bottom_check;
    }

    @Override
    public void bindData(@NonNull RecyclerViewHolder viewHolder) {
        IconPairTextBinding binding = ((PublishToolHolder) viewHolder).binding;
        ItemPreparePublishData item = presenter.getItemDataById(presenter.getDraftId());
        // Privacy is stored as an int. Only 1 shows as private, and a tap writes back either 1 or
        // 0.
        binding.firstIcon.setSelected(item.getIsPrivate() == 1);
        binding.secondIcon.setSelected(item.isSaveAlbum());
        binding.secondIcon.setVisibility(presenter.isFromSecondEdit() ? View.GONE : View.VISIBLE);
        binding.secondLabel.setVisibility(presenter.isFromSecondEdit() ? View.GONE : View.VISIBLE);

        // The icon and its label share one handler, so tapping either one toggles. The icon's
        // selected state after the flip is the value stored in the draft.
        CommonUtils.setClickListeners(Arrays.asList(binding.firstIcon, binding.firstLabel), v -> {
            binding.firstIcon.setSelected(!binding.firstIcon.isSelected());
            item.setIsPrivate(binding.firstIcon.isSelected() ? 1 : 0);
            presenter.getDraftFeedDataProvider().save();
        });

        CommonUtils.setClickListeners(Arrays.asList(binding.secondIcon, binding.secondLabel), v -> {
            binding.secondIcon.setSelected(!binding.secondIcon.isSelected());
            item.setSaveAlbum(binding.secondIcon.isSelected());
            presenter.getDraftFeedDataProvider().save();
        });
    }

    public static class PublishToolHolder extends BaseViewHolder<IconPairTextBinding> {
        public PublishToolHolder(View itemView) {
            super(itemView);
        }
    }
}
