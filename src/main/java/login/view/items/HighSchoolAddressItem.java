/*
 * Shows one address option in the high-school picker as a title line plus an optional description
 * line, and passes the address to a listener when tapped. The listener is not set by the
 * constructor; a caller must assign it, and taps before then do nothing.
 */
package login.view.items;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.login.mvp.presenter.SelectHighSchoolPresenter;
import com.pelrotia.zhiqiu.common.entity.AddressInfoEntity;

import app.core.SingleCallback;
import app.databinding2.TextLargerTextBinding;
import app.list.presenter.BasePresenterModel;
import app.list.presenter.holder.BaseViewHolder;
import app.ui.click.ClickUtils;
import app.recycler.BaseAdapter;
import app.recycler.RecyclerViewHolder;

public class HighSchoolAddressItem extends BasePresenterModel<SelectHighSchoolPresenter, HighSchoolAddressItem.HighSchoolAddressHolder> {

    public AddressInfoEntity address;
    /**
     * Read only when a click happens, so assigning it after bindData still takes effect.
     */
    public SingleCallback<AddressInfoEntity> listener;

    public HighSchoolAddressItem(AddressInfoEntity address) {
        this.address = address;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_option_picker_text_with_text;
    }

    @NonNull
    @Override
    public BaseAdapter.ViewHolderCreator<HighSchoolAddressHolder> getViewHolderCreator() {
        return HighSchoolAddressHolder::new;
    }

    @Override
    public void bindData(@NonNull RecyclerViewHolder holder) {
        final HighSchoolAddressHolder holder1 = (HighSchoolAddressHolder) holder;
        holder1.binding.ivTitle.setText(address.getName());
        holder1.binding.tvDesc.setText(address.getAddress());
        TextView textView = holder1.binding.tvDesc;
        // An empty or null address hides the description line, so the title stands alone, e.g. an
        // entry with a name but no address text shows one line.
        int visibility = TextUtils.isEmpty(address.getAddress()) ? View.GONE : View.VISIBLE;
        textView.setVisibility(visibility);
        // The same visibility value is reported to VdsAgent after it is applied to the view.
        VdsAgent.onSetViewVisibility(textView, visibility);
        // The lambda reads this.address at click time, so it passes whatever address the item
        // holds then.
        ClickUtils.setClickListener(holder1.itemView, v -> {
            if (listener != null) {
                listener.accept(this.address);
            }
        });
    }

    public static class HighSchoolAddressHolder extends BaseViewHolder<TextLargerTextBinding> {
        public HighSchoolAddressHolder(View itemView) {
            super(itemView);
        }
    }
}
