/*
 * Hosts a two-tab pager of plan lists for one target user and drives a shared plan editor from it.
 * launch puts the target uid and user name into extras. onCreate reads them back to title the
 * page, seed the tab fragments and stamp the working plan. A tap on the cover, or a plan update,
 * binds the editor to the action bar for the current tab. The callback it passes refreshes that
 * tab and resets the working plan. Dates and errors are only forwarded to PlanViewActions.
 */
package com.pelrotia.zhiqiu.business.im;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.im.entity.ItemTogetherPlan;
import com.pelrotia.zhiqiu.business.im.entity.TogetherPlanListEntity;
import com.pelrotia.zhiqiu.business.im.fragment.BaseTogetherPlanTabFragment;
import com.pelrotia.zhiqiu.business.im.fragment.CollectionBoxFragment;
import com.pelrotia.zhiqiu.business.im.fragment.PlansCalendarFragment;
import com.pelrotia.zhiqiu.common.ui.BaseViewPagerFragment;
import com.pelrotia.zhiqiu.business.im.mvp.presenter.TogetherPlansPresenter;

import app.im.plan.PlanViewActions;
import app.im.plan.TogetherPlanEditor;
import app.im.plan.TogetherPlanListView;
import app.core.pager.ViewPagerAdapter;
import app.ui.util.ViewUtils;
import app.databinding2.TabbedViewPagerBinding;
import app.common.misc.KeyboardVisibilityObserver;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;

public class TogetherPlansActivity extends BaseMVPActivity<TogetherPlansPresenter, TabbedViewPagerBinding>
        implements TogetherPlanListView {

    /**
     * Editor whose plan field is pointed at currentPlan in both onCreate and onPlanUpdated, so
     * both are reassigned together.
     */
    public TogetherPlanEditor remindHelper = new TogetherPlanEditor();
    public ViewPagerAdapter pagerAdapter;
    /**
     * Working plan. The editor callbacks reset it in place, and onPlanUpdated replaces it with a
     * new object.
     */
    public ItemTogetherPlan currentPlan = new ItemTogetherPlan();
    
    /**
     * The two extra keys must match the strings onCreate and onPlanUpdated read back. The page is
     * opened from the application context held by ViewUtils, not from a calling activity.
     */
    public static void launch(String uid, String userName) {
        Bundle bundle = new Bundle();
        bundle.putString("key_together_plan_uid", uid);
        bundle.putString("key_together_plan_user_name", userName);
        ViewUtils.openPage(ViewUtils.appContext, bundle, TogetherPlansActivity.class);
    }

    @Override
    public boolean fitsSystemWindows() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_together_plans;
    }

    @Override
    public void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);

        ViewUtils.setStatusBarLight(this , true);
        String userName = getIntent().getStringExtra("key_together_plan_user_name");
        binding.titleBar.titleView.setText(ViewUtils.getString(R.string.together_plan_title , userName));
        ViewUtils.setClickListener(binding.titleBar.getLeftView() , v -> onBackPressed());

        String uid = getIntent().getStringExtra("key_together_plan_uid");
        
        // The order of adding fixes the tab positions: 0 is the collection box and 1 the calendar,
        // and bindTabAction looks fragments up by that index.
        List<BaseViewPagerFragment<?, ?>> tabFragments = new ArrayList<>();
        
        CollectionBoxFragment collectionBoxFragment = new CollectionBoxFragment();
        collectionBoxFragment.boxId = uid;
        tabFragments.add(collectionBoxFragment);

        PlansCalendarFragment plansCalendarFragment = new PlansCalendarFragment();
        plansCalendarFragment.month = uid;
        tabFragments.add(plansCalendarFragment);

        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), tabFragments);
        binding.pager.setAdapter(pagerAdapter);
        binding.tabs.setViewPager(binding.pager);
        // Selecting position 0 on both the tab strip and the pager keeps them in step on first
        // show.
        binding.tabs.onPageSelected(0);
        binding.pager.setCurrentItem(0);
        // The limit equals the tab count, 2 here, so neither tab page is dropped when the user
        // switches between them.
        binding.pager.setOffscreenPageLimit(tabFragments.size());

        // The target uid is set on the working plan, and the editor is given that same object
        // rather than a copy.
        currentPlan.setTargetUid(uid);
        remindHelper.plan = currentPlan;

        // The tab is read at tap time, so the editor is bound for whichever tab is current then,
        // not the one shown at creation.
        ViewUtils.setClickListener(binding.cover , view -> {
            int position = binding.tabs.getCurrentTab();
            bindTabAction(position, pagerAdapter);
        });

        KeyboardVisibilityObserver keyboardVisibilityObserver = new KeyboardVisibilityObserver(this);
        keyboardVisibilityObserver.listener = new KeyboardVisibilityObserver.KeyboardStateListener() {
            @Override
            public void onKeyboardShown() {
                TogetherPlansActivity self = TogetherPlansActivity.this;
                self.bindTabAction(binding.tabs.getCurrentTab(), self.pagerAdapter);
            }

            @Override
            public void onKeyboardHidden() {}
        };
    }

    /**
     * Returns quietly unless the fragment at position in the adapter's list is a
     * BaseTogetherPlanTabFragment. Otherwise it binds the editor to the action bar and divider.
     * The callback refreshes the fragment captured here, then resets whatever object currentPlan
     * holds when the callback runs.
     */
    public final void bindTabAction(int position, ViewPagerAdapter adapter) {
        Fragment fragment = adapter.fragments.get(position);
        if (!(fragment instanceof BaseTogetherPlanTabFragment)) {
            return;
        }
        remindHelper.bindEditor(this, binding.actionBar, binding.divider, view -> {
            ((BaseTogetherPlanTabFragment) fragment).refreshData();
            currentPlan.reset();
        });
    }
    
    @Override
    public void onPlanUpdated(boolean needAutoShowCalendar, TogetherPlanListEntity.Item item) {
        // pagerAdapter is null until onCreate builds it, so an update that arrives earlier is
        // dropped.
        if (remindHelper == null || pagerAdapter == null) {
            return;
        }

        Fragment fragment = pagerAdapter.getItem(binding.tabs.getCurrentTab());
        if (!(fragment instanceof BaseTogetherPlanTabFragment)) {
            return;
        }

        // A fresh plan built from the item replaces the working one. The uid is read again from
        // the launch extras, and the editor is pointed at the new object before it is bound.
        currentPlan = new ItemTogetherPlan(item);
        currentPlan.setAutoShowCalendar(needAutoShowCalendar);
        currentPlan.setTargetUid(getIntent().getStringExtra("key_together_plan_uid"));
        remindHelper.plan = currentPlan;

        remindHelper.bindEditor(this, binding.actionBar, binding.divider, view -> {
            ((BaseTogetherPlanTabFragment) fragment).refreshData();
            currentPlan.reset();
        });
    }

    /**
     * This method and showError only forward to PlanViewActions, with this activity as the
     * context.
     */
    @Override
    public void onDateSelected(LocalDate currentDate, boolean withTime) {
        PlanViewActions.notifyDate(this , currentDate , withTime);
    }

    @Override
    public void showError(String error) {
        PlanViewActions.notifyError(this, error);
    }
}
