/*
 * Drives the region picker used when a user edits their location. It fetches area data through
 * AreaDataApi and binds the Chinese provinces into the shared adapter, plus a trailing fake row
 * and, when a location arrives, a leading current-location row. Further bind methods fill city,
 * overseas-country and overseas-province lists. Each row's listener either returns a final choice
 * or launches the next picker activity with the sub-list to show. A final choice is joined into
 * one string, returned to the caller under KEY_USER_SELECT_CITY, and the hosting activity
 * finishes.
 */
package com.pelrotia.zhiqiu.business.setting.mvp.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import app.common.misc.LocationHelper;
import app.list.ModelAdapter;
import app.net.config.callback.ResponseCallback;
import app.net.config.api.ApiRequest;
import app.setting.community.item.UserAreaCountryItem;
import app.setting.community.item.UserAreaProvinceItem;
import app.setting.community.view.ActivityProvider;
import app.ui.util.ViewUtils;
import com.pelrotia.zhiqiu.business.setting.activity.cityselect.UserEditInfoCityActivity;
import com.pelrotia.zhiqiu.business.setting.activity.cityselect.UserEditInfoCountryActivity;
import com.pelrotia.zhiqiu.business.setting.activity.cityselect.UserEditInfoProvinceActivity;
import com.pelrotia.zhiqiu.business.setting.api.AreaDataApi;
import com.pelrotia.zhiqiu.business.setting.entity.UserAreaDataEntity;
import com.pelrotia.zhiqiu.common.entity.LocationBean;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.simplepage.mvp.preseneter.BaseSimpleListPresenter;

import app.recycler.ListItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class UserReeditPresenter extends BaseSimpleListPresenter<ActivityProvider, UserAreaDataEntity, Integer> {

    /**
     * Intent extra key under which the joined selection string is returned with RESULT_OK.
     */
    public static final String KEY_USER_SELECT_CITY = "key_user_select_city";

    /**
     * 获取除中国外的国家list数据
     */
    private List<UserAreaDataEntity.Country> getOtherCountryDataList(UserAreaDataEntity data) {
        // Works on a new ArrayList copy, so the entity's own list is left as it was; only the
        // first entry that isChina matches is removed, then the loop stops.
        List<UserAreaDataEntity.Country> tmp = new ArrayList<>(data.getList());
        Iterator<UserAreaDataEntity.Country> iterator = tmp.iterator();
        while (iterator.hasNext()) {
            UserAreaDataEntity.Country country = iterator.next();
            if (isChina(country.getCountry())) {
                iterator.remove();
                break;
            }
        }
        return tmp;
    }

    /**
     * 显示假 item
     */
    private UserAreaDataEntity.Province fakeItemProvince() {
        UserAreaDataEntity.Province province = new UserAreaDataEntity.Province();
        province.setName(ViewUtils.getString(2131887068));
        province.setFakeItem(true);
        return province;
    }

    /**
     * Exact, case-sensitive comparison against a string resource; a null argument gives false.
     */
    public boolean isChina(String country) {
        return ViewUtils.getString(2131886223).equals(country);
    }
    /**
     * 处理选中城市数据
     */
    private void handleSelectItemCity(List<String> selectCity) {
        // Without a view there is no activity to return to, so nothing happens.
        if (view == null) return;
        String cityContent = ViewUtils.join(selectCity);
        Activity activity = view.getActivity();
        // An empty joined result finishes the activity without setting a result, so the caller
        // receives RESULT_CANCELED and no extra.
        if (TextUtils.isEmpty(cityContent)) {
            activity.finish();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(KEY_USER_SELECT_CITY, cityContent);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    public void onRequestSuccess(UserAreaDataEntity data) {
        bindChinaProvinceDataModel(data);
    }

    /**
     * 最前面的定位item model 是否存在
     */
    private boolean hasItemFromGpsModel() {
        // Scans every adapter row; a province item with its selected flag set counts as the
        // location row, which binCurrentLocationItemModel builds with true while list rows use
        // false.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ListItem itemModel = adapter.getModel(i);
            if (itemModel instanceof UserAreaProvinceItem && ((UserAreaProvinceItem) itemModel).selected) {
                return true;
            }
        }
        return false;
    }

    /**
     * 绑定当前定位model
     */
    public void binCurrentLocationItemModel(LocationBean location) {
        // Nothing is shown when both city and province are empty.
        if (TextUtils.isEmpty(location.getCity()) && TextUtils.isEmpty(location.getProvince())) {
            return;
        }
        // Keeps a second location row from being inserted if the location callback fires more than
        // once.
        if (hasItemFromGpsModel()) return;
        // City wins over province; for example an empty city and province "P" gives "P".
        String locationName = TextUtils.isEmpty(location.getCity()) ? location.getProvince() : location.getCity();
        UserAreaDataEntity.Province province = new UserAreaDataEntity.Province();
        // String.replace removes every occurrence of the resource text from the name, not just the
        // first.
        province.setName(locationName.replace(ViewUtils.getString(2131887286), ""));
        UserAreaProvinceItem itemModel = new UserAreaProvinceItem(province, true);
        // The location row returns its content directly and ignores the overseas flag.
        itemModel.cityListener = (content, isOtherCountry) -> {
            handleSelectItemCity(content);
        };
        // Inserted at position 0 so it sits above the province rows, whenever the location
        // arrives.
        adapter.insertModel(0, itemModel);
    }

    /**
     * 绑定国内省份model列表
     */
    public void bindChinaProvinceDataModel(UserAreaDataEntity data) {
        // A missing or empty province list leaves the adapter unchanged and skips the location
        // lookup.
        List<UserAreaDataEntity.Province> provinceList = data.getChinaProvinceList();
        if (ViewUtils.isEmpty(provinceList)) {
            return;
        }
        // Appended after the provinces, so the fake row is bound as the last row.
        provinceList.add(fakeItemProvince());
        // The location row is added from this callback at index 0, independently of the loop
        // below.
        LocationHelper.getInstance().getLocation(location -> binCurrentLocationItemModel(location));
        for (UserAreaDataEntity.Province province : provinceList) {
            final ModelAdapter adapter1 = adapter;
            UserAreaProvinceItem itemModel = new UserAreaProvinceItem(province, false);
            itemModel.cityListener = (selectList, isOtherCountry) -> {
                // Null counts as not overseas; only a true flag opens the country picker with
                // every country except the first China entry.
                if (isOtherCountry != null && isOtherCountry) {
                    UserEditInfoCountryActivity.launch(view.getActivity(),
                            getOtherCountryDataList(data));
                } else if (selectList.size() == 1) {
                    handleSelectItemCity(selectList);
                } else {
                    UserEditInfoCityActivity.launch(view.getActivity(), province);
                }
            };
            final List<ListItem> list = adapter1.models;
            // The position is read before add, so with 3 rows the new one lands at index 3 and
            // that index is announced.
            int indexItemModel = list.size();
            list.add(itemModel);
            adapter1.notifyItemInserted(indexItemModel);
        }
    }


    /**
     * 绑定同一省份城市列表model
     */
    public void bindCityListDataModel(List<String> cityList) {
        // Every city row is terminal: choosing it returns the selection and finishes.
        for (String name : cityList) {
            UserAreaDataEntity.Province province = new UserAreaDataEntity.Province();
            province.setName(name);
            final ModelAdapter adapter1 = adapter;
            UserAreaProvinceItem itemModel = new UserAreaProvinceItem(province, false);
            itemModel.cityListener = (selectList, isOtherCountry) -> handleSelectItemCity(selectList);
            final List<ListItem> list = adapter1.models;
            int indexItemModel = list.size();
            list.add(itemModel);
            adapter1.notifyItemInserted(indexItemModel);
        }
    }

    /**
     * 绑定海外国家model列表
     */
    public void bindOtherCountryDataModel(List<UserAreaDataEntity.Country> countryList) {
        if (ViewUtils.isEmpty(countryList)) {
            return;
        }
        for (UserAreaDataEntity.Country country : countryList) {
            final ModelAdapter adapter1 = adapter;
            UserAreaCountryItem itemModel = new UserAreaCountryItem(country);
            itemModel.selectListener = (selectList, selectId) -> {
                // One sub-entry returns its name directly; several open the province picker with
                // that list.
                if (selectList.size() == 1) {
                    handleSelectItemCity(Collections.singletonList(selectList.get(0).getName()));
                } else if (view != null && view.getActivity() != null) {
                    UserEditInfoProvinceActivity.launch(view.getActivity(), selectList);
                }
            };
            final List<ListItem> list = adapter1.models;
            int indexItemModel = list.size();
            list.add(itemModel);
            adapter1.notifyItemInserted(indexItemModel);
        }
    }

    /**
     * 绑定海外省份model列表
     */
    public void bindOtherCountryProvinceDataModel(List<UserAreaDataEntity.Province> provinceList) {
        if (ViewUtils.isEmpty(provinceList)) {
            return;
        }
        for (UserAreaDataEntity.Province province : provinceList) {
            final ModelAdapter adapter1 = adapter;
            UserAreaProvinceItem itemModel = new UserAreaProvinceItem(province, false);
            itemModel.cityListener = (selectList, isOtherCountry) -> {
                // Same rule as for Chinese provinces, without the overseas branch.
                if (selectList.size() == 1) {
                    handleSelectItemCity(selectList);
                } else {
                    UserEditInfoCityActivity.launch(view.getActivity(), province);
                }
            };
            final List<ListItem> list = adapter1.models;
            int indexItemModel = list.size();
            list.add(itemModel);
            adapter1.notifyItemInserted(indexItemModel);
        }
    }

    @Override
    public ApiRequest getApi(Integer page) {
        // The page argument is unused; every page sends the same AreaDataApi request.
        return new AreaDataApi();
    }

    @Override
    public ResponseCallback<ResponseData<UserAreaDataEntity>> responseDataHttpCallback(Integer page) {
        return new ResponseCallback<ResponseData<UserAreaDataEntity>>() {

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // The base class handles the failure first, then doFail runs.
                doFail();
            }

            @Override
            public void onSucceed(ResponseData<UserAreaDataEntity> listResponseData) {
                // A null body or null data ends silently, without doFail or refresh.
                if (listResponseData == null || listResponseData.getData() == null) {
                    return;
                }
                // refresh() runs before binding when the page is a refresh page.
                if (isRefresh(page)) {
                    refresh();
                }
                // Skips binding once the view is gone.
                if (null != view) {
                    onRequestSuccess(listResponseData.getData());
                }
            }
        };
    }
}
