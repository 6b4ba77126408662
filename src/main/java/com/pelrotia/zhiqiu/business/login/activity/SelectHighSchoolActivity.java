/*
 * Runs a school picker that slides in from the bottom, with a search field above a paged list. Its
 * caller starts it for result with request code 10002. Each keystroke asks
 * SelectHighSchoolPresenter to search from position 0, and startLoadData does the same with an
 * empty keyword. When an item is chosen, appendItem returns the school under
 * key_select_school_info_data and closes the screen.
 */
package com.pelrotia.zhiqiu.business.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.login.mvp.presenter.SelectHighSchoolPresenter;

import app.ui.input.TextChangeWatcher;
import app.transition.anim.EnterAnimation;
import app.transition.anim.ExitAnimation;
import app.ui.util.ViewUtils;
import app.util.SoftInputUtil;
import app.databinding2.EditTextRecyclerBinding;
import app.login.view.PagedListView;

public class SelectHighSchoolActivity extends BaseMVPActivity<SelectHighSchoolPresenter, EditTextRecyclerBinding> implements PagedListView {

    public static void launch(Activity activity) {
        ViewUtils.startActivityWithCodes(activity, SelectHighSchoolActivity.class, 10002);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_school_layout;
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
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //用户进行触摸操作时，自动收起键盘
        SoftInputUtil.hideKeyboard(binding.recyclerView);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter configures the list, and then calls back into this view's methods.
        presenter.initRecyclerView(binding.recyclerView);
        binding.editText.addTextChangedListener(new TextChangeWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Skips searching if a text change arrives while there is no presenter.
                if (presenter == null) {
                    return;
                }
                presenter.searchSchoolByKeyword(s.toString(), 0);
            }
        });
        binding.editText.requestFocus();
        ViewUtils.setClickCallback(binding.textView, (v) -> ViewUtils.finishSafely(SelectHighSchoolActivity.this));
    }

    @Override
    public void startLoadData() {
        presenter.searchSchoolByKeyword("", 0);
    }

    @Override
    public void appendItem(String school) {
        //内容选择之后回传给父级选择界面
        Intent result = new Intent();
        // The caller reads this extra when the result for request code 10002 comes back.
        result.putExtra("key_select_school_info_data", school);
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public void setCanLoadMore(boolean canLoadMore) {
        // Ends the current load-more state before setting whether more pages can load.
        binding.recyclerView.finishLoadMore();
        binding.recyclerView.setCanLoadMore(canLoadMore);
    }
}
