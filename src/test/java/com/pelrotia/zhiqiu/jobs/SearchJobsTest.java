package com.pelrotia.zhiqiu.jobs;

import android.content.Intent;
import android.view.View;

import com.pelrotia.zhiqiu.business.search.activity.SearchActivity;
import com.pelrotia.zhiqiu.business.search.fragment.BaseSearchFragment;
import com.pelrotia.zhiqiu.business.search.fragment.SearchAttentionFragment;
import com.pelrotia.zhiqiu.business.search.fragment.SearchUserFragment;
import com.pelrotia.zhiqiu.business.interest.api.InterestSubmitApi;
import com.pelrotia.zhiqiu.common.api.FollowUserApi;
import app.home.item.UserHorizontalItem;
import com.pelrotia.zhiqiu.common.entity.CommonUserInfoEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.common.misc.SessionUtils;
import app.ui.feed.items.MemberCell;
import app.recycler.ListItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 61 and 62: global search and the follow list search. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {

    static SearchActivity open(Runnable launcher) {
        launcher.run();
        Intent intent = Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity();
        // The generated search_tabs layout has an empty AppBarLayout (no first child whose scroll
        // flags could be reset), so every search page is opened with scrolling tabs.
        intent.putExtra("key_enable_head_scroll", true);
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        AppTestSupport.idle();
        return activity;
    }

    static <T extends BaseSearchFragment<?, ?>> T tab(SearchActivity activity, Class<T> type) {
        for (BaseSearchFragment<?, ?> f : activity.pagerAdapter.fragments) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no tab " + type);
    }

    static boolean hasUser(java.util.List<?> models, String uid) {
        for (Object m : models) {
            if (m instanceof MemberCell && uid.equals(((MemberCell) m).user.getUid())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void globalSearchFindsAUserAndKeepsTheKeyword() throws Exception {
        AppTestSupport.agree();
        CommonUserInfoEntity found = AppTestSupport.register("13900000612", "owlreader");
        AppTestSupport.register("13900000611", "sjsearcher");
        SearchActivity activity = open(() -> SearchActivity.openMultiTypeSearch(null));
        activity.onTextChanged("owlread");
        SearchUserFragment users = tab(activity, SearchUserFragment.class);
        AppTestSupport.await(() -> hasUser(users.presenter.adapter.models, found.userInfo.getUid()));
        assertTrue(SessionUtils.getConfig().getUserSearchCache().keywords.contains("owlread"));

        // Clearing the box shows the recent searches and the hot words learnt from the searches.
        activity.onTextChanged("");
        assertEquals(View.VISIBLE, activity.binding.recentSearchContainer.getVisibility());
        AppTestSupport.await(() -> activity.binding.findSearchContainer.getVisibility() == View.VISIBLE);
    }

    @Test
    public void followListShowsFollowedUsersAndSearchesThem() throws Exception {
        AppTestSupport.agree();
        CommonUserInfoEntity alike = AppTestSupport.register("13900000624", "pinestranger");
        AppTestSupport.call(new InterestSubmitApi().setData("[\"7\"]"));
        CommonUserInfoEntity followed = AppTestSupport.register("13900000621", "maplefriend");
        CommonUserInfoEntity other = AppTestSupport.register("13900000622", "birchfriend");
        CommonUserInfoEntity me = AppTestSupport.register("13900000623", "sjfollower");
        AppTestSupport.call(new InterestSubmitApi().setData("[\"7\"]"));
        AppTestSupport.call(new FollowUserApi(followed.userInfo.getUid()));
        AppTestSupport.call(new FollowUserApi(other.userInfo.getUid()));
        SearchActivity activity = open(() -> SearchActivity.openAttentionSearch(me.userInfo));
        SearchAttentionFragment list = tab(activity, SearchAttentionFragment.class);
        AppTestSupport.await(() -> hasUser(list.presenter.adapter.models, followed.userInfo.getUid())
                && hasUser(list.presenter.adapter.models, other.userInfo.getUid()));
        // "People with your interests": the row above the list holds the user sharing interest 7.
        UserHorizontalItem row = (UserHorizontalItem) list.presenter.adapter.models.get(0);
        assertEquals(alike.userInfo.getUid(), row.users.get(0).getUid());
        assertEquals(1, row.users.size());

        activity.onTextChanged("maple");
        AppTestSupport.await(() -> !hasUser(list.presenter.adapter.models, other.userInfo.getUid()));
        assertTrue(hasUser(list.presenter.adapter.models, followed.userInfo.getUid()));
    }
}
