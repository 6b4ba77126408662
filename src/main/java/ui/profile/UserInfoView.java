/*
 * Page view contract that shows simple user info and reports its user id.
 */
package ui.profile;

import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;

import app.list.presenter.PageView;

public interface UserInfoView extends PageView {

    void showUserInfo(SimpleUserInfo entity);

    String getUid();
}
