/*
 * Base fragment that inflates getLayoutResId into contentView. In onActivityCreated it calls
 * onInflated and then startLoadData. It reports resume, pause, visibility, hidden changes and new
 * intents to VdsAgent. Back presses finish the host activity unless handleBack consumes them.
 */
package com.pelrotia.zhiqiu.common.ui.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

@Instrumented
public abstract class BaseFragment extends Fragment {

    public View contentView;

    public View getContentView() {
        return contentView;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Passing false lets the container attach the view itself, while its layout params still
        // come from the container.
        contentView = inflater.inflate(getLayoutResId(), container, false);
        return contentView;
    }

    public abstract int getLayoutResId();

    public abstract void onInflated(View contentView, Bundle savedInstanceState);

    public abstract void startLoadData();


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onInflated is skipped when no view exists, but startLoadData still runs.
        if (contentView != null) {
            onInflated(contentView, savedInstanceState);
        }
        startLoadData();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        // The agent is called before super in both onResume and onPause.
        VdsAgent.onFragmentResume(this);
        super.onResume();
    }

    @Override
    public void onPause() {
        VdsAgent.onFragmentPause(this);
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public boolean handleBack() {
        return false;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }


    public void onFinish() {

    }

    /**
     * onBackPress 的处理问题
     */
    public void onBackPress() {
        // A subclass returns true from handleBack to keep the activity open.
        if (handleBack()) {
            return;
        }
        // The host may be null after detach or may already be finishing; both cases skip finish.
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);

    }

    public boolean shouldReload() {
        return false;
    }

    /**
     * This is not a Fragment framework callback and only runs when a host forwards the intent. It
     * does nothing beyond notifying the agent.
     */
    @Instrumented
    public void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
    }
}
