/*
 * Lets the user pick a mood and stores it in a publish draft, either starting a new mood draft or
 * updating the mood of an existing one during second edit. launch opens the page with no extras,
 * while launchWithDraft passes a second-edit flag and a draft id that onCreate reads back.
 * onCreate prepares the draft in the session's PublishDraftCache, binds the title-bar layout, then
 * fetches the mood config and shows the selector inside the layout's container. The item click
 * callback writes the chosen mood into the draft, saves the cache, and then either opens the
 * preview page or closes this page.
 */
package com.pelrotia.zhiqiu.business.tools.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.tools.entity.ItemPreparePublishData;
import com.pelrotia.zhiqiu.business.tools.entity.MoodSelectParams;
import com.pelrotia.zhiqiu.business.tools.entity.PublishType;
import com.pelrotia.zhiqiu.common.ui.base.BaseActivity;

import app.databinding2.FrameTitleBarBinding;
import app.publish.ui.MoodCardBinder;
import app.transition.anim.EnterAnimation;
import app.transition.anim.ExitAnimation;
import app.ui.util.ViewUtils;
import app.common.misc.SessionUtils;
import app.cache.entity.PublishDraftCache;

public class TodayMoodSelectActivity extends BaseActivity {

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public EnterAnimation activityAnimIN() {
        return EnterAnimation.BOTTOM_IN;
    }

    @Override
    public ExitAnimation activityAnimOUT() {
        return ExitAnimation.BOTTOM_OUT;
    }

    public static void launch() {
        ViewUtils.startActivityNoExtras(TodayMoodSelectActivity.class);
    }

    public static void launchWithDraft(boolean fromSecondEdit, long draftId) {
        Bundle bundle = new Bundle();
        // These keys must match the ones read in onCreate, or the page falls back to the new-draft
        // path with draft id 0.
        bundle.putBoolean("key_from_second_edit", fromSecondEdit);
        bundle.putLong("key_draft_id", draftId);
        ViewUtils.startActivityInternal(ViewUtils.appContext, bundle, TodayMoodSelectActivity.class, new int[0]);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 由二次编辑页面进来，不需要初始化草稿
        boolean fromSecondEdit = getIntent().getBooleanExtra("key_from_second_edit", false);
        // The id defaults to 0 when absent and is only looked up when fromSecondEdit is true.
        long draftId = getIntent().getLongExtra("key_draft_id", 0);

        PublishDraftCache cache = SessionUtils.getConfig().getPublishDraftCache();
        // 来自二次编辑的时候，不需要初始化草稿
        if (!fromSecondEdit) {
            // A new MOOD draft must exist before any mood is clicked, because the new-draft branch
            // of the callback reads it back with findValidDraft.
            cache.createDraft(PublishType.MOOD);
        }

        // The layout comes from getLayoutId, and useDataBinding returns true, so the generated
        // FrameTitleBarBinding exposes titleBar and container.
        FrameTitleBarBinding binding = DataBindingUtil.setContentView(this, getLayoutId());

        // 先隐藏一下标题栏的返回按钮
        TextView leftTv = binding.titleBar.getLeftView();
        leftTv.setVisibility(View.INVISIBLE);
        // Reports the same INVISIBLE change to the VdsAgent hook so it matches the view's real
        // state.
        VdsAgent.onSetViewVisibility(leftTv, View.INVISIBLE);
        // The lambda captures fromSecondEdit, draftId and cache from onCreate, so every click acts
        // on the draft chosen when the page opened.
        MoodSelectParams params = MoodSelectParams.builder()
                .activity(this)
                .container(binding.container)
                .showCloseButton(true)
                .clickItemCallback(itemMoodData -> {
                    ItemPreparePublishData mDraftData;
                    // In second edit the exact draft is found by id; otherwise it is the valid
                    // draft created above.
                    if (fromSecondEdit){
                        mDraftData = cache.findDraft(draftId);
                    }else{
                        mDraftData = cache.findValidDraft();
                    }
                    mDraftData.setIsMoodFeed(1);
                    // Second edit changes the existing moodInfo object field by field, and the
                    // mood's name is copied into both name and moodText. A new draft takes the
                    // clicked mood object as a whole.
                    if (fromSecondEdit){
                        mDraftData.getMoodInfo().setId(itemMoodData.getId());
                        mDraftData.getMoodInfo().setIcon(itemMoodData.getIcon());
                        mDraftData.getMoodInfo().setName(itemMoodData.getName());
                        mDraftData.getMoodInfo().setMoodText(itemMoodData.getName());
                    }else {
                        mDraftData.setMoodInfo(itemMoodData);
                    }
                    // 缓存到本地
                    cache.save();

                    if (!fromSecondEdit) {
                        // 跳转到预览页面
                        MoodPublishPreviewActivity.launch();
                    } else {
                        ViewUtils.finishSafely(this);
                    }
                }).build();

        MoodCardBinder binder = MoodCardBinder.INSTANCE;
        // The selector is shown only after the mood list arrives. Until then the container stays
        // as the layout left it.
        binder.fetchMoodConfig((moodList) -> {
            binder.showMoodSelector(params, moodList);
        });

    }

    @Override
    public void startLoadData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.frame_title_bar;
    }
}
