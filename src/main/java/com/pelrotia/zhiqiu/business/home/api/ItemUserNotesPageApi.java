/*
 * Profile-list request for v1/user/feed/uploadList, using the inherited t_uid and start fields;
 * its flag overrides return the same values as the base class.
 */
package com.pelrotia.zhiqiu.business.home.api;

public class ItemUserNotesPageApi extends BaseProfilePageApi {

    public ItemUserNotesPageApi(String tUid) {
        super(tUid);
    }

    @Override
    public String getApi() {
        return "v1/user/feed/uploadList";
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
