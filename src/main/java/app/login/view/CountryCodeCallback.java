/*
 * Page view contract that receives the chosen country code entry as a CountryCodeEntity.Bean.
 */
package app.login.view;

import com.pelrotia.zhiqiu.business.login.entity.CountryCodeEntity;

import app.list.presenter.PageView;

public interface CountryCodeCallback extends PageView {
    void onCountryCodeSelected(CountryCodeEntity.Bean bean);
}
