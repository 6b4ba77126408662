/*
 * Drives the country-code picker. It sets up a list without paging and fills it from the session's
 * country-code cache, or from the network through CountryListCallback when the cache is empty. It
 * also maps an index letter to a position. Item clicks come back through onItemClicked and are
 * forwarded to the view when one is attached. The adapter and cache are shared with
 * CountryListCallback, which writes to both.
 */
package com.pelrotia.zhiqiu.business.login.mvp.presenter;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelrotia.zhiqiu.business.login.api.CountrySelectApi;
import com.pelrotia.zhiqiu.business.login.entity.CountryCodeEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

import app.aspect.NetworkCheck;
import app.cache.entity.CountryCodeCache;
import app.common.misc.SessionUtils;
import app.net.config.RequestFactory;
import app.list.ModelAdapter;
import app.list.presenter.BasePresenter;
import app.login.view.CountryCodeCallback;
import login.view.items.CountryCodeItem;
import app.ui.util.ViewUtils;

import java.util.List;

public class CountrySelectPagePresenter extends BasePresenter<CountryCodeCallback> {

    public ModelAdapter adapter = new ModelAdapter();
    /**
     * Taken from the session config once, when the presenter is built. CountryListCallback writes
     * the fetched list into this same object.
     */
    public CountryCodeCache countryCodeDataProvider = SessionUtils.getConfig().getCountryCodeCache();

    @NetworkCheck
    public void getCountryCode() {
        // An empty cache starts a fetch whose callback fills the adapter. Otherwise the cached
        // list is bound right away.
        if (ViewUtils.isEmpty(countryCodeDataProvider.countryCodes)) {
            RequestFactory.<ResponseData<CountryCodeEntity>>requestFor(this)
                    .setApi(new CountrySelectApi())
                    .execute(new CountryListCallback(this));
            return;
        }
        bindDataToRecycler(countryCodeDataProvider.countryCodes);
    }

    public static void getCountryCode_aroundBody0(CountrySelectPagePresenter presenter, org.aspectj.lang.JoinPoint joinPoint) {
        presenter.getCountryCode();
    }

    public void bindDataToRecycler(List<CountryCodeEntity.Bean> countryCodes) {
        // Nothing clears the adapter first, so each call adds another item per entry.
        for (CountryCodeEntity.Bean countryCode : countryCodes) {
            adapter.addModel(new CountryCodeItem(countryCode).setPresenter(this));
        }
    }

    /**
     * Returns the index of the first cached country whose pinyin name starts with the letter,
     * ignoring case, or -1 when the cache is empty or nothing matches. With names aodaliya and
     * baxi, "B" gives 1. Any letter starting with "#" maps to 0.
     */
    public int getPositionByLetter(String letter) {
        if (ViewUtils.isEmpty(countryCodeDataProvider.countryCodes))
            return -1;

        if (letter.startsWith("#"))
            return 0;

        for (int i = 0; i < countryCodeDataProvider.countryCodes.size(); i++) {
            if (countryCodeDataProvider
                    .countryCodes
                    .get(i)
                    .getName_pinyin()
                    .toLowerCase()
                    .startsWith(letter.toLowerCase()))
                return i;
        }

        return -1;
    }

    @Override
    public void initRecyclerView(CommonRecyclerView recyclerView) {
        // Paging and pull-to-refresh are turned off, and the data load starts only after the
        // adapter is set on the list.
        recyclerView.setCanLoadMore(false);
        recyclerView.setCanRefresh(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(adapter);
        getCountryCode();
    }

    public void onItemClicked(CountryCodeEntity.Bean countryCode) {
        // If the view has detached before a click arrives, the selection is dropped.
        if (null == view)
            return;
        view.onCountryCodeSelected(countryCode);
    }
}
