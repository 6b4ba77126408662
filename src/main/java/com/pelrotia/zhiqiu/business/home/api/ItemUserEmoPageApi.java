/*
 * Profile-list request for v1/emo/index/list, using the inherited t_uid and start fields; its flag
 * overrides return the same values as the base class.
 */
package com.pelrotia.zhiqiu.business.home.api;

public class ItemUserEmoPageApi extends BaseProfilePageApi {

    public ItemUserEmoPageApi(String tUid) {
        super(tUid);
    }

    @Override
    public String getApi() {
        return "v1/emo/index/list";
    }

    @Override
    public boolean interceptByVisitor() {
        return true;
    }

    @Override
    public boolean abandonFailTry() {
        return false;
    }
}
