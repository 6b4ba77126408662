/*
 * Read-only view of one wish, passed in as JSON by launchWithWish. The disabled edit fields show
 * the goods name and link, and the goods images are laid out in a horizontal strip. The link field
 * and its divider hide when the link is empty, and the whole strip hides when there are no images.
 * WishListPresenter serves only as the base activity's presenter type; no presenter method is
 * called here.
 */
package com.pelrotia.zhiqiu.business.shoppingMall.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.shoppingMall.entity.WishListEntity;
import com.pelrotia.zhiqiu.business.shoppingMall.mvp.presenter.WishListPresenter;

import app.ui.util.ViewUtils;
import app.client.core.common.util.CommonUtils;
import app.image.ImageLoader;
import app.media.url.BucketType;
import app.media.transform.RoundedCorners;
import app.json.GsonUtils;
import app.databinding2.EditTextScrollBinding;
import app.common.misc.SessionUtils;
import app.client.core.module.mall.ui.RoundedOutlineProvider;

import java.util.List;

public class WishListDetailActivity extends BaseMVPActivity<WishListPresenter, EditTextScrollBinding> {
    public static void launchWithWish(WishListEntity.ListBean item) {
        final Bundle arguments = new Bundle();
        // onCreate reads the bean back from this same key.
        arguments.putString("key_wish_bean", GsonUtils.toJson(item));
        ViewUtils.startActivityWithOptions(ViewUtils.appContext, arguments, WishListDetailActivity.class);
    }


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A rounded outline with clipping trims the image strip to rounded corners.
        binding.scrollView.setOutlineProvider(new RoundedOutlineProvider(this));
        binding.scrollView.setClipToOutline(true);
        ViewUtils.bindClick(binding.titleBar.getLeftView(), view -> onBackPressed());
        // The large button and the standalone image view are hidden, and both fields are disabled,
        // so the screen only displays the wish.
        binding.largeTextView.setVisibility(View.GONE);
        binding.firstEditText.setEnabled(false);
        binding.secondEditText.setEnabled(false);
        // Expects the extra written by launchWithWish; the bean is used without a null check.
        final WishListEntity.ListBean wishBean = GsonUtils.fromJson(getIntent().getStringExtra("key_wish_bean"), WishListEntity.ListBean.class);
        binding.firstEditText.setText(wishBean.getGoodsName());
        binding.secondEditText.setText(wishBean.getGoodsUrl());
        binding.secondEditText.setVisibility(TextUtils.isEmpty(wishBean.getGoodsUrl()) ? View.GONE : View.VISIBLE);
        binding.divider.setVisibility(TextUtils.isEmpty(wishBean.getGoodsUrl()) ? View.GONE : View.VISIBLE);
        binding.imageView.setVisibility(View.GONE);
        final List<String> goodsImages = wishBean.getGoodsImages();
        if (ViewUtils.isEmpty(goodsImages)) {
            binding.scrollView.setVisibility(View.GONE);
        } else {
            binding.scrollView.setVisibility(View.VISIBLE);
            // Old children are cleared first, so binding again does not duplicate images.
            binding.linearLayout.removeAllViews();
            if (!ViewUtils.isEmpty(goodsImages)) {
                for (String url : goodsImages) {
                    final ImageView imageView = new ImageView(this);

                    // Each image is 110 dp square and followed by a 7 dp space, so three images
                    // take 3 × 117 = 351 dp of strip width.
                    imageView.setLayoutParams(new ViewGroup.LayoutParams(CommonUtils.dpToPx(110), CommonUtils.dpToPx(110)));
                    // Each stored url is turned into a loadable address for the statics bucket and
                    // drawn with all corners rounded.
                    ImageLoader.loadRoundedBitmapDefault(6, imageView, SessionUtils.translate(url, BucketType.STATICS), RoundedCorners.CornerType.ALL);

                    binding.linearLayout.addView(imageView);
                    final Space mSpace = new Space(this);
                    mSpace.setLayoutParams(new ViewGroup.LayoutParams(CommonUtils.dpToPx(7), ViewGroup.LayoutParams.WRAP_CONTENT));
                    binding.linearLayout.addView(mSpace);
                }

                // Posted so the scroll runs after the new children are laid out, leaving the strip
                // scrolled to its right end.
                binding.scrollView.post(() -> binding.scrollView.fullScroll(View.FOCUS_RIGHT));
            }
        }
        binding.titleBar.titleView.setText(ViewUtils.getString(R.string.wish_detail_text));

    }

    @Override
    public int getLayoutId() {
        return R.layout.page_edit_text_scroll;
    }


}
