/*
 * Merges the splash resource list from the server into the app config cache and saves the result.
 * A failure, a null response, null data and an empty list all reset the cache to an empty list.
 * When both the server and the cache hold entries, only cached entries whose source URL matches a
 * server entry are kept, each refreshed from it. With no cached list, the server list is stored as
 * is.
 */
package app.home.bind;

import android.text.TextUtils;

import com.pelrotia.zhiqiu.business.login.entity.SplashResourceEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.net.config.callback.ResponseCallback;
import app.ui.util.ViewUtils;
import app.cache.entity.AppConfigCache;

import java.util.ArrayList;
import java.util.List;

public class SplashResourceCallback extends ResponseCallback {

    public final AppStartupController view;
    public final AppConfigCache homeState;

    public SplashResourceCallback(AppStartupController view, AppConfigCache homeState) {
        this.view = view;
        this.homeState = homeState;
    }

    @Override
    public void onFail(Exception e) {
        homeState.splashList = new ArrayList<>();
        homeState.saveSettings();
    }

    @Override
    public void onSucceed(Object result) {
        ResponseData resp = (ResponseData) result;
        if (resp != null && resp.getData() != null) {
            List models = ((SplashResourceEntity) resp.getData()).getList();
            if (!ViewUtils.isEmptyList(models)) {
                // With a cached list, keep only the cached entries the server still lists, updated from it.
                List<SplashResourceEntity.ItemSplashData> cached = homeState.splashList;
                if (!ViewUtils.isEmptyList(cached)) {
                    // Matches are collected in server order, and a cached entry that matches
                    // several server entries is added once per match. Example: server [A, B] and
                    // cache [B, C] give [B]; C is dropped and A is not added.
                    ArrayList matched = new ArrayList<>();
                    for (int i = 0; i < models.size(); i++) {
                        SplashResourceEntity.ItemSplashData fresh = (SplashResourceEntity.ItemSplashData) models.get(i);
                        for (int j = 0; j < cached.size(); j++) {
                            SplashResourceEntity.ItemSplashData old = cached.get(j);
                            if (TextUtils.equals(old.getSourceUrl(), fresh.getSourceUrl())) {
                                // The cached instance is kept, not the fresh one.
                                old.update(fresh);
                                matched.add(old);
                            }
                        }
                    }
                    models = matched;
                }
                homeState.splashList = models;
                homeState.saveSettings();
            } else {
                homeState.splashList = new ArrayList<>();
                homeState.saveSettings();
            }
        } else {
            homeState.splashList = new ArrayList<>();
            homeState.saveSettings();
        }
    }
}
