/*
 * Holds the country code list read from the sp_country_code_data_provider preferences file in
 * onInit; nothing here writes it back, so changes to the list stay in memory.
 */
package app.cache.entity;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.pelrotia.zhiqiu.business.login.entity.CountryCodeEntity;

import app.prefs.PreferenceStore;

import java.util.List;

public class CountryCodeCache extends PreferenceStore {

    public List<CountryCodeEntity.Bean> countryCodes;

    public CountryCodeCache(Context context) {
        super(context, "sp_country_code_data_provider");
    }

    @Override
    public void onInit() {
        countryCodes = getList("key_country_code_data", new TypeToken<List<CountryCodeEntity.Bean>>(){}.getType());
    }
}
