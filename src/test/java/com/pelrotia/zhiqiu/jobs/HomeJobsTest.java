package com.pelrotia.zhiqiu.jobs;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrotia.zhiqiu.business.detail.activity.FeedPhotoDetailActivity;
import com.pelrotia.zhiqiu.business.home.HomeBottomTabActivity;
import com.pelrotia.zhiqiu.business.home.api.HomeFindPageApi;
import com.pelrotia.zhiqiu.business.home.entity.HomeFindPageEntity;
import com.pelrotia.zhiqiu.business.home.entity.HomeTabType;
import com.pelrotia.zhiqiu.business.home.ui.HomeFindFragment;
import com.pelrotia.zhiqiu.business.home.ui.HomeFollowFragment;
import com.pelrotia.zhiqiu.business.home.ui.HomePageFragment;
import com.pelrotia.zhiqiu.business.recommend.activity.QualityRecommendActivity;
import com.pelrotia.zhiqiu.business.recommend.fragment.QualityRecommendFragment;
import com.pelrotia.zhiqiu.business.tools.api.PublishFeedApi;
import com.pelrotia.zhiqiu.common.api.FollowUserApi;
import com.pelrotia.zhiqiu.common.entity.CommonUserInfoEntity;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.databinding2.SmallFeedBinding;
import app.home.cell.FeedItem;
import app.home.cell.SmallFeedCell;
import app.list.presenter.holder.BaseViewHolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Jobs 12 to 16: the home pager and its feeds. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    static HomePageFragment openHome() {
        HomeBottomTabActivity activity = Robolectric.buildActivity(HomeBottomTabActivity.class).setup().get();
        AppTestSupport.idle();
        HomePageFragment[] home = new HomePageFragment[1];
        AppTestSupport.await(() -> {
            home[0] = (HomePageFragment) activity.getTabFragment(HomeTabType.HOME);
            return home[0] != null && home[0].pagerAdapter != null;
        });
        return home[0];
    }

    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    static String publish(String title) {
        PublishFeedApi publish = new PublishFeedApi();
        publish.title = title;
        publish.desc = "notes";
        publish.images = "[{\"guid\":\"" + title.hashCode() + "\",\"ext\":\"jpg\"}]";
        AppTestSupport.call(publish);
        return discovered(title).feedId;
    }

    static ItemCommonFeedEntity discovered(String title) {
        ResponseData<?> page = (ResponseData<?>) AppTestSupport.call(new HomeFindPageApi(0));
        for (ItemCommonFeedEntity item : ((HomeFindPageEntity) page.getData()).list) {
            if (title.equals(item.title)) {
                return item;
            }
        }
        return null;
    }

    @Test
    public void discoveryCardShowsTheNoteTakesALikeAndOpensItsDetail() throws Exception {
        AppTestSupport.agree();
        AppTestSupport.register("13900001301", "homefinder");
        publish("physics card");

        HomePageFragment home = openHome();
        home.binding.viewPager.setCurrentItem(2);
        AppTestSupport.idle();
        HomeFindFragment find = (HomeFindFragment) home.pagerAdapter.getItem(2);
        AppTestSupport.await(() -> find.presenter.adapter.models.stream().anyMatch(m -> m instanceof SmallFeedCell
                && "physics card".equals(((SmallFeedCell) m).itemFeedData.title)));
        RecyclerView list = find.binding.recyclerView.getRecyclerView();
        layout(list);
        SmallFeedBinding card = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            if (holder instanceof SmallFeedCell.SmallFeedHolder) {
                SmallFeedBinding b = ((SmallFeedCell.SmallFeedHolder) holder).binding;
                if ("physics card".equals(b.l.getText().toString())) {
                    card = b;
                }
            }
        }
        assertNotNull(card);

        card.a.performClick();
        AppTestSupport.await(() -> discovered("physics card").likeNum == 1);
        assertTrue(discovered("physics card").isLike);

        card.getRoot().performClick();
        Intent next = Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity();
        assertEquals(FeedPhotoDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void qualityPicksShowNotesAndOpenThem() throws Exception {
        AppTestSupport.agree();
        AppTestSupport.register("13900001501", "homepicker");
        publish("quality note");
        QualityRecommendActivity activity = Robolectric.buildActivity(QualityRecommendActivity.class).setup().get();
        AppTestSupport.idle();
        QualityRecommendFragment page = (QualityRecommendFragment) activity.getSupportFragmentManager().getFragments().get(0);
        AppTestSupport.await(() -> !page.presenter.adapter.models.isEmpty());
        RecyclerView list = page.getRecyclerView().getRecyclerView();
        layout(list);
        list.getChildAt(0).performClick();
        AppTestSupport.idle();
        Intent next = Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity();
        assertEquals(FeedPhotoDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void followFeedShowsNotesOfFollowedUsers() throws Exception {
        AppTestSupport.agree();
        CommonUserInfoEntity author = AppTestSupport.register("13900001401", "homefollowed");
        publish("followed note");
        AppTestSupport.register("13900001402", "homefollower");
        AppTestSupport.call(new FollowUserApi(author.userInfo.getUid()));

        HomePageFragment home = openHome();
        home.binding.viewPager.setCurrentItem(3);
        AppTestSupport.idle();
        HomeFollowFragment follow = (HomeFollowFragment) home.pagerAdapter.getItem(3);
        AppTestSupport.await(() -> follow.presenter != null && follow.presenter.adapter.models.stream()
                .anyMatch(m -> m instanceof FeedItem && "followed note".equals(((FeedItem) m).itemFeedData.title)));
    }
}
