package lib.app.core.module.tools.mvp.item;

import android.view.View;
import android.widget.TextView;

import com.pelrotia.zhiqiu.business.tools.entity.ItemPreparePublishData;
import com.pelrotia.zhiqiu.business.tools.mvp.presenter.PublishPreviewPresenter;
import com.pelrotia.zhiqiu.common.entity.AddressInfoEntity;

import app.framework.toolkit.util.json.codec.JsonUtils;
import app.list.presenter.holder.BaseViewHolder;
import app.ui.util.ViewUtils;
import lib.app.core.databinding.PublishSettingsBinding;

import java.util.List;

/**
 * Settings block of the old publish preview page: private flag, save-to-album flag, the chosen
 * address and the recommended addresses near the picture's location.
 */
public class SettingsPresenter {
    public final BaseViewHolder<PublishSettingsBinding> holder;
    public PublishPreviewPresenter presenter;

    public SettingsPresenter(View root) {
        holder = new BaseViewHolder<>(root);
    }

    /** Shows the address name on the location button; null keeps the button's text. */
    public void bindAddressInfo(AddressInfoEntity addressInfo) {
        PublishSettingsBinding binding = holder.binding;
        if (binding == null) {
            return;
        }
        binding.addLocationButton.setSelected(addressInfo != null);
        if (addressInfo != null) {
            binding.addLocationButton.setText(addressInfo.getName());
        }
    }

    /** Toggles the private button; the draft stores 1 for private and 0 for public. */
    public static void onPrivateClick(PublishSettingsBinding binding, ItemPreparePublishData data, View view) {
        boolean selected = !binding.privateButton.isSelected();
        binding.privateButton.setSelected(selected);
        data.setIsPrivate(selected ? 1 : 0);
    }

    public static void onSaveAlbumClick(PublishSettingsBinding binding, ItemPreparePublishData data, View view) {
        boolean selected = !binding.saveAlbumButton.isSelected();
        binding.saveAlbumButton.setSelected(selected);
        data.setSaveAlbum(selected);
    }

    /**
     * One text row per recommended address; tapping a row makes it the draft's address.
     */
    public void bindOutsideAddresses(PublishSettingsBinding binding, ItemPreparePublishData data, List<AddressInfoEntity> addresses) {
        binding.recommendAddressLayout.removeAllViews();
        if (addresses == null) {
            return;
        }
        for (AddressInfoEntity address : addresses) {
            TextView row = new TextView(binding.recommendAddressLayout.getContext());
            row.setText(address.getName());
            ViewUtils.setClickListener(row, v -> {
                data.setAddressInfo(JsonUtils.toJson(address));
                bindAddressInfo(address);
            });
            binding.recommendAddressLayout.addView(row);
        }
    }
}
