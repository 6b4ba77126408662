/*
 * Robolectric tests that drive the app's profile screens end to end against the in-process test
 * server reached through AppTestSupport. Each test agrees first, registers users (the one
 * registered last is the session user whose calls the server attributes), launches activities from
 * the intents the app records, taps views, then polls the UI or the server store until the
 * expected state arrives. The package-visible static helpers (openProfile, drawerRow, notesTab,
 * notesCalendarDay, swipeUp) build shared screen paths, and other test classes can call them too.
 * Sleeps of 1100 ms keep taps over a second apart, and several flows repeat on two window sizes by
 * rebuilding the activity from the same intent.
 */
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
import com.pelrotia.zhiqiu.business.search.activity.SearchActivity;
import com.pelrotia.zhiqiu.business.search.fragment.SearchContactFriendFragment;
import app.recommend.cards.ContactFriendItem;
import app.recommend.cards.RecommendUserCell;


import com.pelrotia.zhiqiu.business.home.mvp.presenter.notes.ProfileNoteSubCalendarPagePresenter;
import com.pelrotia.zhiqiu.business.home.ui.userprofile.ProfileFeelingNotesFragment;
import com.pelrotia.zhiqiu.business.home.ui.userprofile.ProfileNoteSubShareFragment;
import com.pelrotia.zhiqiu.business.home.ui.userprofile.ProfileShareModifyTitleActivity;
import com.pelrotia.zhiqiu.business.home.ui.userprofile.ProfileShareSelectFeedActivity;
import com.pelrotia.zhiqiu.webview.activity.CommonWebViewActivity;
import app.databinding2.ListHeaderBinding;

import com.pelrotia.zhiqiu.business.tools.api.PublishFeedApi;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.databinding2.ImageFrameTextBinding;
import app.databinding2.ImageTextPairBinding3;
import app.home.cell.ProfileShareSelectFeedItem;
import org.joda.time.LocalDate;
import org.robolectric.shadows.ShadowToast;
import java.util.Arrays;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;


import java.util.ArrayList;
import java.util.List;

import app.common.misc.SessionUtils;
import app.ui.dialog.BasicAlertDialog;
import app.ui.feed.items.MemberCell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Profiles, fans, editing, profile card, finding and inviting friends. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    /**
     * Opens a user's main page the way the app does and returns its profile fragment once the
     * user's info has loaded. The precondition is that the activity's first support fragment is a
     * BaseUserProfileFragment, since the cast at the end fails otherwise.
     */
    static BaseUserProfileFragment<?> openProfile(String uid) {
        // launch only records an intent on the shadow application; nothing is built until
        // Robolectric.buildActivity below is called with that intent.
        UserMainPageActivity.launch(uid);
        // getNextStartedActivity removes the intent it returns, so each launch must be read
        // exactly once before the next one.
        Intent intent = Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity();
        UserMainPageActivity activity = Robolectric.buildActivity(UserMainPageActivity.class, intent).setup().get();
        AppTestSupport.idle();
        // The fragment's userInfo is filled asynchronously from the server, so the page is
        // returned only after the await below succeeds.
        BaseUserProfileFragment<?> page = (BaseUserProfileFragment<?>) activity.getSupportFragmentManager().getFragments().get(0);
        AppTestSupport.await(() -> page.userInfo != null);
        return page;
    }

    @Test
    public void otherUsersProfileShowsTheirHeaderAndFollows() throws Exception {
        AppTestSupport.agree();
        // Registration order sets the roles: the visitor, registered second, becomes the session
        // user and looks at the first user's page.
        CommonUserInfoEntity other = AppTestSupport.register("13900000631", "pfprofiled");
        CommonUserInfoEntity me = AppTestSupport.register("13900000632", "pfvisitor");
        BaseUserProfileFragment<?> page = openProfile(other.userInfo.getUid());
        assertEquals("pfprofiled", page.userInfo.getNickName());
        // Another user's profile is expected to hold three pager pages.
        assertEquals(3, page.pagerAdapter.getCount());

        // Not followed yet: the title text follows them.
        AppTestSupport.tap(page.binding.titleText);
        // The follow is checked first on the server (visitor follows profiled) and then on the
        // page, where relation 1 is the value the page holds once the follow is done.
        AppTestSupport.await(() -> AppTestSupport.server.store.isFollowing(me.userInfo.getUid(), other.userInfo.getUid()));
        AppTestSupport.await(() -> page.userInfo.getRelation() == 1);
    }

    @Test
    public void fansListRemovesAFan() throws Exception {
        AppTestSupport.agree();
        CommonUserInfoEntity host = AppTestSupport.register("13900000641", "pfhostfan");
        CommonUserInfoEntity fan = AppTestSupport.register("13900000642", "pffanone");
        // The fan is the session user here, being registered last, so this call makes the fan
        // follow the host; the check near the end reads isFollowing(fan, host) for the same pair.
        AppTestSupport.call(new FollowUserApi(host.userInfo.getUid()));
        // Host's entity is saved into the account cache before the host's fan list is opened.
        SessionUtils.getConfig().getAccountCache().saveUserInfo(host);
        FansListActivity.launch(host.userInfo.getUid());
        Intent intent = Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity();
        FansListActivity activity = Robolectric.buildActivity(FansListActivity.class, intent).setup().get();
        // The list loads from the server after setup, so the test polls until the adapter has
        // models.
        AppTestSupport.await(() -> !activity.presenter.adapter.models.isEmpty());
        // The host has one fan, so the first model is that fan's MemberCell.
        MemberCell cell = (MemberCell) activity.presenter.adapter.models.get(0);
        assertEquals(fan.userInfo.getUid(), cell.user.getUid());

        // the row's more button asks, and the fan is removed
        androidx.recyclerview.widget.RecyclerView rows = activity.binding.recyclerView.getRecyclerView();
        // A view holder exists only after the RecyclerView has laid out row 0, so the test waits
        // for it before reaching its more button.
        AppTestSupport.await(() -> rows.findViewHolderForAdapterPosition(0) != null);
        Thread.sleep(1100); // the app drops a tap within a second of the previous test's last tap
        AppTestSupport.tap(((MemberCell.MemberViewHolder) rows.findViewHolderForAdapterPosition(0)).binding.moreButton);
        // The more button shows a BasicAlertDialog, read back as the latest dialog shown.
        BasicAlertDialog dialog = (BasicAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定", dialog.positiveButton.getText().toString());
        // The same one-second gap comes before the dialog's positive button.
        Thread.sleep(1100);
        AppTestSupport.tap(dialog.positiveButton);
        // Removal is proven on the server: the fan no longer follows the host.
        AppTestSupport.await(() -> !AppTestSupport.server.store.isFollowing(fan.userInfo.getUid(), host.userInfo.getUid()));
        // the list, opened again, no longer has them
        FansListActivity.launch(host.userInfo.getUid());
        FansListActivity again = Robolectric.buildActivity(FansListActivity.class,
                Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity()).setup().get();
        AppTestSupport.await(() -> !again.presenter.adapter.models.isEmpty());
        // The await above only waits for some model to load; none of the loaded models may be a
        // MemberCell, so the list keeps no member rows.
        assertTrue(again.presenter.adapter.models.stream().noneMatch(m -> m instanceof MemberCell));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the year wheel turns
    public void editProfileRenamesTheUser() throws Exception {
        AppTestSupport.agree();
        // a school known to the backend (its student's profile) near the phone's location fix
        AppTestSupport.locationFix(39.92, 116.45);
        // Location permission is granted so the school list can use the fix.
        Shadows.shadowOf(AppTestSupport.app()).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        // The schoolmate, registered first and briefly the session user, sets its own school
        // through the profile API; that school is what the list offers later.
        AppTestSupport.register("13900000652", "pfschoolmate");
        AppTestSupport.call(new com.pelrotia.zhiqiu.business.setting.api.ModifyUserProfileApi().set("schoolAddrInfo",
                "{\"name\":\"朝阳实验中学65\",\"location\":\"116.46,39.93\"}"));
        // Registered last, this user becomes the session user whose profile is edited.
        CommonUserInfoEntity me = AppTestSupport.register("13900000651", "pfoldname");
        // The Mine tab of the main shell shows my header; its edit button opens the form.
        com.pelrotia.zhiqiu.business.home.HomeBottomTabActivity home =
                Robolectric.buildActivity(com.pelrotia.zhiqiu.business.home.HomeBottomTabActivity.class).setup().get();
        // The Mine tab's fragment is created by selecting its bottom navigation item.
        AppTestSupport.tap(home.binding.bottomNav.findViewById(com.pelrotia.zhiqiu.R.id.item_mine));
        BaseUserProfileFragment<?> mine = (BaseUserProfileFragment<?>)
                home.getTabFragment(com.pelrotia.zhiqiu.business.home.entity.HomeTabType.MINE);
        AppTestSupport.await(() -> mine.userInfo != null);
        // The header's content text shows the nickname before any edit.
        assertEquals("pfoldname", mine.headerViews.contentText.getText().toString());
        // Pending intents are cleared so the next one read is the one the edit button starts.
        Shadows.shadowOf(AppTestSupport.app()).clearNextStartedActivities();
        // The view with this id inside the header's content frame starts the information settings
        // page.
        AppTestSupport.tap(mine.headerViews.contentFrame.findViewById(com.pelrotia.zhiqiu.R.id.id_7f0a00bf));
        Intent intent = Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity();
        InformationSettingsActivity activity = Robolectric.buildActivity(InformationSettingsActivity.class, intent).setup().get();
        // Idling lets the settings fragment attach before informationRows looks for it.
        AppTestSupport.idle();
        SettingEditInformationFragment form = informationRows(activity);
        // The 昵称 row shows a SetNickDialog, tagged with the same key (nickName) as its preference.
        AppTestSupport.tap(AppTestSupport.preferenceRow(form, "昵称"));
        SetNickDialog dialog = (SetNickDialog) activity.getSupportFragmentManager().findFragmentByTag("nickName");
        // The dialog's input starts with the current nickname.
        assertEquals("pfoldname", dialog.binding.input.getText().toString());
        dialog.binding.input.setText("pfnewname");
        // The title bar's right view saves; the session copy, the server record and the row
        // summary are then checked in turn.
        AppTestSupport.tap(dialog.binding.titleBar.getRightView());
        AppTestSupport.await(() -> "pfnewname".equals(SessionUtils.getUserInfo().getNickName()));
        assertEquals("pfnewname", AppTestSupport.server.store.users.get(me.userInfo.getUid()).nickName);
        assertEquals("pfnewname", form.findPreference("nickName").getSummary().toString());

        // On both windows the school row's sheet saves a school from the list and the entrance year turned on the
        // picker's wheel; the picker and the sheet are gone after.
        for (String window : new String[]{"w320dp-h470dp", "w360dp-h640dp"}) {
            RuntimeEnvironment.setQualifiers(window);
            InformationSettingsActivity page = Robolectric.buildActivity(InformationSettingsActivity.class, intent).setup().get();
            AppTestSupport.idle();
            SettingEditInformationFragment rows = informationRows(page);
            Thread.sleep(1100);
            // The 学校 row shows a SetSchoolDialog, tagged schoolAddrInfo like its preference key.
            AppTestSupport.tap(AppTestSupport.preferenceRow(rows, "学校"));
            com.pelrotia.zhiqiu.business.setting.dialog.SetSchoolDialog school = (com.pelrotia.zhiqiu.business.setting.dialog.SetSchoolDialog)
                    page.getSupportFragmentManager().findFragmentByTag("schoolAddrInfo");
            AppTestSupport.idle();
            Thread.sleep(1100);
            // The dialog's second text starts the high school list activity.
            AppTestSupport.tap(school.binding.secondText);
            Intent listIntent = Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity();
            com.pelrotia.zhiqiu.business.login.activity.SelectHighSchoolActivity list = Robolectric.buildActivity(
                    com.pelrotia.zhiqiu.business.login.activity.SelectHighSchoolActivity.class, listIntent).setup().get();
            // Schools load asynchronously; the test waits until the schoolmate's school appears
            // among the names.
            AppTestSupport.await(() -> StudyRoomJobsTest.schoolNames(list).contains("朝阳实验中学65"));
            // The model is found by the name's index, so this relies on schoolNames listing the
            // names in the same order as the adapter's models.
            Object own = list.presenter.adapter.models.get(StudyRoomJobsTest.schoolNames(list).indexOf("朝阳实验中学65"));
            Thread.sleep(1100);
            // HomeJobsTest.shown returns a view holder for that model, whose item view is tapped
            // to pick the school.
            AppTestSupport.tap(HomeJobsTest.shown(list.binding.recyclerView.recyclerView, own, list.presenter.adapter.models).itemView);
            // StudyRoomJobsTest.returnResult hands the list's result back to the settings page for
            // listIntent, which fills the dialog's second text.
            StudyRoomJobsTest.returnResult(list, page, listIntent);
            assertEquals("朝阳实验中学65", school.binding.secondText.getText().toString());

            Thread.sleep(1100);
            // The first text opens the entrance-year picker as a plain dialog, read back as the
            // latest one.
            AppTestSupport.tap(school.binding.firstText);
            android.app.Dialog picker = ShadowDialog.getLatestDialog();
            // Dragging the year wheel needs the NATIVE graphics mode set on this test.
            TomatoJobsTest.dragDown(picker.findViewById(com.pelrotia.zhiqiu.R.id.year));
            Thread.sleep(1100);
            AppTestSupport.tap(picker.findViewById(com.pelrotia.zhiqiu.R.id.btnSubmit));
            // Submitting closes the picker before the year is read.
            assertFalse(picker.isShowing());
            // All non-digits are stripped before parsing, so a label holding 2021 plus any
            // surrounding text parses to 2021.
            int year = Integer.parseInt(school.binding.firstText.getText().toString().replaceAll("\\D", ""));
            // turned off the picker's first year (three years back) within the ten it offers
            int now = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
            // With the current year Y, the picked year must lie in Y-10 through Y and differ from
            // Y-3, the picker's starting year, proving the drag moved the wheel.
            assertTrue(year != now - 3 && year >= now - 10 && year <= now);
            Thread.sleep(1100);
            // The sheet's title bar right view saves both the school and the year.
            AppTestSupport.tap(school.binding.titleBar.getRightView());
            // Server-side, entranceTime must equal the parsed year.
            AppTestSupport.await(() -> year == AppTestSupport.server.store.users.get(me.userInfo.getUid()).entranceTime);
            assertTrue(AppTestSupport.server.store.users.get(me.userInfo.getUid()).schoolAddrInfo.toString().contains("朝阳实验中学65"));
            // The sheet counts as gone once its dialog is null or no longer showing.
            AppTestSupport.await(() -> school.getDialog() == null || !school.getDialog().isShowing());
            assertEquals("朝阳实验中学65", rows.findPreference("schoolAddrInfo").getSummary().toString());
        }
    }

    @Test
    public void invitationPageShowsMyCode() throws Exception {
        AppTestSupport.agree();
        CommonUserInfoEntity me = AppTestSupport.register("13900000681", "pfinviter");
        // The drawer's 邀请好友 row starts the invitation page; its intent is reused for both window
        // sizes.
        AppTestSupport.tap(drawerRow("邀请好友"));
        Intent intent = Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity();
        // The code shown must be the one the server store holds for this user.
        String code = AppTestSupport.server.store.users.get(me.userInfo.getUid()).invitationCode;
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
                AppTestSupport.app().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        for (String window : new String[] {"w320dp-h470dp", "w360dp-h640dp"}) {
            RuntimeEnvironment.setQualifiers(window);
            // Clearing the clip first means the clip checked later must come from this pass's tap.
            clipboard.clearPrimaryClip();
            InvitationActivity activity = Robolectric.buildActivity(InvitationActivity.class, intent).setup().get();
            // The final subtitle is the code wrapped in two surrogate pairs, four chars in all, so
            // a length above four means the code has arrived.
            AppTestSupport.await(() -> activity.binding.subtitleText.getText().length() > 4);
            assertEquals("\uD83D\uDC49" + code + "\uD83D\uDC48", activity.binding.subtitleText.getText().toString());
            // 复制 copies the code the page shows (LoginJobsTest types it into the wizard's invite step).
            Thread.sleep(1100); // the app drops a tap within a second of the previous one
            AppTestSupport.tap(activity.binding.nameText);
            // Tapping the name text puts exactly the code, without the wrapping characters, on the
            // clipboard.
            assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        }
    }

    /** The row reading the word in the side drawer, opened from the Mine tab's title bar. */
    static android.view.View drawerRow(String word) {
        // Each call builds a new home shell, so the drawer is always opened fresh from its Mine
        // tab.
        com.pelrotia.zhiqiu.business.home.HomeBottomTabActivity shell =
                Robolectric.buildActivity(com.pelrotia.zhiqiu.business.home.HomeBottomTabActivity.class).setup().get();
        // Idling the main looper for a second of looper time lets the shell finish setup work
        // posted after creation.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        AppTestSupport.tap(shell.binding.bottomNav.findViewById(com.pelrotia.zhiqiu.R.id.item_mine));
        BaseUserProfileFragment<?> mine = (BaseUserProfileFragment<?>)
                shell.getTabFragment(com.pelrotia.zhiqiu.business.home.entity.HomeTabType.MINE);
        AppTestSupport.await(() -> mine.userInfo != null);
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // The Mine tab's title bar left view opens the side drawer holding the rows.
        AppTestSupport.tap(mine.binding.titleBar.getLeftView());
        SearchJobsTest.frame(shell);
        ArrayList<android.view.View> row = new ArrayList<>();
        // With FIND_VIEWS_WITH_TEXT, Android matches views whose text contains the word, ignoring
        // case.
        shell.binding.navigationView.findViewsWithText(row, word, android.view.View.FIND_VIEWS_WITH_TEXT);
        // The first match is returned; get(0) throws if no view in the drawer holds the word.
        return row.get(0);
    }

    @Test
    public void findFriendsRecommendsUsersNotFollowedYet() throws Exception {
        AppTestSupport.agree();
        CommonUserInfoEntity followed = AppTestSupport.register("13900000671", "pfknownone");
        AppTestSupport.register("13900000672", "pfnewface");
        // Registered last, the finder is the session user, so the follow below is the finder's.
        CommonUserInfoEntity me = AppTestSupport.register("13900000673", "pffinder");
        AppTestSupport.call(new FollowUserApi(followed.userInfo.getUid()));
        // Granting contacts up front lets the contacts card open search directly, with no
        // permission prompt.
        Shadows.shadowOf(AppTestSupport.app()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        // The side drawer → recommend users.
        AppTestSupport.tap(drawerRow("推荐用户"));
        Intent intent = Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity();
        RecommendUserActivity activity = Robolectric.buildActivity(RecommendUserActivity.class, intent).setup().get();
        List<String> uids = new ArrayList<>();
        // The list is rebuilt on every poll, and clearing it stops repeated polls piling up
        // duplicate uids.
        AppTestSupport.await(() -> {
            uids.clear();
            for (Object m : activity.presenter.adapter.models) {
                if (m instanceof RecommendUserCell) {
                    uids.add(((RecommendUserCell) m).user.getUid());
                }
            }
            return !uids.isEmpty();
        });
        // The contacts card comes first, ahead of the recommended users.
        assertTrue(activity.presenter.adapter.models.get(0) instanceof ContactFriendItem);
        // Neither the followed user nor the finder may be recommended.
        assertFalse(uids.contains(followed.userInfo.getUid()));
        assertFalse(uids.contains(me.userInfo.getUid()));
        // The contacts card (permission given) opens the contacts search.
        AppTestSupport.tap(SearchJobsTest.row(activity.binding.recyclerView, 0));
        SearchActivity search = SearchJobsTest.opened();
        // The search opens on its contact friends tab, with the search bar's input visible.
        SearchJobsTest.tab(search, SearchContactFriendFragment.class);
        assertTrue(search.binding.searchBar.editText.isShown());
    }

    @Test
    public void contactsCardGoesOnOnceTheUserAllowsTheContactsPermission() throws Exception {
        AppTestSupport.agree();
        AppTestSupport.register("13900000674", "pfotherone");
        AppTestSupport.register("13900000675", "pfasker");
        AppTestSupport.tap(drawerRow("推荐用户"));
        Intent intent = Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity();
        RecommendUserActivity activity = Robolectric.buildActivity(RecommendUserActivity.class, intent).setup().get();
        // More than one model means the contacts card plus at least one recommended user have
        // loaded.
        AppTestSupport.await(() -> activity.presenter.adapter.models.size() > 1);
        // The contacts card asks first: the user agrees to the app's notice, then allows the system's prompt.
        AppTestSupport.tap(SearchJobsTest.row(activity.binding.recyclerView, 0));
        // The app's own notice appears first; its positive button leads on to the system request.
        AppTestSupport.tap(((BasicAlertDialog) ShadowDialog.getLatestDialog()).positiveButton);
        AppTestSupport.idle();
        // The permission request is recorded as an activity started for result; its request code
        // is used to answer the permission fragment below.
        int requestCode = Shadows.shadowOf(activity).getNextStartedActivityForResult().requestCode;
        // Granting on the shadow application first makes the later permission check agree with the
        // answer delivered.
        Shadows.shadowOf(AppTestSupport.app()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        // XXPermissions keeps a framework fragment tagged with its class name; calling its
        // onRequestPermissionsResult stands in for the user allowing the prompt.
        activity.getFragmentManager().findFragmentByTag(com.hjq.permissions.XXPermissions.PermissionFragment.class.getName())
                .onRequestPermissionsResult(requestCode, new String[]{android.Manifest.permission.READ_CONTACTS},
                        new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        AppTestSupport.idle();
        // The card's own step follows: the contacts search opens (no settings dialog).
        Intent next = Shadows.shadowOf(AppTestSupport.app()).peekNextStartedActivity();
        // When nothing or a componentless intent was started, the expected class name is compared
        // with String.valueOf(next), so a failure reports what was started instead.
        assertEquals(SearchActivity.class.getName(), next == null || next.getComponent() == null ? String.valueOf(next) : next.getComponent().getClassName());
        SearchJobsTest.tab(SearchJobsTest.opened(), SearchContactFriendFragment.class);
    }

    /** A finger drawn up the window from its bottom edge (the page under it scrolls). */
    static void swipeUp(android.view.View view) {
        // The finger starts 10 px above the bottom of the root view.
        swipeUp(view, view.getRootView().getHeight() - 10);
    }

    /** A finger drawn up the window from the given height. */
    static void swipeUp(android.view.View view, float from) {
        // The drag runs along the horizontal centre of the window up to y = 40.
        float x = view.getRootView().getWidth() / 2f;
        AppTestSupport.drag(view, x, from, x, 40, 10, 20);
    }

    /** The notes tab the profile page holds. */
    static ProfileFeelingNotesFragment notesTab(BaseUserProfileFragment<?> page) {
        // The last ProfileFeelingNotesFragment among the page's child fragments is returned, or
        // null when there is none.
        ProfileFeelingNotesFragment notes = null;
        for (Fragment f : page.getChildFragmentManager().getFragments()) {
            if (f instanceof ProfileFeelingNotesFragment) {
                notes = (ProfileFeelingNotesFragment) f;
            }
        }
        return notes;
    }

    /** My notes' 日历 sub-tab, opened by its tab under the pushed-up header; a finger on a day there asks for that day's notes. */
    static ProfileNoteSubCalendarPagePresenter notesCalendarDay(ProfileFeelingNotesFragment notes, LocalDate day) throws InterruptedException {
        Thread.sleep(1100); // the app drops a tap within a second of the previous one
        // Title view 2 is the 日历 sub-tab, matching fragment index 2 read below.
        AppTestSupport.tap(((app.databinding2.TabViewPagerBinding) notes.binding).tabLayout.getTitleView(2));
        SearchJobsTest.frame(notes.getActivity());
        ProfileNoteSubCalendarPagePresenter calendar = (ProfileNoteSubCalendarPagePresenter) notes.pagerAdapter.fragments[2].presenter;
        // The calendar model's binding is set only once the sub-tab's view exists, so the day tap
        // waits for it.
        AppTestSupport.await(() -> calendar.calendarModel.binding != null);
        StudyRoomJobsTest.tapDay(calendar.calendarModel.binding.monthCalendar, day);
        // startTime is in epoch seconds: LocalDate.toDate gives that day's local midnight in
        // milliseconds, and dividing by 1000 converts it.
        AppTestSupport.await(() -> calendar.startTime == day.toDate().getTime() / 1000);
        return calendar;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void shareCardIsBuiltFromChosenNotes() throws Exception {
        AppTestSupport.agree();
        CommonUserInfoEntity me = AppTestSupport.register("13900000661", "pfsharer");
        // n takes 1 then 3, giving two picture notes, pfshare1 with one image and pfshare3 with
        // three.
        for (int n = 1; n <= 3; n += 2) {
            PublishFeedApi publish = new PublishFeedApi();
            publish.title = "pfshare" + n;
            publish.desc = "share note " + n;
            StringBuilder images = new StringBuilder("[");
            for (int i = 0; i < n; i++) {
                // Guids join n and the index, so n = 3 yields pfs30, pfs31 and pfs32,
                // comma-separated inside brackets.
                images.append(i == 0 ? "" : ",").append("{\"guid\":\"pfs").append(n).append(i).append("\",\"ext\":\"jpg\"}");
            }
            publish.images = images.append("]").toString();
            AppTestSupport.call(publish);
        }
        // A mood note is offered too, previewed as the small mood card.
        PublishFeedApi mood = new PublishFeedApi();
        mood.desc = "share mood";
        mood.images = "[]";
        // A mood note carries no images and a moodInfo object.
        mood.isMoodFeed = 1;
        mood.moodInfo = "{\"name\":\"calm\",\"borderColor\":\"#336699\"}";
        AppTestSupport.call(mood);
        // The share sub-tab of my notes opens the note picker.
        BaseUserProfileFragment<?> page = openProfile(me.userInfo.getUid());
        ProfileFeelingNotesFragment notesPage = notesTab(page);
        AppTestSupport.await(() -> notesPage.pagerAdapter != null);
        // Fragment index 3 of my notes is the share sub-tab, matching title view 3 tapped below.
        ProfileNoteSubShareFragment share = (ProfileNoteSubShareFragment) notesPage.pagerAdapter.fragments[3];
        AppTestSupport.await(() -> share.binding != null);
        // a finger pushes the profile header up, then picks the share sub-tab
        swipeUp(page.getView());
        // on the 日历 sub-tab a finger on another day than today lists that day's notes (none), on today mine again
        LocalDate today = LocalDate.now();
        // Day 1 of this month is picked, or day 2 when today is the 1st, so the day always differs
        // from today and stays in the shown month.
        ProfileNoteSubCalendarPagePresenter calendar = notesCalendarDay(notesPage, today.withDayOfMonth(today.getDayOfMonth() == 1 ? 2 : 1));
        // The other day lists no FeedCell; tapping today then brings feed cells back.
        AppTestSupport.await(() -> calendar.adapter.models.stream().noneMatch(m -> m instanceof app.home.cell.FeedCell));
        StudyRoomJobsTest.tapDay(calendar.calendarModel.binding.monthCalendar, today);
        AppTestSupport.await(() -> calendar.adapter.models.stream().anyMatch(m -> m instanceof app.home.cell.FeedCell));
        Thread.sleep(1100); // the app drops a tap within a second of the previous test's last tap
        AppTestSupport.tap(((app.databinding2.TabViewPagerBinding) notesPage.binding).tabLayout.getTitleView(3));
        SearchJobsTest.frame(page.getActivity());
        Thread.sleep(1100);
        // The share sub-tab's header title must have text before it is tapped to open the picker.
        assertFalse(((ListHeaderBinding) share.binding).titleText.getText().toString().isEmpty());
        AppTestSupport.tap(((ListHeaderBinding) share.binding).titleText);
        Intent intent = Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity();
        // On both windows every note is tapped and shows its badge; the larger window's picker goes on to the card.
        ProfileShareSelectFeedActivity select = null;
        for (String window : new String[] {"w320dp-h470dp", "w360dp-h640dp"}) {
            RuntimeEnvironment.setQualifiers(window);
            ProfileShareSelectFeedActivity picker = Robolectric.buildActivity(ProfileShareSelectFeedActivity.class, intent).setup().get();
            // The picker lists three notes: both picture notes and the mood note.
            AppTestSupport.await(() -> picker.presenter.adapter.getItemCount() == 3);
            // Holders for rows 0 through 2 are read directly, so the test waits until row 2 is
            // laid out.
            AppTestSupport.await(() -> picker.binding.recyclerView.getRecyclerView().findViewHolderForAdapterPosition(2) != null);
            List<String> previews = new ArrayList<>();
            app.databinding2.ContainedCardBinding2 moodCard = null;
            for (int i = 0; i < 3; i++) {
                ProfileShareSelectFeedItem.ProfileShareSelectFeedHolder holder = (ProfileShareSelectFeedItem.ProfileShareSelectFeedHolder)
                        picker.binding.recyclerView.getRecyclerView().findViewHolderForAdapterPosition(i);
                // The preview inflated into the item's frame shows the note type: a
                // ContainedCardBinding2 is the mood card, left unpicked; the other two bindings
                // hold the note text in different fields.
                ViewDataBinding preview = DataBindingUtil.getBinding(holder.binding.frameLayout.getChildAt(0));
                if (preview instanceof app.databinding2.ContainedCardBinding2) {
                    moodCard = (app.databinding2.ContainedCardBinding2) preview;
                    continue;
                }
                previews.add(preview instanceof ImageFrameTextBinding ? ((ImageFrameTextBinding) preview).titleText.getText().toString()
                        : ((ImageTextPairBinding3) preview).firstText.getText().toString());
                Thread.sleep(1100); // the app drops a tap within a second of the previous one
                AppTestSupport.tap(holder.itemView);
                // the picked note shows its badge
                assertTrue(holder.binding.imageView.isShown() && holder.binding.imageView.getHeight() > 0);
                // After the first pick only, the go-on button is tried with a single note: a toast
                // appears and no activity starts.
                if (previews.size() == 1) {
                    // One note is not enough for a card.
                    Thread.sleep(1100);
                    AppTestSupport.tap(picker.binding.emptyText);
                    assertEquals("选择少于两个", ShadowToast.getTextOfLatestToast());
                    assertNull(Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity());
                }
            }
            // Both picture notes must be previewed, in any order.
            assertTrue(previews.containsAll(Arrays.asList("share note 1", "share note 3")));
            assertEquals("share mood", moodCard.includedLayout.titleText.getText().toString());
            // The pass on the larger window runs last, so its picker is the one kept to go on.
            select = picker;
        }
        Thread.sleep(1100);
        assertFalse(select.binding.emptyText.getText().toString().isEmpty());
        // With two notes picked, the go-on button starts the card page.
        AppTestSupport.tap(select.binding.emptyText);

        // The card: both notes' first pictures, the note count, and a title typed in the input bar.
        intent = Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity();
        ProfileShareModifyTitleActivity card = Robolectric.buildActivity(ProfileShareModifyTitleActivity.class, intent).setup().get();
        // The label counts all my notes, the mood note included.
        assertEquals("3times", card.binding.titleView.binding.label.getText().toString());
        Thread.sleep(1100);
        // The text view opens the input bar, where the typed title is confirmed with the count
        // text.
        AppTestSupport.tap(card.binding.textView);
        card.binding.containedBinding.mentionInput.setText("pf album");
        Thread.sleep(1100);
        assertFalse(card.binding.containedBinding.countText.getText().toString().isEmpty());
        AppTestSupport.tap(card.binding.containedBinding.countText);
        assertEquals("pf album", card.binding.titleView.binding.valueText.getText().toString());

        // Share: the card is drawn, uploaded and the share created; its page opens with the share id.
        Thread.sleep(1100);
        // The card's label starts the share: drawing, upload and creation run before the web page
        // opens, so the test polls for it.
        AppTestSupport.tap(card.binding.label);
        AppTestSupport.await(() -> {
            Intent next = Shadows.shadowOf(AppTestSupport.app()).peekNextStartedActivity();
            // peek leaves the intent queued so its URL can be read after the server checks.
            return next != null && CommonWebViewActivity.class.getName().equals(next.getComponent().getClassName());
        });
        // The share just created is the last entry in the store's list.
        Map<String, Object> created = AppTestSupport.server.store.profileShares.get(AppTestSupport.server.store.profileShares.size() - 1);
        assertEquals("pf album", created.get("title"));
        // selectedFeeds is a static field on the card activity; the share's feed ids must match
        // its count.
        assertEquals(ProfileShareModifyTitleActivity.selectedFeeds.size(), ((List<?>) created.get("feedIds")).size());
        assertTrue(AppTestSupport.server.store.uploads.get((String) created.get("cover")).finished);
        String url = Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity().getStringExtra(CommonWebViewActivity.KEY_URL);
        // len=2 matches the two notes picked on the card.
        assertTrue(url.endsWith("genz/moodFeed?shareId=" + created.get("shareId") + "&len=2"));
    }

    @Test
    public void notesByTimeHaveOneDateHeaderADayAfterAMoodNote() throws Exception {
        AppTestSupport.agree();
        CommonUserInfoEntity me = AppTestSupport.register("13900000691", "pftimer");
        // a mood note, a note with a picture, a mood note: all today
        for (int n = 0; n < 3; n++) {
            PublishFeedApi publish = new PublishFeedApi();
            publish.desc = "time note " + n;
            publish.images = n == 1 ? "[{\"guid\":\"pft1\",\"ext\":\"jpg\"}]" : "[]";
            if (n != 1) {
                publish.isMoodFeed = 1;
                publish.moodInfo = "{\"name\":\"calm\",\"borderColor\":\"#336699\"}";
            }
            AppTestSupport.call(publish);
        }
        for (String window : new String[] {"w320dp-h470dp", "w360dp-h640dp"}) {
            RuntimeEnvironment.setQualifiers(window);
            // The profile is reopened for each window size after the qualifier changes.
            BaseUserProfileFragment<?> page = openProfile(me.userInfo.getUid());
            ProfileFeelingNotesFragment notesPage = notesTab(page);
            AppTestSupport.await(() -> notesPage.pagerAdapter != null);
            swipeUp(page.getView());
            Thread.sleep(1100); // the app drops a tap within a second of the previous one
            // Title view 1 is the 时间 sub-tab, the same index as fragments[1] read below.
            AppTestSupport.tap(((app.databinding2.TabViewPagerBinding) notesPage.binding).tabLayout.getTitleView(1));
            SearchJobsTest.frame(notesPage.getActivity());
            // the 时间 sub-tab lists the three notes under a single date header
            AppTestSupport.await(() -> notesPage.pagerAdapter.fragments[1].presenter != null
                    && notesPage.pagerAdapter.fragments[1].presenter.adapter.models.stream().filter(m -> m instanceof app.home.cell.TimeCell).count() == 3);
            // One InfoTextItem among the models is the single date header for the day.
            assertEquals(1, notesPage.pagerAdapter.fragments[1].presenter.adapter.models.stream()
                    .filter(m -> m instanceof app.ui.feed.items.InfoTextItem).count());
        }
    }

    // ---- the Mine tab's background, chosen and cropped ----

    @Test
    public void mineTabShowsTheBackgroundChosenAndCropped() throws Exception {
        AppTestSupport.agree();
        CommonUserInfoEntity me = AppTestSupport.register("13730000301", "pfbackdrop");
        // A fake media store provider is registered under the media authority so the picker can
        // list the album photo.
        Robolectric.setupContentProvider(PublishJobsTest.MediaStoreProvider.class, "media");
        // The album photo is 300 by 400 pixels.
        java.io.File photo = PublishJobsTest.albumPhoto("IMG_3031.jpg", 300, 400);
        Shadows.shadowOf(AppTestSupport.app()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        // The controller is kept so the shell can be paused, stopped and later restarted around
        // the background page.
        org.robolectric.android.controller.ActivityController<com.pelrotia.zhiqiu.business.home.HomeBottomTabActivity> shell =
                Robolectric.buildActivity(com.pelrotia.zhiqiu.business.home.HomeBottomTabActivity.class).setup();
        AppTestSupport.tap(shell.get().binding.bottomNav.findViewById(com.pelrotia.zhiqiu.R.id.item_mine));
        BaseUserProfileFragment<?> mine = (BaseUserProfileFragment<?>)
                shell.get().getTabFragment(com.pelrotia.zhiqiu.business.home.entity.HomeTabType.MINE);
        AppTestSupport.await(() -> mine.userInfo != null);
        // Clearing pending intents leaves only the one the header starts to be read next.
        Shadows.shadowOf(AppTestSupport.app()).clearNextStartedActivities();
        // The header's 背景 opens the background page, whose button picks and crops a picture.
        Thread.sleep(1100);
        // Tapping the header layout starts the background page, which PublishJobsTest.next builds.
        AppTestSupport.tap(mine.headerViews.headerLayout);
        com.pelrotia.zhiqiu.business.setting.activity.UserBackgroundActivity page =
                PublishJobsTest.next(com.pelrotia.zhiqiu.business.setting.activity.UserBackgroundActivity.class).get();
        // Stopping the shell puts the home screen behind the background page, as on a device.
        shell.pause().stop();
        Thread.sleep(1100);
        AppTestSupport.tap(page.binding.text);
        LoginJobsTest.pickAndCrop(photo);
        // After picking and cropping, the background page closes itself.
        assertTrue(page.isFinishing());
        backend.Store.User stored = AppTestSupport.server.store.users.get(me.userInfo.getUid());
        // The store's User object is read on each poll, so this wait sees the background field
        // once the server fills it.
        AppTestSupport.await(() -> !stored.background.isEmpty());
        // The background's upload is recorded with type avatar.
        assertEquals("avatar", AppTestSupport.server.store.uploads.get(stored.background).type);
        shell.restart().start().resume();
        // After the shell is restarted and resumed, the Mine tab's user info must carry the new
        // background.
        AppTestSupport.await(() -> stored.background.equals(mine.userInfo.getBackground()));
        // the notes' 日历 sub-tab, the header pushed up by a finger on it: a finger on another day than today asks for that day's notes
        swipeUp(mine.getView(), mine.getView().getHeight() / 2f);
        LocalDate today = LocalDate.now();
        // Fragment index 0 of the Mine page's pager is the notes tab; the return value is unused,
        // as the helper's own awaits do the checking.
        notesCalendarDay((ProfileFeelingNotesFragment) mine.pagerAdapter.fragments[0], today.withDayOfMonth(today.getDayOfMonth() == 1 ? 2 : 1));
    }

    @Test
    public void nicknameCutToTheLimitKeepsAWholeLastDigit() throws Exception {
        AppTestSupport.agree();
        AppTestSupport.register("13900000653", "pfdigits");
        // Built without an intent, the settings page still shows the rows of the session user.
        InformationSettingsActivity activity = Robolectric.buildActivity(InformationSettingsActivity.class).setup().get();
        AppTestSupport.idle();
        AppTestSupport.tap(AppTestSupport.preferenceRow(informationRows(activity), "昵称"));
        SetNickDialog dialog = (SetNickDialog) activity.getSupportFragmentManager().findFragmentByTag("nickName");
        // 16 bytes typed: cut to the 15-byte limit, its last digit whole and kept
        dialog.binding.input.setText("pfnewname1234567");
        assertEquals("pfnewname123456", dialog.binding.input.getText().toString());
    }

    /**
     * The last SettingEditInformationFragment attached to the page is returned, or null when none
     * is attached.
     */
    private static SettingEditInformationFragment informationRows(InformationSettingsActivity page) {
        SettingEditInformationFragment rows = null;
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof SettingEditInformationFragment) {
                rows = (SettingEditInformationFragment) f;
            }
        }
        return rows;
    }

    @Test
    public void shareCardBackAfterTheProcessWasKilledClosesInsteadOfCrashing() throws Exception {
        AppTestSupport.agree();
        AppTestSupport.register("13900000655", "pfrevived");
        // the process died: the card page is rebuilt from its saved state, the picked notes are gone
        ProfileShareModifyTitleActivity.selectedFeeds = null;
        // setup with a Bundle hands onCreate a saved state, as for an activity rebuilt after the
        // process died.
        ProfileShareModifyTitleActivity card = Robolectric.buildActivity(ProfileShareModifyTitleActivity.class)
                .setup(new android.os.Bundle()).get();
        // Without picked notes the card page finishes at once.
        assertTrue(card.isFinishing());
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aPictureTheCropperCannotReadClosesItWithoutAResult() throws Exception {
        AppTestSupport.agree();
        AppTestSupport.register("13900000656", "pfbroken");
        InformationSettingsActivity activity = Robolectric.buildActivity(InformationSettingsActivity.class).setup().get();
        java.io.File broken = new java.io.File(AppTestSupport.app().getCacheDir(), "broken.jpg");
        // The file holds plain text under a .jpg name, so it cannot be read as a picture.
        java.nio.file.Files.write(broken.toPath(), "not a picture".getBytes());
        // The crop activity is started for result from the settings page; its recorded intent is
        // used to build it.
        com.pelrotia.zhiqiu.business.crop.cut.ui.CropAvatarActivity.startCropWithSource(activity, broken.getPath());
        com.pelrotia.zhiqiu.business.crop.cut.ui.CropAvatarActivity crop = Robolectric.buildActivity(
                com.pelrotia.zhiqiu.business.crop.cut.ui.CropAvatarActivity.class,
                Shadows.shadowOf(activity).getNextStartedActivityForResult().intent).setup().get();
        // Idling lets the crop page attempt to load the picture before 确定 is tapped.
        AppTestSupport.idle();
        // 确定 on a picture that cannot be cropped: the page closes at once and hands back no picture
        AppTestSupport.tap(crop.binding.textSecond);
        assertTrue(crop.isFinishing());
        // A result code of RESULT_CANCELED shows no picture was handed back.
        assertEquals(android.app.Activity.RESULT_CANCELED, Shadows.shadowOf(crop).getResultCode());
    }
}
