/*
 * Full-screen pager that previews a list of images starting at a chosen one, with the list and the
 * target passed by start as JSON extras. onCreate decodes both, fills a PreviewPagerAdapter and
 * jumps to the target's index, and a click reported through onClick closes the activity. The page
 * uses a black status bar with light icons and fades in and out.
 */
package com.pelrotia.zhiqiu.common.preview;

import android.os.Bundle;

import cn.com.chinatelecom.account.sdk.R;

import com.google.gson.reflect.TypeToken;
import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.tools.entity.ItemMedia;
import com.pelrotia.zhiqiu.common.preview.mvp.presenter.SimplePhotoPreviewPresenter;

import app.transition.anim.EnterAnimation;
import app.transition.anim.ExitAnimation;
import app.ui.util.ViewUtils;
import app.json.GsonUtils;
import app.databinding2.PreviewPagerBinding;
import app.list.presenter.PageView;
import app.main.core.preview.pager.PreviewPagerAdapter;
import com.zhihu.matisse.listener.OnFragmentInteractionListener;

import java.util.ArrayList;
import java.util.List;

public class SimplePhotoPreviewActivity extends BaseMVPActivity<SimplePhotoPreviewPresenter, PreviewPagerBinding> implements PageView, OnFragmentInteractionListener {

    /**
     * 预览图片
     * @param targetFileModel   目标图片
     * @param fileModels        预览图片列表
     */
    public static void start(ItemMedia targetFileModel, List<ItemMedia> fileModels) {
        Bundle bundle = new Bundle();
        // Target and list travel as separate JSON strings, so after decoding the target is a
        // different object from its match in the list.
        bundle.putString("key_select_item_data", GsonUtils.toJson(targetFileModel));
        bundle.putString("key_all_data_list", GsonUtils.toJson(fileModels));
        ViewUtils.startActivity(ViewUtils.appContext, bundle, SimplePhotoPreviewActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_simple_photo_preview;
    }

    @Override
    public int statusBarColor() {
        return R.color.black;
    }


    @Override
    public boolean statusBarDarkFont() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        List<ItemMedia> fileModels = GsonUtils.fromJsonList(getIntent().getStringExtra("key_all_data_list"), new TypeToken<List<ItemMedia>>() {
        }.getType());
        // A null decoded list is replaced with an empty one so the steps below can add to it.
        if (fileModels == null) {
            fileModels = new ArrayList<>();
        }

        ItemMedia targetImage = GsonUtils.fromJson(getIntent().getStringExtra("key_select_item_data"), ItemMedia.class);
        // With an empty list the pager shows only the target, which indexOf then finds at 0.
        if (ViewUtils.isEmpty(fileModels)) {
            fileModels.add(targetImage);
        }

        PreviewPagerAdapter adapter = new PreviewPagerAdapter(getSupportFragmentManager());
        adapter.items.addAll(fileModels);
        binding.previewPager.setAdapter(adapter);
        // The start page comes from indexOf, which compares by equals since the target was decoded
        // separately; false jumps there without a scroll animation.
        binding.previewPager.setCurrentItem(fileModels.indexOf(targetImage), false);
    }

    @Override
    public EnterAnimation activityAnimIN() {
        return EnterAnimation.FADE_IN;
    }

    @Override
    public ExitAnimation activityAnimOUT() {
        return ExitAnimation.FADE_OUT;
    }

    @Override
    public void onClick() {
        ViewUtils.finishPage(this);
    }
}
