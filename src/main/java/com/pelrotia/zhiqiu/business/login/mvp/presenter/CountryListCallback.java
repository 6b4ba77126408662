/*
 * Handles the country-code list response. The list is added to the presenter's recycler adapter
 * and then stored in the shared country-code cache, both in memory and under a persisted key, so
 * later getCountryCode calls use the cache instead of the network.
 */
package com.pelrotia.zhiqiu.business.login.mvp.presenter;

import com.pelrotia.zhiqiu.business.login.entity.CountryCodeEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.cache.entity.CountryCodeCache;
import app.net.config.callback.ResponseCallback;

import java.util.List;

public class CountryListCallback extends ResponseCallback {
    public final CountrySelectPagePresenter presenter;

    public CountryListCallback(CountrySelectPagePresenter presenter) {

        this.presenter = presenter;
    }

    @Override
    public void onSucceed(Object o) {
        // The cast assumes the request was built for ResponseData of CountryCodeEntity, as
        // CountrySelectPagePresenter builds it.
        final ResponseData<CountryCodeEntity> responseData = (ResponseData<CountryCodeEntity>) o;
        List<CountryCodeEntity.Bean> countryCodeList = responseData.getData().getAllBean();
        presenter.bindDataToRecycler(countryCodeList);

        CountryCodeCache countryCodeDataProvider = presenter.countryCodeDataProvider;
        // getPositionByLetter reads this in-memory field. Without it, letter lookups would still
        // see an empty list and return -1.
        countryCodeDataProvider.countryCodes = countryCodeList;
        countryCodeDataProvider.putList("key_country_code_data", countryCodeList);
    }
}
