/*
 * Profile-list request for v1/user/share/feedList, using the inherited t_uid and start fields; its
 * flag overrides return the same values as the base class.
 */
package com.pelrotia.zhiqiu.business.home.api;

public class ProfileNoteShareApi extends BaseProfilePageApi {

    public ProfileNoteShareApi(String tUid) {
        super(tUid);
    }

    @Override
    public String getApi() {
        return "v1/user/share/feedList";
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
