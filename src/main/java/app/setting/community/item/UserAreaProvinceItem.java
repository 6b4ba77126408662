/*
 * List item for one province in an area picker. bindData shows the name and an arrow icon, plus a
 * second text and a divider that appear only when the item is marked selected. A click passes the
 * province's cities, or its own name when it has none, to cityListener together with the fake-item
 * flag.
 */
package app.setting.community.item;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.setting.entity.UserAreaDataEntity;

import app.list.presenter.holder.BaseViewHolder;
import app.core.BiCallback;
import app.ui.util.ViewUtils;
import app.databinding2.ImageTextViewBinding2;
import app.recycler.ListItem;
import app.recycler.RecyclerViewHolder;
import app.recycler.BaseAdapter.ViewHolderCreator;

import java.util.ArrayList;
import java.util.List;

/**
 * 省份
 *
 */
public class UserAreaProvinceItem extends ListItem<UserAreaProvinceItem.ProvinceViewHolder> {
    //是否选中
    public boolean selected;

    public UserAreaDataEntity.Province province;

    public BiCallback<List<String>, Boolean> cityListener;

    public UserAreaProvinceItem(UserAreaDataEntity.Province province, boolean selected) {
        this.province = province;
        this.selected = selected;
    }

    @Override
    public void bindData(@NonNull RecyclerViewHolder holder) {
        final ProvinceViewHolder viewHolder = (ProvinceViewHolder) holder;
        ImageTextViewBinding2 binding = viewHolder.binding;

        // The arrow is shown for a province that has cities and is not selected, and always for a
        // fake item; for example, cities present and selected gives GONE, while a fake item with
        // no cities gives VISIBLE.
        boolean visible = (!ViewUtils.isEmpty(province.getCity()) && !selected)
                || province.isFakeItem();

        binding.iconImage.setVisibility(visible ? View.VISIBLE : View.GONE);

        binding.firstText.setText(province.getName());

        TextView secondText = binding.secondText;
        int secondVisibility = selected ? View.VISIBLE : View.GONE;
        secondText.setVisibility(secondVisibility);
        // Each visibility change is mirrored to the VdsAgent tracking SDK.
        VdsAgent.onSetViewVisibility(secondText, secondVisibility);

        View dividerView = binding.dividerView;
        int dividerVisibility = selected ? View.VISIBLE : View.GONE;
        dividerView.setVisibility(dividerVisibility);
        VdsAgent.onSetViewVisibility(dividerView, dividerVisibility);

        viewHolder.itemView.setOnClickListener(v -> {
            // The click is reported to VdsAgent first, before the listener check.
            VdsAgent.lambdaOnClick(v);
            List<String> cityList = new ArrayList<>();

            // Without a listener the click is still reported, but nothing is passed on.
            if (cityListener == null) {
                return;
            }

            List<String> city = province.getCity();

            // A province without cities yields a one-entry list holding its own name, matching the
            // country item's fallback.
            if (ViewUtils.isEmpty(city)) {
                cityList.add(province.getName());
            } else {
                cityList.addAll(city);
            }
            cityListener.accept(cityList, province.isFakeItem());
        });
    }

    @NonNull
    @Override
    public ViewHolderCreator<ProvinceViewHolder> getViewHolderCreator() {
        return ProvinceViewHolder::new;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_user_in_area_view;
    }

    public static class ProvinceViewHolder extends BaseViewHolder<ImageTextViewBinding2> {
        public ProvinceViewHolder(View itemView) {
            super(itemView);
        }
    }
}
