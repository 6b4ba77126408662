/*
 * Page view that receives a list of SimpleUserInfo entries to show as users.
 */
package app.feed.detail.contract;

import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;

import app.list.presenter.PageView;

import java.util.List;

public interface LikeUserListView extends PageView {
    void showUsers(List<SimpleUserInfo> userInfoList);
}
