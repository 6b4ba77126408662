/*
 * List item for one country in an area picker. It shows the country name, with an arrow icon only
 * when the country has provinces. A click hands a province list plus the country name to
 * selectListener, which the owner assigns after construction.
 */
package app.setting.community.item;

import android.view.View;

import androidx.annotation.NonNull;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.setting.entity.UserAreaDataEntity;

import app.list.presenter.holder.BaseViewHolder;
import app.core.BiCallback;
import app.ui.util.ViewUtils;
import app.databinding2.IconTextBinding3;
import app.recycler.ListItem;
import app.recycler.RecyclerViewHolder;
import app.recycler.BaseAdapter.ViewHolderCreator;

import java.util.ArrayList;
import java.util.List;

/**
 * 地区
 *
 */
public class UserAreaCountryItem extends ListItem<UserAreaCountryItem.CountryViewHolder> {

    public UserAreaDataEntity.Country country;

    public BiCallback<List<UserAreaDataEntity.Province>, String> selectListener;

    public UserAreaCountryItem(UserAreaDataEntity.Country country) {
        this.country = country;
    }

    @Override
    public void bindData(@NonNull RecyclerViewHolder holder) {
        final CountryViewHolder viewHolder = (CountryViewHolder) holder;
        IconTextBinding3 binding = viewHolder.binding;

        //有省时显示
        binding.iconImage.setVisibility(ViewUtils.isEmpty(country.getProvince()) ? View.GONE : View.VISIBLE);

        binding.textView.setText(country.getCountry());

        ViewUtils.setClickListener(viewHolder.itemView, v -> {
            List<UserAreaDataEntity.Province> provinceList = new ArrayList<>();

            // A country without provinces gets one synthetic Province named after the country, so
            // the next level always has an entry; for example, a country "Monaco" with an empty
            // list yields the single province "Monaco".
            if (ViewUtils.isEmpty(country.getProvince())) {
                UserAreaDataEntity.Province province = new UserAreaDataEntity.Province();
                province.setName(country.getCountry());
                provinceList.add(province);
            } else {
                // The provinces are copied into a fresh list, so the listener can change it
                // without altering the list returned by getProvince.
                provinceList.addAll(country.getProvince());
            }

            // With no listener set, the click builds the list and then drops it.
            if (selectListener != null) {
                selectListener.accept(provinceList, country.getCountry());
            }
        });
    }

    @NonNull
    @Override
    public ViewHolderCreator<CountryViewHolder> getViewHolderCreator() {
        return CountryViewHolder::new;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_other_country_view;
    }

    public static class CountryViewHolder extends BaseViewHolder<IconTextBinding3> {

        public CountryViewHolder(View itemView) {
            super(itemView);
        }
    }
}
