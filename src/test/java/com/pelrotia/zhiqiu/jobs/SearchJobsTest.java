/*
 * Drives the app's search screens end to end under Robolectric. Each test builds server-side data,
 * then reaches search the way a user would: a tap on home, a link handed to ViewUtils, or the
 * following count on the profile tab. opened() builds SearchActivity from the intent the last tap
 * started, so it must run right after that tap and once per launch. tab(), row() and hasUser()
 * then reach into the pager's fragments, their lists and their adapters' models to check what is
 * on screen.
 */
package com.pelrotia.zhiqiu.jobs;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.detail.activity.FeedPhotoDetailActivity;
import com.pelrotia.zhiqiu.business.home.HomeBottomTabActivity;
import com.pelrotia.zhiqiu.business.home.entity.HomeTabType;
import com.pelrotia.zhiqiu.business.home.ui.HomePageFragment;
import com.pelrotia.zhiqiu.business.home.ui.userprofile.BaseUserProfileFragment;
import com.pelrotia.zhiqiu.business.search.fragment.SearchNotesFragment;
import com.pelrotia.zhiqiu.business.search.activity.SearchActivity;
import com.pelrotia.zhiqiu.business.search.fragment.BaseSearchFragment;
import com.pelrotia.zhiqiu.business.search.fragment.SearchAttentionFragment;
import com.pelrotia.zhiqiu.business.search.fragment.SearchUserFragment;
import com.pelrotia.zhiqiu.business.interest.api.InterestSubmitApi;
import com.pelrotia.zhiqiu.common.api.FollowUserApi;
import app.home.item.UserHorizontalItem;
import com.pelrotia.zhiqiu.common.simplepage.activity.InterestUserListActivity;
import com.pelrotia.zhiqiu.common.entity.CommonUserInfoEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.ui.feed.items.MemberCell;
import app.recycler.ListItem;
import app.ui.util.ViewUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Global search and the follow list search. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {

    /** The search screen the app has just started (after the user's tap), drawn in its window. */
    static SearchActivity opened() {
        // getNextStartedActivity consumes the pending intent, so each launch must be read exactly
        // once. Calling it twice for one tap would return the next, unrelated start.
        Intent intent = Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity();
        // setup() takes the activity through create, start, resume and visible, so its views are
        // attached to a window and laid out before the test touches them.
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        AppTestSupport.idle();
        return activity;
    }

    /** A frame of the screen a second on: a drawer or pager slides on as it is drawn (computeScroll). */
    static void frame(android.app.Activity activity) {
        // Advancing the main looper a second first lets delayed posts and animation steps run, so
        // the frame shows their result.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View screen = activity.getWindow().getDecorView();
        // Drawing the decor view into an off-screen bitmap forces a draw pass, which is where
        // scrolling views advance via computeScroll. The view must already be laid out with a
        // nonzero size, because createBitmap rejects a zero width or height.
        screen.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                screen.getWidth(), screen.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        AppTestSupport.idle();
    }

    /** A finger drawn from right to left across the view (a pager turns to its next page). */
    static void swipeLeft(View view) {
        // Coordinates are window-relative, so the view's own window position is added to its size.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float y = at[1] + view.getHeight() / 2f;
        // The finger runs from 90% to 10% of the width at mid height; a 320-wide view at x=0, 400
        // tall, is dragged from (288, 200) to (32, 200). The last two arguments are passed to drag
        // as they stand.
        AppTestSupport.drag(view, at[0] + view.getWidth() * 0.9f, y, at[0] + view.getWidth() * 0.1f, y, 5, 10);
    }

    /** The user types into the search bar. */
    static void type(SearchActivity activity, String text) {
        // setText fires the field's text watchers just as typing does. The idle then runs whatever
        // work they posted, such as switching panels or starting a query.
        activity.binding.searchBar.editText.setText(text);
        AppTestSupport.idle();
    }

    /** The first row a list shows on screen once it has one (the user waits for it). */
    static View row(com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView list, int index) {
        // Rows arrive asynchronously, so this waits until index+1 children are laid out.
        // getChildAt counts laid-out children on screen, not adapter positions.
        AppTestSupport.await(() -> list.getRecyclerView().getChildCount() > index);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return list.getRecyclerView().getChildAt(index);
    }

    /**
     * Matches by isInstance in pager order, so the first fragment of the class or a subclass wins.
     * If none matches, it fails with an AssertionError naming the class.
     */
    static <T extends BaseSearchFragment<?, ?>> T tab(SearchActivity activity, Class<T> type) {
        for (BaseSearchFragment<?, ?> f : activity.pagerAdapter.fragments) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no tab " + type);
    }

    /**
     * Only MemberCell models are checked; any other model type in the list, such as the horizontal
     * interest row, is skipped. uid must not be null, since equals is called on it.
     */
    static boolean hasUser(java.util.List<?> models, String uid) {
        for (Object m : models) {
            if (m instanceof MemberCell && uid.equals(((MemberCell) m).user.getUid())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void globalSearchShowsItsRowsAndTheRecentWords() throws Exception {
        AppTestSupport.agree();
        // owlreader is registered and publishes before sjsearcher registers, so both the note and
        // the user exist on the server before any search runs.
        CommonUserInfoEntity found = AppTestSupport.register("13900000612", "owlreader");
        HomeJobsTest.publish("owl watching notes");
        AppTestSupport.register("13900000611", "sjsearcher");
        HomePageFragment home = HomeJobsTest.openHome();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        AppTestSupport.tap(home.binding.leftImage);
        SearchActivity activity = opened();
        // A word typed is searched by the keyboard's search key.
        type(activity, "owl");
        // Sending IME_ACTION_SEARCH to the field stands in for the keyboard's search key, which
        // typing alone does not press.
        activity.binding.searchBar.editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The notes tab is on screen first; its row opens the note.
        SearchNotesFragment notes = tab(activity, SearchNotesFragment.class);
        // The notes tab holds its own inner pager; the row comes from the list of its first page.
        AppTestSupport.tap(row(notes.pagerAdapter.fragments.get(0).getRecyclerView(), 0));
        // The detail intent is the next one started, because opened() already consumed the intent
        // that launched search.
        assertEquals(FeedPhotoDetailActivity.class.getName(),
                Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity().getComponent().getClassName());
        SearchUserFragment users = tab(activity, SearchUserFragment.class);
        // The users tab loads for the same word on its own, so the test waits for the account
        // found earlier to appear among its models.
        AppTestSupport.await(() -> hasUser(users.presenter.adapter.models, found.userInfo.getUid()));

        // A cleared field shows the recent words and the hot words learnt from the searches; a word searches again.
        type(activity, "");
        AppTestSupport.await(() -> activity.binding.findSearchContainer.recyclerView.getRecyclerView().getChildCount() > 0);
        // The results pager is only made INVISIBLE, not GONE, while the field is empty.
        assertEquals(View.INVISIBLE, activity.binding.viewPager.getVisibility());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        android.view.ViewGroup recent = activity.binding.recentSearchContainer.flowLayout;
        // Recent words are children of a flow layout, tagged with their word. If no child carries
        // the tag "owl", nothing is tapped and the asserts below fail.
        for (int i = 0; i < recent.getChildCount(); i++) {
            if ("owl".equals(recent.getChildAt(i).getTag())) {
                AppTestSupport.tap(recent.getChildAt(i));
            }
        }
        assertEquals("owl", activity.binding.searchBar.getSearchKey());
        // Tapping a recent word puts it back in the bar and shows the results pager again.
        assertEquals(View.VISIBLE, activity.binding.viewPager.getVisibility());
    }

    @Test
    public void searchLinkOpensTheSearchWithItsWordsNotes() throws Exception {
        AppTestSupport.agree();
        AppTestSupport.register("13906100001", "lanternreader");
        HomeJobsTest.publish("lantern walk notes");
        // The link's keyword query parameter carries the word. No tap is involved, so opened()
        // picks up the activity that handleIntent started.
        ViewUtils.handleIntent(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("genz://goto_global_search?keyword=lantern")));
        SearchActivity activity = opened();
        assertEquals("lantern", activity.binding.searchBar.getSearchKey());
        // row() waits for a first row, so the test fails if no note matching the linked word turns
        // up.
        row(tab(activity, SearchNotesFragment.class).pagerAdapter.fragments.get(0).getRecyclerView(), 0);
    }

    @Test
    public void followListShowsFollowedUsersAndSearchesThem() throws Exception {
        AppTestSupport.agree();
        CommonUserInfoEntity alike = AppTestSupport.register("13900000624", "pinestranger");
        // pinestranger and cedarstranger each submit the same single-interest JSON array, so both
        // share interest 7 with sjfollower, who submits it later.
        AppTestSupport.call(new InterestSubmitApi().setData("[\"7\"]"));
        CommonUserInfoEntity alike2 = AppTestSupport.register("13900000625", "cedarstranger");
        AppTestSupport.call(new InterestSubmitApi().setData("[\"7\"]"));
        CommonUserInfoEntity followed = AppTestSupport.register("13900000621", "maplefriend");
        CommonUserInfoEntity other = AppTestSupport.register("13900000622", "birchfriend");
        AppTestSupport.register("13900000623", "sjfollower");
        AppTestSupport.call(new InterestSubmitApi().setData("[\"7\"]"));
        // The two follows are made after sjfollower's registration and interest submission;
        // neither followed user submitted interests.
        AppTestSupport.call(new FollowUserApi(followed.userInfo.getUid()));
        AppTestSupport.call(new FollowUserApi(other.userInfo.getUid()));
        // Mine tab: the following count opens the follow list.
        HomeBottomTabActivity shell = Robolectric.buildActivity(HomeBottomTabActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        AppTestSupport.tap(shell.binding.bottomNav.findViewById(R.id.item_mine));
        BaseUserProfileFragment<?> mine = (BaseUserProfileFragment<?>) shell.getTabFragment(HomeTabType.MINE);
        // The header's count view is only tapped once the profile has loaded userInfo.
        AppTestSupport.await(() -> mine.userInfo != null);
        SearchActivity activity = null;
        SearchAttentionFragment list = null;
        // The same flow runs on a small and a normal window. setQualifiers affects activities
        // built afterwards, so each pass opens a fresh SearchActivity, and after the loop activity
        // and list refer to the second one.
        for (String window : new String[]{"w320dp-h470dp", "w360dp-h640dp"}) {
            RuntimeEnvironment.setQualifiers(window);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Thread.sleep(1100); // the app drops a tap within a second of the previous one
            AppTestSupport.tap(mine.headerViews.countInfoView);
            activity = opened();
            // shown is a fresh per-pass local so the lambdas below can capture it, because list is
            // reassigned on each pass.
            SearchAttentionFragment shown = list = tab(activity, SearchAttentionFragment.class);
            AppTestSupport.await(() -> hasUser(shown.presenter.adapter.models, followed.userInfo.getUid())
                    && hasUser(shown.presenter.adapter.models, other.userInfo.getUid()));
            // "People with your interests": the row above the list holds the users sharing interest 7.
            UserHorizontalItem interests = (UserHorizontalItem) list.presenter.adapter.models.get(0);
            assertEquals(alike.userInfo.getUid(), interests.users.get(0).getUid());
            assertEquals(alike2.userInfo.getUid(), interests.users.get(1).getUid());
            assertEquals(2, interests.users.size());
            // side by side, each wholly in the row with its avatar drawn
            androidx.recyclerview.widget.RecyclerView cells = ((com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView)
                    row(list.getRecyclerView(), 0).findViewById(R.id.id_7f0a04b0)).getRecyclerView();
            AppTestSupport.await(() -> cells.getChildCount() == 2);
            View first = cells.getChildAt(0), second = cells.getChildAt(1);
            // The second cell must start at or after the first one's right edge, share its top,
            // and end within the inner list's width and height. The window string labels which
            // size failed.
            assertTrue(window, second.getLeft() >= first.getRight() && second.getRight() <= cells.getWidth()
                    && second.getTop() == first.getTop() && second.getBottom() <= cells.getHeight());
            android.widget.ImageView avatar = second.findViewById(R.id.avatar_image);
            assertTrue(window, avatar.isShown() && avatar.getHeight() > 0 && avatar.getDrawable() != null);
            assertTrue(row(list.getRecyclerView(), 1).isShown());
            // its heading says what the row is and that a tap shows them all; the tap opens the full list with that user
            android.widget.TextView heading = row(list.getRecyclerView(), 0).findViewById(R.id.title);
            // A height below the heading's minimum would mean it is squeezed.
            assertTrue(window, heading.isShown() && heading.getHeight() >= heading.getMinHeight());
            assertEquals("可能感兴趣的人 · 查看全部 ›", heading.getText().toString());
            Thread.sleep(1100);
            AppTestSupport.tap(heading);
            // The full-list intent is read before the activity is built from it, so its extras
            // reach InterestUserListActivity.
            Intent all = Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity();
            assertEquals(InterestUserListActivity.class.getName(), all.getComponent().getClassName());
            InterestUserListActivity people = Robolectric.buildActivity(InterestUserListActivity.class, all).setup().get();
            AppTestSupport.await(() -> hasUser(people.presenter.adapter.models, alike.userInfo.getUid()));
        }

        // After the loop this types into the second SearchActivity, and list is its follow tab.
        type(activity, "maple");
        SearchAttentionFragment searched = list;
        // Filtering is asynchronous, so the test waits for birchfriend to drop out, then checks
        // that maplefriend is still listed.
        AppTestSupport.await(() -> !hasUser(searched.presenter.adapter.models, other.userInfo.getUid()));
        assertTrue(hasUser(list.presenter.adapter.models, followed.userInfo.getUid()));
    }
}
