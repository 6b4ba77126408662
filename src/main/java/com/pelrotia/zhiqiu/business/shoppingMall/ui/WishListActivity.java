/*
 * Wish list screen: a list fed by WishListPresenter, plus a floating submit button in the
 * bottom-right corner that opens the wish submit screen. The presenter calls onToggled after each
 * page, hiding the button while the list is empty. In that case the empty model's own click action
 * opens the same submit screen. The list reloads from an empty start on every resume, so a wish
 * added on the submit screen shows on return.
 */
package com.pelrotia.zhiqiu.business.shoppingMall.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.shoppingMall.mvp.presenter.WishListPresenter;
import com.pelrotia.zhiqiu.common.simplepage.activity.BaseSimpleListActivity;

import app.ui.feed.items.TextBlockItem;
import app.ui.util.ViewUtils;
import app.client.core.common.util.CommonUtils;
import app.main.module.business.shop.ui.view.ToggleListener;

public class WishListActivity extends BaseSimpleListActivity<WishListPresenter>
        implements ToggleListener {
    public View submitView;

    public static void launch() {
        ViewUtils.startActivity(WishListActivity.class);
    }


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        submitView = CommonUtils.inflateView(R.layout.include_wish_button);
        // The text view id comes from another library's R class, so the inflated button layout
        // must contain a view with that id.
        final TextView view = submitView.findViewById(com.momocv.R.id.text);
        view.setText(ViewUtils.getString(R.string.wish_submit_text));
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Bottom-end gravity with 15 dp right and 45 dp bottom padding places the button just
        // above the container's bottom-right corner.
        layoutParams.gravity = Gravity.END | Gravity.BOTTOM;
        submitView.setPadding(0, 0, CommonUtils.dpToPx(15), CommonUtils.dpToPx(45));
        binding.container.addView(submitView, layoutParams);
        ViewUtils.bindClick(submitView, (v) -> WishSubmitActivity.launch());
    }

    @Override
    public int getTitleResId() {
        return R.string.wish_title;
    }

    @Override
    public void onLeftClick(final View view) {
        onBackPressed();
    }

    @Override
    public void onRightClick(final View view) {

    }

    @Override
    public void onTitleClick(final View view) {

    }

    @Override
    public void onFloatingButtonClick(final View view) {

    }

    /**
     * submitView is created in onCreate, so this expects toggles only after that has run.
     */
    @Override
    public void onToggled(final boolean show) {
        submitView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public TextBlockItem getEmptyModel() {
        final TextBlockItem empty = new TextBlockItem();
        empty.headingColorRes = cn.com.chinatelecom.account.sdk.R.color.black;
        empty.subheading = ViewUtils.getString(R.string.wish_empty);
        empty.body = ViewUtils.getString(R.string.wish_submit_text);
        empty.clickAction = v -> WishSubmitActivity.launch();
        return empty;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads from an empty start each time the screen comes back, including right after
        // onCreate.
        presenter.loadData("");
    }

}
