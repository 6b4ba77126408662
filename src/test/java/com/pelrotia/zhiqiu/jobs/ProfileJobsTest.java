package com.pelrotia.zhiqiu.jobs;

import android.content.Intent;

import com.pelrotia.zhiqiu.business.home.ui.userprofile.BaseUserProfileFragment;
import com.pelrotia.zhiqiu.business.home.ui.userprofile.UserMainPageActivity;
import com.pelrotia.zhiqiu.common.entity.CommonUserInfoEntity;

import com.pelrotia.zhiqiu.common.api.FollowUserApi;
import com.pelrotia.zhiqiu.common.simplepage.activity.FansListActivity;

import com.pelrotia.zhiqiu.business.setting.activity.InformationSettingsActivity;
import com.pelrotia.zhiqiu.business.setting.dialog.SetNickDialog;
import com.pelrotia.zhiqiu.business.setting.fragment.SettingEditInformationFragment;
import androidx.fragment.app.Fragment;

import com.pelrotia.zhiqiu.business.invitation.InvitationActivity;

import com.pelrotia.zhiqiu.business.recommend.activity.RecommendUserActivity;
import app.recommend.cards.ContactFriendItem;
import app.recommend.cards.RecommendUserCell;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;


import java.util.ArrayList;
import java.util.List;

import app.common.misc.SessionUtils;
import app.ui.dialog.BasicAlertDialog;
import app.ui.feed.items.MemberCell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 63 to 68: profiles, fans, editing, profile card, finding and inviting friends. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    static BaseUserProfileFragment<?> openProfile(String uid) {
        UserMainPageActivity.launch(uid);
        Intent intent = Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity();
        UserMainPageActivity activity = Robolectric.buildActivity(UserMainPageActivity.class, intent).setup().get();
        AppTestSupport.idle();
        BaseUserProfileFragment<?> page = (BaseUserProfileFragment<?>) activity.getSupportFragmentManager().getFragments().get(0);
        AppTestSupport.await(() -> page.userInfo != null);
        return page;
    }

    @Test
    public void otherUsersProfileShowsTheirHeaderAndFollows() throws Exception {
        AppTestSupport.agree();
        CommonUserInfoEntity other = AppTestSupport.register("13900000631", "pfprofiled");
        CommonUserInfoEntity me = AppTestSupport.register("13900000632", "pfvisitor");
        BaseUserProfileFragment<?> page = openProfile(other.userInfo.getUid());
        assertEquals("pfprofiled", page.userInfo.getNickName());
        assertEquals(3, page.pagerAdapter.getCount());

        // Not followed yet: the title text follows them.
        page.binding.titleText.performClick();
        AppTestSupport.await(() -> AppTestSupport.server.store.isFollowing(me.userInfo.getUid(), other.userInfo.getUid()));
        AppTestSupport.await(() -> page.userInfo.getRelation() == 1);
    }

    @Test
    public void fansListRemovesAFan() throws Exception {
        AppTestSupport.agree();
        CommonUserInfoEntity host = AppTestSupport.register("13900000641", "pfhostfan");
        CommonUserInfoEntity fan = AppTestSupport.register("13900000642", "pffanone");
        AppTestSupport.call(new FollowUserApi(host.userInfo.getUid()));
        SessionUtils.getConfig().getAccountCache().saveUserInfo(host);
        FansListActivity.launch(host.userInfo.getUid());
        Intent intent = Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity();
        FansListActivity activity = Robolectric.buildActivity(FansListActivity.class, intent).setup().get();
        AppTestSupport.await(() -> !activity.presenter.adapter.models.isEmpty());
        MemberCell cell = (MemberCell) activity.presenter.adapter.models.get(0);
        assertEquals(fan.userInfo.getUid(), cell.user.getUid());

        cell.moreCallback.accept(activity.getWindow().getDecorView());
        BasicAlertDialog dialog = (BasicAlertDialog) ShadowDialog.getLatestDialog();
        dialog.positiveButton.performClick();
        AppTestSupport.await(() -> !AppTestSupport.server.store.isFollowing(fan.userInfo.getUid(), host.userInfo.getUid()));
    }

    @Test
    public void editProfileRenamesTheUser() throws Exception {
        AppTestSupport.agree();
        CommonUserInfoEntity me = AppTestSupport.register("13900000651", "pfoldname");
        InformationSettingsActivity.launch();
        Intent intent = Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity();
        InformationSettingsActivity activity = Robolectric.buildActivity(InformationSettingsActivity.class, intent).setup().get();
        AppTestSupport.idle();
        SettingEditInformationFragment form = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof SettingEditInformationFragment) {
                form = (SettingEditInformationFragment) f;
            }
        }
        form.onPreferenceTreeClick(form.findPreference("nickName"));
        AppTestSupport.idle();
        SetNickDialog dialog = (SetNickDialog) activity.getSupportFragmentManager().findFragmentByTag("nickName");
        assertEquals("pfoldname", dialog.binding.input.getText().toString());
        dialog.binding.input.setText("pfnewname");
        dialog.onRightClick(null);
        AppTestSupport.await(() -> "pfnewname".equals(SessionUtils.getUserInfo().getNickName()));
        assertEquals("pfnewname", AppTestSupport.server.store.users.get(me.userInfo.getUid()).nickName);
        assertEquals("pfnewname", form.findPreference("nickName").getSummary().toString());
    }

    @Test
    public void invitationPageShowsMyCode() throws Exception {
        AppTestSupport.agree();
        CommonUserInfoEntity me = AppTestSupport.register("13900000681", "pfinviter");
        InvitationActivity.launch();
        Intent intent = Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity();
        InvitationActivity activity = Robolectric.buildActivity(InvitationActivity.class, intent).setup().get();
        AppTestSupport.await(() -> activity.binding.subtitleText.getText().length() > 4);
        String code = AppTestSupport.server.store.users.get(me.userInfo.getUid()).invitationCode;
        assertEquals("\uD83D\uDC49" + code + "\uD83D\uDC48", activity.binding.subtitleText.getText().toString());
    }

    @Test
    public void findFriendsRecommendsUsersNotFollowedYet() throws Exception {
        AppTestSupport.agree();
        CommonUserInfoEntity followed = AppTestSupport.register("13900000671", "pfknownone");
        AppTestSupport.register("13900000672", "pfnewface");
        CommonUserInfoEntity me = AppTestSupport.register("13900000673", "pffinder");
        AppTestSupport.call(new FollowUserApi(followed.userInfo.getUid()));
        RecommendUserActivity.launch();
        Intent intent = Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity();
        RecommendUserActivity activity = Robolectric.buildActivity(RecommendUserActivity.class, intent).setup().get();
        List<String> uids = new ArrayList<>();
        AppTestSupport.await(() -> {
            uids.clear();
            for (Object m : activity.presenter.adapter.models) {
                if (m instanceof RecommendUserCell) {
                    uids.add(((RecommendUserCell) m).user.getUid());
                }
            }
            return !uids.isEmpty();
        });
        assertTrue(activity.presenter.adapter.models.get(0) instanceof ContactFriendItem);
        assertFalse(uids.contains(followed.userInfo.getUid()));
        assertFalse(uids.contains(me.userInfo.getUid()));
    }
}
