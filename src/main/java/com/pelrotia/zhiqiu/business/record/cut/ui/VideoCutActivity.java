/*
 * Hosts a video-cutting screen. onCreate builds a full-screen FrameLayout in code, then adds a
 * VideoCutFragment to it, passing the launching intent's extras as the fragment's arguments. The
 * static start helpers wrap a file path in a Video extra for that intent. Back presses go to the
 * fragment's checkDraftAndExit.
 */
package com.pelrotia.zhiqiu.business.record.cut.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.ui.R;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.business.crop.cut.model.Video;
import com.pelrotia.zhiqiu.business.tools.activity.PublishPreviewActivity;
import com.pelrotia.zhiqiu.common.ui.base.BaseActivity;

import app.util.UiUtils;

public class VideoCutActivity extends BaseActivity {
    /**
     * Assigned in onCreate; onBackPressed dereferences it without a null check.
     */
    public VideoCutFragment fragment;

    @Override
    public void onBackPressed() {
        fragment.checkDraftAndExit();
    }

    @Override
    public boolean enableSwipeBack() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FrameLayout frameLayout = new FrameLayout(this);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        frameLayout.setLayoutParams(layoutParams);
        // The fragment transaction below locates its container by this id, so the view needs it
        // before the add.
        frameLayout.setId(R.id.container);
        setContentView(frameLayout);

        fragment = new VideoCutFragment();
        // These extras carry "key_video" and, when launched through startWithDraftId,
        // "key_item_draft_id".
        fragment.setArguments(getIntent().getExtras());
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        FragmentTransaction addedTransaction = transaction.add(R.id.container, fragment);
        // Report the fragment transaction to the analytics agent
        VdsAgent.onFragmentTransactionAdd(transaction, R.id.container, fragment, addedTransaction);
        // commit schedules the add rather than running it immediately.
        addedTransaction.commit();
    }

    @Override
    public int statusBarColor() {
        return R.color.color_102;
    }

    public static void start(String path) {
        Video video = new Video(path);
        Intent intent = new Intent(UiUtils.appContext, VideoCutActivity.class);
        intent.putExtra("key_video", video);
        UiUtils.startActivityWithIntent(UiUtils.appContext, VideoCutActivity.class, intent);
    }

    public static void startWithDraftId(String path, long draftId) {
        Video video = new Video(path);
        Intent intent = new Intent(UiUtils.appContext, VideoCutActivity.class);
        intent.putExtra("key_video", video);
        intent.putExtra("key_item_draft_id", draftId);
        UiUtils.startActivityWithIntent(UiUtils.appContext, VideoCutActivity.class, intent);
        // Opens the publish preview for the same draft right after requesting the cut screen.
        PublishPreviewActivity.startWithDraftId(draftId);
    }

    @Override
    public int getLayoutId() {
        // No layout resource is used because the content view is created in code.
        return 0;
    }

    /** The content view is built in onCreate, so the base class does not set one. */
    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public void startLoadData() {
    }
}
