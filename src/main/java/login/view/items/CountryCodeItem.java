/*
 * Shows one country code entry as a list row and forwards taps on it to the country-select
 * presenter. Each item keeps its own Bean, which it reads on every bind and passes unchanged to
 * onItemClicked.
 */
package login.view.items;

import android.view.View;

import androidx.annotation.NonNull;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.login.entity.CountryCodeEntity;
import com.pelrotia.zhiqiu.business.login.mvp.presenter.CountrySelectPagePresenter;

import app.databinding2.TextBinding;
import app.list.presenter.BasePresenterModel;
import app.list.presenter.holder.BaseViewHolder;
import app.recycler.BaseAdapter;
import app.recycler.RecyclerViewHolder;

import java.text.MessageFormat;

public class CountryCodeItem extends BasePresenterModel<CountrySelectPagePresenter, CountryCodeItem.CountryCodeHolder> {

    /**
     * Must be non-null before binding, since bindData reads its fields and the click handler
     * passes it on.
     */
    public CountryCodeEntity.Bean country;

    public CountryCodeItem(CountryCodeEntity.Bean country) {
        this.country = country;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_country_code;
    }

    @NonNull
    @Override
    public BaseAdapter.ViewHolderCreator<CountryCodeHolder> getViewHolderCreator() {
        return CountryCodeHolder::new;
    }

    @Override
    public void bindData(@NonNull RecyclerViewHolder holder) {
        final TextBinding binding = ((CountryCodeHolder) holder).binding;
        // The text joins the two fields with a plus sign, e.g. getCountry returning "A" and
        // getName_cn returning "B" shows "A+B".
        binding.textView.setText(MessageFormat.format("{0}+{1}", country.getCountry(), country.getName_cn()));
        holder.itemView.setOnClickListener(v -> {
            // The click is reported to VdsAgent before the presenter handles it.
            VdsAgent.lambdaOnClick(v);
            presenter.onItemClicked(country);
        });
    }

    public static class CountryCodeHolder extends BaseViewHolder<TextBinding> {
        public CountryCodeHolder(View itemView) {
            super(itemView);
        }
    }
}
