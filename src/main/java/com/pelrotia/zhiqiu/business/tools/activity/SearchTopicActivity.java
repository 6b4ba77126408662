/*
 * Topic search screen opened for result with request code 10004. Every text change sends the
 * keyword to the presenter with false, and startLoadData runs a first search with an empty
 * keyword. The presenter controls paging through setCanLoadMore and returns the chosen topic
 * through showNoMoreTip, which stores its string under key_search_topic_info_data, sets RESULT_OK
 * and finishes. The caller decodes that string as an ItemTopicEntity. Every touch anywhere on the
 * screen hides the soft keyboard before normal dispatch.
 */
package com.pelrotia.zhiqiu.business.tools.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.MotionEvent;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.tools.mvp.presenter.AppendSearchTopicPresenter;

import app.databinding2.EditRecyclerBinding;
import app.list.presenter.BasePresenter;
import publish.callback.AddressListView;
import app.transition.anim.EnterAnimation;
import app.transition.anim.ExitAnimation;
import app.ui.util.ViewUtils;
import app.ui.input.EditTextWatcherHelper;
import app.ui.input.TextChangeWatcher;
import app.util.SoftInputUtil;

//搜素topic
public class SearchTopicActivity extends BaseMVPActivity<AppendSearchTopicPresenter, EditRecyclerBinding> implements AddressListView {
    /**
     * Static access to the presenter, used by the text watcher's null check.
     */
    public static BasePresenter presenterOf(SearchTopicActivity activity) {
        return activity.presenter;
    }

    public static void launchForResult(Activity activity) {
        ViewUtils.startActivityForResult(activity, SearchTopicActivity.class, null, 10004);
    }

    @Override
    public EnterAnimation activityAnimIN() {
        return EnterAnimation.BOTTOM_IN;
    }

    @Override
    public ExitAnimation activityAnimOUT() {
        return ExitAnimation.BOTTOM_OUT;
    }

    @Override
    public void setCanLoadMore(boolean empty) {
        // Ends the current load-more, then enables or disables further pages from the argument.
        binding.recyclerView.loadMoreComplete();
        binding.recyclerView.setCanLoadMore(empty);
    }

    @Override
    public void showNoMoreTip(String tip) {
        Intent intent = new Intent();
        intent.putExtra("key_search_topic_info_data", tip);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs on every touch event, including touches on the search box itself, and the event is
        // still dispatched normally afterwards.
        SoftInputUtil.hideKeyboard(binding.recyclerView);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_recycler_view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.initRecyclerView(binding.recyclerView);
        // Focus goes to the search box before the watcher is attached.
        binding.editText.requestFocus();
        // Closing here sets no result, so the caller receives null data and ignores it.
        ViewUtils.setClickListener(binding.largerSizeText, v -> ViewUtils.finishActivity(this));
        binding.editText.addTextChangedListener(new TextChangeWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Skips the search while the presenter field is null.
                if (presenterOf(SearchTopicActivity.this) == null) return;
                SearchTopicActivity.this.presenter.searchTopicByKeyword(s.toString(), false);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                EditTextWatcherHelper.afterTextChanged(this, editable);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                EditTextWatcherHelper.beforeTextChanged(this, s, start, count, after);
            }
        });
    }

    @Override
    public void startLoadData() {
        // The first load searches with an empty keyword, the same call a cleared search box would
        // make.
        presenter.searchTopicByKeyword("", false);
    }
}
