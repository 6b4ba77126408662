/*
 * Address search screen opened for result with request code 10003, whose result
 * PublishToolPreviewActivity parses as JSON. Every text change sends the new keyword to the
 * presenter with 0, and startLoadData runs a first search with an empty keyword. The presenter
 * drives paging through setCanLoadMore and returns a pick through showEmptyTip, which places its
 * string in the result and finishes.
 */
package com.pelrotia.zhiqiu.business.tools.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.tools.mvp.presenter.SearchAddressInfoPresenter;

import app.databinding2.SearchListBinding;
import app.list.presenter.BasePresenter;
import publish.callback.AddressSearchView;
import app.transition.anim.EnterAnimation;
import app.transition.anim.ExitAnimation;
import app.ui.util.ViewUtils;
import app.ui.input.EditTextWatcherHelper;
import app.ui.input.TextChangeWatcher;

public class SearchAddressInfoActivity extends BaseMVPActivity<SearchAddressInfoPresenter, SearchListBinding> implements AddressSearchView {
    /**
     * Static access to the presenter, used by the text watcher to check it before searching.
     */
    public static BasePresenter presenterOf(SearchAddressInfoActivity activity) {
        return activity.presenter;
    }

    public static void launchForResult(Activity activity) {
        ViewUtils.startActivityForResult(activity, SearchAddressInfoActivity.class, null, 10003);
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
        // Ends the current load-more first, then sets whether more pages can load from the
        // argument.
        binding.recyclerView.loadMoreComplete();
        binding.recyclerView.setCanLoadMore(empty);
    }

    @Override
    public void showEmptyTip(String tip) {
        // The string is stored under key_search_address_info_data, which the caller decodes as an
        // AddressInfoEntity.
        Intent intent = new Intent();
        intent.putExtra("key_search_address_info_data", tip);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_publish;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.initRecyclerView(binding.recyclerView);
        binding.editText.addTextChangedListener(new TextChangeWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Skips the search while the presenter field is null.
                if (presenterOf(SearchAddressInfoActivity.this) == null) return;
                SearchAddressInfoActivity.this.presenter.searchAddressByKeyword(s.toString(), 0);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Both remaining callbacks only forward to EditTextWatcherHelper.
                EditTextWatcherHelper.afterTextChanged(this, editable);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                EditTextWatcherHelper.beforeTextChanged(this, s, start, count, after);
            }
        });
        binding.editText.requestFocus();
        // Closing here sets no result, so the caller gets null data and ignores it.
        ViewUtils.setClickListener(binding.largerSizeText, v -> ViewUtils.finishActivity(this));
    }

    @Override
    public void startLoadData() {
        presenter.searchAddressByKeyword("", 0);
    }
}
