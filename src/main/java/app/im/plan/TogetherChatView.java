/*
 * View contract for the chat page, extending PageView with a check of the ball-throw user
 * relation, closing the refresh layout with an error code, access to the list and scrolling it,
 * and UI updates from loaded user info or business extras.
 */
package app.im.plan;

import com.pelrotia.zhiqiu.business.im.entity.IMBusinessExtra;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

import app.list.presenter.PageView;

/**
 * 聊天页
 */
public interface TogetherChatView extends PageView {

    boolean checkThrowBallUserRelation();

    void dismissSwipeRefreshLayout(int error);

    CommonRecyclerView getRecyclerView();

    void loadChatWithUserDataFinish(SimpleUserInfo info);

    void onBallTipHidden();

    void scrollToChatPageBottom(boolean isFirst);

    void updateUiForFollowByBall(IMBusinessExtra extra);
}
