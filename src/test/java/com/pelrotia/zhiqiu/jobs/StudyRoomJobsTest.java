/*
 * Robolectric tests for study rooms, run against the shared test backend through AppTestSupport.
 * Rooms, memberships and records are set up with direct API calls: createRoom and callData, and
 * register, which switches the signed-in user. The screens are then driven by taps, activities
 * built from the intents they start, and results handed back by hand with returnResult. Because
 * the backend is shared between tests, assertions check that an item is present or absent rather
 * than exact list contents. settle and AppTestSupport.await give background work time to reach the
 * main thread. Several tests repeat their checks under two screen-size qualifiers.
 */
package com.pelrotia.zhiqiu.jobs;

import android.app.Dialog;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.home.ui.HomeStudyRoomNewStyleFragment;
import com.pelrotia.zhiqiu.business.login.activity.SelectHighSchoolActivity;
import com.pelrotia.zhiqiu.business.setting.api.ModifyUserProfileApi;
import com.pelrotia.zhiqiu.business.setting.dialog.SetStudyRoomRestDialog;
import com.pelrotia.zhiqiu.business.study_room.activity.SetSchoolActivity;
import com.pelrotia.zhiqiu.business.study_room.activity.StudyRoomActivity;
import com.pelrotia.zhiqiu.business.study_room.activity.StudyRoomCreateActivity;
import com.pelrotia.zhiqiu.business.study_room.activity.UserIDCardCheckActivity;
import com.pelrotia.zhiqiu.business.study_room.api.RoomInfoApi;
import com.pelrotia.zhiqiu.business.study_room.api.RoomStudyUserInfoApi;
import com.pelrotia.zhiqiu.business.study_room.api.StartStudyApi;
import com.pelrotia.zhiqiu.business.study_room.api.StudyRoomListApi;
import com.pelrotia.zhiqiu.business.study_room.entity.ItemStudyRoomEntity;
import com.pelrotia.zhiqiu.business.study_room.entity.RoomCreateEntity;
import com.pelrotia.zhiqiu.business.study_room.entity.RoomInfoEntity;
import com.pelrotia.zhiqiu.business.study_room.entity.RoomUserInfoEntity;
import com.pelrotia.zhiqiu.business.study_room.entity.StudyRoomListEntity;
import com.pelrotia.zhiqiu.business.study_room.fragment.StudyRoomFilterFragment;
import com.pelrotia.zhiqiu.business.valmeto.entity.TargetListEntity;
import com.pelrotia.zhiqiu.common.entity.CommonUserInfoEntity;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.common.misc.SessionUtils;
import app.common.util.AppUtils;
import app.studyroom.adapter.StudyRoomCardItem;
import app.ui.dialog.BottomDialog;
import app.studyroom.live.LiveRoomController;
import app.valmeto.ValmeToHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Study rooms (list, create/edit, studying in a room, finish card, records, rankings). */
@RunWith(RobolectricTestRunner.class)
public class StudyRoomJobsTest {

    /**
     * JUnit makes a new instance for each test, so this holds the default zone as it stood before
     * the test; restoreZone puts it back after each test, so a zone change cannot leak into the
     * next one.
     */
    private final java.util.TimeZone zone = java.util.TimeZone.getDefault();

    @After
    public void restoreZone() {
        java.util.TimeZone.setDefault(zone);
    }

    /**
     * Hosts a fragment in a bare AppCompatActivity: the app theme is applied before setup() runs
     * onCreate, and commitNow attaches the fragment synchronously, so its views exist when the
     * method returns.
     */
    static AppCompatActivity host(Fragment fragment) {
        ActivityController<AppCompatActivity> c = Robolectric.buildActivity(AppCompatActivity.class);
        c.get().setTheme(R.style.AppTheme);
        c.setup();
        c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        AppTestSupport.idle();
        return c.get();
    }

    /**
     * Fifteen rounds of running the main looper with 40 ms sleeps, about 600 ms in all, so results
     * posted from background threads are delivered; the last idle runs whatever arrived during the
     * final sleep, and an interrupt fails the test.
     */
    static void settle() {
        for (int i = 0; i < 15; i++) {
            AppTestSupport.idle();
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        AppTestSupport.idle();
    }

    /** A finger put down and lifted on a day of a month calendar (a row a week, Sunday first); a day below what shows is drawn up into view first (a row more for the finger's slop). */
    static void tapDay(android.view.View grid, org.joda.time.LocalDate day) {
        // Joda numbers weekdays 1 (Monday) to 7 (Sunday), so % 7 makes Sunday column 0; a month
        // starting on a Wednesday gets offset 3.
        int offset = day.withDayOfMonth(1).getDayOfWeek() % 7;
        // The zero-based grid cell: day 10 with offset 3 is cell 12, which is row 1, column 5.
        int cell = offset + day.getDayOfMonth() - 1;
        // The rows the month fills, rounded up: offset 3 with 31 days gives (3 + 31 + 6) / 7 = 5.
        int rows = (offset + day.dayOfMonth().getMaximumValue() + 6) / 7;
        android.graphics.Rect shown = new android.graphics.Rect();
        grid.getGlobalVisibleRect(shown);
        int[] at = new int[2];
        grid.getLocationInWindow(at);
        // The horizontal centre of the day's column, in window coordinates.
        float x = at[0] + (cell % 7 + 0.5f) * grid.getWidth() / 7;
        // The grid height is taken to be split evenly among the month's rows.
        float row = (float) grid.getHeight() / rows;
        // How far the bottom of the day's row lies below the grid's visible bottom; a positive
        // value means the row is cut off.
        float hidden = at[1] + (cell / 7 + 1) * row - shown.bottom;
        if (hidden > 0) {
            // Drags upward from just inside the visible edge by the hidden part plus one more row,
            // then reads the grid's new position, because the scroll moved it.
            AppTestSupport.drag(grid, x, shown.bottom - 1, x, shown.bottom - 1 - hidden - row, 10, 50);
            grid.getLocationInWindow(at);
        }
        float y = at[1] + (cell / 7 + 0.5f) * row;
        // A drag that starts and ends on the same point is a plain press and release, which is a
        // tap on the day.
        AppTestSupport.drag(grid, x, y, x, y, 1, 10);
    }

    /**
     * Creates the room as the signed-in user through the app's own helper and waits for its
     * callback to deliver the result.
     */
    static RoomCreateEntity createRoom(String name, int viewPermissions) {
        AtomicReference<RoomCreateEntity> room = new AtomicReference<>();
        AppUtils.createRoom(name, "", viewPermissions, room::set);
        AppTestSupport.await(() -> room.get() != null);
        return room.get();
    }

    /** The view's top edge on the screen. */
    static int screenY(android.view.View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at[1];
    }

    /**
     * Consumes the next intent started from the application and returns null when there is none,
     * so calling it also discards a pending intent.
     */
    static Intent nextStarted() {
        return Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity();
    }

    /** Sends one request through the app's request layer and returns its data. */
    @SuppressWarnings("unchecked")
    static <T> T callData(app.net.config.api.ApiRequest api) {
        // Any answer other than a ResponseData (such as an error result) fails with the API path
        // and the answer in the message; the cast to T is unchecked and rests on the caller's type
        // argument.
        Object response = AppTestSupport.call(api);
        assertTrue(api.getApi() + ": " + response, response instanceof ResponseData);
        return (T) ((ResponseData<?>) response).getData();
    }

    /**
     * The room ids in one list type, fetched with an empty second argument; the numbers 1 to 3 are
     * used by the tests as list types.
     */
    static List<String> roomIds(int type) {
        List<String> ids = new ArrayList<>();
        for (ItemStudyRoomEntity item : StudyRoomJobsTest.<StudyRoomListEntity>callData(new StudyRoomListApi(type, "")).list) {
            ids.add(item.roomId);
        }
        return ids;
    }

    /**
     * The uids of a room's members as the room info API returns them.
     */
    static List<String> memberIds(String roomId) {
        List<String> ids = new ArrayList<>();
        for (SimpleUserInfo u : StudyRoomJobsTest.<RoomInfoEntity>callData(new RoomInfoApi(roomId)).userList) {
            ids.add(u.getUid());
        }
        return ids;
    }

    /** The home tab's "Study rooms" title, touched: the study tab once its header (my study record) is bound. */
    static HomeStudyRoomNewStyleFragment openStudyTab(com.pelrotia.zhiqiu.business.home.ui.HomePageFragment home) throws Exception {
        DiscordJobsTest.later();
        // Title 1 of the home tab bar is the study tab; the pager must then be on page 1.
        AppTestSupport.tap(home.binding.tabLayout.getTitleView(1));
        SearchJobsTest.frame(home.requireActivity());
        HomeStudyRoomNewStyleFragment tab = (HomeStudyRoomNewStyleFragment) home.pagerAdapter.getItem(1);
        assertEquals(1, home.binding.viewPager.getCurrentItem());
        // A click listener on the quick-join card marks the header as bound; settle then lets the
        // rest of the tab load.
        AppTestSupport.await(() -> tab.binding.quickJoinCard.hasOnClickListeners());
        settle();
        return tab;
    }

    @Test
    public void studyTabFindsARoomBySearchTurnsItsFilterAndQuickJoinsOne() throws Exception {
        AppTestSupport.agree();
        AppTestSupport.register("13700354801", "browser35");
        // The write-storage permission is granted up front, so no permission prompt comes up
        // during the taps.
        Shadows.shadowOf(AppTestSupport.app()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        RoomCreateEntity room = createRoom("maths hall 35", 2);
        com.pelrotia.zhiqiu.business.home.ui.HomePageFragment home = null;
        // on both windows (the default one last, where the search below runs)
        for (String window : new String[] {"w360dp-h640dp", "w320dp-h470dp"}) {
            RuntimeEnvironment.setQualifiers(window);
            home = HomeJobsTest.openHome();
            HomeStudyRoomNewStyleFragment fragment = openStudyTab(home);
            // Fragment 0 of the child manager is the list for the first filter tab; the loop waits
            // until the created room appears among its card items.
            StudyRoomFilterFragment all = (StudyRoomFilterFragment) fragment.getChildFragmentManager().getFragments().get(0);
            AppTestSupport.await(() -> {
                for (Object model : all.presenter.adapter.models) {
                    if (model instanceof StudyRoomCardItem && room.roomId.equals(((StudyRoomCardItem) model).entity.roomId)) {
                        return true;
                    }
                }
                return false;
            });
            // the header's quick-join card and banner: a random open room, then into it (no room left open by an
            // earlier page); its create card opens the create page
            assertTrue(fragment.binding.appBarLayout.getLayoutParams() instanceof androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams);
            quickJoins(fragment.binding.quickJoinCard);
            quickJoins(fragment.binding.frameGrid.frameFive);
            DiscordJobsTest.later();
            AppTestSupport.tap(fragment.binding.createButton);
            assertEquals(StudyRoomCreateActivity.class.getName(), nextStarted().getComponent().getClassName());
            // 专注 turns the page below to the tomato list, 自习室 back to the rooms
            DiscordJobsTest.later();
            AppTestSupport.tap(fragment.binding.restButton);
            assertTrue(fragment.binding.restRecyclerView.isShown() && !fragment.binding.pager.isShown());
            DiscordJobsTest.later();
            AppTestSupport.tap(fragment.binding.studyButton);
            assertTrue(fragment.binding.pager.isShown() && !fragment.binding.restRecyclerView.isShown());

            // the header pushed up until it collapses: a filter tab turns the list to its page, and the small
            // quick-join and create buttons beside the tabs show and do the same
            assertFalse(fragment.binding.quickJoinButton.isShown());
            int[] at = new int[2];
            fragment.binding.appBarLayout.getLocationInWindow(at);
            // Swipes up from the app bar's vertical middle, in window coordinates, so the header
            // collapses and the small buttons beside the tabs show.
            ProfileJobsTest.swipeUp(fragment.binding.appBarLayout, at[1] + fragment.binding.appBarLayout.getHeight() / 2f);
            DiscordJobsTest.later();
            AppTestSupport.tap(fragment.binding.tabLayout.getTitleView(1));
            // A tap on filter title 1 moves the room pager to page 1.
            assertEquals(1, fragment.binding.pager.getCurrentItem());
            SearchJobsTest.frame(home.requireActivity());
            quickJoins(fragment.binding.quickJoinButton);
            DiscordJobsTest.later();
            AppTestSupport.tap(fragment.binding.collapsedCreateButton);
            assertEquals(StudyRoomCreateActivity.class.getName(), nextStarted().getComponent().getClassName());
        }

        // the search icon over the tabs: the room found by its name on the search's study-room tab opens it
        DiscordJobsTest.later();
        AppTestSupport.tap(home.binding.leftImage);
        com.pelrotia.zhiqiu.business.search.activity.SearchActivity search = SearchJobsTest.opened();
        SearchJobsTest.type(search, "maths hall 35");
        search.binding.searchBar.editText.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        com.pelrotia.zhiqiu.business.search.fragment.SearchStudyRoomFragment rooms =
                SearchJobsTest.tab(search, com.pelrotia.zhiqiu.business.search.fragment.SearchStudyRoomFragment.class);
        DiscordJobsTest.later();
        // The study-room tab's title index is the search fragment's position in the pager's
        // fragment list, so the tap still lands on it if the tab order changes.
        AppTestSupport.tap(search.binding.tabLayout.getTitleView(search.pagerAdapter.fragments.indexOf(rooms)));
        SearchJobsTest.frame(search);
        android.view.View row = SearchJobsTest.row(rooms.getRecyclerView(), 0);
        DiscordJobsTest.later();
        AppTestSupport.tap(row);
        // peekNextStartedActivity waits without consuming, so nextStarted can then read the room
        // id from the same intent.
        AppTestSupport.await(() -> Shadows.shadowOf(AppTestSupport.app()).peekNextStartedActivity() != null);
        assertEquals(room.roomId, nextStarted().getStringExtra("key_room_id"));
    }

    /**
     * Releases the live engine and clears joined, so the controller does not count the user as
     * still in an earlier room; clearing started activities lets the await see only the start
     * caused by this tap, which must open a StudyRoomActivity carrying a room id.
     */
    static void quickJoins(android.view.View button) throws Exception {
        LiveRoomController.getInstance().releaseEngine();
        LiveRoomController.getInstance().joined = false;
        Shadows.shadowOf(AppTestSupport.app()).clearNextStartedActivities();
        DiscordJobsTest.later();
        AppTestSupport.tap(button);
        AppTestSupport.await(() -> Shadows.shadowOf(AppTestSupport.app()).peekNextStartedActivity() != null);
        Intent open = nextStarted();
        assertEquals(StudyRoomActivity.class.getName(), open.getComponent().getClassName());
        assertNotNull(open.getStringExtra("key_room_id"));
    }

    @Test
    public void privateRoomsStayOutOfOtherUsersListsAndFiltersFollowTheTab() throws Exception {
        AppTestSupport.agree();
        AppTestSupport.register("13900004802", "hider");
        // Permission 1 gives a room that another user's type 1 list leaves out, and 2 one that a
        // type 2 list shows.
        RoomCreateEntity secret = createRoom("secret den", 1);
        RoomCreateEntity open = createRoom("open den", 2);
        assertTrue(roomIds(1).contains(secret.roomId));
        // nobody studies on camera in either room yet
        assertFalse(roomIds(3).contains(open.roomId));
        // From here the lists are read as a second user.
        AppTestSupport.register("13900004803", "other");
        assertFalse(roomIds(1).contains(secret.roomId));
        assertTrue(roomIds(2).contains(open.roomId));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    public void createButtonCreatesTheRoomAndItsMoreSheetRenamesIt() throws Exception {
        AppTestSupport.agree();
        AppTestSupport.register("13700354901", "creator35");
        Shadows.shadowOf(AppTestSupport.app()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        TomatoJobsTest.freshTimer();
        HomeStudyRoomNewStyleFragment tab = openStudyTab(HomeJobsTest.openHome());
        Shadows.shadowOf(AppTestSupport.app()).clearNextStartedActivities();
        DiscordJobsTest.later();
        AppTestSupport.tap(tab.binding.createButton);
        // The create page is built from the intent the button started, so it gets that intent's
        // extras.
        StudyRoomCreateActivity create = Robolectric.buildActivity(StudyRoomCreateActivity.class, nextStarted()).setup().get();
        // no name typed: the room takes the default name, with the nickname in it
        DiscordJobsTest.later();
        // labelThird submits the form with the name left empty, and the room page that opens
        // carries the new room's id.
        AppTestSupport.tap(create.binding.labelThird);
        AppTestSupport.await(() -> Shadows.shadowOf(AppTestSupport.app()).peekNextStartedActivity() != null);
        Intent roomIntent = nextStarted();
        String roomId = roomIntent.getStringExtra("key_room_id");
        // The default name is the nickname followed by the fixed suffix.
        assertEquals("creator35的自习室",
                StudyRoomJobsTest.<RoomInfoEntity>callData(new RoomInfoApi(roomId)).roomInfo.name);

        // in the room: More, then rename in its sheet
        StudyRoomActivity room = Robolectric.buildActivity(StudyRoomActivity.class, roomIntent).setup().get();
        settle();
        // The rest-length sheet is found by its fragment tag; a tap on its title starts studying,
        // which the await checks through the presenter.
        SetStudyRoomRestDialog rest = (SetStudyRoomRestDialog) room.getSupportFragmentManager().findFragmentByTag("SetStudyRoomRestDialog");
        DiscordJobsTest.later();
        AppTestSupport.tap(rest.binding.titleText);
        AppTestSupport.await(() -> room.presenter.isStudying());
        DiscordJobsTest.later();
        // The last view in the title bar's right container is the More button.
        AppTestSupport.tap(room.binding.titleRightContainer.getChildAt(room.binding.titleRightContainer.getChildCount() - 1));
        settle();
        // The sheet's first cell under left_layout is rename, which opens an AlertDialog.
        android.view.ViewGroup cells = ShadowDialog.getLatestDialog().findViewById(R.id.left_layout);
        DiscordJobsTest.later();
        AppTestSupport.tap(cells.getChildAt(0));
        androidx.appcompat.app.AlertDialog rename = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The rename input is found by type, searching the dialog's decor view, because it has no
        // id to look up.
        android.widget.EditText name = findEditText(rename.getWindow().getDecorView());
        name.setText("physics night");
        DiscordJobsTest.later();
        AppTestSupport.tap(rename.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        // The new name is checked on the backend first and then in the room's title, which updates
        // from it.
        AppTestSupport.await(() -> "physics night".equals(StudyRoomJobsTest.<RoomInfoEntity>callData(new RoomInfoApi(roomId)).roomInfo.name));
        AppTestSupport.await(() -> "physics night".contentEquals(room.binding.titleText.getText()));
    }

    /**
     * Depth-first search that checks the view itself before its children, in child order, and
     * returns the first EditText found or null when there is none.
     */
    static android.widget.EditText findEditText(android.view.View view) {
        if (view instanceof android.widget.EditText) {
            return (android.widget.EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.widget.EditText found = findEditText(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void ownerStudiesInTheRoomRestsChangesTargetKicksAndLeaves() throws Exception {
        AppTestSupport.agree();
        CommonUserInfoEntity owner = AppTestSupport.register("13900005001", "owner");
        RoomCreateEntity room = createRoom("chem hall", 2);
        // another student is already in the room
        CommonUserInfoEntity student = AppTestSupport.register("13900005002", "student");
        // The student joins through the API while signed in, and saveUserInfo then switches the
        // app's account back to the owner without a new register.
        AppTestSupport.call(new StartStudyApi(room.roomId, ""));
        SessionUtils.getConfig().getAccountCache().saveUserInfo(owner);
        TomatoJobsTest.freshTimer();

        // enterCreatedRoom starts the room page from the application, and nextStarted picks up
        // that intent.
        StudyRoomActivity.enterCreatedRoom(room);
        StudyRoomActivity activity = Robolectric.buildActivity(StudyRoomActivity.class, nextStarted()).setup().get();
        settle();
        // the rest-length sheet opens before studying starts
        SetStudyRoomRestDialog rest = (SetStudyRoomRestDialog) activity.getSupportFragmentManager().findFragmentByTag("SetStudyRoomRestDialog");
        AppTestSupport.tap(rest.binding.titleText);
        AppTestSupport.await(() -> activity.presenter.isStudying());
        AppTestSupport.await(() -> LiveRoomController.getInstance().engine != null);
        assertTrue(memberIds(room.roomId).contains(owner.userInfo.getUid()));
        // With the owner studying, the room now appears in the type 3 list.
        assertTrue(roomIds(3).contains(room.roomId));

        // the owner removes the student (the member sheet's kick action; the sheet's own layout is generated flat)
        SimpleUserInfo member = null;
        // The student's entry is found by uid; member stays null if the student is not listed.
        for (SimpleUserInfo u : StudyRoomJobsTest.<RoomInfoEntity>callData(new RoomInfoApi(room.roomId)).userList) {
            if (u.getUid().equals(student.userInfo.getUid())) {
                member = u;
            }
        }
        // The presenter's kick is called directly with a bottom dialog holding an empty view, and
        // its confirm dialog's positive button is then tapped.
        activity.presenter.kickOutUser(BottomDialog.createAndShow(activity, new android.view.View(activity)), member, null);
        settle();
        AppTestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.button_positive));
        AppTestSupport.await(() -> !memberIds(room.roomId).contains(student.userInfo.getUid()));

        // now alone in the room: camera off, a rest, a new target
        activity.setMicEnabled(true);
        AppTestSupport.await(() -> !roomIds(3).contains(room.roomId));
        // rest(true) must show on the backend as the owner's userRest flag before rest(false)
        // resumes studying.
        activity.presenter.rest(true);
        AppTestSupport.await(() -> StudyRoomJobsTest.<RoomUserInfoEntity>callData(new RoomStudyUserInfoApi(room.roomId, owner.userInfo.getUid())).userRest);
        activity.presenter.rest(false);
        AtomicReference<TargetListEntity> targets = new AtomicReference<>();
        ValmeToHelper.loadTargetList(targets::set);
        AppTestSupport.await(() -> targets.get() != null);
        // The second target of the loaded list is picked, so the list needs at least two entries.
        TargetListEntity.ItemTarget target = targets.get().list.get(1);
        // the own tile's target row opens the target grid (an add tile first); a tap on a target picks it
        com.pelrotia.zhiqiu.business.study_room.widget.SubView own = null;
        // The owner's own tile is found by uid among the live tiles, skipping tiles with no user
        // info.
        for (int i = 0; i < activity.binding.liveContainer.getChildCount(); i++) {
            com.pelrotia.zhiqiu.business.study_room.widget.SubView tile = (com.pelrotia.zhiqiu.business.study_room.widget.SubView) activity.binding.liveContainer.getChildAt(i);
            if (tile.userInfo != null && owner.userInfo.getUid().equals(tile.userInfo.getUserInfo().getUid())) {
                own = tile;
            }
        }
        DiscordJobsTest.later();
        AppTestSupport.tap(own.binding.centerRow);
        // With the add tile at child 0, child 2 of the message list is the target at list index 1,
        // the one the next await expects on the backend.
        AppTestSupport.await(() -> activity.binding.messageList.getChildCount() > 2);
        settle();
        DiscordJobsTest.later();
        AppTestSupport.tap(activity.binding.messageList.getChildAt(2));
        AppTestSupport.await(() -> {
            RoomUserInfoEntity me = callData(new RoomStudyUserInfoApi(room.roomId, owner.userInfo.getUid()));
            return me.targetInfo != null && target.tid.equals(me.targetInfo.tid);
        });

        // back while studying asks first, then ends the study and leaves
        Dialog before = ShadowDialog.getLatestDialog();
        activity.onBackPressed();
        settle();
        // The latest dialog is compared by identity: if no new dialog appeared, the first back
        // only closed the panel and a second back is needed for the confirm.
        if (ShadowDialog.getLatestDialog() == before) {
            // the first back only closes the target panel when it is open
            activity.onBackPressed();
            settle();
        }
        AppTestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.button_positive));
        AppTestSupport.await(() -> !memberIds(room.roomId).contains(owner.userInfo.getUid()));
        assertTrue(activity.isFinishing());
    }

    /** Hands the finished screen's result to the one that started it, as the system does. */
    static void returnResult(android.app.Activity from, android.app.Activity to, Intent started) {
        // Delivers the finished activity's result code and data to the starter's onActivityResult
        // together with the intent it had started, then idles so the starter's follow-up work
        // runs.
        Shadows.shadowOf(to).receiveResult(started, Shadows.shadowOf(from).getResultCode(), Shadows.shadowOf(from).getResultIntent());
        AppTestSupport.idle();
    }

    @Test
    public void aNewStudentPicksSchoolAndYearPassesTheIdCheckAndTurnsTheCameraOn() throws Exception {
        AppTestSupport.localHour(12); // the room keeps the camera off from midnight to six
        AppTestSupport.agree();
        Shadows.shadowOf(AppTestSupport.app()).grantPermissions("android.permission.CAMERA", "android.permission.ACCESS_FINE_LOCATION");
        // The fix is given as latitude, longitude; the schools' locations below are written as
        // longitude,latitude, so 116.31,39.97 lies about 0.01 degree from the fix in each
        // direction.
        AppTestSupport.locationFix(39.96, 116.30);
        // schools known to the backend (their students' profiles): two near the fix, one in another city
        String[][] schools = {{"海淀实验中学25", "116.31,39.97"}, {"海淀外国语25", "116.28,39.95"}, {"浦东实验中学25", "121.54,31.22"}};
        for (int i = 0; i < schools.length; i++) {
            // Each school is stored on the profile of its own student, with phone numbers ending
            // 2, 3 and 4.
            AppTestSupport.register("1390002500" + (i + 2), "student25" + i);
            AppTestSupport.call(new ModifyUserProfileApi().set("schoolAddrInfo",
                    "{\"name\":\"" + schools[i][0] + "\",\"location\":\"" + schools[i][1] + "\"}"));
        }
        CommonUserInfoEntity me = AppTestSupport.register("13900025001", "camera25");
        StudyRoomActivity.enterCreatedRoom(createRoom("id hall", 2));
        Intent roomIntent = nextStarted();
        StudyRoomActivity room = Robolectric.buildActivity(StudyRoomActivity.class, roomIntent).setup().get();
        settle();
        AppTestSupport.tap(((SetStudyRoomRestDialog) room.getSupportFragmentManager().findFragmentByTag("SetStudyRoomRestDialog")).binding.titleText);
        // the room's token answer (a new engine; the old one is dropped when studying starts) turns the camera off
        AppTestSupport.await(() -> room.presenter.isStudying() && LiveRoomController.getInstance().engine != null);
        // Right after joining, the camera is muted.
        assertTrue(LiveRoomController.getInstance().videoMuted);

        // the camera button asks for the school first (no school on the profile yet)
        Thread.sleep(1100); // the app drops a tap within a second of the previous one
        AppTestSupport.tap(room.videoOperateView);
        // The camera tap starts the school page, because the profile has no school yet.
        Intent schoolIntent = nextStarted();
        SetSchoolActivity school = Robolectric.buildActivity(SetSchoolActivity.class, schoolIntent).setup().get();
        Thread.sleep(1100);
        AppTestSupport.tap(school.binding.labelText);
        Intent listIntent = nextStarted();
        SelectHighSchoolActivity list = Robolectric.buildActivity(SelectHighSchoolActivity.class, listIntent).setup().get();
        // other tests' schools near the fix may be listed too (the backend is shared)
        AppTestSupport.await(() -> schoolNames(list).containsAll(java.util.Arrays.asList("海淀实验中学25", "海淀外国语25")));
        assertFalse(schoolNames(list).contains("浦东实验中学25"));
        // a search by name goes out with the fix kept from the first one
        list.binding.editText.setText("实验");
        AppTestSupport.await(() -> !schoolNames(list).contains("海淀外国语25") && schoolNames(list).contains("海淀实验中学25"));
        settle();
        assertFalse(schoolNames(list).contains("浦东实验中学25"));
        // schoolNames has one entry per adapter model, so its index is also the model's index.
        Object own = list.presenter.adapter.models.get(schoolNames(list).indexOf("海淀实验中学25"));
        Thread.sleep(1100);
        AppTestSupport.tap(HomeJobsTest.shown(list.binding.recyclerView.recyclerView, own, list.presenter.adapter.models).itemView);
        returnResult(list, school, listIntent);
        assertEquals("海淀实验中学25", school.binding.labelText.getText().toString());

        // the entrance year from the picker's wheel
        Thread.sleep(1100);
        AppTestSupport.tap(school.binding.hintText);
        Thread.sleep(1100);
        AppTestSupport.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit));
        // Submitting the picker without turning the wheel takes its default, the current year
        // minus three.
        int year = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 3;
        assertTrue(school.binding.hintText.getText().toString().startsWith(String.valueOf(year)));
        Thread.sleep(1100);
        AppTestSupport.tap(school.binding.submitText);
        AppTestSupport.await(() -> Shadows.shadowOf(AppTestSupport.app()).peekNextStartedActivity() != null);
        // The stored user is read straight from the backend store to check what the submit saved.
        backend.Store.User stored = AppTestSupport.server.store.users.get(me.userInfo.getUid());
        assertEquals(year, stored.entranceTime);
        assertTrue(stored.schoolAddrInfo.toString().contains("海淀实验中学25"));

        // the ID check, then back in the room with the camera on
        Intent idIntent = nextStarted();
        UserIDCardCheckActivity id = Robolectric.buildActivity(UserIDCardCheckActivity.class, idIntent).setup().get();
        id.binding.editSecond.setText("11010519900307001X");
        id.binding.editFirst.setText("张三");
        Thread.sleep(1100);
        AppTestSupport.tap(id.binding.textContent);
        AppTestSupport.await(id::isFinishing);
        // Results are passed back along the chain: the ID page to the school page, which then
        // finishes, and the school page to the room, which unmutes the camera on that result.
        returnResult(id, school, idIntent);
        assertTrue(school.isFinishing());
        returnResult(school, room, schoolIntent);
        assertFalse(LiveRoomController.getInstance().videoMuted);
        assertEquals(1, stored.idAuthPass);
        assertEquals("11010519900307001X", stored.idNumber);
    }

    /**
     * Non-school models add an empty string, so the list stays aligned with the adapter's models.
     */
    static List<String> schoolNames(SelectHighSchoolActivity list) {
        List<String> names = new ArrayList<>();
        for (Object model : list.presenter.adapter.models) {
            names.add(model instanceof login.view.items.HighSchoolAddressItem ? ((login.view.items.HighSchoolAddressItem) model).address.getName() : "");
        }
        return names;
    }

    @Test
    public void aStudentWhoWasKickedCannotComeBack() throws Exception {
        AppTestSupport.agree();
        CommonUserInfoEntity owner = AppTestSupport.register("13900005003", "strict");
        RoomCreateEntity room = createRoom("quiet hall", 2);
        CommonUserInfoEntity student = AppTestSupport.register("13900005004", "noisy");
        AppTestSupport.call(new StartStudyApi(room.roomId, ""));
        SessionUtils.getConfig().getAccountCache().saveUserInfo(owner);
        // The owner kicks the student through the API; the student then signs back in through
        // saveUserInfo and tries to rejoin.
        AppTestSupport.call(new com.pelrotia.zhiqiu.business.study_room.api.KickOutApi(room.roomId, student.userInfo.getUid()));
        SessionUtils.getConfig().getAccountCache().saveUserInfo(student);
        Object again = AppTestSupport.call(new StartStudyApi(room.roomId, ""));
        // A rejoin by the kicked student gets an answer other than ResponseData.
        assertFalse(again instanceof ResponseData);
    }

    @Test
    public void groupChatSendsToTheRoomAndShowsAnotherMembersMessage() throws Exception {
        AppTestSupport.agree();
        String owner = AppTestSupport.register("13900005101", "chat owner").userInfo.getUid();
        RoomCreateEntity room = createRoom("talk hall", 2);
        AppTestSupport.call(new StartStudyApi(room.roomId, ""));
        String me = AppTestSupport.register("13900005102", "chatter").userInfo.getUid();
        AppTestSupport.call(new StartStudyApi(room.roomId, ""));
        // The second member is logged into IM, so the chat page can send and receive messages.
        ImJobsTest.imLogin(me);
        org.robolectric.android.controller.ActivityController<com.pelrotia.zhiqiu.business.study_room.activity.StudyRoomChatActivity> page = null;
        for (String window : new String[] {"w320dp-h470dp", "w360dp-h640dp"}) {
            RuntimeEnvironment.setQualifiers(window);
            // The page from the previous window is taken through pause, stop and destroy before a
            // new one is built.
            if (page != null) {
                page.pause().stop().destroy();
            }
            // Discards any pending started intent, so the next nextStarted returns the chat's own
            // intent.
            nextStarted();
            com.pelrotia.zhiqiu.business.study_room.activity.StudyRoomChatActivity.startStudyRoomChat(room.roomId, "talk hall", true);
            page = Robolectric.buildActivity(com.pelrotia.zhiqiu.business.study_room.activity.StudyRoomChatActivity.class, nextStarted()).setup();
            AppTestSupport.idle();
            app.databinding2.ChatKeyboardBinding bound = page.get().binding;
            assertEquals("talk hall", bound.nameText.getText().toString());
            // read as a chat: the room's name at the top, the messages, the input at the bottom
            assertTrue(window, screenY(bound.nameText) + bound.nameText.getHeight() <= screenY(bound.recyclerView)
                    && screenY(bound.recyclerView) + bound.recyclerView.getHeight() <= screenY(bound.chatKeyboard));
            // 说点什么 reads on the input bar's own band
            int band = ((android.graphics.drawable.ColorDrawable) bound.chatKeyboard.getBackground()).getColor();
            // The hint colour is composited over the band first, because it may be translucent;
            // the result must reach a contrast ratio of at least 4.5 against the band.
            int hint = androidx.core.graphics.ColorUtils.compositeColors(bound.chatKeyboard.getEditInputMessage().getCurrentHintTextColor(), band);
            assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(hint, band) >= 4.5);
        }
        com.pelrotia.zhiqiu.business.study_room.activity.StudyRoomChatActivity chat = page.get();
        chat.bottomBarHelper.keyboard.getEditInputMessage().setText("一起加油");
        AppTestSupport.tap(chat.bottomBarHelper.keyboard.sendButton);
        AtomicReference<backend.Store.ImMessage> sent = new AtomicReference<>();
        AppTestSupport.await(() -> {
            synchronized (AppTestSupport.server.store) {
                // The store's message list is scanned under its monitor, matching sender, the room
                // id as recipient and the typed content.
                for (backend.Store.ImMessage m : AppTestSupport.server.store.messages) {
                    if (m.from.equals(me) && m.to.equals(room.roomId) && "一起加油".equals(m.fields.get("content"))) {
                        sent.set(m);
                    }
                }
            }
            return sent.get() != null;
        });
        // A room message is sent with chat type 2, the same type the reply below uses.
        assertEquals(2, sent.get().chatType);

        java.util.Map<String, String> reply = new java.util.LinkedHashMap<>();
        reply.put("id", "room-reply-51");
        reply.put("to", room.roomId);
        reply.put("chatType", "2");
        reply.put("messageType", "2");
        reply.put("content", "好的");
        // The reply reuses the sent message's extra field.
        reply.put("extra", sent.get().fields.get("extra"));
        DiscordJobsTest.sendAs(owner, reply);
        AppTestSupport.await(() -> {
            // Waits until the chat's adapter holds a message cell whose message id is the reply's.
            for (Object model : chat.presenter.getAdapter().models) {
                if (model instanceof app.im.chat.cell.ChatMessageCell && ((app.im.chat.cell.ChatMessageCell<?, ?>) model).getItemMessage() != null
                        && "room-reply-51".equals(((app.im.chat.cell.ChatMessageCell<?, ?>) model).getItemMessage().id)) {
                    return true;
                }
            }
            return false;
        });
        // leaving the chat closes its keyboard bar with the screen
        page.pause().stop().destroy();
    }

    @Test
    public void studyRecordsListOpensTheDetailChartsAndTheShareCard() throws Exception {
        AppTestSupport.agree();
        CommonUserInfoEntity me = AppTestSupport.register("13900005301", "recorder");
        com.pelrotia.zhiqiu.business.valmeto.entity.TomatoTaskStartEntity start =
                callData(new com.pelrotia.zhiqiu.business.valmeto.api.TomatoTaskStartApi());
        // Commits a finished tomato task with 5 as its third argument, the 5 seconds the charts
        // and calendar check later.
        AppTestSupport.call(new com.pelrotia.zhiqiu.business.valmeto.api.TomatoTaskCommitApi("", 1, 5, start.getServerTime()));
        // the profile's study record tab: the summary card over the day's record
        com.pelrotia.zhiqiu.business.home.ui.userprofile.BaseUserProfileFragment<?> page = ProfileJobsTest.openProfile(me.userInfo.getUid());
        // Page index 2 of the profile pager is the study record tab, whose presenter's rows are
        // awaited.
        page.binding.viewPager.setCurrentItem(2);
        List<app.recycler.ListItem> rows = ((com.pelrotia.zhiqiu.business.home.mvp.presenter.ProfileStudyRecordPresenter)
                page.pagerAdapter.fragments[2].presenter).adapter.models;
        AppTestSupport.await(() -> rows.stream().anyMatch(m -> m instanceof app.studyroom.adapter.StudyRecordLabelItem));
        for (String window : new String[] {"w320dp-h470dp", "w360dp-h640dp"}) {
            RuntimeEnvironment.setQualifiers(window);
            // on both windows, the study tab header's record card opens the records
            HomeStudyRoomNewStyleFragment tab = new HomeStudyRoomNewStyleFragment();
            // The study tab is hosted on its own in a bare activity, so its header can be checked
            // on each window.
            host(tab);
            android.widget.FrameLayout card = tab.binding.frameGrid.frameThree;
            AppTestSupport.await(() -> card.getChildCount() > 0 && card.getChildAt(0).hasOnClickListeners());
            // The record card's title is the first child of the card's root view.
            assertEquals("学习记录", ((android.widget.TextView) ((android.view.ViewGroup) card.getChildAt(0)).getChildAt(0)).getText().toString());
            Shadows.shadowOf(AppTestSupport.app()).clearNextStartedActivities();
            Thread.sleep(1100); // the app drops a tap within a second of the previous test's last tap
            AppTestSupport.tap(card.getChildAt(0));
            com.pelrotia.zhiqiu.business.study_room.activity.StudyRecordDetailActivity detail = Robolectric.buildActivity(
                    com.pelrotia.zhiqiu.business.study_room.activity.StudyRecordDetailActivity.class, nextStarted()).setup().get();
            AppTestSupport.await(() -> detail.presenter.adapter.models.stream().anyMatch(m -> m instanceof app.studyroom.adapter.StudyRecordLabelItem));
            // each section binds (and loads its chart) when it scrolls into view
            for (int i = 0; i < detail.presenter.adapter.models.size(); i++) {
                detail.binding.list.getRecyclerView().scrollToPosition(i);
                settle();
            }
            com.pelrotia.zhiqiu.business.study_room.fragment.BarRecordChartFragment day =
                    (com.pelrotia.zhiqiu.business.study_room.fragment.BarRecordChartFragment) detail.getSupportFragmentManager().getFragments().get(0);
            assertEquals(AppUtils.formatDuration(5).toString(), day.binding.textView.getText().toString());
            app.studyroom.adapter.CalendarSection calendar = (app.studyroom.adapter.CalendarSection) detail.presenter.adapter.models.stream()
                    .filter(m -> m instanceof app.studyroom.adapter.CalendarSection).findFirst().get();
            assertTrue(calendar.targetTimes.stream().anyMatch(d -> d.studyTimeSeconds == 5));
            // the calendar's month reads year and month in Chinese (2026年12月)
            int month = detail.presenter.adapter.models.indexOf(calendar);
            detail.binding.list.getRecyclerView().scrollToPosition(month);
            settle();
            app.databinding2.CalendarBinding3 days = ((app.studyroom.adapter.CalendarSection.CalendarHolder) detail.binding.list.getRecyclerView()
                    .findViewHolderForAdapterPosition(month)).binding;
            assertTrue(days.tv.getText().toString().matches("\\d{4}年\\d{1,2}月"));
            // a finger on today, the day with the 5 seconds, shows that day's study in a popup; 下月 turns the month
            tapDay(days.mhc, org.joda.time.LocalDate.now());
            assertTrue(calendar.popup != null && calendar.popup.isShowing());
            Thread.sleep(1100);
            // fl1 turns to the next month; the title uses the unpadded month number, as
            // getMonthOfYear gives it.
            AppTestSupport.tap(days.fl1);
            org.joda.time.LocalDate next = org.joda.time.LocalDate.now().plusMonths(1);
            assertEquals(next.getYear() + "年" + next.getMonthOfYear() + "月", days.tv.getText().toString());

            // the rank section's two frames open the study room ranking and the tomato ranking
            int rank = detail.presenter.adapter.models.indexOf(detail.presenter.adapter.models.stream()
                    .filter(m -> m instanceof app.studyroom.adapter.RankSection).findFirst().get());
            detail.binding.list.getRecyclerView().scrollToPosition(rank);
            settle();
            app.databinding2.FramePairBinding pair = ((app.studyroom.adapter.RankSection.RankHolder)
                    detail.binding.list.getRecyclerView().findViewHolderForAdapterPosition(rank)).binding;
            for (android.widget.FrameLayout frame : new android.widget.FrameLayout[]{pair.leftFrame, pair.rightFrame}) {
                Thread.sleep(1100);
                AppTestSupport.tap(frame);
                com.pelrotia.zhiqiu.business.study_room.activity.StudyRecordRankActivity ranks = Robolectric.buildActivity(
                        com.pelrotia.zhiqiu.business.study_room.activity.StudyRecordRankActivity.class, nextStarted()).setup().get();
                // The left frame must open the study room ranking and the right frame the tomato
                // ranking.
                assertEquals(frame == pair.leftFrame ? com.pelrotia.zhiqiu.business.study_room.entity.RankType.STUDY_ROOM
                        : com.pelrotia.zhiqiu.business.study_room.entity.RankType.TOMATO_CLOCK, ranks.presenter.getRankType());
            }

            // the title bar's share button opens the share card of the chart's tab
            Thread.sleep(1100);
            AppTestSupport.tap(detail.binding.titleBar.getRightView());
            com.pelrotia.zhiqiu.business.study_room.activity.StudyRecordShareActivity share = Robolectric.buildActivity(
                    com.pelrotia.zhiqiu.business.study_room.activity.StudyRecordShareActivity.class, nextStarted()).setup().get();
            AppTestSupport.await(() -> share.binding.listBinding.contentLayout.getChildCount() > 0);
        }
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the captions are measured as drawn
    public void finishPageShowsTodaysStudyCardAndSharesItIntoMyDiscord() throws Exception {
        AppTestSupport.agree();
        AppTestSupport.register("13900005202", "desk mate");
        // The first user creates the discord, and the second joins it through the API before the
        // finish page opens.
        AppTestSupport.call(new com.pelrotia.zhiqiu.business.discord.create.api.DiscordCreateApi("自习打卡群", "", "", 0));
        backend.Store.Discord discord = DiscordJobsTest.discordNamed("自习打卡群");
        AppTestSupport.register("13900005201", "day closer");
        AppTestSupport.call(new com.pelrotia.zhiqiu.business.discord.api.DiscordAddApi(discord.discordId));
        DiscordJobsTest.openDiscordTab();
        Shadows.shadowOf(AppTestSupport.app()).clearNextStartedActivities();
        com.pelrotia.zhiqiu.business.study_room.activity.StudyFinishActivity.launch("今天学习了1分钟");
        com.pelrotia.zhiqiu.business.study_room.activity.StudyFinishActivity activity =
                Robolectric.buildActivity(com.pelrotia.zhiqiu.business.study_room.activity.StudyFinishActivity.class, nextStarted()).setup().get();
        AppTestSupport.await(() -> "day closer".contentEquals(activity.binding.nameText.getText()));
        // The fifth number, total days, reads 0d for this new user.
        assertEquals("0d", activity.binding.fifthNumInfo.numView.getText().toString());
        DiscordJobsTest.shareFinishCard(activity.binding.summaryText, discord);
        // a newcomer in no discord shares the card into the discord it names, which he joins; the card is left by its 完成,
        // which opens the home tabs (on both windows)
        for (String window : new String[] {"w320dp-h470dp", "w360dp-h640dp"}) {
            RuntimeEnvironment.setQualifiers(window);
            // charAt(2) gives 2 for w320 and 6 for w360, so the passes register 13900005212
            // "newcomer 2" and 13900005216 "newcomer 6", a new user on each window.
            AppTestSupport.register("1390000521" + window.charAt(2), "newcomer " + window.charAt(2));
            DiscordJobsTest.openShell();
            com.pelrotia.zhiqiu.business.study_room.activity.StudyFinishActivity.launch("今天学习了1分钟");
            com.pelrotia.zhiqiu.business.study_room.activity.StudyFinishActivity card =
                    Robolectric.buildActivity(com.pelrotia.zhiqiu.business.study_room.activity.StudyFinishActivity.class, nextStarted()).setup().get();
            AppTestSupport.await(() -> ("newcomer " + window.charAt(2)).contentEquals(card.binding.nameText.getText()));
            DiscordJobsTest.shareFinishCard(card.binding.summaryText, discord);
            settle();
            // each number reads with its caption right under it: today's time, rank, days in a row, hours, days
            com.pelrotia.zhiqiu.common.ui.widget.NumInfoView[] numbers = {card.binding.firstNumInfo, card.binding.secondNumInfo,
                    card.binding.thirdNumInfo, card.binding.fourthNumInfo, card.binding.fifthNumInfo};
            String[] captions = {"今日学习", "今日排名", "连续天数", "累计小时", "累计天数"};
            for (int i = 0; i < numbers.length; i++) {
                assertEquals(captions[i], numbers[i].infoView.getText().toString());
                assertTrue(numbers[i].numView.getText().length() > 0 && numbers[i].infoView.getGlobalVisibleRect(new android.graphics.Rect()));
                // Each caption's top must meet its number's bottom, so the caption sits directly
                // under its number.
                assertEquals(numbers[i].numView.getBottom(), numbers[i].infoView.getTop());
            }
            PublishJobsTest.tap(WalletJobsTest.withText(card.getWindow().getDecorView(), "完成"));
            assertTrue(card.isFinishing());
            assertEquals(com.pelrotia.zhiqiu.business.home.HomeBottomTabActivity.class.getName(), nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void tomatoRankingShowsMyPlaceForToday() throws Exception {
        AppTestSupport.agree();
        AppTestSupport.register("13900005401", "ranker");
        com.pelrotia.zhiqiu.business.valmeto.entity.TomatoTaskStartEntity start =
                callData(new com.pelrotia.zhiqiu.business.valmeto.api.TomatoTaskStartApi());
        // One committed tomato task today gives this user a place in today's tomato ranking.
        AppTestSupport.call(new com.pelrotia.zhiqiu.business.valmeto.api.TomatoTaskCommitApi("", 1, 5, start.getServerTime()));
        com.pelrotia.zhiqiu.business.study_room.activity.StudyRecordRankActivity.launchWithRankType(
                com.pelrotia.zhiqiu.business.study_room.entity.RankType.TOMATO_CLOCK);
        com.pelrotia.zhiqiu.business.study_room.activity.StudyRecordRankActivity activity =
                Robolectric.buildActivity(com.pelrotia.zhiqiu.business.study_room.activity.StudyRecordRankActivity.class, nextStarted()).setup().get();
        // The toolbar's second text carries the user's nickname, and the first must differ from
        // the not_rank string, so a rank is shown.
        AppTestSupport.await(() -> "ranker".contentEquals(activity.binding.toolbarBinding.secondLargeText.getText()));
        assertFalse(activity.presenter.getAdapter().models.isEmpty());
        assertFalse(AppTestSupport.app().getString(R.string.not_rank).contentEquals(activity.binding.toolbarBinding.firstLargeText.getText()));
    }
}
